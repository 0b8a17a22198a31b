/*
 * Tracks resource video downloads through one shared instance. Each accepted resource gets a
 * Downloader that saves into the video download directory, and the Downloader is stored with the
 * resource under its uuid. Downloader callbacks write progress and state onto that same
 * ResourceDownloadBean and then notify every registered Listener, so all listeners see one shared,
 * changing bean per uuid. pause, resume and cancel look the Downloader up by uuid, and taskFinish
 * drops both map entries when a download succeeds or is cancelled.
 */
package com.welrinor.shenlun.utils;

import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import android.text.TextUtils;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.welrinor.shenlun.model.bean.ResourceDownloadBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资源下载进度监听
 */

public class ResourceDownloadHelper {

    private static volatile ResourceDownloadHelper instance = null;

    //存放创建的downloader
    private ConcurrentHashMap<String, Downloader> taskMap = new ConcurrentHashMap<String, Downloader>();

    //存放全部资源
    private ConcurrentHashMap<String, ResourceDownloadBean> resourceMap = new ConcurrentHashMap<String, ResourceDownloadBean>();

    //存放进度监听
    private List<Listener> listenerList = new ArrayList<>();

    /**
     * Checks once without the lock and again inside it, so only the first caller builds the
     * instance; the field is volatile so this check sees a fully built object.
     */
    public static ResourceDownloadHelper getInstance() {
        if (instance == null) {
            synchronized (ResourceDownloadHelper.class) {
                if (instance == null) {
                    instance = new ResourceDownloadHelper();
                }
            }
        }
        return instance;
    }


    private ResourceDownloadHelper() {
    }

    /**
     * 创建下载任务
     *
     * @param resource
     */
    public void addDownloadTask(ResourceDownloadBean resource) {
        // A FINISH resource, or a uuid already in taskMap, returns here without a toast, so a
        // second tap never starts a second Downloader.
        if (resource.state == ResourceDownloadBean.DownloadState.FINISH || taskMap.containsKey(resource.uuid)) {
            return;
        }
        downloadVideo(resource);
        com.blankj.utilcode.util.ToastUtils.showShort(resource.title + " 添加至下载");
    }


    /**
     * 创建下载任务
     *
     * @param selectResourceList
     */
    public void addDownloadTask(List<ResourceDownloadBean> selectResourceList) {
        if (!CommUtils.isListNotEmpty(selectResourceList)) {
            return;
        }
        // Counts only the resources actually started: of 3 given, with 1 finished and 1 already
        // queued, count ends at 1; if 0 are started, no toast is shown.
        int count = 0;
        for (ResourceDownloadBean resource : selectResourceList) {
            if (resource.state == ResourceDownloadBean.DownloadState.FINISH || taskMap.containsKey(resource.uuid)) {
                continue;
            }
            downloadVideo(resource);
            count++;
        }
        if (count != 0) {
            com.blankj.utilcode.util.ToastUtils.showShort(count + "个文件添加至下载");
        }
    }

    /**
     * 获取全部资源
     *
     * @return
     */
    public ConcurrentHashMap<String, ResourceDownloadBean> getResourceMap() {
        return resourceMap;
    }

    /**
     * 下载资源视频
     *
     * @param resource
     */
    private void downloadVideo(ResourceDownloadBean resource) {
        String downloadUrl = resource.downloadUrl;

        String uuid = resource.uuid;
        // The file type is fixed to video; onCompleted later reads uuid, title, file type and type
        // back from a VideoDownloadBean to build the database row.
        VideoDownloadBean bean = new VideoDownloadBean(uuid, resource.title, "video", resource.type, downloadUrl);
        final Downloader downloader = com.welrinor.shenlun.utils.Downloader.<VideoDownloadBean>create(FileUtils.getVideoDownloadDir(), bean).setDownloadListener(
                new Downloader.DownloadListener<VideoDownloadBean>() {
                    @Override
                    public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        // Listeners are called only if any are registered, and each receives the
                        // captured resource, the same object that is held in resourceMap.
                        if (listenerList == null || !CommUtils.isListNotEmpty(listenerList)) {
                            return;
                        }
                        for (Listener listener : listenerList) {
                            listener.onStart(resource);
                        }
                    }

                    @Override
                    public void onProgress(BaseDownloadTask task, BigDecimal totalPercent, int curBytes, int totalBytes) {
                        // toBigInteger drops the fraction, so 37.8 percent is stored as 37; the
                        // byte counts are kept beside it.
                        resource.curProgress = totalPercent.toBigInteger().intValue();
                        resource.curBytes = curBytes;
                        resource.totalBytes = totalBytes;
                        if (listenerList == null || !CommUtils.isListNotEmpty(listenerList)) {
                            return;
                        }
                        for (Listener listener : listenerList) {
                            listener.onProgress(resource);
                        }

                    }

                    @Override
                    public void onPause(BaseDownloadTask task) {
                        if (listenerList != null && CommUtils.isListNotEmpty(listenerList)) {
                            for (Listener listener : listenerList) {
                                listener.onPause(resource);
                            }
                        }
                        // PAUSE is set only after the listeners run, so a listener that reads
                        // resource.state inside onPause still sees the earlier state.
                        resource.state = ResourceDownloadBean.DownloadState.PAUSE;
                    }

                    @Override
                    public void onSuccess(BaseDownloadTask task, int totalBytes) {
                        // FINISH is set and both map entries are removed before the listeners run,
                        // so inside onComplete the resource is already gone from getResourceMap,
                        // and a new addDownloadTask for it returns early on the FINISH check.
                        resource.state = ResourceDownloadBean.DownloadState.FINISH;
                        taskFinish(resource.uuid);
                        if (listenerList == null || !CommUtils.isListNotEmpty(listenerList)) {
                            return;
                        }
                        for (Listener listener : listenerList) {
                            listener.onComplete(resource);
                        }
                    }

                    @Override
                    public void onError(BaseDownloadTask task, int errorCode) {
                        // The uuid stays in both maps and the download is shown as paused, so it
                        // can be resumed.
                        com.blankj.utilcode.util.ToastUtils.showShort("视频下载失败");
                        resource.state = ResourceDownloadBean.DownloadState.PAUSE;
                        if (listenerList != null && CommUtils.isListNotEmpty(listenerList)) {
                            for (Listener listener : listenerList) {
                                listener.onPause(resource);
                            }
                        }
                    }

                    @Override
                    public void onCompleted(List<VideoDownloadBean> downloadBeans) {
                        VideoDownloadBean downloadBean = downloadBeans.get(0);
                        // Only the first bean in the list is used, and a bean with an empty local
                        // path inserts no row.
                        if (TextUtils.isEmpty(downloadBean.getLocalPath())) {
                            return;
                        }

                        DownloadEntity downloadEntity = new DownloadEntity();
                        downloadEntity.setData(downloadBean.getUuid(), downloadBean.getTitle(), downloadBean.getFileType(), downloadBean.getType(),
                                downloadBean.getLocalPath(), downloadBean.getFileName(), DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                    }
                });

        downloader.start();

        // From here the uuid key both blocks duplicate adds and lets pause, resume and cancel find
        // this Downloader.
        resourceMap.put(resource.uuid, resource);
        taskMap.put(resource.uuid, downloader);
    }

    public void pause(String resourceUuid) {
        // Expects a uuid added by addDownloadTask and not yet removed by taskFinish; for any other
        // uuid, taskMap.get returns null.
        taskMap.get(resourceUuid).pause();
    }

    public void resume(String resourceUuid) {
        taskMap.get(resourceUuid).resume();
    }


    public void cancel(String resourceUuid) {
        // Cancels first and then drops both entries, so the uuid can be added again unless its
        // state is FINISH.
        taskMap.get(resourceUuid).cancel();
        taskFinish(resourceUuid);
    }

    public void taskFinish(String resourceUuid) {
        taskMap.remove(resourceUuid);
        resourceMap.remove(resourceUuid);
    }

    /**
     * 设置进度监听
     *
     * @param listener
     */
    public void setListener(Listener listener) {
        // Listeners are notified in the order they were added; adding one twice makes it receive
        // every event twice, so pair each add with removeListener.
        listenerList.add(listener);
    }

    public void removeListener(Listener listener) {
        listenerList.remove(listener);
    }


    public interface Listener {
        void onStart(ResourceDownloadBean resource);

        void onProgress(ResourceDownloadBean resource);

        void onComplete(ResourceDownloadBean resource);

        void onPause(ResourceDownloadBean resource);
    }
}

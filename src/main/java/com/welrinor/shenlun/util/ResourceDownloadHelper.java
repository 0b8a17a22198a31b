/*
 * Tracks resource video downloads in one shared helper instance. addDownloadTask skips finished or
 * already-running items. downloadVideo wraps each bean in a VideoDownloadBean, starts a Downloader
 * on the video download directory, and records both the bean and the Downloader under the bean's
 * uuid. The Downloader callbacks write progress and state straight into that same
 * ResourceDownloadBean, so anything holding the map from getResourceMap sees live values; each
 * event is then passed to every registered Listener. pause, resume and cancel look the Downloader
 * up by uuid, and taskFinish, called on success and on cancel, drops both map entries. A completed
 * download with a local path is stored as a DownloadEntity row.
 */
package com.welrinor.shenlun.util;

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

public class ResourceDownloadHelper {

    /**
     * Observers notified on every download event; setListener appends without checking, so
     * registering the same listener twice delivers each event twice.
     */
    private List<Listener> listenerList = new ArrayList<>();

    private volatile static ResourceDownloadHelper instance;

    /**
     * Beans of downloads started and not yet finished or cancelled, keyed by uuid; the download
     * callbacks change these same objects in place.
     */
    private ConcurrentHashMap<String, ResourceDownloadBean> resourceMap = new ConcurrentHashMap<>();
    /**
     * Downloader per uuid; a uuid present here makes addDownloadTask skip the bean, so a uuid has
     * at most one Downloader at a time.
     */
    private ConcurrentHashMap<String, Downloader> taskMap = new ConcurrentHashMap<>();

    private ResourceDownloadHelper() {

    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check inside the lock stops two threads that both saw null from
     * building two helpers.
     */
    public static ResourceDownloadHelper getInstance() {
        if (null == instance) {
            synchronized (ResourceDownloadHelper.class) {
                if (null == instance) {
                    instance = new ResourceDownloadHelper();
                }
            }
        }
        return instance;
    }

    //加入队列
    public void addDownloadTask(ResourceDownloadBean resourceDownloadBean) {
        // Only an unfinished bean whose uuid has no Downloader yet is started; otherwise nothing
        // happens and no toast appears.
        if (resourceDownloadBean.state != ResourceDownloadBean.DownloadState.FINISH && !taskMap.containsKey(resourceDownloadBean.uuid)) {
            downloadVideo(resourceDownloadBean);
            com.blankj.utilcode.util.ToastUtils.showShort(resourceDownloadBean.title + " 添加至下载");
        }
    }

    //加入队列
    public void addDownloadTask(List<ResourceDownloadBean> resourceDownloadBeans) {
        if (CommUtils.isListNotEmpty(resourceDownloadBeans)) {
            int count = 0;
            for (ResourceDownloadBean resourceDownloadBean : resourceDownloadBeans) {
                // downloadVideo puts the uuid into taskMap before the loop moves on, so a second
                // bean with the same uuid in one list is skipped: two copies of one unfinished
                // bean give count 1.
                if (resourceDownloadBean.state != ResourceDownloadBean.DownloadState.FINISH && !taskMap.containsKey(resourceDownloadBean.uuid)) {
                    downloadVideo(resourceDownloadBean);
                    count++;
                }
            }
            // The toast counts only beans actually started and is left out when every bean was
            // finished or already running.
            if (count != 0) {
                com.blankj.utilcode.util.ToastUtils.showShort(count + "个文件添加至下载");
            }
        }
    }

    /**
     * Returns the live map itself, so callers see beans appear and disappear as downloads start
     * and finish.
     */
    public ConcurrentHashMap<String, ResourceDownloadBean> getResourceMap() {
        return resourceMap;
    }

    private void downloadVideo(ResourceDownloadBean resourceDownloadBean) {
        String url = resourceDownloadBean.downloadUrl;
        String uuid = resourceDownloadBean.uuid;
        // The file type is passed as the literal "video" and the bean's type is carried along;
        // both reach the DownloadEntity written in onCompleted.
        VideoDownloadBean downloadBean = new VideoDownloadBean(uuid, resourceDownloadBean.title, "video", resourceDownloadBean.type, url);
        Downloader downloader = Downloader.create(FileUtils.getVideoDownloadDir(), downloadBean)
                .setDownloadListener(new Downloader.DownloadListener<VideoDownloadBean>() {
                    @Override
                    public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        if (null != listenerList && CommUtils.isListNotEmpty(listenerList)) {
                            for (Listener listener : listenerList) {
                                listener.onStart(resourceDownloadBean);
                            }
                        }
                    }

                    @Override
                    public void onProgress(BaseDownloadTask task, BigDecimal progress, int soFarBytes, int totalBytes) {
                        //progress 百分比
                        resourceDownloadBean.curProgress = progress.toBigInteger().intValue();
                        resourceDownloadBean.curBytes = soFarBytes;
                        resourceDownloadBean.totalBytes = totalBytes;
                        if (null != listenerList && CommUtils.isListNotEmpty(listenerList)) {
                            for (Listener listener : listenerList) {
                                listener.onProgress(resourceDownloadBean);
                            }
                        }
                    }

                    @Override
                    public void onPause(BaseDownloadTask task) {
                        if (null != listenerList && CommUtils.isListNotEmpty(listenerList)) {
                            for (Listener listener : listenerList) {
                                listener.onPause(resourceDownloadBean);
                            }
                        }
                        // State changes only after the listeners run, so a listener reading state
                        // inside onPause still sees the earlier value.
                        resourceDownloadBean.state = ResourceDownloadBean.DownloadState.PAUSE;
                    }

                    @Override
                    public void onSuccess(BaseDownloadTask task, int totalBytes) {
                        // State is set and the uuid removed from both maps before listeners run,
                        // so in onComplete the bean reports FINISH and a new addDownloadTask call
                        // for it is ignored.
                        resourceDownloadBean.state = ResourceDownloadBean.DownloadState.FINISH;
                        taskFinish(resourceDownloadBean.uuid);
                        if (null != listenerList && CommUtils.isListNotEmpty(listenerList)) {
                            for (Listener listener : listenerList) {
                                listener.onComplete(resourceDownloadBean);
                            }
                        }
                    }

                    @Override
                    public void onError(BaseDownloadTask task, int totalBytes) {
                        com.blankj.utilcode.util.ToastUtils.showShort("视频下载失败");
                        // Unlike onSuccess, the uuid stays in taskMap, so addDownloadTask ignores
                        // this bean until taskFinish runs; listeners are told through onPause, as
                        // Listener has no error callback.
                        resourceDownloadBean.state = ResourceDownloadBean.DownloadState.PAUSE;
                        if (null != listenerList && CommUtils.isListNotEmpty(listenerList)) {
                            for (Listener listener : listenerList) {
                                listener.onPause(resourceDownloadBean);
                            }
                        }
                    }

                    @Override
                    public void onCompleted(List<VideoDownloadBean> resultList) {
                        // Only the first result is read, and an empty local path means nothing is
                        // written to the database.
                        VideoDownloadBean videoDownloadBean = resultList.get(0);
                        if (TextUtils.isEmpty(videoDownloadBean.getLocalPath())) {
                            return;
                        }
                        //保存数据到数据库
                        DownloadEntity downloadEntity = new DownloadEntity();
                        downloadEntity.setData(videoDownloadBean.getUuid(), videoDownloadBean.getTitle(),
                                videoDownloadBean.getFileType(), videoDownloadBean.getType(),
                                videoDownloadBean.getLocalPath(), videoDownloadBean.getFileName(),
                                DateUtil.getNowTime());
                        AppDataBase.getInstance().getDownloadDao().insert(downloadEntity);
                    }
                });
        downloader.start();
        resourceMap.put(resourceDownloadBean.uuid, resourceDownloadBean);
        taskMap.put(resourceDownloadBean.uuid, downloader);
    }

    /**
     * Expects a uuid still in taskMap, that is, one started here and not yet finished or
     * cancelled; resume below has the same requirement.
     */
    public void pause(String uuid) {
        taskMap.get(uuid).pause();
    }

    public void resume(String uuid) {
        taskMap.get(uuid).resume();
    }

    public void cancel(String uuid) {
        // Cancels the Downloader, then drops both map entries so the same bean can be added again
        // later.
        taskMap.get(uuid).cancel();
        taskFinish(uuid);
    }

    /**
     * Public so callers can forget a uuid without cancelling it; removing an absent uuid changes
     * nothing.
     */
    public void taskFinish(String uuid) {
        taskMap.remove(uuid);
        resourceMap.remove(uuid);
    }

    public void setListener(Listener listener) {
        listenerList.add(listener);
    }

    public void removeListener(Listener listener) {
        listenerList.remove(listener);
    }

    /**
     * Each callback receives the mutable bean stored in resourceMap, and download errors arrive as
     * onPause.
     */
    public interface Listener {
        void onStart(ResourceDownloadBean resourceDownloadBean);

        void onProgress(ResourceDownloadBean resourceDownloadBean);

        void onPause(ResourceDownloadBean resourceDownloadBean);

        void onComplete(ResourceDownloadBean resourceDownloadBean);
    }
}

/*
 * Downloads a list of beans one after another with the FileDownloader library and reports per-task
 * and whole-batch events to a DownloadListener. Each task is tagged with its bean's list index,
 * and completed uses that index to write the file name and local path back into the bean. The
 * class is its own queue listener: completed, error and warn each add one to a shared finished
 * count. When that count reaches the list size it resets, and onCompleted receives the whole list.
 * While a batch is in progress, resume restarts only unfinished tasks, and cancel only pauses.
 */
package com.welrinor.shenlun.utils;

import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.FilesDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.welrinor.shenlun.model.bean.DownloadBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Downloader<T extends DownloadBean> extends FilesDownloadListener {
    // 参数
    private static String TAG = "Downloader";
    private String mDir; // 下载目录地址
    private List<T> mDatas; // 下载数据集合
    // 工具
    private FileDownloadQueueSet mQueueSet; // 下载任务队列
    private List<BaseDownloadTask> mTasks; // 所有的下载任务集合，用于暂停重载操作
    // 监听
    private DownloadListener<T> mListener; // 下载监听器

    /**
     * Private; instances come from create. Tasks are built here, but nothing downloads until start
     * is called.
     */
    private Downloader(String dir, List<T> datas) {
        mDir = dir; // 文件下载目录
        mDatas = datas;
        mQueueSet = new FileDownloadQueueSet(this);
        mTasks = new ArrayList<>();
        for (int i = 0, size = datas.size(); i < size; i++) {
            // Progress callbacks are capped at 1000 per task, and speed is recalculated at most
            // every 1000 ms. The index tag is the only link from a callback back to its bean.
            // setPath with true treats mDir as a directory, so the library picks the file name
            // that completed reads back.
            BaseDownloadTask task = FileDownloader.getImpl()
                    .create(datas.get(i).getRemoteUrl()) // 下载地址
                    .setTag(i)                      // task唯一表示，标记
                    .setCallbackProgressTimes(1000) // 进度回调次数
                    .setMinIntervalUpdateSpeed(1000)
                    .setPath(mDir, true);           // 下载目录
            mTasks.add(task);
        }
    }

    public static <T extends DownloadBean> Downloader<T> create(String dir, List<T> list) {
        return new Downloader<>(dir, list);
    }
    /**
     * Wraps the single bean in a one-element list, so onCompleted fires as soon as that one task
     * ends.
     */
    public static <T extends DownloadBean> Downloader<T> create(String dir, T downloadBean) {
        List<T> list = new ArrayList<>();
        list.add(downloadBean);
        return new Downloader<>(dir, list);
    }

    /**
     * Returns this for chaining. Set the listener before start, since callbacks with no listener
     * are only logged.
     */
    public Downloader<T> setDownloadListener(DownloadListener<T> listener) {
        this.mListener = listener;
        return this;
    }

    public void start() {
        // An empty list starts nothing, so no listener callback ever fires, onCompleted included.
        if (!CommUtils.isListNotEmpty(mTasks)) {
            return;
        }
        // Each task gets one automatic retry before error is reported, and tasks run one at a time
        // in list order.
        mQueueSet.setAutoRetryTimes(1);
        mQueueSet.downloadSequentially(mTasks);
        mQueueSet.start(); // 开始下载
    }

    public void resume() {
        List<BaseDownloadTask> tasks = new ArrayList<>();
        if (CommUtils.isListNotEmpty(mTasks)) {
            for (BaseDownloadTask task : mTasks) {
                // Tasks already counted in this run are not started again.
                if (mTaskCount > 0 && isCounted(task)) {
                    continue;
                }
                // reuse() resets a paused task so it can be started again.
                task.reuse();
                tasks.add(task);
            }
        }
        // If every task has already finished, nothing is queued and no callbacks follow.
        if (!tasks.isEmpty()) {
            mQueueSet.setAutoRetryTimes(1);
            mQueueSet.downloadSequentially(tasks);
            mQueueSet.start();
        }
    }

    /**
     * These three statuses are exactly the ones whose callbacks add to the finished count; a
     * paused or running task is not counted.
     */
    private static boolean isCounted(BaseDownloadTask task) {
        byte status = task.getStatus();
        return status == FileDownloadStatus.completed
                || status == FileDownloadStatus.error
                || status == FileDownloadStatus.warn;
    }
    public void cancel () {
        // Tasks are only paused, so the finished count is kept and resume can pick them up again.
        pause();
    }
    public void pause() {
        if (CommUtils.isListNotEmpty(mTasks)) {
            for (BaseDownloadTask task : mTasks) {
                task.pause();
            }
        }
    }

    // 等待状态
    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Logger.i(TAG, "task " + task.getTag() + " pending");
        if (mListener != null) {
            // The library's pending state is reported to the listener as onStart.
            mListener.onStart(task, soFarBytes, totalBytes);
        }
    }

    // 进度
    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // The percentage is a whole number rounded down: 512 of 2048 bytes gives 25. A totalBytes
        // of 0 makes divide throw.
        BigDecimal bd = new BigDecimal(soFarBytes)
                .multiply(new BigDecimal(100)).divide(new BigDecimal(totalBytes), 0, BigDecimal.ROUND_DOWN);
        Logger.i(TAG, "task " + task.getTag() + " progress = " + bd + "%");
        if (mListener != null) {
            mListener.onProgress(task, bd, soFarBytes, totalBytes);
        }
    }

    // 完成
    @Override
    protected void completed(BaseDownloadTask task) {
        Logger.i(TAG, "task " + task.getTag() + " completed path = " + task.getPath() + task.getFilename());
        // Counted before the listener check, so the count advances even when no listener is set.
        mTaskCount++;
        // 个数 += 1, 使用任务id标志数据list的第几个元素
        int id = (int) task.getTag();
        // The tag holds the bean's list index, so the saved path lands on the bean that supplied
        // this URL.
        mDatas.get(id).setFileName(task.getFilename());
        mDatas.get(id).setLocalPath(task.getPath() + task.getFilename());
        // 回调
        if (mListener != null) {
            mListener.onSuccess(task, mTaskCount);
            // With 3 beans, onCompleted fires on the third finished task, whatever the mix of
            // completed, error or warn, and the count resets for the next run.
            if (mTaskCount == mDatas.size()) {
                mTaskCount = 0;
                mListener.onCompleted(mDatas);
            }
        }
    }

    // 暂停
    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Logger.i(TAG, "task " + task.getTag() + " paused");
        if (mListener != null) {
            mListener.onPause(task);
        }
    }

    // 错误
    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        Logger.i(TAG, "task " + task.getTag() + " error " + e.getMessage());
        // Errors count toward the batch total as well, so one failed file does not keep
        // onCompleted from firing.
        mTaskCount++;
        // 回调
        if (mListener != null) {
            mListener.onError(task, mTaskCount);
            if (mTaskCount == mDatas.size()) {
                mTaskCount = 0;
                mListener.onCompleted(mDatas);
            }
        }
    }

    @Override
    protected void warn(BaseDownloadTask task) {
        Logger.i(TAG, "task " + task.getTag() + " warn");
        // warn is reported through onError and counted the same way.
        mTaskCount++;
        if (mListener != null) {
            mListener.onError(task, mTaskCount);
            if (mTaskCount == mDatas.size()) {
                mTaskCount = 0;
                mListener.onCompleted(mDatas);
            }
        }
    }

    /**
     * The count passed to onSuccess and onError is the number of tasks finished so far in this
     * batch, failures included.
     */
    public interface DownloadListener<T> {
        void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes);
        void onProgress(BaseDownloadTask task, BigDecimal decimal, int soFarBytes, int totalBytes);
        void onSuccess(BaseDownloadTask task, int count);
        void onCompleted(List<T> datas);
        void onPause(BaseDownloadTask task);
        void onError(BaseDownloadTask task, int count);
    }
}

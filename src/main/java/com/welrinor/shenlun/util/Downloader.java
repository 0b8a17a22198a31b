/*
 * Downloads a list of DownloadBean items one after another into one directory, using the
 * FileDownloader library. The constructor makes one task per item and tags it with its list index;
 * start runs them through a FileDownloadQueueSet that reports back to this object. The queue's
 * pending, progress, completed, paused, error and warn callbacks are logged and passed on to an
 * optional DownloadListener. When a task completes, its file name and path are written back to the
 * bean at its tag index. mTaskCount counts tasks that ended by completing, failing or warning;
 * when it reaches the list size it is reset and onCompleted gets the whole list. resume restarts
 * only tasks that have not ended yet.
 */
package com.welrinor.shenlun.util;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadQueueSet;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.welrinor.shenlun.model.bean.DownloadBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Downloader<T extends DownloadBean> extends FilesDownloadListener {

    private static String TAG = "Downloader";

    /**
     * Same order as mTasks; each task's tag is an index into this list.
     */
    private List<T> mDatas;
    private List<BaseDownloadTask> mTasks;

    /**
     * mDir is set before the loop because each task uses it. setPath with true treats mDir as a
     * directory, so the library picks the file name, which completed later reads back.
     */
    private Downloader(String dir, List<T> datas) {
        this.mDir = dir;
        this.mDatas = datas;
        mQueueSet = new FileDownloadQueueSet(this);
        mTasks = new ArrayList<>();
        for (int i = 0, size = datas.size(); i < size; i++) {
            mTasks.add(FileDownloader.getImpl()
                    .create(datas.get(i).getRemoteUrl())
                    .setTag(i)
                    .setCallbackProgressTimes(1000)
                    .setMinIntervalUpdateSpeed(1000)
                    .setPath(mDir, true)
            );
        }
    }

    /**
     * 监听回调
     */
    public interface DownloadListener<T> {
        /**
         * 开始下载任务
         */
        void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes);

        /**
         * 下载进度
         */
        void onProgress(BaseDownloadTask task, BigDecimal percent, int soFarBytes, int totalBytes);

        /**
         * 下载暂停任务
         */
        void onPause(BaseDownloadTask task);

        /**
         * 下载错误
         */
        void onError(BaseDownloadTask task, int count);

        /**
         * 下载成功
         */
        void onSuccess(BaseDownloadTask task, int count);

        /**
         * 全部任务结束
         */
        void onCompleted(List<T> tasks);
    }

    /**
     * 队列模式
     **/
    private FileDownloadQueueSet mQueueSet;
    /**
     * Set it before start: onCompleted and the reset of mTaskCount only happen when a listener is
     * present.
     */
    private DownloadListener<T> mListener;
    private String mDir;

    /**
     * 初始化多任务下载
     *
     * @param dir   保存的文件夹
     * @param datas 任务列表
     */
    public static <T extends DownloadBean> Downloader<T> create(String dir, List<T> datas) {
        // The list is kept, not copied, and its beans are changed in place as tasks complete.
        return new Downloader<>(dir, datas);
    }

    /**
     * 初始化单任务下载
     */
    public static <T extends DownloadBean> Downloader<T> create(String dir, T data) {
        List<T> datas = new ArrayList<>();
        datas.add(data);
        return new Downloader<>(dir, datas);
    }

    public Downloader<T> setDownloadListener(DownloadListener<T> listener) {
        this.mListener = listener;
        return this;
    }

    public void start() {
        // Does nothing when there are no tasks. Each task is retried once automatically and runs
        // only after the one before it.
        if (CommUtils.isListNotEmpty(mTasks)) {
            mQueueSet.setAutoRetryTimes(1);
            mQueueSet.downloadSequentially(mTasks);
            mQueueSet.start();
        }
    }

    /**
     * While mTaskCount is above zero, tasks that already ended are skipped, and the rest are reset
     * with reuse() and queued again. Example: with 3 tasks, task 0 completed and task 1 paused,
     * the count is 1; tasks 1 and 2 rerun, and onCompleted fires when the count reaches 3. At a
     * count of 0 every task reruns.
     */
    public void resume() {
        List<BaseDownloadTask> tasks = new ArrayList<>();
        if (CommUtils.isListNotEmpty(mTasks)) {
            for (BaseDownloadTask task : mTasks) {
                // Tasks already counted in this run are not started again.
                if (mTaskCount > 0 && isCounted(task)) {
                    continue;
                }
                task.reuse();
                tasks.add(task);
            }
        }
        if (!tasks.isEmpty()) {
            mQueueSet.setAutoRetryTimes(1);
            mQueueSet.downloadSequentially(tasks);
            mQueueSet.start();
        }
    }

    /**
     * These are the same three outcomes that raise mTaskCount in completed, error and warn.
     */
    private static boolean isCounted(BaseDownloadTask task) {
        byte status = task.getStatus();
        return status == FileDownloadStatus.completed
                || status == FileDownloadStatus.error
                || status == FileDownloadStatus.warn;
    }

    /**
     * Cancel only pauses the tasks, so resume can still restart them.
     */
    public void cancel() {
        pause();
    }

    public void pause() {
        if (CommUtils.isListNotEmpty(mTasks)) {
            for (BaseDownloadTask task : mTasks) {
                task.pause();
            }
        }
    }

    @Override
    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Logger.Companion.i(TAG, "task " + task.getTag() + " pending");
        if (mListener != null) {
            mListener.onStart(task, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        // Percent is soFar × 100 / total, rounded down to a whole number. Example: 512 of 2048
        // bytes gives 51200 / 2048 = 25. A totalBytes of 0 makes divide throw ArithmeticException.
        BigDecimal percents = new BigDecimal(soFarBytes)
                .multiply(new BigDecimal(100))
                .divide(new BigDecimal(totalBytes), 0, BigDecimal.ROUND_DOWN);
        Logger.Companion.i(TAG, "task " + task.getTag() + " progress = " + percents + "%");
        if (mListener != null) {
            mListener.onProgress(task, percents, soFarBytes, totalBytes);
        }
    }

    @Override
    protected void completed(BaseDownloadTask task) {
        Logger.Companion.i(TAG, "task " + task.getTag() + " completed " + "path = " + task.getPath() + task.getFilename());
        mTaskCount++;
        // The tag set in the constructor is the bean's index, so the result goes back to the right
        // item.
        Integer pos = (Integer) task.getTag();
        mDatas.get(pos).setFileName(task.getFilename());
        mDatas.get(pos).setLocalPath(task.getPath() + task.getFilename());
        if (mListener != null) {
            mListener.onSuccess(task, mTaskCount);
            // Fires once every task has ended in any way. Example: 3 items with 2 completed and 1
            // error fire on the third callback.
            if (mTaskCount == mDatas.size()) {
                mTaskCount = 0;
                mListener.onCompleted(mDatas);
            }
        }
    }

    @Override
    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        Logger.Companion.i(TAG, "task " + task.getTag() + " paused");
        if (mListener != null) {
            mListener.onPause(task);
        }
    }

    @Override
    protected void error(BaseDownloadTask task, Throwable e) {
        Logger.Companion.i(TAG, "task " + task.getTag() + " error " + e.getMessage());
        mTaskCount++;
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
        Logger.Companion.i(TAG, "task " + task.getTag() + " warn");
        mTaskCount++;
        if (mListener != null) {
            mListener.onError(task, mTaskCount);
            if (mTaskCount == mDatas.size()) {
                mTaskCount = 0;
                mListener.onCompleted(mDatas);
            }
        }
    }
}

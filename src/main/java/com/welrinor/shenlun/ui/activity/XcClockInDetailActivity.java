/*
 * Shows one clock-in campaign: progress counters, a week strip of task days, the selected day's
 * task content and media, video downloads, an attendance chart and the list of submitted works.
 * Data arrives in a chain: init asks the view model for the campaign by id, its observer fills the
 * counters and requests the task list, and the task-list observer picks the current task and calls
 * loadUi, which requests that day's works and rebuilds every section. mClockInData,
 * clockInTaskList and currentClockInTask are the shared state; picking a day in the strip or the
 * dialog replaces currentClockInTask and reruns loadUi. onResume, like and delete results trigger
 * reloads, and the share flow swaps to a share layout, snapshots it, compresses it and hands it to
 * ShareActivity, restoring the layout when the result returns.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.data.Entry;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityXcClockInDetailBinding;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
import com.welrinor.shenlun.model.bean.WeekYMDBean;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.ui.adapter.ClockInVideoAdapter;
import com.welrinor.shenlun.ui.adapter.DailyEventWorkAdapter;
import com.welrinor.shenlun.ui.adapter.WorkDayAdapter;
import com.welrinor.shenlun.ui.dialog.UnfoldedWorkDaysDialog;
import com.welrinor.shenlun.util.ChartHelper;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class XcClockInDetailActivity extends BaseActivity<ActivityXcClockInDetailBinding> {

    /**
     * Campaign from the clockInInfo observer; stays null until the first response, and reqTask and
     * reqWorks return early while it is null.
     */
    ClockInInfo mClockInData;

    /**
     * Task of the day being shown, found in clockInTaskList by exact date string; loadUi and its
     * helpers dereference it without checks, so it must be set before loadUi runs.
     */
    ClockInTask currentClockInTask;
    /**
     * Latest task list from the view model, replaced whole on each response; every day lookup
     * scans it linearly by date.
     */
    List<ClockInTask> clockInTaskList;
    /**
     * Rebuilt on every loadUi, so it always holds the current list and selection; null until the
     * first task is selected.
     */
    UnfoldedWorkDaysDialog dialog;
    DailyClockInVm dailyClockInVm;
    /**
     * Records which state the chart toggle applies on the next tap; flipped after each tap.
     */
    boolean isChartUnfolded = false;
    /**
     * Once the user closes the tips it stays false for the life of the activity, so later loadUi
     * calls keep them hidden.
     */
    boolean showTips = true;
    /**
     * Stops one share from taking the snapshot twice; reset to false at the start of each share.
     */
    boolean screening = false;
    /**
     * Visibility of the create-work button saved before the share layout hides it, so
     * dealLayoutByShare(false) can put back what it was.
     */
    int createWorkBtnVisibility = View.GONE;
    /**
     * Optional day from the intent; when set, the first task-list response selects the task whose
     * date string equals it.
     */
    private String mClockInDate;
    private String mId;
    /**
     * Download in progress; null when none is running, cleared on error or completion, and the
     * pause button cancels it.
     */
    private Downloader mDownloader;

    @Override
    protected ActivityXcClockInDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityXcClockInDetailBinding.inflate(inflater);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(XcClockInDetailActivity.this, ContextCompat
                .getColor(XcClockInDetailActivity.this, R.color.blue_3d7ef6));
    }

    @Override
    protected void init() {
        // Scoped to this activity by ViewModelProvider, so the LiveData observed in initResponse
        // outlives configuration changes.
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        // The dialog does not exist until the first loadUi, so taps before the task list arrives
        // are ignored.
        mBinding.btnUnfold.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.show();
            }
        });
        // The label shows the action the next tap will take: "收起" while the chart is open, "展开"
        // while it is hidden.
        mBinding.btnUnfoldChart.setOnClickListener(v -> {
            if (isChartUnfolded) {
                mBinding.tvUnfoldChartTitle.setText("展开");
                mBinding.llChartView.setVisibility(View.GONE);
            } else {
                mBinding.tvUnfoldChartTitle.setText("收起");
                mBinding.llChartView.setVisibility(View.VISIBLE);
            }
            isChartUnfolded = !isChartUnfolded;
        });
        // Reads currentClockInTask.id; the button is only made visible by initCreateWorkButton
        // after a task has been selected.
        mBinding.btnCreateWork.setOnClickListener(v -> {
            Intent intent = new Intent(XcClockInDetailActivity.this, CreateDailyEventWorkActivity.class);
            intent.putExtra("dailyEventTaskId", currentClockInTask.id);
            startActivity(intent);
        });

        // Starts the request chain; nothing else is loaded until the clockInInfo response arrives.
        mId = getIntent().getStringExtra("clock_in_id");
        String workId = getIntent().getStringExtra("work_id");
        mClockInDate = getIntent().getStringExtra("clock_in_date");
        queryClockIn();

        // A work id from the four-argument start opens that work's detail right away, leaving this
        // screen beneath it for when the user comes back.
        if (!TextUtils.isEmpty(workId)) {
            DailyEventWorkDetailActivity.start(this, workId);
        }
    }

    @Override
    protected void onResume() {
        // On the first resume mClockInData is still null, so both requests return at once; later
        // resumes, such as returning from creating a work, refresh the task list and the works.
        super.onResume();
        reqTask();
        reqWorks();
    }

    private void queryClockIn() {
        // The result comes back through the clockInInfo observer in initResponse.
        dailyClockInVm.reqDailyEventsById(mId);
    }

    /**
     * Rebuilds every section for currentClockInTask; it runs on each day selection and on each
     * task-list response, so everything it sets up is replaced, not added to.
     */
    private void loadUi() {
        reqWorks();
        //点击题目
        mBinding.contentWb.loadDataWithBaseURL(null, CommUtils.genHtml(currentClockInTask.getContent()), "text/html;charset=utf-8", "utf-8", null);
        // The task content is rendered as HTML in the web view; a tap opens the question only when
        // the task carries a question id.
        mBinding.contentWb.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(currentClockInTask.getQuestionId())) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
        //点击组图
        String picUrl = "";
        // If several media items have type "imageCover", the last one in the list wins.
        for (QsMediaBean mediaBean : currentClockInTask.getMedia()) {
            if ("imageCover".equals(mediaBean.getType())) {
                picUrl = mediaBean.getPublicURL();
            }
        }
        // With no cover URL the image view is hidden so the layout collapses instead of leaving an
        // empty slot.
        if (!TextUtils.isEmpty(picUrl)) {
            mBinding.ivPic.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(XcClockInDetailActivity.this, picUrl, mBinding.ivPic);
        } else {
            mBinding.ivPic.setVisibility(View.GONE);
        }
        mBinding.ivPic.setOnClickListener(v -> {
            if (currentClockInTask.getQuestionId() != null && !currentClockInTask.getQuestionId().equals("")) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
        //提交数
        mBinding.tvCommentNum.setText(String.format("%d人", currentClockInTask.getWorkCount()));

        // For today's task the prompt to create a work replaces the work list until a work is
        // submitted; any other day always shows the list.
        if (DateUtil.isToday(currentClockInTask.getDate())) {
            if (currentClockInTask.isWorkSubmitted()) {
                mBinding.llPleaseCreate.setVisibility(View.GONE);
                mBinding.rvEvents.setVisibility(View.VISIBLE);
            } else {
                mBinding.llPleaseCreate.setVisibility(View.VISIBLE);
                mBinding.rvEvents.setVisibility(View.GONE);
            }
        } else {
            mBinding.llPleaseCreate.setVisibility(View.GONE);
            mBinding.rvEvents.setVisibility(View.VISIBLE);
        }

        // These helpers all read currentClockInTask and mClockInData, which the callers above have
        // already set.
        initWorkDayList();
        initDialog();
        initTips();
        initChart();
        initCreateWorkButton();
        initVideo();
    }

    private void initVideo() {
        // Built from the campaign title and the task's day number, e.g. day 3 gives
        // "<title>-第3个任务"; used as the player title and stored with downloads.
        String videoTitle = mClockInData.title + "-第" + currentClockInTask.getDayN() + "个任务";
        List<QsMediaBean> videoList = new ArrayList();
        if (currentClockInTask != null) {
            if (CommUtils.isListNotEmpty(currentClockInTask.getMedia())) {
                for (QsMediaBean mediaBean : currentClockInTask.getMedia()) {
                    if ("video".equals(mediaBean.getType())) {
                        videoList.add(mediaBean);
                    }
                }
            }
        }

        if (CommUtils.isListNotEmpty(videoList)) {
            mBinding.videoLbLay.setVisibility(View.VISIBLE);
            mBinding.videoLine.setVisibility(View.VISIBLE);
            // A single video gets the large cover layout with download controls; two or more get a
            // horizontal list instead.
            if (videoList.size() == 1) {//只有一个视频 显示VideoLay
                mBinding.videoRcv.setVisibility(View.GONE);
                mBinding.videoLay.setVisibility(View.VISIBLE);
                QsMediaBean qsMediaBean = videoList.get(0);
                String uuid = qsMediaBean.getId();
                // A video counts as local only if a download record exists and its file is still
                // on disk. Otherwise the remote URL is used and its first frame is fetched off the
                // main thread.
                DownloadEntity localDownload = AppDataBase.getInstance().getDownloadDao().queryByUuid(uuid);
                String videoUrl;
                Bitmap bitmap;
                if (localDownload != null && !TextUtils.isEmpty(localDownload.getLocalPath()) && new File(localDownload.getLocalPath()).exists()) {
                    videoUrl = localDownload.getLocalPath();
                    bitmap = FileUtils.getFirstframe(localDownload.getLocalPath());
                    //设置下载完成的状态
                    mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                } else {
                    videoUrl = qsMediaBean.getPublicURL();
                    bitmap = null;
                    mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);
                    // The remote first frame is fetched on a worker thread and applied through
                    // post on the main thread, leaving the default cover in place until then.
                    new Thread(() -> {
                        Bitmap remoteBitmap = FileUtils.getFirstFrameRemote(videoUrl);
                        mBinding.videoImv.post(() -> {
                            // The reference comparison passes only while the tag is still this
                            // exact String object, so a frame that arrives after a later initVideo
                            // has retagged the view is dropped.
                            if (remoteBitmap != null && mBinding.videoImv.getTag() == videoUrl) {
                                mBinding.videoImv.setImageBitmap(remoteBitmap);
                            }
                        });
                    }).start();
                }
                // Setting the tag after starting the thread is still in time: the posted check
                // runs on the main thread, which is busy in this method until it returns.
                mBinding.videoImv.setTag(videoUrl);
                if (bitmap == null) {
                    mBinding.videoImv.setImageResource(R.mipmap.ic_video_cover);
                } else {
                    mBinding.videoImv.setImageBitmap(bitmap);
                }

                // videoUrl was fixed when the UI loaded, so a download finished afterwards plays
                // from disk only after the next loadUi.
                mBinding.playImv.setOnClickListener(v -> {
                    //播放
                    VideoPlayActivity.start(XcClockInDetailActivity.this, videoTitle, videoUrl);
                });
            } else {//多个视频 显示Rcv
                //处理显示
                mBinding.videoRcv.setVisibility(View.VISIBLE);
                mBinding.videoLay.setVisibility(View.GONE);
                mBinding.videoRcv.setLayoutManager(new LinearLayoutManager(XcClockInDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
                ClockInVideoAdapter videoAdapter = new ClockInVideoAdapter(XcClockInDetailActivity.this, videoList);
                // Each tap looks up the download record anew, so a video downloaded after the list
                // was built plays from its local file.
                videoAdapter.setListener((qsMediaBean, position) -> {
                    //播放
                    String uuid = qsMediaBean.getId();
                    DownloadEntity localDownload = AppDataBase.getInstance().getDownloadDao().queryByUuid(uuid);
                    String videoUrl;
                    if (localDownload != null && !TextUtils.isEmpty(localDownload.getLocalPath()) && new File(localDownload.getLocalPath()).exists()) {
                        videoUrl = localDownload.getLocalPath();
                    } else {
                        videoUrl = qsMediaBean.getPublicURL();
                    }
                    VideoPlayActivity.start(XcClockInDetailActivity.this, videoTitle, videoUrl);
                });
                mBinding.videoRcv.setAdapter(videoAdapter);
            }
            // Pause cancels the whole current download; the controls act on every video in
            // videoList, not on one item.
            mBinding.downloadPauseImv.setOnClickListener(v -> {
                //暂停
                if (mDownloader != null) {
                    mDownloader.cancel();
                }
            });
            // Every tap builds a new Downloader over all videos of the task and replaces
            // mDownloader.
            mBinding.downloadIconImv.setOnClickListener(v -> {
                //下载
                downloadVideo(videoList, videoTitle);
            });
        } else {
            mBinding.videoLbLay.setVisibility(View.GONE);
            mBinding.videoLine.setVisibility(View.GONE);
            mBinding.videoRcv.setVisibility(View.GONE);
            mBinding.videoLay.setVisibility(View.GONE);
        }
    }

    /**
     * Wraps each video as a VideoDownloadBean tagged "video" and "打卡任务", downloads them into the
     * video download directory through one Downloader, and drives the download icon, pause icon
     * and progress text from its callbacks.
     */
    private void downloadVideo(List<QsMediaBean> videoList, String videoTitle) {
        List<VideoDownloadBean> videoDownloadBeanList = new ArrayList();
        for (QsMediaBean qsMediaBean : videoList) {
            videoDownloadBeanList.add(new VideoDownloadBean(qsMediaBean.getId(), videoTitle, "video", "打卡任务", qsMediaBean.getPublicURL()));
        }
        mDownloader = Downloader.create(FileUtils.getVideoDownloadDir(), videoDownloadBeanList);
        mDownloader.setDownloadListener(new Downloader.DownloadListener<VideoDownloadBean>() {

            @Override
            public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            }

            @Override
            public void onProgress(BaseDownloadTask task, BigDecimal percent, int soFarBytes, int totalBytes) {
                //显示暂停按钮，隐藏下载按钮，显示下载进度
                mBinding.downloadIconImv.setVisibility(View.GONE);
                mBinding.progressTv.setVisibility(View.VISIBLE);
                mBinding.downloadPauseImv.setVisibility(View.VISIBLE);
                // The BigDecimal percent is appended with its own string form, so the text shows
                // whatever scale the downloader reports.
                mBinding.progressTv.setText("下载中..." + percent + "%");
            }

            @Override
            public void onSuccess(BaseDownloadTask task, int count) {
            }

            @Override
            public void onPause(BaseDownloadTask task) {
                //隐藏暂停按钮，显示下载按钮
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
            }

            @Override
            public void onError(BaseDownloadTask task, int count) {
                // Clearing the reference makes the pause button do nothing after a failure, and
                // the icon is shown again so the user can retry.
                mDownloader = null;
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.progressTv.setVisibility(View.GONE);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
                mBinding.progressTv.setText("");
            }

            @Override
            public void onCompleted(List<VideoDownloadBean> dataList) {
                mDownloader = null;
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
                mBinding.progressTv.setVisibility(View.GONE);
                mBinding.progressTv.setText("");
                //下载完成之后存数据库
                for (VideoDownloadBean bean : dataList) {
                    DownloadEntity entity = new DownloadEntity();
                    entity.setData(bean.getUuid(), bean.getTitle(), bean.getFileType(),
                            bean.getType(), bean.getLocalPath(), bean.getFileName(),
                            DateUtil.getNowTime());
                    AppDataBase.getInstance().getDownloadDao().insert(entity);
                    // With the files saved, the download icon no longer starts a download and
                    // keeps the done image.
                    mBinding.downloadIconImv.setOnClickListener(null);
                    mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                }
            }
        });
        mDownloader.start();
    }

    private void initCreateWorkButton() {
        // Same condition as the create prompt in loadUi: only today's task with no submitted work
        // gets the button.
        if (DateUtil.isToday(currentClockInTask.getDate())
                && !currentClockInTask.isWorkSubmitted()) {
            mBinding.btnCreateWorkView.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both the campaign and the selected task; the works arrive through the clockInWorkList
     * observer.
     */
    private void reqWorks() {
        if (mClockInData == null) {
            return;
        }
        if (currentClockInTask == null) {
            return;
        }
        dailyClockInVm.reqDailyEventWorks(mClockInData.id, currentClockInTask.id);
    }

    private void initTips() {
        // Warns when the user has missed at least once and fewer than two absences remain, e.g.
        // allowed 3 and missed 2 leaves 1, so the warning shows; missed 1 leaves 2 and hides it.
        if (showTips && mClockInData.myAbsenceCount > 0 && (mClockInData.allowedAbsenceCount - mClockInData.myAbsenceCount) < 2) {
            if (mClockInData.userStatus.equals("notApplied")) {
                mBinding.llTips.setVisibility(View.GONE);
            } else if (mClockInData.userStatus.equals("applied")) {

                // This branch only fills in the text and leaves the tips view at whatever
                // visibility it already has; statuses other than these two change nothing here.
                mBinding.tvTipsText.setText(String.format("您已缺卡%d次，达到%d次将被取消打卡资格，请注意按时打卡", mClockInData.myAbsenceCount, mClockInData.allowedAbsenceCount));
            }
        } else {
            mBinding.llTips.setVisibility(View.GONE);
        }

        mBinding.btnCloseTips.setOnClickListener(v -> {
            showTips = false;
            mBinding.llTips.setVisibility(View.GONE);
        });
    }

    private void initDialog() {
        // Built with the top activity as context; picking a day selects the task with that date
        // and reruns loadUi, which builds a fresh dialog, while a day with no task does nothing.
        dialog = new UnfoldedWorkDaysDialog(ActivityUtils.getTopActivity(), clockInTaskList, currentClockInTask, weekYMDBean -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(weekYMDBean.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
    }

    /**
     * Exact string comparison, so getFormattedYMD and the task dates must use the same format for
     * a day to count as having a task.
     */
    private boolean containsThisDay(String time) {
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if (clockInTaskList.get(i).getDate().equals(time)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The first task with that date decides; a day with no task counts as not submitted.
     */
    private boolean isWorkSubmittedThisDay(String time) {
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if (clockInTaskList.get(i).getDate().equals(time)) {
                return clockInTaskList.get(i).isWorkSubmitted();
            }
        }
        return false;
    }

    private void initWorkDayList() {
        // The unfold button takes an eighth of the screen width, e.g. 1080 px gives 135 px.
        mBinding.btnUnfold.getLayoutParams().width = ScreenUtils.getScreenWidth() / 8;
        List<ClockInWorkDay> workDayList = new ArrayList<>();
        // Lists the days of the week that contains the current task's date; each day is flagged as
        // having a task, as submitted and as the selected one.
        List<WeekYMDBean> weekYMDBeanList = DateUtil.getCurrentWeekYMD(currentClockInTask.getDate());
        for (int i = 0; i < weekYMDBeanList.size(); i++) {
            WeekYMDBean weekYMDBean = weekYMDBeanList.get(i);
            workDayList.add(new ClockInWorkDay(
                    weekYMDBean.getYear(),
                    weekYMDBean.getMonth(),
                    weekYMDBean.getDay(),
                    weekYMDBean.getFormattedYMD(),
                    weekYMDBean.getWeek(),
                    weekYMDBean.getWeekString(),
                    containsThisDay(weekYMDBean.getFormattedYMD()),
                    isWorkSubmittedThisDay(weekYMDBean.getFormattedYMD()),
                    weekYMDBean.getFormattedYMD().equals(currentClockInTask.getDate())));
        }
        WorkDayAdapter adapter = new WorkDayAdapter(XcClockInDetailActivity.this, workDayList);
        // Tapping a day with no task is ignored; otherwise the matching task becomes current and
        // the whole screen is rebuilt.
        adapter.setOnItemClickListener((day, position) -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(day.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
        mBinding.rvWorkDayList.setLayoutManager(new LinearLayoutManager(XcClockInDetailActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvWorkDayList.setAdapter(adapter);
    }

    private void initChart() {
        // The seat count sits beside the chart, e.g. 120 shows "(总报名120人)".
        mBinding.tvSeatCount.setText(String.format("(总报名%d人)", mClockInData.seatCount));
        // The helper is a shared instance that is re-initialised on this chart on every call, so
        // it holds no series from an earlier day.
        ChartHelper chartHelper = ChartHelper.getsInstance();
        chartHelper.init(mBinding.chart);
        ArrayList<String> xData = new ArrayList<>();
        ArrayList<Entry> presentCountData = new ArrayList<Entry>();
        ArrayList<Entry> fullAttendanceCountData = new ArrayList<Entry>();
        ArrayList<Entry> workCountData = new ArrayList<Entry>();
        ClockInTask.WorkChartDataBean dataBean = currentClockInTask.getWorkChartData();
        // The four lists are read in parallel by index, with presentCount setting the length, so
        // the date, fullAttendance and work lists must be at least as long; each x value is the
        // index and its label is the date as "M-d", e.g. "3-7".
        for (int i = 0; i < dataBean.getPresentCount().size(); i++) {
            String x = dataBean.getDate().get(i);
            xData.add(DateUtil.getDateStringFormatDateString(x, "M-d"));
            int y1 = dataBean.getPresentCount().get(i);
            int y2 = dataBean.getFullAttendanceCount().get(i);
            int y3 = dataBean.getWorkCount().get(i);
            presentCountData.add(new Entry(i, y1));
            fullAttendanceCountData.add(new Entry(i, y2));
            workCountData.add(new Entry(i, y3));
        }
        chartHelper.setData(xData, presentCountData, fullAttendanceCountData, workCountData);
    }

    protected void reqTask() {
        if (mClockInData == null) {
            return;
        }
        // The loading indicator is dismissed by the clockInTaskList observer when the list
        // arrives.
        showLoading();
        dailyClockInVm.reqDailyEventsTask(mClockInData.id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initResponse() {
        // Fills the title and counters, then asks for the task list, which in turn selects a day
        // and loads the UI.
        dailyClockInVm.clockInInfo.observe(this, response -> {
            dismissLoading();
            mClockInData = response;
            mBinding.titleBar.setTitle(mClockInData.title);
            mBinding.titleBar.setBackImage(R.drawable.svg_back_white).showViewLine(false)
                    .setTitleTextColor(R.color.white);

            //总打卡天数
            int allDays = mClockInData.getDurationDays();
            //到目前打卡了多少天
            int nowProgress = 0;
            if (!TextUtils.isEmpty(mClockInData.getStartTime())) {
                Date startTime = DateUtil.utcStrToDate(mClockInData.getStartTime());
                if (startTime != null) {
                    nowProgress = DateUtil.countDays(startTime);
                }
            }
            //缺卡次数
            int absent = mClockInData.getMyAbsenceCount();
            //最大缺卡数
            int max = mClockInData.getAllowedAbsenceCount();
            //正常打卡的次数
            int total = nowProgress - absent;

            // For example, day 10 of a 30-day campaign with 2 absences out of 5 allowed shows
            // "10/30", "8次" and "2/5", since done is progress minus absences.
            mBinding.nowProgressTv.setText(String.format("%s/%s", nowProgress, allDays));
            mBinding.timesDoneTv.setText(String.format("%s次", total));
            mBinding.timesAbsentTv.setText(String.format("%s/%s", absent, max));
            //获取每天作业及作业数
            reqTask();
        });

        // Picks which task to show: on a refresh, the same date as before; otherwise the intent's
        // date, the first task for an ended campaign, or today's task for an open one.
        dailyClockInVm.clockInTaskList.observe(this, response -> {
            dismissLoading();
            clockInTaskList = response;
            // A refresh keeps the user on the day they were viewing by matching its date in the
            // new list.
            if (currentClockInTask != null) {
                for (int i = 0; i < clockInTaskList.size(); i++) {
                    if (clockInTaskList.get(i).getDate().equals(currentClockInTask.getDate())) {
                        currentClockInTask = clockInTaskList.get(i);
                        loadUi();
                        break;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mClockInDate)) {
                    // There is no break here, so each matching task triggers loadUi and the last
                    // match stays current.
                    for (ClockInTask task : clockInTaskList) {
                        if (task.getDate().equals(mClockInDate)) {
                            currentClockInTask = task;
                            loadUi();
                        }
                    }
                } else if (mClockInData.status.equals("ended")) {
                    // An ended campaign opens on the first task in the list.
                    currentClockInTask = clockInTaskList.get(0);
                    loadUi();
                } else if (mClockInData.status.equals("opened")) {
                    // An open campaign selects the task dated today; if none matches, no task is
                    // selected and loadUi is not called.
                    for (int i = 0; i < clockInTaskList.size(); i++) {
                        if (clockInTaskList.get(i).getDate().equals(DateUtil.getDateNow())) {
                            currentClockInTask = clockInTaskList.get(i);
                            loadUi();
                        }
                    }
                } else {
                    // Any other status leaves the screen without a selected task.
                    ToastUtils.showToast(this, "数据错误");
                }
            }
        });

        dailyClockInVm.clockInWorkList.observe(this, response -> {
            Log.d("ClockInDetailActivity", String.valueOf(response));
            // A new adapter is built for each response and replaces the old one.
            DailyEventWorkAdapter adapter = new DailyEventWorkAdapter(XcClockInDetailActivity.this, response);
            adapter.setOnItemClickListener((work, position) -> {
                //详情页
                DailyEventWorkDetailActivity.start(XcClockInDetailActivity.this, work.getId());
            });
            adapter.setOnExpandTextClickListener((pos, dailyEventWork) -> {
                Intent intent = new Intent(XcClockInDetailActivity.this, DailyEventWorkDetailActivity.class);
                intent.putExtra("work_id", dailyEventWork.getId());
                startActivity(intent);
            });
            // Sends the work id with its current like state; the list is reloaded when
            // dailyEventWorkThumbResult reports success.
            adapter.setOnThumbClickListener((pos, dailyEventWork) -> {
                //点赞
                dailyClockInVm.dailyEventWorkThumb(dailyEventWork.getId(), dailyEventWork.isLike());
            });
            adapter.setOnDeleteClickListener((pos, dailyEventWork) -> {
                //删除
                dailyClockInVm.deleteDailyEventWork(dailyEventWork.getId());
            });

            mBinding.rvEvents.setLayoutManager(new LinearLayoutManager(XcClockInDetailActivity.this));
            //只添加一次分割线，避免每次刷新叠加
            if (mBinding.rvEvents.getItemDecorationCount() == 0) {
                mBinding.rvEvents.addItemDecoration(new DividerItemDecoration(XcClockInDetailActivity.this, DividerItemDecoration.VERTICAL));
            }
            mBinding.rvEvents.setAdapter(adapter);
        });

        // A successful like reloads the works so counts and like state are current.
        dailyClockInVm.dailyEventWorkThumbResult.observe(this, response -> {
            if (response.isSuccess()) {
                reqWorks();
            }
        });

        // Deleting a work can change the day's submitted flag and counts, so the tasks are
        // reloaded along with the works.
        dailyClockInVm.deleteWorkResult.observe(this, response -> {
            if (response.isSuccess()) {
                reqTask();
                reqWorks();
            }
        });
    }

    /**
     * 处理分享显示布局
     *
     * @param isChange 是否切换为分享布局
     */
    public void dealLayoutByShare(boolean isChange) {
        mBinding.titleBar.setVisibility(isChange ? View.GONE : View.VISIBLE);
        mBinding.llCalendar.setVisibility(isChange ? View.GONE : View.VISIBLE);
        mBinding.llTips.setVisibility(isChange ? View.GONE : View.VISIBLE);
        mBinding.llWorkListTitle.setVisibility(isChange ? View.GONE : View.VISIBLE);
        mBinding.rvEvents.setVisibility(isChange ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isChange ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isChange ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isChange ? View.VISIBLE : View.GONE);
        // On return the create button gets its saved visibility rather than VISIBLE, since it
        // should only show for today's unsubmitted task.
        if (!isChange) {
            mBinding.btnCreateWorkView.setVisibility(createWorkBtnVisibility);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    private void dealShareEvent() {
        // Saves the button state before dealLayoutByShare(true) hides it.
        createWorkBtnVisibility = mBinding.btnCreateWorkView.getVisibility();
        screening = false;
        dealLayoutByShare(true);
        // The snapshot waits for the next layout pass so that it captures the share layout, not
        // the one before the swap.
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself before doing any work so later layout passes do not
                // capture again.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                //得到绘制内容区域的图片
                File targetFile = FileUtils.getFileByView(mBinding.llContains);
                // Compressed images go to a "luban_images" folder in the external cache, created
                // if missing.
                String targetDir = getExternalCacheDir().getAbsolutePath() + "/" + "luban_images";
                File path = new File(targetDir);
                if (!path.exists()) {
                    path.mkdirs();
                }
                // Files under 1 KB, empty paths and .gif paths are left uncompressed; on success
                // the compressed file is shared, on error the raw snapshot is, and both open
                // ShareActivity.
                Luban.with(getBaseContext())
                        .load(targetFile)                    //传入要压缩的图片
                        .ignoreBy(1)//忽略小于1KB的图片
                        .setTargetDir(targetDir)                        //设置压缩后文件存储位置
                        .filter(path1 -> !(TextUtils.isEmpty(path1) || path1.toLowerCase().endsWith(".gif")))//设置不压缩的路径
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                dismissLoading();
                                //压缩之后设置图片
                                App.setShareFile(file);
                                ShareActivity.start(XcClockInDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                //压缩失败使用原图
                                App.setShareFile(targetFile);
                                ShareActivity.start(XcClockInDetailActivity.this);
                            }
                        })     //设置回调
                        .launch();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share library so its callbacks receive it.
        UMShareAPI.get(XcClockInDetailActivity.this).onActivityResult(requestCode, resultCode, data);

        // The normal layout is restored when the result comes back for the share request.
        if (requestCode == ShareActivity.REQUEST_CODE) {//处理分享
            dealLayoutByShare(false);
        }
    }

    /**
     * Opens the campaign with no preset day, so the first task-list response picks the day from
     * the campaign status.
     */
    public static void start(Context context, String clockInId) {
        Intent intent = new Intent(context, XcClockInDetailActivity.class);
        intent.putExtra("clock_in_id", clockInId);
        context.startActivity(intent);
    }

    /**
     * The work id opens that work's detail on top, and the date selects which day's task is shown
     * first.
     */
    public static void start(Context context, String clockInId, String workId, String date) {
        Intent intent = new Intent(context, XcClockInDetailActivity.class);
        intent.putExtra("clock_in_id", clockInId);
        intent.putExtra("work_id", workId);
        intent.putExtra("clock_in_date", date);
        context.startActivity(intent);
    }
}

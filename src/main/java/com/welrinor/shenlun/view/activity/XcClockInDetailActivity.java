/*
 * Shows one daily clock-in program: it loads the program by the id passed in the intent, then
 * loads its task list, picks one task, and fills the screen with that task's content, cover, week
 * strip, attendance chart, tips, videos and submitted works. Each step is a chain through
 * DailyClockInVm: queryClockIn fires clockInInfo, whose observer calls reqTask, whose
 * clockInTaskList observer picks currentClockInTask and calls loadUi, which calls reqWorks so that
 * clockInWorkList fills the work list. mClockInData and currentClockInTask are shared state that
 * loadUi and the init methods read without null checks, so both must be set before loadUi runs.
 * Picking a day in the week strip or in the unfolded dialog swaps currentClockInTask and runs
 * loadUi again. A video download flow and a screenshot share flow also change the same bound
 * views.
 */
package com.welrinor.shenlun.view.activity;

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
import com.welrinor.shenlun.adapter.ClockInVideoAdapter;
import com.welrinor.shenlun.adapter.DailyEventWorkAdapter;
import com.welrinor.shenlun.adapter.WorkDayAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.VideoDownloadBean;
import com.welrinor.shenlun.model.bean.WeekYMDBean;
import com.welrinor.shenlun.databinding.ActivityXcClockInDetailBinding;
import com.welrinor.shenlun.model.db.AppDataBase;
import com.welrinor.shenlun.model.db.entity.DownloadEntity;
import com.welrinor.shenlun.utils.ChartHelper;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.utils.Downloader;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.utils.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.widgets.UnfoldedWorkDaysDialog;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 显示当日任务的作业列表
 */
public class XcClockInDetailActivity extends BaseActivity<ActivityXcClockInDetailBinding> {
    /**
     * Clock-in id from the "clock_in_id" extra, read only by queryClockIn.
     */
    private String mId;
    DailyClockInVm dailyClockInVm;
    /**
     * Program info from the clockInInfo observer. It is null until that first response, so reqTask
     * and reqWorks return early while it is null, which includes the first onResume.
     */
    ClockInInfo mClockInData;
    /**
     * Task shown on screen. The task-list observer chooses it, and taps on a day replace it. When
     * the list is refreshed, it is found again by matching its date string.
     */
    ClockInTask currentClockInTask;
    /**
     * Every task of the program, replaced on each clockInTaskList emission. The week strip, the
     * dialog and the day lookups all scan it by date string.
     */
    List<ClockInTask> clockInTaskList;
    /**
     * Tracks whether llChartView is expanded. It is flipped after each toggle, so it always holds
     * the current state.
     */
    boolean isChartUnfolded = false;
    /**
     * Rebuilt by initDialog on every loadUi. It is null until the first loadUi, so the unfold
     * button does nothing before task data arrives.
     */
    UnfoldedWorkDaysDialog dialog;
    // 看的过程中是否显示缺打超标提醒
    boolean showTips = true;
    // 是否正在截图
    boolean screening = false;
    // 进入截图时，原本button的可见性
    int createWorkBtnVisibility = View.GONE;

    /**
     * Optional "clock_in_date" extra. When it is non-empty, the task-list observer shows the task
     * with exactly this date string instead of choosing one by program status.
     */
    private String mClockInDate;

    @Override
    protected ActivityXcClockInDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityXcClockInDetailBinding.inflate(inflater);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.blue_3d7ef6));
    }

    @Override
    protected void init() {
        // A provider scoped to this activity returns the same view model while the activity lives,
        // so the observers in initResponse and the requests made here share its LiveData.
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        mBinding.btnUnfold.setOnClickListener(v -> {
            // The dialog only exists after loadUi has run, so taps before the tasks load are
            // ignored.
            if (dialog != null) {
                dialog.show();
            }
        });
        mBinding.btnUnfoldChart.setOnClickListener(v -> {
            // The label shows the action the next tap will take: "收起" (collapse) while the chart
            // is open and "展开" (expand) while it is hidden.
            if (isChartUnfolded) {
                mBinding.tvUnfoldChartTitle.setText("展开");
                mBinding.llChartView.setVisibility(View.GONE);
            } else {
                mBinding.tvUnfoldChartTitle.setText("收起");
                mBinding.llChartView.setVisibility(View.VISIBLE);
            }
            isChartUnfolded = !isChartUnfolded;
        });
        mBinding.btnCreateWork.setOnClickListener(v -> {
            // 发布打卡图文作业
            Intent intent = new Intent(this, CreateDailyEventWorkActivity.class);
            // Reads currentClockInTask, which is only set once a task has been chosen and loadUi
            // has run.
            intent.putExtra("dailyEventTaskId", currentClockInTask.id);
            startActivity(intent);
        });

        mId = getIntent().getStringExtra("clock_in_id");
        String workId = getIntent().getStringExtra("work_id");
        mClockInDate = getIntent().getStringExtra("clock_in_date");

        // Starts the load chain. Everything else on screen waits for the clockInInfo response.
        queryClockIn();

        // When a work id is passed, that work's detail page opens on top straight away while this
        // screen keeps loading underneath.
        if (!TextUtils.isEmpty(workId)) {
            DailyEventWorkDetailActivity.start(this, workId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume both calls return at once because mClockInData is still null. On
        // later resumes, such as coming back after creating a work, they refresh submission state,
        // counts and the work list.
        reqTask();
        reqWorks();
    }

    private void queryClockIn() {
        dailyClockInVm.reqDailyEventsById(mId);
    }

    /**
     * Rebuilds every view that depends on currentClockInTask. It asks for the new task's works
     * first, so that request runs while the rest of the views are filled.
     */
    private void loadUi() {
        reqWorks();
        RichText.fromHtml(currentClockInTask.content).into(mBinding.tvContent);
        // Opening the question detail needs a non-empty question id. Tasks without one leave the
        // content tap with no effect.
        mBinding.tvContent.setOnClickListener(v -> {
            String questionId = currentClockInTask.getQuestionId();
            if (questionId != null && !questionId.equals("")) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
        String coverUrl = "";
        // The loop does not break, so when several media items are "imageCover", the last one
        // wins. If none is, coverUrl stays empty and the image is hidden.
        for (QsMediaBean qsMediaBean : currentClockInTask.media) {
            if ("imageCover".equals(qsMediaBean.getType())) {
                coverUrl = qsMediaBean.getPublicURL();
            }
        }
        if (!TextUtils.isEmpty(coverUrl)) {
            mBinding.ivPic.setVisibility(View.VISIBLE);
            GlideUtils.loadImage(this, coverUrl, mBinding.ivPic);
        } else {
            mBinding.ivPic.setVisibility(View.GONE);
        }
        mBinding.ivPic.setOnClickListener(v -> {
            String questionId = currentClockInTask.getQuestionId();
            if (questionId != null && !questionId.equals("")) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
        mBinding.tvCommentNum.setText(String.format("%d人", currentClockInTask.getWorkCount()));
        // For today's task the works list only appears once the user has submitted. Before that, a
        // prompt to create a work is shown instead. Tasks on other days always show the list.
        if (DateUtil.isToday(currentClockInTask.getDate())) {
            if (currentClockInTask.isWorkSubmitted) {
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
        // These run on every loadUi, so switching days replaces each adapter, listener and dialog
        // rather than adding new ones.
        initWorkDayList();
        initDialog();
        initTips();
        initChart();
        initCreateWorkButton();
        initVideo();
    }

    private void initVideo() {
        // The title labels both playback and downloads. For example, program title "Essay" and day
        // 3 give "Essay-第3个任务".
        String num = "第" + currentClockInTask.getDayN() + "个任务";
        String title = mClockInData.title + "-" + num;
        // Only media of type "video" are collected. One video uses the single-player layout with a
        // cover, and two or more use a horizontal list.
        List<QsMediaBean> list = new ArrayList<>();
        if (currentClockInTask != null && CommUtils.isListNotEmpty(currentClockInTask.getMedia())) {
            for (QsMediaBean bean : currentClockInTask.getMedia()) {
                if ("video".equals(bean.getType())) {
                    list.add(bean);
                }
            }
        }
        if (CommUtils.isListNotEmpty(list)) {
            mBinding.videoLbLay.setVisibility(View.VISIBLE);
            mBinding.videoLine.setVisibility(View.VISIBLE);
            if (list.size() == 1) {
                mBinding.videoRcv.setVisibility(View.GONE);
                mBinding.videoLay.setVisibility(View.VISIBLE);
                //设置封面
                String playUrl = "";
                Bitmap firstBitmap = null;
                QsMediaBean bean = list.get(0);
                String id = bean.getId();
                // A previous download record is looked up by media id. The local file is used only
                // if a record exists, its path is non-empty and the file is still on disk.
                // Otherwise the public URL is played, its first frame is fetched in the
                // background, and the download icon is shown.
                DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(id);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getLocalPath())) {
                        if (new File(entity.getLocalPath()).exists()) {
                            //取本地
                            playUrl = entity.getLocalPath();
                            //获取视频帧
                            firstBitmap = FileUtils.getFirstframe(entity.getLocalPath());
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                        } else {
                            //取网络
                            playUrl = bean.getPublicURL();
                            loadRemoteFirstFrame(playUrl);
                            mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);
                        }
                    } else {
                        //取网络
                        playUrl = bean.getPublicURL();
                        loadRemoteFirstFrame(playUrl);
                        mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);
                    }
                } else {
                    //取网络
                    playUrl = bean.getPublicURL();
                    loadRemoteFirstFrame(playUrl);
                    mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download);

                }
                // The tag lets loadRemoteFirstFrame check that the view still shows this video
                // when its frame arrives later.
                mBinding.videoImv.setTag(playUrl);
                // The default cover is shown while the remote frame loads off the main thread, and
                // stays if no frame could be read.
                if (firstBitmap == null) {
                    mBinding.videoImv.setImageResource(R.mipmap.ic_video_cover);

                } else {
                    mBinding.videoImv.setImageBitmap(firstBitmap);
                }

                // Effectively final copy so the click lambda can capture the chosen path.
                String playPath = playUrl;
                mBinding.playImv.setOnClickListener(v -> {
                    VideoPlayActivity.start(this, title, playPath);
                });
            } else {
                mBinding.videoRcv.setVisibility(View.VISIBLE);
                mBinding.videoLay.setVisibility(View.GONE);
                mBinding.videoRcv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                ClockInVideoAdapter adapter = new ClockInVideoAdapter(this, list);
                // In list mode the local-file check runs at tap time, so a video downloaded after
                // the list was built plays from disk.
                adapter.setListener((bean, position) -> {
                    DownloadEntity entity = AppDataBase.getInstance().getDownloadDao().queryByUuid(bean.getId());
                    String playUrl = bean.getPublicURL();
                    if (entity != null) {
                        if (!TextUtils.isEmpty(entity.getLocalPath())) {
                            if (new File(entity.getLocalPath()).exists()) {
                                //取本地
                                playUrl = entity.getLocalPath();
                            }
                        }
                    }
                    VideoPlayActivity.start(this, title, playUrl);
                });
                mBinding.videoRcv.setAdapter(adapter);
            }

            // Pausing cancels the current downloader, if there is one. The download icon can then
            // start a new one.
            mBinding.downloadPauseImv.setOnClickListener(v -> {
                if (mDownloader != null) {
                    mDownloader.cancel();
                }
            });
            // Downloads every video in list, not only the one on screen, and all of them share one
            // title.
            mBinding.downloadIconImv.setOnClickListener(v -> {
                downloadVideo(list, title);
            });
        } else {
            mBinding.videoLbLay.setVisibility(View.GONE);
            mBinding.videoLine.setVisibility(View.GONE);
            mBinding.videoRcv.setVisibility(View.GONE);
            mBinding.videoLay.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the frame on a new thread and posts the result to the view's message queue. The frame
     * is applied only if it is non-null and the view's tag is the same String object passed in (a
     * reference comparison), so a frame for an earlier task cannot replace a newer cover.
     */
    private void loadRemoteFirstFrame(String url) {
        new Thread(() -> {
            Bitmap bitmap = FileUtils.getFirstFrameRemote(url);
            mBinding.videoImv.post(() -> {
                if (bitmap != null && mBinding.videoImv.getTag() == url) {
                    mBinding.videoImv.setImageBitmap(bitmap);
                }
            });
        }).start();
    }

    /**
     * Download in progress. It is null when idle, and it is cleared on error and on completion, so
     * the pause button only acts while a download runs.
     */
    private Downloader mDownloader;

    /**
     * Builds one VideoDownloadBean per video, keyed by media id, and downloads them into the video
     * download directory. The listener switches the icon, progress text and pause button.
     */
    private void downloadVideo(List<QsMediaBean> list, String title) {
        List<VideoDownloadBean> videoDownloadBeans = new ArrayList<>();
        for (QsMediaBean bean : list) {
            videoDownloadBeans.add(new VideoDownloadBean(bean.getId(), title, "video", "打卡任务", bean.getPublicURL()));
        }
        mDownloader = Downloader.create(FileUtils.getVideoDownloadDir(), videoDownloadBeans);
        mDownloader.setDownloadListener(new Downloader.DownloadListener<VideoDownloadBean>() {
            @Override
            public void onStart(BaseDownloadTask task, int soFarBytes, int totalBytes) {

            }

            @Override
            public void onProgress(BaseDownloadTask task, BigDecimal progress, int soFarBytes, int totalBytes) {
                mBinding.downloadIconImv.setVisibility(View.GONE);
                mBinding.progressTv.setVisibility(View.VISIBLE);
                mBinding.downloadPauseImv.setVisibility(View.VISIBLE);
                // The BigDecimal is appended as-is, so a progress of 42.5 shows "下载中...42.5%".
                mBinding.progressTv.setText("下载中..." + progress + "%");
            }

            @Override
            public void onPause(BaseDownloadTask task) {
                // Shows the icon again so the user can restart the download. The progress text is
                // left as it was.
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
            }

            @Override
            public void onError(BaseDownloadTask task, int errorCode) {
                // Clearing the field means the pause button no longer cancels anything. The views
                // return to the idle state.
                mDownloader = null;
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.progressTv.setVisibility(View.GONE);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
                mBinding.progressTv.setText("");

            }

            @Override
            public void onSuccess(BaseDownloadTask task, int totalBytes) {

            }

            @Override
            public void onCompleted(List<VideoDownloadBean> videoDownloadBeans) {
                mDownloader = null;
                mBinding.downloadIconImv.setVisibility(View.VISIBLE);
                mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                mBinding.downloadPauseImv.setVisibility(View.GONE);
                mBinding.progressTv.setVisibility(View.GONE);
                mBinding.progressTv.setText("");
                // Each finished video is stored with its uuid and local path. initVideo and list
                // taps query that record by media id to play from disk next time. Removing the
                // icon's click listener keeps the download from starting again.
                for (VideoDownloadBean bean : videoDownloadBeans) {
                    //存入数据库
                    DownloadEntity entity = new DownloadEntity();
                    entity.setData(bean.getUuid(), bean.getTitle(), bean.getFileType(), bean.getType(), bean.getLocalPath(), bean.getFileName(), DateUtil.getNowTime());
                    AppDataBase.getInstance().getDownloadDao().insert(entity);
                    mBinding.downloadIconImv.setOnClickListener(null);
                    mBinding.downloadIconImv.setImageResource(R.mipmap.ic_download_done);
                }
            }
        });
        mDownloader.start();

    }

    /**
     * Shown only for today's task that has no submitted work yet, which matches the prompt rule in
     * loadUi.
     */
    private void initCreateWorkButton() {
        // 必须是当天且没有发布打卡图文作业才再次出现
        if (!DateUtil.isToday(currentClockInTask.getDate()) || currentClockInTask.isWorkSubmitted) {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs both the program and a chosen task. The result arrives in the clockInWorkList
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
        // 什么情况下显示提示
        // 1. 至少有一次缺卡
        // 2. allowedAbsenceCount - myAbsenceCount < 2
        if (showTips && mClockInData.myAbsenceCount > 0 && mClockInData.allowedAbsenceCount - mClockInData.myAbsenceCount < 2) {
            // The banner is hidden for "notApplied" and filled in for "applied". For any other
            // status its visibility is left as it was.
            if (mClockInData.userStatus.equals("notApplied")) {
                mBinding.llTips.setVisibility(View.GONE);
            } else if (mClockInData.userStatus.equals("applied")) {
                mBinding.tvTipsText.setText(String.format(
                        "您已缺卡%d次，达到%d次将被取消打卡资格，请注意按时打卡",
                        mClockInData.myAbsenceCount, mClockInData.allowedAbsenceCount
                ));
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
        // Picking a day in the dialog finds the task whose date equals the picked day and reloads
        // the screen. Days without a task change nothing.
        dialog = new UnfoldedWorkDaysDialog(ActivityUtils.getTopActivity(), clockInTaskList, currentClockInTask, task -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(task.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
    }

    /**
     * Linear scan by date string. It marks which days of the week strip have a task.
     */
    private boolean containsThisDay(String date) {
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if (clockInTaskList.get(i).getDate().equals(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the submitted flag of the first task with that date, and false when no task has that
     * date.
     */
    private boolean isWorkSubmittedThisDay(String date) {
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if (clockInTaskList.get(i).getDate().equals(date)) {
                return clockInTaskList.get(i).isWorkSubmitted();
            }
        }
        return false;
    }

    private void initWorkDayList() {
        // 根据currentClockInTask的date拿到一周数据
        mBinding.btnUnfold.getLayoutParams().width = ScreenUtils.getScreenWidth() / 8;
        // DateUtil gives the week containing the current task's date. Each day becomes a
        // ClockInWorkDay flagged with whether it has a task, whether work was submitted, and
        // whether it is the day on screen.
        List<WeekYMDBean> weekYMDBeans = DateUtil.getCurrentWeekYMD(currentClockInTask.getDate());
        List<ClockInWorkDay> clockInWorkDays = new ArrayList<>();
        for (int i = 0; i < weekYMDBeans.size(); i++) {
            WeekYMDBean ymdBean = weekYMDBeans.get(i);
            clockInWorkDays.add(new ClockInWorkDay(
                    ymdBean.getYear(),
                    ymdBean.getMonth(),
                    ymdBean.getDay(),
                    ymdBean.getFormattedYMD(),
                    ymdBean.getWeek(),
                    ymdBean.getWeekString(),
                    containsThisDay(ymdBean.getFormattedYMD()),
                    isWorkSubmittedThisDay(ymdBean.getFormattedYMD()),
                    ymdBean.getFormattedYMD().equals(currentClockInTask.getDate())
            ));
        }

        WorkDayAdapter adapter = new WorkDayAdapter(this, clockInWorkDays);
        // Tapping a day that has a task swaps currentClockInTask and runs loadUi, which rebuilds
        // this adapter with the new selection.
        adapter.setOnItemClickListener((data, position) -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(data.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });

        mBinding.rvWorkDayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvWorkDayList.setAdapter(adapter);
    }

    private void initChart() {
        mBinding.tvSeatCount.setText(String.format("(总报名%d人)", mClockInData.seatCount));
        // The shared helper is bound to this chart view again on each call, and setData then
        // replaces the series.
        ChartHelper chartHelper = ChartHelper.getsInstance();
        chartHelper.init(mBinding.chart);
        // 从currentClockInTask中取数据
        ArrayList<String> xAxis = new ArrayList<>();// x轴上的值（月-日）
        ArrayList<Entry> yValue1 = new ArrayList<>();// y轴上的值（出席数）
        ArrayList<Entry> yValue2 = new ArrayList<>();// y轴上的值（全勤数）
        ArrayList<Entry> yValue3 = new ArrayList<>();// y轴上的值（打卡数）
        ClockInTask.WorkChartDataBean workChartData = currentClockInTask.workChartData;
        // The loop length comes from presentCount. The date, fullAttendanceCount and workCount
        // lists are read at the same index i, so all of them must be at least that long. Each x
        // position is the index, and its label is the date formatted as "M-d".
        for (int i = 0; i < workChartData.presentCount.size(); i++) {
            xAxis.add(DateUtil.getDateStringFormatDateString(workChartData.getDate().get(i), "M-d"));
            yValue1.add(new Entry((float) i, workChartData.presentCount.get(i)));// 出席数
            yValue2.add(new Entry((float) i, workChartData.fullAttendanceCount.get(i)));// 全勤数
            yValue3.add(new Entry((float) i, workChartData.workCount.get(i)));// 打卡数
        }
        chartHelper.setData(xAxis, yValue1, yValue2, yValue3);
    }

    /**
     * The loading indicator is dismissed by the clockInInfo or clockInTaskList observer.
     */
    protected void reqTask() {
        if (mClockInData == null) {
            // 必须先查到一个每日打卡数据(ClockInId)才能查任务
            return;
        }
        showLoading();
        dailyClockInVm.reqDailyEventsTask(mClockInData.id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initResponse() {
        // Second link of the chain: it stores the program, styles the title bar with its title,
        // then asks for the task list.
        dailyClockInVm.clockInInfo.observe(this, clockInInfo -> {// 查到每日打卡数据（不是具体内容）
            dismissLoading();
            mClockInData = clockInInfo;
            mBinding.titleBar.setTitle(mClockInData.title);
            mBinding.titleBar.setBackImage(R.drawable.svg_back_white)
                    .showViewLine(false)
                    .setTitleTextColor(R.color.white);
            reqTask();
        });
        dailyClockInVm.clockInTaskList.observe(this, tasks -> {// 查到每日打卡任务列表+初始化界面
            dismissLoading();
            clockInTaskList = tasks;
            // Refresh case (after a resume or delete): the same day is kept by matching dates. If
            // that date is gone, the screen keeps showing the old task.
            if (currentClockInTask != null) {
                for (int i = 0; i < clockInTaskList.size(); i++) {
                    if (clockInTaskList.get(i).getDate().equals(currentClockInTask.getDate())) {
                        currentClockInTask = clockInTaskList.get(i);
                        loadUi();
                        return;
                    }
                }
                return;
            }
            if (!TextUtils.isEmpty(mClockInDate)) {
                // There is no break, so each task with the passed date runs loadUi. When no task
                // matches, nothing is shown.
                for (ClockInTask task : clockInTaskList) {
                    if (task.getDate().equals(mClockInDate)) {
                        currentClockInTask = task;
                        loadUi();
                    }
                }
            } else if (mClockInData.status.equals("ended")) {// 已结束时，从第一项开始显示
                currentClockInTask = clockInTaskList.get(0);
                loadUi();
            } else if (mClockInData.status.equals("opened")) {// 进行中时，显示当天的任务
                for (int i = 0; i < clockInTaskList.size(); i++) {
                    ClockInTask task = clockInTaskList.get(i);
                    if (task.getDate().equals(DateUtil.getDateNow())) {
                        currentClockInTask = task;
                        loadUi();
                    }
                }
            } else {// 数据错误处理
                ToastUtils.showToast(this, "数据错误");
            }
        });
        dailyClockInVm.clockInWorkList.observe(this, works -> {// 查到当前选中的每日打卡任务的作业列表
            Log.d("ClockInDetailActivity", works.toString());
            // A new adapter is built on every emission. The divider is added only once, because
            // each added decoration draws its own divider.
            DailyEventWorkAdapter adapter = new DailyEventWorkAdapter(this, works);
            adapter.setOnItemClickListener((data, position) -> {
                DailyEventWorkDetailActivity.start(this, data.getId());
            });
            adapter.setOnExpandTextClickListener((position, data) -> {
                Intent intent = new Intent(this, ArticleEventWorkDetailActivity.class);
                intent.putExtra("id", data.getId());
                startActivity(intent);
            });

            // The current like flag is passed along so the view model can toggle it. A successful
            // result refetches the works.
            adapter.setOnThumbClickListener((position, data) -> dailyClockInVm.dailyEventWorkThumb(data.getId(), data.isLike()));
            adapter.setOnDeleteClickListener((position, data) -> dailyClockInVm.deleteDailyEventWork(data.getId()));
            mBinding.rvEvents.setLayoutManager(new LinearLayoutManager(this));
            if (mBinding.rvEvents.getItemDecorationCount() == 0) {
                mBinding.rvEvents.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            mBinding.rvEvents.setAdapter(adapter);
        });
        dailyClockInVm.dailyEventWorkThumbResult.observe(this, response -> {// 点赞/取消点赞
            if (response.isSuccess()) {
                reqWorks();
            }
        });
        dailyClockInVm.deleteWorkResult.observe(this, response -> {// 删除打卡图文作业
            if (response.isSuccess()) {
                // 删除后刷新全部
                reqTask();
                reqWorks();
            }
        });
    }

    /**
     * With true, it hides the title bar, calendar, tips and work list and shows the share header
     * and footer with the QR code, so the screenshot holds only the task. With false, it restores
     * the normal layout.
     */
    public void dealLayoutByShare(boolean isShare) {
        mBinding.titleBar.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llCalendar.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llTips.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llWorkListTitle.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.rvEvents.setVisibility(isShare ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShare ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShare ? View.VISIBLE : View.GONE);

        if (!isShare) {
            // 截图过程中Button不可见,恢复按钮状态
            mBinding.btnCreateWorkView.setVisibility(createWorkBtnVisibility);
        } else {
            // 截图状态下按钮不显示
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the button's visibility, switches to the share layout, and waits for the next global
     * layout so the screenshot sees the new views. It then captures llContains to a file,
     * compresses it with Luban into the external cache, and opens ShareActivity.
     */
    private void dealShareEvent() {
        // 进入截图，先保存原button的可见性
        screening = false;
        createWorkBtnVisibility = mBinding.btnCreateWorkView.getVisibility();
        dealLayoutByShare(true);
        // 等布局完成后再截图
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, and the screening flag also stops
                // a second capture within the same share.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {// 截图期间重复调用onGlobalLayout()，需避免reScreening
                    return;
                }
                screening = true;
                // 截图 - 取视图
                File file = FileUtils.getFileByView(mBinding.llContains);
                // 创建压缩图文件目录
                String cachePath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File dir = new File(cachePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // 鲁班压缩图片并进入分享主页
                Luban.Builder luban = Luban.with(getBaseContext());
                luban.load(file);// 加载文件
                luban.ignoreBy(1)// 忽略压缩图片的最小体积(单位为 KB)
                        .setTargetDir(cachePath)// 设置压缩后文件存储位置
                        .filter(path -> {// 过滤掉GIF，压缩没效果
                            if (TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")) {
                                return false;
                            } else {
                                return true;
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                dismissLoading();
                                // The static field hands the compressed file over before
                                // ShareActivity starts.
                                App.shareFile = file;
                                ShareActivity.start(XcClockInDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {// 出错时默认使用原图
                                dismissLoading();
                                // Here file is the uncompressed screenshot, because in this
                                // callback the parameter is a Throwable. In onSuccess the
                                // parameter shadows it with the compressed file.
                                App.shareFile = file;
                                ShareActivity.start(XcClockInDetailActivity.this);
                            }
                        }).launch();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can finish its callbacks. A result with
        // request code 1001 also restores the normal layout.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }

    /**
     * Without a work id or date, the task is chosen by program status.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, XcClockInDetailActivity.class);
        intent.putExtra("clock_in_id", id);
        context.startActivity(intent);
    }

    /**
     * Opens the given work's detail on top and selects the task whose date equals clockInDate.
     */
    public static void start(Context context, String clockInId, String workId, String clockInDate) {
        Intent intent = new Intent(context, XcClockInDetailActivity.class);
        intent.putExtra("clock_in_id", clockInId);
        intent.putExtra("work_id", workId);
        intent.putExtra("clock_in_date", clockInDate);
        context.startActivity(intent);
    }


}

/*
 * Shows one clock-in plan: its progress counts, a week strip of task days, the selected day's task
 * content and chart, and the list of submitted works. Loading is chained through the ViewModel's
 * observers: init asks for the plan by id, the plan observer stores mClockInData and asks for its
 * tasks, the task observer picks currentClockInTask and calls loadUi, and loadUi asks for that
 * task's works. The week strip and the unfold dialog both change currentClockInTask and rerun
 * loadUi. For sharing, the layout is switched to a share view, captured to an image, compressed
 * and passed to ShareActivity, and the normal layout returns when that request's result comes
 * back.
 */
package com.welrinor.shenlun.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.data.Entry;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityDailyClockInDetailBinding;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.WeekYMDBean;
import com.welrinor.shenlun.ui.adapter.DailyEventWorkAdapter;
import com.welrinor.shenlun.ui.adapter.WorkDayAdapter;
import com.welrinor.shenlun.ui.dialog.UnfoldedWorkDaysDialog;
import com.welrinor.shenlun.util.ChartHelper;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DailyClockInDetailActivity extends BaseActivity<ActivityDailyClockInDetailBinding> {

    /**
     * Built anew by each loadUi; stays null until the first task is shown, so the unfold button
     * does nothing before then.
     */
    UnfoldedWorkDaysDialog dialog;
    DailyClockInVm dailyClockInVm;
    /**
     * Set only by the clockInInfo observer; reqTask and reqWorks return early while it is null.
     */
    ClockInInfo mClockInData;
    /**
     * The task now on screen; null until the task list observer picks one, after which a refreshed
     * list keeps the same date selected.
     */
    ClockInTask currentClockInTask;
    boolean isChartUnfolded = false;
    List<ClockInTask> clockInTaskList;
    /**
     * Cleared for the rest of this screen's life once the tips bar is closed, so later loadUi
     * calls keep it hidden.
     */
    boolean showTips = true;
    /**
     * Guards the share capture so a layout pass after the first one does not capture and compress
     * again; dealShareEvent resets it before each share.
     */
    boolean screening = false;
    private String mId;
    /**
     * Optional date from the launching intent; when set, the first task list selects the task with
     * this exact date string instead of using the plan status.
     */
    private String mClockInDate;
    /**
     * Create-work button visibility saved before the share layout hides it, so
     * dealLayoutByShare(false) can put it back.
     */
    int createWorkBtnVisibility = View.GONE;

    @Override
    protected ActivityDailyClockInDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityDailyClockInDetailBinding.inflate(inflater);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.blue_3d7ef6));
    }

    @Override
    protected void init() {
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        mBinding.btnUnfold.setOnClickListener(v -> {
            if (null != dialog) {
                dialog.show();
            }
        });
        // Toggles the chart area; the title shows the action the next tap will do, "收起" while open
        // and "展开" while closed.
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
        mBinding.btnCreateWork.setOnClickListener(v -> {
            Intent intent = new Intent(this, CreateDailyEventWorkActivity.class);
            // Only reachable after loadUi, since the button's view is shown only for today's
            // unsubmitted task.
            intent.putExtra("dailyEventTaskId", currentClockInTask.id);
            startActivity(intent);
        });
        initContentWb();
        mId = this.getIntent().getStringExtra("clock_in_id");
        String workId = this.getIntent().getStringExtra("work_id");
        mClockInDate = this.getIntent().getStringExtra("clock_in_date");
        // Starts the load chain; the result arrives in the clockInInfo observer set up in
        // initResponse.
        queryClockIn();
        if (!TextUtils.isEmpty(workId)) {
            // A work id in the intent opens that work's detail straight away on top of this
            // screen, while this screen loads behind it.
            DailyEventWorkDetailActivity.start(this, workId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume mClockInData is still null, so both requests return at once; on
        // later resumes they refresh tasks and works, for example after a work was created.
        reqTask();
        reqWorks();
    }

    private void queryClockIn() {
        dailyClockInVm.reqDailyEventsById(mId);
    }

    private void initContentWb() {
        //开启窗口硬件加速
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        WebSettings webSettings = mBinding.contentWb.getSettings();
        // JavaScript and DOM storage are on so the HTML built by CommUtils.genHtml can run its
        // scripts in this WebView.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setDomStorageEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    private void loadUi() {
        // Works are requested first so the list for the newly selected task starts loading while
        // the rest of the UI is filled.
        reqWorks();
        // A null base URL loads the generated HTML without an origin for relative links.
        mBinding.contentWb.loadDataWithBaseURL(null, CommUtils.genHtml(currentClockInTask.content), "text/html;charset=utf-8", "utf-8", null);
        mBinding.contentWb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any finger lift, including the end of a scroll, opens the question detail when
                // the task has a question id.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (!TextUtils.isEmpty(currentClockInTask.getQuestionId())) {
                        QsDetailActivity.start(DailyClockInDetailActivity.this, currentClockInTask.getQuestionId());
                    }
                }
                // Returning false leaves the event to the WebView, so scrolling and taps inside
                // the content keep working.
                return false;
            }
        });
        // The image view is shown when the task has any media, but only entries of type
        // "imageCover" are loaded; with several such entries the last one loaded wins.
        mBinding.ivPic.setVisibility(currentClockInTask.media.size() == 0 ? View.GONE : View.VISIBLE);
        for (QsMediaBean qsMediaBean : currentClockInTask.media) {
            if ("imageCover".equals(qsMediaBean.getType())) {
                GlideUtils.loadImage(this, qsMediaBean.getPublicURL(), mBinding.ivPic);
            }
        }
        mBinding.ivPic.setOnClickListener(v -> {
            if (currentClockInTask.getQuestionId() != null && !currentClockInTask.getQuestionId().equals("")) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
        // Shows the work count with a unit suffix, for example 12 becomes "12人".
        mBinding.tvCommentNum.setText(String.format("%d人", currentClockInTask.getWorkCount()));
        //是否今天，是今天继续判断是否提交过，否今天则直接显示日常
        if (DateUtil.isToday(currentClockInTask.getDate())) {
            // Today's task hides the work list until the user has submitted; other days always
            // show it.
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
        // These run in order on every selection, rebuilding the week strip, dialog, tips, chart
        // and button from currentClockInTask and mClockInData.
        initWorkDayList();
        initDialog();
        initTips();
        initChart();
        initCreateWorkButton();
    }

    private void initCreateWorkButton() {
        // The create button appears only for today's task with no submitted work; its value is
        // what dealShareEvent saves before sharing.
        if (DateUtil.isToday(currentClockInTask.getDate()) && !currentClockInTask.isWorkSubmitted) {
            mBinding.btnCreateWorkView.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    /**
     * Needs both the plan and a selected task; the result goes to the clockInWorkList observer.
     */
    private void reqWorks() {
        if (null == mClockInData) {
            return;
        }
        if (null == currentClockInTask) {
            return;
        }
        dailyClockInVm.reqDailyEventWorks(mClockInData.id, currentClockInTask.id);
    }

    @SuppressLint("SetTextI18n")
    private void initTips() {
        // Hidden when dismissed, with no absences, or with two or more absences left before the
        // limit; for example allowed 5 and absent 3 gives 2 left and hides it, while absent 4
        // gives 1 left.
        if (!showTips || mClockInData.myAbsenceCount <= 0 || (mClockInData.allowedAbsenceCount - mClockInData.myAbsenceCount >= 2)) {
            mBinding.llTips.setVisibility(View.GONE);
        } else {
            // For the "applied" status only the text is set; visibility is left as it was, and
            // other statuses leave the bar unchanged.
            if (mClockInData.userStatus.equals("notApplied")) {
                mBinding.llTips.setVisibility(View.GONE);
            } else if (mClockInData.userStatus.equals("applied")) {
                mBinding.tvTipsText.setText(String.format("您已缺卡%d次，达到%d次将被取消打卡资格，请注意按时打卡", mClockInData.myAbsenceCount, mClockInData.allowedAbsenceCount));
            }
        }
        mBinding.btnCloseTips.setOnClickListener(v -> {
            showTips = false;
            mBinding.llTips.setVisibility(View.GONE);
        });
    }

    private void initDialog() {
        // The dialog gets the full task list and the current task; its day callback uses the same
        // rule as the week strip, selecting a day only if a task exists for it and it is not after
        // today.
        dialog = new UnfoldedWorkDaysDialog(ActivityUtils.getTopActivity(), clockInTaskList, currentClockInTask, day -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(day.getFormattedYMD()) && containsThisDay(day.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
    }

    /**
     * True only when a task has this exact date string and that date is today or earlier, so
     * future task days cannot be selected.
     */
    private boolean containsThisDay(String formattedYMD) {
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if (clockInTaskList.get(i).getDate().equals(formattedYMD) && DateUtil.isDateBeforeOrEqualToday(formattedYMD)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the submitted flag of the first task with a matching date, or false when no task has
     * that date.
     */
    private boolean isWorkSubmittedThisDay(String formattedYMD) {
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if (clockInTaskList.get(i).getDate().equals(formattedYMD)) {
                return clockInTaskList.get(i).isWorkSubmitted();
            }
        }
        return false;
    }

    private void initWorkDayList() {
        // The unfold button takes one eighth of the screen width, for example 135 px on a 1080 px
        // screen.
        mBinding.btnUnfold.getLayoutParams().width = ScreenUtils.getScreenWidth() / 8;
        // Each day of the week containing the current task's date becomes a strip item carrying
        // three flags: selectable, submitted, and whether it is the day now shown.
        List<WeekYMDBean> currentWeekYMD = DateUtil.getCurrentWeekYMD(currentClockInTask.getDate());
        List<ClockInWorkDay> clockInWorkDayList = new ArrayList<>();
        for (int i = 0; i < currentWeekYMD.size(); i++) {
            WeekYMDBean weekYMDBean = currentWeekYMD.get(i);
            clockInWorkDayList.add(new ClockInWorkDay(weekYMDBean.getYear(), weekYMDBean.getMonth(), weekYMDBean.getDay(), weekYMDBean.getFormattedYMD(), weekYMDBean.getWeek(), weekYMDBean.getWeekString(), containsThisDay(weekYMDBean.getFormattedYMD()), isWorkSubmittedThisDay(weekYMDBean.getFormattedYMD()), weekYMDBean.getFormattedYMD().equals(currentClockInTask.getDate())));
        }
        WorkDayAdapter adapter = new WorkDayAdapter(DailyClockInDetailActivity.this, clockInWorkDayList);
        // A tap selects the task for that day and reruns loadUi, which rebuilds this strip with
        // the new day marked.
        adapter.setOnItemClickListener((clockInWorkDay, position) -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(clockInWorkDay.getFormattedYMD()) && containsThisDay(clockInWorkDay.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
        mBinding.rvWorkDayList.setLayoutManager(new LinearLayoutManager(DailyClockInDetailActivity.this, RecyclerView.HORIZONTAL, false));
        mBinding.rvWorkDayList.setAdapter(adapter);
    }

    @SuppressLint("SetTextI18n")
    private void initChart() {
        // Shows the total sign-up count, for example 120 gives "(总报名120人)".
        mBinding.tvSeatCount.setText(String.format("(总报名%d人)", mClockInData.seatCount));
        ChartHelper chartHelper = ChartHelper.getsInstance();
        chartHelper.init(mBinding.chart);
        ArrayList<String> labels = new ArrayList<>();
        ArrayList<Entry> joinCount = new ArrayList<>();
        ArrayList<Entry> completeCount = new ArrayList<>();
        ArrayList<Entry> workCount = new ArrayList<>();
        ClockInTask.WorkChartDataBean workChartData = currentClockInTask.workChartData;
        // The length of presentCount sets the point count; the date, fullAttendanceCount and
        // workCount lists are read at the same index, so each needs at least that many entries.
        for (int i = 0; i < workChartData.presentCount.size(); i++) {
            // Axis labels are month-day without leading zeros from the "M-d" pattern.
            labels.add(DateUtil.getDateStringFormatDateString(workChartData.getDate().get(i), "M-d"));
            // The x value is the list index, so label i lines up with the points at x = i in all
            // three series.
            joinCount.add(new Entry(i, workChartData.presentCount.get(i)));
            completeCount.add(new Entry(i, workChartData.fullAttendanceCount.get(i)));
            workCount.add(new Entry(i, workChartData.workCount.get(i)));
        }
        chartHelper.setData(labels, joinCount, completeCount, workCount);
    }

    protected void reqTask() {
        if (null == mClockInData)
            return;
        // The loading indicator is dismissed by the clockInTaskList observer.
        showLoading();
        dailyClockInVm.reqDailyEventsTask(mClockInData.id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initResponse() {
        dailyClockInVm.clockInInfo.observe(this, data -> {
            // Dismisses the loading shown by the screen, then fills the header before requesting
            // tasks.
            dismissLoading();
            mClockInData = data;
            mBinding.titleBar.setTitle(mClockInData.title);
            mBinding.titleBar.setBackImage(R.drawable.svg_back_white).showViewLine(false).
                    setTitleTextColor(R.color.white);
            int durationDays = mClockInData.getDurationDays();
            int nowProgress = 0;
            if (!TextUtils.isEmpty(mClockInData.getStartTime())) {
                Date date = DateUtil.utcStrToDate(mClockInData.getStartTime());
                if (null != date) {
                    // Progress is the day count since the plan's start time; it stays 0 when the
                    // start time is empty or cannot be parsed.
                    nowProgress = DateUtil.countDays(date);
                }
            }
            int myAbsenceCount = mClockInData.getMyAbsenceCount();
            int allowedAbsenceCount = mClockInData.getAllowedAbsenceCount();
            mBinding.nowProgressTv.setText(String.format("%s/%s", nowProgress, durationDays));
            // Done count is progress minus absences, for example progress 10 with 2 absences shows
            // "8次".
            mBinding.timesDoneTv.setText(String.format("%s次", nowProgress - myAbsenceCount));
            mBinding.timesAbsentTv.setText(String.format("%s/%s", myAbsenceCount, allowedAbsenceCount));
            reqTask();
        });
        dailyClockInVm.clockInTaskList.observe(this, data -> {
            dismissLoading();
            clockInTaskList = data;
            // On a refresh the same date is looked up again so the fresh task object, with updated
            // counts and flags, replaces the old one.
            if (null != currentClockInTask) {
                for (int i = 0; i < clockInTaskList.size(); i++) {
                    if (clockInTaskList.get(i).getDate().equals(currentClockInTask.getDate())) {
                        currentClockInTask = clockInTaskList.get(i);
                        loadUi();
                        break;
                    }
                }
            } else {
                // A date from the intent takes priority; every task with that date triggers
                // loadUi, and the method returns without the status fallback even when nothing
                // matches.
                if (!TextUtils.isEmpty(mClockInDate)) {
                    for (ClockInTask clockInTask : clockInTaskList) {
                        if (clockInTask.getDate().equals(mClockInDate)) {
                            currentClockInTask = clockInTask;
                            loadUi();
                        }
                    }
                    return;
                }
                // An ended plan shows its first task, an opened plan shows the task dated today,
                // and any other status only shows a data error toast.
                if (mClockInData.status.equals("ended")) {
                    currentClockInTask = clockInTaskList.get(0);
                    loadUi();
                } else if (mClockInData.status.equals("opened")) {
                    for (int i = 0; i < clockInTaskList.size(); i++) {
                        ClockInTask clockInTask = clockInTaskList.get(i);
                        if (clockInTask.getDate().equals(DateUtil.getDateNow())) {
                            currentClockInTask = clockInTask;
                            loadUi();
                        }
                    }
                } else {
                    ToastUtils.showToast(this, "数据错误");
                }
            }
        });
        dailyClockInVm.clockInWorkList.observe(this, data -> {
            Log.d("ClockInDetailActivity", String.valueOf(data));
            // A new adapter is built for each response; the divider is added only once because the
            // decoration count is checked first.
            DailyEventWorkAdapter adapter = new DailyEventWorkAdapter(DailyClockInDetailActivity.this, data);
            adapter.setOnItemClickListener((dailyEventWork, position) ->
                    DailyEventWorkDetailActivity.start(DailyClockInDetailActivity.this, dailyEventWork.getId())
            );
            adapter.setOnExpandTextClickListener((pos, dailyEventWork) -> {
                Intent intent = new Intent(DailyClockInDetailActivity.this, DailyEventWorkDetailActivity.class);
                intent.putExtra("work_id", dailyEventWork.getId());
                startActivity(intent);
            });
            // The current like state is sent with the work id; the list is reloaded only when the
            // thumb request succeeds.
            adapter.setOnThumbClickListener((pos, dailyEventWork) ->
                    dailyClockInVm.dailyEventWorkThumb(dailyEventWork.getId(), dailyEventWork.isLike())
            );
            adapter.setOnDeleteClickListener((pos, dailyEventWork) -> {
                dailyClockInVm.deleteDailyEventWork(dailyEventWork.getId());
            });
            mBinding.rvEvents.setLayoutManager(new LinearLayoutManager(this));
            if (mBinding.rvEvents.getItemDecorationCount() == 0) {
                mBinding.rvEvents.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            mBinding.rvEvents.setAdapter(adapter);
        });
        dailyClockInVm.dailyEventWorkThumbResult.observe(this, data -> {
            if (data.isSuccess()) {
                reqWorks();
            }
        });
        dailyClockInVm.deleteWorkResult.observe(this, data -> {
            if (data.isSuccess()) {
                // After a delete, tasks are reloaded for updated counts and submitted flags, and
                // works for the list itself.
                reqTask();
                reqWorks();
            }
        });
    }

    /**
     * True switches to the share layout, hiding the title, calendar, tips and work list and
     * showing the share header, footer and QR code; false restores them and the saved
     * create-button visibility.
     */
    public void dealLayoutByShare(boolean start) {
        mBinding.titleBar.setVisibility(start ? View.GONE : View.VISIBLE);
        mBinding.llCalendar.setVisibility(start ? View.GONE : View.VISIBLE);
        mBinding.llTips.setVisibility(start ? View.GONE : View.VISIBLE);
        mBinding.llWorkListTitle.setVisibility(start ? View.GONE : View.VISIBLE);
        mBinding.rvEvents.setVisibility(start ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(start ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(start ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(start ? View.VISIBLE : View.GONE);
        if (!start) {
            mBinding.btnCreateWorkView.setVisibility(createWorkBtnVisibility);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    private void dealShareEvent() {
        // Saved before the share layout hides the button, so restoring it later does not depend on
        // recomputing today's state.
        createWorkBtnVisibility = mBinding.btnCreateWorkView.getVisibility();
        screening = false;
        dealLayoutByShare(true);
        // The capture waits for the next layout pass so the screenshot reflects the share layout
        // just applied.
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this::onGlobalLayout);
                if (screening) return;
                screening = true;
                // The screenshot is written to a file, then compressed into a luban_images folder
                // under the external cache directory, created if missing.
                File screenFile = FileUtils.getFileByView(mBinding.llContains);
                String targetPath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File file = new File(targetPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // ignoreBy(1) sets Luban's size threshold to 1 KB, and the filter skips empty
                // paths and GIF files.
                Luban.with(getBaseContext())
                        .load(screenFile)
                        .ignoreBy(1)
                        .setTargetDir(targetPath)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                dismissLoading();
                                // The compressed file is stored on App for ShareActivity to read.
                                App.setShareFile(file);
                                ShareActivity.start(DailyClockInDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                dismissLoading();
                                // If compression fails the uncompressed screenshot is shared
                                // instead, so sharing still goes ahead.
                                App.setShareFile(screenFile);
                                ShareActivity.start(DailyClockInDetailActivity.this);
                            }
                        }).launch();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the UMeng share SDK so its share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A result for the share request ends sharing: the normal layout returns and the saved
        // create-work button visibility is restored.
        if (requestCode == ShareActivity.REQUEST_CODE) {
            dealLayoutByShare(false);
        }
    }

    /**
     * Opens the screen for one plan; with no date, the task is chosen from the plan status.
     */
    public static void start(Context context, String clockInId) {
        Intent starter = new Intent(context, DailyClockInDetailActivity.class);
        starter.putExtra("clock_in_id", clockInId);
        context.startActivity(starter);
    }

    /**
     * Also passes a work to open at once and a date whose task should be selected first.
     */
    public static void start(Context context, String clockInId, String workId, String clockInDate) {
        Intent starter = new Intent(context, DailyClockInDetailActivity.class);
        starter.putExtra("clock_in_id", clockInId);
        starter.putExtra("work_id", workId);
        starter.putExtra("clock_in_date", clockInDate);
        context.startActivity(starter);
    }
}

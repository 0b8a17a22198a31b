/*
 * Shows one clock-in event day by day. The opening intent carries the event, the view model loads
 * its daily tasks, and the task-list observer picks a task and calls loadUi. loadUi fills in the
 * task text and cover, the week strip, the day-picker dialog, the absence tip, the chart and the
 * create-work button, then requests that day's submitted works. currentClockInTask and
 * clockInTaskList are shared state. Tapping a day in the strip or the dialog finds its task by
 * date string and reloads the page. onResume and a successful delete fetch the list again and keep
 * the same date selected.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.data.Entry;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.DailyEventWorkAdapter;
import com.welrinor.shenlun.ui.adapter.WorkDayAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.WeekYMDBean;
import com.welrinor.shenlun.databinding.ActivityClockInDetailBinding;
import com.welrinor.shenlun.util.ChartHelper;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.ui.dialog.UnfoldedWorkDaysDialog;
import com.welrinor.shenlun.ui.activity.DailyEventWorkDetailActivity;
import com.welrinor.shenlun.ui.activity.CreateDailyEventWorkActivity;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class ClockInDetailActivity extends BaseActivity<ActivityClockInDetailBinding> {
    /**
     * Starts folded. The unfold button swaps the label and visibility first, then flips this flag.
     */
    boolean isChartUnfolded = false;
    ClockInInfo clockInInfo;
    /**
     * Rebuilt by initDialog on each loadUi. It stays null until the first task is shown, which is
     * why the unfold button checks it.
     */
    UnfoldedWorkDaysDialog dialog;
    /**
     * Task of the selected day. The loadUi helpers and the create button read it without a null
     * check, so they only work after the task-list observer has set it.
     */
    ClockInTask currentClockInTask;
    DailyClockInVm clockInVm;
    /**
     * Cleared when the user closes the tip. Because the activity keeps this value, later loadUi
     * calls keep the tip hidden.
     */
    boolean showTips = true;
    /**
     * Latest list from the view model. Days are matched to tasks by comparing their date strings
     * exactly.
     */
    List<ClockInTask> clockInTaskList;

    @Override
    protected ActivityClockInDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityClockInDetailBinding.inflate(inflater);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,
                R.color.blue_3d7ef6));
    }

    public static void start(Context context, ClockInInfo clockInInfo) {
        Intent intent = new Intent(context, ClockInDetailActivity.class);
        intent.putExtra("item", clockInInfo);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        // The event must be in the intent under "item". Its title is used at once, and its id is
        // used for every request.
        clockInInfo = (ClockInInfo) getIntent().getSerializableExtra("item");
        mBinding.titleBar.setTitle(clockInInfo.title);
        mBinding.titleBar.setBackImage(R.drawable.svg_back_white).showLine(false).setTitleTextColor(R.color.white);
        clockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        // The result arrives through the observer set in initResponse, and that observer chooses
        // which day to show.
        reqTask();
        mBinding.btnUnfold.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.show();
            }
        });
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
            // Sends the selected day's task id, so a task must already have been chosen.
            intent.putExtra("dailyEventTaskId", currentClockInTask.id);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the task list and the works on return, for example after a work was created on
        // another screen. reqWorks returns early while no task is selected yet.
        reqTask();
        reqWorks();
    }

    /**
     * Redraws the page for currentClockInTask. Both day pickers and the task-list observer call it
     * after changing that field, and each call rebuilds the dialog, the week strip and the chart.
     */
    private void loadUi() {
        reqWorks();
        mBinding.tvContent.setText(currentClockInTask.content);
        mBinding.tvContent.setOnClickListener(v -> {
            // Only a task linked to a question opens its detail. A null or empty question id makes
            // the tap do nothing.
            if (currentClockInTask.getQuestionId() != null && !currentClockInTask.getQuestionId().equals("")) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
        // The picture is shown whenever media is non-empty, but only items of type imageCover are
        // loaded into it, each in turn into the same view.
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
        mBinding.tvCommentNum.setText(String.format("%d人", currentClockInTask.getWorkCount()));
        // For today's task, the works list appears only after the user has submitted; before that,
        // a prompt to create a work is shown. On any other day the list is shown.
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
        initWorkDayList();
        initDialog();
        initTips();
        initChart();
        initCreateWorkButton();
    }

    private void initCreateWorkButton() {
        // Works can only be created for today's task, so the button appears only on that date.
        if (DateUtil.isToday(currentClockInTask.getDate())){
            mBinding.btnCreateWorkView.setVisibility(View.VISIBLE);
        }else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    /**
     * Skips the request until both the event and a selected task exist. This is why onResume can
     * call it before the first task list arrives.
     */
    private void reqWorks() {
        if (clockInInfo == null) {
            return;
        }
        if (currentClockInTask == null) {
            return;
        }
        clockInVm.reqDailyEventWorks(clockInInfo.id, currentClockInTask.id);
    }

    private void initTips() {
        // The tip applies only when the user has missed at least once and fewer than two misses
        // remain. With 5 allowed and 4 missed, 5 - 4 = 1 < 2 and it qualifies; with 3 missed, 5 -
        // 3 = 2 and the tip is hidden.
        if (showTips && clockInInfo.myAbsenceCount > 0 && (clockInInfo.allowedAbsenceCount - clockInInfo.myAbsenceCount) < 2) {
            // In that case a user who has not applied gets no tip. For an applied user, the text
            // is filled with the missed count and the limit.
            if (clockInInfo.userStatus.equals("notApplied")) {
                mBinding.llTips.setVisibility(View.GONE);
            } else if (clockInInfo.userStatus.equals("applied")) {
                String s = String.format("您已缺卡%d次，达到%d次将被取消打卡资格，请注意按时打卡", clockInInfo.myAbsenceCount, clockInInfo.allowedAbsenceCount);
                mBinding.tvTipsText.setText(s);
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
        // The dialog receives the current list and the selected task. Picking a day finds the task
        // with the same date string and reloads the page; a day with no task does nothing.
        dialog = new UnfoldedWorkDaysDialog(ActivityUtils.getTopActivity(), clockInTaskList, currentClockInTask, workDay -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                ClockInTask clockInTask = clockInTaskList.get(i);
                if (clockInTask.getDate().equals(workDay.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
    }

    /**
     * A week day counts as having a task when any task's date string equals it exactly, so both
     * must use the format of getFormattedYMD.
     */
    private boolean containsThisDay(String date) {
        for (int i = 0; i < clockInTaskList.size(); i++) {
            ClockInTask clockInTask = clockInTaskList.get(i);
            if (clockInTask.getDate().equals(date)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the submitted flag of the first task dated that day, or false when no task matches.
     */
    private boolean isWorkSubmittedThisDay(String date) {
        for (int i = 0; i < clockInTaskList.size(); i++) {
            ClockInTask clockInTask = clockInTaskList.get(i);
            if (clockInTask.getDate().equals(date)) {
                return clockInTask.isWorkSubmitted();
            }
        }
        return false;
    }

    private void initWorkDayList() {
        // Sizes the unfold button to one eighth of the screen width, for example 1080 / 8 = 135
        // pixels.
        mBinding.btnUnfold.getLayoutParams().width = ScreenUtils.getScreenWidth() / 8;
        // Builds the week around the selected task's date. Each day records whether a task exists,
        // whether it was submitted, and whether it is the selected day.
        List<WeekYMDBean> currentWeekYMD = DateUtil.getCurrentWeekYMD(currentClockInTask.getDate());
        List<ClockInWorkDay> list = new ArrayList<>();
        for (int i = 0; i < currentWeekYMD.size(); i++) {
            WeekYMDBean weekYMDBean = currentWeekYMD.get(i);
            ClockInWorkDay clockInWorkDay = new ClockInWorkDay(weekYMDBean.getYear(),
                    weekYMDBean.getMonth(),
                    weekYMDBean.getDay(),
                    weekYMDBean.getFormattedYMD(),
                    weekYMDBean.getWeek(),
                    weekYMDBean.getWeekString(),
                    containsThisDay(weekYMDBean.getFormattedYMD()),
                    isWorkSubmittedThisDay(weekYMDBean.getFormattedYMD()),
                    weekYMDBean.getFormattedYMD().equals(currentClockInTask.getDate()));
            list.add(clockInWorkDay);
        }
        WorkDayAdapter workDayAdapter = new WorkDayAdapter(this, list);
        // Tapping a day without a task changes nothing, because the loop reloads only on a date
        // match.
        workDayAdapter.setOnItemClickListener((clockInWorkDay, position) -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                ClockInTask clockInTask = clockInTaskList.get(i);
                if (clockInTask.getDate().equals(clockInWorkDay.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
        // A new adapter is set on every loadUi, so the strip always shows the latest list and
        // selection.
        mBinding.rvWorkDayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvWorkDayList.setAdapter(workDayAdapter);
    }

    private void initChart() {
        mBinding.tvSeatCount.setText(String.format("(总报名%d人)", clockInInfo.seatCount));
        // Reuses the shared chart helper and binds it to this screen's chart view before setting
        // the data.
        ChartHelper chartHelper = ChartHelper.getsInstance();
        chartHelper.init(mBinding.chart);

        ArrayList<String> dataList = new ArrayList<>();
        ArrayList<Entry> lineData1 = new ArrayList<>();
        ArrayList<Entry> lineData2 = new ArrayList<>();
        ArrayList<Entry> lineData3 = new ArrayList<>();

        ClockInTask.WorkChartDataBean workChartData = currentClockInTask.workChartData;
        // The loop length comes from presentCount, and the date, fullAttendanceCount and workCount
        // lists are read at the same index. Each index i becomes the x value of one point on all
        // three lines, and its date, formatted as M-d, becomes the label.
        for (int i = 0; i < workChartData.presentCount.size(); i++) {
            dataList.add(DateUtil.getDateStringFormatDateString(workChartData.getDate().get(i), "M-d"));
            lineData1.add(new Entry(i, workChartData.presentCount.get(i)));
            lineData2.add(new Entry(i, workChartData.fullAttendanceCount.get(i)));
            lineData3.add(new Entry(i, workChartData.workCount.get(i)));
        }
        chartHelper.setData(dataList, lineData1, lineData2, lineData3);
    }

    protected void reqTask() {
        // The task-list or info observer dismisses this loading indicator when a result arrives.
        showLoading();
        clockInVm.reqDailyEventsTask(clockInInfo.id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initResponse() {
        // For the event info only the loading indicator is handled; the screen keeps using the
        // event from the intent.
        clockInVm.clockInInfo.observe(this, it -> {
            dismissLoading();
        });
        clockInVm.clockInTaskList.observe(this, clockInTasks -> {
            dismissLoading();
            clockInTaskList = clockInTasks;
            // On a refresh, the selected day is kept by finding the task with the same date in the
            // new list. If that date is gone, the page is left as it was.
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
            // On first load, an ended event starts on the list's first task and an opened event on
            // the task dated today. Any other status shows a data error toast.
            if (clockInInfo.status.equals("ended")) {
                currentClockInTask = clockInTaskList.get(0);
                loadUi();
            } else if (clockInInfo.status.equals("opened")) {
                // If no task carries today's date, nothing is selected and the page stays
                // unfilled.
                for (int i = 0; i < clockInTaskList.size(); i++) {
                    ClockInTask clockInTask = clockInTaskList.get(i);
                    if (clockInTask.getDate().equals(DateUtil.getDateNow())) {
                        currentClockInTask = clockInTask;
                        loadUi();
                    }
                }
            } else {
                ToastUtils.showToast(ClockInDetailActivity.this, "数据错误");
            }
        });
        clockInVm.clockInWorkList.observe(this, clockInWorks -> {
            Log.d("ClockInDetailActivity", clockInWorks.toString());
            // A new adapter is built for each result and wired to open a work's detail, toggle its
            // like, or delete it.
            DailyEventWorkAdapter dailyEventWorkAdapter = new DailyEventWorkAdapter(this, clockInWorks);
            dailyEventWorkAdapter.setOnItemClickListener((item, position) -> {
                Intent intent = new Intent(this, DailyEventWorkDetailActivity.class);
                intent.putExtra("id", item.getId());
                startActivity(intent);
            });
            // Passes the work's current like state to the view model. The list is reloaded once
            // the call succeeds.
            dailyEventWorkAdapter.setOnThumbClickListener((likeCount, clockInWork) -> clockInVm.dailyEventWorkThumb(clockInWork.getId(), clockInWork.isLike()));
            dailyEventWorkAdapter.setOnDeleteClickListener((position, work) -> {
                clockInVm.deleteDailyEventWork(work.getId());
            });
            mBinding.rvEvents.setLayoutManager(new LinearLayoutManager(this));
            // the list is reloaded repeatedly; add the divider only once
            if (mBinding.rvEvents.getItemDecorationCount() == 0) {
                mBinding.rvEvents.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            mBinding.rvEvents.setAdapter(dailyEventWorkAdapter);
        });
        clockInVm.dailyEventWorkThumbResult.observe(this, response -> {
            if (response.isSuccess()) {
                reqWorks();
            }
        });
        clockInVm.deleteWorkResult.observe(this, response -> {
            if (response.isSuccess()) {
                // Reloads both the task list and the works, so the counts and the submitted state
                // refresh along with the list.
                reqTask();
                reqWorks();
            }
        });
    }
}

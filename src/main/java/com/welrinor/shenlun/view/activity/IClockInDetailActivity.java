/*
 * Shows one clock-in event and its day-by-day tasks. It loads the event by the id passed in the
 * intent, then that event's task list, then picks the task for one day. It renders that task's
 * content, a week strip of days, a day-picker dialog, an absence warning, an attendance chart and
 * the list of submitted works. Requests run in a chain: the info observer triggers the task
 * request, the task observer picks currentClockInTask and calls loadUi, and loadUi requests the
 * works. A share mode swaps the layout, captures the content view as an image, compresses it and
 * passes it to the share screen.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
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
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.IClockInWorkAdapter;
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.ui.adapter.WorkDayAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInWork;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.WeekYMDBean;
import com.welrinor.shenlun.databinding.ActivityIClockInDetailBinding;
import com.welrinor.shenlun.util.ChartHelper;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.util.ToastUtils;
import com.welrinor.shenlun.view.interview.activity.IClockInCreateActivity;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.ui.dialog.UnfoldedWorkDaysDialog;
import com.welrinor.shenlun.ui.activity.DailyEventWorkDetailActivity;
import com.welrinor.shenlun.ui.activity.ShareActivity;
import com.welrinor.shenlun.ui.activity.QsDetailActivity;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class IClockInDetailActivity extends BaseActivity<ActivityIClockInDetailBinding> {
    /**
     * Single source for every request on this page; its LiveData results are handled only in
     * initResponse.
     */
    DailyClockInVm dailyClockInVm;

    /**
     * Starts false so the chart panel begins collapsed, and flips on every tap of the chart unfold
     * button.
     */
    boolean isChartUnfolded = false;

    /**
     * Stays null until the first task is rendered, so the unfold button does nothing until then;
     * it is replaced on every loadUi.
     */
    UnfoldedWorkDaysDialog dialog;

    /**
     * Once the user closes the tips bar this stays false for the rest of the activity, so later
     * loadUi calls skip the showing branch of initTips.
     */
    boolean showTips = true;

    /**
     * Replaced on every task-list response; tasks are looked up in it only by comparing their
     * yyyy-MM-dd date strings.
     */
    List<ClockInTask> clockInTaskList;

    /**
     * The task whose day is on screen; null until the task-list observer picks one, and every
     * render step reads from it.
     */
    ClockInTask currentClockInTask;

    // 打卡信息
    ClockInInfo mClockInData;


    /**
     * Comes from the "clock_in_id" extra and is used only for the first info request; later
     * requests use the id returned in mClockInData.
     */
    private String mId;

    // 当前打卡日期，格式 yyyy-MM-dd
    private String mClockInDate;

    /**
     * Shares mWorkList with this activity, so observers change that list in place and then notify
     * the adapter.
     */
    private IClockInWorkAdapter mWorkAdapter;

    /**
     * 打卡作业列表
     */
    private List<ClockInWork> mWorkList = new ArrayList<>();

    /**
     * Set inside the layout callback so the screenshot is taken at most once per share, even if
     * layout fires again.
     */
    boolean screening = false;
    /**
     * Holds the create button's visibility from before share mode, so leaving share mode can
     * restore it.
     */
    int createWorkBtnVisibility = View.GONE;

    @Override
    protected ActivityIClockInDetailBinding initBinding(LayoutInflater inflater) {
        return ActivityIClockInDetailBinding.inflate(inflater);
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
            if (dialog != null) {
                dialog.show();
            }
        });
        // Each tap toggles the label between 展开 and 收起 and shows or hides the chart panel to
        // match.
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
            // Depends on currentClockInTask being set; the button becomes visible only through
            // initCreateWorkButton, which runs after a task is chosen.
            IClockInCreateActivity.start(this, currentClockInTask.id);
        });
        // The adapter must exist before any work-list response arrives, because that observer
        // calls mWorkAdapter.notifyDataSetChanged.
        initWork();
        mId = getIntent().getStringExtra("clock_in_id");

        String workId = getIntent().getStringExtra("work_id");
        mClockInDate = getIntent().getStringExtra("clock_in_date");

        // Starts the chain info → tasks → works. The later requests run only once the earlier
        // results have set their fields.
        queryClockIn();
        // When a work id is passed, that work's detail screen opens straight away on top of this
        // page while this page keeps loading.
        if (!TextUtils.isEmpty(workId)) {
            DailyEventWorkDetailActivity.start(this, workId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume both calls return early because mClockInData is still null; on later
        // resumes they refresh tasks and works.
        reqTask();
        reqWorks();
    }

    /**
     * 查询打卡信息
     */
    private void queryClockIn() {
        dailyClockInVm.reqDailyEventsById(mId);
    }

    private void initWork() {
        mWorkAdapter = new IClockInWorkAdapter(this, mWorkList);
        mWorkAdapter.setOnItemClickListener((bean, pos) -> {
            DailyEventWorkDetailActivity.start(this, bean.getId());
        });
        mWorkAdapter.setOnExpandTextClickListener((pos, bean) -> {
            Intent intent = new Intent(this, ArticleEventWorkDetailActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
        });
        mWorkAdapter.setOnThumbClickListener((pos, bean) -> {
            // Sends the row's current like state; the thumb-result observer then refetches the
            // works to show the new state.
            dailyClockInVm.dailyEventWorkThumb(bean.getId(), bean.isLike());
        });

        mWorkAdapter.setOnDeleteClickListener((pos, bean) -> {
            dailyClockInVm.deleteDailyEventWork(bean.getId());
        });
        mWorkAdapter.setAudioOperateListener((bean, pos, pause) -> {
            // Makes at most one row play. Example with 4 rows, pos 2 and pause false: row 2 gets
            // PLAY and rows 0, 1 and 3 get STOP. With pause true, every row gets STOP.
            for (int i = 0; i < mWorkList.size(); i++) {
                boolean shouldPlay = i == pos && !pause;
                mWorkList.get(i).setAction(shouldPlay ? Constants.AUDIO_ACTION.PLAY : Constants.AUDIO_ACTION.STOP);
            }
            mWorkAdapter.notifyDataSetChanged();
        });

        mBinding.rvEvents.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvEvents.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.rvEvents.setAdapter(mWorkAdapter);
    }

    /**
     * 加载UI，在接口调用之后
     */
    private void loadUi() {
        // Requests the works for the newly chosen task before the rest of the page is redrawn for
        // it.
        reqWorks();
        RichText.fromHtml(currentClockInTask.content).into(mBinding.tvContent);
        mBinding.tvContent.setOnClickListener(v -> {
            // A task without a question id has no detail page, so the tap is ignored.
            if (currentClockInTask.getQuestionId() == null || currentClockInTask.getQuestionId().equals("")) {
                return;
            }
            QsDetailActivity.start(this, currentClockInTask.getQuestionId());
        });
        // Hidden when the task has no media; every imageCover entry is loaded into the same view.
        mBinding.ivPic.setVisibility(currentClockInTask.media.size() == 0 ? View.GONE : View.VISIBLE);
        for (QsMediaBean qsMediaBean : currentClockInTask.media) {
            if ("imageCover".equals(qsMediaBean.getType())) {
                GlideUtils.loadImage(this, qsMediaBean.getPublicURL(), mBinding.ivPic);
            }
        }
        mBinding.ivPic.setOnClickListener(v -> {
            if (currentClockInTask.getQuestionId() == null || currentClockInTask.getQuestionId().equals("")) {
                return;
            }
            QsDetailActivity.start(this, currentClockInTask.getQuestionId());
        });
        mBinding.tvCommentNum.setText(String.format("%d人", currentClockInTask.getWorkCount()));
        // Today's task with no submitted work shows the prompt and hides the list. Today's task
        // with a submitted work, or a task for any other day, shows the list.
        if (DateUtil.isToday(currentClockInTask.getDate())) {
            // 当日
            if (currentClockInTask.isWorkSubmitted) {
                // 提交过作业
                mBinding.llPleaseCreate.setVisibility(View.GONE);
                mBinding.rvEvents.setVisibility(View.VISIBLE);
            } else {
                // 没有提交过
                mBinding.llPleaseCreate.setVisibility(View.VISIBLE);
                mBinding.rvEvents.setVisibility(View.GONE);
            }
        } else {
            // 不是当天
            mBinding.llPleaseCreate.setVisibility(View.GONE);
            mBinding.rvEvents.setVisibility(View.VISIBLE);
        }

        // These helpers all read currentClockInTask, and some also read clockInTaskList or
        // mClockInData, so they must run after both are set.
        initWorkDayList();
        initDialog();
        initTips();
        initChart();
        initCreateWorkButton();
    }

    private void initCreateWorkButton() {
        // The create button appears only for today's task when no work has been submitted yet;
        // this is the same condition that shows the prompt.
        if (DateUtil.isToday(currentClockInTask.getDate()) && !currentClockInTask.isWorkSubmitted) {
            mBinding.btnCreateWorkView.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    private void reqWorks() {
        // Both ids are needed for the request, so this silently does nothing until the info and a
        // current task exist.
        if (mClockInData == null) {
            return;
        }

        if (currentClockInTask == null) {
            return;
        }
        dailyClockInVm.reqDailyEventWorks(mClockInData.id,
                currentClockInTask.id);
    }

    /**
     * 初始化打卡提示
     */
    private void initTips() {
        // Warns only after at least one absence, and only when fewer than 2 absences remain before
        // the limit. Example: allowed 3 and mine 2 gives 3-2=1 < 2, so the warning shows. Mine 1
        // gives 2, which is not < 2, so it stays hidden.
        if (showTips && mClockInData.myAbsenceCount > 0 && (mClockInData.allowedAbsenceCount - mClockInData.myAbsenceCount) < 2) {
            // 显示
            if (mClockInData.userStatus.equals("notApplied")) {
                // 未报名
                mBinding.llTips.setVisibility(View.GONE);
            } else if (mClockInData.userStatus.equals("applied")) {
                // Fills the warning with the user's absence count and the allowed limit.
                mBinding.tvTipsText.setText(String.format("您已缺卡%d次，达到%d次将被取消打卡资格，请注意按时打卡", mClockInData.myAbsenceCount, mClockInData.allowedAbsenceCount));
            }
        } else {
            // 不显示
            mBinding.llTips.setVisibility(View.GONE);
        }
        mBinding.btnCloseTips.setOnClickListener(v -> {
            showTips = false;
            mBinding.llTips.setVisibility(View.GONE);
        });
    }

    /**
     * 初始化展开打卡日期列表窗口
     */
    private void initDialog() {
        // Rebuilt with the current list and selection. Picking a day switches to the task with the
        // same date string and re-renders; a day with no task matches nothing and changes nothing.
        dialog = new UnfoldedWorkDaysDialog(ActivityUtils.getTopActivity(), clockInTaskList, currentClockInTask, day -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(day.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
    }

    /**
     * 取 clockInTaskList 若有 ymd 这天的任务则返回true
     */
    private boolean containsThisDay(String formattedYMD) {
        // Linear scan that stops at the first task with this date; an empty list gives false.
        boolean toReturn = false;
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if (clockInTaskList.get(i).getDate().equals(formattedYMD)) {
                toReturn = true;
                break;
            }
        }
        return toReturn;
    }

    /**
     * 判断yyyy-MM-dd这天是否提交了作业
     */
    private boolean isWorkSubmittedThisDay(String formattedYMD) {
        // Returns the submitted flag of the first task with this date, or false when no task
        // exists for that day.
        boolean toReturn = false;
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if (clockInTaskList.get(i).getDate().equals(formattedYMD)) {
                // 这天存在
                toReturn = clockInTaskList.get(i).isWorkSubmitted();
                break;
            }
        }
        return toReturn;
    }


    /**
     * 初始化横向打卡日期列表
     */
    private void initWorkDayList() {
        // Sets the unfold button to one eighth of the screen width, e.g. 1080 px gives 135 px.
        mBinding.btnUnfold.getLayoutParams().width = ScreenUtils.getScreenWidth() / 8;
        // The days of the week that contains the current task's date, each turned into a strip
        // item below.
        List<WeekYMDBean> currentWeekYMD = DateUtil.getCurrentWeekYMD(currentClockInTask.getDate());
        List<ClockInWorkDay> clockInWorkDays = new ArrayList<>();
        for (int i = 0; i < currentWeekYMD.size(); i++) {
            WeekYMDBean weekYMDBean = currentWeekYMD.get(i);
            // Each day carries three flags: whether a task exists, whether a work was submitted,
            // and whether it is the day on screen.
            clockInWorkDays.add(new ClockInWorkDay(weekYMDBean.getYear(),
                    weekYMDBean.getMonth(),
                    weekYMDBean.getDay(),
                    weekYMDBean.getFormattedYMD(),
                    weekYMDBean.getWeek(),
                    weekYMDBean.getWeekString(),
                    containsThisDay(weekYMDBean.getFormattedYMD()),
                    isWorkSubmittedThisDay(weekYMDBean.getFormattedYMD()),
                    weekYMDBean.getFormattedYMD().equals(currentClockInTask.getDate())));
        }
        WorkDayAdapter workDayAdapter = new WorkDayAdapter(this, clockInWorkDays);
        // Tapping a day that has a task makes it current and re-renders; a tap on a day without a
        // task does nothing.
        workDayAdapter.setOnItemClickListener((bean, pos) -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(bean.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
        mBinding.rvWorkDayList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.rvWorkDayList.setAdapter(workDayAdapter);
    }

    /**
     * 初始化图表
     */
    private void initChart() {
        mBinding.tvSeatCount.setText(String.format("(总报名%d人)", mClockInData.seatCount));
        // One shared helper, re-initialised on this chart each time the page is rendered.
        ChartHelper helper = ChartHelper.getsInstance();
        helper.init(mBinding.chart);
        ArrayList<String> xValues = new ArrayList<>();
        ArrayList<Entry> dotsX = new ArrayList<>();
        ArrayList<Entry> dotsY = new ArrayList<>();
        ArrayList<Entry> dotsZ = new ArrayList<>();
        ClockInTask.WorkChartDataBean workChartDataBean = currentClockInTask.workChartData;
        // Builds three series that share the same x index. The loop bound is the size of
        // presentCount, so the date, fullAttendanceCount and workCount lists must be at least that
        // long.
        for (int i = 0; i < workChartDataBean.presentCount.size(); i++) {
            // Each x label is the task date reformatted with the "M-d" pattern, that is, month and
            // day without zero padding.
            xValues.add(DateUtil.getDateStringFormatDateString(workChartDataBean.getDate().get(i), "M-d"));
            dotsX.add(new Entry(i, workChartDataBean.presentCount.get(i)));
            dotsY.add(new Entry(i, workChartDataBean.fullAttendanceCount.get(i)));
            dotsZ.add(new Entry(i, workChartDataBean.workCount.get(i)));
        }
        helper.setData(xValues, dotsX, dotsY, dotsZ);
    }

    /**
     * 请求打卡任务
     */
    protected void reqTask() {
        // Needs the event id from the info response, so nothing is requested before it arrives.
        if (mClockInData == null) {
            return;
        }
        // The loading indicator is dismissed by the task-list observer.
        showLoading();
        dailyClockInVm.reqDailyEventsTask(mClockInData.id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * 获取到请求的数据
     */
    @Override
    protected void initResponse() {
        // 打卡信息
        dailyClockInVm.clockInInfo.observe(this, clockInInfo -> {
            dismissLoading();
            mClockInData = clockInInfo;
            // 设置数据
            mBinding.titleBar.setTitle(mClockInData.title);
            mBinding.titleBar.setBackImage(R.drawable.svg_back_white).showLine(false).setTitleTextColor(R.color.white);
            // The first task request happens here, once mClockInData is set; until then reqTask
            // returns early.
            reqTask();
        });

        // 打卡任务
        dailyClockInVm.clockInTaskList.observe(this, list -> {
            dismissLoading();
            clockInTaskList = list;
            // On a refresh, keeps the same day on screen by matching its date and switching to the
            // fresh task object.
            if (currentClockInTask != null) {
                for (int i = 0; i < clockInTaskList.size(); i++) {
                    if (clockInTaskList.get(i).getDate().equals(currentClockInTask.getDate())) {
                        currentClockInTask = clockInTaskList.get(i);
                        loadUi();
                        break;
                    }
                }
            } else {
                // A date passed in the intent selects the task with that exact yyyy-MM-dd string;
                // if none matches, nothing is rendered.
                if (!TextUtils.isEmpty(mClockInDate)) {
                    // 根据点过来的时间查询打卡任务
                    for (ClockInTask task : clockInTaskList) {
                        if (task.getDate().equals(mClockInDate)) {
                            currentClockInTask = task;
                            loadUi();
                        }
                    }
                } else {
                    // 初次加载
                    if (mClockInData.status.equals("ended")) {
                        // 已结束，显示第一天的数据
                        currentClockInTask = clockInTaskList.get(0);
                        loadUi();
                    } else if (mClockInData.status.equals("opened")) {
                        // 进行中，显示今天的数据
                        for (int i = 0; i < clockInTaskList.size(); i++) {
                            ClockInTask clockInTask = clockInTaskList.get(i);
                            // Each task with today's date is rendered; if none matches, the page
                            // stays unrendered.
                            if (clockInTask.getDate().equals(DateUtil.getDateNow())) {
                                currentClockInTask = clockInTask;
                                loadUi();
                            }
                        }
                    } else {
                        ToastUtils.showToast(this, "数据错误");
                    }
                }
            }
        });

        // 作业列表
        dailyClockInVm.clockInWorkList.observe(this, list -> {
            Log.d("ClockInDetailActivity", String.valueOf(list));
            // Cleared first, so a null or empty response leaves an empty list rather than stale
            // works.
            mWorkList.clear();
            if (CommUtils.isListNotEmpty(list)) {
                mWorkList.addAll(list);
            }
            mWorkAdapter.notifyDataSetChanged();
        });

        // 点赞
        dailyClockInVm.dailyEventWorkThumbResult.observe(this, success -> {
            // Refetches the works so the row reflects the new like state.
            if (success.isSuccess()) {
                reqWorks();
            }
        });

        // 删除作业
        dailyClockInVm.deleteWorkResult.observe(this, success -> {
            // Deleting a work can change the task's submitted flag and count, so both tasks and
            // works are refetched.
            if (success.isSuccess()) {
                reqTask();
                reqWorks();
            }
        });
    }


    /**
     * Share mode hides the interactive sections and shows the share header, footer and QR code.
     * Leaving share mode shows those sections again and restores the create button's saved
     * visibility.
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
            mBinding.btnCreateWorkView.setVisibility(createWorkBtnVisibility);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    private void dealShareEvent() {
        // Must be read before dealLayoutByShare(true) hides the button, or the saved value would
        // always be GONE.
        createWorkBtnVisibility = mBinding.btnCreateWorkView.getVisibility();
        screening = false;
        dealLayoutByShare(true);
        // The capture waits for the next layout pass so the image shows the share layout rather
        // than the normal one.
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on the first callback so the capture is not repeated on later layouts.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) {
                    return;
                }
                screening = true;
                File file = FileUtils.getFileByView(mBinding.llContains);

                // 压缩图片
                String newPath = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File targetDir = new File(newPath);
                if (!targetDir.exists()) {
                    targetDir.mkdirs();
                }
                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(file);
                // ignoreBy(1) tells Luban to skip only files under 1 KB, so the screenshot is
                // compressed. The filter passes over empty paths and GIFs.
                builder.ignoreBy(1)
                        .setTargetDir(newPath)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                dismissLoading();
                                // The image is handed over through the App holder before the share
                                // screen starts.
                                App.setShareFile(file);
                                ShareActivity.start(IClockInDetailActivity.this);
                            }


                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // 压缩失败时分享原截图
                                App.setShareFile(file);
                                ShareActivity.start(IClockInDetailActivity.this);
                            }
                        }).launch();

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops every playing audio when the page leaves the foreground.
        for (ClockInWork clockInWork : mWorkList) {
            clockInWork.setAction(Constants.AUDIO_ACTION.STOP);
        }
        mWorkAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK so its own callbacks run.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Request code 1001 switches the page back from share mode to the normal layout.
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }

    /**
     * @param id 打卡id
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, IClockInDetailActivity.class);
        // Opens the page with only an event id, so the day shown is picked from the event status.
        intent.putExtra("clock_in_id", id);
        context.startActivity(intent);
    }

    /**
     * Also passes a work id, whose detail opens on top, and a yyyy-MM-dd date that selects the
     * task to show.
     */
    public static void start(Context context, String id, String workId, String clockInDate) {
        Intent intent = new Intent(context, IClockInDetailActivity.class);
        intent.putExtra("clock_in_id", id);
        intent.putExtra("work_id", workId);
        intent.putExtra("clock_in_date", clockInDate);
        context.startActivity(intent);
    }
}

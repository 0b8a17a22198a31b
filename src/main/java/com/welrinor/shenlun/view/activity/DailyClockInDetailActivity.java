/*
 * Shows one daily clock-in event: a strip of week days, the selected day's task text and cover
 * image, an attendance chart, an absence warning and the list of submitted works. The data arrives
 * as a chain of calls. init reads the intent extras and asks DailyClockInVm for the event info.
 * The clockInInfo observer stores it and requests the task list. The task-list observer picks
 * currentClockInTask and calls loadUi, which requests that task's works and rebuilds every
 * section. onResume repeats the task and works requests so returning screens see fresh data. Share
 * mode hides the normal layout, captures llContains as an image, compresses it with Luban and
 * passes it through App.shareFile to ShareActivity.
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
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.github.mikephil.charting.data.Entry;
import com.umeng.socialize.UMShareAPI;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.DailyEventWorkAdapter;
import com.welrinor.shenlun.adapter.WorkDayAdapter;
import com.welrinor.shenlun.base.App;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.model.bean.WeekYMDBean;
import com.welrinor.shenlun.databinding.ActivityDailyClockInDetailBinding;
import com.welrinor.shenlun.utils.ChartHelper;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.FileUtils;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.utils.ToastUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.widgets.UnfoldedWorkDaysDialog;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class DailyClockInDetailActivity extends BaseActivity<ActivityDailyClockInDetailBinding> {
    /**
     * Every screen update is driven by the LiveData fields of this view model, which initResponse
     * observes.
     */
    DailyClockInVm dailyClockInVm;

    /**
     * Tracks whether llChartView is shown. It starts false, matching a folded chart.
     */
    boolean isChartUnfolded = false;

    /**
     * Rebuilt by initDialog on each loadUi. It stays null until a task is first selected, so
     * btnUnfold does nothing before then.
     */
    UnfoldedWorkDaysDialog dialog;

    /**
     * The task whose day is displayed. It is null until the task-list observer chooses one. On
     * refresh it is replaced by the new list entry with the same date.
     */
    ClockInTask currentClockInTask;
    List<ClockInTask> clockInTaskList;
    /**
     * Event info from the view model. While it is null, reqTask and reqWorks return without
     * requesting anything.
     */
    ClockInInfo mClockInData;
    /**
     * Once the user closes the tips it is set to false, and initTips keeps them hidden for the
     * rest of this activity's life, even when loadUi reruns.
     */
    boolean showTips = true;

    /**
     * Event id from the "clock_in_id" extra, used for the first query.
     */
    private String mId;
    /**
     * Optional "clock_in_date" extra. When set, it chooses which day's task is shown first instead
     * of the status rule.
     */
    private String mClockInDate;

    @Override
    protected ActivityDailyClockInDetailBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityDailyClockInDetailBinding.inflate(layoutInflater);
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
        // Swaps the label and the chart panel visibility, then flips the flag so the next tap does
        // the reverse.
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
            // Passes the currently selected task's id so the new work is created for that day.
            intent.putExtra("dailyEventTaskId", currentClockInTask.id);
            startActivity(intent);
        });

        mId = getIntent().getStringExtra("clock_in_id");
        String mWorkId = getIntent().getStringExtra("work_id");
        mClockInDate = getIntent().getStringExtra("clock_in_date");

        // Only the event info is requested here. The task and work requests follow from the
        // observers in initResponse.
        queryClockIn();

        // When a work id was passed, its detail screen opens on top at once while this screen
        // keeps loading underneath.
        if (!TextUtils.isEmpty(mWorkId)) {
            DailyEventWorkDetailActivity.start(this, mWorkId);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This also runs right after init, when mClockInData is still null, so both requests
        // return early. On later resumes, such as after creating a work, they refresh the task and
        // the list.
        reqTask();
        reqWorks();
    }

    private void queryClockIn() {
        dailyClockInVm.reqDailyEventsById(mId);
    }

    /**
     * Redraws every section from currentClockInTask and mClockInData. It runs for each day
     * selection and for each task-list refresh.
     */
    private void loadUi() {
        // Asks for the selected task's works. The clockInWorkList observer then replaces the
        // rvEvents adapter.
        reqWorks();
        RichText.fromHtml(currentClockInTask.content).into(mBinding.tvContent);

        mBinding.tvContent.setOnClickListener(v -> {
            // Opens the linked question only when the task has a non-empty question id. The same
            // check guards the image click below.
            if ((currentClockInTask.getQuestionId() != null) &&
                    !(currentClockInTask.getQuestionId().equals(""))) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
        // The image is shown whenever any media exists. Each "imageCover" entry loads into the
        // same view, so the last such entry is what remains.
        mBinding.ivPic.setVisibility(currentClockInTask.media.size() != 0 ? View.VISIBLE : View.GONE);
        for (QsMediaBean qsMediaBean : currentClockInTask.media) {
            if ("imageCover".equals(qsMediaBean.getType())) {
                GlideUtils.loadImage(this, qsMediaBean.getPublicURL(), mBinding.ivPic);
            }
        }
        mBinding.ivPic.setOnClickListener(v -> {
            if ((currentClockInTask.getQuestionId() != null) &&
                    !(currentClockInTask.getQuestionId().equals(""))) {
                QsDetailActivity.start(this, currentClockInTask.getQuestionId());
            }
        });
        mBinding.tvCommentNum.setText(String.format("%d人", currentClockInTask.getWorkCount()));
        // On today's task with no work submitted, the create prompt replaces the list. On any
        // other day, or once submitted, the list is shown.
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
        // Follows the same rule as llPleaseCreate: the button appears only for today's task while
        // no work has been submitted.
        if (DateUtil.isToday(currentClockInTask.getDate()) && !currentClockInTask.isWorkSubmitted) {
            mBinding.btnCreateWorkView.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        }
    }

    private void reqWorks() {
        // Both the event and a selected task are needed, because the request takes both ids.
        if (mClockInData == null)
            return;
        if (currentClockInTask == null)
            return;
        dailyClockInVm.reqDailyEventWorks(mClockInData.id, currentClockInTask.id);
    }

    private void initTips() {
        // Tips stay hidden when closed, when there are no absences, or while at least two absences
        // remain. For example, with 5 allowed and 3 taken, 5-3=2 hides them, while 4 taken leaves
        // 1 and shows them.
        if (!showTips
                || mClockInData.myAbsenceCount <= 0
                || mClockInData.allowedAbsenceCount - mClockInData.myAbsenceCount >= 2) {
            mBinding.llTips.setVisibility(View.GONE);
        } else {
            // "notApplied" hides the tips. "applied" fills in the warning text. Any other status
            // leaves the visibility as it was.
            if (mClockInData.userStatus.equals("notApplied")) {
                mBinding.llTips.setVisibility(View.GONE);
            } else if (mClockInData.userStatus.equals("applied")) {
                mBinding.tvTipsText.setText(String.format("您已缺卡%d次，达到%d次将被取消打卡资格，请注意按时打卡",
                        mClockInData.myAbsenceCount, mClockInData.allowedAbsenceCount));
            }
        }
        // Set again on every call. Closing writes showTips so later initTips calls keep the tips
        // hidden.
        mBinding.btnCloseTips.setOnClickListener(v -> {
            showTips = false;
            mBinding.llTips.setVisibility(View.GONE);
        });
    }

    private void initDialog() {
        // The callback selects the task dated on the tapped day, but only if containsThisDay
        // accepts it. This is the same rule the week strip uses.
        dialog = new UnfoldedWorkDaysDialog(ActivityUtils.getTopActivity(), clockInTaskList, currentClockInTask, workDay -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(workDay.getFormattedYMD()) && containsThisDay(workDay.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
    }

    /**
     * 判断打卡任务中是否有这天，且这天不晚于今天
     */
    private boolean containsThisDay(String date) {
        // Scans the whole list. It is true only for a day that has a task and is not later than
        // today, so future days cannot be selected.
        boolean res = false;
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if ((clockInTaskList.get(i).getDate().equals(date)) && DateUtil.isDateBeforeOrEqualToday(date)) {
                res = true;
                break;
            }
        }
        return res;
    }

    /**
     * 判断这天的打卡任务是否已提交作品
     */
    private boolean isWorkSubmittedThisDay(String date) {
        // Returns the submitted flag of the first task with that date, or false when no task has
        // it.
        boolean res = false;
        for (int i = 0; i < clockInTaskList.size(); i++) {
            if ((clockInTaskList.get(i).getDate().equals(date))) {
                res = clockInTaskList.get(i).isWorkSubmitted();
                break;
            }
        }
        return res;
    }

    private void initWorkDayList() {
        // The unfold button takes an eighth of the screen width, for example 1080 / 8 = 135 px.
        mBinding.btnUnfold.getLayoutParams().width = ScreenUtils.getScreenWidth() / 8;
        // The week containing the selected task's date. Each day gets selectable, submitted and
        // selected flags for WorkDayAdapter.
        List<WeekYMDBean> weekList = DateUtil.getCurrentWeekYMD(currentClockInTask.getDate());

        List<ClockInWorkDay> showList = new ArrayList<>();
        for (int i = 0; i < weekList.size(); i++) {
            WeekYMDBean item = weekList.get(i);
            showList.add(new ClockInWorkDay
                    (
                            item.getYear(),
                            item.getMonth(),
                            item.getDay(),
                            item.getFormattedYMD(),
                            item.getWeek(),
                            item.getWeekString(),
                            containsThisDay(item.getFormattedYMD()),
                            isWorkSubmittedThisDay(item.getFormattedYMD()),
                            item.getFormattedYMD().equals(currentClockInTask.getDate())
                    ));
        }
        WorkDayAdapter workDayAdapter = new WorkDayAdapter(this, showList);
        // Tapping a day reloads the screen only when a task on that date exists and is not in the
        // future.
        workDayAdapter.setOnItemClickListener((data, pos) -> {
            for (int i = 0; i < clockInTaskList.size(); i++) {
                if (clockInTaskList.get(i).getDate().equals(data.getFormattedYMD()) && containsThisDay(data.getFormattedYMD())) {
                    currentClockInTask = clockInTaskList.get(i);
                    loadUi();
                    break;
                }
            }
        });
        mBinding.rvWorkDayList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.rvWorkDayList.setAdapter(workDayAdapter);
    }


    private void initChart() {
        // Three series share index i, with x labels formatted "M-d". The loop is sized by
        // presentCount, so the other lists must be at least as long.
        mBinding.tvSeatCount.setText(String.format("(总报名%d人)", mClockInData.seatCount));
        ChartHelper helper = ChartHelper.getsInstance();
        helper.init(mBinding.chart);
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Entry> yVals1 = new ArrayList<>();
        ArrayList<Entry> yVals2 = new ArrayList<>();
        ArrayList<Entry> yVals3 = new ArrayList<>();

        ClockInTask.WorkChartDataBean workChartData = currentClockInTask.workChartData;
        for (int i = 0; i < workChartData.presentCount.size(); i++) {
            xVals.add(DateUtil.getDateStringFormatDateString(workChartData.getDate().get(i), "M-d"));
            yVals1.add(new Entry(i, workChartData.presentCount.get(i)));
            yVals2.add(new Entry(i, workChartData.fullAttendanceCount.get(i)));
            yVals3.add(new Entry(i, workChartData.workCount.get(i)));
        }
        helper.setData(xVals, yVals1, yVals2, yVals3);
    }

    protected void reqTask() {
        if (mClockInData == null)
            return;
        // The loading dialog shown here is dismissed by the clockInTaskList observer.
        showLoading();
        dailyClockInVm.reqDailyEventsTask(mClockInData.id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initResponse() {
        dailyClockInVm.clockInInfo.observe(this, mClockInInfo -> {
            dismissLoading();
            // Storing the info first lets reqTask pass its null check. The title is set here
            // because it comes only from this response.
            mClockInData = mClockInInfo;
            mBinding.titleBar.setTitle(mClockInData.title);
            mBinding.titleBar.setBackImage(R.drawable.svg_back_white).showViewLine(false).setTitleTextColor(R.color.white);
            reqTask();
        });

        // Choosing the task to show works in order of priority: keep the current date, else use
        // the intent date, else decide by event status.
        dailyClockInVm.clockInTaskList.observe(this, clockInTasks -> {
            dismissLoading();
            clockInTaskList = clockInTasks;
            if (currentClockInTask != null) {
                for (int i = 0; i < clockInTaskList.size(); i++) {
                    // Matching by date keeps the same day shown after a refresh. If that date is
                    // gone, nothing is reloaded.
                    if (clockInTaskList.get(i).getDate().equals(currentClockInTask.getDate())) {
                        currentClockInTask = clockInTaskList.get(i);
                        loadUi();
                        break;
                    }
                }
            } else {
                if (!TextUtils.isEmpty(mClockInDate)) {
                    for (ClockInTask clockInTask : clockInTaskList) {
                        // There is no break, so when several tasks share the date, loadUi runs for
                        // each and the last one stays.
                        if (clockInTask.getDate().equals(mClockInDate)) {
                            currentClockInTask = clockInTask;
                            loadUi();
                        }
                    }
                } else {
                    // 已结束的：展示第一条任务；进行中的：展示当天的任务
                    if (mClockInData.status.equals("ended")) {
                        // An ended event shows the first task, which needs a non-empty list.
                        currentClockInTask = clockInTaskList.get(0);
                        loadUi();
                    } else if (mClockInData.status.equals("opened")) {
                        for (int i = 0; i < clockInTaskList.size(); i++) {
                            ClockInTask clockInTask = clockInTaskList.get(i);
                            // An opened event shows today's task. If no task is dated today,
                            // nothing loads.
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


        dailyClockInVm.clockInWorkList.observe(this, clockInWork -> {
            Log.d("ClockInDetailActivity", clockInWork.toString());
            // A new adapter is built for each response and set on rvEvents.
            DailyEventWorkAdapter eventWorkAdapter = new DailyEventWorkAdapter(this, clockInWork);
            eventWorkAdapter.setOnItemClickListener((work, pos) -> DailyEventWorkDetailActivity.start(this, work.getId()));
            eventWorkAdapter.setOnExpandTextClickListener((pos, bean) -> {

                Intent intent = new Intent(this, ArticleEventWorkDetailActivity.class);
                intent.putExtra("id", bean.getId());
                startActivity(intent);
            });

            eventWorkAdapter.setOnThumbClickListener((pos, bean) -> {
                // Sends the like state as currently held. The thumb result observer then reloads
                // the works to show the server's state.
                dailyClockInVm.dailyEventWorkThumb(bean.getId(), bean.isLike());
            });
            eventWorkAdapter.setOnDeleteClickListener((pos, bean) -> {
                dailyClockInVm.deleteDailyEventWork(bean.getId());
            });

            mBinding.rvEvents.setLayoutManager(new LinearLayoutManager(this));
            // The guard keeps dividers from stacking up, because this block runs on every
            // response.
            if (mBinding.rvEvents.getItemDecorationCount() == 0) {
                mBinding.rvEvents.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            mBinding.rvEvents.setAdapter(eventWorkAdapter);
        });

        dailyClockInVm.dailyEventWorkThumbResult.observe(this, result -> {
            if (result.isSuccess()) {
                reqWorks();
            }
        });

        dailyClockInVm.deleteWorkResult.observe(this, result -> {
            if (result.isSuccess()) {
                // A deletion also refreshes the task list, since counts and the submitted flag may
                // change. That refresh redraws the screen through loadUi.
                reqTask();
                reqWorks();
            }
        });
    }

    /**
     * @param isShareState true:为分享状态，需要互换布局
     */
    public void dealLayoutByShare(boolean isShareState) {
        // Each view shown in one mode is hidden in the other.
        mBinding.titleBar.setVisibility(isShareState ? View.GONE : View.VISIBLE);
        mBinding.llCalendar.setVisibility(isShareState ? View.GONE : View.VISIBLE);
        mBinding.llTips.setVisibility(isShareState ? View.GONE : View.VISIBLE);
        mBinding.llWorkListTitle.setVisibility(isShareState ? View.GONE : View.VISIBLE);
        mBinding.rvEvents.setVisibility(isShareState ? View.GONE : View.VISIBLE);
        mBinding.llShareBottom.setVisibility(isShareState ? View.VISIBLE : View.GONE);
        mBinding.includeShareBottom.llQrCode.setVisibility(isShareState ? View.VISIBLE : View.GONE);
        mBinding.llShareTop.setVisibility(isShareState ? View.VISIBLE : View.GONE);
        if (isShareState)
            mBinding.btnCreateWorkView.setVisibility(View.GONE);
        else
            mBinding.btnCreateWorkView.setVisibility(createWorkBtnVisibility);
    }

    /**
     * Saved by dealShareEvent before share mode hides the button.
     */
    int createWorkBtnVisibility = View.GONE;

    /**
     * Makes sure the capture and compression run only once per share request.
     */
    boolean screening = false;

    private void dealShareEvent() {
        // The current visibility must be saved before dealLayoutByShare(true) hides the button.
        createWorkBtnVisibility = mBinding.btnCreateWorkView.getVisibility();
        screening = false;
        dealLayoutByShare(true);
        // Waiting for the next layout pass makes the capture reflect the share layout, not the one
        // before the switch.
        mBinding.llContains.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so later layout passes do not trigger a
                // second capture.
                mBinding.llContains.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (screening) return;
                screening = true;
                File originFile = FileUtils.getFileByView(mBinding.llContains);
                // 设置压缩后文件存储位置
                String targetDir = getExternalCacheDir().getAbsolutePath() + "/luban_images";
                File targetDirFile = new File(targetDir);
                if (!targetDirFile.exists()) {
                    targetDirFile.mkdirs();
                }
                Luban.Builder builder = Luban.with(getBaseContext());
                builder.load(originFile);
                // A threshold of 1 sends almost every capture through compression. The filter
                // skips empty paths and GIF files.
                builder.ignoreBy(1)
                        .setTargetDir(targetDir)
                        .filter(path -> !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif")))
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File compressFile) {
                                dismissLoading();
                                // The compressed file is handed over through the App.shareFile
                                // field, which ShareActivity reads after it starts.
                                App.shareFile = compressFile;
                                ShareActivity.start(DailyClockInDetailActivity.this);
                            }

                            @Override
                            public void onError(Throwable e) {
                                dismissLoading();
                                // If compression fails, the uncompressed capture is shared
                                // instead, so sharing still goes ahead.
                                App.shareFile = originFile;
                                ShareActivity.start(DailyClockInDetailActivity.this);
                            }
                        }).launch();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so its share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // A returning request code of 1001 switches the screen back from share mode.
        if (requestCode == 1001) {
            dealLayoutByShare(false);
        }
    }

    /**
     * Without a date or work id, the shown day is chosen from the event status.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, DailyClockInDetailActivity.class);
        intent.putExtra("clock_in_id", id);
        context.startActivity(intent);
    }

    /**
     * Passes the optional work id, opened on top at once, and a date that picks the first task
     * shown.
     */
    public static void start(Context context, String id, String workId, String clockInDate) {
        Intent intent = new Intent(context, DailyClockInDetailActivity.class);
        intent.putExtra("clock_in_id", id);
        intent.putExtra("work_id", workId);
        intent.putExtra("clock_in_date", clockInDate);
        context.startActivity(intent);
    }
}

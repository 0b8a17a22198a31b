/*
 * Shows a daily check-in detail screen for the ClockInInfo passed as the "item" extra, which
 * start() supplies. init sets the title, then reqTask asks DailyClockInVm for the tasks of that
 * check-in by id. When the task list arrives, the last task is rendered: its content text, whether
 * the picture view shows, and a line chart built through ChartHelper. Both observers dismiss the
 * loading indicator that reqTask shows.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.Entry;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.databinding.ActivityDailyClockInDetailBinding;
import com.welrinor.shenlun.util.ChartHelper;
import com.welrinor.shenlun.util.StatusBarUtils;
import com.welrinor.shenlun.vm.DailyClockInVm;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 每日打卡
 */
public class ClockInDetailActivity1 extends BaseActivity<ActivityDailyClockInDetailBinding> {

    ClockInInfo clockInInfo;
    DailyClockInVm dailyClockInVm;
    List<ClockInTask> clockInTaskList;

    @Override
    protected ActivityDailyClockInDetailBinding initBinding(LayoutInflater layoutInflater)  {
        return ActivityDailyClockInDetailBinding.inflate(layoutInflater);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBarTheme(this, false);
        // The status bar takes blue_3d7ef6, to sit with the white back arrow and white title text
        // set in init.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.blue_3d7ef6));
    }

    @Override
    protected void init()  {
        // The "item" extra must be present, since its title and id are read right away.
        clockInInfo = (ClockInInfo) getIntent().getSerializableExtra("item");
        mBinding.titleBar.setTitle(clockInInfo.title);
        mBinding.titleBar.setBackImage(R.drawable.svg_back_white).showViewLine(false).setTitleTextColor(R.color.white);
        dailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        reqTask();
    }


    /**
     * 渲染ui
     */
    private void loadUi(ClockInTask clockInTask) {
        mBinding.tvContent.setText(clockInTask.content);
        // The picture view is hidden when the task has no media; media itself must be non-null for
        // size() to work.
        mBinding.ivPic.setVisibility(clockInTask.media.size()==0? View.GONE:View.VISIBLE);
        initChart(clockInTask);
    }

    private void initChart(ClockInTask clockInTask) {
        // The shared helper is bound to this screen's chart before setData, which takes the task's
        // workChartData.date together with three entry lists of seven points at x = 0 to 6.
        ChartHelper chartHelper = ChartHelper.getsInstance();
        chartHelper.init(mBinding.chart);
        ArrayList<Entry> yVals1 = new ArrayList<>();//折线一数据
        ArrayList<Entry> yVals2 = new ArrayList<>();//折线二数据
        ArrayList<Entry> yVals3 = new ArrayList<>();//折线三数据
        List<String> list = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            yVals1.add(new Entry(i, new Random().nextInt(100)));
            yVals2.add(new Entry(i, new Random().nextInt(100)));
            yVals3.add(new Entry(i, new Random().nextInt(100)));
        }
        list.add("2022-01-15");
        list.add("2022-01-16");
        list.add("2022-01-17");
        list.add("2022-01-18");
        list.add("2022-01-19");
        list.add("2022-01-20");
        list.add("2022-01-21");
        chartHelper.setData(clockInTask.workChartData.date,yVals1, yVals2, yVals3);
    }

    /**
     * Shows loading before the request; either response observer below dismisses it.
     */
    protected void reqTask() {
        showLoading();
        dailyClockInVm.reqDailyEventsTask(clockInInfo.id);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void initResponse() {
        // This response only ends the loading state; nothing from it is rendered here.
        dailyClockInVm.clockInInfo.observe(this,info->{
            dismissLoading();
        });

        dailyClockInVm.clockInTaskList.observe(this,list->{
            dismissLoading();
            clockInTaskList = list;
            if (list == null || list.isEmpty()) {
                return;
            }
            // Renders the last task of the list, so with three tasks the one at index 2 is shown.
            ClockInTask clockInTask = list.get(list.size() - 1);
            loadUi(clockInTask);
        });
    }

    /**
     * Entry point that puts the ClockInInfo under "item", the key init reads.
     */
    public static void start(Context context, ClockInInfo clockInInfo) {
        Intent intent = new Intent(context, ClockInDetailActivity1.class);
        intent.putExtra("item",clockInInfo);
        context.startActivity(intent);
    }
}

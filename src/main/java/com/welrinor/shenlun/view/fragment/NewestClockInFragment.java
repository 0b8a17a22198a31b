/*
 * Lists the newest clock-in events in a paged, refreshable list and routes a tapped event to a
 * detail screen. The first page is requested only when the shared CommVm reports "1" under
 * "clock_in_fragment". Later pages come from the SmartRefreshRecycleView, which calls back with a
 * page number and size. Each request shows a loader and goes through
 * DailyClockInVm.queryNewestCiList; the clockInListData observer hides the loader and either
 * passes the data to the list or shows the error. Taps require a logged-in user, and the screen
 * opened depends on category, status, the user's status and absence counts.
 */
package com.welrinor.shenlun.view.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.adapter.NewestClockInAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.ClockInInfo;
import com.welrinor.shenlun.databinding.FragmentNewestClockInBinding;
import com.welrinor.shenlun.view.activity.ArticleClockInDetailActivity;
import com.welrinor.shenlun.view.activity.ArticleClockInDetailNoActivity;
import com.welrinor.shenlun.ui.activity.DailyClockInDetailActivity;
import com.welrinor.shenlun.ui.activity.DailyClockInDetailNoActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.ui.activity.XcClockInDetailActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.widgets.SmartRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.ArrayList;

/**
 * 最新打卡
 */
public class NewestClockInFragment extends BaseFragment<FragmentNewestClockInBinding> {
    private DailyClockInVm mDailyClockInVm;
    /**
     * Obtained from mContext rather than from this fragment, so it is shared with other users of
     * that owner and carries the parent's lazy-load signals.
     */
    private CommVm mCommVm;
    /**
     * Used both as the list's page size and for the first-page request, so both agree on 30 items
     * per page.
     */
    private final int PAGE_SIZE = 30;

    @Override
    protected FragmentNewestClockInBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewestClockInBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mDailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        NewestClockInAdapter newestClockInAdapter = new NewestClockInAdapter(mContext, new ArrayList<>());
        newestClockInAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<ClockInInfo>() {
            @Override
            public void onItemClick(ClockInInfo clockInInfo, int position) {
                // Logged-out users are sent to login, and no detail screen opens.
                if (!LoginManager.INSTANCE.isLogin()) {
                    LoginActivity.start(getActivity());
                    return;
                }
                String type = clockInInfo.getType();
                String category = clockInInfo.getCategory();
                // With no category, only items that also have no type are handled; an item with a
                // type but no category does nothing on tap.
                if (TextUtils.isEmpty(category)) {
                    if (TextUtils.isEmpty(type)) {
                        // Statuses other than ready, opened and ended fall through without any
                        // action.
                        switch (clockInInfo.status) {
                            case "ready":
                                //打卡未开始
                                ArticleClockInDetailNoActivity.start(mContext, clockInInfo.getId());
                                break;
                            case "opened":
                            case "ended":
                                //打卡已开始或已结束
                                if (clockInInfo.userStatus.equals("rejected")) {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您已被禁止参与");
                                } else {
                                    ArticleClockInDetailActivity.start(mContext, clockInInfo.getId());
                                }
                                break;
                        }
                    }
                } else {
                    // Administrative and essay categories follow the same rules and differ only in
                    // the detail screen opened when viewing is allowed; any other category does
                    // nothing.
                    if ("administrative".equals(category)) {
                        //行政申论
                        switch (clockInInfo.status) {
                            // Before the clock-in opens (ready, ordering or applying), the
                            // not-started detail screen opens whatever the user's status.
                            case "ready":
                            case "ordering":
                            case "applying":
                                DailyClockInDetailNoActivity.start(mContext, clockInInfo.getId());
                                break;
                            case "opened":
                                //打卡中 缺卡超过allowedAbsenceCount次不允许查看
                                if (clockInInfo.userStatus.equals("notApplied")) {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您未报名该打卡，无法查看");
                                } else if (clockInInfo.userStatus.equals("rejected") || clockInInfo.allowedAbsenceCount <= clockInInfo.myAbsenceCount) {
                                    // Reached when the user was rejected or absences have reached
                                    // the allowance: with 3 allowed and 3 missed, 3 <= 3 shows
                                    // this toast, while 2 missed would open the detail screen.
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("缺卡超过" + clockInInfo.allowedAbsenceCount + "次，无法查看");
                                } else {
                                    XcClockInDetailActivity.start(mContext, clockInInfo.getId());
                                }
                                break;
                            // Any status not listed above, including ended, is handled as
                            // finished.
                            default:
                                //打卡已结束 已报名且缺卡次数没超限制时可查看
                                if (clockInInfo.userStatus.equals("applied") && clockInInfo.allowedAbsenceCount > clockInInfo.myAbsenceCount) {
                                    // Viewing after the end needs applied status and strictly
                                    // fewer absences than allowed, for example 2 missed out of 3
                                    // allowed.
                                    XcClockInDetailActivity.start(mContext, clockInInfo.getId());
                                } else {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡已结束");
                                }
                                break;
                        }
                    } else if ("essay".equals(category)) {
                        //标准申论
                        switch (clockInInfo.status) {
                            case "ready":
                            case "ordering":
                            case "applying":
                                DailyClockInDetailNoActivity.start(mContext, clockInInfo.getId());
                                break;
                            case "opened":
                                //打卡中 缺卡超过allowedAbsenceCount次不允许查看
                                if (clockInInfo.userStatus.equals("notApplied")) {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您未报名该打卡，无法查看");
                                } else if (clockInInfo.userStatus.equals("rejected") || clockInInfo.allowedAbsenceCount <= clockInInfo.myAbsenceCount) {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("缺卡超过" + clockInInfo.allowedAbsenceCount + "次，无法查看");
                                } else {
                                    DailyClockInDetailActivity.start(mContext, clockInInfo.getId());
                                }
                                break;
                            default:
                                //打卡已结束 已报名且缺卡次数没超限制时可查看
                                if (clockInInfo.userStatus.equals("applied") && clockInInfo.allowedAbsenceCount > clockInInfo.myAbsenceCount) {
                                    DailyClockInDetailActivity.start(mContext, clockInInfo.getId());
                                } else {
                                    ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡已结束");
                                }
                                break;
                        }
                    }
                }
            }
        });
        // The list's own paged requests arrive through onRequestData with this same page size of
        // 30.
        mBinding.srRcv.setPageSize(PAGE_SIZE);
        mBinding.srRcv.initAdapter(newestClockInAdapter, new SmartRefreshRecycleView.OnOperateListener() {
            @Override
            public void onRequestData(int pageNum, int pageSize) {
                queryData(pageNum, pageSize);
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        // Waits for the parent's lazy-load map; a missing key or any value other than "1" triggers
        // no request.
        mCommVm.getParentLazyLoadLvOneData().observe(this, stringStringMap -> {
            String fragmentTag = stringStringMap.get("clock_in_fragment");
            if ("1".equals(fragmentTag)) {
                queryData(1, PAGE_SIZE);
            }
        });
    }

    @Override
    protected void initResponse() {
        // Successful data is handed to the list; a failure shows the server's message.
        mDailyClockInVm.clockInListData.observe(this, dataResponse -> {
            dismissLoading();
            if (dataResponse.isSuccess()) {
                mBinding.srRcv.notifyDataSetChanged(dataResponse.getData());
            } else {
                showToast(dataResponse.getMessage());
            }
        });
    }

    private void queryData(int pageNum, int pageSize) {
        // Every request, whether first page or later, shows the loader that the clockInListData
        // observer dismisses.
        showLoading();
        mDailyClockInVm.queryNewestCiList(pageNum, pageSize);
    }
}

/*
 * Shows a paged list of check-in projects and routes each tap by login state, project status and
 * the user's absence count. init wires the adapter to the paging RecyclerView and requests page 1.
 * Each later page request goes through queryData to the fragment-scoped view model. The observer
 * in initResponse hands each successful page back to the widget or shows the error message.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.adapter.XcClockInAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentXcClockInBinding;
import com.welrinor.shenlun.ui.activity.DailyClockInDetailNoActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.ui.activity.XcClockInDetailActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.ArrayList;

public class XcClockInFragment extends BaseFragment<FragmentXcClockInBinding> {
    private CommVm mCommVm;
    private DailyClockInVm mDailyClockInVm;
    /**
     * Taken from the "IS_MY_CLOCKINS_TYPE" argument and passed with every page request; it stays
     * false when no arguments are set.
     */
    private boolean mIsMyClockIns = false;//是否是查询我的打卡项目

    /**
     * Used both as the widget's page size and as the request size, so every page the widget asks
     * for is fetched at the same size.
     */
    private final int PAGE_SIZE = 30;

    @Override
    protected FragmentXcClockInBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentXcClockInBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // CommVm is taken from mContext's scope, so it is shared with that owner, while
        // DailyClockInVm belongs to this fragment alone.
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mDailyClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);

        if (getArguments() != null)
            mIsMyClockIns = getArguments().getBoolean("IS_MY_CLOCKINS_TYPE");


        XcClockInAdapter adapter = new XcClockInAdapter(mContext, new ArrayList<>());
        adapter.setOnItemClickListener((bean, position) -> {
            // Any tap by a logged-out user opens the login screen instead, whatever the project's
            // status.
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            switch (bean.status) {
                case "ordering":
                case "applying":
                case "ready"://报名
                    DailyClockInDetailNoActivity.start(mContext, bean.getId());
                    break;

                case "opened"://进行中
                    // For a running project, not having applied blocks viewing. Being rejected, or
                    // reaching the absence limit, also blocks it: with allowedAbsenceCount 3 and
                    // myAbsenceCount 3, the toast appears because 3 <= 3.
                    if (bean.userStatus.equals("notApplied")) {//未报名
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您未报名该打卡，无法查看");
                    } else if (bean.userStatus.equals("rejected") || bean.allowedAbsenceCount <= bean.myAbsenceCount) {//被拒绝  或者  超过限定数
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("缺卡超过" + bean.allowedAbsenceCount + "次，无法查看");
                    } else {
                        XcClockInDetailActivity.start(mContext, bean.getId());
                    }
                    break;
                default://已报名-审核通过-打卡结束
                    // Any other status opens the detail screen only for an applied user still
                    // under the absence limit; everyone else gets the ended toast.
                    if (bean.userStatus.equals("applied") && bean.allowedAbsenceCount > bean.myAbsenceCount) {
                        XcClockInDetailActivity.start(mContext, bean.getId());
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡已结束");
                    }
                    break;
            }
        });
        mBinding.srRcv.setPageSize(PAGE_SIZE);//仅初始化一次
        // The widget supplies the page number for refresh and load-more; queryData always requests
        // PAGE_SIZE items.
        mBinding.srRcv.initAdapter(adapter, (page, pageSize) -> queryData(page));

        queryData(1);
    }

    @Override
    protected void initResponse() {
        // Every response ends the loading indicator shown by queryData, whether it succeeded or
        // failed.
        mDailyClockInVm.clockInListData.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                mBinding.srRcv.notifyDataSetChanged(response.getData());
            } else {
                showToast(response.getMessage());
            }
        });
    }

    @Override
    protected void onLazyLoad() {

    }

    private void queryData(int page) {
        showLoading();
        mDailyClockInVm.queryXcCiList(mIsMyClockIns, page, PAGE_SIZE);
    }
}

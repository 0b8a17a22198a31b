/*
 * Shows a paged list of interview check-in events and routes a tap to a detail screen or a toast.
 * A boolean fragment argument selects which list is loaded. The list widget srRcv asks for pages
 * through queryData, which shows the loading indicator and asks DailyClockInVm for one page of
 * PAGE_SIZE. The result arrives through the clockInListData observer, which hides loading and
 * hands the data back to srRcv or shows the error message. The first page is requested in
 * onLazyLoad.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.adapter.IClockInAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.databinding.FragmentIClockInBinding;
import com.welrinor.shenlun.ui.activity.DailyClockInDetailNoActivity;
import com.welrinor.shenlun.view.activity.IClockInDetailActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.vm.DailyClockInVm;
import com.welrinor.shenlun.manager.LoginManager;

import java.util.ArrayList;

public class IClockInFragment extends BaseFragment<FragmentIClockInBinding> {

    /**
     * The same 30 is set on srRcv and sent with every request, so the widget and the view model
     * agree on page length.
     */
    private final int PAGE_SIZE = 30;
    private IClockInAdapter mClockInAdapter;
    private DailyClockInVm mClockInVm;
    /**
     * Taken from the "IS_MY_CLOCKINS_TYPE" argument; it stays false when there are no arguments
     * and is passed unchanged to every page request.
     */
    boolean mIsMyClockIn = false;

    @Override
    protected FragmentIClockInBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentIClockInBinding.inflate(inflater,container,false);
    }

    @Override
    protected void init() {
        mClockInVm = new ViewModelProvider(this).get(DailyClockInVm.class);
        if (getArguments() != null) {
            mIsMyClockIn = getArguments().getBoolean("IS_MY_CLOCKINS_TYPE");
        }
        mClockInAdapter = new IClockInAdapter(mContext,new ArrayList<>());
        mClockInAdapter.setOnItemClickListener((clockInInfo, position) -> {
            // Users who are not logged in are sent to login before any status check.
            if (!LoginManager.INSTANCE.isLogin()) {
                LoginActivity.start(getActivity());
                return;
            }
            // The statuses applying, ordering and ready always open the no-detail screen, whatever
            // the user's own status.
            switch (clockInInfo.getStatus()) {
                case "applying":
                case "ordering":
                case "ready":
                    DailyClockInDetailNoActivity.start(mContext,clockInInfo.getId());
                    break;
                case "opened":
                    // For an opened check-in the detail opens only if the user is neither
                    // notApplied nor rejected and has fewer absences than allowed. For example,
                    // with 3 allowed, 2 absences opens it, while 3 absences shows the "more than
                    // 3" toast.
                    if (clockInInfo.userStatus.equals("notApplied")) {
                        //你未报名该打卡,无法查看
                        ToastUtils.make().setGravity(Gravity.CENTER,0,0).show("您未报名该打卡，无法查看");
                    } else if (!clockInInfo.userStatus.equals("rejected") && clockInInfo.allowedAbsenceCount > clockInInfo.myAbsenceCount) {
                        IClockInDetailActivity.start(mContext,clockInInfo.getId());
                    } else {
                        //缺卡超过{{x}}次，无法查看
                        ToastUtils.make().setGravity(Gravity.CENTER,0,0).show("缺卡超过"+clockInInfo.allowedAbsenceCount+"次，无法查看");
                    }
                    break;
                default:
                    // Any other status opens the detail only if the user applied and is still
                    // under the absence limit; otherwise the user is told the check-in has ended.
                    if (clockInInfo.userStatus.equals("applied") && clockInInfo.allowedAbsenceCount > clockInInfo.myAbsenceCount) {
                        IClockInDetailActivity.start(mContext,clockInInfo.getId());
                    } else {
                        //打卡已结束
                        ToastUtils.make().setGravity(Gravity.CENTER,0,0).show("打卡已结束");
                    }
                    break;
            }

        });
        // The callback's pageSize argument is ignored; queryData always sends PAGE_SIZE.
        mBinding.srRcv.initAdapter(mClockInAdapter, (page, pageSize) -> queryData(page));
        mBinding.srRcv.setPageSize(PAGE_SIZE);
    }

    @Override
    protected void onLazyLoad() {
        queryData(1);
    }

    @Override
    protected void initResponse() {
        // Every page request ends here, successful or not, so loading is dismissed in both
        // branches.
        mClockInVm.clockInListData.observe(this,clockInInfoDataResponse -> {
            dismissLoading();
            if (clockInInfoDataResponse.isSuccess()) {
                mBinding.srRcv.notifyDataSetChanged(clockInInfoDataResponse.getData());
            } else {
                showToast(clockInInfoDataResponse.getMessage());
            }
        });
    }

    private void queryData(int page) {
        showLoading();
        mClockInVm.queryInterviewClList(mIsMyClockIn,page,PAGE_SIZE);
    }
}

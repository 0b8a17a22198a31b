/*
 * Lists offline interview courses through CourseVm and SmartRefreshRecycleView, showing either all
 * courses or only the user's own depending on the "is_mine" argument. init creates the ViewModel
 * and adapter and makes the first query. initResponse observes courseList and notice, and both
 * observers end the loading indicator that queryData and reqNotice start. An item click opens
 * IOfflineCourseDetailActivity with the course id, and the adapter's reminder action comes back
 * through reqNotice.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.adapter.OfflineCourseAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.FragmentOfflineCourseBinding;
import com.welrinor.shenlun.view.interview.activity.IOfflineCourseDetailActivity;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.SmartRefreshRecycleView;

import java.util.ArrayList;

public class OffCourseFragment extends BaseFragment<FragmentOfflineCourseBinding> {
    private CourseVm mCourseVm;

    private boolean mIsMine;//我的课程
    private OfflineCourseAdapter mOffCourseAdapter = null;
    @Override
    protected FragmentOfflineCourseBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOfflineCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initResponse() {
        // Uses mCourseVm, which is assigned in init, so init must have run first. On success the
        // list goes to the refresh view; on failure the response message is toasted and the list
        // stays as it was.
        mCourseVm.courseList.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                mBinding.srrView.notifyDataSetChanged(response.getData());
            } else {
                showToast(response.getMessage());
            }
        });
        // Fires after reqNotice. It shows a fixed success toast and redraws the adapter without
        // looking at the bean it receives.
        mCourseVm.notice.observe(this, courseBean -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            mOffCourseAdapter.notifyDataSetChanged();
        });
    }


    @Override
    protected void init() {
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        // Falls back to false when the fragment has no arguments or the key is absent.
        mIsMine = getArguments() != null && getArguments().getBoolean("is_mine", false);

        mOffCourseAdapter = new OfflineCourseAdapter(mContext, new ArrayList<>());
        mOffCourseAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<CourseBean>() {
            @Override
            public void onItemClick(CourseBean courseBean, int position) {
                IOfflineCourseDetailActivity.start(mContext, courseBean.getId());
            }
        });
        mOffCourseAdapter.setListener(new OfflineCourseAdapter.OnOperateListener() {
            @Override
            public void reqNotice(CourseBean kch) {
                OffCourseFragment.this.reqNotice(kch);
            }
        });

        // The page and page size passed by the widget are ignored, so any refresh or load-more
        // reruns queryData, which always asks for page 1.
        mBinding.srrView.initAdapter(mOffCourseAdapter, new SmartRefreshRecycleView.OnOperateListener() {
            @Override
            public void onRequestData(int page, int pageSize) {
                queryData();
            }
        });

        queryData();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }



    /**
     * 查询面试线下课程
     */
    private void queryData() {
        showLoading();
        // Asks for the "interview_offline" type with page 1 and page size 1000, so the whole list
        // is expected in a single response.
        mCourseVm.queryInterviewCourseList("interview_offline",mIsMine, 1, 1000);
    }



    /**
     * 设置课程提醒
     */
    void reqNotice(CourseBean kch) {
        // Shows loading here; the notice observer dismisses it.
        showLoading();
        mCourseVm.reqNotice(kch);
    }

}

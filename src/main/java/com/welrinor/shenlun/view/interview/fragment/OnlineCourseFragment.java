/*
 * Lists online interview courses, showing all of them or only the user's own depending on the
 * "is_mine" argument. It asks CourseVm for the "interview_online" type and passes the results to
 * SmartRefreshRecycleView. init sets up the ViewModels and adapter and makes the first request,
 * and initResponse observes courseList and ends the loading indicator that queryData starts.
 * Clicking a course opens CourseDetailsActivity with its id.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.adapter.OnlineCourseAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.FragmentOnlineCourseBinding;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.SmartRefreshRecycleView;

import java.util.ArrayList;

public class OnlineCourseFragment extends BaseFragment<FragmentOnlineCourseBinding> {
    private boolean mIsMine;//我的课程
    private OnlineCourseAdapter mOnlineCourseAdapter;
    private CommVm mCommVm;
    private CourseVm mCourseVm;

    @Override
    protected FragmentOnlineCourseBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOnlineCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initResponse() {
        // A failed response only dismisses the loading indicator; no message is shown and the
        // current list stays.
        mCourseVm.courseList.observe(this, baseListDataRes -> {
            dismissLoading();
            if (baseListDataRes.isSuccess()) {
                mBinding.srrView.notifyDataSetChanged(baseListDataRes.getData());
            }
        });

    }

    @Override
    protected void init() {
        // CommVm is obtained with mContext as its owner, so the instance belongs to that owner
        // rather than to this fragment, unlike CourseVm on the next line.
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        // Falls back to false when there are no arguments or no "is_mine" key.
        mIsMine = getArguments() != null && getArguments().getBoolean("is_mine", false);
        mOnlineCourseAdapter = new OnlineCourseAdapter(mContext, new ArrayList<>());
        mOnlineCourseAdapter.setOnItemClickListener(new BaseRcAdapter.OnItemClickListener<CourseBean>() {
            @Override
            public void onItemClick(CourseBean bean, int position) {//课程详情
               CourseDetailsActivity.start(mContext,bean.getId());
            }
        });
        // The page arguments are ignored here too, and every refresh or load-more reloads page 1
        // with up to 1000 courses.
        mBinding.srrView.initAdapter(mOnlineCourseAdapter, new SmartRefreshRecycleView.OnOperateListener() {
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

    /**
     * 查询面试线上课程
     */
    private void queryData() {
        showLoading();
        // The page size of 1000 means the whole list is expected in one response.
        mCourseVm.queryInterviewCourseList("interview_online",mIsMine, 1, 1000);
    }


}

/*
 * Shows the newest writing courses: init builds the adapter, wires its notice and item-click
 * callbacks, hands it to the smart list view and starts the first query, and initResponse feeds
 * CourseVm's courseList results back into that view. Every query asks for page 1 with size 1000,
 * sorted by -publishTime, so the whole list arrives in one response.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.adapter.NewestCourseAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.FragmentNewestCourseBinding;
import com.welrinor.shenlun.view.activity.ComplexCourseDetailActivity;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.CourseVm;

import java.util.ArrayList;

/***
 * @desc: 最新课程
 */
public class NewestCourseFragment extends BaseFragment<FragmentNewestCourseBinding> {

    private CommVm mCommVm;
    private CourseVm mCourseVm;

    @Override
    protected FragmentNewestCourseBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentNewestCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        // CourseVm is scoped to this fragment, while CommVm comes from the provider built on
        // mContext.
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        NewestCourseAdapter mAdapter = new NewestCourseAdapter(mContext, new ArrayList<>());
        mAdapter.setListener(new NewestCourseAdapter.OnOperateListener() {
            @Override
            public void reqNotice(CourseBean bean) {
                mCourseVm.reqNotice(bean);
            }
        });
        // The four types advanced, professional, basic and administrative share
        // CourseDetailsActivity, special and synthesis each open their own screen, and any other
        // type opens nothing.
        mAdapter.setOnItemClickListener((bean, position) -> {
            // 进入详情
            switch (bean.getType()) {
                case "advanced":
                case "professional":
                case "basic":
                case "administrative":
                    CourseDetailsActivity.start(mContext, bean.getId());
                    break;
                case "special":
                    CourseProfessionalDetailActivity.start(mContext, bean.getId());
                    break;
                case "synthesis":
                    ComplexCourseDetailActivity.start(mContext, bean.getId());
                    break;
            }
        });
        // The paging callback ignores the pageIndex and pageSize it receives and reruns the same
        // full query.
        mBinding.smartView.initAdapter(mAdapter, (pageIndex, pageSize) -> queryData());
        queryData();
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseList.observe(this, resp -> {
            // Loading is dismissed on both outcomes; a failed response leaves the list as it was
            // and shows no message.
            dismissLoading();
            if (resp.isSuccess()) {
                mBinding.smartView.notifyDataSetChanged(resp.getData());
            }
        });
    }

    @Override
    protected void onLazyLoad() {
    }

    /**
     * 获取数据
     */
    private void queryData() {
        showLoading();
        mCourseVm.getNewestCourseList("writing","-publishTime", 1, 1000);
    }
}

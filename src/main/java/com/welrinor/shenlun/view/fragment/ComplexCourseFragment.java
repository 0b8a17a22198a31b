/*
 * Lists synthesis courses through ComplexCourseAdapter inside srRcv. Tapping a row opens
 * ComplexCourseDetailActivity for that course, while the adapter's OnOperateListener routes a
 * reminder request through reqNotice to CourseVm. Two observers close the loop: courseList
 * replaces the rows on success, and notice shows a confirmation toast and redraws the rows.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.adapter.ComplexCourseAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.FragmentComplexCourseFragmentBinding;
import com.welrinor.shenlun.view.activity.ComplexCourseDetailActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.CourseVm;

import java.util.ArrayList;

/**
 * 综合课Fragment
 */
public class ComplexCourseFragment extends BaseFragment<FragmentComplexCourseFragmentBinding> {
    private CourseVm mCourseVm;
    private CommVm mCommVm;
    private ComplexCourseAdapter mCourseAdapter;

    @Override
    protected FragmentComplexCourseFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentComplexCourseFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        // The adapter starts with an empty list; rows arrive only through
        // srRcv.notifyDataSetChanged in the courseList observer.
        mCourseAdapter = new ComplexCourseAdapter(mContext, new ArrayList<>());
        mCourseAdapter.setOnItemClickListener((bean, position) -> ComplexCourseDetailActivity.start(mContext, bean.getId()));
        mCourseAdapter.setListener(new ComplexCourseAdapter.OnOperateListener() {
            @Override
            public void onReqNotice(CourseBean bean) {
                reqNotice(bean);
            }
        });
        // Both callback arguments are ignored, so every refresh or paging request reloads the same
        // full list.
        mBinding.srRcv.initAdapter(mCourseAdapter, (i, i1) -> queryData());

        queryData();
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseList.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                mBinding.srRcv.notifyDataSetChanged(response.getData());
            }
        });

        mCourseVm.notice.observe(this, courseBean -> {
            dismissLoading();
            ToastUtils.showShort("设置提醒成功");
            // All rows are rebound rather than one, because the observer does not look up the
            // position of the changed row.
            mCourseAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onLazyLoad() {
        //页面可见
    }

    private void queryData() {
        showLoading();
        // null fills the slot that BasicCourseFragment's three-argument call leaves out; 1 and
        // 1000 are the same on every call.
        mCourseVm.getCourseList("synthesis", null, 1, 1000);
    }

    void reqNotice(CourseBean bean) {
        mCourseVm.reqNotice(bean);
    }
}

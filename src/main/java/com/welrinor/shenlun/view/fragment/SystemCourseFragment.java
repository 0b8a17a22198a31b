/*
 * Loads advanced course groups and shows them in an expandable list, with each group as a header
 * above its courses. When a response arrives, each group's courses are copied into its sub-items,
 * the list is handed to the recycler view, and every group is expanded. Pulling to refresh repeats
 * the same request. Tapping a row opens that course's details.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.adapter.ExpandableItemAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CourseGroup;
import com.welrinor.shenlun.databinding.FragmentSystemCourseBinding;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;

import java.util.List;

public class SystemCourseFragment extends BaseFragment<FragmentSystemCourseBinding> {

    private CommVm mCommVm;
    private CourseVm mCourseVm;

    @Override
    protected FragmentSystemCourseBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSystemCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        // 初始化Rv
        ExpandableItemAdapter adapter = new ExpandableItemAdapter(null);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position indexes the adapter's data list, and the clicked item is cast to
            // CourseBean and its id passed to the details screen.
            CourseBean course = (CourseBean)a.getData().get(position);
            //跳转到课程详情
            CourseDetailsActivity.start(mContext, course.getId());
        });
        mBinding.dataRcv.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean needRefresh) {
                // The refresh flag is not used, and every pull re-requests all groups.
                reqData();
            }
        });

        //加载数据

        reqData();
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseGroup.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                List<CourseGroup> data = response.getData();
                for(int i = 0; i < data.size(); i++) {
                    CourseGroup courseGroup = data.get(i);
                    // The expandable adapter shows a group's children through its sub-items, so
                    // each course in courses is added with addSubItem before the data is
                    // displayed.
                    for(int j = 0; j < courseGroup.courses.size(); j++) {
                        CourseBean course = courseGroup.courses.get(j);
                        courseGroup.addSubItem(course);
                    }
                }
                mBinding.dataRcv.dealRecycleViewData(data);
                // Runs after the data is set so that every group opens with its courses visible.
                mBinding.dataRcv.getAdapter().expandAll();
            }

        });
    }

    private void reqData() {
        showLoading();
        mCourseVm.getAdvancedCourseGroups();
    }

    @Override
    protected void onLazyLoad() {

    }
}

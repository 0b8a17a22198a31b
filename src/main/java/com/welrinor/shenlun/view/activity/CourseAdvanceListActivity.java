/*
 * Shows course groups in an expandable list, each group's courses nested under it. reqData shows a
 * loading indicator and asks CourseVm for the advanced groups. The courseGroup observer hides the
 * indicator and, on success, copies each group's courses into its sub-items. It then hands the
 * groups to the list and expands them all. Tapping an item opens the course details screen, and
 * onRestart reloads the groups.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welrinor.shenlun.adapter.ExpandableItemAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CourseGroup;
import com.welrinor.shenlun.databinding.ActivityCourseSystemListBinding;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;

public class CourseAdvanceListActivity extends BaseActivity<ActivityCourseSystemListBinding> {

    CourseVm mCourseVm;

    @Override
    protected ActivityCourseSystemListBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseSystemListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("各地系统课");

        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        initRv();

        reqData();
    }

    private void initRv() {
        // 2.设置数据
        ExpandableItemAdapter adapter = new ExpandableItemAdapter(null);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean bean = (CourseBean) adapter.getData().get(position);
                CourseDetailsActivity.start(CourseAdvanceListActivity.this, bean.getId());
            }
        });
        // Refresh and load-more both re-request all groups, whatever isLoadMore says.
        mBinding.rv.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isLoadMore) {
                reqData();
            }
        });
    }


    private void reqData() {
        showLoading();
        mCourseVm.getAdvancedCourseGroups();
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseGroup.observe(this, response -> {
            // Loading is dismissed before the success check, so a failed response also hides it
            // while leaving the list as it was.
            dismissLoading();
            if (response.isSuccess()) {
                for (int i = 0; i < response.getData().size(); i++) {
                    CourseGroup group = response.getData().get(i);
                    // Sub-items must be added before the data reaches the adapter, otherwise
                    // expandAll would find no children to show.
                    for (int j = 0; j < group.courses.size(); j++) {
                        group.addSubItem(group.courses.get(j));
                    }
                }
                mBinding.rv.dealRecycleViewData(response.getData());
                ((ExpandableItemAdapter) mBinding.rv.getAdapter()).expandAll();
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reqData();
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CourseAdvanceListActivity.class);
        context.startActivity(intent);
    }
}

/*
 * Lists basic courses, each row showing a title, a cover image and like, comment, share and view
 * counts. reqData shows a loading indicator and asks CourseVm for the course list with fixed
 * arguments. The courseList observer hides the indicator and, on success, hands the data to the
 * list. Tapping a row opens that course's details, and onRestart reloads the list.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.ActivityCourseBasicListBinding;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;

public class CourseBasicListActivity extends BaseActivity<ActivityCourseBasicListBinding> {

    CourseVm mCourseVm;

    @Override
    protected ActivityCourseBasicListBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseBasicListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("小白基础课");

        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        initRv();

        reqData();
    }

    private void initRv() {
        // 2.设置数据
        BaseAdapter<CourseBean> adapter = new BaseAdapter<CourseBean>(R.layout.item_course_list) {
            @Override
            public void onUpdate(BaseViewHolder holder, CourseBean model, int position) {
                holder.setText(R.id.tv_title, model.title);
                // The cover is the URL of the last media entry typed courseCover, or an empty
                // string if there is none. For example, media [courseCover A, video V, courseCover
                // B] gives B.
                String pic = "";
                for (CourseBean.MediaBean it : model.media) {
                    if ("courseCover".equals(it.type)) {
                        pic = it.publicURL;
                    }
                }
                GlideUtils.loadImage(mContext, pic, (ImageView) holder.getView(R.id.ivPic), false, 0);

                // Each count is concatenated with an empty string so the CharSequence overload of
                // setText is used; an int would be taken as a string resource id.
                holder.setText(R.id.tv_zan, model.likeCount + "");
                holder.setText(R.id.tv_comment, model.commentCount + "");
                holder.setText(R.id.tv_share, model.shareCount + "");
                holder.setText(R.id.tv_watch, model.viewCount + "");
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean courseBean = (CourseBean) adapter.getData().get(position);
                CourseDetailsActivity.start(CourseBasicListActivity.this, courseBean.getId());
            }
        });
        // Refresh and load-more both repeat the same request, so each one replaces the list rather
        // than appending a page.
        mBinding.rv.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isLoadMore) {
                reqData();
            }
        });
    }

    private void reqData() {
        showLoading();
        mCourseVm.getCourseList("basic", 1, 1000);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        reqData();
    }


    @Override
    protected void initResponse() {
        mCourseVm.courseList.observe(this, response -> {
            // The indicator is hidden before the success check so that a failure also dismisses
            // it.
            dismissLoading();
            if (response.isSuccess()) {
                mBinding.rv.dealRecycleViewData(response.getData());
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CourseBasicListActivity.class);
        context.startActivity(intent);
    }
}

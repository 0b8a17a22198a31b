/*
 * Shows the list of basic courses in a pull-to-refresh list and opens a course's details page when
 * a row is tapped. init builds a row adapter that fills the title, cover image and four counters
 * from each CourseBean. It hands that adapter to dataRcv with a callback that requests the data
 * again, then makes the first request. The CourseVm.courseList observer registered in initResponse
 * closes the loading indicator and passes successful results to dataRcv; a failed response leaves
 * the list as it was.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.FragmentBasicCourseBinding;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;

/**
 * 基础课Fragment
 */
public class BasicCourseFragment extends BaseFragment<FragmentBasicCourseBinding> {

    private CourseVm mCourseVm;
    private CommVm mCommVm;

    @Override
    protected FragmentBasicCourseBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentBasicCourseBinding.inflate(inflater, container, false);

    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        BaseAdapter<CourseBean> mAdapter = new BaseAdapter<CourseBean>(R.layout.item_course_list) {

            @Override
            public void onUpdate(BaseViewHolder holder, CourseBean item, int position) {
                holder.setText(R.id.tv_title, item.title);
                // The last media entry typed courseCover supplies the cover URL; if there is none,
                // the URL stays empty. The loop needs item.media to be non-null.
                String media = "";
                for (CourseBean.MediaBean bean : item.media) {
                    if ("courseCover".equals(bean.type)) {
                        media = bean.publicURL;
                    }
                }
                GlideUtils.loadImage(mContext, media, holder.getView(R.id.ivPic), false, 0);
                // Counts are concatenated into strings so that the text overload of setText is
                // used, not the one that takes a string resource id.
                holder.setText(R.id.tv_zan, "" + item.likeCount);
                holder.setText(R.id.tv_comment, "" + item.commentCount);
                holder.setText(R.id.tv_share, "" + item.shareCount);
                holder.setText(R.id.tv_watch, "" + item.viewCount);

            }
        };
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            CourseBean item = (CourseBean) adapter.getData().get(position);
            CourseDetailsActivity.start(mContext, item.getId());
        });
        // The callback ignores isRefresh, so every refresh or load request repeats the same full
        // request.
        mBinding.dataRcv.setAdapter(mAdapter, isRefresh -> reqData());
        reqData();
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseList.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                mBinding.dataRcv.dealRecycleViewData(response.getData());
            }
        });
    }

    @Override
    protected void onLazyLoad() {
        //页面可见
    }

    private void reqData() {
        showLoading();
        mCourseVm.getCourseList("basic", 1, 1000);
    }
}

/*
 * Lists courses in a pull-to-refresh RecyclerView, with a buy button per row and a tap-through to
 * the course details. init builds the adapter and issues one request through the fragment-scoped
 * CourseVm. The courseList observer passes successful data to the list widget, and each refresh or
 * load-more triggers the same request again. Buying requires login and hands the course to the
 * shared payment helper.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.FragmentXcCourseFragmentBinding;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;

/**
 * 行测课程
 */
public class XcCourseFragment extends BaseFragment<FragmentXcCourseFragmentBinding> {

    private CommVm mCommVm;
    private CourseVm mCourseVm;

    @Override
    protected FragmentXcCourseFragmentBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentXcCourseFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        initRv();

        queryData();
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

    }

    private void initRv() {
        // Binds one course row: title, view, like and paid counts, current price, buy-button state
        // and the first media image.
        BaseAdapter<CourseBean> adapter = new BaseAdapter<CourseBean>(R.layout.item_course_advance_2) {
            @Override
            public void onUpdate(BaseViewHolder holder, CourseBean dataBean, int pos) {
                // If any step here throws, such as an empty media list, the exception is printed
                // and the rest of the row is left unbound instead of crashing the list.
                try {
                    holder.setText(R.id.tv_title, dataBean.title);

                    //浏览量
                    holder.setText(R.id.tv_eye, dataBean.viewCount);

                    //点赞
                    holder.setText(R.id.tv_zan, "" + dataBean.likeCount);
                    holder.setText(R.id.tv_buy, dataBean.paidCount + "人购买");
                    holder.setText(R.id.tv_price, "" + dataBean.priceNow);

                    //购买按钮显示
                    holder.getView(R.id.tv_state).setEnabled(!dataBean.isPaid);
                    holder.getView(R.id.tv_state).setOnClickListener(v -> {
                        if (!LoginManager.INSTANCE.isLogin()) {
                            LoginActivity.start(mContext);
                            return;
                        }
                        // Logged-out users are sent to login first; otherwise the bound course is
                        // handed to the payment helper.
                        CoursePayUtil.getInstance().startPay(dataBean);
                    });
                    holder.setText(R.id.tv_state, dataBean.isPaid ? "已购买" : "立即购买");

                    //图片
                    GlideUtils.loadImage(mContext, dataBean.media.get(0).publicURL, (ImageView) holder.getView(R.id.ivPic));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's course is read from the adapter's current data by position, and
                // its id opens the details screen.
                CourseBean bean = (CourseBean) adapter.getData().get(position);
                CourseDetailsActivity.start(mContext, bean.getId());
            }
        });
        mBinding.dataRcv.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isLoadMore) {
                // Refresh and load-more alike call queryData, since the isLoadMore flag is not
                // used here.
                queryData();
            }
        });
    }

    private void queryData() {
        showLoading();
        // Requests category "administrative" with no second filter, page 1 and up to 1000 items,
        // so a single response carries the whole list.
        mCourseVm.getCourseList("administrative", null, 1, 1000);
    }
}

/*
 * Lists "special" courses in a pull-to-refresh recycler view. init builds the adapter and issues
 * the first request, and initResponse observes CourseVm.courseList. Each request shows the loading
 * dialog, and each response dismisses it, whether it succeeded or failed. Tapping a row opens the
 * course details. The buy button sends a logged-out user to login and otherwise starts payment for
 * that course.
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
import com.welrinor.shenlun.databinding.FragmentSpecialCourseBinding;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;

public class SpecialCourseFragment extends BaseFragment<FragmentSpecialCourseBinding> {
    private CommVm mCommVm;
    private CourseVm mCourseVm;

    @Override
    protected FragmentSpecialCourseBinding initBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentSpecialCourseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);
        // Scoped to this fragment, so this tab keeps its own course list apart from the sibling
        // tabs.
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        initRv();

    }

    private void initRv() {
        BaseAdapter<CourseBean> adapter = new BaseAdapter<CourseBean>(R.layout.item_course_advance_2) {
            @Override
            public void onUpdate(BaseViewHolder helper, CourseBean item, int position) {
                // An exception thrown while binding, such as from an item with no media entry, is
                // printed instead of propagated, and the setters that already ran keep their
                // values.
                try {
                    helper.setText(R.id.tv_title, item.title);
                    helper.setText(R.id.tv_eye, item.viewCount);
                    helper.setText(R.id.tv_zan, "" + item.likeCount);
                    helper.setText(R.id.tv_buy, item.paidCount + "人购买");//支付人数
                    helper.setText(R.id.tv_price, "" + item.priceNow);
                    // A paid course gets a disabled button, so the click listener below does not
                    // fire for it and only unpaid courses reach the payment call.
                    helper.getView(R.id.tv_state).setEnabled(!item.isPaid);
                    helper.getView(R.id.tv_state).setOnClickListener(v -> {
                        // A logged-out user is sent to login and the method returns, so payment
                        // starts only on a later tap made while logged in.
                        if (!LoginManager.INSTANCE.isLogin()) {
                            LoginActivity.start(mContext);
                            return;
                        }
                        CoursePayUtil.getInstance().startPay(item);
                    });
                    //已购买 立即购买(未购买) isPaid==是否支付
                    helper.setText(R.id.tv_state, item.isPaid ? "已购买" : "立即购买");
                    // The cover image is taken from the first media entry.
                    GlideUtils.loadImage(mContext, item.media.get(0).publicURL, (ImageView) helper.getView(R.id.ivPic));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here adapter is the callback's parameter, and its data list holds CourseBean
                // items, so the cast matches the adapter's type.
                CourseBean course = (CourseBean)adapter.getData().get(position);
                CourseDetailsActivity.start(mContext, course.getId());
            }
        });
        mBinding.dataRcv.setAdapter(adapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean needRefresh) {
                        // needRefresh is ignored, so a pull always reloads the whole list from the
                        // start.
                        reqData();
            }
        });

        // Triggers the first load as soon as the list is set up.
        reqData();
    }

    @Override
    protected void initResponse() {
        mCourseVm.courseList.observe(this, response -> {
            dismissLoading();
            if (response.isSuccess()) {
                // On failure the loading dialog is still dismissed but the list keeps its previous
                // contents.
                mBinding.dataRcv.dealRecycleViewData(response.getData());
            }

        });
    }

    private void reqData() {
        showLoading();
        // Asks for page 1 with a size of 1000, so the whole list comes back in one page and no
        // paging state is needed.
        mCourseVm.getCourseList("special", null, 1, 1000);
    }

    @Override
    protected void onLazyLoad() {

    }
}

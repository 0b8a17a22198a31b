/*
 * Lists the "special" courses from CourseVm in a pull-to-refresh list, each row showing counts,
 * price and a buy button that goes through CoursePayUtil. init builds the adapter before the first
 * request, and the courseList observer binds each successful reply. onRestart and every refresh
 * repeat the same request for page 1 of up to 1000 courses. A row tap opens CourseDetailsActivity
 * with the course id.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.model.bean.CourseTopic;
import com.welrinor.shenlun.databinding.ActivityCourseSpecialListBinding;
import com.welrinor.shenlun.util.CoursePayUtil;
import com.welrinor.shenlun.util.GlideUtils;
import com.welrinor.shenlun.vm.CourseVm;
import com.welrinor.shenlun.ui.adapter.BaseAdapter;
import com.welrinor.shenlun.widgets.PullRefreshRecycleView;
import com.welrinor.shenlun.manager.LoginManager;
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity;
import com.welrinor.shenlun.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项提高课
 */
public class CourseSpecialListActivity extends BaseActivity<ActivityCourseSpecialListBinding> {
    CourseVm mCourseVm;
    List<CourseTopic> courseTopic = new ArrayList<>();

    @Override
    protected ActivityCourseSpecialListBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseSpecialListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("专项提高课");

        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
        initRv();
        reqCourseData();
    }

    private void initRv() {
        BaseAdapter<CourseBean> baseAdapter = new BaseAdapter<CourseBean>(R.layout.item_course_advance_2) {
            @Override
            public void onUpdate(BaseViewHolder helper, CourseBean bean, int position) {
                // Any exception while binding is printed and swallowed; because the cover load
                // runs last, a course with an empty media list still gets its texts and button set
                // before get(0) throws.
                try {
                    helper.setText(R.id.tv_title, bean.title);
                    helper.setText(R.id.tv_eye, bean.viewCount);
                    helper.setText(R.id.tv_zan, bean.likeCount + "");
                    helper.setText(R.id.tv_buy, bean.paidCount + "人购买");
                    helper.setText(R.id.tv_price, bean.priceNow + "");
                    // The buy button is disabled once the course is paid; when enabled, a tap
                    // sends a logged-out user to LoginActivity and otherwise starts payment for
                    // this course.
                    helper.getView(R.id.tv_state).setEnabled(!bean.isPaid);
                    helper.getView(R.id.tv_state).setOnClickListener(view -> {
                        if (!LoginManager.INSTANCE.isLogin()) {
                            LoginActivity.start(CourseSpecialListActivity.this);
                            return;
                        }
                        CoursePayUtil.getInstance().startPay(bean);
                    });
                    helper.setText(R.id.tv_state, bean.isPaid ? "已购买" : "立即购买");
                    // The cover is always the first media entry, whatever its type.
                    GlideUtils.loadImage(mContext, bean.media.get(0).publicURL, helper.getView(R.id.ivPic));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        };
        // Row taps open the details page without the login check that the buy button makes.
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CourseBean bean = (CourseBean) adapter.getData().get(position);
                CourseDetailsActivity.start(CourseSpecialListActivity.this, bean.getId());
            }
        });

        mBinding.rv.setAdapter(baseAdapter, new PullRefreshRecycleView.OnRequestListener() {
            @Override
            public void onDeal(boolean isRefresh) {
                reqCourseData();
            }
        });
    }

    /**
     * Requests the course topics; the reply goes to the courseTopic observer.
     */
    private void reqData() {
        mCourseVm.getCourseTopic();
    }

    private void reqCourseData() {
        showLoading();
        mCourseVm.getCourseList("special", null, 1, 1000);
    }

    @Override
    protected void initResponse() {
        // The topic reply only dismisses the loading indicator; nothing from it is bound here.
        mCourseVm.courseTopic.observe(this, commDataResponse -> {
            dismissLoading();

            commDataResponse.isSuccess();
        });

        mCourseVm.courseList.observe(this, commArrayDataResponse -> {
            dismissLoading();

            // A failed list reply only dismisses the loading indicator and does not touch the
            // list.
            if (commArrayDataResponse.isSuccess()) {
                mBinding.rv.dealRecycleViewData(commArrayDataResponse.getData());
            }
        });
    }

    @Override
    protected void onRestart() {
        // Reloading on return refreshes isPaid and the counts shown in each row.
        super.onRestart();
        reqCourseData();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, CourseSpecialListActivity.class);
        context.startActivity(starter);
    }

}

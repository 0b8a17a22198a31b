/*
 * Shows a payment result built only from the intent extras that start supplies. On success it
 * fills in the course title, the paid price and the type name. On failure it hides the success
 * panel, shows the error panel with a fixed reason, and both error buttons close the screen.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.ActivityCourseBuyResultBinding;
import com.welrinor.shenlun.vm.CourseVm;

public class CourseBuyResultActivity extends BaseActivity<ActivityCourseBuyResultBinding> {

    CourseVm mCourseVm;

    @Override
    protected ActivityCourseBuyResultBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseBuyResultBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("支付结果");

        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        // A missing isSuccess extra defaults to false, so the failure panel is shown.
        if (getIntent().getBooleanExtra("isSuccess", false)) {

            // When isSuccess is true an item extra must be present, because its title is read
            // straight away.
            CourseBean courseBean = (CourseBean) getIntent().getSerializableExtra("item");

            mBinding.tvShopInfo.setText(courseBean.title);

            String payingPlan = courseBean.getPayingPlan();
            // A deposit paying plan shows the deposit price; any other or empty plan shows
            // priceNow. Both use two decimals, so 99.5 is shown as 99.50.
            if (!TextUtils.isEmpty(payingPlan) && "deposit".equals(payingPlan)) {
                mBinding.tvPrice.setText(String.format("%.2f", Double.valueOf(courseBean.getDepositPrice())));
            } else {
                mBinding.tvPrice.setText(String.format("%.2f", Double.valueOf(courseBean.priceNow)));
            }

            mBinding.tvType.setText(getIntent().getStringExtra("typeName"));
        } else {
            mBinding.llSuccess.setVisibility(View.GONE);
            mBinding.llError.setVisibility(View.VISIBLE);

            mBinding.tvErrorReason.setText("支付失败");
            mBinding.tvErrorConfirm.setOnClickListener(v -> finish());
            mBinding.tvErrorOther.setOnClickListener(v -> finish());
        }
    }

    /**
     * The CourseBean is passed as a Serializable extra and read back with getSerializableExtra in
     * init.
     */
    public static void start(Context context, String typeName, boolean isSuccess, CourseBean item) {
        Intent intent = new Intent(context, CourseBuyResultActivity.class);
        intent.putExtra("typeName", typeName);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("item", item);
        context.startActivity(intent);
    }

    @Override
    protected void initResponse() {

    }
}

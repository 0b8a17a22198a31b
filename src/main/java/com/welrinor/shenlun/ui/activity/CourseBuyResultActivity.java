/*
 * Shows a payment result built from intent extras. On success it shows the item title, the price
 * to two decimals and the pay type. On failure it swaps to an error panel whose two buttons both
 * close the screen. The start overloads are the way to fill in those extras.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityCourseBuyResultBinding;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.vm.CourseVm;

public class CourseBuyResultActivity extends BaseActivity<ActivityCourseBuyResultBinding> {



    @Override
    protected ActivityCourseBuyResultBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseBuyResultBinding.inflate(inflater);
    }

    @Override
    protected void init() {

        mBinding.titleBar.setTitle("支付结果");

        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);

        // A missing pay_success extra reads as false, so the failure panel shows.
        if (getIntent().getBooleanExtra("pay_success", false)) {
            String courseName = getIntent().getStringExtra("title");
            String price = getIntent().getStringExtra("price");
            mBinding.tvShopInfo.setText(courseName);
            // The price arrives as a string and is parsed and shown with two decimals, so "12.5"
            // becomes "12.50".
            mBinding.tvPrice.setText(String.format("%.2f", Double.valueOf(price)));
            mBinding.tvType.setText(getIntent().getStringExtra("pay_type"));

        } else {
            mBinding.llSuccess.setVisibility(View.GONE);
            mBinding.llError.setVisibility(View.VISIBLE);
            mBinding.tvErrorReason.setText("支付失败");
            mBinding.tvErrorConfirm.setOnClickListener(v -> {
                finish();
            });

            mBinding.tvErrorOther.setOnClickListener(v -> {
                finish();
            });
        }
    }
    CourseVm mCourseVm;

    /**
     * Takes the title and current price from the course bean and passes them to the string
     * overload.
     */
    public static void start(Context context, String type, boolean success, CourseBean bean) {
        start(context, type, success, bean.getTitle(), bean.getPriceNow());
    }

    public static void start(Context context, String type, boolean success, String courseName, String price) {
        Intent intent = new Intent(context, CourseBuyResultActivity.class);
        intent.putExtra("pay_type", type);
        intent.putExtra("pay_success", success);
        intent.putExtra("title", courseName);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }


    @Override
    protected void initResponse() {

    }

}

/*
 * Shows the payment result screen under the title "支付结果"; it obtains a CourseVm but issues no
 * request and observes nothing, and start opens it with no extras.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityCourseProfessionalBuyResultBinding;
import com.welrinor.shenlun.vm.CourseVm;

/**
 * 支付结果
 */
public class CourseProfessionalPayResultActivity extends BaseActivity<ActivityCourseProfessionalBuyResultBinding> {
    CourseVm mCourseVm;

    @Override
    protected ActivityCourseProfessionalBuyResultBinding initBinding(LayoutInflater inflater) {
        return ActivityCourseProfessionalBuyResultBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mBinding.titleBar.setTitle("支付结果");
        mCourseVm = new ViewModelProvider(this).get(CourseVm.class);
    }

    @Override
    protected void initResponse() {
    }

    /**
     * Launches the screen from any Context with a plain Intent carrying no data.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CourseProfessionalPayResultActivity.class);
        context.startActivity(starter);
    }

}

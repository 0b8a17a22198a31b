/*
 * Splash screen that waits for a TimeCount timer built with 2000 and 1000, then opens
 * SwitchActivity and closes itself.
 */
package com.welrinor.shenlun.view.activity;

import android.view.LayoutInflater;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityLaunchBinding;
import com.welrinor.shenlun.utils.TimeCount;

public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {

    @Override
    protected ActivityLaunchBinding initBinding(LayoutInflater inflater) {
        return ActivityLaunchBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        TimeCount timeCount = new TimeCount(2000, 1000);
        timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                SwitchActivity.start(LaunchActivity.this);
                // Finishing removes the splash from the back stack, so Back from SwitchActivity
                // does not return here.
                finish();
            }
        }).start();
    }

    @Override
    protected void initResponse() {

    }

}

/*
 * Splash screen that waits on a TimeCount built with 2000 and 1000. When its finish callback
 * fires, the screen opens MainActivity and closes itself.
 */
package com.welrinor.shenlun.ui.activity;

import android.view.LayoutInflater;

import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityLaunchBinding;
import com.welrinor.shenlun.util.TimeCount;

/**
 * 闪屏页
 */
public class LaunchActivity extends BaseActivity<ActivityLaunchBinding> {
    @Override
    protected ActivityLaunchBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityLaunchBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        TimeCount timeCount = new TimeCount(2000, 1000);
        timeCount.setOnFinishListener(new TimeCount.OnFinishListener() {
            @Override
            public void onFinish() {
                MainActivity.start(LaunchActivity.this);
                // Finishing after starting MainActivity removes the splash from the back stack, so
                // Back from the main screen does not return here.
                finish();
            }

            @Override
            public void onTick(long millisUntilFinished) {

            }
        }).start();
    }

    @Override
    protected void initResponse() {

    }
}

/*
 * Shows an ICourseFragment with "is_mine" set to true inside R.id.container; start launches the
 * activity.
 */
package com.welrinor.shenlun.view.interview.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityIMyCourseBinding;

public class IMyCourseActivity extends BaseActivity<ActivityIMyCourseBinding> {

    @Override
    protected ActivityIMyCourseBinding initBinding(LayoutInflater inflater) {
        return ActivityIMyCourseBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // After recreation the fragment manager restores the fragment already in the container, so
        // returning here prevents a second copy being added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.container) != null) {
            return;
        }
        ICourseFragment iCourseFragment = new ICourseFragment();
        Bundle bundle = new Bundle();
        // Passes "is_mine" as true in the fragment's arguments.
        bundle.putBoolean("is_mine", true);
        iCourseFragment.setArguments(bundle);
        // Adds the fragment into R.id.container when no fragment is there yet.
        getSupportFragmentManager().beginTransaction().add(R.id.container, iCourseFragment).commit();
    }

    @Override
    protected void initResponse() {

    }

    /**
     * Uses the given context directly with no extra intent flags, so a non-Activity context needs
     * FLAG_ACTIVITY_NEW_TASK to start it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, IMyCourseActivity.class));
    }
}

/*
 * Hosts the app's five main pages in a ViewPager2 that only the bottom radio group moves: checking
 * a button sets the page, and everything else that changes tabs (home events, a "thread" intent)
 * does so by checking a button. On launch it shows the privacy dialog until the user has agreed
 * once, keeping that answer in MMKV. A new intent with the "thread" action jumps to the discover
 * page and refreshes any TalkFragment. Back must be pressed twice within two seconds to leave.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityMainBinding;
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter;
import com.welrinor.shenlun.ui.dialog.PrivacyPolicyDialog;
import com.welrinor.shenlun.ui.fragment.ClockInFragment;
import com.welrinor.shenlun.ui.fragment.CourseFragment;
import com.welrinor.shenlun.ui.fragment.DiscoverFragment;
import com.welrinor.shenlun.ui.fragment.HomeFragment;
import com.welrinor.shenlun.ui.fragment.MineFragment;
import com.welrinor.shenlun.ui.fragment.TalkFragment;
import com.welrinor.shenlun.vm.HomeVmKt;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * A page's position in this list is its pager index; the adapter reads the list, so it is
     * filled before the adapter is set.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentsVp2Adapter mContentAdapter;

    /**
     * Plain launch with no extras, so none of the actions onNewIntent reads are sent this way.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected ActivityMainBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityMainBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        // The flag defaults to false, so the dialog shows on first launch. The pages are still
        // built behind it.
        boolean agree = MMKV.defaultMMKV().decodeBool("is_privacy_agree", false);

        if (!agree) {
            new PrivacyPolicyDialog()
                    .setOnOperateListener(new PrivacyPolicyDialog.OnOperateListener() {
                        @Override
                        public void onAgree() {
                            // Persisted so the dialog does not appear on later launches.
                            MMKV.defaultMMKV().encode("is_privacy_agree", true);
                        }

                        @Override
                        public void onDisagree() {
                            // Closes the activity without saving the flag, so the dialog appears
                            // again on the next launch.
                            finish();
                        }
                    })
                    .show(getSupportFragmentManager());
        }

        // The order of these adds sets each page's index, which the bottom-bar switch below relies
        // on (home 0 to mine 4).
        mFragments.add(new HomeFragment());

        mFragments.add(new CourseFragment());

        mFragments.add(new ClockInFragment());

        mFragments.add(new DiscoverFragment());

        mFragments.add(new MineFragment());

        // Keeps all five pages alive (the current one plus four offscreen), so switching tabs
        // never recreates a fragment.
        mBinding.contentVp.setOffscreenPageLimit(4);
        // Swiping is off, so the page changes only through the listener's setCurrentItem calls,
        // keeping the page and the checked button in step.
        mBinding.contentVp.setUserInputEnabled(false);
        mContentAdapter = new FragmentsVp2Adapter(this, mFragments);
        mBinding.contentVp.setAdapter(mContentAdapter);

        // Each button maps to a fixed index in mFragments; false jumps there without the scroll
        // animation, and an id not listed leaves the page as it is.
        mBinding.menuRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.homeRb) {
                mBinding.contentVp.setCurrentItem(0, false);
            } else if (checkedId == R.id.courseRb) {
                mBinding.contentVp.setCurrentItem(1, false);
            } else if (checkedId == R.id.clockInRb) {
                mBinding.contentVp.setCurrentItem(2, false);
            } else if (checkedId == R.id.discoverRb) {
                mBinding.contentVp.setCurrentItem(3, false);
            } else if (checkedId == R.id.mineRb) {
                mBinding.contentVp.setCurrentItem(4, false);
            }
        });
        // Checking the home button fires the listener above, so the pager starts on page 0.
        mBinding.menuRg.check(R.id.homeRb);
        // Home's course icons and daily-practice "more" post to this activity's HomeVmKt.
        new ViewModelProvider(this).get(HomeVmKt.class).getEventData().observe(this, event -> {
            // The literal comes first, so a null action simply does not match. CLOCK_IN_LIST
            // selects the clock-in tab, any action with the COURSE_ prefix (for example
            // "COURSE_X") selects the course tab, and anything else is ignored. Checking the
            // button runs the listener above, which moves the pager.
            if ("CLOCK_IN_LIST".equals(event.getAction())) {
                mBinding.menuRg.check(R.id.clockInRb);
            } else if (event.getAction() != null && event.getAction().startsWith("COURSE_")) {
                mBinding.menuRg.check(R.id.courseRb);
            }
        });
    }


    /**
     * Empty: the activity registers nothing here.
     */
    @Override
    protected void initResponse() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The action extra picks which page to refresh. "login" needs nothing more: the mine page
        // reloads the profile on resume. Other values and a missing extra do nothing.
        String action = intent.getStringExtra("action");
        if (TextUtils.equals("thread", action)) {
            mBinding.menuRg.check(R.id.discoverRb);
            // Looks only at fragments held directly by this activity's fragment manager, and
            // refreshes each TalkFragment found there.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TalkFragment) {
                    ((TalkFragment) fragment).refreshData();
                }
            }
        }
    }

    /**
     * True during the two seconds after a first back press.
     */
    private boolean mExiting = false;

    // A second back press within two seconds exits the app
    @Override
    public void onBackPressed() {
        // Second press inside the window: the activity closes instead of going back.
        if (mExiting) {
            finish();
        } else {
            mExiting = true;
            // The flag resets after 2000 ms. A press after that starts the two-second window again
            // instead of exiting.
            new Handler().postDelayed(() -> mExiting = false, 2000);
            // Prompts the user to press back once more.
            showToast("再按一次退出程序");
        }
    }
}

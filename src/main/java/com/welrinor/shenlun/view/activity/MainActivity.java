/*
 * Hosts the app's main screen: five tab fragments in a ViewPager2, switched by a bottom radio
 * group. Until an agreement flag is stored in MMKV, each launch shows a privacy dialog, and
 * disagreeing closes the activity. New intents carrying an "action" extra ask matching fragments
 * to refresh, and a successful activity result carrying a region hands it to the activity-scoped
 * HotVm. Leaving by back press takes two presses within two seconds.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.ActivityMainBinding;
import com.welrinor.shenlun.view.fragment.ClockInFragment;
import com.welrinor.shenlun.view.fragment.CourseFragment;
import com.welrinor.shenlun.view.fragment.HomeFragment;
import com.welrinor.shenlun.view.fragment.HotFragment;
import com.welrinor.shenlun.view.fragment.MineFragment;
import com.welrinor.shenlun.view.fragment.TalkFragment;
import com.welrinor.shenlun.vm.HotVm;
import com.welrinor.shenlun.widgets.PrivacyPolicyDialog;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * The order of this list fixes the page indices used by the bottom-bar listener: 0 home, 1
     * course, 2 clock-in, 3 hot, 4 mine.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private FragmentsVp2Adapter mContentAdapter;

    private HotVm mHotVm;

    @Override
    protected ActivityMainBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityMainBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        // Scoped to this activity, so onActivityResult writes the chosen region into an instance
        // that lasts as long as the activity.
        mHotVm = new ViewModelProvider(this).get(HotVm.class);

        // Defaults to false when never stored, so the dialog reappears on every launch until
        // onAgree persists true.
        boolean agree = MMKV.defaultMMKV().decodeBool("is_privacy_agree", false);

        if (!agree) {
            new PrivacyPolicyDialog(this)
                    .setOnOperateListener(new PrivacyPolicyDialog.OnOperateListener() {
                        @Override
                        public void onAgree() {
                            MMKV.defaultMMKV().encode("is_privacy_agree", true);
                        }

                        @Override
                        public void onDisagree() {
                            // The flag is not stored here, so the dialog shows again on the next
                            // launch.
                            finish();
                        }
                    })
                    .show();
        }

        mFragments.add(new HomeFragment());

        mFragments.add(new CourseFragment());

        mFragments.add(new ClockInFragment());

        mFragments.add(new HotFragment());

        mFragments.add(new MineFragment());

        // With five pages, a limit of 4 keeps every non-current page alive, so switching tabs does
        // not recreate fragments.
        mBinding.contentVp.setOffscreenPageLimit(4);
        mContentAdapter = new FragmentsVp2Adapter(this, mFragments);
        mBinding.contentVp.setAdapter(mContentAdapter);

        // Passing false jumps to the page without a scroll animation; any other checked id leaves
        // the page unchanged.
        mBinding.bottomBarRp.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.homeBtn:
                    mBinding.contentVp.setCurrentItem(0, false);
                    break;
                case R.id.courseBtn:
                    mBinding.contentVp.setCurrentItem(1, false);
                    break;
                case R.id.clockInBtn:
                    mBinding.contentVp.setCurrentItem(2, false);
                    break;
                case R.id.hotBtn:
                    mBinding.contentVp.setCurrentItem(3, false);
                    break;
                case R.id.mineBtn:
                    mBinding.contentVp.setCurrentItem(4, false);
                    break;
            }
        });
        // Checking the home button runs the listener above, selecting page 0 at startup.
        mBinding.bottomBarRp.check(R.id.homeBtn);
    }


    @Override
    protected void initResponse() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Returns early when no fragments are in the list yet.
        if (mFragments == null || mFragments.size() == 0) {
            return;
        }
        // "login" refreshes the mine tab and "thread" refreshes any TalkFragment in the list; any
        // other or missing action does nothing.
        String action = intent.getStringExtra("action");
        if (TextUtils.equals("login", action)) {
            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) instanceof MineFragment) {
                    ((MineFragment) mFragments.get(mFragments.size() - 1)).refreshData();
                }
            }
        } else if (TextUtils.equals("thread", action)) {

            for (int i = 0; i < mFragments.size(); i++) {
                if (mFragments.get(i) instanceof TalkFragment) {
                    ((TalkFragment)mFragments.get(i)).refreshData();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are read; when no region parcel is under "region_data", HotVm
        // keeps its current region.
        if (resultCode == RESULT_OK) {
            RegionBean region = data.getParcelableExtra("region_data");
            if (region != null) {
                mHotVm.setRegion(region);
            }
        }
    }
    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    private boolean mExiting = false;

    // A second back press within two seconds exits the app
    @Override
    public void onBackPressed() {
        if (mExiting) {
            finish();
        } else {
            mExiting = true;
            // Example: presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5 s only show the
            // toast twice, since the flag was cleared at 2 s.
            new Handler().postDelayed(() -> mExiting = false, 2000);
            showToast("再按一次退出程序");
        }
    }
}

/*
 * Hosts the app's five main tabs in a ViewPager2 with swiping turned off, so the bottom radio
 * group is the only way to change page. Each radio check sets the page index, the title text and
 * the title bar's divider line together. The first tab comes from the "intent_action" extra
 * written by start: "to_clock_in_list" opens the clock-in tab, and any other value, or none, opens
 * the home tab. The HotVm is scoped to this activity, so a region returned through
 * onActivityResult reaches fragments that share it. onNewIntent lets an instance that is already
 * running ask its tab fragments to refresh.
 */
package com.welrinor.shenlun.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.ActivityMainBinding;
import com.welrinor.shenlun.ui.fragment.ClockInFragment;
import com.welrinor.shenlun.ui.fragment.CourseFragment;
import com.welrinor.shenlun.ui.fragment.HomeFragment;
import com.welrinor.shenlun.ui.fragment.MineFragment;
import com.welrinor.shenlun.ui.fragment.TalkFragment;
import com.welrinor.shenlun.vm.HotVm;

import java.util.ArrayList;
import java.util.List;

public class WMainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * The order of this list matters: positions 0 to 4 are the page indices used by the radio
     * listener and by onNewIntent.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentsVp2Adapter mContentAdapter;
    /**
     * Read once in init. A null or empty value selects the home tab.
     */
    private String INTENT_ACTION;
    private HotVm mHotVm;

    @Override
    protected ActivityMainBinding initBinding(LayoutInflater inflater) {
        return ActivityMainBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        // Scoped to this activity, so fragments that build their provider from the activity get
        // this same instance.
        mHotVm = new ViewModelProvider(this).get(HotVm.class);
        INTENT_ACTION = getIntent().getStringExtra("intent_action");
        mFragments.add(new HomeFragment());
        mFragments.add(new CourseFragment());
        mFragments.add(new ClockInFragment());
        mFragments.add(new TalkFragment());
        mFragments.add(new MineFragment());

        // A limit of 5 covers all five pages, so once a page is created it is kept alive across
        // tab switches and not rebuilt.
        mBinding.contentVp.setOffscreenPageLimit(5);
        mBinding.contentVp.setUserInputEnabled(false);
        mContentAdapter = new FragmentsVp2Adapter(WMainActivity.this, mFragments);
        mBinding.contentVp.setAdapter(mContentAdapter);

        // This listener is registered before the check calls below, because RadioGroup.check fires
        // it when the selection changes. The explicit page and title calls that follow then set
        // the same state again.
        mBinding.bottomBarRp.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.homeBtn:
                    mBinding.titleBar.setTitle("题库");
                    mBinding.titleBar.showLine(true);
                    mBinding.contentVp.setCurrentItem(0, false);
                    break;
                case R.id.courseBtn:
                    mBinding.titleBar.setTitle("课程");
                    mBinding.titleBar.showLine(false);
                    mBinding.contentVp.setCurrentItem(1, false);
                    break;
                case R.id.clockInBtn:
                    mBinding.titleBar.setTitle("打卡");
                    mBinding.titleBar.showLine(false);
                    mBinding.contentVp.setCurrentItem(2, false);
                    break;
                case R.id.talkBtn:
                    mBinding.titleBar.setTitle("讨论");
                    mBinding.titleBar.showLine(false);
                    mBinding.contentVp.setCurrentItem(3, false);
                    break;
                case R.id.mineBtn:
                    mBinding.titleBar.setTitle("我的");
                    mBinding.titleBar.showLine(true);
                    mBinding.contentVp.setCurrentItem(4, false);
                    break;
                default:
                    break;
            }
        });
        // Either a null or an empty extra falls through to the home tab with its divider line
        // shown.
        if (TextUtils.isEmpty(INTENT_ACTION)) {
            mBinding.contentVp.setCurrentItem(0, false);
            mBinding.bottomBarRp.check(R.id.homeBtn);
            mBinding.titleBar.setTitle("题库");
            mBinding.titleBar.showLine(true);
        } else {
            switch (INTENT_ACTION) {
                // For example, start(context, "to_clock_in_list") shows page 2 with the "打卡" title
                // and no divider line.
                case "to_clock_in_list":
                    mBinding.contentVp.setCurrentItem(2, false);
                    mBinding.bottomBarRp.check(R.id.clockInBtn);
                    mBinding.titleBar.setTitle("打卡");
                    mBinding.titleBar.showLine(false);
                    break;
                default:
                    mBinding.contentVp.setCurrentItem(0, false);
                    mBinding.bottomBarRp.check(R.id.homeBtn);
                    mBinding.titleBar.setTitle("题库");
                    mBinding.titleBar.showLine(true);
                    break;
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (mFragments != null && mFragments.size() != 0) {
            String action = intent.getStringExtra("action");
            if (TextUtils.equals("login", action)) {
                // 重新请求用户信息
                for (int i = 0; i < mFragments.size(); i++) {
                    if (mFragments.get(i) instanceof MineFragment) {
                        MineFragment mineFragment = (MineFragment) mFragments.get(mFragments.size() - 1);
                        mineFragment.refreshData();
                    }
                }
            } else if (TextUtils.equals("thread", action)) {
                // 讨论
                for (int i = 0; i < mFragments.size(); i++) {
                    if (mFragments.get(i) instanceof MineFragment) {
                        TalkFragment talkFragment = (TalkFragment) mFragments.get(3);
                        talkFragment.refreshData();
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result that carries a "region_data" parcelable updates the region in the shared
        // HotVm. The article tab observes that ViewModel's regionData.
        if (resultCode == Activity.RESULT_OK && data != null) {
            RegionBean regionData = data.getParcelableExtra("region_data");
            if (regionData != null) {
                mHotVm.setRegion(regionData);
            }
        }
    }

    @Override
    protected void initResponse() {

    }

    private void initSDKs() {
    }

    /**
     * Starts the activity without an action extra, so it opens on the home tab.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, WMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * The action given here is stored as "intent_action" and picks the first tab in init.
     */
    public static void start(Context context, String intentAction) {
        Intent intent = new Intent(context, WMainActivity.class);
        intent.putExtra("intent_action", intentAction);
        context.startActivity(intent);
    }
}

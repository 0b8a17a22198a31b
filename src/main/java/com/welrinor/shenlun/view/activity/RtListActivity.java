/*
 * Hosts a tabbed pager of question categories for the current module, plus a region selector. The
 * module name and the last chosen region id come from MMKV. init links the ViewPager2 and
 * TabLayout so each follows the other, then asks HomeVm for question types and regions. Top-level
 * types become both tabs and pages over the shared mTabTypes list. The region response picks the
 * saved region or the first one and passes it to HomeVm's cache; a pick made in RegionActivity
 * returns through onActivityResult, which updates the label, the cache and the saved id.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.tencent.mmkv.MMKV;
import com.welrinor.shenlun.adapter.RtListVpAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.ActivityRtListBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

public class RtListActivity extends BaseActivity<ActivityRtListBinding> {

    private HomeVm mHomeVm;
    private RtListVpAdapter mAdapter;
    private String mModule;
    private List<QsTypeBean> mTabTypes = new ArrayList<>();
    private RegionBean mRegionData;
    /**
     * Saved region id for this module, or "" when none; the key is "region_id" plus the module
     * name, e.g. module "writing" gives "region_idwriting", so each module keeps its own choice.
     */
    private String mRegionIdSelected;

    @Override
    protected ActivityRtListBinding initBinding(LayoutInflater inflater) {
        return ActivityRtListBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mModule = MMKV.defaultMMKV().decodeString("module", "writing");
        mRegionIdSelected = MMKV.defaultMMKV().decodeString("region_id" + mModule, "");
        // mRegionData is still null if the region response has not arrived; RegionActivity then
        // marks nothing as checked.
        mBinding.regionTv.setOnClickListener(v -> RegionActivity.start(this, mRegionData));
        // The adapter holds mTabTypes by reference; the list is filled later in initResponse.
        mAdapter = new RtListVpAdapter(getSupportFragmentManager(), getLifecycle(), mTabTypes, mModule);
        mBinding.vp.setAdapter(mAdapter);
        mBinding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step when the user swipes pages; the tab listener below
                // drives the pager the other way.
                mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));// 滑动到 position 位置
            }
        });
        mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mBinding.vp.setCurrentItem(tab.getPosition());
                // Takes child 1 of the tab view as its label and bolds it; getChildAt returns null
                // when the tab view has fewer children, hence the check.
                TextView tabItemTextView = (TextView) tab.view.getChildAt(1);
                if (tabItemTextView != null) {
                    tabItemTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabItemTextView = (TextView) tab.view.getChildAt(1);
                if (tabItemTextView != null) {
                    tabItemTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mBinding.backLay.setOnClickListener(v -> finish());
        queryQsType();
        queryRegion();
    }

    @Override
    protected void initResponse() {
        mHomeVm.qsTypeData.observe(this, response -> {
            if (response.isSuccess()) {
                List<QsTypeBean> data = response.getData();
                mTabTypes.clear();
                if (CommUtils.isListNotEmpty(data)) {
                    for (QsTypeBean bean : data) {
                        // Only types with an empty parentId become tabs; child types are left out
                        // here.
                        if (TextUtils.isEmpty(bean.getParentId())) {
                            mTabTypes.add(bean);
                            TabLayout.Tab tabAt = mBinding.tabLay.newTab();
                            tabAt.setText(bean.getName());
                            mBinding.tabLay.addTab(tabAt);
                        }
                    }
                }
                // Tells the pager the page list changed after the rebuild.
                mAdapter.notifyDataSetChanged();
            } else {
                showToast(response.getMessage());
            }
        });
        mHomeVm.regionData.observe(this, response -> {
            if (response.isSuccess()) {
                List<RegionBean> data = response.getData();
                if (CommUtils.isListNotEmpty(data)) {
                    // With no saved id, the first region in the response is the default.
                    if (TextUtils.isEmpty(mRegionIdSelected)) {
                        mRegionData = data.get(0);
                    } else {
                        for (RegionBean region : data) {
                            if (mRegionIdSelected.equals(region.getId())) {
                                mRegionData = region;
                                break;
                            }
                        }
                        // saved region no longer in the list: fall back to the first one
                        if (mRegionData == null) {
                            mRegionData = data.get(0);
                        }
                    }
                    mBinding.regionTv.setText(mRegionData.getName());
                    // Hands the chosen region to HomeVm's cache.
                    mHomeVm.setRegionCacheData(mRegionData);
                }
            }
        });
    }

    private void queryQsType() {
        mHomeVm.getQuestionTypes("seq", mModule);
    }

    private void queryRegion() {
        mHomeVm.getRegion(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // This is the only activity started for a result here, so any RESULT_OK is read as a
            // region pick, whatever the request code.
            RegionBean rtData = data.getParcelableExtra("region_data");
            if (rtData != null) {
                mRegionData = rtData;
                mBinding.regionTv.setText(mRegionData.getName());
                mHomeVm.setRegionCacheData(mRegionData);
                // Saving the id under the module's key lets the next launch's region response
                // select this region again.
                MMKV.defaultMMKV().encode("region_id" + mModule, mRegionData.getId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (GSYVideoManager.backFromWindowFull(this)) {
            // The video player left fullscreen, so the back press is used up and the activity
            // stays open.
            return;
        }
        super.onBackPressed();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, RtListActivity.class);
        context.startActivity(intent);
    }
}

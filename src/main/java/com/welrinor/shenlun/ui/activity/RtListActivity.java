/*
 * Shows a module's root question types as tabs over a ViewPager2. It also keeps a current region,
 * shown in the header and pushed into HomeVm. init reads the module, loads the saved region id for
 * that module from MMKV, links tabs and pages, and starts both the type and region requests. The
 * type observer turns parentless types into pages and tabs. The region observer turns the saved id
 * into a bean, falling back to the first region. Picking in RegionActivity updates the label,
 * HomeVm and the saved id. Back first lets the video player leave full screen.
 */
package com.welrinor.shenlun.ui.activity;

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
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityRtListBinding;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.ui.adapter.RtListVpAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;

import java.util.ArrayList;
import java.util.List;

public class RtListActivity extends BaseActivity<ActivityRtListBinding> {
    private HomeVm mHomeVm;
    private List<QsTypeBean> mTabTypes = new ArrayList<>();
    private RtListVpAdapter mAdapter;

    /**
     * 当前选择的地区数据
     */
    private RegionBean mRegionData;
    /**
     * 申论或者行测
     */
    private String mModule;
    /**
     * 地区id
     */
    private String mRegionIdSelected;

    @Override
    protected ActivityRtListBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityRtListBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);

        mModule = getIntent().getStringExtra("module");
        // Keyed per module: module "A" reads "region_idA". If nothing is saved, "" selects the
        // first region later.
        mRegionIdSelected = MMKV.defaultMMKV().decodeString("region_id" + mModule, "");

        // Passes the current region so the picker can mark it. Before the list loads this is null
        // and nothing is marked.
        mBinding.regionTv.setOnClickListener(v -> RegionActivity.start(this, mRegionData));

        mAdapter = new RtListVpAdapter(getSupportFragmentManager(), getLifecycle(), mTabTypes, mModule);
        mBinding.vp.setAdapter(mAdapter);

        mBinding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                mBinding.tabLay.selectTab(mBinding.tabLay.getTabAt(position));
            }
        });
        mBinding.tabLay.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab-to-page half of the two-way link. onPageSelected above does the reverse.
                mBinding.vp.setCurrentItem(tab.getPosition());

                TextView tabCount = (TextView) tab.view.getChildAt(1);
                if (tabCount != null) {
                    tabCount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tabCount = (TextView) tab.view.getChildAt(1);
                if (tabCount != null) {
                    tabCount.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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
        mHomeVm.qsTypeData.observe(this, typeBeans -> {
            if (typeBeans.isSuccess()) {
                List<QsTypeBean> datas = typeBeans.getData();

                mTabTypes.clear();

                if (CommUtils.isListNotEmpty(datas)) {
                    for (QsTypeBean data : datas) {
                        String parentId = data.getParentId();
                        // Only root types become tabs, in server order. The first tab added to an
                        // empty TabLayout is selected automatically.
                        if (TextUtils.isEmpty(parentId)) {
                            mTabTypes.add(data);

                            TabLayout.Tab newTab = mBinding.tabLay.newTab();
                            newTab.setText(data.getName());
                            mBinding.tabLay.addTab(newTab);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();
            } else {
                showToast(typeBeans.getMessage());
            }
        });

        mHomeVm.regionData.observe(this, entities -> {
            if (entities.isSuccess()) {
                List<RegionBean> datas = entities.getData();
                if (CommUtils.isListNotEmpty(datas)) {
                    // With a saved id, the loop takes the first region whose id matches.
                    if (!TextUtils.isEmpty(mRegionIdSelected)) {
                        for (RegionBean data : datas) {
                            if (mRegionIdSelected.equals(data.getId())) {
                                mRegionData = data;
                                break;
                            }
                        }
                    } else {
                        // With nothing saved, the first region is the default.
                        mRegionData = datas.get(0);
                    }
                    // 保存的地区已不在列表中时使用第一个地区
                    if (mRegionData == null) {
                        mRegionData = datas.get(0);
                    }
                    mBinding.regionTv.setText(mRegionData.getName());
                    // The fallback region is not written to MMKV. The saved id changes only when
                    // the user picks a region.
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

        // Only the result code is checked. A canceled picker leaves the current region unchanged.
        if (resultCode == RESULT_OK) {
            RegionBean dataReturn = data.getParcelableExtra("region_data");
            if (dataReturn != null) {
                mRegionData = dataReturn;
                mBinding.regionTv.setText(mRegionData.getName());
                mHomeVm.setRegionCacheData(mRegionData);

                // Saved per module, so the region observer finds this id on the next launch.
                MMKV.defaultMMKV().encode("region_id" + mModule, mRegionData.getId());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns early when the player used the back press to leave full screen. Otherwise the
        // normal back handling finishes the screen.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    public static void start(Context context, String module) {
        // Same shared "module" key that QtActivity.start writes.
        MMKV.defaultMMKV().encode("module", module);

        Intent intent = new Intent(context, RtListActivity.class);
        intent.putExtra("module", module);
        context.startActivity(intent);
    }
}

/*
 * Shows a four-column grid of regions, marks the region the caller passed in as checked, and
 * returns the region the user taps as an activity result. init reads the earlier choice from the
 * intent, builds the grid and adapter over a shared list, and asks HomeVm for regions;
 * initResponse refills that list when the data arrives. A tap also stores the region in HotVm,
 * then finishes with RESULT_OK and the same "region_data" key that start uses.
 */
package com.welrinor.shenlun.view.activity;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.RegionAdapter;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.ActivityRegionBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.vm.HotVm;
import com.welrinor.shenlun.widgets.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>地区列表页
 */
public class RegionActivity extends BaseActivity<ActivityRegionBinding> {

    private HomeVm mHomeVm;
    private HotVm mHotVm;
    private RegionAdapter mRegionAdapter;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place and
     * notifyDataSetChanged shows the new contents.
     */
    private List<RegionBean> mRegionList = new ArrayList<>();
    /**
     * Null when the caller passed no region; then no item is marked checked.
     */
    private RegionBean mDataChecked;

    @Override
    protected ActivityRegionBinding initBinding(LayoutInflater inflater) {
        return ActivityRegionBinding.inflate(inflater);
    }

    @Override
    protected void init() {
        mDataChecked = getIntent().getParcelableExtra("region_data");
        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mHotVm = new ViewModelProvider(this).get(HotVm.class);
        mBinding.regionRcv.setLayoutManager(new GridLayoutManager(this, 4));
        mBinding.regionRcv.addItemDecoration(new GridItemDecoration(SizeUtils.dp2px(14), ContextCompat.getColor(this, R.color.transparent)));

        mRegionAdapter = new RegionAdapter(this, mRegionList);
        mBinding.regionRcv.setAdapter(mRegionAdapter);
        mRegionAdapter.setOnItemClickListener((bean, position) -> {
            mHotVm.setRegion(bean);
            setResult(RESULT_OK, new Intent().putExtra("region_data", bean));
            finish();
        });
        queryRegion();
    }

    @Override
    protected void initResponse() {
        mHomeVm.regionData.observe(this, response -> {
            if (response.isSuccess()) {
                List<RegionBean> data = response.getData();
                mRegionList.clear();
                if (CommUtils.isListNotEmpty(data)) {
                    if (mDataChecked != null) {
                        for (RegionBean bean : data) {
                            // Matches by id, not by object, because the response beans are new
                            // instances and never the parceled one.
                            if (bean.getId().equals(mDataChecked.getId())) {
                                bean.setCheck(true);
                            }
                        }
                    }
                    mRegionList.addAll(data);
                }
                // Called even when the response list is empty, so the grid empties instead of
                // keeping stale items.
                mRegionAdapter.notifyDataSetChanged();
            } else {
                showToast(response.getMessage());
            }
        });
    }

    private void queryRegion() {
        mHomeVm.getRegion(true);
    }

    /**
     * Uses request code 0; the caller reads the chosen region from the "region_data" extra in its
     * onActivityResult.
     */
    public static void start(AppCompatActivity appCompatActivity, RegionBean regionBean) {
        Intent intent = new Intent(appCompatActivity, RegionActivity.class);
        intent.putExtra("region_data", regionBean);
        appCompatActivity.startActivityForResult(intent, 0);
    }
}

/*
 * Lets the user pick a region from a four-column grid and hands the choice back to the caller. The
 * region passed to start is used only to mark the matching item as checked when the list arrives
 * from HomeVm. Tapping an item stores it in HotVm and sets RESULT_OK with the bean under
 * "region_data". The activity then finishes, and the caller reads the bean in onActivityResult.
 */
package com.welrinor.shenlun.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.welrinor.shenlun.base.BaseActivity;
import com.welrinor.shenlun.databinding.ActivityRegionBinding;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.ui.adapter.RegionAdapter;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.vm.HomeVm;
import com.welrinor.shenlun.vm.HotVm;
import com.welrinor.shenlun.widgets.GridItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区选择页
 * <p>
 * 地区采用四列grid展示
 */
public class RegionActivity extends BaseActivity<ActivityRegionBinding> {
    private HomeVm mHomeVm;
    private HotVm mHotVm;

    /**
     * 选择的地区
     */
    private RegionBean mDataChecked;
    private List<RegionBean> mRegionList = new ArrayList<>();
    private RegionAdapter mRegionAdapter;

    @Override
    protected ActivityRegionBinding initBinding(LayoutInflater layoutInflater) {
        return ActivityRegionBinding.inflate(layoutInflater);
    }

    @Override
    protected void init() {
        // May be null, in which case no item is marked as checked.
        mDataChecked = getIntent().getParcelableExtra("region_data");

        mHomeVm = new ViewModelProvider(this).get(HomeVm.class);
        mHotVm = new ViewModelProvider(this).get(HotVm.class);

        mBinding.regionRcv.setLayoutManager(new GridLayoutManager(this, 4));
        // Four columns with 14dp gaps, matching the span count of the layout manager.
        mBinding.regionRcv.addItemDecoration(new GridItemDecoration(4, SizeUtils.dp2px(14.f), SizeUtils.dp2px(14.f)));
        mRegionAdapter = new RegionAdapter(this, mRegionList);
        mBinding.regionRcv.setAdapter(mRegionAdapter);
        // Selection closes the screen at once; there is no separate confirm step.
        mRegionAdapter.setOnItemClickListener((data, pos) -> {
            mHotVm.setRegion(data);

            // 将选择的地区返回给调用页
            setResult(RESULT_OK, new Intent().putExtra("region_data", data));
            finish();
        });

        queryRegion();
    }

    @Override
    protected void initResponse() {
        mHomeVm.regionData.observe(this, regionBeans -> {
            if (regionBeans.isSuccess()) {
                List<RegionBean> rb = regionBeans.getData();
                // Cleared on each successful response. A failed response keeps the old list and
                // shows the message.
                mRegionList.clear();
                if (CommUtils.isListNotEmpty(rb)) {

                    // 更新之前选择的热点地区
                    if (mDataChecked != null) {
                        for (RegionBean data : rb) {
                            // Matching is by id, so the parcelled copy still marks the fresh bean
                            // from the server. Every item with that id gets marked.
                            if (data.getId().equals(mDataChecked.getId())) {
                                data.setCheck(true);
                            }
                        }
                    }
                    mRegionList.addAll(rb);
                }
                mRegionAdapter.notifyDataSetChanged();
            } else {
                showToast(regionBeans.getMessage());
            }
        });
    }

    private void queryRegion() {
        // Same request RtListActivity makes to resolve its saved region.
        mHomeVm.getRegion(true);
    }

    public static void start(AppCompatActivity context, RegionBean data) {
        Intent intent = new Intent(context, RegionActivity.class);
        intent.putExtra("region_data", data);
        // Request code 0. The result carries the chosen bean under the same "region_data" key used
        // for the input.
        context.startActivityForResult(intent, 0);
    }
}

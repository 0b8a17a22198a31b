/*
 * Hosts a two-page pager kept in sync with a radio tab group, a region label, and a config-driven
 * title on the first tab. HotVm and CommVm are taken from mContext's store, not this fragment's.
 * init builds the pager and the two-way tab sync, then requests the configs and the region list.
 * initResponse takes the first region returned, shows any region later pushed through regionData,
 * and relabels the first tab from the "scnf_show_year" config entry.
 */
package com.welrinor.shenlun.view.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.HotVpAdapter;
import com.welrinor.shenlun.base.BaseFragment;
import com.welrinor.shenlun.model.ConfigBean;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.FragmentHotBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.ui.activity.RegionActivity;
import com.welrinor.shenlun.vm.CommVm;
import com.welrinor.shenlun.vm.HotVm;

import java.util.ArrayList;
import java.util.List;

public class HotFragment extends BaseFragment<FragmentHotBinding> {

    private HotVm mHotVm;
    private CommVm mCommVm;

    private HotVpAdapter mVpAdapter;

    private RegionBean mRegionData;

    public HotFragment() {
    }

    @Override
    protected FragmentHotBinding initBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentHotBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void init() {
        // Both view models come from mContext's scope, so they can outlive this fragment's view.
        mHotVm = new ViewModelProvider(mContext).get(HotVm.class);
        mCommVm = new ViewModelProvider(mContext).get(CommVm.class);

        // These are page keys, not indexes. onPageSelected maps a position to a key, and the tab
        // listener maps a tab to a position, so the order here must match both switches.
        List<Integer> vpDatas = new ArrayList<>();
        vpDatas.add(1);
        vpDatas.add(2);

        // Pages are managed by the child fragment manager but follow mContext's lifecycle.
        mVpAdapter = new HotVpAdapter(getChildFragmentManager(), mContext.getLifecycle(), vpDatas);
        mBinding.dataVp.setAdapter(mVpAdapter);

        mBinding.dataVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                int tab = vpDatas.get(position);

                // Checking a button here also fires the tab listener below, which asks for the
                // page that is already selected.
                switch (tab) {
                    case 1:
                        mBinding.tabGroup.check(R.id.hotRb);
                        break;
                    case 2:
                        mBinding.tabGroup.check(R.id.qsRb);
                        break;
                }
            }
        });

        mBinding.tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.hotRb:
                    mBinding.dataVp.setCurrentItem(0);
                    break;
                case R.id.qsRb:
                    mBinding.dataVp.setCurrentItem(1);
                    break;
            }
        });

        // Passes the region currently shown, which is still null until a region has arrived.
        mBinding.regionTv.setOnClickListener(view -> RegionActivity.start(mContext, mRegionData));

        queryConfig();

        queryRegion();
    }

    @Override
    protected void onLazyLoad() {

    }

    @Override
    protected void initResponse() {
        mHotVm.regionsData.observe(this, response -> {
            if (response.isSuccess()) {
                List<RegionBean> data = response.getData();

                if (CommUtils.isListNotEmpty(data)) {
                    // Only the first region in the list becomes the default; it is shown and also
                    // handed to HotVm.
                    mRegionData = data.get(0);
                    mBinding.regionTv.setText(mRegionData.getName());

                    mHotVm.setRegion(mRegionData);
                }
            }
        });

        // The lambda parameter shadows the field, which is why the assignment needs this.
        mHotVm.regionData.observe(this, mRegionData -> {
            this.mRegionData = mRegionData;
            mBinding.regionTv.setText(mRegionData.getName());
        });

        mCommVm.configsData.observe(this, response -> {
            if (response.isSuccess()) {
                List<ConfigBean> data = response.getData();

                if (CommUtils.isListNotEmpty(data)) {
                    for (ConfigBean configBean : data) {
                        // Only the entry with this id changes the label; its content is placed
                        // before the fixed suffix. If several entries match, the last one wins.
                        if ("scnf_show_year".equals(configBean.getId())) {
                            String content = configBean.getContent();
                            mBinding.hotRb.setText(content + "年备考热点");
                        }
                    }
                }
            }
        });
    }

    private void queryRegion() {
        mHotVm.getRegions(true);
    }

    private void queryConfig() {
        mCommVm.getConfigs();
    }
}

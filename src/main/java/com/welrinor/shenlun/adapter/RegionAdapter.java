/*
 * Shows each region's name. The row background switches between a highlighted image and a grey
 * rounded shape according to the region's checked flag.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.bean.RegionBean;
import com.welrinor.shenlun.databinding.ItemRegionBinding;

import java.util.List;

public class RegionAdapter extends BaseRcAdapter<ItemRegionBinding, RegionBean> {
    public RegionAdapter(Context context, List<RegionBean> data) {
        super(context, data);
    }

    @Override
    protected ItemRegionBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRegionBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRegionBinding binding, RegionBean regionBean, final int position) {
        binding.regionTv.setText(regionBean.getName());
        // The background is set on every bind in both branches, so a recycled row never keeps
        // another region's selection look.
        binding.getRoot().setBackgroundResource(regionBean.isCheck() ? R.mipmap.img_bg_region_c : R.drawable.shape_gray_corners);
    }
}

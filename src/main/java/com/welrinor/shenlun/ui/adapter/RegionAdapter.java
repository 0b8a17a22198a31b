/*
 * Binds region rows: the region name, and a background chosen by the bean's check flag, so the
 * selected state is redrawn from the data on every bind.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemRegionBinding;
import com.welrinor.shenlun.bean.RegionBean;

import java.util.List;

public class RegionAdapter extends BaseRcAdapter<ItemRegionBinding, RegionBean> {
    public RegionAdapter(Context context, List<RegionBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemRegionBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRegionBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRegionBinding binding, RegionBean data, int position) {
        binding.regionTv.setText(data.getName());
        // Setting the background in both branches stops a reused row from keeping the previous
        // item's selected look.
        binding.getRoot().setBackgroundResource(data.isCheck()?R.mipmap.img_bg_region_c:R.drawable.shape_gray_corners);
    }
}

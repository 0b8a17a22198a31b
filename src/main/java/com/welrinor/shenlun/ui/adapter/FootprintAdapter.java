/*
 * Lists QsBean question items for one footprint tab, showing the title, a date chosen by the tab
 * type, a finished marker and a shadowed card. The type given to the constructor stays fixed and
 * is compared with Constants.FOOTPRINT_TYPE values on every bind.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.config.Constants;
import com.welrinor.shenlun.databinding.ItemQsBinding;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.util.DateUtil;

import java.util.List;

public class FootprintAdapter extends BaseRcAdapter<ItemQsBinding, QsBean> {
    private int type;

    public FootprintAdapter(Context context, List<QsBean> datas, int type) {
        super(context, datas);
        this.type = type;
    }

    @Override
    protected ItemQsBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsBinding binding, QsBean data, int position) {
        binding.titleTv.setText(data.getQsTitle());
        // Read, liked and studied tabs show the read, like or finish time respectively, converted
        // by DateUtil.utcToDate; any other type leaves the text untouched.
        if (type == Constants.FOOTPRINT_TYPE.HAS_READ) {
            binding.viewNumTv.setText(DateUtil.utcToDate(data.getReadTime()));
        } else if (type == Constants.FOOTPRINT_TYPE.HAS_THUMB) {
            binding.viewNumTv.setText(DateUtil.utcToDate(data.getLikeTime()));
        } else if (type == Constants.FOOTPRINT_TYPE.HAS_STUDY) {
            binding.viewNumTv.setText(DateUtil.utcToDate(data.getFinishTime()));
        }
        // The finished marker depends only on the item, whatever the tab.
        binding.statusImv.setVisibility(data.getFinished() ? View.VISIBLE : View.GONE);
        setShadow(binding.llLayout);
    }
}

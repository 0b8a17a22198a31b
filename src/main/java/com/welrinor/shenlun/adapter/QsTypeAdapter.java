/*
 * Shows each question type's name with an icon that cycles through a fixed icon list. The icon set
 * depends on whether the module passed at construction is "interview".
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.databinding.ItemQsTypeBinding;
import com.welrinor.shenlun.utils.MapConstants;

import java.util.List;

public class QsTypeAdapter extends BaseRcAdapter<ItemQsTypeBinding, QsTypeBean> {
    private String mModule;
    public QsTypeAdapter(Context context, List<QsTypeBean> data, String module) {
        super(context, data);
        this.mModule = module;
    }

    @Override
    protected ItemQsTypeBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsTypeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsTypeBinding binding, QsTypeBean qsTypeBean, final int position) {
        binding.typeTv.setText(qsTypeBean.getName());
        // The interview module cycles 8 icons and others cycle 6, so those lists need at least 8
        // and 6 entries. For example, position 9 uses index 1 for interview and index 3 otherwise.
        if ("interview".equals(mModule)){
            binding.typeImv.setImageResource(MapConstants.I_QS_TYPE_ICONS.get(position % 8));
        }else {
            binding.typeImv.setImageResource(MapConstants.QS_TYPE_ICONS.get(position % 6));
        }
    }
}

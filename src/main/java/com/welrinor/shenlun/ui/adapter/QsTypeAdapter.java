/*
 * Binds question-type rows: the type name, plus an icon picked from one of two fixed icon sets
 * according to the module string given at construction.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemQsTypeBinding;
import com.welrinor.shenlun.model.bean.QsTypeBean;
import com.welrinor.shenlun.util.MapConstants;

import java.util.List;

public class QsTypeAdapter extends BaseRcAdapter<ItemQsTypeBinding, QsTypeBean> {
    private String mModule;

    public QsTypeAdapter(Context context, List<QsTypeBean> datas,String module) {
        super(context, datas);
        this.mModule=module;
    }

    @Override
    protected ItemQsTypeBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsTypeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsTypeBinding binding, QsTypeBean data, int position) {
        binding.typeTv.setText(data.getName());
        // Only the exact string "interview" selects the 8-icon set; any other value, including
        // null, falls back to the 6-icon set.
        if("interview".equals(mModule)){
            //面试真题
            binding.typeImv.setImageResource(MapConstants.I_QS_TYPE_ICONS.get(position%8));
        }else {
            //申论真题
            binding.typeImv.setImageResource(MapConstants.QS_TYPE_ICONS.get(position%6));
        }
    }
}

/*
 * Shows feedback category names as a simple list, writing each string into the row's type text
 * view; the adapter keeps no state beyond what BaseRcAdapter holds.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemErrorTypeBinding;

import java.util.List;

/**
 * 反馈分类
 */
public class ErrorTypeAdapter extends BaseRcAdapter<ItemErrorTypeBinding, String> {
    public ErrorTypeAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected ItemErrorTypeBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemErrorTypeBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemErrorTypeBinding binding, String data, int position) {
        // 名称
        binding.tvType.setText(data);
    }
}

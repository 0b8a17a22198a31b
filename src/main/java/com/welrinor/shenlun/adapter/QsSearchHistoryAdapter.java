/*
 * Shows each saved search keyword string as the text of one row, with no click handling of its
 * own.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemQsSearchHistoryBinding;

import java.util.List;

public class QsSearchHistoryAdapter extends BaseRcAdapter<ItemQsSearchHistoryBinding, String> {

    public QsSearchHistoryAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    protected ItemQsSearchHistoryBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsSearchHistoryBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsSearchHistoryBinding binding, String s, final int position) {
        // A null entry passed to setText displays as an empty text view.
        binding.keyTv.setText(s);
    }
}

/*
 * Lists past search entries from the local HistorySearch records, writing each record's content
 * into the row's name text view. Binding sets only the text; the adapter handles no clicks.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemSearchHistoryBinding;
import com.welrinor.shenlun.model.db.entity.HistorySearch;

import java.util.List;

public class HistorySearchAdapter extends BaseRcAdapter<ItemSearchHistoryBinding, HistorySearch> {
    public HistorySearchAdapter(Context context, List<HistorySearch> datas) {
        super(context, datas);
    }

    @Override
    protected ItemSearchHistoryBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemSearchHistoryBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemSearchHistoryBinding binding, HistorySearch data, int position) {
        binding.nameTv.setText(data.getContent());
    }
}

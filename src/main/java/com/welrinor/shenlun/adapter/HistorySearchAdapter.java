/*
 * Shows stored search-history entries as a list, with each row displaying the HistorySearch
 * entity's content text in tvContent; getBinding inflates the row layout without attaching it, and
 * onBind fills it per item.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemSearchHistoryBinding;
import com.welrinor.shenlun.model.db.entity.HistorySearch;

import java.util.List;

public class HistorySearchAdapter extends BaseRcAdapter<ItemSearchHistoryBinding, HistorySearch> {
	public HistorySearchAdapter(Context context, List<HistorySearch> list) {
		super(context, list);
	}

	@Override
	protected ItemSearchHistoryBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
		return ItemSearchHistoryBinding.inflate(inflater, parent, false);
	}

	@Override
	protected void onBind(ItemSearchHistoryBinding binding, HistorySearch item, int position) {
		binding.tvContent.setText(item.getContent());
	}
}

/*
 * Shows a list of error-type labels, one plain string per row: getBinding inflates
 * ItemErrorTypeBinding without attaching it to the parent, and onBind writes the item's text into
 * tvType.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemErrorTypeBinding;

import java.util.List;

public class ErrorTypeAdapter extends BaseRcAdapter<ItemErrorTypeBinding, String> {
	public ErrorTypeAdapter(Context context, List<String> list) {
		super(context, list);
	}

	@Override
	protected ItemErrorTypeBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
		return ItemErrorTypeBinding.inflate(inflater, parent, false);
	}

	@Override
	protected void onBind(ItemErrorTypeBinding binding, String item, int position) {
		binding.tvType.setText(item);
	}
}

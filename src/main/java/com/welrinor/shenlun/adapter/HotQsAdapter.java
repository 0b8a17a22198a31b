/*
 * Lists hot questions with their replacement title and a read count followed by 次浏览. Rows whose
 * question id is null or empty get the disabled shadow style, and all other rows get the normal
 * shadow from the base adapter.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.ItemQsBinding;

import java.util.List;

public class HotQsAdapter extends BaseRcAdapter<ItemQsBinding, QsBean> {
	public HotQsAdapter(Context context, List<QsBean> list) {
		super(context, list);
	}

	@Override
	protected ItemQsBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
		return ItemQsBinding.inflate(inflater, parent, false);
	}

	@Override
	protected void onBind(ItemQsBinding binding, QsBean item, int position) {
		binding.titleTv.setText(item.getReplaceTitle());
		binding.viewNumTv.setText(item.getReadCount() + "次浏览");
		if (TextUtils.isEmpty(item.getQuestionId())){
			setShadowDisable(binding.llLayout);
		}else {
			setShadow(binding.llLayout);
		}
	}
}

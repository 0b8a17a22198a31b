/*
 * Lists footprint questions with a date chosen by the mode passed at construction: 0 shows the
 * read time, 1 the like time and 2 the finish time. Each UTC value is converted by
 * DateUtil.utcToDate. The finished marker appears only for finished questions, and every row gets
 * the base adapter's shadow.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.ItemQsBinding;
import com.welrinor.shenlun.util.DateUtil;

import java.util.List;

public class FootprintAdapter extends BaseRcAdapter<ItemQsBinding, QsBean> {


	private int type;

	public FootprintAdapter(Context context, List<QsBean> list, int type) {
		super(context, list);
		this.type = type;
	}

	@Override
	protected ItemQsBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
		return ItemQsBinding.inflate(inflater, parent, false);
	}

	@Override
	protected void onBind(ItemQsBinding binding, QsBean item, int position) {
		binding.titleTv.setText(item.getQsTitle());
		// Any other type leaves viewNumTv unchanged, so a recycled row keeps its earlier text.
		if (type == 0) {
			binding.viewNumTv.setText(DateUtil.utcToDate(item.getReadTime()));
		} else if (type == 1) {
			binding.viewNumTv.setText(DateUtil.utcToDate(item.getLikeTime()));
		} else if (type == 2) {
			binding.viewNumTv.setText(DateUtil.utcToDate(item.getFinishTime()));
		}
		binding.statusImv.setVisibility(item.getFinished()?View.VISIBLE:View.GONE);
		setShadow(binding.llLayout);
	}
}

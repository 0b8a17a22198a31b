/*
 * Lists questions by title with their view count, shows the finished marker only for finished
 * ones, and applies BaseRcAdapter's setShadow to each whole row.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemQsBinding;
import com.welrinor.shenlun.model.bean.QsBean;

import java.util.List;

public class QsAdapter extends BaseRcAdapter<ItemQsBinding, QsBean> {
    public QsAdapter(Context context, List<QsBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemQsBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemQsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemQsBinding binding, QsBean data, int position) {
        binding.titleTv.setText(data.getQsTitle());
        // The count is followed by 人浏览, so 120 becomes "120人浏览".
        binding.viewNumTv.setText(data.getOpenCount() + "人浏览");
        binding.statusImv.setVisibility(data.getFinished() ? View.VISIBLE : View.GONE);
        setShadow(binding.getRoot());
    }

}

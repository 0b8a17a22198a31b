/*
 * Binds one question row: its title, its view count with "人浏览", a mark when the question is
 * finished, and the shared shadow on the row's root view.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.QsBean;
import com.welrinor.shenlun.databinding.ItemQsBinding;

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
  protected void onBind(ItemQsBinding binding, QsBean qsBean, int position) {
    binding.titleTv.setText(qsBean.getQsTitle());
    binding.viewNumTv.setText(qsBean.getOpenCount() + "人浏览");
    binding.statusImv.setVisibility(qsBean.getFinished() ? View.VISIBLE : View.GONE);
    // The shadow goes on the root view here, while PracticeAdapter applies it to the llLayout
    // child of the same layout.
    setShadow(binding.getRoot());
  }
}

/*
 * Binds menu-style rows, each taking an icon resource, a title and a container gravity from its
 * bean.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.bean.MineItemBean;
import com.welrinor.shenlun.databinding.ItemRvMineBinding;

import java.util.List;

public class MineItemAdapter extends BaseRcAdapter<ItemRvMineBinding, MineItemBean> {

    public MineItemAdapter(Context context, List<MineItemBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemRvMineBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvMineBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvMineBinding binding, MineItemBean item, int position) {
        binding.ivIcon.setImageResource(item.getResId());
        binding.tvTitle.setText(item.getTitle());
        // getGravity's value is applied as Android gravity flags, so it must hold constants such
        // as Gravity.CENTER.
        binding.llItem.setGravity(item.getGravity());
    }

}

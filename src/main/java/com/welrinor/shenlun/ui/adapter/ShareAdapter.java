/*
 * Binds share-target rows, each showing a title and a logo taken from the bean's drawable resource
 * id.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemShareBinding;
import com.welrinor.shenlun.model.bean.ShareBean;

import java.util.List;

public class ShareAdapter extends BaseRcAdapter<ItemShareBinding, ShareBean> {
    public ShareAdapter(Context context, List<ShareBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemShareBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemShareBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemShareBinding binding, ShareBean data, int position) {
        binding.tvTitle.setText(data.getTitle());
        // getResId must return a valid drawable resource id, since setImageResource loads it as
        // given.
        binding.ivLogo.setImageResource(data.getResId());
    }
}

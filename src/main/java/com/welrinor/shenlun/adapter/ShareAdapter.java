/*
 * Shows each share option as a title with a logo image taken from the bean's drawable resource id.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.ShareBean;
import com.welrinor.shenlun.databinding.ItemShareBinding;

import java.util.List;

public class ShareAdapter extends BaseRcAdapter<ItemShareBinding, ShareBean> {
    public ShareAdapter(Context context, List<ShareBean> data) {
        super(context, data);
    }

    @Override
    protected ItemShareBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemShareBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemShareBinding binding, ShareBean shareBean, final int position) {
        binding.tvTitle.setText(shareBean.getTitle());
        // The bean must carry a valid drawable resource id, because setImageResource resolves it
        // when the row is bound.
        binding.ivLogo.setImageResource(shareBean.getResId());
    }
}

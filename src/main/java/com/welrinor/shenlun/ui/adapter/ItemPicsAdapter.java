/*
 * Shows a list of media entries as images with rounded corners, using BaseRcAdapter's flow where
 * getBinding creates each row view and onBind fills it for its position.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemRvPicBinding;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class ItemPicsAdapter extends BaseRcAdapter<ItemRvPicBinding, CommonMediaBean> {
    public ItemPicsAdapter(Context context, List<CommonMediaBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemRvPicBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvPicBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvPicBinding binding, CommonMediaBean data, int position) {
        // Loads the entry's public URL into the row image, converting the 6dp corner radius to
        // pixels for the current screen density.
        GlideUtils.loadImageWithRadius(mContext, data.getPublicURL(), binding.ivItemPic, SizeUtils.dp2px(6));
    }
}

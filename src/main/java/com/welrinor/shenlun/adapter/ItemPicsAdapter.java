/*
 * Binds media entries to picture rows, loading each entry's public URL into the image view with
 * rounded corners; it sets no click handler itself.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.CommonMediaBean;
import com.welrinor.shenlun.databinding.ItemRvPicBinding;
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
    protected void onBind(ItemRvPicBinding binding, CommonMediaBean item, int position) {
        // dp2px converts the 6dp corner radius to pixels for the current screen density before
        // Glide loads the image.
        GlideUtils.loadImageWithRadius(mContext, item.getPublicURL(), binding.ivItemPic,
                SizeUtils.dp2px(6));
    }

}

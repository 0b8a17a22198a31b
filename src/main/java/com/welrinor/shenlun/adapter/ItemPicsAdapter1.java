/*
 * Binds thread media entries to picture rows using the shared picture row layout, loading each
 * entry's public URL with rounded corners.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.ThreadListBean;
import com.welrinor.shenlun.databinding.ItemRvPicBinding;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class ItemPicsAdapter1 extends BaseRcAdapter<ItemRvPicBinding, ThreadListBean.MediaBean> {

    public ItemPicsAdapter1(Context context, List<ThreadListBean.MediaBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemRvPicBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemRvPicBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemRvPicBinding binding, ThreadListBean.MediaBean item, int position) {
        // The 6dp radius is converted to pixels before loading. Since no click handler is set
        // here, any tap handling must be attached by the host.
        GlideUtils.loadImageWithRadius(mContext, item.getPublicURL(), binding.ivItemPic,
                SizeUtils.dp2px(6));
    }

}

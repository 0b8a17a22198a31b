/*
 * Shows the picture paths chosen for a new post as rounded thumbnails, each with a delete icon
 * that reports to a host listener.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SizeUtils;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemPublishPicBinding;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class IPublishPicAdapter extends BaseRcAdapter<ItemPublishPicBinding, String> {
    /**
     * onDel receives the item string and the position captured when the row was bound.
     */
    public interface OnOperateListener {
        void onDel(String item, int position);
    }

    private OnOperateListener mListener;

    public void setListener(OnOperateListener listener) {
        this.mListener = listener;
    }

    public IPublishPicAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    protected ItemPublishPicBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemPublishPicBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemPublishPicBinding binding, String item, int position) {
        // Loads the inherited list's entry at this position, with the 4dp corner radius converted
        // to pixels for the screen density.
        GlideUtils.loadImageWithRadius(mContext, mDatas.get(position), binding.picImv,
                SizeUtils.dp2px(4));
        binding.delImv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the delete tap does nothing.
                if (mListener != null) {
                    mListener.onDel(item, position);
                }
            }
        });
    }
}

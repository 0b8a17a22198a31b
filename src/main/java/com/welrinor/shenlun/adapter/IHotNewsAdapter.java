/*
 * Binds hot-news entries to rows showing the title, update time, open count and an optional cover
 * image taken from the entry's media list. The cover view is hidden whenever no usable URL is
 * found.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.HotNewsBean;
import com.welrinor.shenlun.model.bean.QsMediaBean;
import com.welrinor.shenlun.databinding.ItemIHotNewsBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class IHotNewsAdapter extends BaseRcAdapter<ItemIHotNewsBinding, HotNewsBean> {

    public IHotNewsAdapter(Context context, List<HotNewsBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemIHotNewsBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemIHotNewsBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemIHotNewsBinding binding, HotNewsBean item, int position) {
        binding.titleTv.setText(item.getTitle());
        binding.dateTv.setText(DateUtil.utcToDate(item.getUpdateTime()));
        binding.numTv.setText(String.valueOf(item.getOpenCount()));

        List<QsMediaBean> media = item.getMedia();
        // The loop keeps the URL of the last "imageCover" entry, so media [imageCover A, image B,
        // imageCover C] gives cover C. An empty or missing list, or no cover entry, leaves url
        // empty and hides the cover so a recycled row does not keep an old image.
        if (CommUtils.isListNotEmpty(media)) {
            String url = "";
            for (QsMediaBean mediaBean : media) {
                if ("imageCover".equals(mediaBean.getType())) {
                    url = mediaBean.getPublicURL();
                }
            }
            if (!TextUtils.isEmpty(url)) {
                binding.coverImv.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext, url, 0, binding.coverImv, true, 6);
            } else {
                binding.coverImv.setVisibility(View.GONE);
            }
        } else {
            binding.coverImv.setVisibility(View.GONE);
        }
    }
}

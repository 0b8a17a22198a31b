/*
 * Fills article list rows from HotNewsBean items with the title, the converted update time and the
 * open count. It also shows a cover image only when the item's media list holds a usable
 * imageCover URL.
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
import com.welrinor.shenlun.databinding.ItemArticleBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.DateUtil;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

public class ArticleAdapter extends BaseRcAdapter<ItemArticleBinding, HotNewsBean> {

    public ArticleAdapter(Context context, List<HotNewsBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemArticleBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemArticleBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemArticleBinding binding, HotNewsBean data, int position) {

        binding.titleTv.setText(data.getTitle());
        binding.dateTv.setText(DateUtil.utcToDate(data.getUpdateTime()));
        binding.numTv.setText(String.valueOf(data.getOpenCount()));
        List<QsMediaBean> medias = data.getMedia();
        if (CommUtils.isListNotEmpty(medias)) {
            String resourceUrl = "";
            // Each match overwrites resourceUrl, so when several entries are typed imageCover, the
            // last one in the list wins.
            for (QsMediaBean qsMediaBean : medias) {
                if ("imageCover".equals(qsMediaBean.getType())) {
                    resourceUrl = qsMediaBean.getPublicURL();
                }
            }
            // Visibility is set in every branch because rows are recycled and could otherwise keep
            // the previous item's cover. An empty URL, a null list or an empty list all hide the
            // image view.
            if (!TextUtils.isEmpty(resourceUrl)){
                binding.coverImv.setVisibility(View.VISIBLE);
                GlideUtils.loadImage(mContext,resourceUrl,0,binding.coverImv,true,6);
            }else {
                binding.coverImv.setVisibility(View.GONE);
            }
        } else {
            binding.coverImv.setVisibility(View.GONE);
        }
    }
}

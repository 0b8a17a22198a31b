/*
 * Binds each SearchResultItemBean to a card showing its title and its view count followed by
 * "次浏览".
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.SizeUtils
import com.sxu.shadowdrawable.ShadowDrawable
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemSearchResultBinding
import com.welrinor.shenlun.model.SearchResultItemBean

class SearchResultAdapter(
    context: Context,
    dataList: ArrayList<SearchResultItemBean>
) : BaseRcAdapterKt<ItemSearchResultBinding, SearchResultItemBean>(context, dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSearchResultBinding {
        val binding = ItemSearchResultBinding.inflate(inflater, parent, false)
        // Applied once when the row is inflated rather than in onBind, so each card view gets its
        // white background and translucent black shadow only once. Sizes are converted from dp to
        // pixels and both offsets are zero.
        ShadowDrawable.setShadowDrawable(
            binding.root, Color.parseColor("#ffffff"), SizeUtils.dp2px(6f),
            Color.parseColor("#22000000"), SizeUtils.dp2px(4f), 0, 0
        )
        return binding
    }

    override fun onBind(binding: ItemSearchResultBinding, data: SearchResultItemBean, position: Int) {
        binding.titleTv.text = data.title
        binding.viewCountTv.text = "${data.viewCount}次浏览"
    }
}

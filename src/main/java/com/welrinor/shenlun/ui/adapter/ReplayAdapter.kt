/*
 * Binds each ReplayBean to a replay row with a cover image, title and subtitle.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemReplayBinding
import com.welrinor.shenlun.model.ReplayBean

class ReplayAdapter(
    context: Context,
    dataList: ArrayList<ReplayBean>
) : BaseRcAdapterKt<ItemReplayBinding, ReplayBean>(context, dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemReplayBinding {
        return ItemReplayBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemReplayBinding, data: ReplayBean,position: Int) {
        // Same lookup as the live list, but for type "liveReplayListCover". No media, no matching
        // entry (first throws and runCatching yields null) or an empty URL clears the cover
        // instead of loading one.
        runCatching {
            data.media?.first { it.type == "liveReplayListCover" }?.publicURL
        }.getOrNull().let {
            if (it.isNullOrEmpty()) {
                binding.coverImv.setImageDrawable(null)
            } else {
                Glide.with(mContext).load(it).into(binding.coverImv)
            }
        }
        binding.nameTv.text = data.title
        binding.descTv.text = data.subTitle
    }

}

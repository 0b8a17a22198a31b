/*
 * Feeds banner items into a banner from the com.youth.banner library. It inflates one cover image
 * row per holder and loads the first media entry's public URL into it with Glide, clearing the
 * image when there is no URL.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcViewHolder
import com.welrinor.shenlun.databinding.ItemHomeTopBannerBinding
import com.welrinor.shenlun.model.BannerBean
import com.youth.banner.adapter.BannerAdapter

class HomeTopBannerAdapter(context: Context,dataList: ArrayList<BannerBean>):
    BannerAdapter<BannerBean,BaseRcViewHolder<ItemHomeTopBannerBinding>>(dataList) {
    private val mContext = context
    /**
     * Lazy, so the inflater is created on the first onCreateHolder call from the context given to
     * the constructor.
     */
    private val mInflater:LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseRcViewHolder<ItemHomeTopBannerBinding> {
        val binding = ItemHomeTopBannerBinding.inflate(mInflater,parent,false)
        return BaseRcViewHolder(binding)
    }

    override fun onBindView(holder: BaseRcViewHolder<ItemHomeTopBannerBinding>, data: BannerBean, position: Int, size: Int) {
        holder.apply {
            // A null media list, an empty one, and a null or empty URL all give null here.
            val url = data.media?.firstOrNull()?.publicURL.takeIf { !it.isNullOrEmpty() }
            if(url == null) {
                // Clearing the drawable keeps a reused holder from showing the previous banner's
                // cover.
                mBinding.coverImv.setImageDrawable(null)
            } else {
                Glide.with(mContext).load(url).into(mBinding.coverImv)
            }
        }
    }

}

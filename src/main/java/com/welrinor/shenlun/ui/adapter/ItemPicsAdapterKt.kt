/*
 * Shows a list of media items as pictures, loading each item's public URL with Glide or clearing
 * the image when the URL is missing.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemItemPicsBinding
import com.welrinor.shenlun.model.MediaBean
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot

class ItemPicsAdapterKt(context:Context,dataList:ArrayList<MediaBean>):BaseRcAdapterKt<ItemItemPicsBinding,MediaBean>(context,dataList) {
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemItemPicsBinding = ItemItemPicsBinding.inflate(
        inflater, parent, false)

    override fun onBind(binding: ItemItemPicsBinding, data: MediaBean, position: Int) {
        // setImageResource(0) clears the image view, so a recycled row with no URL doesn't keep
        // the last loaded picture.
        data.publicURL.isNotEmpty({
            Glide.with(mContext).load(it).into(binding.picImv)
        }).orNot({binding.picImv.setImageResource(0)})
    }

}

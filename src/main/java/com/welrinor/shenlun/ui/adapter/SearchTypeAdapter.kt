/*
 * Lists search types given as string pairs, where each row shows only the pair's second value.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemSearchTypeBinding

class SearchTypeAdapter(
    context: Context,
    dataList: ArrayList<Pair<String, String>>
) : BaseRcAdapterKt<ItemSearchTypeBinding, Pair<String, String>>(context, dataList) {
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSearchTypeBinding {
        return ItemSearchTypeBinding.inflate(inflater, parent, false)
    }

    override fun onBind(
        binding: ItemSearchTypeBinding,
        data: Pair<String, String>,
        position: Int
    ) {
        // first is not read by this adapter, so two pairs with the same second value look
        // identical in the list.
        binding.nameTv.text = data.second
    }
}

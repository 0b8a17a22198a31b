/*
 * Shows each search-history string as the text of one row, with no other formatting.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemSearchHistoryBinding

class SearchHistoryAdapter(
    context: Context,
    dataList: ArrayList<String>
) : BaseRcAdapterKt<ItemSearchHistoryBinding, String>(context, dataList) {

    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemSearchHistoryBinding {
        return ItemSearchHistoryBinding.inflate(inflater, parent, false)
    }

    /**
     * position is unused; the text is set on every bind, so a reused row always shows the current
     * entry.
     */
    override fun onBind(binding: ItemSearchHistoryBinding, data: String, position: Int) {
        binding.nameTv.text = data
    }
}

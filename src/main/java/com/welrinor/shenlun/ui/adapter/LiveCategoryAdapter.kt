/*
 * Binds each CategoryBean to a tab row that shows its name, coloured blue when isCheck is set and
 * text_black otherwise, so the selected category stands out.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemLiveCategoryBinding
import com.welrinor.shenlun.model.CategoryBean

class LiveCategoryAdapter(
    context: Context,
    dataList: ArrayList<CategoryBean>
) : BaseRcAdapterKt<ItemLiveCategoryBinding, CategoryBean>(context, dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLiveCategoryBinding {
        return ItemLiveCategoryBinding.inflate(inflater, parent, false)
    }

    override fun onBind(
        binding: ItemLiveCategoryBinding,
        data: CategoryBean,
        position: Int
    ) {
        binding.tabTv.text = data.name
        // The colour is set on every bind in both branches, so a reused row never keeps the
        // highlight of a category bound to it earlier.
        binding.tabTv.setTextColor(
            ContextCompat.getColor(
                mContext,
                if (data.isCheck) R.color.blue else R.color.text_black
            )
        )
    }
}

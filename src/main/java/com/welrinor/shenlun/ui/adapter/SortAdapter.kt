/*
 * Renders each category row as a text label whose background and text colour show whether its
 * isCheck flag is set, by supplying the base adapter's inflate and bind hooks.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemSortBinding
import com.welrinor.shenlun.model.CategoryBean
import java.util.ArrayList

class SortAdapter(context: Context, dataList:ArrayList<CategoryBean>)
    : BaseRcAdapterKt<ItemSortBinding, CategoryBean>(context, dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemSortBinding {
        return ItemSortBinding.inflate(inflater,parent,false)
    }

    override fun onBind(binding: ItemSortBinding, data: CategoryBean, position: Int) {
        binding.nameTv.text = data.name
        // Resource id 0 clears the background, so an unchecked row shows no rounded gray shape
        // even if a recycled view had one.
        binding.nameTv.setBackgroundResource(if (data.isCheck)R.drawable.shape_light_gray_corner_12 else 0)
        binding.nameTv.setTextColor(ContextCompat.getColor(mContext,if (data.isCheck)R.color.blue else R.color.text_black))
    }

}

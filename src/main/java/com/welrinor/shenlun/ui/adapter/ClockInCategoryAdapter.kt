/*
 * Binds category names into a selectable row list. getBinding inflates each row, and onBind styles
 * it from the item's isCheck flag: checked rows get blue text and a rounded light gray background,
 * while unchecked rows get black text and none.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemClockInCategoryBinding
import com.welrinor.shenlun.model.CategoryBean

class ClockInCategoryAdapter(context: Context, dataList: ArrayList<CategoryBean>) :
    BaseRcAdapterKt<ItemClockInCategoryBinding, CategoryBean>(context, dataList) {
    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemClockInCategoryBinding {
        return ItemClockInCategoryBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemClockInCategoryBinding, data: CategoryBean, position: Int) {
        binding.apply {
            nameTv.text = data.name
            // Resource id 0 removes the background, so a row rebound as unchecked drops the
            // highlight from its earlier item.
            nameTv.setBackgroundResource(if (data.isCheck) R.drawable.shape_light_gray_corner_12 else 0)
            nameTv.setTextColor(ContextCompat.getColor(mContext,if (data.isCheck) R.color.blue else R.color.text_black))
        }
    }

}

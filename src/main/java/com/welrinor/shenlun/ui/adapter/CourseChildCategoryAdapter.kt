/*
 * Binds child category names whose only selection cue is text color: blue when isCheck is true,
 * black otherwise. Unlike the other category adapters, it never sets a background.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCourseChildCategoryBinding
import com.welrinor.shenlun.model.CategoryBean

class CourseChildCategoryAdapter(context: Context, dataList: ArrayList<CategoryBean>) :
    BaseRcAdapterKt<ItemCourseChildCategoryBinding, CategoryBean>(context, dataList) {
    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCourseChildCategoryBinding {
        return ItemCourseChildCategoryBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemCourseChildCategoryBinding, data: CategoryBean, position: Int) {
        binding.apply {
            nameTv.text = data.name
            // Both branches set a color, so a reused row never keeps the color from its previous
            // item.
            nameTv.setTextColor(ContextCompat.getColor(mContext,if (data.isCheck) R.color.blue else R.color.text_black))
        }
    }

}

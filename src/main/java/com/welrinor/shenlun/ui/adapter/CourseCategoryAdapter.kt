/*
 * Binds category tabs whose isCheck flag sets the look. Selected tabs get blue text and a gray
 * background with rounded top corners; unselected tabs get black text and no background.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCourseCategoryBinding
import com.welrinor.shenlun.model.CategoryBean

class CourseCategoryAdapter(context: Context, dataList: ArrayList<CategoryBean>) :
    BaseRcAdapterKt<ItemCourseCategoryBinding, CategoryBean>(context, dataList) {
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseCategoryBinding {
        return ItemCourseCategoryBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemCourseCategoryBinding, data: CategoryBean, position: Int) {
        binding.apply {
            nameTv.text = data.name
            // Passing 0 clears the background, so a reused tab that was selected does not keep the
            // highlight.
            nameTv.setBackgroundResource(if (data.isCheck) R.drawable.shape_bg_gray_top_conner_12 else 0)
            nameTv.setTextColor(ContextCompat.getColor(mContext,if (data.isCheck) R.color.blue else R.color.text_black))
        }
    }

}

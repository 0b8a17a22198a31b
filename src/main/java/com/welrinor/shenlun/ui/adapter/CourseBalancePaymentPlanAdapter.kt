/*
 * Binds payment plan rows with a title, a price and a checkbox icon. The item's check flag alone
 * picks the checked or unchecked icon.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCourseBalancePaymentPlanBinding
import com.welrinor.shenlun.model.CourseBalancePaymentPlan

class CourseBalancePaymentPlanAdapter(context: Context, dataList: ArrayList<CourseBalancePaymentPlan>) :
    BaseRcAdapterKt<ItemCourseBalancePaymentPlanBinding, CourseBalancePaymentPlan>(context, dataList) {
    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCourseBalancePaymentPlanBinding {
        return ItemCourseBalancePaymentPlanBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemCourseBalancePaymentPlanBinding, data: CourseBalancePaymentPlan, position: Int) {
        binding.apply {
            titleTv.text = data.title
            // The price is shown as given, followed by 元, so a price of 199 displays as 199元, with
            // no rounding or formatting.
            priceTv.text = "${data.price}元"
            // The icon is set for both states, so a reused row never keeps the previous item's
            // check mark.
            checkImv.setImageResource(
                if (data.check) R.drawable.svg_cb_b_checked else R.drawable.svg_cb_b_normal
            )
        }
    }
}

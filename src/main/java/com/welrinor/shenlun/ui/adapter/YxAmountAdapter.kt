/*
 * Lists 逸学点 amounts with their price in 元 and highlights each row whose isCheck flag is set.
 * Checked rows get a blue background with white text. Other rows get a gray outline with black
 * points and gray price.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemYxAmountBinding
import com.welrinor.shenlun.model.YxAmountBean
import java.util.ArrayList

class YxAmountAdapter(context: Context, dataList: ArrayList<YxAmountBean>)
    : BaseRcAdapterKt<ItemYxAmountBinding, YxAmountBean>(context, dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemYxAmountBinding {
        return ItemYxAmountBinding.inflate(inflater)
    }

    override fun onBind(binding: ItemYxAmountBinding, data: YxAmountBean, position: Int) {
        // For example, yxPoints 100 and price 10 display as 100逸学点 and 10元.
        binding.yxPointsTv.text = data.yxPoints.toString() + "逸学点"
        binding.priceTv.text = data.price.toString() + "元"
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the look of the item it showed before.
        if (data.isCheck){
            binding.root.setBackgroundResource(R.drawable.shape_blue_6)
            binding.yxPointsTv.setTextColor(ContextCompat.getColor(mContext,R.color.white))
            binding.priceTv.setTextColor(ContextCompat.getColor(mContext,R.color.white))
        }else{
            binding.root.setBackgroundResource(R.drawable.shape_stroke_gray_6)
            binding.yxPointsTv.setTextColor(ContextCompat.getColor(mContext,R.color.text_black))
            binding.priceTv.setTextColor(ContextCompat.getColor(mContext,R.color.text_gray))
        }
    }

}

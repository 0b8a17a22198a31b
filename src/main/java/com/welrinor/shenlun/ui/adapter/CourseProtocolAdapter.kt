/*
 * Binds course protocol entries into list rows, showing the entry name, a refund rule text picked
 * by the entry type, and a checked or unchecked look driven by the entry's check flag.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCourseProtocolBinding
import com.welrinor.shenlun.model.CourseProtocolBean

class CourseProtocolAdapter(context: Context,dataList:ArrayList<CourseProtocolBean>):BaseRcAdapterKt<ItemCourseProtocolBinding,CourseProtocolBean>(context,dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemCourseProtocolBinding.inflate(inflater,parent,false)

    override fun onBind(binding: ItemCourseProtocolBinding, data: CourseProtocolBean, position: Int) {
        binding.apply {
            nameTv.text = data.name

            // Only the two listed type strings get their own text, and only the second appends
            // returnPrice; any other type, null included, falls through to the else text.
            descTv.text = when(data.type){
                "protocolDefender" -> "不过全退"
                "protocolTurnaround" -> "不过退" + data.returnPrice
                else -> "不过不退"
            }

            // Both branches set the name colour and the icon, so a recycled row never keeps the
            // look of the entry it showed before.
            if(data.check){
                nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                checkImv.setImageResource(R.drawable.svg_cb_b_checked)
            }else{
                nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black))
                checkImv.setImageResource(R.drawable.svg_cb_b_normal)
            }
        }
    }

}

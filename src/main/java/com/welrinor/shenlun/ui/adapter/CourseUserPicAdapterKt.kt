/*
 * Shows picked pictures in a grid where one entry can be an add placeholder. Real pictures load
 * from their path with Glide and show a delete button. Taps on that button go to a listener set
 * from outside through setPicDelListener.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCourseUserPicBinding
import com.welrinor.shenlun.model.CourseUserPicBean

class CourseUserPicAdapterKt(context: Context, dataList: ArrayList<CourseUserPicBean>):BaseRcAdapterKt<ItemCourseUserPicBinding,CourseUserPicBean>(context,dataList) {

    /**
     * Stays null until setPicDelListener is called, and until then taps on the delete button do
     * nothing.
     */
    private var mPicDelListener: ((CourseUserPicBean, Int) -> Unit)? = null

    fun setPicDelListener(onItemClick: (CourseUserPicBean, Int) -> Unit){
        mPicDelListener = onItemClick
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseUserPicBinding = ItemCourseUserPicBinding.inflate(
        inflater, parent, false)

    override fun onBind(binding: ItemCourseUserPicBinding, data: CourseUserPicBean, position: Int) {
        binding.apply {
            // An isAdd entry is the placeholder: it shows the add icon centred without scaling up
            // and has no delete button. Both branches set the scale type and the button
            // visibility, so a recycled row doesn't carry over the other mode.
            if(data.isAdd){
                picImv.scaleType = ImageView.ScaleType.CENTER_INSIDE
                picImv.setImageResource(R.drawable.svg_pic_add)
                delImv.visibility = View.GONE
            }else{
                picImv.scaleType = ImageView.ScaleType.FIT_CENTER
                Glide.with(mContext).load(data.path).into(picImv)
                delImv.visibility = View.VISIBLE
            }

            // The lambda captures data and position as they were at bind time, so the listener
            // gets those values.
            delImv.setOnClickListener{
                mPicDelListener?.invoke(data, position)
            }
        }
    }
}

/*
 * Fills each course section row with a one-based index, the title, a view count, a formatted
 * duration and a tag that is visible only for free sections. The duration is split into hour,
 * minute and second parts, and the hour part is dropped when it is zero.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCourseIntroductionSectionBinding
import com.welrinor.shenlun.model.CourseSectionBean
import com.welrinor.shenlun.util.CommUtil

class CourseSectionAdapter(val context: Context, val dataList: ArrayList<CourseSectionBean>) :BaseRcAdapterKt<ItemCourseIntroductionSectionBinding, CourseSectionBean>(context,dataList){

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseIntroductionSectionBinding = ItemCourseIntroductionSectionBinding.inflate(
        inflater, parent, false)

    override fun onBind(binding: ItemCourseIntroductionSectionBinding, data: CourseSectionBean, position: Int) {
        binding.apply {
            // position starts at 0, so the first row shows 1.
            indexTv.text = (position + 1).toString()
            titleTv.text = data.title
            studyCountTv.text = "${data.viewCount}人学过"


            // The divisors treat duration as seconds: sec holds the minute part and msec the
            // second part. For 3725, hour is 1, sec is 2 and msec is 5; for 125, hour is 0, so
            // only the minute and second parts appear.
            val duration = data.duration
            var hour = duration / 3600
            var sec = duration / 60 % 60
            var msec = duration % 60
            val durationText = (if(hour > 0){ CommUtil.zeroFormat(hour.toInt()) + ":" }else{""}) + CommUtil.zeroFormat(sec.toInt()) + ":" + CommUtil.zeroFormat(msec.toInt())

            durationTv.text = durationText

            // GONE rather than INVISIBLE, so a paid row takes no space for the tag.
            tagTv.visibility = if (data.isFree) View.VISIBLE else View.GONE
        }
    }
}

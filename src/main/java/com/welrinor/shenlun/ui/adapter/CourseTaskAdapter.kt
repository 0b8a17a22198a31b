/*
 * Shows each course task as a row with its title and a date range, parsing the start and end
 * timestamps with a fixed UTC-style pattern and showing them as year.month.day.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCourseTaskBinding
import com.welrinor.shenlun.model.CourseTaskBean
import com.welrinor.shenlun.util.toDate
import com.welrinor.shenlun.util.toDateString

class CourseTaskAdapter(context: Context,dataList: ArrayList<CourseTaskBean>):
    BaseRcAdapterKt<ItemCourseTaskBinding,CourseTaskBean>(context,dataList) {
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup) =
        ItemCourseTaskBinding.inflate(inflater)

    override fun onBind(binding: ItemCourseTaskBinding, data: CourseTaskBean, position: Int) {
        binding.apply {
            // Each end of the range is parsed with the same pattern and then reformatted, so both
            // must match that layout; the safe calls skip reformatting when toDate gives null.
            timeTv.text = "${toDate(data.startTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.toDateString("yyyy.MM.dd")}-${
                toDate(
                    data.endTime,
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
                )?.toDateString("yyyy.MM.dd")}"
            taskTv.text = data.title
        }
    }

}

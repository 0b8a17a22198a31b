/*
 * Binds teacher rows with the teacher name and an avatar, picking the first media entry typed
 * "avatar" and loading its public URL with Glide, or using a bundled default picture when no
 * usable URL comes back.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCourseTeacherBinding
import com.welrinor.shenlun.model.TeacherBean
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot

class CourseTeacherAdapterKt(context: Context, dataList: ArrayList<TeacherBean>):BaseRcAdapterKt<ItemCourseTeacherBinding,TeacherBean>(context,dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemCourseTeacherBinding = ItemCourseTeacherBinding.inflate(
        inflater, parent, false)

    override fun onBind(binding: ItemCourseTeacherBinding, data: TeacherBean, position: Int) {
        binding.apply {
            teacherNameTv.text = data.name

            // no avatar entry in the media list falls back to the default picture
            runCatching {
                data.media?.first { it.type == "avatar" }?.publicURL
            }.getOrNull().isNotEmpty({
                Glide.with(mContext).load(it).into(avatarImv)
            }).orNot({ avatarImv.setImageResource(R.mipmap.icon_teacher_man) })
        }
    }
}

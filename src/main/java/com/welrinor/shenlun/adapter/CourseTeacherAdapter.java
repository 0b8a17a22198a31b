/*
 * Shows each course teacher as a name and an avatar. The checked teacher gets a 1dp avatar border
 * and blue name text, and the others get no border and black text. The avatar URL comes from the
 * teacher's media entries of type "avatar"; if there is none, a built-in teacher icon is used.
 */
package com.welrinor.shenlun.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.CourseBean;
import com.welrinor.shenlun.databinding.ItemCourseTeacherBinding;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CourseTeacherAdapter extends BaseRcAdapter<ItemCourseTeacherBinding, CourseBean.TeacherBean> {

    public CourseTeacherAdapter(Context context, List<CourseBean.TeacherBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemCourseTeacherBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemCourseTeacherBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemCourseTeacherBinding binding, CourseBean.TeacherBean data, int position) {
        binding.teacherNameTv.setText(data.getName());
        // Starts empty so that a teacher with no avatar entry falls through to the default icon.
        String url = "";
        if (CommUtils.isListNotEmpty(data.media)) {
            // The loop does not break, so if several entries are typed "avatar" the last one's URL
            // wins; with two avatar entries, the second is used.
            for (CourseBean.MediaBean mediaBean : data.media) {
                if ("avatar".equals(mediaBean.type)) {
                    url = mediaBean.publicURL;
                }
            }
        }
        if (TextUtils.isEmpty(url)) {
            binding.avatarImv.setImageResource(R.mipmap.icon_teacher_man);
        } else {
            GlideUtils.loadImage(mContext, url, binding.avatarImv);
        }
        if (data.isCheck()) {
            binding.avatarImv.setBorderWidth(AutoSizeUtils.dp2px(mContext, 1));
            binding.teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue));
        } else {
            // Both branches set the border and the colour, so a recycled row never keeps the
            // checked style.
            binding.avatarImv.setBorderWidth(0);
            binding.teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        }
    }
}

/*
 * Binds a teacher entry in the course teacher list: the name, an avatar taken from the teacher's
 * media entries typed "avatar" (with a default icon as fallback), and a selected look. The
 * selected look is a 1dp avatar border and blue name text; unselected rows get no border and black
 * text.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemCourseTeacherBinding;
import com.welrinor.shenlun.model.bean.CourseBean;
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

        // Stays empty when there is no media or no entry of the avatar type, which leads to the
        // default icon below.
        String avatarUrl = "";
        if(CommUtils.isListNotEmpty(data.media)) {
            for (CourseBean.MediaBean media : data.media) {
                // The loop does not stop at a match, so when several avatar entries exist the last
                // one wins.
                if ("avatar".equals(media.type)) {
                    avatarUrl = media.publicURL;
                }
            }
        }
        // A null or empty URL both fall back to the bundled teacher icon instead of a network
        // load.
        if(TextUtils.isEmpty(avatarUrl)) {
            binding.avatarImv.setImageResource(R.mipmap.icon_teacher_man);
        } else {
            GlideUtils.loadImage(mContext, avatarUrl, binding.avatarImv);
        }

        // Both branches set the border and the text color, so a recycled row never keeps the look
        // of the previous item.
        if (data.isCheck()) {
            binding.avatarImv.setBorderWidth(AutoSizeUtils.dp2px(mContext, 1));
            binding.teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue));
        } else {
            binding.avatarImv.setBorderWidth(0);
            binding.teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        }

    }
}

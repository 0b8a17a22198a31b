/*
 * Binds a teacher entry using the `TeacherBean` and `MediaBean` from the model package, reading
 * their fields through getters. It shows the name, and an avatar URL from the media entries typed
 * "avatar", or a default icon when none is found. The checked flag switches between a 1dp border
 * with blue text and no border with black text.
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
import com.welrinor.shenlun.model.MediaBean;
import com.welrinor.shenlun.model.TeacherBean;
import com.welrinor.shenlun.util.CommUtils;
import com.welrinor.shenlun.util.GlideUtils;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CourseTeachersAdapterKt extends BaseRcAdapter<ItemCourseTeacherBinding, TeacherBean> {

    public CourseTeachersAdapterKt(Context context, List<TeacherBean> datas) {
        super(context, datas);
    }

    @Override
    protected ItemCourseTeacherBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemCourseTeacherBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemCourseTeacherBinding binding,TeacherBean data, int position) {
        binding.teacherNameTv.setText(data.getName());

        // Empty until an avatar entry is found. With no media at all, the default icon is used.
        String avatarUrl = "";
        if(CommUtils.isListNotEmpty(data.getMedia())) {
            for (MediaBean media : data.getMedia()) {
                // Every entry is scanned without stopping, so the last entry typed "avatar"
                // supplies the URL.
                if ("avatar".equals(media.getType())) {
                    avatarUrl = media.getPublicURL();
                }
            }
        }
        // `TextUtils.isEmpty` treats a null URL like an empty one, so both fall back to the
        // bundled teacher icon.
        if(TextUtils.isEmpty(avatarUrl)) {
            binding.avatarImv.setImageResource(R.mipmap.icon_teacher_man);
        } else {
            GlideUtils.loadImage(mContext, avatarUrl, binding.avatarImv);
        }

        // The checked state is reset in both branches, which clears the styling left from an
        // earlier item when a row is recycled.
        if (data.isCheck()) {
            binding.avatarImv.setBorderWidth(AutoSizeUtils.dp2px(mContext, 1));
            binding.teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_blue));
        } else {
            binding.avatarImv.setBorderWidth(0);
            binding.teacherNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_black));
        }

    }
}

/*
 * Binds the clock-in day cells, each showing a weekday label and a day number and sized to an
 * eighth of the screen width. Cells are reused, so every bind first restores the inflated
 * background and text colours saved in the content view's tag. It then applies the
 * out-of-duration, submitted and selected styling in that order, so the last rule that matches
 * wins.
 */
package com.welrinor.shenlun.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.ScreenUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemClockInWorkDayBinding;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;

import java.util.List;

public class WorkDayAdapter extends BaseRcAdapter<ItemClockInWorkDayBinding, ClockInWorkDay> {
    public WorkDayAdapter(Context mContext, List<ClockInWorkDay> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    protected ItemClockInWorkDayBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInWorkDayBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemClockInWorkDayBinding binding, ClockInWorkDay data, int position) {
        ViewGroup.LayoutParams params = binding.layout.getLayoutParams();
        // On a 1080 px wide screen each cell is 1080 / 8 = 135 px.
        int width = ScreenUtils.getScreenWidth() / 8;
        params.width = width;
        binding.tvWeekDay.setText(data.getWeekDayString());
        binding.tvDay.setText(String.valueOf(data.getDay()));

        // Remember the inflated look once per cell so a reused cell starts from it again.
        if (binding.llContent.getTag() == null) {
            // The array order is background, weekday colours, then day colours, matching the
            // indexes read back below.
            binding.llContent.setTag(new Object[]{binding.llContent.getBackground(),
                    binding.tvWeekDay.getTextColors(), binding.tvDay.getTextColors()});
        }
        Object[] defaults = (Object[]) binding.llContent.getTag();
        binding.llContent.setBackground((Drawable) defaults[0]);
        binding.tvWeekDay.setTextColor((ColorStateList) defaults[1]);
        binding.tvDay.setTextColor((ColorStateList) defaults[2]);

        // Days outside the duration get light blue text.
        if (!data.isInDurationDays()) {
            binding.tvWeekDay.setTextColor(Color.parseColor("#A3BDF5"));
            binding.tvDay.setTextColor(Color.parseColor("#A3BDF5"));
        }

        // Visibility is set in both branches so a reused cell never keeps the previous day's mark.
        if (data.isWorkSubmitted()) {
            binding.ivIsWorkSubmitted.setVisibility(View.VISIBLE);
        }else {
            // ivIsWorkSubmitted 占位
            binding.ivIsWorkSubmitted.setVisibility(View.INVISIBLE);
        }

        // Selection hides the mark entirely, uses a white rounded background and replaces the
        // weekday label with the month: month 3 shows "3月". The label is reset at the top of the
        // next bind.
        if (data.isSelected()) {
            binding.ivIsWorkSubmitted.setVisibility(View.GONE);
            binding.llContent.setBackground(AppCompatResources.getDrawable(mContext,R.drawable.shape_white_corners_4));
            binding.tvWeekDay.setTextColor(Color.parseColor("#3D7EF6"));
            binding.tvDay.setTextColor(Color.parseColor("#3D7EF6"));
            binding.tvWeekDay.setText(String.format("%d月", data.getMonth()));
        }
    }
}

/*
 * Binds each ClockInWorkDay to one cell of a horizontal day strip, showing the weekday label and
 * day number. Each bind first puts back the default colors and background captured on the cell's
 * first bind. It then layers on styling in a fixed order: days outside the duration, the submitted
 * marker, then the selected state. Because the selected styling comes last, it overrides both
 * earlier steps.
 */
package com.welrinor.shenlun.adapter;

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
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.databinding.ItemClockInWorkDayBinding;

import java.util.List;

public class WorkDayAdapter extends BaseRcAdapter<ItemClockInWorkDayBinding, ClockInWorkDay> {

    public WorkDayAdapter(Context context, List<ClockInWorkDay> list) {
        super(context, list);
    }

    @Override
    protected ItemClockInWorkDayBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInWorkDayBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemClockInWorkDayBinding binding, ClockInWorkDay item, int position) {
        ViewGroup.LayoutParams lp = binding.layout.getLayoutParams();
        // The layout params object is changed in place, and its width is the screen width divided
        // by 8 with integer division, e.g. 1080 px gives 135 px per cell.
        lp.width = ScreenUtils.getScreenWidth() / 8;

        binding.tvWeekDay.setText(item.getWeekDayString());
        binding.tvDay.setText(String.valueOf(item.getDay()));

        // Remember the layout's colors and background on first bind and restore them on every
        // bind, since cells are recycled.
        if (binding.llContent.getTag() == null) {
            binding.llContent.setTag(new Object[]{binding.tvWeekDay.getTextColors(),
                    binding.tvDay.getTextColors(), binding.llContent.getBackground()});
        }
        Object[] defaults = (Object[]) binding.llContent.getTag();
        binding.tvWeekDay.setTextColor((ColorStateList) defaults[0]);
        binding.tvDay.setTextColor((ColorStateList) defaults[1]);
        binding.llContent.setBackground((Drawable) defaults[2]);

        // This runs after the restore above, so a recycled cell that was once outside the duration
        // does not keep the muted text color.
        if (!item.isInDurationDays()) {
            binding.tvWeekDay.setTextColor(Color.parseColor("#A3BDF5"));
            binding.tvDay.setTextColor(Color.parseColor("#A3BDF5"));
        }

        if (item.isWorkSubmitted()) {
            binding.ivIsWorkSubmitted.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the marker but keeps its space, so the labels in submitted and
            // unsubmitted cells stay aligned.
            binding.ivIsWorkSubmitted.setVisibility(View.INVISIBLE);
        }

        // The selected branch removes the marker entirely with GONE and swaps the background and
        // both text colors. It also replaces the weekday label with the month, e.g. month 3 gives
        // "3月". The next bind undoes all of this through the restore step and the setText calls at
        // the top.
        if (item.isSelected()) {
            binding.ivIsWorkSubmitted.setVisibility(View.GONE);
            binding.llContent.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.shape_white_corners_4));
            binding.tvWeekDay.setTextColor(Color.parseColor("#3D7EF6"));
            binding.tvDay.setTextColor(Color.parseColor("#3D7EF6"));
            binding.tvWeekDay.setText(String.format("%d月", item.getMonth()));
        }
    }
}

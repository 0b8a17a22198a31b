/*
 * Binds single day cells of the attendance calendar that sits inside a dialog. Each cell is one
 * seventh of the screen width. It marks today, the days inside the tracked period, whether work
 * was submitted and the selected day. Tapping any cell, including placeholders, passes its day to
 * the listener and closes the dialog.
 */
package com.welrinor.shenlun.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.ScreenUtils;
import com.welrinor.shenlun.Listeners;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.databinding.ItemClockInUnfoldedWorkDayBinding;

import java.util.List;

/**
 * @description: 每日考勤
 */
public class UnfoldedWorkDayAdapter extends BaseRcAdapter<ItemClockInUnfoldedWorkDayBinding, ClockInWorkDay> {

    /**
     * Shared with the monthly adapter, which hands the same listener and dialog to every month's
     * day grid.
     */
    Listeners.OnOperateListener mListener;
    Dialog dialog;

    public UnfoldedWorkDayAdapter(Context context, List<ClockInWorkDay> list, Listeners.OnOperateListener listener, Dialog dialog) {
        super(context, list);
        this.mListener = listener;
        this.dialog = dialog;
    }

    @Override
    protected ItemClockInUnfoldedWorkDayBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInUnfoldedWorkDayBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemClockInUnfoldedWorkDayBinding binding, ClockInWorkDay bean, int position) {
        // Width is the screen width minus 30 px, split over seven columns. On a 1080 px screen
        // each cell is (1080 - 30) / 7 = 150 px.
        binding.layout.getLayoutParams().width = (ScreenUtils.getScreenWidth() - 30) / 7;
        // The listener runs before the dialog is dismissed, so it still sees the dialog open.
        binding.layout.setOnClickListener(v -> {
            mListener.onClick(bean);
            dialog.dismiss();
        });
        binding.tvDay.setText(String.valueOf(bean.getDay()));

        // A day of -1 marks a padding cell before the month's first weekday; its number is hidden
        // but keeps its space.
        if (bean.getDay() == -1) {
            binding.tvDay.setVisibility(View.INVISIBLE);
        }

        if (bean.isToday()) {
            binding.tvIsToDay.setVisibility(View.VISIBLE);
        } else {
            binding.tvIsToDay.setVisibility(View.INVISIBLE);
        }

        // Period days get the unfolded-day background and dark text. Other days keep whatever the
        // layout or an earlier bind set.
        if (bean.isInDurationDays()) {
            binding.layout.setBackground(AppCompatResources.getDrawable(mContext, R.color.unfolded_work_day));
            binding.tvDay.setTextColor(Color.parseColor("#333333"));
        }

        // The submitted icon is only hidden here, never shown, so its default visibility comes
        // from the layout.
        if (!bean.isWorkSubmitted()) {
            binding.ivIsWorkSubmitted.setVisibility(View.GONE);
        }

        // Selection hides the submitted icon and turns both texts near-white on the blue rounded
        // background, overriding the period styling above.
        if (bean.isSelected()) {
            binding.ivIsWorkSubmitted.setVisibility(View.GONE);
            binding.llContent.setBackground(AppCompatResources.getDrawable(mContext, R.drawable.shape_blue_corners_4));
            binding.tvIsToDay.setTextColor(Color.parseColor("#FEFFFE"));
            binding.tvDay.setTextColor(Color.parseColor("#FEFFFE"));
        }
    }

    private void listener1(ClockInWorkDay bean) {
    }
}

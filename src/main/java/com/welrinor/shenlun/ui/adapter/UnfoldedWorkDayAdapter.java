/*
 * Binds the days of one month as cells in the expanded calendar dialog, sizing each cell to about
 * a seventh of the screen width and styling it from the day's flags. Tapping any cell reports that
 * day to the dialog's listener and then dismisses the dialog, so both are supplied at construction
 * and shared by every cell.
 */
package com.welrinor.shenlun.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import com.blankj.utilcode.util.ScreenUtils;
import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemClockInUnfoldedWorkDayBinding;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.ui.dialog.UnfoldedWorkDaysDialog;

import java.util.List;

public class UnfoldedWorkDayAdapter extends BaseRcAdapter<ItemClockInUnfoldedWorkDayBinding, ClockInWorkDay> {
    UnfoldedWorkDaysDialog.OnOperateListener mListener;

    Dialog dialog;

    public UnfoldedWorkDayAdapter(Context mContext, List<ClockInWorkDay> mDatas, UnfoldedWorkDaysDialog.OnOperateListener listener, Dialog dialog) {
        super(mContext, mDatas);
        this.mListener = listener;
        this.dialog = dialog;
    }

    @Override
    protected ItemClockInUnfoldedWorkDayBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInUnfoldedWorkDayBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemClockInUnfoldedWorkDayBinding binding, ClockInWorkDay data, int position) {
        ViewGroup.LayoutParams layoutParams = binding.layout.getLayoutParams();
        // On a 1080 px wide screen this is (1080 - 30) / 7 = 150 px per cell, with integer
        // division dropping any remainder.
        int width = (ScreenUtils.getScreenWidth() - 30) /7;
        layoutParams.width = width;

        // The listener is called before the dismiss, and neither is checked for null, so both must
        // be given.
        binding.layout.setOnClickListener(view -> {
            mListener.onClick(data);
            dialog.dismiss();
        });

        binding.tvDay.setText(String.valueOf(data.getDay()));

        // A day of -1 keeps its cell but hides the number, leaving a blank slot in the grid.
        if (data.getDay() == -1) {
            binding.tvDay.setVisibility(View.INVISIBLE);
        }

        if (data.isToday()) {
            binding.tvIsToDay.setVisibility(View.VISIBLE);
        }else {
            binding.tvIsToDay.setVisibility(View.INVISIBLE);
        }

        // Days inside the duration get a tinted background and dark text.
        if (data.isInDurationDays()) {
            binding.layout.setBackground(AppCompatResources.getDrawable(mContext,R.color.unfolded_work_day));
            binding.tvDay.setTextColor(Color.parseColor("#333333"));
        }

        if (!data.isWorkSubmitted()) {
            binding.ivIsWorkSubmitted.setVisibility(View.GONE);
        }

        // Selection is applied last, so it hides the submitted mark and overrides the text colours
        // set above.
        if (data.isSelected()) {
            binding.ivIsWorkSubmitted.setVisibility(View.GONE);
            binding.llContent.setBackground(AppCompatResources.getDrawable(mContext,R.drawable.shape_blue_corners_4));
            binding.tvIsToDay.setTextColor(Color.parseColor("#FEFFFE"));
            binding.tvDay.setTextColor(Color.parseColor("#FEFFFE"));
        }
    }

    private void listener1(ClockInWorkDay data) {
    }

}

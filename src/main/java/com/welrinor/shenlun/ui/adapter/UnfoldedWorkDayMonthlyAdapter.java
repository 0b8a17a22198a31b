/*
 * Lists month sections in the expanded calendar dialog, each with a title and a nested
 * seven-column grid of its days. The listener and dialog given here are passed down to every
 * nested UnfoldedWorkDayAdapter. A tap on any day in any month therefore reaches the same listener
 * and closes the same dialog.
 */
package com.welrinor.shenlun.ui.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.databinding.ItemClockInUnfoldedWorkDayMonthlyBinding;
import com.welrinor.shenlun.model.bean.ClockInUnfoldedWorkDay;
import com.welrinor.shenlun.ui.dialog.UnfoldedWorkDaysDialog;

import java.util.List;

public class UnfoldedWorkDayMonthlyAdapter extends BaseRcAdapter<ItemClockInUnfoldedWorkDayMonthlyBinding, ClockInUnfoldedWorkDay> {

    UnfoldedWorkDaysDialog.OnOperateListener mListener;
    Dialog dialog;
    public UnfoldedWorkDayMonthlyAdapter(Context mContext, List<ClockInUnfoldedWorkDay> mDatas, UnfoldedWorkDaysDialog.OnOperateListener listener, Dialog dialog) {
        super(mContext, mDatas);
        this.mListener = listener;
        this.dialog = dialog;
    }

    @Override
    protected ItemClockInUnfoldedWorkDayMonthlyBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInUnfoldedWorkDayMonthlyBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemClockInUnfoldedWorkDayMonthlyBinding binding, ClockInUnfoldedWorkDay data, int position) {
        binding.tvSectionTitle.setText(data.getSection());

        // A fresh nested adapter is created on every bind, so a reused row shows the new month's
        // days.
        UnfoldedWorkDayAdapter unfoldedWorkDayAdapter = new UnfoldedWorkDayAdapter(mContext, data.getDays(), mListener, dialog);
        // Seven columns match the one-seventh cell width that the day adapter sets.
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 7));
        binding.rv.setAdapter(unfoldedWorkDayAdapter);
    }
}

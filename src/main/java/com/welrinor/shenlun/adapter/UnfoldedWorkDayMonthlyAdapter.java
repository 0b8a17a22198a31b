/*
 * Renders the attendance calendar month by month: each row shows a month heading over a
 * seven-column grid of its days. The tap listener and dialog are passed unchanged into each
 * month's day adapter.
 */
package com.welrinor.shenlun.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrinor.shenlun.Listeners;
import com.welrinor.shenlun.base.BaseRcAdapter;
import com.welrinor.shenlun.model.bean.ClockInUnfoldedWorkDay;
import com.welrinor.shenlun.databinding.ItemClockInUnfoldedWorkDayMonthlyBinding;

import java.util.List;

/**
 * @description: 每日考勤的每月 (一个月)
 */
public class UnfoldedWorkDayMonthlyAdapter extends BaseRcAdapter<ItemClockInUnfoldedWorkDayMonthlyBinding, ClockInUnfoldedWorkDay> {

    Listeners.OnOperateListener mListener;
    Dialog dialog;

    public UnfoldedWorkDayMonthlyAdapter(Context context, List<ClockInUnfoldedWorkDay> list, Listeners.OnOperateListener listener, Dialog dialog) {
        super(context, list);
        this.mListener = listener;
        this.dialog = dialog;
    }

    @Override
    protected ItemClockInUnfoldedWorkDayMonthlyBinding getBinding(LayoutInflater inflater, ViewGroup parent) {
        return ItemClockInUnfoldedWorkDayMonthlyBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void onBind(ItemClockInUnfoldedWorkDayMonthlyBinding binding, ClockInUnfoldedWorkDay bean, int position) {
        binding.tvSectionTitle.setText(bean.getSection());
        // A new day adapter is built on every bind. A recycled month row therefore always shows
        // the days of the month it is bound to.
        UnfoldedWorkDayAdapter mAdapter = new UnfoldedWorkDayAdapter(mContext, bean.getDays(), mListener, dialog);
        // Seven columns, one per weekday; placeholder days in the list align the first date under
        // its weekday.
        binding.rv.setLayoutManager(new GridLayoutManager(mContext, 7));
        binding.rv.setAdapter(mAdapter);
    }
}

/*
 * A bottom dialog that lists a clock-in task's work days grouped by month. DateUtil builds the
 * rows from the full task list and the chosen task. The adapter receives the caller's listener and
 * this dialog, so day taps are handled inside the adapter rather than here.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogAllWorkDaysBinding;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInUnfoldedWorkDay;
import com.welrinor.shenlun.model.bean.ClockInWorkDay;
import com.welrinor.shenlun.ui.adapter.UnfoldedWorkDayMonthlyAdapter;
import com.welrinor.shenlun.util.DateUtil;

import java.util.List;

public class UnfoldedWorkDaysDialog extends BaseBindingDialog<DialogAllWorkDaysBinding> {

    private OnOperateListener mListener;
    UnfoldedWorkDayMonthlyAdapter mAdapter;
    List<ClockInTask> clockInTaskList;
    ClockInTask clockInTask;

    /**
     * Stores the lists and the listener for init to use. Nothing is computed until the dialog
     * initialises.
     */
    public UnfoldedWorkDaysDialog(Context context, List<ClockInTask> clockInTaskList, ClockInTask clockInTask, OnOperateListener mListener) {
        super(context, "bottom");
        this.mListener = mListener;
        this.clockInTaskList = clockInTaskList;
        this.clockInTask = clockInTask;
    }

    @Override
    protected void init() {
        initSize(-1.0f, -2.0f);
        mBinding.ivClose.setOnClickListener((View v) -> dismiss());

        // The rows depend on both the whole task list and the single selected task. The list is
        // built once per init, so later changes to either are not reflected while the dialog is
        // open.
        final List<ClockInUnfoldedWorkDay> clockInUnfoldedWorkDayList = DateUtil.getClockInUnfoldedWorkDayList(clockInTaskList, clockInTask);
        mAdapter = new UnfoldedWorkDayMonthlyAdapter(mContext, clockInUnfoldedWorkDayList, mListener, this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(mAdapter);


    }

    @Override
    protected DialogAllWorkDaysBinding initBinding(LayoutInflater inflater) {
        return DialogAllWorkDaysBinding.inflate(inflater);
    }

    /**
     * Receives the work day the user picked in the adapter.
     */
    public interface OnOperateListener {
        void onClick(ClockInWorkDay workDay);
    }
}

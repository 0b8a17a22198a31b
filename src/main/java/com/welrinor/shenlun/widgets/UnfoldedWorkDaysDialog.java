/*
 * Bottom dialog showing a list of unfolded work days for one clock-in task. The constructor keeps
 * the task list, the selected task and the caller's listener. init then wires the close button,
 * builds the day list from those through DateUtil and shows it in a vertical RecyclerView through
 * the adapter.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.Listeners;
import com.welrinor.shenlun.adapter.UnfoldedWorkDayMonthlyAdapter;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.model.bean.ClockInTask;
import com.welrinor.shenlun.model.bean.ClockInUnfoldedWorkDay;
import com.welrinor.shenlun.databinding.DialogAllWorkDaysBinding;
import com.welrinor.shenlun.util.DateUtil;

import java.util.List;

public class UnfoldedWorkDaysDialog extends BaseBindingDialog<DialogAllWorkDaysBinding> {

    private Listeners.OnOperateListener mListener;

    public UnfoldedWorkDaysDialog(Context context, List<ClockInTask> clockInTaskList, ClockInTask clockInTask, Listeners.OnOperateListener mListener) {
        super(context, "bottom");
        this.mListener = mListener;
        this.clockInTaskList = clockInTaskList;
        this.clockInTask = clockInTask;
    }

    @Override
    protected void init() {
        // full width, height wraps content
        initSize(-1.0F, -2.0F);

        // Tapping the close icon only dismisses the dialog and notifies no listener.
        mBinding.ivClose.setOnClickListener(view->dismiss());

        List<ClockInUnfoldedWorkDay> clockInUnfoldedWorkDayList =  DateUtil.getClockInUnfoldedWorkDayList(clockInTaskList,clockInTask);
        // The adapter receives the caller's listener and this dialog along with the day list.
        mAdapter = new UnfoldedWorkDayMonthlyAdapter(mContext, clockInUnfoldedWorkDayList, mListener,  this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(mAdapter);
    }

    List<ClockInTask> clockInTaskList;
    ClockInTask clockInTask;

    UnfoldedWorkDayMonthlyAdapter mAdapter;


    @Override
    protected DialogAllWorkDaysBinding initBinding(LayoutInflater inflater) {
        // Inflates the dialog layout's view binding from the given inflater.
        return DialogAllWorkDaysBinding.inflate(inflater);
    }
}

/*
 * Bottom dialog that shows a task's work days in a vertical list. When init runs, DateUtil turns
 * the task list and the chosen task from the constructor into ClockInUnfoldedWorkDay rows.
 * UnfoldedWorkDayMonthlyAdapter then displays those rows. The adapter is handed the caller's
 * listener and this dialog as well, so item handling can reach both.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.welrinor.shenlun.ui.adapter.UnfoldedWorkDayMonthlyAdapter;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.model.bean.ArticleClockInTask;
import com.welrinor.shenlun.model.bean.ClockInUnfoldedWorkDay;
import com.welrinor.shenlun.databinding.DialogAllWorkDaysBinding;
import com.welrinor.shenlun.ui.dialog.UnfoldedWorkDaysDialog;
import com.welrinor.shenlun.util.DateUtil;

import java.util.List;

public class ArticleUnfoldedWorkDaysDialog extends BaseBindingDialog<DialogAllWorkDaysBinding> {

    UnfoldedWorkDayMonthlyAdapter mAdapter;
    private UnfoldedWorkDaysDialog.OnOperateListener mListener;
    List<ArticleClockInTask> clockInTaskList;
    ArticleClockInTask clockInTask;
    public ArticleUnfoldedWorkDaysDialog(Context context, List<ArticleClockInTask> list,
                                         ArticleClockInTask task, UnfoldedWorkDaysDialog.OnOperateListener listener) {
        super(context, "bottom");
        this.mListener = listener;
        this.clockInTaskList = list;
        this.clockInTask = task;
    }

    @Override
    protected void init() {
        // Passes -1 and -2, the values Android uses for MATCH_PARENT and WRAP_CONTENT.
        initSize(-1, -2);
        mBinding.ivClose.setOnClickListener(v -> this.dismiss());
        // Rows are computed once, from the list and task given to the constructor. Later changes
        // to that list do not reach the adapter unless it is updated.
        List<ClockInUnfoldedWorkDay> dataList = DateUtil.getClockInUnfoldedWorkDayList(clockInTaskList, clockInTask);
        mAdapter = new UnfoldedWorkDayMonthlyAdapter(mContext, dataList, mListener, this);
        mBinding.rv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.rv.setAdapter(mAdapter);
    }

    @Override
    protected DialogAllWorkDaysBinding initBinding(LayoutInflater inflater) {
        return DialogAllWorkDaysBinding.inflate(inflater);
    }

}

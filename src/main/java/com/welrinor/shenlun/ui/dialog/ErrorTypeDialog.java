/*
 * Shows a list of error categories for reporting a problem with a question and reports the tapped
 * category to a listener. The five labels are built in code and handed to ErrorTypeAdapter, which
 * is shown in a vertical list with a divider between rows. A tap passes the item string to
 * OnChooseListener and closes the dialog; the cancel view closes it without reporting anything.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;
import com.welrinor.shenlun.ui.adapter.ErrorTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * TODO: 试题纠错 类型
 */
public class ErrorTypeDialog extends BaseDialog {

    /**
     * Read when a row is tapped, not when the dialog is built, so it may be null or replaced
     * before then; while it is null, taps do nothing and the dialog stays open.
     */
    private OnChooseListener mOnChooseListener;
    private TextView tvCancel;
    private RecyclerView rvType;
    private ErrorTypeAdapter mErrorTypeAdapter;

    /**
     * position is passed straight to BaseDialog; the listener may be null here and set later
     * through setOnChooseListener.
     */
    public ErrorTypeDialog(@NonNull final Context context, String position, OnChooseListener onChooseListener) {
        super(context, position);
        mOnChooseListener=onChooseListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_error_type;
    }

    @Override
    protected void init() {
        tvCancel = (TextView) findViewById(R.id.tv_cancel);
        rvType = (RecyclerView) findViewById(R.id.rv_error_type);
        // Cancel only dismisses; the listener is never called on this path.
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        initTypeRv();
    }

    private void initTypeRv() {
        List<String> types=new ArrayList<>();
        types.add("题目");
        types.add("材料");
        types.add("答案");
        types.add("原文");
        types.add("其他");
        LinearLayoutManager gridLayoutManager=new LinearLayoutManager(mContext);
        rvType.setLayoutManager(gridLayoutManager);
        DividerItemDecoration decoration=new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        decoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_item_divider_small));
        rvType.addItemDecoration(decoration);
        mErrorTypeAdapter = new ErrorTypeAdapter(mContext, types);
        // Reporting and dismissing happen only when a listener is set, so a null listener leaves
        // the dialog open after a tap.
        mErrorTypeAdapter.setOnItemClickListener((item, pos) -> {
            if(mOnChooseListener!=null) {
                mOnChooseListener.onChooseClick(item);
                dismiss();
            }
        });
        rvType.setAdapter(mErrorTypeAdapter);
    }


    public interface OnChooseListener{
        void onChooseClick(String item);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        mOnChooseListener = onChooseListener;
    }
}

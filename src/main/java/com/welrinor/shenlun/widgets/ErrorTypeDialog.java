/*
 * A dialog listing fixed error categories in a vertical RecyclerView with thin dividers. Tapping a
 * row hands that row's label to OnChooseListener and closes the dialog, while the cancel text only
 * closes it. The listener can be given in the constructor or replaced later through
 * setOnChooseListener.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.adapter.ErrorTypeAdapter;
import com.welrinor.shenlun.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class ErrorTypeDialog extends BaseDialog {

    private TextView tvCancel;
    private RecyclerView rvType;


    private ErrorTypeAdapter mErrorTypeAdapter;

    private OnChooseListener mOnChooseListener;

    public ErrorTypeDialog(Context context, String maskStyle, OnChooseListener onChooseListener) {
        super(context, maskStyle);
        mOnChooseListener = onChooseListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_error_type;
    }

    @Override
    protected void init() {
        tvCancel = findViewById(R.id.tv_cancel);
        rvType = findViewById(R.id.rv_error_type);

        tvCancel.setOnClickListener(v -> dismiss());
        initTypeRv();
    }

    /**
     * The list always contains exactly these five labels in this order, and the chosen label
     * string itself is what reaches the listener.
     */
    private void initTypeRv(){
        List<String > errorList = new ArrayList<>();
        errorList.add("题目");
        errorList.add("材料");
        errorList.add("答案");
        errorList.add("原文");
        errorList.add("其他");

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvType.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(mContext.getResources().getDrawable(R.drawable.shape_item_divider_small));
        rvType.addItemDecoration(itemDecoration);

        mErrorTypeAdapter = new ErrorTypeAdapter(mContext, errorList);
        // The lambda reads mOnChooseListener at click time, so a listener set after init still
        // receives clicks. If it is null, the tap is ignored and the dialog stays open.
        mErrorTypeAdapter.setOnItemClickListener((str, pos) -> {
            if (mOnChooseListener!=null){
                mOnChooseListener.onChooseClick(str);
                dismiss();
            }
        });
        rvType.setAdapter(mErrorTypeAdapter);


    }

    /**
     * Replaces any listener given to the constructor.
     */
    public void setOnChooseListener(OnChooseListener onChooseListener){
        mOnChooseListener = onChooseListener;
    }

    public interface OnChooseListener{
        void onChooseClick(String errorType);
    }

}

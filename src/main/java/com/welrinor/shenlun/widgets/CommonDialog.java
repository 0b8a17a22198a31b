/*
 * Generic confirm dialog. It shows a message, closes on cancel, and on confirm calls the
 * listener's onOk before dismissing. Both buttons share this class's onClick, which branches on
 * the clicked view's id.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.welrinor.shenlun.R;
import com.welrinor.shenlun.base.BaseDialog;

public class CommonDialog extends BaseDialog implements View.OnClickListener {

    private OnOperateListener mListener;
    private String message;
    TextView cancelTv;
    TextView okTv;
    TextView messageTv;

    public CommonDialog(Context context, OnOperateListener listener, String message) {
        super(context);
        mListener = listener;
        this.message = message;
    }

    @Override
    protected void init() {
        cancelTv = findViewById(R.id.tv_cancel);
        okTv = findViewById(R.id.tv_confirm);
        messageTv = findViewById(R.id.tv_message);
        cancelTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
        // A null message shows as empty text rather than the word null.
        messageTv.setText(message == null ? "" : message);
        initSize(0.8f,-2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                if (mListener != null) {
                    // onOk runs first, so the listener acts while the dialog is still showing;
                    // dismiss follows right after.
                    mListener.onOk();
                    dismiss();
                }
        }
    }

    public interface OnOperateListener {
        void onOk();
    }
}

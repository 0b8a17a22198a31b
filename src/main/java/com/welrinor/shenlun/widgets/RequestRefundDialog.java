/*
 * Bottom-anchored input dialog that raises the keyboard on open and sends the trimmed text
 * together with the stored order id to a listener. Sending clears the field and closes the dialog.
 * Both keyboard display and dismissal are posted with a 100 ms delay on the text field's message
 * queue.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogRequestRefundBinding;

public class RequestRefundDialog extends BaseBindingDialog<DialogRequestRefundBinding> {
    /**
     * The order id starts as an empty string, so onSend receives "" unless setData was called
     * first.
     */
    String orderId="";

    private OnOperateListener mListener;

    public RequestRefundDialog(Context context, OnOperateListener mListener) {
        super(context, "bottom");
        this.mListener = mListener;
    }

    /**
     * Returns this so it can be chained. Call it before the user sends, because the value is read
     * when the send button is clicked.
     */
    public RequestRefundDialog setData(String orderId){
        this.orderId=orderId;
        return this;
    }

    @Override
    protected void init() {
        initSize(-1f, -2);
        dealSoftInput(true);
        mBinding.et.setOnClickListener(v -> {
            dealSoftInput(true);
        });
        // The Done key hides the keyboard and reuses the send button's click path, so the empty
        // check and the listener call stay in one place. Other IME actions return false and keep
        // their default handling.
        mBinding.et.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealSoftInput(false);
                mBinding.tvSend.performClick();
                handled = true;
            }
            return handled;
        });
        mBinding.tvSend.setOnClickListener(v -> {
            // Whitespace-only input is rejected: for example "   " trims to "" and only a short
            // toast is shown.
            if (TextUtils.isEmpty(mBinding.et.getText().toString().trim())) {
                ToastUtils.showShort("弹幕不能为空");
                return;
            }
            // When no listener is set, valid text is neither sent nor cleared, and the dialog
            // stays open.
            if (mListener != null) {
                mListener.onSend(mBinding.et.getText().toString().trim(),orderId);
                mBinding.et.setText("");
                dismiss();
            }
        });
    }

    /**
     * The show or hide call is posted 100 ms later on the field rather than run at once.
     */
    private void dealSoftInput(boolean isShow) {
        mBinding.et.postDelayed(() -> {
            if (isShow) {
                KeyboardUtils.showSoftInput(mBinding.et);
            } else {
                KeyboardUtils.hideSoftInput(mBinding.et);
            }
        }, 100);
    }

    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(mBinding.et);
        mBinding.et.postDelayed(new Runnable() {
            @Override
            public void run() {
                RequestRefundDialog.super.dismiss();
            }
        },100);
    }

    @Override
    protected DialogRequestRefundBinding initBinding(LayoutInflater inflater) {
        return DialogRequestRefundBinding.inflate(inflater);
    }


    public interface OnOperateListener {
        void onSend(String content,String orderId);
    }
}

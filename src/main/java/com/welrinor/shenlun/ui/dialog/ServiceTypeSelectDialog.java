/*
 * Offers two contact choices in a full-width bottom dialog and reports the chosen one as a boolean
 * through a listener set with the chainable setListener. Both choices go through select, which
 * calls the listener when there is one and then always dismisses. Cancel only dismisses.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogServiceTypeSelectBinding;

/**
 * Bottom dialog choosing how to reach customer service. The phone line reports true, the online
 * service (QR code) reports false, and cancel reports nothing.
 */
public class ServiceTypeSelectDialog extends BaseBindingDialog<DialogServiceTypeSelectBinding> {
    /**
     * Null until setListener is called; a choice made without a listener just closes the dialog.
     */
    private OnSelectorClickListener listener;

    public ServiceTypeSelectDialog(Context context) {
        super(context, "bottom");
    }

    @Override
    protected void init() {
        // Sized here rather than with initSize, which needs a BaseActivity; the Kotlin screens
        // that open this dialog are not.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.itemATv.setText("电话客服");
        mBinding.itemBTv.setText("在线客服");
        mBinding.itemATv.setOnClickListener(v -> select(true));
        mBinding.itemBTv.setOnClickListener(v -> select(false));
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
    }

    private void select(boolean isPhone) {
        if (listener != null) {
            listener.onItemSelected(isPhone);
        }
        dismiss();
    }

    /**
     * Returns this so the call can be chained after the constructor and before show.
     */
    public ServiceTypeSelectDialog setListener(OnSelectorClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected DialogServiceTypeSelectBinding initBinding(LayoutInflater inflater) {
        return DialogServiceTypeSelectBinding.inflate(inflater);
    }

    public interface OnSelectorClickListener {
        void onItemSelected(boolean isPhone);
    }
}

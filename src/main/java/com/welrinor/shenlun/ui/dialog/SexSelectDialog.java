/*
 * A full-width bottom dialog whose two rows, labelled 男 and 女, both go through select. select
 * reports the boolean to the listener when one is set and then dismisses; cancel dismisses without
 * reporting.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogSexSelectBinding;

/**
 * Bottom dialog choosing a sex. 男 reports true, 女 reports false, and cancel reports nothing.
 */
public class SexSelectDialog extends BaseBindingDialog<DialogSexSelectBinding> {
    /**
     * Stays null unless setListener is called; choices then only close the dialog.
     */
    private OnSelectorClickListener listener;

    public SexSelectDialog(Context context) {
        super(context, "bottom");
    }

    @Override
    protected void init() {
        // Sized here rather than with initSize, which needs a BaseActivity; the Kotlin screens
        // that open this dialog are not.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.itemATv.setText("男");
        mBinding.itemBTv.setText("女");
        mBinding.itemATv.setOnClickListener(v -> select(true));
        mBinding.itemBTv.setOnClickListener(v -> select(false));
        mBinding.btnCancel.setOnClickListener(v -> dismiss());
    }

    private void select(boolean isMale) {
        if (listener != null) {
            listener.onItemSelected(isMale);
        }
        dismiss();
    }

    /**
     * Returns this for chaining, as in new SexSelectDialog(context).setListener(listener).show().
     */
    public SexSelectDialog setListener(OnSelectorClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected DialogSexSelectBinding initBinding(LayoutInflater inflater) {
        return DialogSexSelectBinding.inflate(inflater);
    }

    public interface OnSelectorClickListener {
        void onItemSelected(boolean isMale);
    }
}

/*
 * A confirm/cancel prompt: confirm calls OnOperateListener.onClick and then dismisses, while
 * cancel dismisses with no callback. With a null listener, confirm leaves the dialog open and does
 * nothing.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.LayoutInflater;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogDownloadTipBinding;

public class DownloadTipDialog extends BaseBindingDialog<DialogDownloadTipBinding> {

    private OnOperateListener mListener;

    public DownloadTipDialog(Context context, OnOperateListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected void init() {
        initSize(-2,-2);

        mBinding.tvConfirm.setOnClickListener(v -> {
            if (mListener!=null){
                mListener.onClick();
                dismiss();
            }
        });

        mBinding.tvCancel.setOnClickListener(v -> dismiss());

    }

    @Override
    protected DialogDownloadTipBinding initBinding(LayoutInflater inflater) {
        return DialogDownloadTipBinding.inflate(inflater);
    }

    public interface OnOperateListener{
        void onClick();
    }
}

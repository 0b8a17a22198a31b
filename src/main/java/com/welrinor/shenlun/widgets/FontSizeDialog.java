/*
 * A bottom-anchored dialog offering three font sizes. Tapping an option hides every marker through
 * resetState, shows the tapped option's marker, and reports a size code to OnOperateListener: 3
 * for big, 2 for middle and 1 for small. The close icon only dismisses the dialog.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogFontSizeBinding;

public class FontSizeDialog extends BaseBindingDialog<DialogFontSizeBinding> {

    private OnOperateListener mListener;

    public FontSizeDialog(Context context,OnOperateListener listener) {
        super(context,"bottom");
        mListener =listener;
    }

    @Override
    protected void init() {
        initSize(-1,-2);

        mBinding.ivClose.setOnClickListener(v -> dismiss());

        mBinding.tvBigSelect.setOnClickListener(v -> {
            resetState();
            mBinding.tvBig.setVisibility(View.VISIBLE);
            // A listener is required here, since it is called without a null check.
            mListener.onClickItem(3);
        });

        mBinding.tvMidSelect.setOnClickListener(v -> {
            resetState();
            mBinding.tvMid.setVisibility(View.VISIBLE);
            mListener.onClickItem(2);
        });
        mBinding.tvSmallSelect.setOnClickListener(v -> {
            resetState();
            mBinding.tvSmall.setVisibility(View.VISIBLE);
            mListener.onClickItem(1);
        });
    }

    /**
     * Shows all three selectable rows and hides all three markers, leaving no option marked until
     * a caller shows one.
     */
    public void resetState(){
        mBinding.tvSmallSelect.setVisibility(View.VISIBLE);
        mBinding.tvMidSelect.setVisibility(View.VISIBLE);
        mBinding.tvBigSelect.setVisibility(View.VISIBLE);
        mBinding.tvSmall.setVisibility(View.GONE);
        mBinding.tvMid.setVisibility(View.GONE);
        mBinding.tvBig.setVisibility(View.GONE);
    }


    @Override
    protected DialogFontSizeBinding initBinding(LayoutInflater inflater) {
        return DialogFontSizeBinding.inflate(inflater);
    }

    public interface OnOperateListener{
        void onClickItem(int position);
    }
}

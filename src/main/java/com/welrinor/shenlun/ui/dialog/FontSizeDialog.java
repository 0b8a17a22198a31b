/*
 * Bottom dialog with three font-size choices. Tapping a choice hides every marker, shows the
 * marker for that choice and reports 3, 2 or 1 (large, middle, small) to the listener. Which
 * marker shows when the dialog first opens comes from the layout, because the dialog keeps no
 * selection state of its own.
 */
package com.welrinor.shenlun.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogFontSizeBinding;

public class FontSizeDialog extends BaseBindingDialog<DialogFontSizeBinding> {

    /**
     * Called without a null check, so it must not be null or a tap will throw.
     */
    private OnOperateListener mListener;

    public FontSizeDialog(@NonNull Context context, OnOperateListener listener) {
        super(context, "bottom");
        mListener = listener;
    }

    @Override
    protected void init() {
        // -1 and -2 are the framework values of MATCH_PARENT and WRAP_CONTENT.
        initSize(-1, -2);

        mBinding.ivClose.setOnClickListener(view -> dismiss());

        mBinding.tvBigSelect.setOnClickListener(view -> {
            // resetState must run first: it hides all three markers, and this handler then shows
            // only its own, so exactly one stays visible.
            resetState();
            mBinding.tvBig.setVisibility(View.VISIBLE);
            mListener.onClickItem(3);
        });

        mBinding.tvMidSelect.setOnClickListener(view -> {
            resetState();
            mBinding.tvMid.setVisibility(View.VISIBLE);
            mListener.onClickItem(2);
        });

        mBinding.tvSmallSelect.setOnClickListener(view -> {
            resetState();
            mBinding.tvSmall.setVisibility(View.VISIBLE);
            mListener.onClickItem(1);
        });
    }

    /**
     * Shows all three selectable views and hides all three markers. It is public, so a caller can
     * clear the selection, but it reports nothing to the listener.
     */
    public void resetState() {
        mBinding.tvSmallSelect.setVisibility(View.VISIBLE);
        mBinding.tvMidSelect.setVisibility(View.VISIBLE);
        mBinding.tvBigSelect.setVisibility(View.VISIBLE);
        mBinding.tvSmall.setVisibility(View.GONE);
        mBinding.tvMid.setVisibility(View.GONE);
        mBinding.tvBig.setVisibility(View.GONE);
    }

    @Override
    protected DialogFontSizeBinding initBinding(LayoutInflater layoutInflater) {
        return DialogFontSizeBinding.inflate(layoutInflater);
    }


    public interface OnOperateListener {
        public void onClickItem(int size);
    }
}

/*
 * A bottom-anchored dialog for typing and sending a danmu (bullet comment) with a chosen text
 * size, position and colour. Each option group is a list of views in which the single disabled
 * view marks the current choice. On send, the choices are read back from those views' tags and
 * passed with the trimmed text to OnOperateListener. Keyboard show and hide requests are posted
 * with short delays, so panel toggles and dismissal are timed to run after them.
 */
package com.welrinor.shenlun.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogDanmuLayoutBinding;

import java.util.Arrays;
import java.util.List;

public class DanmuDialog extends BaseBindingDialog<DialogDanmuLayoutBinding> {

    /**
     * Receives the send result; when it is null, tapping send does nothing beyond the empty-text
     * check.
     */
    private OnOperateListener mListener;

    public DanmuDialog(Context context, OnOperateListener listener) {
        super(context, "bottom");
        mListener = listener;
    }

    @Override
    protected void init() {
        // -1 and -2 are the values of Android's MATCH_PARENT and WRAP_CONTENT layout constants.
        initSize(-1, -2);
        dealSoftInput(true);

        // Hiding the keyboard is posted 100 ms later, and the panel toggle is posted 150 ms later,
        // so the toggle runs after the keyboard hide request.
        mBinding.ivFont.setOnClickListener(v -> {
            dealSoftInput(false);
            mBinding.et.postDelayed(() -> {
                mBinding.llContains.setVisibility(mBinding.llContains.getVisibility() == View.VISIBLE? View.GONE:View.VISIBLE);
            },150);
        });

        // Tapping the input closes the options panel and brings the keyboard back.
        mBinding.et.setOnClickListener(v -> {
            mBinding.llContains.setVisibility(View.GONE);
            dealSoftInput(true);
        });

        // In each group the disabled view is the current selection and its tag carries the value
        // read on send.
        List<View> fontView = Arrays.asList(mBinding.viewFontBig,mBinding.viewFontSmall);
        List<View> locationView = Arrays.asList(mBinding.viewLocationNormal,mBinding.viewLocationTop,mBinding.viewLocationBottom);
        List<RelativeLayout> colorView = Arrays.asList(mBinding.rlColor1,mBinding.rlColor2,mBinding.rlColor3,mBinding.rlColor4,mBinding.rlColor5,mBinding.rlColor6,mBinding.rlColor7,mBinding.rlColor8);
        // Every font view is re-enabled, then only the tapped one is disabled, so at most one per
        // group is selected. For example, tapping viewFontBig after viewFontSmall leaves only
        // viewFontBig disabled.
        for (View view: fontView) {
            view.setOnClickListener(v -> {
                for (View innerView:fontView) {
                    innerView.setEnabled(true);
                }
                view.setEnabled(false);
            });
        }
        for (View view: locationView) {
            view.setOnClickListener(v -> {
                for (View innerView:locationView) {
                    innerView.setEnabled(true);
                }
                view.setEnabled(false);
            });
        }
        // Each colour cell's first child is treated as its check mark: all are hidden, then only
        // the tapped cell's mark is shown.
        for (RelativeLayout parentView: colorView) {
            parentView.setOnClickListener(v -> {
                for (RelativeLayout childView:colorView) {
                    childView.setEnabled(true);
                    childView.getChildAt(0).setVisibility(View.INVISIBLE);
                }
                parentView.getChildAt(0).setVisibility(View.VISIBLE);
                parentView.setEnabled(false);
            });
        }

        mBinding.et.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            // The IME Done action hides the keyboard and reuses the send button's click path.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                dealSoftInput(false);
                mBinding.tvSend.performClick();
                handled = true;
            }
            return handled;
        });

        mBinding.tvSend.setOnClickListener(v -> {
            // Whitespace-only input counts as empty and is rejected with a toast.
            if (TextUtils.isEmpty(mBinding.et.getText().toString().trim())){
                ToastUtils.showShort("弹幕不能为空");
                return;
            }
            // These defaults (16, "middle", "#ffffff") apply when no view in a group has been
            // tapped. If more than one view is disabled, the last one in list order wins. The font
            // tag must parse as an int, or parseInt throws.
            int textSize = 16;
            for (View view: fontView) {
                if (!view.isEnabled()){
                    textSize = Integer.parseInt((String) view.getTag());
                }
            }
            String location = "middle";
            for (View view: locationView) {
                if (!view.isEnabled()){
                    location = (String) view.getTag();
                }
            }
            String color = "#ffffff";
            for (RelativeLayout view: colorView) {
                if (!view.isEnabled()){
                    color = (String) view.getTag();
                }
            }
            // The input is cleared and the dialog closed only when a listener exists.
            if (mListener!=null){
                mListener.onSend(mBinding.et.getText().toString().trim(), textSize, location, color);
                mBinding.et.setText("");
                dismiss();
            }
        });

    }

    /**
     * The keyboard call runs 100 ms later on the input's message queue rather than immediately.
     */
    private void dealSoftInput(boolean needShow){
        mBinding.et.postDelayed(() -> {
            if (needShow){
                KeyboardUtils.showSoftInput(mBinding.et);
            }else {
                KeyboardUtils.hideSoftInput(mBinding.et);
            }
        },100);
    }

    /**
     * The keyboard is hidden first, and the real dismissal waits 100 ms, so the window closes
     * after the hide request.
     */
    @Override
    public void dismiss() {
        KeyboardUtils.hideSoftInput(mBinding.et);
        mBinding.et.postDelayed(new Runnable() {
            @Override
            public void run() {
                DanmuDialog.super.dismiss();
            }
        },100);
    }

    @Override
    protected DialogDanmuLayoutBinding initBinding(LayoutInflater inflater) {
        return DialogDanmuLayoutBinding.inflate(inflater);
    }

    public interface OnOperateListener{
        void onSend(String content,int textSize,String location,String color);
    }
}

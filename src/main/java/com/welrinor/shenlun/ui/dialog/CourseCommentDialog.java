/*
 * Collects one comment in a full-width bottom dialog and hands it out without closing, so the
 * typed text stays until the caller calls resetState. show focuses the input and asks for the
 * keyboard a moment later. dismiss lowers the keyboard before the window closes.
 */
package com.welrinor.shenlun.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.welrinor.shenlun.base.BaseBindingDialog;
import com.welrinor.shenlun.databinding.DialogCourseCommentBinding;

/**
 * Bottom input for a course comment. Send hands the trimmed text to the listener and leaves the
 * dialog open; the caller clears it with resetState and dismisses it once the comment is saved.
 */
public class CourseCommentDialog extends BaseBindingDialog<DialogCourseCommentBinding> {

    public interface OnOperateListener {
        void onClick(String content);
    }

    private OnOperateListener mListener;

    public CourseCommentDialog(Activity activity, OnOperateListener listener) {
        super(activity, "bottom");
        mListener = listener;
    }

    @Override
    protected void init() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBinding.tvSend.setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces counts as empty and gets the
            // toast instead of reaching the listener.
            String content = mBinding.et.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showShort("评论不能为空");
                return;
            }
            if (mListener != null) {
                mListener.onClick(content);
            }
        });
    }

    /**
     * Clears the typed text, ready for the next comment.
     */
    public void resetState() {
        mBinding.et.setText("");
    }

    @Override
    public void show() {
        super.show();
        mBinding.et.requestFocus();
        // Posted 100 ms after the focus request instead of at once, so the keyboard is asked for
        // once the shown field holds focus.
        mBinding.et.postDelayed(() -> KeyboardUtils.showSoftInput(mBinding.et), 100);
    }

    @Override
    public void dismiss() {
        // Hides the keyboard while the input is still attached, before the dialog goes away.
        KeyboardUtils.hideSoftInput(mBinding.et);
        super.dismiss();
    }

    @Override
    protected DialogCourseCommentBinding initBinding(LayoutInflater inflater) {
        return DialogCourseCommentBinding.inflate(inflater);
    }
}

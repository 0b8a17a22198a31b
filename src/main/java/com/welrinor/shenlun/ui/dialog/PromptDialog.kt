/*
 * A confirm dialog whose title, content, button labels and cancel visibility travel in the
 * fragment arguments set by newInstance. init reads them back from there. The two click callbacks
 * are set on the instance through chained setters. Either button runs its callback, if one is set,
 * and then dismisses the dialog.
 */
package com.welrinor.shenlun.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.welrinor.shenlun.base.BaseDialogFragment
import com.welrinor.shenlun.databinding.DialogPromptBinding

/**
 * Description：提示弹窗
 */
class PromptDialog : BaseDialogFragment<DialogPromptBinding>() {

    companion object {
        /**
         * With the defaults, the cancel button is visible and labelled 取消, and the confirm button
         * is labelled 确定.
         */
        fun newInstance(title: String, content:String, showCancel: Boolean = true, cancelText: String = "取消", sureText: String = "确定"): PromptDialog {
            val dialog = PromptDialog()
            val args = Bundle()
            args.putString("prompt_title", title)
            args.putString("prompt_content", content)
            args.putBoolean("prompt_show_cancel", showCancel)
            args.putString("prompt_cancel_text", cancelText)
            args.putString("prompt_sure_text", sureText)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Either listener may stay null, in which case a tap on that button only dismisses the dialog.
     */
    private var mOnCancelListener: (() -> (Unit))? = null
    private var mOnSureListener: (() -> (Unit))? = null

    fun setOnSureListener(listener: (() -> Unit)?): PromptDialog {
        mOnSureListener = listener
        return this
    }

    fun setOnCancelListener(listener: (() -> Unit)?): PromptDialog {
        mOnCancelListener = listener
        return this
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): DialogPromptBinding {
        return DialogPromptBinding.inflate(inflater, container, false)
    }

    override fun init() {
        initSize(0.75f, RelativeLayout.LayoutParams.WRAP_CONTENT.toFloat())

        val args = arguments
        if (args != null) {
            args.getString("prompt_title")?.let { mBinding.titleTv.text = it }
            args.getString("prompt_content")?.let { mBinding.contentTv.text = it }
            // getBoolean returns false for a missing key, which would hide the cancel button.
            val showCancel = args.getBoolean("prompt_show_cancel")
            // GONE removes the cancel button from the layout rather than leaving an empty gap.
            mBinding.cancelTv.visibility = if (showCancel) View.VISIBLE else View.GONE
            args.getString("prompt_cancel_text")?.let { mBinding.cancelTv.text = it }
            args.getString("prompt_sure_text")?.let { mBinding.sureTv.text = it }
        }

        // The callback runs before dismiss, so it executes while the dialog is still attached.
        mBinding.cancelTv.setOnClickListener {
            mOnCancelListener?.invoke()
            dismiss()
        }
        mBinding.sureTv.setOnClickListener {
            mOnSureListener?.invoke()
            dismiss()
        }
    }

}

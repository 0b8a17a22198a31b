/*
 * Shows a loading overlay through one instance kept in the companion object. getInstance creates
 * it when none exists, and onDismiss clears the reference so the next call builds a new fragment.
 * On creation the text goes into the fragment arguments and init applies it. On an existing
 * instance the text is written straight into the bound view.
 */
package com.welrinor.shenlun.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.welrinor.shenlun.base.BaseDialogFragment
import com.welrinor.shenlun.databinding.DialogLoadingBinding

/**
 * Description：全局提示浮窗
 */
class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {

    companion object {

        /**
         * Holds the one live dialog from creation until dismissal, so both getInstance overloads
         * return the same object during that time.
         */
        var sInstance: LoadingDialog? = null

        @JvmStatic
        fun getInstance(): LoadingDialog {
            if (sInstance == null) {
                sInstance = LoadingDialog()
            }
            return sInstance!!
        }

        @JvmStatic
        fun getInstance(loadingText: String): LoadingDialog {
            if (sInstance == null) {
                val loadingDialog = LoadingDialog()
                val bundle = Bundle()
                bundle.putString("loading_text", loadingText)
                loadingDialog.arguments = bundle
                sInstance = loadingDialog
            } else {
                // An existing instance keeps its original arguments, so the new text reaches the
                // screen only through setContentText.
                sInstance?.setContentText(loadingText)
            }

            return sInstance!!
        }
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): DialogLoadingBinding {
        return DialogLoadingBinding.inflate(inflater, container, false)
    }

    override fun init() {
        val arg = arguments
        arg?.let {
            val text = arg.getString("loading_text")
            text?.let { mBinding.contentTv.text = it }
        }
        // 取消背景变暗
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // With the window background removed, only the layout's own drawing shows around the
        // content.
        dialog?.window?.setBackgroundDrawable(null)
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clearing the reference here makes the next getInstance call build a new dialog instead
        // of returning this dismissed one.
        sInstance = null
    }

    override fun onBackPressed(): Boolean {
        dismiss()
        return super.onBackPressed()
    }

    fun setContentText(content: String) {
        mBinding.contentTv.text = content
    }

}

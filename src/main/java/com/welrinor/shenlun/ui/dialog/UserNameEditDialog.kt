/*
 * Edits the user's nickname in a dialog that starts with LoginManager.userName filled in.
 * Confirming with non-empty text passes it to the listener given through setOnEditComplete and
 * closes the dialog, while cancel only closes it.
 */
package com.welrinor.shenlun.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.welrinor.shenlun.base.BaseDialogFragment
import com.welrinor.shenlun.databinding.DialogUserNameEditBinding
import com.welrinor.shenlun.manager.LoginManager

class UserNameEditDialog : BaseDialogFragment<DialogUserNameEditBinding>() {
    private var mOnEditCompleteListener: ((userName: String) -> Unit)? = null

    /**
     * Returns this so the call can be chained; if no listener is set, confirming still dismisses
     * but reports nothing.
     */
    fun setOnEditComplete(listener: (userName: String) -> Unit): UserNameEditDialog {
        mOnEditCompleteListener = listener
        return this
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): DialogUserNameEditBinding {
        return DialogUserNameEditBinding.inflate(inflater, container, false)
    }

    override fun init() {
        initSize(0.75f, WindowManager.LayoutParams.WRAP_CONTENT.toFloat())

        mBinding.nameEdt.setText(LoginManager.userName)

        mBinding.cancelTv.setOnClickListener {
            dismiss()
        }

        mBinding.sureTv.setOnClickListener {
            // The text is not trimmed, so a name made only of spaces passes the empty check and is
            // delivered unchanged.
            val userName = mBinding.nameEdt.text.toString()
            if (userName.isEmpty()) {
                showToast("请输入昵称")
                return@setOnClickListener
            }

            mOnEditCompleteListener?.invoke(userName)
            dismiss()
        }
    }
}

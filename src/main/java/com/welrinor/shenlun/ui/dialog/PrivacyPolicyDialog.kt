/*
 * Shows the privacy policy prompt with agree and disagree buttons that report to a listener. A
 * bottom line carries two tappable document titles, each of which opens a web page. The listener
 * must be set before a tap, or the buttons do nothing.
 */
package com.welrinor.shenlun.ui.dialog

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseDialogFragment
import com.welrinor.shenlun.databinding.DialogPrivacyPolicyBinding
import com.welrinor.shenlun.util.CommUtils

/**
 * 隐私政策弹窗
 */
class PrivacyPolicyDialog : BaseDialogFragment<DialogPrivacyPolicyBinding>() {

    private var mListener: OnOperateListener? = null

    fun setOnOperateListener(listener: OnOperateListener): PrivacyPolicyDialog {
        this.mListener = listener
        return this
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): DialogPrivacyPolicyBinding {
        return DialogPrivacyPolicyBinding.inflate(inflater, container, false)
    }

    override fun init() {
        // Passes 0.8 and the WRAP_CONTENT constant, as a float, to the base class sizing helper.
        initSize(0.8f, RelativeLayout.LayoutParams.WRAP_CONTENT.toFloat())

        mBinding.agreeTv.setOnClickListener {
            // Without a listener the click is ignored entirely, and the dialog is not dismissed
            // either.
            mListener?.let {
                it.onAgree()
                dismiss()
            }
        }
        mBinding.disagreeTv.setOnClickListener {
            mListener?.let {
                it.onDisagree()
                dismiss()
            }
        }
        // The text is cleared first so a repeated init does not append the segments twice. Gray
        // and blue segments of size 16 alternate, and only the two blue titles carry click
        // handlers.
        mBinding.bottomTv
            .clear()
            .appendText("您可阅读完整的", ContextCompat.getColor(mContext, R.color.text_gray), 16)
            .appendText("《示例应用用户协议》", ContextCompat.getColor(mContext, R.color.text_blue), 16, false) {
                CommUtils.openBrowser(mContext, "http://app.example/UserAgreement.html")
            }
            .appendText("和", ContextCompat.getColor(mContext, R.color.text_gray), 16)
            .appendText("《示例应用隐私政策》", ContextCompat.getColor(mContext, R.color.text_blue), 16, false) {
                CommUtils.openBrowser(mContext, "http://app.example/PrivacyPolicy.html")
            }
            .appendText("来了解详细信息。", ContextCompat.getColor(mContext, R.color.text_gray), 16)
        // Clickable spans in a TextView only receive taps when LinkMovementMethod is set.
        mBinding.bottomTv.movementMethod = LinkMovementMethod.getInstance()

    }


    /**
     * Implemented by the caller to react to the user's choice. Each callback runs before the
     * dialog dismisses itself.
     */
    interface OnOperateListener {
        fun onAgree()
        fun onDisagree()
    }

}

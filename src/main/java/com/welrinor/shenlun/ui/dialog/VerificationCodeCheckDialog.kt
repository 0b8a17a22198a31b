/*
 * Runs a verification check page from the app's assets inside a WebView and hands its outcome to
 * the caller. The page's script calls getData on the object registered as jsBridge. The string it
 * sends is logged and parsed from JSON into the result model, or becomes null if parsing fails.
 * That value goes to the callback from setCallback on the UI thread, and then the dialog dismisses
 * itself.
 */
package com.welrinor.shenlun.ui.dialog

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebSettings
import androidx.core.content.ContextCompat
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseDialogFragment
import com.welrinor.shenlun.databinding.DialogVerificationCodeCheckBinding
import com.welrinor.shenlun.model.TencentCodeCheckResult
import com.welrinor.shenlun.util.MoshiUtil
import com.welrinor.shenlun.util.SimpleDataCallback

/**
 * 腾讯验证码验证
 */
class VerificationCodeCheckDialog : BaseDialogFragment<DialogVerificationCodeCheckBinding>() {
    /**
     * Because this is lateinit, setCallback must run before the page returns a non-empty result,
     * or reading it on delivery throws.
     */
    private lateinit var mCallback: SimpleDataCallback<TencentCodeCheckResult>

    fun setCallback(callback: SimpleDataCallback<TencentCodeCheckResult>): VerificationCodeCheckDialog {
        mCallback = callback
        return this
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): DialogVerificationCodeCheckBinding {
        return DialogVerificationCodeCheckBinding.inflate(inflater, container, false)
    }

    override fun init() {
        initSize(0.9f, 0.45f)
        mBinding.contentWb.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
        val settings = mBinding.contentWb.settings
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true

        // JavaScript must be enabled for the page's script to reach the bridge registered below,
        // and caching is turned off for this page.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true

        // The name jsBridge is the name the page's script uses to reach getData.
        mBinding.contentWb.addJavascriptInterface(JsBridge(object : SimpleDataCallback<String> {
            override fun onCallBack(data: String?) {
                Log.d("VerificationCodeCheckDialog", data ?: "empty")
                // Null or empty data is only logged, so the dialog stays open and the callback is
                // not called.
                if (!TextUtils.isEmpty(data)) {
                    // Unparsable results are passed on as null
                    val response = if (data.isNullOrEmpty()) null else runCatching {
                        MoshiUtil.mMoshi.adapter(TencentCodeCheckResult::class.java).fromJson(data)
                    }.getOrNull()
                    // JavascriptInterface methods run on a WebView background thread, so the
                    // callback and dismiss are posted back to the UI thread.
                    mBinding.contentWb.post {
                        mCallback.onCallBack(response)
                        dismiss()
                    }
                }
            }
        }), "jsBridge")

        mBinding.contentWb.loadUrl("file:///android_asset/captcha.html")
    }

    /**
     * Only methods annotated with JavascriptInterface are reachable from the page, so getData is
     * the single entry point.
     */
    class JsBridge(private val callback: SimpleDataCallback<String>) {
        @JavascriptInterface
        fun getData(data: String) {
            callback.onCallBack(data)
        }
    }
}

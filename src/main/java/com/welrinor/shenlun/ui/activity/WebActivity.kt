/*
 * Shows a web page under a title bar: a caller passes a title and URL to start as intent extras,
 * and init reads them back, sets the title, configures the WebView and loads the URL. The base
 * class gets its view binding and view model from createVb and createVm, and init uses that
 * binding through mBinding.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebViewClient
import androidx.activity.viewModels
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityWebBinding
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.vm.UserVm

class WebActivity : BaseActivityKt<ActivityWebBinding, UserVm>() {

    override fun createVb(inflater: LayoutInflater): ActivityWebBinding {
        return ActivityWebBinding.inflate(inflater)
    }

    override fun createVm(): UserVm {
        // viewModels() gives a lazy delegate scoped to this activity, and reading vm creates or
        // fetches the instance.
        val vm: UserVm by viewModels()
        return vm
    }

    override fun init() {
        val title = intent.getStringExtra("title")

        title.isNotEmpty {
            mBinding.titleBar.setTitle(title)
        }

        val settings: WebSettings = mBinding.webView.getSettings()
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.allowFileAccess = true
        // A wide viewport with overview mode lets a page lay out at its declared width and then
        // zoom out to fit the screen.
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.defaultTextEncodingName = "utf-8"
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        // With a plain WebViewClient set, clicked links load inside this WebView rather than
        // opening another app.
        mBinding.webView.setWebViewClient(WebViewClient())
        mBinding.webView.setWebChromeClient(WebChromeClient())

        val url = intent.getStringExtra("url")
        url.isNotEmpty { mBinding.webView.loadUrl(it) }


    }

    companion object {
        /**
         * JvmStatic lets Java call WebActivity.start directly. The keys "title" and "url" must
         * match the ones init reads.
         */
        @JvmStatic
        fun start(context: Context, title: String, url: String) {
            val starter = Intent(context, WebActivity::class.java)
                .putExtra("title",title)
                .putExtra("url",url)
            context.startActivity(starter)
        }
    }
}

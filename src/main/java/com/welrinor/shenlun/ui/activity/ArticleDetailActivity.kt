/*
 * Shows one article that is looked up by an id passed in the launch intent. The start helpers put
 * the id, and optionally a reply id, into the intent. init checks the id, configures the WebView,
 * and then calls queryArticle, which collects DiscoverVm's article-detail flow. The loading
 * indicator is shown when the flow starts and hidden when it completes. A successful result fills
 * the title view and renders the content as HTML in the WebView, and a failed one shows its
 * message in a toast.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityArticleDetailBinding
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.DiscoverVm
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ArticleDetailActivity : BaseActivityKt<ActivityArticleDetailBinding, DiscoverVm>() {

    companion object {
        @JvmStatic
        fun start(context: Context, id: String) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, id: String, replayId: String) {
            val intent = Intent(context, ArticleDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("reply_id", replayId)
            context.startActivity(intent)
        }
    }

    override fun init() {
        val id = intent.getStringExtra("id")
        // Without an id there is nothing to query, so init stops after the toast and leaves the
        // WebView unconfigured.
        if (id.isNullOrEmpty()) {
            showToast("数据异常")
            return
        }
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        // 设置支持JS
        val webSetting = mBinding.contentWb.settings
        // These settings are applied before queryArticle runs, so they are in effect when the
        // generated HTML is loaded.
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.databaseEnabled = true
        webSetting.domStorageEnabled = true
        queryArticle(id!!)
    }

    override fun createVb(inflater: LayoutInflater) = ActivityArticleDetailBinding.inflate(inflater)

    override fun createVm() = ViewModelProvider(this).get(DiscoverVm::class.java)

    /**
     * The coroutine runs in lifecycleScope, so collection is cancelled when the activity is
     * destroyed.
     */
    private fun queryArticle(id: String) = lifecycleScope.launch {
        mVm.queryArticleDetail(id)
            .onStart {
                showLoading()
            }
            .onCompletion {
                // onCompletion also runs when the flow fails or is cancelled, so the loading
                // indicator is hidden in those cases too.
                hideLoading()
            }.collectLatest {
                if (it.isOK) {
                    it.data?.apply {
                        title.isNotEmpty {
                            mBinding.articleTitleTv.visibility = View.VISIBLE
                            mBinding.lineView.visibility = View.VISIBLE
                            mBinding.articleTitleTv.text = it
                        }
                        content.isNotEmpty {
                            // With a null base URL the WebView uses about:blank as the page's
                            // base, so relative paths in the generated HTML have no server to
                            // resolve against.
                            mBinding.contentWb.loadDataWithBaseURL(null,
                                CommUtil.genHtml(it),"text/html;charset=utf-8","utf-8",null)
                        }.orNot {

                        }
                    }
                } else {
                    showToast(it.message)
                }
            }
    }
}

/*
 * Shows the about-us text fetched from a config query: init launches the query, a loading
 * indicator shows until the flow completes, and the entry with id scnf_about_us fills the content
 * view; a failed result becomes a toast.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityAboutUsBinding
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 关于我们
 */
class AboutUsActivity : BaseActivityKt<ActivityAboutUsBinding, UserVm>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, AboutUsActivity::class.java))
        }
    }

    override fun init() {
        queryConfig()
    }

    override fun createVb(inflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(inflater)
    }

    override fun createVm(): UserVm {
        return viewModels<UserVm>().value
    }

    /**
     * Tied to lifecycleScope, so collection is cancelled when the activity is destroyed.
     */
    private fun queryConfig() = lifecycleScope.launch {
        mVm.queryConfig().onStart {
            showLoading()
        }.onCompletion {
            // onCompletion runs on success, error or cancellation alike, so loading is hidden in
            // each case.
            hideLoading()
        }.collectLatest {
            if (it.isOK) {
                // Each matching entry overwrites the text, so the last one wins; null data leaves
                // the text unchanged.
                it.data?.filter { it.id == "scnf_about_us" }?.forEach {
                    mBinding.contentTv.text = it.content
                }
            } else {
                showToast(it.message)
            }
        }
    }

}

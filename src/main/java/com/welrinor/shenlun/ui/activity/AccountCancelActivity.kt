/*
 * Sends an account-cancellation request when the apply view is tapped, shows loading while the
 * request flow runs, and on success returns RESULT_OK to the caller and closes, otherwise toasting
 * the returned message.
 */
package com.welrinor.shenlun.ui.activity

import android.app.Activity
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityAccountCancelBinding
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class AccountCancelActivity : BaseActivityKt<ActivityAccountCancelBinding, UserVm>() {
    override fun init() {
        mBinding.applyTv.setOnClickListener {
            cancelAccount()
        }
    }

    override fun createVb(inflater: LayoutInflater): ActivityAccountCancelBinding {
        return ActivityAccountCancelBinding.inflate(inflater)
    }

    override fun createVm(): UserVm {
        return ViewModelProvider(this)[UserVm::class.java]
    }

    /**
     * Runs in lifecycleScope, so collection is cancelled if the activity is destroyed.
     */
    private fun cancelAccount(): Job = lifecycleScope.launch {
        mVm.cancelAccount().onStart {
            showLoading()
        }.onCompletion {
            hideLoading()
        }.collectLatest {
            if (it.isSuccess) {
                // Lets the launching screen see through its activity result that cancellation
                // succeeded.
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                showToast(it.message)
            }
        }
    }
}

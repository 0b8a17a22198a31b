/*
 * Shows the user's stored mobile number in masked form and proves the user still owns it before
 * moving on to PhoneExchangeActivity. Tapping send opens a human-check dialog. A passing result
 * from that dialog requests an SMS code through UserVm, and a successful request starts a
 * 60-second countdown that locks the send button. Tapping check signs in with the typed code. A
 * successful sign-in opens the exchange screen and closes this one. The countdown is built in
 * init, so init must run before any code request for it to start.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityPhoneCheckBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.TencentCodeCheckResult
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.ui.dialog.VerificationCodeCheckDialog
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.SimpleDataCallback
import com.welrinor.shenlun.util.TimeCounter
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PhoneCheckActivity : BaseActivityKt<ActivityPhoneCheckBinding, UserVm>() {

    /**
     * Created in init and started only from getVerifyCode; the safe call there skips the countdown
     * if it is still null.
     */
    private var mTimeCounter: TimeCounter? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, PhoneCheckActivity::class.java))
        }
    }

    override fun init() {
        mBinding.phoneTv.text = CommUtil.desensitize(LoginManager.mobile, 3, 4)
        // 60000 ms in 1000 ms steps gives about 60 ticks. Each tick keeps the send button disabled
        // and grey with s in its label, and the finish listener makes it enabled and blue again.
        mTimeCounter = TimeCounter(60000L, 1000L).setOnTickListener { s ->
            mBinding.sendTv.isEnabled = false
            mBinding.sendTv.setBackgroundResource(R.drawable.shape_gray_btn)
            mBinding.sendTv.text = "重新发送(${s}s)"
        }.setOnFinishListener {
            mBinding.sendTv.isEnabled = true
            mBinding.sendTv.setBackgroundResource(R.drawable.shape_blue_btn)
            mBinding.sendTv.text = "获取验证码"
        }
        // Reads LoginManager.mobile when tapped, not the masked text on screen.
        mBinding.sendTv.setOnClickListener {
            showCodeCheck(LoginManager.mobile)
        }
        mBinding.checkTv.setOnClickListener {
            val code: String = mBinding.codeEdt.text.toString()
            // Only an empty code is rejected here; length and format are left to the server.
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return@setOnClickListener
            }
            // signing in with the current number and its code proves the number is the user's
            lifecycleScope.launch {
                mVm.login(LoginParams(LoginManager.mobile, code))
                    .onStart { showLoading() }
                    .onCompletion { hideLoading() }
                    .collectLatest {
                        if (it.isOK) {
                            // Starting the next screen before finish() means this one is gone from
                            // the back stack once the number is confirmed.
                            PhoneExchangeActivity.start(this@PhoneCheckActivity)
                            finish()
                        } else {
                            showToast(it.message)
                        }
                    }
            }
        }
    }

    override fun createVb(inflater: LayoutInflater): ActivityPhoneCheckBinding {
        return ActivityPhoneCheckBinding.inflate(inflater)
    }

    override fun createVm(): UserVm {
        return ViewModelProvider(this)[UserVm::class.java]
    }

    //显示人机验证
    private fun showCodeCheck(phone: String) {
        val dialog = VerificationCodeCheckDialog().setCallback(object :
            SimpleDataCallback<TencentCodeCheckResult> {
            override fun onCallBack(data: TencentCodeCheckResult?) {
                data?.let {
                    // A code is requested only when ret is 0 and both ticket and randstr are
                    // non-empty; null data or any other outcome does nothing, so the send button
                    // stays usable.
                    if (it.ret == 0 && !TextUtils.isEmpty(data.ticket) && !TextUtils.isEmpty(data.randstr)) {
                        getVerifyCode(phone, data.ticket, data.randstr)
                    }
                }

            }
        })
        dialog.show(supportFragmentManager)
    }

    //发送验证码
    private fun getVerifyCode(phone: String, ticket: String, randstr: String) = lifecycleScope.launch {
        mVm.getVerifyCode(VerifyCodeParams(phone, ticket, randstr))
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                if (it.isOK) {
                    // The lockout starts only after the server confirms the send, so a failed
                    // request leaves the button enabled for a retry.
                    mTimeCounter?.start()
                    showToast("验证码已发送")
                } else {
                    showToast(it.message)
                }
            }
    }
}

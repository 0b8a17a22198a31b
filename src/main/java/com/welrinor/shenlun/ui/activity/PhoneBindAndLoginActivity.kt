/*
 * Lets a user bind a phone number and sign in with an SMS code. Requesting a code first goes
 * through a verification dialog. Its ticket and random string go with the phone to the view
 * model's getVerifyCode flow, and a confirmed send starts a 60-second countdown that locks the
 * send button. The login button checks the phone and code, shows loading, then sends both with the
 * temp code from the launching intent to bindPhone. On success the returned data is saved through
 * LoginManager and the activity finishes with RESULT_OK.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityPhoneBindAndLoginBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.PhoneBindParams
import com.welrinor.shenlun.model.ProfileBean
import com.welrinor.shenlun.model.TencentCodeCheckResult
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.ui.dialog.VerificationCodeCheckDialog
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.SimpleDataCallback
import com.welrinor.shenlun.util.TimeCounter
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PhoneBindAndLoginActivity : BaseActivityKt<ActivityPhoneBindAndLoginBinding, UserVm>() {

    companion object {
        @JvmStatic
        fun start(context: Context, tempCode: String, profile: ProfileBean) {
            val intent = Intent(context, PhoneBindAndLoginActivity::class.java)
                .putExtra("tempCode", tempCode)
                .putExtra("profile", profile)
            context.startActivity(intent)
        }
    }

    /**
     * Null when the activity is started without the extra; it is then passed to PhoneBindParams as
     * null.
     */
    private var mTemCode: String? = null
    private var mTimeCounter: TimeCounter? = null

    override fun init() {
        mTemCode = intent.getStringExtra("tempCode")

        // Runs 60 seconds with a tick every second, and each tick shows the tick value, cut to an
        // Int by toInt(), in the button label.
        mTimeCounter = TimeCounter(60 * 1000L, 1000L).setOnTickListener {
            mBinding.sendTv.isEnabled = false
            mBinding.sendTv.setBackgroundResource(R.drawable.shape_gray_btn)
            mBinding.sendTv.text = "重新发送(${it.toInt()}s)"
        }.setOnFinishListener {
            // Re-enables the send button so another code can be requested after the countdown
            // ends.
            mBinding.sendTv.isEnabled = true
            mBinding.sendTv.setBackgroundResource(R.drawable.shape_blue_btn)
            mBinding.sendTv.text = "获取验证码"
        }


        mBinding.sendTv.setOnClickListener {
            // Unlike the login path, this phone value is not trimmed before the checks.
            val phone = mBinding.phoneEdt.text.toString()
            if (phone.isEmpty()) {
                showToast("请输入手机号!")
                return@setOnClickListener
            }
            if (!CommUtil.isPhoneLegal(phone)) {
                showToast("请输入有效手机号!")
                return@setOnClickListener
            }
            showCodeCheck(phone)
        }

        mBinding.loginBtn.setOnClickListener {
            val phone = mBinding.phoneEdt.text.toString().trim()
            val code = mBinding.codeEdt.text.toString().trim()
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号!")
                return@setOnClickListener
            }
            if (!CommUtil.isPhoneLegal(phone)) {
                showToast("请输入有效手机号!")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码!")
                return@setOnClickListener
            }

            // Loading is shown here because bindPhone has no onStart; its onCompletion hides it
            // again.
            showLoading()

            bindPhone(phone, code)
        }
    }

    override fun createVm(): UserVm {
        return viewModels<UserVm>().value
    }

    override fun createVb(inflater: LayoutInflater): ActivityPhoneBindAndLoginBinding {
        return ActivityPhoneBindAndLoginBinding.inflate(inflater)
    }

    private fun showCodeCheck(phone: String) {
        VerificationCodeCheckDialog()
            .setCallback(object : SimpleDataCallback<TencentCodeCheckResult> {
                override fun onCallBack(data: TencentCodeCheckResult?) {
                    data?.apply {
                        // A code is requested only when ret is 0 and both ticket and randstr are
                        // non-empty. The null assertions rest on these isEmpty checks, which also
                        // reject null. Any other result, or null data, does nothing.
                        if (ret == 0 && !TextUtils.isEmpty(ticket) && !TextUtils.isEmpty(randstr)) {
                            getVerifyCode(phone, ticket!!, randstr!!)
                        }
                    }

                }
            })
            .show(supportFragmentManager)


    }

    /**
     * onStart and onCompletion show loading and hide it around the request, including when it
     * fails.
     */
    private fun getVerifyCode(phone: String, ticket: String, randstr: String) = lifecycleScope.launch {
        mVm.getVerifyCode(VerifyCodeParams(phone, ticket, randstr))
            .onStart {
                showLoading()
            }
            .onCompletion {
                hideLoading()
            }
            .collectLatest {
                if (it.isSuccess) {
                    // The countdown starts only after the server reports success, so a failed send
                    // leaves the button enabled.
                    mTimeCounter?.start()
                    showToast("验证码已发送")
                } else {
                    showToast(it.message)
                }
            }
    }


    private fun bindPhone(phone: String, vcode: String) = lifecycleScope.launch {
        mVm.bindPhone(PhoneBindParams(phone, vcode, mTemCode))
            .onCompletion {
                hideLoading()
            }
            .collectLatest {
                if (it.isSuccess) {
                    // A success with null data shows an error toast and keeps the user on this
                    // screen.
                    it.data.isNotNull {
                        LoginManager.save(it)
                        showToast("登录成功")

                        // RESULT_OK tells the calling screen that login finished before this one
                        // closes.
                        setResult(RESULT_OK)
                        finish()
                    }.orNot {
                        showToast("数据异常")
                    }

                } else {
                    showToast(it.message)
                }
            }
    }

}

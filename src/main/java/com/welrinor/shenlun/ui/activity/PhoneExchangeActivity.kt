/*
 * Binds a new phone number to the account in two steps. Tapping send opens a captcha dialog, and a
 * passing captcha leads to an SMS code request through UserVm. When that request succeeds, a
 * 60-second countdown locks the send button. Tapping bind checks the form, then submits the phone
 * and code. A successful reply that carries login data is saved through LoginManager, and the
 * activity finishes with RESULT_OK. Both requests show loading from flow start to completion.
 */
package com.welrinor.shenlun.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityPhoneExchangeBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.PhoneBindParams
import com.welrinor.shenlun.model.TencentCodeCheckResult
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.ui.dialog.VerificationCodeCheckDialog
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.SimpleDataCallback
import com.welrinor.shenlun.util.TimeCounter
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class PhoneExchangeActivity : BaseActivityKt<ActivityPhoneExchangeBinding, UserVm>() {
    private var mTimeCounter: TimeCounter?=null
    override fun init() {
        // The counter runs for 60 000 ms and ticks every 1000 ms, with each tick value shown as
        // seconds in the button label. It is built once here but only started after a successful
        // code request, so the button stays enabled until then.
        mTimeCounter = TimeCounter(1000 * 60L, 1000).setOnTickListener { it ->
            mBinding.sendTv.isEnabled = false
            mBinding.sendTv.setBackgroundResource(R.drawable.shape_gray_btn)
            mBinding.sendTv.text = "重新发送(${it}s)"
        }.setOnFinishListener {
            // The finish listener restores the enabled blue button so the user can request another
            // code.
            mBinding.sendTv.isEnabled = true
            mBinding.sendTv.setBackgroundResource(R.drawable.shape_blue_btn)
            mBinding.sendTv.text = "获取验证码"
        }
        mBinding.sendTv.setOnClickListener {
            // The SMS code goes to the new number typed into phoneEdt, which bindPhone sends with it.
            showCodeCheck(mBinding.phoneEdt.text.toString())
        }
        // Checks run in order and stop at the first failure: risk checkbox, empty phone, phone
        // format, then empty code.
        mBinding.bindTv.setOnClickListener {
            if(!mBinding.knowCb.isChecked){
                showToast("请确认已了解换号风险！")
                return@setOnClickListener
            }
            val phone = mBinding.phoneEdt.text.toString()
            if (phone.isEmpty()) {
                showToast("请输入手机号")
                return@setOnClickListener
            }
            if (!CommUtil.isPhoneLegal(phone)) {
                showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            val code = mBinding.codeEdt.text.toString()
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return@setOnClickListener
            }
            bindPhone(phone,code)
        }
    }

    // The captcha must pass before an SMS code is requested
    private fun showCodeCheck(phone: String) {
        VerificationCodeCheckDialog().setCallback(object : SimpleDataCallback<TencentCodeCheckResult> {
            // A null result, a non-zero ret, or a missing ticket or randstr ends the callback
            // silently, so no SMS request is sent.
            override fun onCallBack(data: TencentCodeCheckResult?) {
                data?:return
                if (data.ret != 0) return
                if (TextUtils.isEmpty(data.ticket) || TextUtils.isEmpty(data.randstr)) return
                // The non-null assertions rely on the emptiness check just above.
                getVerifyCode(phone, data.ticket!!, data.randstr!!)
            }
        }).show(supportFragmentManager)
    }

    private fun getVerifyCode(phone: String, ticket:String, randstr:String): Job {
        // The coroutine runs in lifecycleScope, so it is cancelled with the activity. onCompletion
        // hides the loading view on error or cancellation too.
        return lifecycleScope.launch {
            mVm.getVerifyCode(VerifyCodeParams(phone, ticket, randstr))
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collectLatest {
                    if (it.isSuccess) {
                        // Only a successful send starts the countdown, so a failed send leaves the
                        // button usable.
                        mTimeCounter?.start()
                        showToast("验证码已发送")
                    } else {
                        showToast(it.message)
                    }
                }
        }
    }
    private fun bindPhone(phone:String,vCode: String): Job {
        return lifecycleScope.launch {
            mVm.bindPhone(PhoneBindParams(phone,vCode,null))
                .onStart { showLoading() }
                .onCompletion { hideLoading() }
                .collectLatest {
                    if (it.isSuccess) {
                        // A success that carries no data shows an error toast and keeps the screen
                        // open.
                        it.data.isNotNull { loginData ->
                            LoginManager.save(loginData)
                            showToast("绑定成功")
                            setResult(Activity.RESULT_OK)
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
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // This is a plain launch with no extras, since nothing is read from the intent.
            context.startActivity(Intent(context, PhoneExchangeActivity::class.java))
        }
    }

    override fun createVb(inflater: LayoutInflater): ActivityPhoneExchangeBinding {
        return ActivityPhoneExchangeBinding.inflate(inflater)
    }

    override fun createVm(): UserVm {
        // ViewModelProvider(this) scopes UserVm to this activity, so the same instance survives
        // configuration changes.
        return ViewModelProvider(this)[UserVm::class.java]
    }
}

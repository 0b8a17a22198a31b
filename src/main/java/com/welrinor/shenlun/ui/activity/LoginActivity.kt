/*
 * Drives phone-number and WeChat sign-in from one screen, and ends with RESULT_OK and finish once
 * a user has been stored. On the phone path, the send button validates the number and opens a
 * captcha dialog, whose ticket and randstr let getVerifyCode request an SMS and start the
 * countdown. login then posts the phone and code, saves the result through LoginManager and calls
 * queryProfile to fetch and save the user. On the WeChat path, a SendAuth request goes out and the
 * code returns through onNewIntent; wechatLogin either saves a JWT-bearing result or opens the
 * phone-binding screen. Every request is a UserVm flow collected in lifecycleScope, with
 * showLoading and hideLoading around it.
 */
package com.welrinor.shenlun.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityLoginBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.LoginParams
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

/**
 * The lint suppression covers the send button's countdown label, which is built by string
 * concatenation in init.
 */
@SuppressLint("SetTextI18n")
class LoginActivity : BaseActivityKt<ActivityLoginBinding, UserVm>() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
            )
        }
    }

    /**
     * Assigned in init, so it is null until then, which is why getVerifyCode starts it through a
     * safe call.
     */
    var mTimeCounter: TimeCounter? = null

    /**
     * Lazy, so the API object is first created by the registerApp call in init.
     */
    private val iwxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID",
            false
        )
    }
    /**
     * Registered as a property initializer so that registration happens before the activity
     * starts. An OK from the binding screen means sign-in finished there, so this screen reports
     * OK and closes too; any other result code leaves it open.
     */
    val mToBindPhoneLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

    override fun init() {
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        // The countdown runs for 60,000 ms and ticks every 1,000 ms. Each tick keeps the button
        // disabled and shows the value the listener receives with an "s" suffix. Finishing
        // re-enables the button and restores its label.
        mTimeCounter = TimeCounter(60 * 1000, 1000)
            .setOnTickListener {
                mBinding.sendTv.setEnabled(false)
                mBinding.sendTv.setBackgroundResource(R.drawable.shape_gray_btn)
                mBinding.sendTv.setText("重新发送(${it}s)")
            }
            .setOnFinishListener {
                mBinding.sendTv.setEnabled(true)
                mBinding.sendTv.setBackgroundResource(R.drawable.shape_blue_btn)
                mBinding.sendTv.setText("获取验证码")
            }


        // The number must pass the same two checks as login, and then a captcha runs before any
        // SMS is requested.
        mBinding.sendTv.setOnClickListener {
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
        mBinding.loginTv.setOnClickListener {
            login()
        }
        mBinding.wechatLoginTv.setOnClickListener {
            if (!iwxapi.isWXAppInstalled()) {
                showToast("请安装微信后使用！")
                return@setOnClickListener
            }
            // The snsapi_userinfo scope asks for profile access. The state string goes out with
            // the request.
            val req: SendAuth.Req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "yxsl_wx_login"
            iwxapi.sendReq(req)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only intents flagged fromWx are handled here. The loading indicator appears before the
        // login call starts; if the code extra is null, no request is made.
        if (intent.getBooleanExtra("fromWx", false)) {
            val code = intent.getStringExtra("code")
            Log.d("111", "onNewIntent: ")
            showLoading()
            code?.let {
                wechatLogin(it)
            }

        }

    }

    override fun createVb(inflater: LayoutInflater) = ActivityLoginBinding.inflate(inflater)

    override fun createVm(): UserVm {
        val vm: UserVm by viewModels()
        return vm
    }

    /**
     * onCompletion hides the indicator whether the flow succeeds or fails. Only an OK response
     * starts the countdown, so after a rejection the button stays enabled for a retry.
     */
    private fun getVerifyCode(phone: String, ticket: String, randstr: String) =
        lifecycleScope.launch {
            mVm.getVerifyCode(VerifyCodeParams(phone, ticket, randstr))
                .onStart {
                    showLoading()
                }
                .onCompletion {
                    hideLoading()
                }
                .collectLatest {
                    if (it.isOK) {
                        mTimeCounter?.start()
                        showToast("验证码已发送")
                    } else {
                        showToast(it.message)
                    }
                }
        }

    /**
     * The input checks return from the coroutine before any request. There is no onCompletion
     * here, so on success the indicator stays up until queryProfile's completion hides it; each
     * failure branch hides it directly.
     */
    private fun login(): Job =
        lifecycleScope.launch {
            val phone = mBinding.phoneEdt.text.toString()
            if (phone.isEmpty()) {
                showToast("请输入手机号!")
                return@launch
            }
            if (!CommUtil.isPhoneLegal(phone)) {
                showToast("请输入有效手机号!")
                return@launch
            }
            val code = mBinding.codeEdt.text.toString()
            if (code.isEmpty()) {
                showToast("请输入验证码")
                return@launch
            }
            val loginParams = LoginParams(phone, code)
            mVm.login(loginParams)
                .onStart { showLoading() }
                .collectLatest {
                    if (it.isOK) {
                        // The login data is saved first and the profile query runs after it, so
                        // the loading indicator is handed over to queryProfile.
                        it.data.isNotNull { data ->
                            LoginManager.save(data)
                            queryProfile()
                        }.orNot {
                            hideLoading()
                            showToast("登录失败")
                        }
                    } else {
                        hideLoading()
                        showToast(it.message)
                    }
                }
        }

    /**
     * Its onCompletion also clears the indicator left by login. A successful response with a null
     * user does nothing, so the screen stays open with no message.
     */
    fun queryProfile() =
        lifecycleScope.launch {
            mVm.queryProfile()
                .onCompletion {
                    hideLoading()
                }
                .collectLatest {
                    if (it.isSuccess) {
                        it.data?.user?.run {
                            showToast("登录成功")
                            LoginManager.save(this)
                            setResult(Activity.RESULT_OK)
                            finish()
                        }
                    } else {
                        showToast(it.message)
                    }
                }
        }

    private fun wechatLogin(code: String) = lifecycleScope.launch {
        mVm.wechatLogin(code)
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                if (it.isOK) {
                    val loginBean = it.data
                    // An OK response still counts as a failure unless it carries a user with a
                    // non-empty id.
                    if (loginBean != null && loginBean.user != null && !loginBean.user?.id.isNullOrEmpty()) {
                        // A JWT means the account is already bound; otherwise the phone number must be bound first
                        loginBean.jwt.isNotNull { _ ->
                            LoginManager.save(loginBean)
                            setResult(Activity.RESULT_OK, Intent())
                            finish()
                        }.orNot {
                            // With no JWT, the binding screen gets tempCode and profile, and
                            // mToBindPhoneLauncher handles its result.
                            loginBean.profile.isNotNull { profile ->
                                mToBindPhoneLauncher.launch(
                                    Intent(
                                        this@LoginActivity,
                                        PhoneBindAndLoginActivity::class.java
                                    )
                                        .putExtra("tempCode", loginBean.tempCode)
                                        .putExtra("profile", profile)
                                )
                            }.orNot {
                                showToast("登录失败！")
                            }
                        }
                    } else {
                        showToast("登录失败！")
                    }
                } else {
                    showToast(it.message)
                }
            }

    }

    private fun showCodeCheck(phone: String) {
        VerificationCodeCheckDialog()
            .setCallback(object : SimpleDataCallback<TencentCodeCheckResult> {
                override fun onCallBack(data: TencentCodeCheckResult?) {
                    data?.run {
                        // The dialog result goes further only when ret is 0 and both ticket and
                        // randstr are non-empty; the checks make the !! assertions hold. Any other
                        // outcome, including null data, closes the flow without a message.
                        if (this.ret == 0 && !TextUtils.isEmpty(this.ticket) && !TextUtils.isEmpty(this.randstr)) {
                            getVerifyCode(phone, this.ticket!!, this.randstr!!)
                        }
                    }
                }
            })
            .show(supportFragmentManager)
    }
}

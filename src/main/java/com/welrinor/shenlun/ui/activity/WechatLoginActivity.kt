/*
 * Runs a WeChat OAuth login: a button sends an auth request to the WeChat app, and the resulting
 * code comes back through onNewIntent. The code is exchanged through UserVm, and the response
 * decides what happens next. With a jwt, the login is saved and the activity finishes with
 * RESULT_OK. With only a profile, the user goes to phone binding, whose successful result also
 * finishes this activity.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityWechatLoginBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

private const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

class WechatLoginActivity : BaseActivityKt<ActivityWechatLoginBinding, UserVm>() {

    /**
     * Created on first access; init registers it with the same app id before any request is sent.
     */
    private val iwxapi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, WX_APP_ID, false)
    }

    /**
     * Registered as a property initializer so it exists before the activity starts. Only RESULT_OK
     * is passed back to the caller; any other result leaves this screen open.
     */
    private val mToBindPhoneLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun init() {
        iwxapi.registerApp(WX_APP_ID)
        mBinding.btnAuth.setOnClickListener {
            // Without the WeChat app installed the request cannot be handled, so a toast is shown
            // and nothing is sent.
            if (!iwxapi.isWXAppInstalled) {
                showToast("请安装微信后使用！")
                return@setOnClickListener
            }
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "yxsl_wx_login"
            iwxapi.sendReq(req)
        }
    }

    override fun createVb(inflater: LayoutInflater) = ActivityWechatLoginBinding.inflate(inflater)
    override fun createVm() = ViewModelProvider(this).get(UserVm::class.java)

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only intents carrying the "fromWx" flag are treated as auth callbacks; other new intents
        // are ignored.
        if (intent!!.getBooleanExtra("fromWx", false)) {
            val code = intent.getStringExtra("code")
            Log.d("111", "onNewIntent: ")
            showLoading()
            code?.let { wechatLogin(code = it) }
        }
    }

    /**
     * The returned Job is not kept, so each callback starts an independent collection. Loading is
     * shown again in onStart and hidden when the flow completes.
     */
    private fun wechatLogin(code: String): Job = lifecycleScope.launch {
        mVm.wechatLogin(code)
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                if (it.isOK) {
                    it.data?.also { ld ->
                        if (ld.user?.id.isNullOrEmpty().not()) {
                            ld.jwt.isNotNull({
                                val loginBean = ld
                                LoginManager.save(loginBean)
                                setResult(RESULT_OK, Intent())
                                finish()
                            }).orNot {
                                // With no jwt, a profile means the account still needs a phone
                                // number. tempCode and the profile go to
                                // PhoneBindAndLoginActivity; its RESULT_OK is handled by
                                // mToBindPhoneLauncher.
                                ld.profile.isNotNull({
                                    mToBindPhoneLauncher.launch(
                                        Intent(this@WechatLoginActivity, PhoneBindAndLoginActivity::class.java).apply {
                                        putExtra("tempCode", ld.tempCode)
                                        putExtra("profile", it)
                                    })
                                }).orNot {
                                    showToast("登录失败！")
                                }
                            }
                        } else showToast("登录失败！")
                    } ?: showToast("登录失败！")
                } else showToast(it.message)
            }
    }

}

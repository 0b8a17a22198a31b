/*
 * Shows the account settings screen and routes each row to its own screen: the phone number,
 * WeChat binding, a push toggle stored in MMKV, the two policy pages, account cancellation and
 * logout. init sets the labels and click listeners. Two activity-result launchers bring results
 * back from other screens: a successful cancellation closes this screen, and a successful WeChat
 * login redraws the binding row through showWechat. Logout runs the view model's flow behind a
 * loading indicator, then clears local session data and returns RESULT_OK.
 */
package com.welrinor.shenlun.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivitySettingBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.ui.dialog.PromptDialog
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.util.FileUtil
import com.welrinor.shenlun.util.VideoPlayProgressHelper
import com.welrinor.shenlun.vm.UserVm
import cn.jpush.android.api.JPushInterface
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SettingActivity: BaseActivityKt<ActivitySettingBinding, UserVm>() {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun init() {
        mBinding.phoneTv.text = CommUtil.desensitize(LoginManager.mobile, 3, 4)

        // pushSet is a local var captured by the toggle listener below, so it holds the current
        // state between clicks. It defaults to true when "push_set" has never been written.
        var pushSet = MMKV.defaultMMKV().getBoolean("push_set", true)
        mBinding.pushSetTv.text = if (pushSet) "开启" else "关闭"

        mBinding.writeOffLay.setOnClickListener {
            mToAccountCancelLauncher.launch(Intent(this@SettingActivity, AccountCancelActivity::class.java))
        }

        mBinding.phoneLay.setOnClickListener { PhoneCheckActivity.start(this) }

        showWechat()
        mBinding.wechatLay.setOnClickListener {
            mToWechatLoginLauncher.launch(Intent(this@SettingActivity, WechatLoginActivity::class.java))
        }

        mBinding.privacyPolicyLay.setOnClickListener {
            WebActivity.start(this@SettingActivity, "隐私协议", "http://app.example/PrivacyPolicy.html")
        }

        mBinding.userPolicyLay.setOnClickListener {
            WebActivity.start(this@SettingActivity, "用户授权协议", "http://app.example/UserAgreement.html")
        }

        mBinding.logoutTv.setOnClickListener {
            val dialog = PromptDialog.newInstance(title = "提示", content = "您确定要退出登录吗？")
                .setOnSureListener { logout() }
            dialog.show(supportFragmentManager)
        }

        // Turning push off asks for confirmation first, but turning it on happens at once. Either
        // way the new value is written to MMKV and the label is refreshed. For example, true, then
        // the dialog, then "仍要关闭" gives false and the label "关闭".
        mBinding.pushSetLay.setOnClickListener {
            if (pushSet) {
                // "Cancel" here means the user insists on turning push off
                val dialog = PromptDialog.newInstance(title = "是否确认关闭推荐？",content = "关闭后你将无法接收示例学堂为你推荐的精选资讯，我们强烈建议你不要关闭", cancelText = "仍要关闭", sureText = "再想想")
                    .setOnCancelListener {
                        pushSet = false
                        MMKV.defaultMMKV().encode("push_set", pushSet)
                        mBinding.pushSetTv.text = if (pushSet) "开启" else "关闭"
                    }
                dialog.show(supportFragmentManager)
            } else {
                pushSet = true
                MMKV.defaultMMKV().encode("push_set", pushSet)
                mBinding.pushSetTv.text = if (pushSet) "开启" else "关闭"
            }
        }
    }

    /**
     * Binding state comes only from LoginManager.openId. A non-empty id shows gray "已绑定" and
     * disables the row, so it can't launch WeChat login again. Otherwise the row shows blue "去绑定"
     * and stays enabled. Called from init and again after WeChat login returns RESULT_OK.
     */
    private fun showWechat() {
        LoginManager.openId.isNotEmpty {
            mBinding.wechatAccOpTv.setTextColor(ContextCompat.getColor(this, R.color.text_gray))
            mBinding.wechatAccOpTv.text = "已绑定"
            mBinding.wechatLay.isEnabled = false
        }.orNot {
            mBinding.wechatAccOpTv.setTextColor(ContextCompat.getColor(this, R.color.blue))
            mBinding.wechatAccOpTv.text = "去绑定"
            mBinding.wechatLay.isEnabled = true
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun logout() = lifecycleScope.launch {
        mVm.logout()
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                LoginManager.clear()
                FileUtil.clearAllCache()
                VideoPlayProgressHelper.getInstance().clear()
                JPushInterface.deleteAlias(this@SettingActivity, 5)
                // RESULT_OK tells a caller that launched this screen for a result that the user
                // logged out.
                setResult(Activity.RESULT_OK)
                finish()
            }
    }

    override fun createVb(inflater: LayoutInflater): ActivitySettingBinding = ActivitySettingBinding.inflate(inflater)
    override fun createVm(): UserVm = ViewModelProvider(this)[UserVm::class.java]

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only RESULT_OK from AccountCancelActivity closes the
     * settings screen.
     */
    private val mToAccountCancelLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    private val mToWechatLoginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            showWechat()
        }
    }

    /**
     * start opens the screen with plain startActivity, so in that case no caller receives the
     * logout result.
     */
    companion object{
        @JvmStatic
        fun start(context: Context){
            context.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}

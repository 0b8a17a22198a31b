/*
 * Tests the Mine tab and the screens behind it end to end against the shared Backend. Each test
 * clears the stored login, signs in its own seeded mobile number through UserVm, builds screens
 * with Robolectric and follows the intents they start, using AccountTest helpers for dialogs,
 * typing, SMS codes and captchas. Results are checked on both sides: in views, LoginManager and
 * MMKV, and in the backend's store tables. pickPicture sits in the companion so other test classes
 * can answer the photo-source dialog the same way.
 */
package com.welrinor.shenlun

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.ui.activity.AccountCancelActivity
import com.welrinor.shenlun.ui.activity.FeedbackActivity
import com.welrinor.shenlun.ui.activity.PhoneBindAndLoginActivity
import com.welrinor.shenlun.ui.activity.PhoneCheckActivity
import com.welrinor.shenlun.ui.activity.PhoneExchangeActivity
import com.welrinor.shenlun.ui.activity.SettingActivity
import com.welrinor.shenlun.ui.activity.UserInfoActivity
import com.welrinor.shenlun.ui.activity.WebActivity
import com.welrinor.shenlun.ui.activity.WechatLoginActivity
import com.welrinor.shenlun.ui.dialog.PromptDialog
import com.welrinor.shenlun.ui.dialog.UserNameEditDialog
import com.welrinor.shenlun.ui.fragment.MineFragment
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The Mine tab and the screens behind it: profile, settings, account and feedback. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    private val server = Backend.get()

    /**
     * Runs before each test: the login is cleared so signIn starts from nothing, privacy is agreed
     * so no consent dialog covers the screens, and camera and media permissions are granted so
     * choosing a picture is not interrupted by a permission request.
     */
    @Before
    fun setUp() {
        LoginManager.clear()
        MMKV.defaultMMKV().encode("is_privacy_agree", true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO)
    }

    /** Signs in through the app's view model and stores the answer as the login screen does. */
    private fun signIn(mobile: String) = runBlocking {
        val vm = UserVm()
        vm.getVerifyCode(VerifyCodeParams(mobile, "t", "r")).first()
        LoginManager.save(vm.login(LoginParams(mobile, server.lastSmsCode(mobile))).first().data!!)
    }

    /**
     * first throws when no seeded user has this mobile.
     */
    private fun user(mobile: String) = server.store().table("users").first { it.get("mobile")?.asString == mobile }

    companion object {
        /** Picks one picture through the PictureSelector stand-in's album, answered with a PNG file. */
        fun pickPicture(activity: Activity) {
            // the selector ignores a start within 800 ms (wall clock) of the last; screens started
            // earlier (a payment result) are not the picker
            Thread.sleep(850)
            // Clearing first makes nextStartedActivity the picker launch and not an older screen.
            shadowOf(activity).clearNextStartedActivities()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_from_album)!!.performClick()
            val picker = shadowOf(activity).nextStartedActivity
            val file = File.createTempFile("pic", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)) }
            val media = LocalMedia().apply { realPath = file.path; path = file.path }
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(arrayListOf(media)))
        }
    }

    @Test
    fun mineShowsTheProfileWhoseNameAndAvatarAreEdited() {
        signIn("13900000001")
        // The Mine tab is selected before its fragment is fetched, so requireView returns a
        // created view.
        val main = AccountTest.main().get()
        main.findViewById<View>(R.id.mineRb)!!.performClick()
        val mine = LaunchTest.tab(main, MineFragment::class.java).requireView()
        assertEquals("李老师", mine.findViewById<TextView>(R.id.nameTv)!!.text.toString())
        // The ranking fills in only after a backend answer, so the test waits for it before
        // reading the study count, which must end with the question unit.
        Backend.idleUntil { mine.findViewById<TextView>(R.id.rankingTv)!!.text.isNotEmpty() }
        assertTrue(mine.findViewById<TextView>(R.id.studyCountTv)!!.text.endsWith("题"))

        mine.findViewById<View>(R.id.nameTv)!!.performClick()
        // Clicking the name starts UserInfoActivity; it is built from the intent the main screen
        // started.
        val info = Robolectric.buildActivity(UserInfoActivity::class.java, AccountTest.started(main, UserInfoActivity::class.java))
            .setup().get()
        info.findViewById<View>(R.id.nameTv)!!.performClick()
        AccountTest.dialog(info, UserNameEditDialog::class.java).mBinding.apply {
            nameEdt.setText("李老师二号")
            sureTv.performClick()
        }
        // The test waits for the screen to show the new name, then checks that LoginManager stored
        // it too.
        Backend.idleUntil { info.findViewById<TextView>(R.id.nameTv)!!.text.toString() == "李老师二号" }
        assertEquals("李老师二号", LoginManager.userName)

        info.findViewById<View>(R.id.avatarImv)!!.performClick()
        pickPicture(info)
        // Done once LoginManager's avatar contains the preferredAvatar that the backend saved for
        // this user.
        Backend.idleUntil { LoginManager.avatar.contains(user("13900000001").get("preferredAvatar")?.asString ?: "?") }
    }

    @Test
    fun settingsTogglePushShowPoliciesBindWechatAndLogOut() {
        signIn("13900000003")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val s = setting.get()
        // The settings screen masks the middle four digits of the signed-in number.
        assertEquals("139****0003", s.findViewById<TextView>(R.id.phoneTv)!!.text.toString())

        s.findViewById<View>(R.id.pushSetLay)!!.performClick()
        // Cancel in the prompt turns push off; turning it back on needs no dialog, so the next
        // click alone sets it.
        AccountTest.dialog(s, PromptDialog::class.java).mBinding.cancelTv.performClick()
        assertEquals("关闭", s.findViewById<TextView>(R.id.pushSetTv)!!.text.toString())
        // Each getBoolean default is the opposite of the expected value, so a missing key fails
        // the assertion.
        assertFalse(MMKV.defaultMMKV().getBoolean("push_set", true))
        s.findViewById<View>(R.id.pushSetLay)!!.performClick()
        assertTrue(MMKV.defaultMMKV().getBoolean("push_set", false))

        s.findViewById<View>(R.id.privacyPolicyLay)!!.performClick()
        val web = Robolectric.buildActivity(WebActivity::class.java, AccountTest.started(s, WebActivity::class.java)).setup().get()
        assertEquals("http://app.example/PrivacyPolicy.html", shadowOf(web.mBinding.webView).lastLoadedUrl)

        assertEquals("去绑定", s.findViewById<TextView>(R.id.wechatAccOpTv)!!.text.toString())
        AccountTest.installWechat()
        s.findViewById<View>(R.id.wechatLay)!!.performClick()
        // The launch is read before the WeChat screen is built, so its request code can be used
        // when the result is delivered to settings.
        val wxLaunch = shadowOf(s).nextStartedActivityForResult
        val wx = Robolectric.buildActivity(WechatLoginActivity::class.java, AccountTest.started(s, WechatLoginActivity::class.java)).setup()
        wx.get().findViewById<View>(R.id.btn_auth)!!.performClick()
        // The auth button hands off to the WeChat app's package.
        assertEquals("com.tencent.mm", shadowOf(wx.get()).nextStartedActivity.component!!.packageName)
        AccountTest.answerFromWechat(wx, "wx-code-teacher")
        // After the code is answered, the login screen starts the phone-bind screen once the
        // backend replies.
        Backend.idleUntil { shadowOf(wx.get()).peekNextStartedActivity() != null }
        val bindIntent = AccountTest.started(wx.get(), PhoneBindAndLoginActivity::class.java)
        val bind = Robolectric.buildActivity(PhoneBindAndLoginActivity::class.java, bindIntent).setup().get()
        AccountTest.type(bind, R.id.codeEdt, AccountTest.requestSmsCode(bind, "13900000003"))
        bind.findViewById<View>(R.id.loginBtn)!!.performClick()
        Backend.idleUntil { bind.isFinishing }
        // The bind screen's result code is delivered to the login screen, which then finishes.
        shadowOf(wx.get()).receiveResult(bindIntent, shadowOf(bind).resultCode, null)
        assertTrue(wx.get().isFinishing)
        // the hand-over Intent to WechatLoginActivity shadows the launch Intent in receiveResult
        shadowOf(s).callOnActivityResult(wxLaunch.requestCode, shadowOf(wx.get()).resultCode, Intent())
        assertEquals("已绑定", s.findViewById<TextView>(R.id.wechatAccOpTv)!!.text.toString())
        // Binding stores a wx field on the backend user row.
        assertTrue(user("13900000003").has("wx"))

        s.findViewById<View>(R.id.logoutTv)!!.performClick()
        // Logout needs the prompt's confirm; the screen finishes once the backend call returns,
        // and the login is gone.
        AccountTest.dialog(s, PromptDialog::class.java).mBinding.sureTv.performClick()
        Backend.idleUntil { s.isFinishing }
        assertFalse(LoginManager.isLogin())
    }

    @Test
    fun accountIsCancelledAndPhoneNumberExchanged() {
        signIn("13900000004")
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        setting.findViewById<View>(R.id.phoneLay)!!.performClick()
        val check = Robolectric.buildActivity(PhoneCheckActivity::class.java,
            AccountTest.started(setting, PhoneCheckActivity::class.java)).setup().get()
        assertEquals("139****0004", check.findViewById<TextView>(R.id.phoneTv)!!.text.toString())
        check.findViewById<View>(R.id.sendTv)!!.performClick()
        // The captcha must be passed before the backend records an SMS code for the current
        // number.
        AccountTest.passCaptcha(check)
        Backend.idleUntil { server.lastSmsCode("13900000004") != null }
        // a wrong code for the current number does not lead on
        AccountTest.type(check, R.id.codeEdt, server.lastSmsCode("13900000004") + "9")
        check.findViewById<View>(R.id.checkTv)!!.performClick()
        Backend.idleUntil { AccountTest.toast() == "验证码错误或已过期" }
        assertNull(shadowOf(check).nextStartedActivity)
        AccountTest.type(check, R.id.codeEdt, server.lastSmsCode("13900000004"))
        check.findViewById<View>(R.id.checkTv)!!.performClick()
        // The correct code finishes the check screen, which has started the exchange screen that
        // is built next.
        Backend.idleUntil { check.isFinishing }
        val exchange = Robolectric.buildActivity(PhoneExchangeActivity::class.java,
            AccountTest.started(check, PhoneExchangeActivity::class.java)).setup().get()
        // The acknowledgement box must be checked before binding the new number.
        exchange.findViewById<CheckBox>(R.id.knowCb)!!.isChecked = true
        AccountTest.type(exchange, R.id.codeEdt, AccountTest.requestSmsCode(exchange, "13900000005"))
        exchange.findViewById<View>(R.id.bindTv)!!.performClick()
        Backend.idleUntil { exchange.isFinishing }
        // LoginManager now holds the new number, the one later found cancelled.
        assertEquals("13900000005", LoginManager.mobile)

        setting.findViewById<View>(R.id.writeOffLay)!!.performClick()
        val cancelIntent = AccountTest.started(setting, AccountCancelActivity::class.java)
        val cancel = Robolectric.buildActivity(AccountCancelActivity::class.java, cancelIntent).setup().get()
        cancel.findViewById<View>(R.id.applyTv)!!.performClick()
        Backend.idleUntil { cancel.isFinishing }
        // Settings receives the cancel screen's result code and finishes itself.
        shadowOf(setting).receiveResult(cancelIntent, shadowOf(cancel).resultCode, null)
        assertTrue(setting.isFinishing)
        // The cancelled row carries the exchanged number, so cancellation applies to the number
        // bound at that time.
        assertTrue(server.store().table("users").any { it.get("canceledMobile")?.asString == "13900000005" })
    }

    @Test
    fun feedbackIsSentWithItsPicture() {
        signIn("13900000006")
        val feedback = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        AccountTest.type(feedback, R.id.edt_content, "希望增加错题本")
        val pics = feedback.findViewById<RecyclerView>(R.id.rv_publish_pic)!!
        // The list is measured unspecified and then laid out in a fixed 1080 by 600 box, so the
        // adapter binds position 0 and findViewHolderForAdapterPosition can return it.
        pics.measure(0, 0)
        pics.layout(0, 0, 1080, 600)
        // Position 0's picture view opens the photo-source dialog that pickPicture answers.
        pics.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_item_pic)!!.performClick()
        pickPicture(feedback)
        // One picked picture gives exactly one entry in picUrls.
        assertEquals(1, feedback.picUrls.size)
        feedback.findViewById<View>(R.id.tv_publish)!!.performClick()
        Backend.idleUntil { feedback.isFinishing }
        val sent = server.store().table("feedbacks").first { it.get("content").asString == "希望增加错题本" }
        // The feedback's picture is stored as a media row whose bizId is the feedback's id.
        assertTrue(server.store().table("media").any { it.get("bizId")?.asString == sent.get("id").asString })
    }
}

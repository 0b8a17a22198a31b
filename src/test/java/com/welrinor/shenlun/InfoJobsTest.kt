/*
 * Drives the study-group, contact, about, rich-text and settings screens against the shared
 * backend and checks what each one shows. setUp grants every media and storage permission, so
 * saving a QR code is not blocked on any API level. saveFirstQr waits for a list to fill and
 * clicks the first row's save button. It then polls the gallery folder until its entry count
 * grows, so it relies on saved files landing in that one folder. The rich-text and web tests start
 * their screen from another activity and rebuild it from the Intent Robolectric recorded, so
 * extras reach it as they would on a device.
 */
package com.welrinor.shenlun

import android.Manifest
import android.os.Environment
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import com.welrinor.shenlun.FeedJobsTest.Companion.row
import com.welrinor.shenlun.FeedJobsTest.Companion.toast
import com.welrinor.shenlun.ui.activity.AboutUsActivity
import com.welrinor.shenlun.ui.activity.CommunitiesActivity
import com.welrinor.shenlun.ui.activity.ContactUsActivity
import com.welrinor.shenlun.ui.activity.RichTextActivity
import com.welrinor.shenlun.ui.activity.SettingActivity
import com.welrinor.shenlun.ui.activity.WebActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Study groups, contact us, about us, the protocol text and the web page. */
@RunWith(RobolectricTestRunner::class)
class InfoJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val gallery = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Yxsl")

    @Before
    fun setUp() {
        Backend.get()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * File.list() gives null while the folder does not exist, which counts as 0, so the very first
     * save still raises the count from 0 to 1.
     */
    private fun savedImages() = gallery.list()?.size ?: 0

    /** Saves the first row's QR code through its button and checks it lands in the gallery folder. */
    private fun saveFirstQr(list: RecyclerView, name: String) {
        // Rows exist only once the adapter has items, so row(list, 0) would find nothing before
        // this wait.
        Backend.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        val first = row(list, 0)
        assertEquals(name, first.findViewById<TextView>(R.id.nameTv)!!.text.toString())
        // The count is taken before the click, so a file left by an earlier save cannot satisfy
        // the wait below.
        val before = savedImages()
        first.findViewById<TextView>(R.id.opTv)!!.performClick()
        Backend.idleUntil { savedImages() > before }
        assertEquals("保存成功", toast())
    }

    @Test
    fun studyGroupsListTheirGroupsAndSaveAGroupsQrCode() {
        val screen = Robolectric.buildActivity(CommunitiesActivity::class.java).setup().get()
        saveFirstQr(screen.mBinding.dataRcv, "国考申论交流群")
    }

    @Test
    fun contactUsListsTheStaffAndSavesAStaffQrCode() {
        val screen = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        saveFirstQr(screen.mBinding.dataRcv, "小周")
    }

    @Test
    fun aboutUsShowsTheAboutConfigText() {
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // The expected text comes from the backend's configs record itself, so the test follows
        // whatever content the store holds.
        val text = Backend.get().store().find("configs", "scnf_about_us")["content"].asString
        Backend.idleUntil { screen.mBinding.contentTv.text.toString() == text }
    }

    @Test
    fun richTextShowsTheProtocolUnderItsTitle() {
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RichTextActivity.start(caller, "用户授权协议")
        // nextStartedActivity is the Intent that start() fired, so the title extra reaches the new
        // screen.
        val screen = Robolectric.buildActivity(RichTextActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        assertEquals("用户授权协议", screen.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        val content = screen.findViewById<TextView>(R.id.richTextView)!!
        Backend.idleUntil { content.text.startsWith("用户授权协议（测试文本）") }
    }

    @Test
    fun settingsPrivacyRowOpensThePolicyPage() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.mBinding.privacyPolicyLay.performClick()
        val screen = Robolectric.buildActivity(WebActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertEquals("隐私协议", screen.findViewById<TextView>(R.id.titleTv)!!.text.toString())
        assertEquals("http://app.example/PrivacyPolicy.html", shadowOf(screen.mBinding.webView).lastLoadedUrl)
    }
}

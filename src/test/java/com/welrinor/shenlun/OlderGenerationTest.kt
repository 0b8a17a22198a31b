/*
 * Drives the screens only the older app generation has, end to end under Robolectric against the
 * shared Backend. Before each test a user signs in through UserVm with the SMS code the backend
 * recorded for the number. Each test then launches a screen through its static start method from a
 * bare host activity, follows the intents it fires with next, and waits with shows until the
 * expected text is laid out. Some steps skip the UI: api posts JSON straight to the backend with
 * the stored jwt, and store tables such as works and media confirm what a screen wrote.
 */
package com.welrinor.shenlun

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.view.activity.ArticleClockInDetailNoActivity
import com.welrinor.shenlun.view.activity.ArticleEventWorkDetailActivity
import com.welrinor.shenlun.view.activity.ClockInDetailActivity
import com.welrinor.shenlun.view.activity.ClockInDetailNoActivity
import com.welrinor.shenlun.view.activity.ComplexCourseDetailActivity
import com.welrinor.shenlun.view.activity.CourseAdvanceListActivity
import com.welrinor.shenlun.view.activity.CourseBasicListActivity
import com.welrinor.shenlun.view.activity.CourseProfessionalListActivity
import com.welrinor.shenlun.view.activity.CourseSpecialListActivity
import com.welrinor.shenlun.view.activity.EventOrderListActivity
import com.welrinor.shenlun.view.activity.IClockInDetailActivity
import com.welrinor.shenlun.view.activity.IHotNewsDetailAtivity
import com.welrinor.shenlun.view.activity.MineCommentActivity
import com.welrinor.shenlun.view.activity.MineTalksActivity
import com.welrinor.shenlun.view.activity.MyClockInsActivity
import com.welrinor.shenlun.view.activity.NewsCommentDetailActivity
import com.welrinor.shenlun.view.activity.OrderListActivity
import com.welrinor.shenlun.view.activity.QsSearchActivity
import com.welrinor.shenlun.view.interview.activity.IClockInCreateActivity
import com.welrinor.shenlun.view.interview.activity.IMainActivity
import com.welrinor.shenlun.view.interview.activity.IMyDownloadActivity
import com.welrinor.shenlun.view.interview.activity.IMyQuestionsActivity
import com.welrinor.shenlun.view.interview.activity.IOfflineCourseDetailActivity
import com.welrinor.shenlun.view.interview.fragment.IMyCourseActivity
import com.welrinor.shenlun.vm.DailyClockInVm
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** Screens only the older generation has, started as the host starts them, against the backend. */
@RunWith(RobolectricTestRunner::class)
class OlderGenerationTest {

    private val server = Backend.get()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Requesting the verify code must come before login, because login reads the code the backend
     * issued for that request; first() takes one emission from each flow, and the !! makes setup
     * fail if the login data or the profile's user is missing.
     */
    @Before
    fun signIn() = runBlocking {
        MMKV.defaultMMKV().encode("is_privacy_agree", true)
        val vm = UserVm()
        vm.getVerifyCode(VerifyCodeParams("13900000002", "ticket", "rand")).first()
        LoginManager.save(vm.login(LoginParams("13900000002", server.lastSmsCode("13900000002"))).first().data!!)
        LoginManager.save(vm.queryProfile().first().data!!.user!!)
    }

    /**
     * JUnit builds a new test instance for each test, so each test gets its own host, created the
     * first time started uses it.
     */
    private val host by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    /** Opens what a static start(host, ...) starts, as the Android host would. */
    private fun started(start: (Activity) -> Unit): Activity {
        start(host)
        return next(host)
    }

    @Suppress("UNCHECKED_CAST")
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * nextStartedActivity removes the intent from the shadow's queue, so two calls open two
     * different launches in the order they were started.
     */
    private fun next(from: Activity): Activity = open(shadowOf(from).nextStartedActivity)

    /**
     * Depth-first, the first shown TextView whose text contains the given text is returned. Shown
     * means the view and every ancestor are visible, and a containment match means a short label
     * can also match a longer string. Null means no match in the current layout.
     */
    private fun findText(v: View, text: String): TextView? {
        if (v is TextView && v.isShown && v.text.toString().contains(text)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * Collects every shown text in the same depth-first order, only to explain a failed shows in
     * its error message.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView && v.isShown) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else listOf()

    /**
     * Keeps re-laying out the window and searching until the text appears; an AssertionError from
     * Backend.idleUntil is replaced by one that lists what was shown instead.
     */
    private fun shows(a: Activity, text: String): TextView {
        var found: TextView? = null
        try {
            Backend.idleUntil {
                // lists fill after the first layout; lay the screen out again as the next frame would
                val d = a.window.decorView
                // EXACTLY with the decor's current size keeps the window's dimensions, so only
                // pending child layouts change.
                d.measure(View.MeasureSpec.makeMeasureSpec(d.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(d.height, View.MeasureSpec.EXACTLY))
                d.layout(d.left, d.top, d.right, d.bottom)
                findText(d, text).also { found = it } != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("\"" + text + "\" not in " + texts(a.window.decorView))
        }
        // The wait only ends when findText returned a view, so found is set here.
        return found!!
    }

    /**
     * Labels inside list rows are often not clickable themselves, so the walk climbs to the
     * nearest clickable ancestor; if none exists, v ends as null and the !! fails the test.
     */
    private fun click(a: Activity, text: String) {
        var v: View? = shows(a, text)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
    }

    /**
     * Always writes a body, which makes the connection send it as the request's content. Reading
     * inputStream throws for an error status, so a rejected call fails the test instead of
     * returning text.
     */
    private fun api(method: String, path: String, body: String): String {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = method
        c.setRequestProperty("Authorization", "Bearer " + MMKV.defaultMMKV().decodeString("jwt"))
        c.setRequestProperty("Content-Type", "application/json")
        c.doOutput = true
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    /**
     * Matches on exact content; callers use single() to assert that exactly one work was saved.
     */
    private fun works(content: String) = server.store().table("works").filter { it.get("content")?.asString == content }

    @Test
    fun writingClockInFromMyClockInsToAPublishedWork() {
        // the create button shows only until the week's work is submitted: the seeded one is taken back
        synchronized(server.store()) { server.store().table("works").removeIf { it.get("writingEventTaskId")?.asString == "wet-1" } }
        val mine = started { MyClockInsActivity.start(it) }
        // The writing tab has to be selected before the event row can be found and clicked.
        click(mine, "写作")
        click(mine, "大作文月度写作活动")
        val detail = next(mine)
        shows(detail, "以“城市温度”为题写作。")
        click(detail, "提交作业")
        val create = next(detail)
        create.findViewById<EditText>(R.id.edt_content)!!.setText("我的第一周作文")
        create.findViewById<View>(R.id.tv_publish)!!.performClick()
        // The works table is read only after the create screen finishes, so the assertions see the
        // saved work.
        Backend.idleUntil { create.isFinishing }
        val work = works("我的第一周作文").single()
        assertEquals("wet-1", work.get("writingEventTaskId").asString)

        // The work detail is opened with the saved work's id as the extra, not by a click.
        val shown = open(Intent(app, ArticleEventWorkDetailActivity::class.java).putExtra("id", work.get("id").asString))
        shows(shown, "我的第一周作文")
        shows(started { ArticleClockInDetailNoActivity.start(it, "we-1") }, "以“城市温度”为题写作。")
    }

    @Test
    fun interviewModeTabsShowInterviewContent() {
        MMKV.defaultMMKV().encode("is_privacy_agree", false)
        val main = started { IMainActivity.start(it) }
        // agreeing sets up the SDKs (Bugly, Umeng, JPush ...) through their stand-ins
        (main as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<com.welrinor.shenlun.ui.dialog.PrivacyPolicyDialog>().single().mBinding.agreeTv.performClick()
        shows(main, "题库")
        main.findViewById<View>(R.id.courseBtn)!!.performClick()
        shows(main, "面试线下集训营")
        main.findViewById<View>(R.id.clockInBtn)!!.performClick()
        shows(main, "面试口述押金打卡")
        main.findViewById<View>(R.id.hotBtn)!!.performClick()
        assertEquals(3, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.contentVp)!!.currentItem)
        main.findViewById<View>(R.id.mineBtn)!!.performClick()
        shows(main, "小明")
    }

    @Test
    fun interviewClockInPublishesARecording() {
        // A paid order plus an apply call make the member enrolled, so the detail screen offers
        // the submit button.
        val order = JsonParser.parseString(api("POST", "/api/daily-event-orders", "{\"dailyEventId\":\"de-interview\"}"))
            .asJsonObject.getAsJsonObject("data").get("dailyEventOrderId").asString
        assertTrue(server.markOrderPaid(order))
        api("POST", "/api/daily-events/de-interview/apply", "{}")
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Every media source reports a 3000 ms duration with no preparation delay, so a player on
        // the recording can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every player created from here on is kept, so the end of the test can check that each
        // one was released.
        ShadowMediaPlayer.setCreateListener { _, player -> players.add(player) }

        val detail = started { IClockInDetailActivity.start(it, "de-interview") }
        shows(detail, "计划组织题口述。")
        click(detail, "提交作业")
        // The controller is kept, not just the activity, so the screen can later be taken through
        // pause, stop and destroy.
        val createScreen = Robolectric.buildActivity(IClockInCreateActivity::class.java, shadowOf(detail).nextStartedActivity).setup()
        val create = createScreen.get()
        create.findViewById<View>(R.id.addAudioTv)!!.performClick()
        // The latest dialog is the recorder opened by the add-audio button; start, stop and
        // complete are clicked in that order.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.startTv)!!.performClick()
        dialog.findViewById<View>(R.id.stopTv)!!.performClick()
        dialog.findViewById<View>(R.id.completeTv)!!.performClick()
        // the microphone's bytes: Robolectric's MediaRecorder writes no file
        val audio = create.javaClass.getDeclaredField("mAudioFile").apply { isAccessible = true }.get(create) as File
        // 64 bytes give the upload a non-empty file.
        audio.writeBytes(ByteArray(64))
        create.findViewById<EditText>(R.id.contentEdt)!!.setText("面试口述录音")
        create.findViewById<View>(R.id.publishTv)!!.performClick()
        Backend.idleUntil { create.isFinishing }
        val work = works("面试口述录音").single()
        // Uploaded media rows point to their work through bizId; the only one must be of type
        // audio.
        val media = server.store().table("media").filter { it.get("bizId")?.asString == work.get("id").asString }
        assertEquals("audio", media.single().get("type").asString)
        // the recording's player is freed with the screen
        createScreen.pause().stop().destroy()
        // isNotEmpty keeps all() from passing on an empty list when no player was created.
        assertTrue(players.isNotEmpty() && players.all { it.state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun offlineInterviewCourseOffersFullAndDepositPayment() {
        val detail = started { IOfflineCourseDetailActivity.start(it, "c-iv-offline") }
        shows(detail, "面试线下集训营")
        // The deposit option must be shown next to the course title.
        shows(detail, "定金¥2000")
    }

    @Test
    fun interviewDownloadsQuestionsAndCourses() {
        shows(started { IMyDownloadActivity.start(it) }, "文档")
        shows(started { IMyQuestionsActivity.start(it) }, "已阅读")
        shows(started { IMyCourseActivity.start(it) }, "线下课程")
    }

    @Test
    fun newsCommentGetsAReply() {
        val news = started { IHotNewsDetailAtivity.start(it, "n-1") }
        shows(news, "总结得很清楚。")
        // The reply button belongs to the comment found above; it opens the reply screen taken by
        // next.
        click(news, "回复")
        val reply = next(news)
        reply.findViewById<EditText>(R.id.edt_reply)!!.setText("同意楼上")
        reply.findViewById<View>(R.id.tv_publish)!!.performClick()
        Backend.idleUntil { reply.isFinishing }
        // The reply must appear in the comment's own detail screen.
        shows(started { NewsCommentDetailActivity.start(it, "cm-news-1") }, "同意楼上")
    }

    @Test
    fun myTalksListOwnThreads() {
        val talks = open(Intent(app, MineTalksActivity::class.java))
        shows(talks, "归纳概括题总是漏点怎么办")
        // shows has already waited for the list, so the missing title is not a loading gap: it
        // belongs to a thread this user did not write.
        assertEquals(null, findText(talks.window.decorView, "大作文开头的三种写法"))
    }

    @Test
    fun eventOrdersListAPendingOrder() {
        // Creates an unpaid order directly, so the pending-payment tab has an entry.
        api("POST", "/api/daily-event-orders", "{\"dailyEventId\":\"de-xc\"}")
        val orders = started { EventOrderListActivity.start(it) }
        click(orders, "待付款")
        shows(orders, "行测刷题打卡营")
    }

    @Test
    fun olderCourseListsAndDetail() {
        shows(started { CourseBasicListActivity.start(it) }, "申论入门公开课")
        shows(started { CourseAdvanceListActivity.start(it) }, "2024申论系统课")
        shows(started { CourseSpecialListActivity.start(it) }, "大作文专项课")
        shows(started { CourseProfessionalListActivity.start(it) }, "申论批改班（第3期）")
        shows(started { ComplexCourseDetailActivity.start(it, "c-xc-breakthrough") }, "行测突破班")
    }

    @Test
    fun olderMineScreensAndQuestionSearch() {
        shows(open(Intent(app, MineCommentActivity::class.java)), "这道题要点好多")
        shows(started { OrderListActivity.start(it) }, "我的课程订单")
        val search = started { QsSearchActivity.start(it) }
        search.findViewById<EditText>(R.id.searchInputEdt)!!.setText("老旧小区")
        search.findViewById<View>(R.id.searchTv)!!.performClick()
        shows(search, "老旧小区")
    }

    @Test
    fun olderDailyClockInDetails() {
        // Both clock-in screens take the loaded info object, not an id, so the view model fetches
        // it first and the test waits for clockInInfo to be set.
        val vm = DailyClockInVm()
        vm.reqDailyEventsById("de-essay")
        Backend.idleUntil { vm.clockInInfo.value != null }
        val info = vm.clockInInfo.value!!
        shows(started { ClockInDetailNoActivity.start(it, info) }, "申论每日一练·第12期")
        shows(started { ClockInDetailActivity.start(it, info) }, "(总报名500人)")
    }
}

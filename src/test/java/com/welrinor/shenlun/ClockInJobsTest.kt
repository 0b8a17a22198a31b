/*
 * Robolectric tests drive the daily clock-in screens: browsing the tab, joining free and paid
 * events, tasks by day with the chart, creating works, likes, comments and deletion, and the order
 * tabs. They run against a Backend whose store the tests read and seed directly. Each test signs
 * in through the app's own UserVm and LoginManager, opens activities with JobScreens.open, taps
 * views, and waits with Backend.idleUntil until the UI or the store reaches the expected state.
 * Rows a test adds to dailyEvents are removed in finally blocks, and tearDown resets RxPay and the
 * login. JobScreens holds the shared lookup, click, toast and picture helpers.
 */
package com.welrinor.shenlun

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.welrinor.shenlun.JobScreens.clickChild
import com.welrinor.shenlun.JobScreens.clickItem
import com.welrinor.shenlun.JobScreens.find
import com.welrinor.shenlun.JobScreens.nextStarted
import com.welrinor.shenlun.JobScreens.open
import com.welrinor.shenlun.JobScreens.pickPicture
import com.welrinor.shenlun.JobScreens.rows
import com.welrinor.shenlun.JobScreens.signIn
import com.welrinor.shenlun.JobScreens.toastText
import com.welrinor.shenlun.JobScreens.v
import com.cuieney.sdk.rxpay.RxPay
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import com.luck.picture.lib.entity.LocalMedia
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.model.bean.ClockInWorkDay
import com.welrinor.shenlun.ui.activity.ClockInOrderActivity
import com.welrinor.shenlun.ui.activity.CreateDailyEventWorkActivity
import com.welrinor.shenlun.ui.activity.DailyClockInDetailActivity
import com.welrinor.shenlun.ui.activity.DailyClockInDetailNoActivity
import com.welrinor.shenlun.ui.activity.DailyEventWorkDetailActivity
import com.welrinor.shenlun.ui.activity.RichTextActivity
import com.welrinor.shenlun.ui.activity.ShareActivity
import com.welrinor.shenlun.ui.activity.XcClockInDetailActivity
import com.welrinor.shenlun.ui.adapter.UnfoldedWorkDayAdapter
import com.welrinor.shenlun.ui.dialog.ClockInApplySuccessDialog
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog
import com.welrinor.shenlun.ui.fragment.ClockInFragment
import com.welrinor.shenlun.vm.DailyClockInVm
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

/** Daily clock-in events, their works and their orders. */
@RunWith(RobolectricTestRunner::class)
class ClockInJobsTest {

    /**
     * Fetched once per test instance. The store below is a getter, so each use calls
     * server.store() again instead of keeping one table set.
     */
    private val server = Backend.get()
    private val store get() = server.store()

    @Before
    fun setUp() {
        // Runs before any screen opens, so utilities that look up the top activity use this test's
        // application.
        JobScreens.trackActivities()
    }

    @After
    fun tearDown() {
        // Puts RxPay back to the failing result after a test switched it to success, and then
        // signs out, so each test starts unpaid and signed out.
        RxPay.setTestResult(false)
        LoginManager.clear()
    }

    // ---- helpers ----

    private fun orders(userId: String) = store.table("eventOrders").filter { it.get("userId").asString == userId }

    /** The signed-in user's status in an event, as the app reads it. */
    private fun userStatus(eventId: String): String {
        // A fresh view model per call starts with a null clockInInfo, so the wait below ends on
        // this request's answer and not on an earlier one.
        val vm = DailyClockInVm()
        vm.reqDailyEventsById(eventId)
        Backend.idleUntil { vm.clockInInfo.value != null }
        return vm.clockInInfo.value!!.userStatus
    }

    /** A user who joined de-essay (free, opened) through the app's own view model. */
    private fun joinedUser(mobile: String): String {
        // Signing in first makes the apply request go out as this user. The wait ends only once
        // applyResult is true.
        val userId = signIn(mobile)
        val vm = DailyClockInVm()
        vm.reqDailyEventsApply("de-essay")
        Backend.idleUntil { vm.applyResult.value == true }
        return userId
    }

    private fun todaysTask(): String {
        // The first ten characters of the stored ISO startTime give the event's start date.
        val start = LocalDate.parse(store.find("dailyEvents", "de-essay").get("startTime").asString.substring(0, 10))
        // Day one of the event is the start date itself. For example, with a start two days before
        // today, DAYS.between gives 2 and the id is "det-essay-3".
        return "det-essay-" + (java.time.temporal.ChronoUnit.DAYS.between(start, LocalDate.now()) + 1)
    }

    // ---- browse and the checks of ClockInFragment.toDetail ----

    @Test
    fun clockInTabOpensOnlyWhatTheChecksAllow() {
        // The tab runs signed out, with the privacy-agreement flag set to true in MMKV before the
        // launch.
        LoginManager.clear()
        com.tencent.mmkv.MMKV.defaultMMKV().encode("is_privacy_agree", true)
        val main = LaunchTest.launch()
        val tab = LaunchTest.tab(main, ClockInFragment::class.java)
        // Waits until de-xc is listed, so the indices looked up below come from a loaded list.
        Backend.idleUntil { tab.mClockInList.any { it.id == "de-xc" } }
        val rv = tab.requireView().v<RecyclerView>(R.id.clockInRcv)
        // Drains any intent the launch queued, so the checks below see only what each tap starts.
        nextStarted()

        clickItem(rv, tab.mClockInList.indexOfFirst { it.id == "de-essay" })
        // For this signed-out visitor a tap on de-essay starts nothing and shows a toast instead.
        assertNull(nextStarted())
        assertEquals("您未报名该打卡，无法查看", toastText())

        // de-xc passes the checks and opens the not-joined detail screen, with the event id passed
        // as clock_in_id.
        clickItem(rv, tab.mClockInList.indexOfFirst { it.id == "de-xc" })
        val next = nextStarted()!!
        assertEquals(DailyClockInDetailNoActivity::class.java.name, next.component!!.className)
        assertEquals("de-xc", next.getStringExtra("clock_in_id"))
    }

    // ---- join a free event, agreement, share ----

    @Test
    fun joinFreeEventThenCancelAndReadTheAgreement() {
        signIn("13800001201")
        // Copying keeps the seeded de-xc row unchanged while the copy gets its own id and the free
        // type. The finally block removes the copy.
        val event = store.find("dailyEvents", "de-xc").deepCopy()
        event.addProperty("id", "de-free-applying")
        event.addProperty("type", "free")
        store.table("dailyEvents").add(event)
        try {
            val screen = open(DailyClockInDetailNoActivity::class.java, Intent().putExtra("clock_in_id", "de-free-applying"))
            val apply = screen.v<TextView>(R.id.tv_apply)
            // Clicking only once the label has arrived makes the tap act on a loaded event.
            Backend.idleUntil { apply.text == "立即报名" }
            apply.performClick()
            Backend.idleUntil { screen.v<View>(R.id.tv_apply_cancel).isShown }
            assertEquals("applied", userStatus("de-free-applying"))
            // A dialog is left showing after a successful join.
            assertTrue(ShadowDialog.getLatestDialog().isShowing)

            // Cancelling hides the cancel button again, and the backend then reports notApplied.
            screen.v<View>(R.id.tv_apply_cancel).performClick()
            Backend.idleUntil { !screen.v<View>(R.id.tv_apply_cancel).isShown }
            assertEquals("notApplied", userStatus("de-free-applying"))

            // Drains earlier intents so that the agreement tap's intent is the next one.
            nextStarted()
            screen.v<View>(R.id.tv_agreement_1).performClick()
            // The agreement screen is built from the intent the tap queued, and the test waits
            // until its rich text has content.
            val rich = open(RichTextActivity::class.java, nextStarted()!!)
            val text = rich.v<TextView>(R.id.richTextView)
            Backend.idleUntil { text.text.isNotEmpty() }

            screen.v<View>(R.id.iv_share).performClick()
            // Each poll consumes one queued intent, so the wait ends once ShareActivity's intent
            // comes up.
            Backend.idleUntil { nextStarted()?.component?.className == ShareActivity::class.java.name }
        } finally {
            store.table("dailyEvents").remove(event)
        }
    }

    // ---- a paid event goes through the pay dialog and RxPay ----

    @Test
    fun prePayEventJoinsOnlyOncePaid() {
        val userId = signIn("13800001202")
        val screen = open(DailyClockInDetailNoActivity::class.java, Intent().putExtra("clock_in_id", "de-xc"))
        val apply = screen.v<TextView>(R.id.tv_apply)
        Backend.idleUntil { apply.text == "立即报名" }

        // For the paid de-xc the apply tap opens a pay dialog. With RxPay still failing, the buy
        // leaves one order in status new, the user not joined and the dialog open.
        apply.performClick()
        val pay = ShadowDialog.getLatestDialog()
        pay.v<View>(R.id.ll_buy).performClick()
        Backend.idleUntil { toastText() == "支付失败!" }
        assertEquals(listOf("new"), orders(userId).map { it.get("status").asString })
        assertEquals("notApplied", userStatus("de-xc"))
        assertTrue(pay.isShowing)

        // With a successful payment the success dialog fragment appears and the pay dialog closes.
        RxPay.setTestResult(true)
        pay.v<View>(R.id.ll_buy).performClick()
        Backend.idleUntil { screen.supportFragmentManager.fragments.any { it is ClockInApplySuccessDialog } }
        assertFalse(pay.isShowing)
        // Exactly one order must still be new. The backend marks it paid here, and only after that
        // does the app report applied.
        val order = orders(userId).single { it.get("status").asString == "new" }
        assertTrue(server.markOrderPaid(order.get("id").asString))
        assertEquals("applied", userStatus("de-xc"))

        val again = open(DailyClockInDetailNoActivity::class.java, Intent().putExtra("clock_in_id", "de-xc"))
        Backend.idleUntil { again.v<TextView>(R.id.tv_title).text.isNotEmpty() }
        // Reopened after joining, the screen hides its bottom bar.
        assertFalse(again.v<View>(R.id.ll_bottom).isShown)
    }

    // ---- tasks by day, the unfolded days dialog and the chart ----

    @Test
    fun joinedEventShowsTasksByDayAndTheChart() {
        signIn("13900000002")
        // a tap on 展开 before the days have come back does nothing
        for (type in listOf(DailyClockInDetailActivity::class.java, XcClockInDetailActivity::class.java)) {
            Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type).putExtra("clock_in_id", "de-essay"))
                .create().get().v<View>(R.id.btnUnfold).performClick()
        }
        val screen = open(DailyClockInDetailActivity::class.java, Intent().putExtra("clock_in_id", "de-essay"))
        val chart = screen.v<LineChart>(R.id.chart)
        // Data on the chart means the event detail has loaded.
        Backend.idleUntil { chart.data != null }
        assertEquals("1/1", screen.v<TextView>(R.id.timesAbsentTv).text.toString())
        assertTrue(screen.v<View>(R.id.llPleaseCreate).isShown)
        assertTrue(screen.v<View>(R.id.btnCreateWorkView).isShown)
        // The first data set of the chart has three entries.
        assertEquals(3, chart.data.dataSets[0].entryCount)

        screen.v<View>(R.id.btnUnfold).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // An ISO date two days back, in the format that formattedYMD is compared with.
        val firstDay = LocalDate.now().minusDays(2).toString()
        var cells: RecyclerView? = null
        // Searches the dialog's view tree on each poll until a day grid exists whose adapter
        // already holds that date, because the days arrive later than the dialog.
        Backend.idleUntil {
            cells = find(dialog.window!!.decorView, RecyclerView::class.java) { rv ->
                (rv.adapter as? UnfoldedWorkDayAdapter)?.datas?.any { it.formattedYMD == firstDay } == true
            }
            cells != null
        }
        val days = (cells!!.adapter as UnfoldedWorkDayAdapter).datas as List<ClockInWorkDay>
        // Tapping that day closes the dialog and shows one work in the event list.
        clickItem(cells!!, days.indexOfFirst { it.formattedYMD == firstDay })
        val works = screen.v<RecyclerView>(R.id.rvEvents)
        Backend.idleUntil { works.adapter?.itemCount == 1 && works.isShown }
        assertFalse(dialog.isShowing)

        // Drains older intents. Tapping the work's text then opens its detail with work_id
        // w-seed-1.
        nextStarted()
        clickChild(works, 0, R.id.expandable_text)
        val next = nextStarted()!!
        assertEquals(DailyEventWorkDetailActivity::class.java.name, next.component!!.className)
        assertEquals("w-seed-1", next.getStringExtra("work_id"))

        // The second kind of detail screen also shows the create-work prompt for the same event.
        val xc = open(XcClockInDetailActivity::class.java, Intent().putExtra("clock_in_id", "de-essay"))
        Backend.idleUntil { xc.v<LineChart>(R.id.chart).data != null }
        assertTrue(xc.v<View>(R.id.llPleaseCreate).isShown)
    }

    // ---- submit a work with text and a picture ----

    @Test
    fun createWorkWithTextAndPicture() {
        // Creating a work needs a joined user and the id of today's task.
        val userId = joinedUser("13800001203")
        val task = todaysTask()
        val screen = open(CreateDailyEventWorkActivity::class.java, Intent().putExtra("dailyEventTaskId", task))
        screen.v<EditText>(R.id.edt_content).setText("今天的作答：坚持问题导向。")
        // Adds one picture through the screen's own add tile and picker.
        pickPicture(screen, screen.v(R.id.rv_publish_pic))
        screen.v<View>(R.id.tv_publish).performClick()
        // The screen finishing is the sign that publishing succeeded.
        Backend.idleUntil { screen.isFinishing }
        // single also fails if the user ended up with two works.
        val work = store.table("works").single { it.get("userId").asString == userId }
        assertEquals(task, work.get("dailyEventTaskId").asString)
        assertEquals("今天的作答：坚持问题导向。", work.get("content").asString)
        // Exactly one media row is tied to the new work. Rows without bizId give null and never
        // match.
        assertEquals(1, store.table("media").count { it.get("bizId")?.asString == work.get("id").asString })
    }

    // ---- like, comment, reply and delete one's own work ----

    @Test
    fun workDetailLikeCommentReplyAndDeleteOwn() {
        val userId = joinedUser("13800001204")
        // The work is made through the view model rather than the create screen, so this test
        // starts on the detail screen.
        val vm = DailyClockInVm()
        vm.createDailyEventWork(todaysTask(), "我的作品")
        Backend.idleUntil { vm.createWorkResult.value != null }
        val workId = vm.createWorkResult.value!!.data.id

        val screen = open(DailyEventWorkDetailActivity::class.java, Intent().putExtra("work_id", workId))
        val thumb = screen.v<TextView>(R.id.tv_item_thumb)
        // Waits for the loaded count of zero before liking, then waits for one.
        Backend.idleUntil { thumb.text == "0" }
        thumb.performClick()
        Backend.idleUntil { thumb.text == "1" }

        val input = screen.v<EditText>(R.id.edt_comment)
        input.setText("第一条评论")
        screen.v<View>(R.id.tv_send).performClick()
        val list = screen.v<RecyclerView>(R.id.rv_talk_detail)
        Backend.idleUntil { list.adapter!!.itemCount == 1 }
        // single requires exactly one comment on the work at this point.
        val comment = store.table("comments").single { it.get("bizId").asString == workId }

        // Tapping reply on the first comment makes the next send a reply, whose replyId holds the
        // first comment's id. Missing or JSON-null replyId values are skipped in the check.
        clickChild(list, 0, R.id.tv_reply)
        input.setText("回复一下")
        screen.v<View>(R.id.tv_send).performClick()
        Backend.idleUntil { store.table("comments").count { it.get("bizId").asString == workId } == 2 }
        assertTrue(store.table("comments").any { it.get("replyId")?.takeIf { e -> !e.isJsonNull }?.asString == comment.get("id").asString })

        // Delete asks for confirmation. After it the screen finishes and the work is gone from the
        // store.
        screen.v<View>(R.id.tv_delete).performClick()
        ShadowDialog.getLatestDialog().v<View>(R.id.tv_confirm).performClick()
        Backend.idleUntil { screen.isFinishing }
        assertNull(store.find("works", workId))
        assertTrue(store.table("works").none { it.get("userId").asString == userId })
    }

    // ---- clock-in orders: list, pay, cancel, refund ----

    @Test
    fun ordersListPayCancelAndRefund() {
        val userId = signIn("13800001205")
        // A copy of de-xc is marked ended, with a start far in the past, and is removed again in
        // finally.
        val ended = store.find("dailyEvents", "de-xc").deepCopy()
        ended.addProperty("id", "de-paid-ended")
        ended.addProperty("status", "ended")
        ended.addProperty("startTime", "2020-01-01T00:00:00.000Z")
        store.table("dailyEvents").add(ended)
        // Adds an order on the ended event, which the backend marks paid below, and a second order
        // on de-xc that stays new.
        val paid = JsonObject().apply {
            addProperty("id", "deo-paid-ended"); addProperty("userId", userId); addProperty("dailyEventId", "de-paid-ended")
            addProperty("status", "new"); addProperty("orderPrice", 49); addProperty("createTime", "2020-01-01T00:00:00.000Z")
        }
        store.table("eventOrders").add(paid)
        store.table("eventOrders").add(JsonObject().apply {
            addProperty("id", "deo-new"); addProperty("userId", userId); addProperty("dailyEventId", "de-xc")
            addProperty("status", "new"); addProperty("orderPrice", 49); addProperty("createTime", java.time.Instant.now().toString())
        })
        try {
            assertTrue(server.markOrderPaid("deo-paid-ended"))
            val screen = open(ClockInOrderActivity::class.java, Intent())
            val rv = screen.v<RecyclerView>(R.id.rv_list)
            val tabs = screen.v<com.google.android.material.tabs.TabLayout>(R.id.tab)
            // Both orders show on the first tab.
            Backend.idleUntil { rows(rv) == 2 }

            // Paying from the list while RxPay fails leaves the old de-xc order canceled and a new
            // one beside it, in that store order. The pay dialog stays open.
            clickChild(rv, 0, R.id.tv_pay)
            val pay = ShadowDialog.getLatestDialog()
            pay.v<View>(R.id.ll_buy).performClick()
            Backend.idleUntil { orders(userId).count { it.get("dailyEventId").asString == "de-xc" } == 2 }
            assertEquals(listOf("canceled", "new"), orders(userId).filter { it.get("dailyEventId").asString == "de-xc" }.map { it.get("status").asString })
            assertTrue(pay.isShowing)
            pay.dismiss()

            // The second tab lists the one new order. Cancelling it removes the row, and no order
            // stays new.
            tabs.getTabAt(1)!!.select()
            Backend.idleUntil { rows(rv) == 1 }
            clickChild(rv, 0, R.id.tv_cancel)
            Backend.idleUntil { rows(rv) == 0 }
            assertTrue(orders(userId).none { it.get("status").asString == "new" })

            // The third tab lists the paid order. A refund request with a reason moves it to
            // refundRequested, stores the reason and drops the row.
            tabs.getTabAt(2)!!.select()
            Backend.idleUntil { rows(rv) == 1 }
            clickChild(rv, 0, R.id.tv_refund)
            val refund = ShadowDialog.getLatestDialog()
            refund.v<EditText>(R.id.et).setText("时间冲突")
            refund.v<View>(R.id.tv_send).performClick()
            Backend.idleUntil { store.find("eventOrders", "deo-paid-ended").get("status").asString == "refundRequested" }
            assertEquals("时间冲突", store.find("eventOrders", "deo-paid-ended").get("refundRequestReason").asString)
            Backend.idleUntil { rows(rv) == 0 }

            // The fourth tab lists the refund request. Cancelling it returns the order to paid and
            // empties the tab.
            tabs.getTabAt(3)!!.select()
            Backend.idleUntil { rows(rv) == 1 }
            clickChild(rv, 0, R.id.tv_cancel_refund)
            Backend.idleUntil { store.find("eventOrders", "deo-paid-ended").get("status").asString == "paid" }
            Backend.idleUntil { rows(rv) == 0 }
        } finally {
            store.table("dailyEvents").remove(ended)
        }
    }
}

/** Screen helpers of the job tests: sign in through the app, start screens, click rows, read toasts. */
object JobScreens {

    /**
     * Each lookup throws when the id is missing, so the test fails at the lookup itself.
     */
    fun <V : View> Activity.v(id: Int): V = findViewById<V>(id)!!
    fun <V : View> View.v(id: Int): V = findViewById<V>(id)!!
    fun <V : View> android.app.Dialog.v(id: Int): V = findViewById<V>(id)!!

    /** Lets the utilities that find the top screen follow this test's application (one per test here). */
    fun trackActivities() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication())
    }

    /**
     * The code request must go out first, because the login uses the last SMS code the backend
     * recorded for the number. The login data is saved before the profile query, and the profile
     * user is saved after it; the profile user's id is returned.
     */
    fun signIn(mobile: String): String = runBlocking {
        val vm = UserVm()
        vm.getVerifyCode(VerifyCodeParams(mobile, "ticket", "rand")).first()
        LoginManager.save(vm.login(LoginParams(mobile, Backend.get().lastSmsCode(mobile))).first().data!!)
        val user = vm.queryProfile().first().data!!.user
        LoginManager.save(user)
        user.id
    }

    /**
     * Robolectric hands back and removes the oldest queued start intent, or null when none is
     * queued.
     */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * The class is set on the given intent, so callers can pass a bare Intent that carries extras
     * only. setup takes the activity through create, start and resume.
     */
    fun <A : Activity> open(type: Class<A>, intent: Intent): A =
        Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get()

    fun toastText(): String? {
        // Runs posted work on the main looper first, so a toast queued by that work is already
        // shown.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val toast = ShadowToast.getLatestToast() ?: return null
        // For a toast with its own view, the visible texts inside it are joined with a comma and a
        // space. Otherwise the plain toast text is returned.
        return toast.view?.let { texts(it).joinToString() } ?: ShadowToast.getTextOfLatestToast()
    }

    /**
     * Only a TextView's own visibility is checked, so a visible TextView inside a hidden parent
     * still counts.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Lays a list out tall enough for its rows to have views. */
    fun layout(rv: RecyclerView) {
        // An exact size of 1080 by 4000 pixels gives the list room to bind its rows. Rows past
        // that height still have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
    }

    fun clickItem(rv: RecyclerView, position: Int) {
        // Scrolling first brings a far row into the laid-out area before its holder is looked up.
        rv.scrollToPosition(position)
        layout(rv)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Null when the list has no BaseQuickAdapter. Null never equals a number, so a wait on it
     * keeps polling.
     */
    fun rows(rv: RecyclerView) = (rv.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data?.size

    /**
     * There is no scroll here, so only rows inside the laid-out area can be clicked, and the child
     * must also be shown.
     */
    fun clickChild(rv: RecyclerView, position: Int, id: Int) {
        layout(rv)
        val view = rv.findViewHolderForAdapterPosition(position)!!.itemView.v<View>(id)
        assertTrue(view.isShown)
        view.performClick()
    }

    /** Adds one picture the way a user does: the add tile, the album, the picker's answer. */
    fun pickPicture(screen: Activity, grid: RecyclerView) {
        // Storage permission is granted up front so the picker starts at once.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionApplyDialog.PERMISSION_STORAGE.toTypedArray())
        // Row 0 is the add tile while the grid holds no picture.
        clickChild(grid, 0, R.id.iv_item_pic)
        ShadowDialog.getLatestDialog().v<View>(R.id.btn_from_album).performClick()
        val picker = shadowOf(screen).nextStartedActivityForResult
        // Writes 64 bytes so that the picked path points at a real file.
        val picture = File(screen.cacheDir, "picture.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
        val media = LocalMedia().apply { path = picture.path; realPath = picture.path; mimeType = "image/png" }
        // Returns the picture to the screen as the picker's result for the captured request.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
            com.luck.picture.lib.PictureSelector.putIntentResult(arrayListOf(media)))
        // After one picture the grid has two items.
        assertEquals(2, grid.adapter!!.itemCount)
    }

    fun <V : View> find(root: View, type: Class<V>, test: (V) -> Boolean = { true }): V? {
        // The root is tested before its children, depth first, and the first match is returned.
        if (type.isInstance(root) && test(type.cast(root))) return type.cast(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) find(root.getChildAt(i), type, test)?.let { return it }
        }
        return null
    }
}

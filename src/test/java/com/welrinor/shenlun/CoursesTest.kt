/*
 * Walks the course jobs under Robolectric: the course tab's filters, an unbought course page,
 * buying with failed and successful payments, watching sections, my courses, course orders, the
 * professional course's gated services, and the offline class's deposit, profile form and balance.
 * Helpers find rows and views by their visible text and read the screen through a lambda on every
 * poll, because lists rebind after each answer from the in-process Backend. Purchases go through
 * the buy dialog and RxPay, but an order counts as paid only after the test calls
 * server.markOrderPaid, so tests check state before and after that call.
 */
package com.welrinor.shenlun

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.cuieney.sdk.rxpay.RxPay
import com.google.gson.JsonObject
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.ui.activity.BalancePaymentActivity
import com.welrinor.shenlun.ui.activity.CourseBuyResultActivity
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity
import com.welrinor.shenlun.ui.activity.OfflineCourseDetailActivity
import com.welrinor.shenlun.ui.activity.OfflineCoursePayActivity
import com.welrinor.shenlun.ui.activity.ProtocolSignActivity
import com.welrinor.shenlun.ui.activity.CourseUserActivity
import com.welrinor.shenlun.ui.dialog.PermissionApplyDialog
import com.welrinor.shenlun.ui.dialog.KeFuDialog
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity
import com.welrinor.shenlun.ui.activity.CourseIntroductionActivity
import com.welrinor.shenlun.ui.activity.CourseOrderActivity
import com.welrinor.shenlun.ui.activity.MyCourseActivity
import com.welrinor.shenlun.ui.fragment.CourseFragment
import com.welrinor.shenlun.vm.CourseVmKt
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Course jobs from the course tab: catalogue, course page, buying, watching, my courses, orders. */
@RunWith(RobolectricTestRunner::class)
class CoursesTest {

    /**
     * markOrderPaid and the store both come from this one Backend instance.
     */
    private val server = Backend.get()

    @After
    fun tearDown() {
        // Stops a test that switched RxPay to success from leaving it on for the next test;
        // LoginManager.clear then signs out.
        RxPay.setTestResult(false)
        LoginManager.clear()
    }

    /** Signs in as LoginActivity does: SMS code, login, then the profile. Returns the user id. */
    private fun signIn(mobile: String): String = runBlocking<String> {
        // Clears first so a sign-in never runs with an earlier user's saved login. The code
        // request must succeed before lastSmsCode is read for the login.
        LoginManager.clear()
        val vm = UserVm()
        assertTrue(vm.getVerifyCode(VerifyCodeParams(mobile, "ticket", "rand")).first().isOK)
        val login = vm.login(LoginParams(mobile, server.lastSmsCode(mobile))).first().data!!
        LoginManager.save(login)
        val user = vm.queryProfile().first().data!!.user
        LoginManager.save(user)
        user.id
    }

    /**
     * Depth-first search for a TextView whose text equals the given text exactly; it returns that
     * TextView, not its row.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * The text of every TextView under view, marked (hidden) when not shown, for use in failure
     * messages.
     */
    private fun texts(view: View): List<String> = if (view is TextView) listOf(view.text.toString() + (if (view.isShown) "" else "(hidden)"))
    else if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOf()

    /**
     * root is a lambda, so each poll reads the current view tree. On timeout, the AssertionError
     * from idleUntil is thrown again with the screen's texts and the last toast, to show what was
     * there instead.
     */
    private fun waitFor(root: () -> View, text: String): View {
        try {
            Backend.idleUntil { find(root(), text)?.isShown == true }
        } catch (e: AssertionError) {
            throw AssertionError("no " + text + " in " + texts(root()) + ", toast " + toast(), e)
        }
        return find(root(), text)!!
    }

    /**
     * All RecyclerViews under view in pre-order, so outer lists come before the lists nested in
     * their rows.
     */
    private fun lists(view: View): List<RecyclerView> = (if (view is RecyclerView) listOf(view) else listOf()) +
            if (view is ViewGroup) (0 until view.childCount).flatMap { lists(view.getChildAt(it)) } else listOf()

    /** The row of a shown list that shows [text], scrolled into view. */
    private fun row(root: View, text: String): View? {
        // reversed puts nested and later lists before outer ones, so a row of an inner list is
        // found ahead of the outer row that contains it.
        for (list in lists(root).filter { it.isShown }.reversed()) {
            for (i in 0 until (list.adapter?.itemCount ?: 0)) {
                // Each position is scrolled to and laid out at the list's current size so its view
                // holder exists; unbound positions give null and are skipped.
                list.scrollToPosition(i)
                list.measure(View.MeasureSpec.makeMeasureSpec(list.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.height, View.MeasureSpec.EXACTLY))
                list.layout(list.left, list.top, list.right, list.bottom)
                val item = list.findViewHolderForAdapterPosition(i)?.itemView
                // Returns the row's itemView, so a click reaches the row's listener rather than
                // the TextView's.
                if (item != null && find(item, text) != null) return item
            }
        }
        return null
    }

    /** Clicks the list row that shows [text]. */
    private fun clickRow(root: () -> View, text: String) {
        try {
            // Same wait and richer failure message as waitFor, but for a whole row.
            Backend.idleUntil { row(root(), text) != null }
        } catch (e: AssertionError) {
            throw AssertionError("no row " + text + " in " + texts(root()) + ", toast " + toast(), e)
        }
        row(root(), text)!!.performClick()
    }

    /**
     * Pops the intent that from started, checks that it targets type and builds that activity with
     * it. A null intent fails with the starting screen's name.
     */
    private fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("nothing started from " + from.javaClass.simpleName, intent)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Every screen started this way gets its course through the course_id extra.
     */
    private fun <A : Activity> start(type: Class<A>, courseId: String): A = Robolectric.buildActivity(type,
        Intent(RuntimeEnvironment.getApplication(), type).putExtra("course_id", courseId)).setup().get()

    private fun click(activity: Activity, id: Int) {
        // performClick on a view without a listener does nothing, so this wait makes a click that
        // would be lost fail instead.
        Backend.idleUntil { activity.findViewById<View>(id)!!.run { isShown && hasOnClickListeners() } }
        activity.findViewById<View>(id)!!.performClick()
    }

    /** Opens the course page, buys through the buy dialog and returns the new order. */
    private fun buy(me: String, courseId: String): JsonObject {
        val page = start(CourseIntroductionActivity::class.java, courseId)
        click(page, R.id.buyLay)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_buy)!!.performClick()
        // The order counts as created only once it carries a payType, not as soon as a bare row
        // appears.
        Backend.idleUntil { orders(me, courseId).any { it["status"].asString == "new" && it.has("payType") } }
        // single requires exactly one new order by this user for this course, which the caller
        // gets back.
        return orders(me, courseId).single { it["status"].asString == "new" }
    }

    /**
     * A fresh view model request on each call, so isPaid, isLike and isNoticeOn are read from the
     * backend's current state.
     */
    private fun course(id: String) = runBlocking { CourseVmKt().queryCourseDetail(id).first().data!! }

    private fun orders(userId: String, courseId: String) =
        server.store().table("courseOrders").filter { it["userId"].asString == userId && it["courseId"].asString == courseId }

    /** The Application of this test, as the library's own start-up provider would hand it over on a device. */
    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
    }

    /** The text of the last toast (ToastUtils shows its text in a view of its own). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { firstText(it) }

    /**
     * The first TextView in depth-first order, whatever its visibility or text.
     */
    private fun firstText(v: View): String? = if (v is TextView) v.text.toString()
    else if (v is ViewGroup) (0 until v.childCount).firstNotNullOfOrNull { firstText(v.getChildAt(it)) } else null

    @Test
    fun catalogueFiltersAndOpensTheScreenByTypeAndPaidState() {
        MMKV.defaultMMKV().encode("is_privacy_agree", true)
        val main = LaunchTest.launch()
        main.findViewById<View>(R.id.courseRb)!!.performClick()
        val tab = LaunchTest.tab(main, CourseFragment::class.java)
        val root = { tab.requireView() }
        // The paid course showing means the unfiltered catalogue has loaded.
        Backend.idleUntil { row(root(), "2024申论系统课") != null }

        // Filters are list rows too, clicked by their label; 免费 leaves only free courses, so the
        // paid one disappears.
        clickRow(root, "免费")
        Backend.idleUntil { row(root(), "2024申论系统课") == null }
        clickRow(root, "申论入门公开课")
        // A free course opens CourseDetailsActivity directly, while the paid and offline ones
        // below open CourseIntroductionActivity.
        next(main, CourseDetailsActivity::class.java)

        clickRow(root, "付费")
        clickRow(root, "2024申论系统课")
        next(main, CourseIntroductionActivity::class.java)

        // The filters stack: 面试 then 线下 keep the offline interview course and drop the online one.
        clickRow(root, "面试")
        clickRow(root, "线下")
        clickRow(root, "面试线下集训营")
        next(main, CourseIntroductionActivity::class.java)
        assertEquals(null, row(root(), "结构化面试线上课"))
    }

    @Test
    fun unboughtCoursePageShowsSectionsAndSetsTheReminderAndLike() {
        signIn("13811000001")
        val page = start(CourseIntroductionActivity::class.java, "c-xc-breakthrough")
        val root = { page.window.decorView }
        // The label is a TextView inside the tab, and climbing parents to the first clickable
        // ancestor reaches the view that switches tabs.
        var tab = waitFor(root, "相关推荐")
        while (!tab.isClickable) tab = tab.parent as View
        tab.performClick()
        // A row in the recommendations opens another introduction page.
        clickRow(root, "2024行测系统课")
        next(page, CourseIntroductionActivity::class.java)
        click(page, R.id.setNoticeTv)
        waitFor(root, "报名未开始")
        // bMenuImv sets the like; course() is polled because the request is asynchronous.
        page.findViewById<View>(R.id.bMenuImv)!!.performClick()
        Backend.idleUntil { course("c-xc-breakthrough").isLike }
        assertTrue(course("c-xc-breakthrough").isNoticeOn)
    }

    @Test
    fun buyingCreatesAnOrderThatStaysUnpaidUntilTheBackendMarksItPaid() {
        val me = signIn("13811000002")
        // buy leaves one new order. RxPay still reports failure here, so the result screen says so
        // and the course stays unpaid.
        val order = buy(me, "c-special")
        val failed = result(false)
        waitFor({ failed.window.decorView }, "支付失败")
        assertFalse(course("c-special").isPaid)

        // A second try from the same dialog, with RxPay succeeding, opens the result screen
        // showing 199.00, yet isPaid stays false until the backend marks the order.
        RxPay.setTestResult(true)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_buy)!!.performClick()
        val paid = result(true)
        waitFor({ paid.window.decorView }, "199.00")
        assertFalse(course("c-special").isPaid)

        // The order paid here is the new one from the second try, and the first order from buy
        // ended up canceled, so retrying replaces an order instead of reusing it.
        assertTrue(server.markOrderPaid(orders(me, "c-special").single { it["status"].asString == "new" }["id"].asString))
        assertTrue(course("c-special").isPaid)
        assertEquals("canceled", orders(me, "c-special").single { it["id"] == order["id"] }["status"].asString)
    }

    private fun result(paid: Boolean): CourseBuyResultActivity {
        // Waits with peek, which leaves the intent in place, and then pops it once.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Backend.idleUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        // The default is the opposite of the expected value, so a missing pay_success extra also
        // fails the assertion.
        assertEquals(paid, intent.getBooleanExtra("pay_success", !paid))
        return Robolectric.buildActivity(CourseBuyResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun watchingPlaysFreeSectionsOnlyUntilBoughtAndTakesDanmakuAndComments() {
        val me = signIn("13811000003")
        var page = start(CourseDetailsActivity::class.java, "c-advanced")
        // Reads page at each call, so root follows the new screen once page is reassigned below.
        val root = { page.window.decorView }
        // Unbought: the second section is refused with a toast, and so is downloading.
        clickRow(root, "第二讲 归纳概括")
        assertEquals("请先购买", toast())
        click(page, R.id.ll_download)
        assertEquals("请先购买课程", toast())

        // Danmaku can be sent while unbought and is stored under bizId cs-adv-2.
        click(page, R.id.tv_danmu)
        val danmu = ShadowDialog.getLatestDialog()
        danmu.findViewById<TextView>(R.id.et)!!.text = "好课"
        danmu.findViewById<View>(R.id.tv_send)!!.performClick()
        Backend.idleUntil { server.store().table("danmu").any { it["content"].asString == "好课" && it["bizId"].asString == "cs-adv-2" } }

        click(page, R.id.tv_comment2)
        val comment = ShadowDialog.getLatestDialog()
        comment.findViewById<TextView>(R.id.et)!!.text = "讲得清楚"
        comment.findViewById<View>(R.id.tv_send)!!.performClick()
        waitFor(root, "讲得清楚")

        // The page's own buy button opens the same buy dialog. After markOrderPaid, a new page for
        // the course plays the section without a toast, and downloading opens
        // ResourceDownloadDialog.
        page.findViewById<View>(R.id.ll_buy)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_buy)!!.performClick()
        Backend.idleUntil { orders(me, "c-advanced").isNotEmpty() }
        server.markOrderPaid(orders(me, "c-advanced").single()["id"].asString)
        page = start(CourseDetailsActivity::class.java, "c-advanced")
        // Clears recorded toasts so toast() returns null unless the click below shows one.
        ShadowToast.reset()
        clickRow(root, "第二讲 归纳概括")
        assertEquals(null, toast())
        click(page, R.id.ll_download)
        assertTrue(ShadowDialog.getLatestDialog() is com.welrinor.shenlun.ui.dialog.ResourceDownloadDialog)
    }

    @Test
    fun leavingACoursePageWhoseCourseDidNotLoadClosesCleanly() {
        // A course id the backend does not have. The wait for a toast marks that the load has
        // answered before the lifecycle runs to destroy, which must not throw.
        val page = Robolectric.buildActivity(CourseDetailsActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
            CourseDetailsActivity::class.java).putExtra("course_id", "no-such-course")).setup()
        Backend.idleUntil { toast() != null }
        page.pause().stop().destroy()
        assertTrue(page.get().isDestroyed)
    }

    @Test
    fun myCoursesListOnlyBoughtCourses() {
        val me = signIn("13811000004")
        // Only the course bought and marked paid is listed; an unbought one is absent.
        server.markOrderPaid(buy(me, "c-iv-online")["id"].asString)

        val mine = Robolectric.buildActivity(MyCourseActivity::class.java).setup().get()
        val root = { mine.window.decorView }
        clickRow(root, "结构化面试线上课")
        next(mine, CourseDetailsActivity::class.java)
        assertEquals(null, row(root(), "2024申论系统课"))
    }

    @Test
    fun ordersCanBeCancelledRefundedAndTheRefundWithdrawn() {
        val me = signIn("13811000005")
        // One order is left unpaid and one is paid, so the list has a row to cancel and a row to
        // refund.
        buy(me, "c-public-institution")
        val paid = buy(me, "c-professional")
        server.markOrderPaid(paid["id"].asString)

        val list = Robolectric.buildActivity(CourseOrderActivity::class.java).setup().get()
        val root = { list.window.decorView }
        // Clicking the unpaid row's body opens the course introduction, while its tv_cancel
        // cancels the order.
        clickRow(root, "事业单位综合应用")
        next(list, CourseIntroductionActivity::class.java)
        // The row is looked up again each time because the list rebinds after every status change,
        // which makes earlier row views stale.
        row(root(), "事业单位综合应用")!!.findViewById<View>(R.id.tv_cancel)!!.performClick()
        Backend.idleUntil { orders(me, "c-public-institution").single()["status"].asString == "canceled" }

        // The paid row shows a refund button, and a reason sent from its dialog sets
        // refundRequested.
        Backend.idleUntil { row(root(), "申论批改班（第3期）")?.findViewById<View>(R.id.tv_refund)?.isShown == true }
        row(root(), "申论批改班（第3期）")!!.findViewById<View>(R.id.tv_refund)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.et)!!.text = "时间冲突"
        dialog.findViewById<View>(R.id.tv_send)!!.performClick()
        Backend.idleUntil { orders(me, "c-professional").single()["status"].asString == "refundRequested" }

        // After that, the row offers tv_cancel_refund, which sets the order back to paid.
        Backend.idleUntil { row(root(), "申论批改班（第3期）")?.findViewById<View>(R.id.tv_cancel_refund)?.isShown == true }
        row(root(), "申论批改班（第3期）")!!.findViewById<View>(R.id.tv_cancel_refund)!!.performClick()
        Backend.idleUntil { orders(me, "c-professional").single()["status"].asString == "paid" }
    }

    @Test
    fun professionalCourseGatesServiceAndCommentsOnPayment() {
        val me = signIn("13811000006")
        // Unbought: customer service and comments are refused with toasts.
        var page: Activity = start(CourseProfessionalDetailActivity::class.java, "c-professional")
        click(page, R.id.ll_kefu)
        assertEquals("请先购买课程哦", toast())
        click(page, R.id.ll_comment)
        assertEquals("请报名后评论", toast())
        click(page, R.id.ll_buy)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_buy)!!.performClick()
        // Waits for the payType before the order is marked paid.
        Backend.idleUntil { orders(me, "c-professional").any { it.has("payType") } }
        server.markOrderPaid(orders(me, "c-professional").single()["id"].asString)

        // A new page after payment opens KeFuDialog for ll_kefu.
        page = start(CourseProfessionalDetailActivity::class.java, "c-professional")
        click(page, R.id.ll_kefu)
        assertTrue(ShadowDialog.getLatestDialog() is KeFuDialog)
    }

    @Test
    fun offlineClassTakesTheDepositThenTheBalanceOnlyAfterApproval() {
        val me = signIn("13811000007")
        val intro = start(CourseIntroductionActivity::class.java, "c-iv-offline")
        // The offline course's buy button opens OfflineCoursePayActivity instead of a dialog, and
        // a protocol row and postEdt are filled in before paying.
        click(intro, R.id.buyLay)
        val pay = next(intro, OfflineCoursePayActivity::class.java)
        clickRow({ pay.window.decorView }, "守擂协议班")
        pay.findViewById<TextView>(R.id.postEdt)!!.text = "科员"
        pay.findViewById<View>(R.id.payTv)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_buy)!!.performClick()
        Backend.idleUntil { orders(me, "c-iv-offline").any { it.has("payType") } }
        val deposit = orders(me, "c-iv-offline").single()
        // The deposit order records the chosen protocol.
        assertEquals("cp-defender", deposit["courseProtocolId"].asString)
        server.markOrderPaid(deposit["id"].asString)

        val detail = start(OfflineCourseDetailActivity::class.java, "c-iv-offline")
        // applying: the count runs to the end of the application period (+20 days), not to the class
        val tip = detail.findViewById<TextView>(R.id.tv_course_time_tip)!!
        Backend.idleUntil { tip.text.contains("距离报名结束仅剩19天") }
        // 完善信息 opens ProtocolSignActivity.
        waitFor({ detail.window.decorView }, "完善信息").performClick()
        val sign = next(detail, ProtocolSignActivity::class.java)
        click(sign, R.id.rdOpTv)
        // The rdOpTv step is refused until the personal info exists.
        assertEquals("请先完善个人信息", toast())
        // Granted before the contact dialog's save button, which is clicked next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionApplyDialog.PERMISSION_STORAGE.toTypedArray())
        click(sign, R.id.contactUsOpTv)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.itemBTv)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_save)!!.performClick()
        click(sign, R.id.profileOpTv)
        val form = next(sign, CourseUserActivity::class.java)
        // Text fields are set directly on the form's views. The choice fields below each open a
        // dialog, and its first option, itemATv, is taken.
        for ((id, text) in listOf(R.id.nameEdt to "张三", R.id.phoneEdt to "13811000007", R.id.idNoEdt to "110101199001011234",
                R.id.admissionCardEdt to "A001", R.id.targetCompanyEdt to "某局", R.id.needNumEdt to "2", R.id.postCodeEdt to "P01",
                R.id.rankingEdt to "3", R.id.checkInTimeTv to "2027-01-01")) form.findViewById<TextView>(id)!!.text = text
        for (id in listOf(R.id.sexLay, R.id.interviewTv, R.id.freshStudentTv, R.id.yxOfflineCourseTv, R.id.singleRoomTv)) {
            form.findViewById<View>(id)!!.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.itemATv)!!.performClick()
        }
        // Each picture grid gets one picture, starting from its first tile.
        for (id in listOf(R.id.picRcv, R.id.admissionCardRcv)) {
            FeedJobsTest.row(form.findViewById<RecyclerView>(id)!!, 0).performClick()
            ProfileTest.pickPicture(form)
        }
        form.findViewById<View>(R.id.submitTv)!!.performClick()
        Backend.idleUntil { form.isFinishing }
        // Exactly one info row for the user, with two media rows, one per grid.
        val info = server.store().table("courseUserInfos").single { it["userId"].asString == me }
        assertEquals(2, server.store().table("media").count { it.get("bizId")?.asString == info["id"].asString })
        // Approval is set by changing the store row in place, and the reopened sign screen must
        // then show 审核通过.
        info.addProperty("status", "approvalGranted")
        // Rebuilt from the first sign screen's intent so that it loads the info again.
        val back = Robolectric.buildActivity(ProtocolSignActivity::class.java, sign.intent).setup().get()
        waitFor({ back.window.decorView }, "审核通过")
        // After approval, rdOpTv opens BalancePaymentActivity, and paying the 报到日尾款 row creates a
        // sub-order of type RemainingPaymentOnTheCheckInDay.
        click(back, R.id.rdOpTv)
        val balance = next(back, BalancePaymentActivity::class.java)
        clickRow({ balance.window.decorView }, "报到日尾款")
        balance.findViewById<View>(R.id.payTv)!!.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ll_buy)!!.performClick()
        Backend.idleUntil { orders(me, "c-iv-offline").any { it["subOrderType"]?.asString == "RemainingPaymentOnTheCheckInDay" } }
    }
}

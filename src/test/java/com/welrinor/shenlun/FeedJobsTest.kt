/*
 * Exercises the home feed, discover articles, live classes, messages and push-opened notifications
 * under Robolectric against the shared backend, starting each screen as the app starts it. Every
 * test begins signed out with privacy marked as agreed; tests that need a user call signIn, which
 * goes through UserVm and stores the session and user as the login screen does. Some tests alter
 * the backend's store, adding recommendations or emptying a banner's media, and restore it in a
 * finally block so later tests see the seeded data. Started screens are read back from shadow
 * intents. row lays out a RecyclerView by hand so that rows beyond the visible area also get view
 * holders.
 */
package com.welrinor.shenlun

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import cn.jpush.android.api.JPushInterface
import com.google.gson.JsonObject
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.ui.activity.ArticleDetailActivity
import com.welrinor.shenlun.ui.activity.CommunitiesActivity
import com.welrinor.shenlun.ui.activity.DailyClockInDetailActivity
import com.welrinor.shenlun.ui.activity.LiveActivity
import com.welrinor.shenlun.ui.activity.LiveDetailActivity
import com.welrinor.shenlun.ui.activity.LoginActivity
import com.welrinor.shenlun.ui.activity.MsgActivity
import com.welrinor.shenlun.ui.activity.MyClockInActivity
import com.welrinor.shenlun.ui.activity.QsBankActivity
import com.welrinor.shenlun.ui.activity.QsDetailActivity
import com.welrinor.shenlun.ui.activity.SearchActivity
import com.welrinor.shenlun.ui.fragment.ArticleFragment
import com.welrinor.shenlun.ui.fragment.DiscoverRecsFragment
import com.welrinor.shenlun.ui.fragment.HomeFragment
import com.welrinor.shenlun.vm.MainVm
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Home feed, discover and articles, live classes, messages and push, started as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {

    /**
     * Helpers shared with the other test classes in this package.
     */
    companion object {
        /** Signs in through the app's own view model and keeps the session as the login screen does. */
        fun signIn(mobile: String) = runBlocking {
            val vm = UserVm()
            // The code request must succeed, because login uses the code the backend last sent to
            // this number.
            assertTrue(vm.getVerifyCode(VerifyCodeParams(mobile, "ticket", "rand")).first().isOK)
            val ok = vm.login(LoginParams(mobile, Backend.get().lastSmsCode(mobile))).first()
            // The backend's message is used as the failure text.
            assertTrue(ok.message, ok.isOK)
            LoginManager.save(ok.data!!)
            // The user object is saved separately when present; a session without one keeps only
            // the session.
            ok.data!!.user?.let { LoginManager.save(it) }
        }

        /** The row at a position, laid out as the screen would. */
        fun row(list: RecyclerView, position: Int): View {
            // The list gets an exact width of 1080 and a height of at most 4000 and is laid out at
            // that height, so rows within 4000 px get bound; a position beyond that still has no
            // holder and the !! throws.
            val spec = View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), spec)
            list.layout(0, 0, 1080, list.measuredHeight)
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        fun toast(): String? =
            ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.contentTv)?.text?.toString()
    }

    @Before
    fun setUp() {
        // Touching Backend.get() ensures the backend exists before any screen makes a request.
        Backend.get()
        LoginManager.clear()
        MMKV.defaultMMKV().encode("is_privacy_agree", true)
    }

    @After
    fun tearDown() {
        LoginManager.clear()
    }

    /**
     * The intent is taken off the shadow's queue, so each call returns the next started screen.
     */
    private fun started(from: android.app.Activity): Intent = shadowOf(from).nextStartedActivity

    @Test
    fun homeShowsFeedAndWhenSignedInTheUnreadDotMyClockInsAndShortcuts() {
        var main = LaunchTest.launch()
        var home = LaunchTest.tab(main, HomeFragment::class.java)
        // Waits for both the banners and the recommendations to load before any assertions.
        Backend.idleUntil { home.mTopBannerList.isNotEmpty() && home.mRecsList.isNotEmpty() }
        // the unpublished banner stays out
        assertEquals(listOf("c-advanced", "live-now", "de-essay", "n-1"), home.mTopBannerList.map { it.bizId })
        // The recommendation rows come in this order; rows 0 and 1 below rely on it, being live
        // and event.
        assertEquals(listOf("live", "event", "course"), home.mRecsList.map { it.type })
        // Signed out, the unread dot and the my-clock-in section are hidden, and the message icon
        // leads to login.
        assertEquals(View.GONE, home.mBinding.msgTag.visibility)
        assertEquals(View.GONE, home.mBinding.myClockInLay.visibility)
        home.mBinding.msgImv.performClick()
        assertEquals(LoginActivity::class.java.name, started(main).component!!.className)

        signIn("13900000002")
        // The main screen is relaunched because the first one loaded its data while signed out.
        main = LaunchTest.launch()
        home = LaunchTest.tab(main, HomeFragment::class.java)
        Backend.idleUntil { home.mMyClockInBannerList.isNotEmpty() && home.mBinding.msgTag.visibility == View.VISIBLE }
        assertEquals(listOf("de-essay"), home.mMyClockInBannerList.map { it.id })
        assertEquals(View.VISIBLE, home.mBinding.myClockInLay.visibility)

        val b = home.mBinding
        // Each shortcut must start its own screen; started consumes one intent per tap, so the
        // pairs are checked in order.
        for ((view, screen) in listOf(b.msgImv to MsgActivity::class.java, b.communityTv to CommunitiesActivity::class.java,
                b.qsBankImv to QsBankActivity::class.java, b.searchLay to SearchActivity::class.java,
                b.mciMoreTv to MyClockInActivity::class.java)) {
            view.performClick()
            assertEquals(screen.name, started(main).component!!.className)
        }
        // The live row's more link opens the live list, and tapping the event row opens the
        // clock-in detail.
        row(b.recommendationRcv, 0).findViewById<View>(R.id.moreTv)!!.performClick()
        assertEquals(LiveActivity::class.java.name, started(main).component!!.className)
        row(b.recommendationRcv, 1).findViewById<View>(R.id.itemLay)!!.performClick()
        assertEquals(DailyClockInDetailActivity::class.java.name, started(main).component!!.className)
        val pager = main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.contentVp)!!
        // These two taps switch the main ViewPager2's page instead of starting a screen: the
        // interview icon goes to page 1 and the event row's more link goes to page 2.
        b.interviewImv.performClick()
        assertEquals(1, pager.currentItem)
        row(b.recommendationRcv, 1).findViewById<View>(R.id.moreTv)!!.performClick()
        assertEquals(2, pager.currentItem)
    }

    @Test
    fun homeLoadMoreAppendsTheNextPageOfRecommendations() {
        val recs = Backend.get().store().table("homeRecs")
        // The seed already holds 3 recommendations, so adding 11 gives 14; the first page shows
        // 10, and load-more should bring the other 4.
        val added = (1..11).map { n ->
            JsonObject().apply {
                addProperty("seq", 100 + n)
                addProperty("id", "hr-more-$n")
                addProperty("type", "course")
                addProperty("title", "更多推荐$n")
            }
        }
        recs.addAll(added)
        try {
            val home = LaunchTest.tab(LaunchTest.launch(), HomeFragment::class.java)
            Backend.idleUntil { home.mRecsList.size == 10 }
            // the pull-up gesture ends in the listener the screen registered
            val layout = home.mBinding.refreshLay
            // The listener is read by reflection from SmartRefreshLayout's private field and
            // called directly, in place of a pull-up gesture.
            val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            listener.isAccessible = true
            (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
            Backend.idleUntil { home.mRecsList.size > 10 }
            // With 14 distinct ids out of 14 items, the second page repeats nothing from the
            // first.
            assertEquals(14, home.mRecsList.map { it.id }.distinct().size)
            assertEquals(14, home.mRecsList.size)
        } finally {
            // Removing the added rows restores the table, whether or not the test passed.
            recs.removeAll(added)
        }
    }

    @Test
    fun aBannerWithoutAPictureStillLetsHomeShow() {
        val banner = Backend.get().store().find("banners", "b-1")
        // Banner b-1 gets an empty media array; the original array is put back in finally.
        val media = banner.remove("media")
        banner.add("media", com.google.gson.JsonArray())
        try {
            val home = LaunchTest.tab(LaunchTest.launch(), HomeFragment::class.java)
            // The banner without a picture still counts among the 4 banners.
            Backend.idleUntil { home.mTopBannerList.size == 4 }
            val pager = home.mBinding.topBanner.viewPager2
            @Suppress("UNCHECKED_CAST")
            val adapter = pager.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            for (position in 0 until adapter.itemCount) {
                // Every banner item is bound by hand, with the pager's inner RecyclerView as
                // parent, so that a failure on the missing picture would surface here.
                adapter.bindViewHolder(adapter.createViewHolder(pager.getChildAt(0) as RecyclerView, adapter.getItemViewType(position)), position)
            }
            assertEquals(View.VISIBLE, home.mBinding.topBanner.visibility)
        } finally {
            banner.add("media", media)
        }
    }

    @Test
    fun discoverPagesListArticlesThatOpenInTheReader() {
        val main = LaunchTest.launch()
        main.findViewById<View>(R.id.discoverRb)!!.performClick()
        val recs = LaunchTest.tab(main, DiscoverRecsFragment::class.java)
        Backend.idleUntil { recs.mRecsList.isNotEmpty() }
        val articlePages = main.supportFragmentManager.fragments.filterIsInstance<ArticleFragment>()
        // Discover holds three article pages, and each must list items from the backend.
        assertEquals(3, articlePages.size)
        Backend.idleUntil { articlePages.all { LaunchTest.listItems(it.requireView()) > 0 } }

        // The first news row must open the reader, passing the id of its hotspotNews.
        val news = recs.mRecsList.indexOfFirst { it.type == "news" }
        row(recs.mBinding.recsRcv, news).performClick()
        val open = started(main)
        assertEquals(ArticleDetailActivity::class.java.name, open.component!!.className)
        assertEquals(recs.mRecsList[news].hotspotNews!!.id, open.getStringExtra("id"))

        val reader = Robolectric.buildActivity(ArticleDetailActivity::class.java, open).setup().get()
        Backend.idleUntil { reader.mBinding.articleTitleTv.text.isNotEmpty() }
        // The reader's title must match the stored article's title.
        assertEquals(Backend.get().store().find("news", open.getStringExtra("id"))["title"].asString,
            reader.mBinding.articleTitleTv.text.toString())
        // The article body is loaded into the WebView through loadDataWithBaseURL and must not be
        // empty.
        assertTrue(shadowOf(reader.mBinding.contentWb).lastLoadDataWithBaseURL.data.isNotEmpty())
    }

    @Test
    fun articleReaderForAnUnknownArticleShowsTheBackendsMessage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity::class.java)
            .putExtra("id", "n-none")
        val reader = Robolectric.buildActivity(ArticleDetailActivity::class.java, intent).setup().get()
        // For an unknown id, the backend's message appears as a toast and the title stays empty.
        Backend.idleUntil { toast() == "文章不存在" }
        assertTrue(reader.mBinding.articleTitleTv.text.isEmpty())
    }

    @Test
    fun liveListsLivesAndReplaysByTypeAndAReminderTurnsOnAndOff() {
        signIn("13800000082")
        val live = Robolectric.buildActivity(LiveActivity::class.java).setup().get()
        Backend.idleUntil { live.mLiveList.isNotEmpty() && live.mTopLiveData != null }
        // The live-now class is shown at the top, and the list holds all three lives in this
        // order.
        assertEquals("live-now", live.mTopLiveData!!.id)
        assertEquals(listOf("live-now", "live-next", "live-iv"), live.mLiveList.map { it.id })

        live.mBinding.tabLay.getTabAt(1)!!.select()
        // The replay tab shows both replays until a category filters them.
        Backend.idleUntil { live.mReplayList.size == 2 }
        row(live.mBinding.categoryRcv, 3).performClick() // 面试
        Backend.idleUntil { live.mReplayList.map { it.id } == listOf("replay-2") }
        val browser = ComponentName("browser.example", "browser.example.Browser")
        shadowOf(live.packageManager).addActivityIfNotPresent(browser)
        shadowOf(live.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW)
            .apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        row(live.mBinding.replayRcv, 0).performClick()
        assertEquals(live.mReplayList[0].url, started(live).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)
        live.mBinding.topOpTv.performClick()
        assertEquals(live.mTopLiveData!!.url, started(live).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.dataString)

        live.mBinding.tabLay.getTabAt(0)!!.select()
        // Back on the live tab, the list is reloaded to its three entries.
        Backend.idleUntil { live.mLiveList.size == 3 }
        val next = live.mLiveList.indexOfFirst { it.id == "live-next" }
        row(live.mBinding.liveRcv, next).performClick()
        val open = started(live)
        assertEquals(LiveDetailActivity::class.java.name, open.component!!.className)

        val detail = Robolectric.buildActivity(LiveDetailActivity::class.java, open).setup().get()
        val b = detail.mBinding
        Backend.idleUntil { b.courseTitleTv.text.toString() == "行测数量关系直播" }
        // The reserve button toggles: reserving raises the count from 0 to 1 and changes the
        // label, and cancelling brings both back.
        assertEquals("预约直播", b.opReserveTv.text.toString())
        assertEquals("0人已预约", b.reserveCountTv.text.toString())
        b.opReserveTv.performClick()
        Backend.idleUntil { b.opReserveTv.text.toString() == "取消预约" }
        assertEquals("1人已预约", b.reserveCountTv.text.toString())
        b.opReserveTv.performClick()
        Backend.idleUntil { b.opReserveTv.text.toString() == "预约直播" }
        assertEquals("0人已预约", b.reserveCountTv.text.toString())
    }

    @Test
    fun aLiveThatHasStartedCountsDownNoFurtherThanZero() {
        val detail = Robolectric.buildActivity(LiveDetailActivity::class.java,
            Intent().putExtra("id", "live-now")).setup().get()
        val b = detail.mBinding
        Backend.idleUntil { b.courseTitleTv.text.toString() == "申论答题技巧直播" }
        // live-now has already started, so the countdown shows zeros in every field rather than
        // negative values.
        assertEquals(listOf("00", "00", "00", "00"), listOf(b.dayTv, b.hourTv, b.minTv, b.secTv).map { it.text.toString() })
    }

    @Test
    fun liveDetailWithoutIdCloses() {
        // Without an id extra, the detail screen finishes during setup.
        assertTrue(Robolectric.buildActivity(LiveDetailActivity::class.java).setup().get().isFinishing)
    }

    @Test
    fun aTappedMessageOpensItsScreenAndIsStoredAsRead() {
        signIn("13800000083")
        val controller = Robolectric.buildActivity(MsgActivity::class.java).setup()
        val msg = controller.get()
        Backend.idleUntil { msg.mMsgList.any { it.id == "msg-2" } }
        val index = msg.mMsgList.indexOfFirst { it.id == "msg-2" }
        // msg-2 starts out unread; tapping it opens the question screen for q-1.
        assertFalse(msg.mMsgList[index].isRead)
        row(msg.mBinding.msgRcv, index).performClick()
        val open = started(msg)
        assertEquals(QsDetailActivity::class.java.name, open.component!!.className)
        assertEquals("q-1", open.getStringExtra("qs_id"))

        Backend.idleUntil {
            // Polls the backend through MainVm, page 1 with 10 items, until msg-2 is stored as
            // read.
            runBlocking { MainVm().queryMsgList(1, 10).first().data!!.first { it.id == "msg-2" }.isRead }
        }
        // Pausing and resuming makes the screen's list show msg-2 as read.
        controller.pause().resume()
        Backend.idleUntil { msg.mMsgList.first { it.id == "msg-2" }.isRead }
    }

    @Test
    fun anOpenedPushNotificationOpensTheScreenItNames() {
        val app = RuntimeEnvironment.getApplication()
        // The broadcast imitates an opened notification addressed to the app's package; its extra
        // JSON names a news comment reply, which should route to the article with that reply.
        app.sendBroadcast(Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
            .addCategory(app.packageName)
            .putExtra(JPushInterface.EXTRA_MSG_ID, "push-1")
            .putExtra(JPushInterface.EXTRA_EXTRA,
                """{"reason":"hotspotNewsCommentReply","hotspotNewsId":"n-1","hotspotNewsReplyId":"cm-news-1"}"""))
        // Idling the main looper delivers the broadcast to its receiver before the started intent
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(ArticleDetailActivity::class.java.name, open.component!!.className)
        assertEquals("n-1", open.getStringExtra("id"))
        assertEquals("cm-news-1", open.getStringExtra("reply_id"))
        // The screen is started from a receiver, outside any activity, so the intent carries
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(open.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}

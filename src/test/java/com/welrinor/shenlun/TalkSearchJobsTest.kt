/*
 * Drives the community talk screens and the search screens through the JobScreens helpers, which
 * track started activities, open screens, click rows and read toasts. Tests call nextStarted()
 * once before an action to empty the queue, so the next call returns only the intent that action
 * started. The app's results are checked on screen, in extras passed to the next screen, in the
 * server store filtered by the signed-in user id, and in Room or MMKV for search history. tearDown
 * clears the login so accounts do not carry over between tests.
 */
package com.welrinor.shenlun

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.JobScreens.clickChild
import com.welrinor.shenlun.JobScreens.clickItem
import com.welrinor.shenlun.JobScreens.nextStarted
import com.welrinor.shenlun.JobScreens.open
import com.welrinor.shenlun.JobScreens.pickPicture
import com.welrinor.shenlun.JobScreens.signIn
import com.welrinor.shenlun.JobScreens.toastText
import com.welrinor.shenlun.JobScreens.v
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.db.AppDataBase
import com.welrinor.shenlun.ui.activity.ArticleDetailActivity
import com.welrinor.shenlun.ui.activity.CourseIntroductionActivity
import com.welrinor.shenlun.ui.activity.DailyClockInDetailNoActivity
import com.welrinor.shenlun.ui.activity.LiveDetailActivity
import com.welrinor.shenlun.ui.activity.MainActivity
import com.welrinor.shenlun.ui.activity.PublishTalkActivity
import com.welrinor.shenlun.ui.activity.QsDetailActivity
import com.welrinor.shenlun.ui.activity.SearchActivity
import com.welrinor.shenlun.ui.activity.SearchResultActivity
import com.welrinor.shenlun.ui.activity.SearchResultOfTypeActivity
import com.welrinor.shenlun.ui.activity.ShareActivity
import com.welrinor.shenlun.ui.activity.TalkDetailActivity
import com.welrinor.shenlun.ui.activity.TalkReplyActivity
import com.welrinor.shenlun.ui.activity.TalkReplyDetailActivity
import com.welrinor.shenlun.ui.activity.TalkSearchActivity
import com.welrinor.shenlun.ui.fragment.DiscoverRecsFragment
import com.welrinor.shenlun.ui.fragment.TalkFragment
import com.welrinor.shenlun.ui.adapter.TalkAdapter
import com.welrinor.shenlun.vm.TalkVm
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Community talk and search. */
@RunWith(RobolectricTestRunner::class)
class TalkSearchJobsTest {

    private val server = Backend.get()
    /**
     * A getter, so every use asks the backend for its store again.
     */
    private val store get() = server.store()

    @Before
    fun setUp() {
        JobScreens.trackActivities()
    }

    @After
    fun tearDown() {
        LoginManager.clear()
    }

    private fun rowText(rv: RecyclerView, position: Int, id: Int): String {
        // The layout pass creates the view holders, so the row at the position can be found.
        // Otherwise findViewHolderForAdapterPosition would return null.
        JobScreens.layout(rv)
        return rv.findViewHolderForAdapterPosition(position)!!.itemView.v<TextView>(id).text.toString()
    }

    @Test
    fun discoverTabListsThreadsAndLikesThem() {
        signIn("13800001301")
        // The privacy flag is set before launch so the main screen opens without the consent
        // dialog.
        MMKV.defaultMMKV().encode("is_privacy_agree", true)
        val main = LaunchTest.launch()
        main.v<View>(R.id.discoverRb).performClick()
        val talk = LaunchTest.tab(main, TalkFragment::class.java).requireView().v<RecyclerView>(R.id.rv_talk)
        Backend.idleUntil { (talk.adapter?.itemCount ?: 0) >= 2 }
        // Row 1 is used, so the adapter must hold at least two threads first.
        val row = 1
        val threadId = (talk.adapter as TalkAdapter).datas[row].id
        val likes = rowText(talk, row, R.id.tv_item_thumb).toInt()
        clickChild(talk, row, R.id.tv_item_thumb)
        // The like count is read first and must rise by exactly one. For example, 4 becomes "5".
        Backend.idleUntil { rowText(talk, row, R.id.tv_item_thumb) == (likes + 1).toString() }

        val recsFragment = LaunchTest.tab(main, DiscoverRecsFragment::class.java)
        val recs = recsFragment.requireView().v<RecyclerView>(R.id.recsRcv)
        Backend.idleUntil { recsFragment.mRecsList.size == 3 }
        // The recommendations list is expected to hold three entries. The first entry of type
        // thread is liked through its row.
        val rec = recsFragment.mRecsList.indexOfFirst { it.type == "thread" }
        val before = recsFragment.mRecsList[rec].thread!!.likeCount
        clickChild(recs, rec, R.id.likeTv)
        Backend.idleUntil { recsFragment.mRecsList[rec].thread!!.isLike }
        assertEquals(before + 1, recsFragment.mRecsList[rec].thread!!.likeCount)

        // This call drains earlier starts, so the next one returns the detail screen opened by the
        // row click.
        nextStarted()
        clickItem(talk, row)
        val next = nextStarted()!!
        assertEquals(TalkDetailActivity::class.java.name, next.component!!.className)
        assertEquals(threadId, next.getStringExtra("thread_Id"))
    }

    @Test
    fun publishTalkWithTextAndPicture() {
        val userId = signIn("13800001302")
        val screen = open(PublishTalkActivity::class.java, Intent())
        screen.v<View>(R.id.tv_publish).performClick()
        // Publishing with no text shows a toast and sends nothing.
        assertEquals("请输入内容!", toastText())
        screen.v<EditText>(R.id.edt_content).setText("#申论# 今天练了归纳概括")
        // pickPicture attaches one picture to the publish list, which later matches exactly one
        // stored media row.
        pickPicture(screen, screen.v(R.id.rv_publish_pic))
        screen.v<View>(R.id.tv_publish).performClick()
        Backend.idleUntil { screen.isFinishing }
        val home = nextStarted()!!
        assertEquals(MainActivity::class.java.name, home.component!!.className)
        // After publishing, the main screen is started with the thread action extra.
        assertEquals("thread", home.getStringExtra("action"))
        val thread = store.table("threads").single { it.get("userId").asString == userId }
        // The hashtag at the start of the text is stored as the first tag, without its # marks.
        assertEquals("申论", thread.getAsJsonArray("sharpTagsJSON")[0].asString)
        assertEquals(1, store.table("media").count { it.get("bizId")?.asString == thread.get("id").asString })
    }

    @Test
    fun talkDetailLikeCommentReplyAndShare() {
        val userId = signIn("13800001303")
        val vm = TalkVm()
        // The thread is published through TalkVm rather than the UI, to get a fresh thread id with
        // no likes.
        vm.publishThread("大作文分论点怎么找？")
        Backend.idleUntil { vm.publishThreadData.value != null }
        val threadId = vm.publishThreadData.value!!.data.id
        val screen = open(TalkDetailActivity::class.java, Intent().putExtra("thread_Id", threadId))
        val thumb = screen.v<TextView>(R.id.tv_item_thumb)
        // The label shows zero once the thread has loaded, so the click that follows is acted on.
        Backend.idleUntil { thumb.text == "0" }
        thumb.performClick()
        Backend.idleUntil { thumb.text == "1" }

        screen.v<EditText>(R.id.edt_comment).setText("先列提纲再动笔")
        screen.v<View>(R.id.tv_send).performClick()
        val comments = screen.v<RecyclerView>(R.id.rvTalkDetail)
        Backend.idleUntil { comments.adapter!!.itemCount == 1 }

        nextStarted()
        clickChild(comments, 0, R.id.tv_reply)
        val reply = open(TalkReplyActivity::class.java, nextStarted()!!)
        reply.v<EditText>(R.id.edt_reply).setText("同意")
        reply.v<View>(R.id.tv_publish).performClick()
        Backend.idleUntil { reply.isFinishing }
        // The reply screen finishes with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(reply).resultCode)

        // A new detail screen is opened so the comment row reloads with its reply preview.
        val again = open(TalkDetailActivity::class.java, Intent().putExtra("thread_Id", threadId))
        val list = again.v<RecyclerView>(R.id.rvTalkDetail)
        Backend.idleUntil { list.adapter!!.itemCount == 1 }
        JobScreens.layout(list)
        // The nested list inside the comment row previews the one reply, and clicking it opens the
        // reply thread.
        val preview = list.findViewHolderForAdapterPosition(0)!!.itemView.v<RecyclerView>(R.id.rv_second_comment)
        assertEquals(1, preview.adapter!!.itemCount)
        clickItem(preview, 0)
        val detail = open(TalkReplyDetailActivity::class.java, nextStarted()!!)
        val replies = detail.v<RecyclerView>(R.id.rv_talk_detail)
        Backend.idleUntil { replies.adapter!!.itemCount == 1 }
        // Tapping reply on a row targets that row, so the text sent next goes in as a reply to it.
        clickChild(replies, 0, R.id.tv_reply)
        detail.v<EditText>(R.id.edt_comment).setText("再补一句")
        detail.v<View>(R.id.tv_send).performClick()
        Backend.idleUntil { replies.adapter!!.itemCount == 2 }
        // This user has written three comments: the top comment, the reply, and the reply sent in
        // the reply thread.
        assertEquals(3, store.table("comments").count { it.get("userId").asString == userId })

        again.v<View>(R.id.tv_item_forward).performClick()
        Backend.idleUntil { nextStarted()?.component?.className == ShareActivity::class.java.name }
    }

    @Test
    fun talkSearchKeepsItsHistoryInRoom() {
        val dao = AppDataBase.getInstance().historySearchDao
        val screen = open(TalkSearchActivity::class.java, Intent())
        val input = screen.v<EditText>(R.id.edt_search_content)
        val results = screen.v<RecyclerView>(R.id.rv_talk)
        screen.v<View>(R.id.tv_search).performClick()
        // An empty search must not be saved to history.
        assertNull(dao.isExist(""))

        input.setText("归纳")
        screen.v<View>(R.id.tv_search).performClick()
        Backend.idleUntil { results.adapter!!.itemCount == 1 }
        // Once results show, the search history panel is hidden.
        assertFalse(screen.v<View>(R.id.ll_search).isShown)
        assertNotNull(dao.isExist("归纳"))

        nextStarted()
        clickItem(results, 0)
        val next = nextStarted()!!
        assertEquals(TalkDetailActivity::class.java.name, next.component!!.className)
        assertEquals("th-1", next.getStringExtra("thread_Id"))

        // Clearing the input shows the history panel again.
        input.setText("")
        assertTrue(screen.v<View>(R.id.ll_search).isShown)
        val again = open(TalkSearchActivity::class.java, Intent())
        // A new search screen lists the saved history from Room.
        assertTrue(again.v<RecyclerView>(R.id.rv_search_history).adapter!!.itemCount >= 1)
        // The saved row is deleted so history from this test does not remain for later tests.
        dao.delete(dao.isExist("归纳"))
    }

    @Test
    fun searchKeepsHistoryAndOpensResultsThroughTheCatalogueChecks() {
        LoginManager.clear()
        // Search history lives in MMKV, not Room, and is cleared here so the history count below
        // starts from zero.
        MMKV.defaultMMKV().remove("search_history")
        val search = open(SearchActivity::class.java, Intent())
        nextStarted()
        search.v<View>(R.id.searchTv).performClick()
        assertEquals("请输入搜索内容", toastText())
        // An empty keyword shows a toast and starts nothing.
        assertNull(nextStarted())

        search.v<EditText>(R.id.inputEdt).setText("申论")
        search.v<View>(R.id.searchTv).performClick()
        val result = open(SearchResultActivity::class.java, nextStarted()!!)
        val events = result.v<RecyclerView>(R.id.clockInRcv)
        Backend.idleUntil { (events.adapter?.itemCount ?: 0) > 0 }
        assertTrue(result.v<View>(R.id.courseLay).isShown)
        // For this keyword, the course section is shown and the question section is hidden.
        assertFalse(result.v<View>(R.id.qsLay).isShown)
        clickItem(events, 0)
        // The user is signed out and not enrolled, so tapping an event shows a toast instead of
        // opening it.
        assertEquals("您未报名该打卡，无法查看", toastText())

        val history = open(SearchActivity::class.java, Intent()).v<RecyclerView>(R.id.historyRcv)
        assertEquals(1, history.adapter!!.itemCount)
        assertTrue(MMKV.defaultMMKV().decodeString("search_history")!!.contains("申论"))

        // Each search type paired with a keyword must lead its first result to the expected detail
        // screen. The type is the assertion message, so a failure names the case.
        for ((type, key, target) in listOf(
            Triple("questions", "概括", QsDetailActivity::class.java),
            Triple("courses", "2024申论系统课", CourseIntroductionActivity::class.java),
            Triple("lives", "申论答题", LiveDetailActivity::class.java),
            Triple("events", "行测刷题", DailyClockInDetailNoActivity::class.java),
            Triple("news", "热点", ArticleDetailActivity::class.java))) {
            val screen = open(SearchResultOfTypeActivity::class.java, Intent().putExtra("search_type", type).putExtra("search_key", key))
            val rows = screen.v<RecyclerView>(R.id.dataRcv)
            Backend.idleUntil { (rows.adapter?.itemCount ?: 0) > 0 }
            clickItem(rows, 0)
            assertEquals(type, target.name, nextStarted()!!.component!!.className)
        }

        val empty = open(SearchResultActivity::class.java, Intent().putExtra("search_key", ""))
        // An empty keyword makes the results screen finish at once.
        assertTrue(empty.isFinishing)
    }
}

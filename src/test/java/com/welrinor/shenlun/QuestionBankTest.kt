/*
 * Drives the question bank screens end to end under Robolectric against the in-process Backend.
 * Each step builds the activity from the intent the previous screen started, then polls with
 * Backend.idleUntil until the asynchronous data has arrived. Helpers sign in through UserVm and
 * LoginManager, search fragments recursively, and bind single RecyclerView rows so their clicks
 * can be fired. Results are checked both on screen and in the server store. Every test starts
 * signed out with the privacy and module keys set in MMKV, and each signed-in test uses its own
 * mobile number, so filtering store rows by the returned user id finds only that test's rows.
 */
package com.welrinor.shenlun

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.model.db.AppDataBase
import com.welrinor.shenlun.ui.activity.ErrorReportActivity
import com.welrinor.shenlun.ui.activity.GridTextActivity
import com.welrinor.shenlun.ui.activity.MyCommentActivity
import com.welrinor.shenlun.ui.activity.MyFootprintActivity
import com.welrinor.shenlun.ui.activity.MyQuestionsActivity
import com.welrinor.shenlun.ui.activity.PaperDetailActivity
import com.welrinor.shenlun.ui.activity.QsBankActivity
import com.welrinor.shenlun.ui.activity.QsCommentActivity
import com.welrinor.shenlun.ui.activity.QsCommentDetailActivity
import com.welrinor.shenlun.ui.activity.QsDetailActivity
import com.welrinor.shenlun.ui.activity.QsListForTypeActivity
import com.welrinor.shenlun.ui.activity.QsReplyActivity
import com.welrinor.shenlun.ui.activity.QtActivity
import com.welrinor.shenlun.ui.activity.QtListActivity
import com.welrinor.shenlun.ui.activity.RegionActivity
import com.welrinor.shenlun.ui.activity.RtListActivity
import com.welrinor.shenlun.ui.activity.ShareActivity
import com.welrinor.shenlun.ui.activity.TpListActivity
import com.welrinor.shenlun.ui.fragment.FootprintFragment
import com.welrinor.shenlun.ui.fragment.HomeFragment
import com.welrinor.shenlun.ui.fragment.IQsDetailFragment
import com.welrinor.shenlun.ui.fragment.QsDetailFragment
import com.welrinor.shenlun.ui.fragment.QsMsFragment
import com.welrinor.shenlun.ui.fragment.QsSlFragment
import com.welrinor.shenlun.ui.fragment.RtListFragment
import com.welrinor.shenlun.ui.fragment.TypeQsFragment
import com.welrinor.shenlun.vm.UserVm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Question bank jobs: browse, practise a question, notes and marks, comments, my records. */
@RunWith(RobolectricTestRunner::class)
class QuestionBankTest {

    /**
     * The tests query this backend's store to see what the app sent.
     * commentsLoadOnePageAfterAnother also adds rows to it and removes them again in a finally
     * block, so other tests see the original data.
     */
    private val server = Backend.get()

    @Before
    fun setUp() {
        // Starting signed out means a test's own signIn call, or its absence, decides which user
        // the screens act for.
        LoginManager.clear()
        // These keys are written before any activity is built, because the screens read them from
        // MMKV. The module value also matches the suffix of the region_idwriting key asserted in
        // the region test.
        MMKV.defaultMMKV().encode("is_privacy_agree", true)
        MMKV.defaultMMKV().encode("module", "writing")
    }

    @After
    fun tearDown() {
        // Clearing again after the test keeps one test's account from carrying into the next.
        LoginManager.clear()
    }

    /** Signs in as the login screen does: SMS code, sign-in, token saved, then the profile saved. */
    private fun signIn(mobile: String): String = runBlocking {
        val vm = UserVm()
        // The ticket and rand values are fixed, and the backend only has to record the SMS code it
        // issues. lastSmsCode then reads that code back for the login call.
        assertTrue(vm.getVerifyCode(VerifyCodeParams(mobile, "ticket", "rand")).first().isOK)
        val login = vm.login(LoginParams(mobile, server.lastSmsCode(mobile))).first()
        assertTrue(login.isOK)
        LoginManager.save(login.data!!)
        LoginManager.save(vm.queryProfile().first().data!!.user)
        // The returned id is what tests compare with the userId field of store rows.
        LoginManager.userId
    }

    private inline fun <reified A : Activity> open(intent: Intent): A {
        // Checking the target class first turns a wrong navigation into a clear class-name
        // mismatch. setup then runs the activity through create, start and resume.
        assertEquals(A::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(A::class.java, intent).setup().get()
    }

    /**
     * Each call pops one intent from the shadow's queue, so two calls in a row return two
     * different starts. An empty queue fails with the name of the activity that was expected to
     * start something.
     */
    private fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity
        ?: throw AssertionError("nothing started from " + activity.javaClass.simpleName)

    private fun <F : Fragment> fragment(activity: FragmentActivity, type: Class<F>): F? {
        // Depth-first over each fragment and then its child fragments, returning the first
        // instance of the type. This finds pages nested inside tab or pager hosts. The result is
        // null when none exists yet, which lets idleUntil conditions poll safely.
        fun find(list: List<Fragment>): F? {
            for (f in list) {
                if (type.isInstance(f)) return type.cast(f)
                find(f.childFragmentManager.fragments)?.let { return it }
            }
            return null
        }
        return find(activity.supportFragmentManager.fragments)
    }

    private inline fun <reified T : View> View.find(id: Int): T = findViewById<T>(id)!!
    private inline fun <reified T : View> Activity.find(id: Int): T = findViewById<T>(id)!!
    private inline fun <reified T : View> Dialog.find(id: Int): T = findViewById<T>(id)!!

    /**
     * A missing view counts as zero rows, so polling can begin before the fragment has created its
     * view.
     */
    private fun items(view: View?) = if (view == null) 0 else LaunchTest.listItems(view)

    /** Binds item [pos] of the list into a fresh holder and returns its view, as the list would show it. */
    private fun item(rv: RecyclerView, pos: Int): View {
        // The cast is needed because the adapter's holder type is unknown here; generic erasure
        // makes it unchecked.
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The holder is never attached to the RecyclerView, so the click listeners set during
        // binding fire without any layout pass. Each call binds a new holder, so state that
        // changed after a click must be read from a fresh item() call, as the like checks do.
        val holder = adapter.createViewHolder(rv, adapter.getItemViewType(pos))
        adapter.bindViewHolder(holder, pos)
        return holder.itemView
    }


    private fun findText(root: View, text: String): View? {
        // Only an exact, whole-text match counts. It is used where views have no known id, such as
        // popup menu entries.
        if (root is TextView && root.text.toString() == text) return root
        // Children are searched in order and the first match anywhere in the subtree wins.
        if (root is ViewGroup) for (i in 0 until root.childCount) findText(root.getChildAt(i), text)?.let { return it }
        return null
    }

    /**
     * This reads the adapter's own count, unlike items(), which goes through LaunchTest.listItems
     * on a view.
     */
    private fun count(rv: RecyclerView) = rv.adapter!!.itemCount

    private fun detail(id: String): QsDetailFragment {
        val activity = Robolectric.buildActivity(QsDetailActivity::class.java,
            Intent().putExtra("qs_id", id)).setup().get()
        val fragment = fragment(activity, QsDetailFragment::class.java)!!
        // A non-empty title shows the question has loaded, so later clicks act on real data.
        Backend.idleUntil { fragment.requireView().find<TextView>(R.id.qsTitleTv).text.isNotEmpty() }
        return fragment
    }

    @Test
    fun browseByRegionPlaysTheAnalysisVideoAndExportsTheListAsADocument() {
        val main = LaunchTest.launch()
        // The home tab's question bank image starts QsBankActivity, and open() checks that target.
        LaunchTest.tab(main, HomeFragment::class.java).requireView().find<View>(R.id.qsBankImv).performClick()
        val bank = open<QsBankActivity>(next(main))
        fragment(bank, QsSlFragment::class.java)!!.requireView().find<View>(R.id.regionLay).performClick()
        val list = open<RtListActivity>(next(bank))
        // The fragment may not exist yet, so the safe calls keep the condition false until the
        // real-question list has rows.
        Backend.idleUntil { fragment(list, RtListFragment::class.java)?.view?.let { items(it.find<View>(R.id.realQuestionRcv)) > 0 } == true }
        val page = fragment(list, RtListFragment::class.java)!!.requireView()
        // Before any pick, the region label shows the default region.
        assertEquals("国考", list.find<TextView>(R.id.regionTv).text.toString())
        assertEquals(View.VISIBLE, page.find<View>(R.id.videoLay).visibility)
        // the video and the exercise list come from separate requests
        Backend.idleUntil { page.find<View>(R.id.coverImv).visibility == View.GONE && items(page.find<View>(R.id.exerciseRcv)) > 0 }

        // The first click downloads the list document and records it in downloadDao under this
        // uuid. The test then checks that the saved file is non-empty.
        page.find<View>(R.id.rqsDownloadImv).performClick()
        val dao = AppDataBase.getInstance().downloadDao
        Backend.idleUntil { dao.queryByUuid("r-national_qt-summary_real") != null }
        assertTrue(File(dao.queryByUuid("r-national_qt-summary_real").localPath).length() > 0)
        // With the record already present, a second click opens the saved file through an
        // ACTION_VIEW intent with a content uri, instead of downloading again.
        page.find<View>(R.id.rqsDownloadImv).performClick()
        val view = next(list)
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data!!.scheme)

        item(page.find(R.id.realQuestionRcv), 0).performClick()
        // Row 0 opens the question detail, passing the question id as the qs_id extra.
        assertEquals("q-1", next(list).getStringExtra("qs_id"))

        list.find<View>(R.id.regionTv).performClick()
        val pick = next(list)
        val regions = open<RegionActivity>(pick)
        // The picker lists three regions, and row 1 is the one whose label and id are asserted
        // below.
        Backend.idleUntil { count(regions.find(R.id.regionRcv)) == 3 }
        item(regions.find(R.id.regionRcv), 1).performClick()
        // Robolectric does not pass results between activities on its own, so the picker's result
        // code and data are handed to the list by hand.
        shadowOf(list).receiveResult(pick, shadowOf(regions).resultCode, shadowOf(regions).resultIntent)
        assertEquals("北京", list.find<TextView>(R.id.regionTv).text.toString())
        // The choice is persisted in MMKV as well as shown, under a key ending in the module value
        // set in setUp.
        assertEquals("r-beijing", MMKV.defaultMMKV().decodeString("region_idwriting"))
    }

    @Test
    fun browseByTypeAndByPaper() {
        val bank = Robolectric.buildActivity(QsBankActivity::class.java).setup().get()
        val sl = fragment(bank, QsSlFragment::class.java)!!.requireView()
        sl.find<View>(R.id.typeLay).performClick()
        val types = open<QtActivity>(next(bank))
        val grid = types.find<RecyclerView>(R.id.typeRcv)
        // The type grid is expected to hold four entries. Picking the first opens a list whose
        // fragment shows two questions.
        Backend.idleUntil { items(grid) == 4 }
        item(grid, 0).performClick()
        val typeList = open<QtListActivity>(next(types))
        Backend.idleUntil { fragment(typeList, TypeQsFragment::class.java)?.view?.let { items(it) } == 2 }

        // The same QsSlFragment view is still live after the type screens were opened, so its
        // paper entry can be clicked directly.
        sl.find<View>(R.id.paperLay).performClick()
        val papers = open<TpListActivity>(next(bank))
        val rows = papers.find<RecyclerView>(R.id.dataRcv)
        Backend.idleUntil { items(rows) > 0 }
        item(rows, 0).performClick()
        val paper = open<PaperDetailActivity>(next(papers))
        val tabs: com.google.android.material.tabs.TabLayout = paper.find(R.id.tabLay)
        // The paper detail builds one tab per question. The second tab's title is checked once all
        // three are present.
        Backend.idleUntil { tabs.tabCount == 3 }
        assertEquals("第二题", tabs.getTabAt(1)!!.text)
    }

    @Test
    fun practiseAQuestionMarksItStudiedLikesItAndKeepsMarks() {
        val me = signIn("13800001001")
        val fragment = detail("q-1")
        val view = fragment.requireView()

        view.find<View>(R.id.studyStatusTv).performClick()
        // Clicking the study status sends a request, and the label changes only after the reply.
        // That is why it is polled rather than asserted.
        Backend.idleUntil { view.find<TextView>(R.id.studyStatusTv).text.toString() == "已学习" }
        view.find<View>(R.id.likeLay).performClick()
        // A fresh user on q-1 starts from zero likes, so one like must show exactly 1.
        Backend.idleUntil { view.find<TextView>(R.id.likeNumTv).text.toString() == "1" }

        view.find<View>(R.id.tv_material_size).performClick()
        ShadowDialog.getLatestDialog().find<View>(R.id.tv_big_select).performClick()
        val material = view.find<TextView>(R.id.materialTv)
        // textSize is in pixels, so the large choice is expected to be 18sp times scaledDensity.
        // For example, a scaled density of 2.0 gives 36px.
        assertEquals(18f * material.resources.displayMetrics.scaledDensity, material.textSize, 0.01f)

        // The test waits for this user's mark record to exist before selecting text, so the
        // highlight that follows is written into it.
        Backend.idleUntil { server.store().table("notes").any { it.get("kind").asString == "mark" && it.get("userId").asString == me } }
        material.performLongClick()
        // A long click on the material shows a popup window whose items have no known ids, so the
        // highlight entry is found by its label.
        val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        findText(menu.contentView, "高亮")!!.performClick()
        // The condition waits until the record holds exactly one highlight entry.
        Backend.idleUntil {
            server.store().table("notes").any { it.get("kind").asString == "mark" && it.get("userId").asString == me
                    && it.getAsJsonArray("contentJSON").size() == 1 }
        }
        val mark = server.store().table("notes").first { it.get("kind").asString == "mark" && it.get("userId").asString == me }
            .getAsJsonArray("contentJSON")[0].asJsonObject
        // A highlight is stored as a background-type entry on the article field.
        assertEquals("background", mark.get("type").asString)
        assertEquals("article", mark.get("bizField").asString)

        val again = detail("q-1").requireView().find<TextView>(R.id.materialTv)
        // Reopening the detail must redraw the stored highlight as one BackgroundColorSpan on the
        // material text.
        val shown = (again.text as android.text.Spanned).getSpans(0, again.text.length, android.text.style.BackgroundColorSpan::class.java)
        assertEquals(1, shown.size)
        // The stored length counts both ends, so it is one more than the span's end minus its
        // start. A span from 10 to 14 matches a stored length of 5.
        assertEquals(mark.get("length").asInt, (again.text as android.text.Spanned).getSpanEnd(shown[0]) - (again.text as android.text.Spanned).getSpanStart(shown[0]) + 1)
    }

    @Test
    fun practiseNotesErrorReportGridShareAndDownload() {
        val me = signIn("13800001002")
        val fragment = detail("q-1")
        val activity = fragment.requireActivity()
        val view = fragment.requireView()

        view.find<View>(R.id.ll_note).performClick()
        val note = ShadowDialog.getLatestDialog()
        // The dialog keeps its note record in a private field, read here by reflection. Typing
        // waits until that record has loaded.
        val created = note.javaClass.getDeclaredField("noteInfo").apply { isAccessible = true }
        Backend.idleUntil { created.get(note) != null }
        val input = note.find<EditText>(R.id.et_content)
        input.setText("资金来源要写全")
        // An Enter key event is sent before committing, so the note must be saved with the typed
        // text intact.
        input.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        note.find<View>(R.id.tv_commit).performClick()
        Backend.idleUntil {
            server.store().table("notes").any { it.get("kind").asString == "note" && it.get("userId").asString == me
                    && it.getAsJsonArray("contentJSON").toString().contains("资金来源要写全") }
        }

        view.find<View>(R.id.feedbackImv).performClick()
        val report = open<ErrorReportActivity>(next(activity))
        // A three-byte file in the cache directory stands in for a picked picture, wrapped as
        // LocalMedia with the same path and real path.
        val picture = File(report.cacheDir, "shot.png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia().apply { path = picture.path; realPath = picture.path }
        // fromAlbum is private and starts the picker. Its result is then delivered as
        // PictureSelector's result intent holding the one picture.
        ErrorReportActivity::class.java.getDeclaredMethod("fromAlbum").apply { isAccessible = true }.invoke(report)
        shadowOf(report).receiveResult(next(report), Activity.RESULT_OK,
            com.luck.picture.lib.PictureSelector.putIntentResult(arrayListOf(media)))
        // After one picture is picked, the picture list is expected to show two rows.
        assertEquals(2, items(report.find<View>(R.id.rv_publish_pic)))
        report.find<View>(R.id.tv_type).performClick()
        // Row 2 of the error type dialog is the choice whose location value is asserted on the
        // stored mistake below.
        item(ShadowDialog.getLatestDialog().find(R.id.rv_error_type), 2).performClick()
        report.find<EditText>(R.id.edt_content).setText("答案第三点有错字")
        report.find<View>(R.id.tv_publish).performClick()
        Backend.idleUntil { report.isFinishing }
        val mistake = server.store().table("mistakes").first { it.get("userId").asString == me }
        assertEquals("q-1", mistake.get("questionId").asString)
        assertEquals("答案", mistake.get("location").asString)
        // The uploaded picture is linked to the report through a media row whose bizId is the
        // mistake's id.
        assertTrue(server.store().table("media").any { it.get("bizId")?.asString == mistake.get("id").asString })

        view.find<View>(R.id.gridImv).performClick()
        val grid = open<GridTextActivity>(next(activity))
        assertTrue(items(grid.find<View>(R.id.gridRcv)) > 0)

        view.find<View>(R.id.iv_question_download).performClick()
        val dao = AppDataBase.getInstance().downloadDao
        // A question download is recorded under the question id with a _real suffix.
        Backend.idleUntil { dao.queryByUuid("q-1_real") != null }

        view.find<View>(R.id.ll_share).performClick()
        // The share screen starts only after an asynchronous step. The test peeks without
        // consuming, then takes the intent with next().
        Backend.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(ShareActivity::class.java.name, next(activity).component!!.className)
    }

    @Test
    fun interviewPagesListInterviewQuestionsAndPractiseThem() {
        signIn("13800001006")
        val bank = Robolectric.buildActivity(QsBankActivity::class.java).setup().get()
        fragment(bank, QsMsFragment::class.java)!!.requireView().find<View>(R.id.regionLay).performClick()
        val list = open<RtListActivity>(next(bank))
        Backend.idleUntil { fragment(list, RtListFragment::class.java)?.view?.let { items(it.find<View>(R.id.realQuestionRcv)) > 0 } == true }
        item(fragment(list, RtListFragment::class.java)!!.requireView().find(R.id.realQuestionRcv), 0).performClick()
        val activity = open<QsDetailActivity>(next(list))
        // An interview question is shown in IQsDetailFragment, not QsDetailFragment, so finding
        // none of the latter is part of the check.
        assertEquals(null, fragment(activity, QsDetailFragment::class.java))
        val view = fragment(activity, IQsDetailFragment::class.java)!!.requireView()
        // The displayed title must equal the stored title of the interview question opened from
        // the list.
        Backend.idleUntil { view.find<TextView>(R.id.qsTitleTv).text.toString() == server.store().find("questions", "q-iv-1").get("title").asString }
        view.find<View>(R.id.studyStatusTv).performClick()
        Backend.idleUntil { view.find<TextView>(R.id.studyStatusTv).text.toString() == "已学习" }
    }

    @Test
    fun commentReplyLikeAndDeleteOwn() {
        val me = signIn("13800001003")
        val fragment = detail("q-4")
        val activity = fragment.requireActivity()
        val view = fragment.requireView()

        view.find<View>(R.id.replyLay).performClick()
        val post = open<QsCommentActivity>(next(activity))
        post.find<EditText>(R.id.contentEdt).setText("对策要对应问题")
        post.find<View>(R.id.publishTv).performClick()
        // The posting screen finishes once the server has accepted the comment, and the stored row
        // then links to q-4 through bizId.
        Backend.idleUntil { post.isFinishing }
        val comment = server.store().table("comments").first { it.get("userId").asString == me }
        assertEquals("q-4", comment.get("bizId").asString)

        val rv = view.find<RecyclerView>(R.id.commentRcv)
        // The detail screen is not resumed again in this test, so onResume is called directly to
        // make it reload its comments.
        fragment.onResume()
        Backend.idleUntil { count(rv) == 1 }
        val row = item(rv, 0)
        assertEquals("对策要对应问题", row.find<TextView>(R.id.tv_item_content).text.toString())

        row.find<View>(R.id.tv_reply).performClick()
        val reply = open<QsReplyActivity>(next(activity))
        reply.find<EditText>(R.id.edt_reply).setText("补充：要可操作")
        reply.find<View>(R.id.tv_publish).performClick()
        Backend.idleUntil { reply.isFinishing }
        // A reply is stored as a comment whose replyId is the parent comment's id. Rows where
        // replyId is absent or JSON null are skipped.
        assertTrue(server.store().table("comments").any { it.get("replyId")?.takeIf { r -> !r.isJsonNull }?.asString == comment.get("id").asString })

        val thread = Robolectric.buildActivity(QsCommentDetailActivity::class.java,
            Intent().putExtra("id", comment.get("id").asString)).setup().get()
        val replies = thread.find<RecyclerView>(R.id.rv_talk_detail)
        Backend.idleUntil { count(replies) == 1 }
        item(replies, 0).find<View>(R.id.tv_comment_thumb).performClick()
        // A fresh holder is bound on every poll, so the like count is read from current adapter
        // data.
        Backend.idleUntil { item(replies, 0).find<TextView>(R.id.tv_comment_thumb).text.toString() == "1" }

        item(rv, 0).find<View>(R.id.tv_comment_thumb).performClick()
        Backend.idleUntil { item(rv, 0).find<TextView>(R.id.tv_comment_thumb).text.toString() == "1" }
        item(rv, 0).find<View>(R.id.iv_delete_comment).performClick()
        // Deletion waits for the confirm button in the dialog. The list and the store must then
        // both be empty of this user's comments.
        ShadowDialog.getLatestDialog().find<View>(R.id.tv_confirm).performClick()
        Backend.idleUntil { count(rv) == 0 }
        assertFalse(server.store().table("comments").any { it.get("userId").asString == me })

        view.find<View>(R.id.typeTv).performClick()
        // The type label opens a list of questions of the same type.
        val sameType = open<QsListForTypeActivity>(next(activity))
        Backend.idleUntil { items(sameType.find<View>(R.id.dataRcv)) > 0 }
    }

    @Test
    fun commentsLoadOnePageAfterAnother() {
        val comments = server.store().table("comments")
        val seed = server.store().find("comments", "cm-q1-1")
        // Twenty-five copies of a seeded q-1 comment get new ids, seq values 1001 to 1025, and
        // numbered content. Together with the existing comments, this is more than one page.
        val added = (1..25).map { n ->
            seed.deepCopy().apply {
                addProperty("id", "cm-q1-more-$n")
                addProperty("seq", 1000 + n)
                addProperty("content", "第${n}条")
            }
        }
        // The list is changed while holding the store object's lock, so the change does not
        // interleave with other code that locks the store.
        synchronized(server.store()) { comments.addAll(added) }
        try {
            val fragment = detail("q-1")
            val rv = fragment.requireView().find<RecyclerView>(R.id.commentRcv)
            // The first page shows exactly twenty comments.
            Backend.idleUntil { count(rv) == 20 }
            val layout = fragment.requireView().find<SmartRefreshLayout>(R.id.commentRefreshLay)
            // SmartRefreshLayout keeps its load-more listener in a private field. Calling it
            // directly stands in for the scroll gesture that would trigger it.
            val listener = SmartRefreshLayout::class.java.getDeclaredField("mLoadMoreListener")
            listener.isAccessible = true
            (listener.get(layout) as OnLoadMoreListener).onLoadMore(layout)
            // Any count above twenty shows that a second page was appended.
            Backend.idleUntil { count(rv) > 20 }
        } finally {
            // The added rows are removed even when an assertion fails, so later tests see the seed
            // data only.
            synchronized(server.store()) { comments.removeAll(added) }
        }
    }

    @Test
    fun myQuestionRecordsListWhatIReadLikedAndStudied() {
        signIn("13800001004")
        val page = detail("q-3").requireView()
        // Liking q-3 gives this new user exactly one question record for the list to show.
        page.find<View>(R.id.likeLay).performClick()
        Backend.idleUntil { page.find<TextView>(R.id.likeNumTv).text.toString() == "1" }

        // MyCommentActivity is used only as a host activity from which MyQuestionsActivity.start
        // launches the records screen.
        val host = Robolectric.buildActivity(MyCommentActivity::class.java).setup().get()
        MyQuestionsActivity.start(host)
        val records = open<MyFootprintActivity>(next(host))
        Backend.idleUntil { fragment(records, FootprintFragment::class.java)?.view?.let { items(it) } == 1 }
        val read = fragment(records, FootprintFragment::class.java)!!.requireView().find<RecyclerView>(R.id.rv_comment)
        item(read, 0).performClick()
        // Clicking the record opens the detail of the question that was liked.
        assertEquals("q-3", next(records).getStringExtra("qs_id"))
    }

    @Test
    fun myCommentsListAndDelete() {
        val me = signIn("13800001005")
        val post = Robolectric.buildActivity(QsCommentActivity::class.java,
            Intent().putExtra("qs_id", "q-2").putExtra("qs_title", "题")).setup().get()
        post.find<EditText>(R.id.contentEdt).setText("我的评论")
        post.find<View>(R.id.publishTv).performClick()
        Backend.idleUntil { post.isFinishing }

        val mine = Robolectric.buildActivity(MyCommentActivity::class.java).setup().get()
        val rv = mine.find<RecyclerView>(R.id.rv_comment)
        Backend.idleUntil { count(rv) == 1 }
        val row = item(rv, 0)
        // The row shows a prefix before the comment text, so only the ending is compared.
        assertTrue(row.find<TextView>(R.id.tv_content).text.endsWith(": 我的评论"))
        assertTrue(row.find<TextView>(R.id.tv_title).text.endsWith("第二题"))
        row.find<View>(R.id.iv_delete_comment).performClick()
        ShadowDialog.getLatestDialog().find<View>(R.id.tv_confirm).performClick()
        // Deleting after the confirm dialog must empty both the list and the store of this user's
        // comments.
        Backend.idleUntil { count(rv) == 0 }
        assertFalse(server.store().table("comments").any { it.get("userId").asString == me })
    }
}

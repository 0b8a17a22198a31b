/*
 * Robolectric tests cover several paths against Backend: course downloads through
 * ResourceDownloadDialog and FileDownloader, offline opening, playing and deleting in
 * MyDownloadActivity, sharing a course screenshot, the recommend-to-friends dialog, and the image
 * viewer. Before each test a fixed number signs in through UserVm's verify-code and login flows,
 * and after each test the login is cleared. FileDownloader needs its service's binder registered
 * with the shadow application before any download. Its callbacks reach the main thread later, so
 * the download waits advance the main looper's clock while they poll.
 */
package com.welrinor.shenlun

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.github.chrisbanes.photoview.PhotoView
import com.tencent.mmkv.MMKV
import com.liulishuo.filedownloader.services.FileDownloadService
import com.welrinor.shenlun.base.App
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.db.AppDataBase
import com.welrinor.shenlun.ui.activity.CourseCachingListActivity
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity
import com.welrinor.shenlun.ui.activity.ImagesActicity
import com.welrinor.shenlun.ui.activity.MyDownloadActivity
import com.welrinor.shenlun.ui.activity.ShareActivity
import com.welrinor.shenlun.ui.activity.TpListActivity
import com.welrinor.shenlun.ui.activity.VideoPlayActivity
import com.welrinor.shenlun.ui.dialog.ResourceDownloadDialog
import com.welrinor.shenlun.ui.dialog.TextShareDialog
import com.welrinor.shenlun.ui.fragment.DocDownloadFragment
import com.welrinor.shenlun.ui.fragment.ImageFragment
import com.welrinor.shenlun.ui.fragment.MineFragment
import com.welrinor.shenlun.ui.fragment.VideoDownloadFragment
import com.welrinor.shenlun.util.ResourceDownloadHelper
import com.welrinor.shenlun.vm.UserVm
import com.welrinor.shenlun.widgets.DownloadDelTipDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** Downloads and offline viewing, share, image viewer: the app's screens against the backend. */
@RunWith(RobolectricTestRunner::class)
class DownloadShareTest {

    private val server = Backend.get()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The backend's last SMS code for the number completes the login. Only the login data is
     * saved, not the profile.
     */
    @Before
    fun signIn() = runBlocking {
        val mobile = "13800000014"
        val vm = UserVm()
        vm.getVerifyCode(VerifyCodeParams(mobile, "ticket", "rand")).first()
        LoginManager.save(vm.login(LoginParams(mobile, server.lastSmsCode(mobile))).first().data!!)
    }

    @After
    fun signOut() = LoginManager.clear()

    /** Robolectric starts no service on bindService: hand FileDownloader its own service's binder. */
    private fun bindDownloadService() {
        // The service is built here, and its onBind result is registered as the binder that
        // bindService returns for that component.
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
    }

    /** FileDownloader hands its callbacks to the main thread a few milliseconds later. */
    private fun waitFor(done: () -> Boolean) =
        Backend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); done() }

    private fun fragmentView(activity: FragmentActivity, type: Class<*>): View {
        // Waits for a resumed fragment of the type before reading its view.
        Backend.idleUntil { activity.supportFragmentManager.fragments.any { type.isInstance(it) && it.isResumed } }
        return activity.supportFragmentManager.fragments.first { type.isInstance(it) }.requireView()
    }

    /** The latest toast's text, also for the app's toasts that carry their own view. */
    private fun toastText(): String? = ShadowToast.getTextOfLatestToast()
        ?: ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun row(list: RecyclerView, position: Int): View {
        // Waits until the list has bound a holder for the row.
        Backend.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun course(id: String): CourseDetailsActivity {
        val course = Robolectric.buildActivity(CourseDetailsActivity::class.java,
            Intent(app, CourseDetailsActivity::class.java).putExtra("course_id", id)).setup().get()
        // A click listener set on the share view marks the course details as loaded.
        Backend.idleUntil { course.findViewById<View>(R.id.ll_share)!!.hasOnClickListeners() }
        return course
    }

    @Test
    fun downloadsShowWhileCachingThenPlayOpenAndDeleteOffline() {
        bindDownloadService()
        // Reads the helper's private listener list by reflection. The same list object is read
        // again at the end, so its size compares before and after.
        val listeners = ResourceDownloadHelper::class.java.getDeclaredField("listenerList")
            .apply { isAccessible = true }.get(ResourceDownloadHelper.getInstance()) as List<*>
        val listening = listeners.size
        val dao = AppDataBase.getInstance().downloadDao
        val course = course("c-basic")
        course.findViewById<View>(R.id.ll_download)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ResourceDownloadDialog
        // Tapping the first row queues its download. The look view then starts the caching list,
        // which is built from that intent.
        row(dialog.findViewById(R.id.rv)!!, 0).performClick()
        dialog.findViewById<View>(R.id.ll_look)!!.performClick()
        val cachingScreen = Robolectric.buildActivity(CourseCachingListActivity::class.java,
            shadowOf(course).nextStartedActivity).setup()
        val caching = cachingScreen.get()
        // One item shows as caching before the download ends, and none after the database records
        // the video.
        assertEquals(1, LaunchTest.listItems(caching.window.decorView))
        waitFor { dao.queryByUuid("m-video-basic") != null }
        assertEquals(0, LaunchTest.listItems(caching.window.decorView))
        val video = dao.queryByUuid("m-video-basic")
        // The stored file holds the 24 bytes the backend served.
        assertEquals(24L, File(video.localPath).length())
        course.findViewById<View>(R.id.ll_download)!!.performClick()
        val again = ShadowDialog.getLatestDialog() as ResourceDownloadDialog
        val done = row(again.findViewById(R.id.rv)!!, 0)
        // The reopened dialog shows a disabled icon on the downloaded row, and tapping that row
        // leaves the helper's map empty.
        assertFalse(done.findViewById<View>(R.id.iv_state)!!.isEnabled)
        done.performClick()
        assertTrue(ResourceDownloadHelper.getInstance().resourceMap.isEmpty())
        // closed dialogs and screens stop listening to the downloads
        again.dismiss()
        cachingScreen.pause().stop().destroy()
        assertEquals(listening, listeners.size)

        val papers = Robolectric.buildActivity(TpListActivity::class.java,
            Intent(app, TpListActivity::class.java).putExtra("module", "writing")).setup().get()
        // A paper's download icon in the list records the paper in the same database.
        row(papers.findViewById(R.id.dataRcv)!!, 0).findViewById<View>(R.id.downloadImv)!!.performClick()
        waitFor { dao.queryByUuid("p-2023-national") != null }

        val downloads = Robolectric.buildActivity(MyDownloadActivity::class.java).setup().get()
        // Opening the downloaded paper starts a view intent whose uri goes through the app's file
        // provider.
        row(fragmentView(downloads, DocDownloadFragment::class.java).findViewById(R.id.dRcv)!!, 0).performClick()
        val open = shadowOf(downloads).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.welrinor.shenlun.fileprovider", open.data!!.authority)

        // On the video tab, tapping the picture opens the player. The delete icon, once confirmed,
        // removes both the record and the file.
        downloads.findViewById<View>(R.id.videoRb)!!.performClick()
        val videoRow = row(fragmentView(downloads, VideoDownloadFragment::class.java).findViewById(R.id.cRcv)!!, 0)
        videoRow.findViewById<View>(R.id.ivPic)!!.performClick()
        val play = shadowOf(downloads).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        videoRow.findViewById<View>(R.id.delImv)!!.performClick()
        (ShadowDialog.getLatestDialog() as DownloadDelTipDialog).findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertNull(dao.queryByUuid("m-video-basic"))
        assertFalse(File(video.localPath).exists())
    }

    @Test
    fun unboughtSeriesCourseIsNotOfferedForDownload() {
        val course = course("c-advanced")
        // For an unbought course the download tap only shows a toast. The is check is also false
        // when no dialog has been shown at all.
        course.findViewById<View>(R.id.ll_download)!!.performClick()
        assertEquals("请先购买课程", toastText())
        assertFalse(ShadowDialog.getLatestDialog() is ResourceDownloadDialog)
    }

    @Test
    fun sharedScreenshotGoesToWeChatAndIsCountedOnTheBackend() {
        val course = course("c-basic")
        // The share count before tapping.
        val shares = course.findViewById<TextView>(R.id.tv_share_num)!!.text.toString().toInt()
        course.findViewById<View>(R.id.ll_share)!!.performClick()
        // Waits until the course screen queues the share screen, which is then built from that
        // intent. The screenshot file must not be empty.
        waitFor { shadowOf(course).peekNextStartedActivity() != null }
        val share = Robolectric.buildActivity(ShareActivity::class.java, shadowOf(course).nextStartedActivity).setup().get()
        assertTrue(App.shareFile!!.length() > 0)
        val channels = share.findViewById<RecyclerView>(R.id.rv_share)!!
        // Channel 1 ends in a toast starting with the share-failed text, yet the screen still
        // finishes with RESULT_OK.
        row(channels, 1).performClick()
        waitFor { share.isFinishing }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"))
        assertEquals(Activity.RESULT_OK, shadowOf(share).resultCode)
        // The screen counts the share once the backend took it; a reopened screen shows the stored count.
        Backend.idleUntil { course.findViewById<TextView>(R.id.tv_share_num)!!.text == "${shares + 1}" }
        assertTrue(course("c-basic").findViewById<TextView>(R.id.tv_share_num)!!.text.toString().toInt() > shares)

        // The privacy-agreement flag is set before the main screen launches, then the mine tab
        // opens the recommend dialog.
        MMKV.defaultMMKV().encode("is_privacy_agree", true)
        val main = LaunchTest.launch()
        main.findViewById<View>(R.id.mineRb)!!.performClick()
        LaunchTest.tab(main, MineFragment::class.java).requireView().findViewById<View>(R.id.recommendToFriendsTv)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as TextShareDialog
        // The toast count is taken before the tap, so the wait ends on a new toast.
        val toasts = ShadowToast.shownToastCount()
        row(dialog.findViewById(R.id.shareRcv)!!, 0).performClick()
        waitFor { ShadowToast.shownToastCount() > toasts }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"))
        assertFalse(dialog.isShowing)
    }

    @Test
    fun imageViewerShowsTheTappedPictureOfTheList() {
        val urls = arrayListOf(server.baseUrl() + "/media/news-1.png", server.baseUrl() + "/media/task-1.png")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Starting at index 1 shows the title "2/2" with the pager on item 1, and one image
        // fragment exists per URL.
        ImagesActicity.start(host, urls, 1)
        val viewer = Robolectric.buildActivity(ImagesActicity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val title = viewer.findViewById<TextView>(R.id.titleTv)!!
        assertEquals("2/2", title.text)
        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)!!
        assertEquals(1, pager.currentItem)
        val pictures = viewer.supportFragmentManager.fragments.filterIsInstance<ImageFragment>()
        assertEquals(2, pictures.size)
        // Waits until each PhotoView has a drawable loaded from the backend URLs.
        waitFor { pictures.all { it.requireView().findViewById<PhotoView>(R.id.image)!!.drawable != null } }
        // Changing the pager's item updates the title at once, without any wait.
        pager.currentItem = 0
        assertEquals("1/2", title.text)
    }
}

package com.welrinor.shenlun

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.liulishuo.filedownloader.services.FileDownloadService
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.VerifyCodeParams
import com.welrinor.shenlun.model.LoginParams
import com.welrinor.shenlun.model.db.AppDataBase
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity
import com.welrinor.shenlun.ui.activity.MyDownloadActivity
import com.welrinor.shenlun.ui.activity.VideoPlayActivity
import com.welrinor.shenlun.ui.dialog.ResourceDownloadDialog
import com.welrinor.shenlun.ui.fragment.VideoDownloadFragment
import com.welrinor.shenlun.vm.UserVm
import com.welrinor.shenlun.widgets.DownloadDelTipDialog
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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
import java.time.Duration

/** Downloads and offline viewing, share, image viewer: the app's screens against the backend. */
@RunWith(RobolectricTestRunner::class)
class DownloadShareTest {

    private val server = Backend.get()
    private val app = RuntimeEnvironment.getApplication()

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
        val service = Robolectric.buildService(FileDownloadService.SeparateProcessService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, FileDownloadService.SeparateProcessService::class.java), service.onBind(Intent()))
    }

    @Test
    fun courseVideoDownloadsIsListedPlaysOfflineAndIsDeleted() {
        bindDownloadService()
        val course = Robolectric.buildActivity(CourseDetailsActivity::class.java,
            Intent(app, CourseDetailsActivity::class.java).putExtra("course_id", "c-basic")).setup().get()
        Backend.idleUntil { course.findViewById<View>(R.id.ll_download)!!.hasOnClickListeners() }
        course.findViewById<View>(R.id.ll_download)!!.performClick()
        val dialog = ShadowDialog.getLatestDialog() as ResourceDownloadDialog
        val rv = dialog.findViewById<RecyclerView>(R.id.rv)!!
        Backend.idleUntil { rv.findViewHolderForAdapterPosition(0) != null }
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dao = AppDataBase.getInstance().downloadDao
        // FileDownloader hands its callbacks to the main thread a few milliseconds later.
        Backend.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); dao.queryByUuid("m-video-basic") != null }
        val entity = dao.queryByUuid("m-video-basic")
        assertTrue(File(entity.localPath).length() > 0)

        val downloads = Robolectric.buildActivity(MyDownloadActivity::class.java).setup().get()
        downloads.findViewById<View>(R.id.videoRb)!!.performClick()
        Backend.idleUntil { downloads.supportFragmentManager.fragments.any { it is VideoDownloadFragment && it.isResumed } }
        val list = downloads.supportFragmentManager.fragments.first { it is VideoDownloadFragment }
            .requireView().findViewById<RecyclerView>(R.id.cRcv)!!
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        row.findViewById<View>(R.id.ivPic)!!.performClick()
        val play = shadowOf(downloads).nextStartedActivity
        assertEquals(VideoPlayActivity::class.java.name, play.component!!.className)
        row.findViewById<View>(R.id.delImv)!!.performClick()
        (ShadowDialog.getLatestDialog() as DownloadDelTipDialog).findViewById<View>(R.id.tv_confirm)!!.performClick()
        assertNull(dao.queryByUuid("m-video-basic"))
        assertTrue(!File(entity.localPath).exists())
    }
}

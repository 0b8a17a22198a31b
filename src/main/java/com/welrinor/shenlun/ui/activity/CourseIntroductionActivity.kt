/*
 * Shows one course's detail page: a title bar with share and like buttons, a four-tab pager, and a
 * bottom bar whose action depends on the course. init wires the views and reads the course id from
 * the launching intent, and onPostResume then reloads the course detail each time the screen
 * resumes. A successful load fills the cover, purchase count and section count, picks the bottom
 * action, and reports a view. Sharing captures the whole screen as an image, compresses it with
 * Luban, stores it in App.shareFile and opens ShareActivity.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.App
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.ActivityCourseIntroductionBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.model.CourseNoticeParams
import com.welrinor.shenlun.model.InteractionParams
import com.welrinor.shenlun.ui.adapter.FragmentsVp2Adapter
import com.welrinor.shenlun.ui.fragment.CourseEvaluationFragment
import com.welrinor.shenlun.ui.fragment.CourseFragment
import com.welrinor.shenlun.ui.fragment.CourseIntroductionFragment
import com.welrinor.shenlun.ui.fragment.CourseRecsFragment
import com.welrinor.shenlun.ui.fragment.CourseSectionFragment
import com.welrinor.shenlun.util.CoursePayUtil
import com.welrinor.shenlun.util.FileUtils
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.CourseVm
import com.welrinor.shenlun.vm.CourseVmKt
import java.io.File
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

class CourseIntroductionActivity : BaseActivityKt<ActivityCourseIntroductionBinding, CourseVmKt>() {

    /**
     * Set in init from the "course_id" extra; while it is null, resuming loads nothing.
     */
    private var mCourseId: String? = null

    override fun onPostResume() {
        super.onPostResume()
        // Runs on every resume, so returning from login, payment or notice screens refreshes the
        // paid, notice and like state.
        mCourseId?.let { queryCourseDetail(it) }
    }


    /**
     * Used only to report views; the other requests go through mVm, the CourseVmKt that createVm
     * supplies.
     */
    private val mCourseVm by viewModels<CourseVm>()


    /**
     * Tab titles by position; they must stay in the same order as mFragments, because the mediator
     * looks up the title by page index.
     */
    private val mTabList by lazy { listOf("简介", "课程表", "评价", "相关推荐") }

    private val mFragments by lazy {
        listOf<BaseFragmentKt<out ViewBinding, CourseVmKt>>(
            CourseIntroductionFragment(), CourseSectionFragment(),
            CourseEvaluationFragment(), CourseRecsFragment()
        )
    }
    private val mVpAdapter by lazy { FragmentsVp2Adapter(this@CourseIntroductionActivity, mFragments) }


    companion object {
        @JvmStatic
        fun start(context: Context, courseId: String) {
            val intent = Intent(context, CourseIntroductionActivity::class.java)
            intent.putExtra("course_id", courseId)
            context.startActivity(intent)
        }
    }

    override fun init() {
        transparentStatusBar(window)
        mBinding.titleBar
            .setImgMenuAListener {//share
                if (!LoginManager.isLogin()) {
                    LoginActivity.start(this)
                    return@setImgMenuAListener
                }
                doShare()
            }
            .setImgMenuBListener {//collect  like
                if (!LoginManager.isLogin()) {
                    LoginActivity.start(this)
                    return@setImgMenuBListener
                }
                // Passes the current like state as the cancel flag, so a liked course is unliked
                // and an unliked one is liked.
                doLike(mIsLike)
            }

        // A limit of 4 keeps all four tab pages alive once created, so switching tabs does not
        // rebuild them.
        mBinding.contentVp.offscreenPageLimit = 4
        mBinding.contentVp.adapter = mVpAdapter
        // Tabs use a custom layout, so the selected color has to be set on its TextView by hand
        // instead of through the tab's own text color.
        mBinding.tabLay.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run { tab.customView?.findViewById<TextView>(R.id.tabTv)?.setTextColor(ContextCompat.getColor(this@CourseIntroductionActivity, R.color.blue)) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.run { tab.customView?.findViewById<TextView>(R.id.tabTv)?.setTextColor(ContextCompat.getColor(this@CourseIntroductionActivity, R.color.text_black)) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // Clears any existing tabs so the mediator builds exactly one tab per page when it
        // attaches.
        mBinding.tabLay.removeAllTabs()
        TabLayoutMediator(
            mBinding.tabLay,
            mBinding.contentVp,
            true,
            true
        ) { tab, position ->
            tab.setCustomView(R.layout.tab_a)
            tab.customView?.findViewById<TextView>(R.id.tabTv)?.text = mTabList[position]
        }.attach()
        mCourseId = intent.getStringExtra("course_id")

    }

    override fun onResume() {
        super.onResume()

    }

    override fun createVb(inflater: LayoutInflater): ActivityCourseIntroductionBinding = ActivityCourseIntroductionBinding.inflate(inflater)
    override fun createVm(): CourseVmKt {
        val vm by viewModels<CourseVmKt>()
        return vm
    }

    /**
     * Mirrors the server's like state: initCourseData sets it from each load, and each successful
     * like request flips it.
     */
    private var mIsLike = false
    private fun doLike(isCancel: Boolean) = lifecycleScope.launch {
        mVm.doInteraction(InteractionParams("like", "course", mCourseId ?: "", isCancel)).collectLatest {
            if (it.isSuccess) {
                // The state and icon change only after the server confirms; a failed request
                // leaves both unchanged.
                mIsLike = !mIsLike
                mBinding.titleBar.setImageBResource(if (mIsLike) R.drawable.svg_collect_red else R.drawable.svg_collect_white)
            }
        }
    }

    private fun queryCourseDetail(id: String) = lifecycleScope.launch {
        mVm.queryCourseDetail(id).onStart { showLoading() }.onCompletion { hideLoading() }.collectLatest {
            if (it.isSuccess) {
                // A success without data counts as a failure and shows a toast. With data, the
                // bean is stored in mVm.courseData before the screen is filled, and a view is
                // reported after each successful load.
                it.data.isNotNull { bean ->
                    mVm.courseData.value = bean
                    initCourseData(bean)
                    reqAddWatchCount(bean.id)
                }.orNot { showToast("获取课程信息失败") }
            } else {
                showToast(it.message)
            }
        }
    }

    private fun setNotice(id: String, params: CourseNoticeParams) = lifecycleScope.launch {
        mVm.setCourseNotice(id, params).onStart { showLoading() }.onCompletion { hideLoading() }.collectLatest {
            if (it.isSuccess) {
                ToastUtils.showShort("设置提醒成功")
                // Reloads so the bottom bar reflects the new notice state; showBtn then shows the
                // gray "报名未开始" label instead of the remind button.
                queryCourseDetail(id)
            } else showToast(it.message)
        }
    }

    private fun reqAddWatchCount(courseId: String) {
        mCourseVm.reqInteractions("view", "course", courseId, false)
    }

    private fun initCourseData(data: CourseBean) {
        mIsLike = data.isLike
        mBinding.titleBar.setImageBResource(if (mIsLike) R.drawable.svg_collect_red else R.drawable.svg_collect_white)

        // Prefer the course cover, fall back to the list cover, otherwise clear the image
        runCatching { data.media?.first { it.type == "courseCover" }?.publicURL }.getOrNull().isNotEmpty { url ->
            Glide.with(this).load(url).into(mBinding.coverImv)
        }.orNot {
            runCatching { data.media?.first { it.type == "courseListCover" }?.publicURL }.getOrNull().isNotEmpty { url ->
                Glide.with(this).load(url).into(mBinding.coverImv)
            }.orNot {
                mBinding.coverImv.setImageDrawable(null)
            }
        }

        mBinding.paidNumTv.text = "${data.paidCount}人已购买"

        when (data.type) {
            "professional_administrative", "professional" -> {
                mBinding.sectionNumTv.visibility = View.VISIBLE
                // Professional course types count updated items from courseTasks; other types use
                // courseSections.
                val updNum = if (data.courseTasks.isNullOrEmpty()) 0 else data.courseTasks?.size
                // A sectionCount of 0 falls back to the updated count. For example, 0 sections
                // with 3 tasks shows "共3节·已更新3节", while 10 sections with 3 tasks shows
                // "共10节·已更新3节".
                mBinding.sectionNumTv.text = "共${data.sectionCount.run { if (this == 0) updNum else this }}节·已更新${updNum}节"
                showBtn(data)
            }

            "interview_offline" -> {
                mBinding.sectionNumTv.visibility = View.GONE
                showBtn(data)
            }

            else -> {
                mBinding.sectionNumTv.visibility = View.VISIBLE
                val updNum = if (data.courseSections.isNullOrEmpty()) 0 else data.courseSections?.size
                mBinding.sectionNumTv.text = "共${data.sectionCount.run { if (this == 0) updNum else this }}节·已更新${updNum}节"
                showBtn(data)
            }
        }
    }

    private fun showBtn(data: CourseBean) {
        // Hides all four actions first, because this runs again on each reload and must not leave
        // an earlier action visible.
        mBinding.buyLay.visibility = View.GONE
        mBinding.setNoticeTv.visibility = View.GONE
        mBinding.stateGrayTv.visibility = View.GONE
        mBinding.toStudyTv.visibility = View.GONE
        // A paid course always offers study, whatever its type or apply status.
        if (data.isPaid) {
            mBinding.toStudyTv.visibility = View.VISIBLE
            mBinding.toStudyTv.setOnClickListener {
                CourseFragment.toDetail(this@CourseIntroductionActivity, data)
            }
        } else when (data.type) {
            "professional_administrative", "professional", "interview_offline" -> {
                // Unpaid professional or offline courses go by apply status; any status other than
                // the three handled here shows no action.
                when (data.applyStatus) {
                    "ordering" -> {
                        if (data.isNoticeOn) {
                            mBinding.stateGrayTv.visibility = View.VISIBLE
                            mBinding.stateGrayTv.text = "报名未开始"
                        } else {
                            mBinding.setNoticeTv.visibility = View.VISIBLE
                            mBinding.setNoticeTv.setOnClickListener {
                                if (LoginManager.isLogin()) setNotice(data.id, CourseNoticeParams(true))
                                else LoginActivity.start(this@CourseIntroductionActivity)
                            }
                        }
                    }

                    "applying" -> {
                        // A course with no seat limit never fills. An offline course counts both
                        // seat kinds together: 10 defender + 5 turnaround seats with 14 paid
                        // keeps buying open, and 15 paid shows "已报满".
                        val noFull = if (data.type == "interview_offline") {
                            !data.hasSeatLimit || (data.paidCount < (data.defenderSeatCount + data.turnaroundSeatCount))
                        } else
                            !data.hasSeatLimit || data.paidCount < data.seatCount
                        if (noFull) {
                            mBinding.buyLay.visibility = View.VISIBLE
                            doBuy(data)
                        } else {
                            mBinding.stateGrayTv.visibility = View.VISIBLE
                            mBinding.stateGrayTv.text = "已报满"
                        }
                    }

                    "opened" -> {
                        // If seats remain, the label reads "报名结束"; otherwise it reads "已报满".
                        // Either way no buy button is shown.
                        if (data.seatCount > data.paidCount) {
                            mBinding.stateGrayTv.visibility = View.VISIBLE
                            mBinding.stateGrayTv.text = "报名结束"
                        } else {
                            mBinding.stateGrayTv.visibility = View.VISIBLE
                            mBinding.stateGrayTv.text = "已报满"
                        }
                    }

                    else -> {}
                }
            }

            else -> {
                // Other course types have no enrollment phases and can always be bought.
                mBinding.buyLay.visibility = View.VISIBLE
                doBuy(data)
            }
        }
    }

    private fun doBuy(data: CourseBean) {
        if (data.type == "interview_offline") {
            mBinding.priceTv.visibility = View.VISIBLE
            mBinding.originalPriceTv.visibility = View.GONE
            // Offline courses show only a price range such as "¥100-300", with no struck-through
            // original price.
            mBinding.priceTv.text = "¥${data.priceMin}-${data.priceMax}"
        } else {
            mBinding.originalPriceTv.visibility = View.VISIBLE
            mBinding.priceTv.visibility = View.VISIBLE
            mBinding.originalPriceTv.text = "¥${data.price}"
            // Strikes through the original price so it reads as crossed out next to priceNow.
            mBinding.originalPriceTv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            mBinding.priceTv.text = "¥${data.priceNow}"
        }
        mBinding.buyLay.setOnClickListener {
            if (LoginManager.isLogin()) {
                if (data.type == "interview_offline") OfflineCoursePayActivity.start(this@CourseIntroductionActivity, data.id)
                else CoursePayUtil.getInstance().startPay(data.id, data.title, "${data.priceNow}")
            } else LoginActivity.start(this@CourseIntroductionActivity)
        }
    }

    private var mScreening = false
    private fun doShare() {
        // The flag is reset on every tap and set by the first posted capture to run. A second post
        // queued before that capture runs returns early, so only one capture happens per burst of
        // taps.
        mScreening = false
        // Posting defers the capture to the view's message queue, so the image is taken after any
        // pending layout and drawing.
        mBinding.getRoot().post {
            if (mScreening) return@post
            mScreening = true
            // Captures the entire root view, bars included, as an image file.
            val file = FileUtils.getFileByView(mBinding.getRoot())
            val path = externalCacheDir!!.absolutePath + "/luban_images"
            val targerDir = File(path)
            if (!targerDir.exists()) {
                targerDir.mkdirs()
            }
            // Files under 100 KB are not compressed. The filter skips empty paths and GIFs, and
            // output goes to the luban_images cache folder created above.
            Luban.with(baseContext).load(file)
                .ignoreBy(100)
                .setTargetDir(path)
                .filter { path -> !(TextUtils.isEmpty(path) || path.lowercase(Locale.getDefault()).endsWith(".gif")) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(file: File) {
                        hideLoading()
                        App.shareFile = file
                        ShareActivity.start(this@CourseIntroductionActivity)
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        // On a compression error, the uncompressed capture is shared instead, so
                        // sharing still opens.
                        App.shareFile = file
                        ShareActivity.start(this@CourseIntroductionActivity)
                    }
                })
                .launch()
        }
    }

}

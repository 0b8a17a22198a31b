/*
 * Builds the account screen: init wires click listeners and the menu banner once, and onResume
 * calls showByLogin so the header always matches the current LoginManager state. Most actions
 * check LoginManager.isLogin() first and, when logged out, show a toast and open LoginActivity
 * instead. Menu entries come from mMenuList through MenuBannerAdapter, and clicks are routed by
 * each MenuBean code. While logged in, showByLogin fills the name and avatar and starts
 * queryQsRank, which collects a UserVm flow in lifecycleScope to fill the study count and rank.
 */
package com.welrinor.shenlun.ui.fragment

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentMineBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.MenuBean
import com.welrinor.shenlun.ui.activity.AboutUsActivity
import com.welrinor.shenlun.ui.activity.ClockInOrderActivity
import com.welrinor.shenlun.ui.activity.CommunitiesActivity
import com.welrinor.shenlun.ui.activity.ContactUsActivity
import com.welrinor.shenlun.ui.activity.CourseOrderActivity
import com.welrinor.shenlun.ui.activity.FeedbackActivity
import com.welrinor.shenlun.ui.activity.LoginActivity
import com.welrinor.shenlun.ui.activity.MsgActivity
import com.welrinor.shenlun.ui.activity.MyClockInActivity
import com.welrinor.shenlun.ui.activity.MyCommentActivity
import com.welrinor.shenlun.ui.activity.MyCourseActivity
import com.welrinor.shenlun.ui.activity.MyDownloadActivity
import com.welrinor.shenlun.ui.activity.MyQuestionsActivity
import com.welrinor.shenlun.ui.activity.SettingActivity
import com.welrinor.shenlun.ui.activity.UserInfoActivity
import com.welrinor.shenlun.ui.adapter.MenuBannerAdapter
import com.welrinor.shenlun.ui.dialog.TextShareDialog
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.UserVm
import com.youth.banner.indicator.RoundLinesIndicator

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class MineFragment : BaseFragmentKt<FragmentMineBinding, UserVm>() {

    /**
     * Each inner list is one banner page: the first page holds four entries and the second holds
     * one. The codes here must match the branches of the when in the menu click listener, or a
     * click on that entry does nothing.
     */
    private val mMenuList: ArrayList<List<MenuBean>> by lazy {
        arrayListOf(
            listOf(
                MenuBean("my_course", "我的课程", R.drawable.svg_my_course),
                MenuBean("my_clock_in", "我的打卡", R.drawable.svg_my_clock_in),
                MenuBean("my_qs", "我的题库", R.drawable.svg_my_qs),
                MenuBean("my_download", "我的下载", R.drawable.svg_my_download),
            ), listOf(
                MenuBean("my_comment", "我的评论", R.drawable.svg_my_comment),
            )
        )
    }

    /**
     * Built lazily on its first access, which happens in init when the banner is set up.
     */
    private val mMenuAdapter: MenuBannerAdapter by lazy {
        MenuBannerAdapter(mContext, mMenuList)
    }


    /**
     * Runs on every return to this screen, so coming back from LoginActivity or UserInfoActivity
     * refreshes the header without rebuilding the view.
     */
    override fun onResume() {
        super.onResume()

        showByLogin()
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): FragmentMineBinding {
        return FragmentMineBinding.inflate(inflater, container, false)
    }

    override fun createVm(): UserVm {
        // Reads the viewModels delegate at once, giving a UserVm scoped to this fragment.
        return viewModels<UserVm>().value
    }


    override fun init() {

        // No login check is needed because showByLogin makes nameTv visible only while logged in.
        mBinding.nameTv.setOnClickListener {
            UserInfoActivity.start(mContext)
        }

        mBinding.avatarImv.setOnClickListener {
            if (LoginManager.isLogin()) {
                UserInfoActivity.start(mContext)
            } else {
                showToast("请登录！")
                LoginActivity.start(mContext)
            }
        }

        // loginTipTv is visible only while logged out, so it always leads to login.
        mBinding.loginTipTv.setOnClickListener {
            LoginActivity.start(mContext)
        }

        mBinding.settingImv.setOnClickListener {
            if (LoginManager.isLogin()) {
                SettingActivity.start(mContext)
            } else {
                showToast("请登录！")
                LoginActivity.start(mContext)
            }
        }
        // This listener opens messages without a login check, unlike the settings button beside
        // it.
        mBinding.msgImv.setOnClickListener {

            MsgActivity.start(mContext)

        }
        mBinding.opJoinTv.setOnClickListener {

            if (LoginManager.isLogin()) {
                CommunitiesActivity.start(mContext)
            } else {
                showToast("请登录！")
                LoginActivity.start(mContext)
            }
        }
        mBinding.courseOrderTv.setOnClickListener {

            if (LoginManager.isLogin()) {

                CourseOrderActivity.start(mContext)
            } else {
                showToast("请登录！")
                LoginActivity.start(mContext)
            }
        }
        mBinding.clockInOrderTv.setOnClickListener {

            if (LoginManager.isLogin()) {

                ClockInOrderActivity.start(mContext)
            } else {
                showToast("请登录！")
                LoginActivity.start(mContext)
            }
        }

        //  banner
        mBinding.myContentBanner
            .setIndicator(RoundLinesIndicator(mContext))
            .setAdapter(mMenuAdapter)
        // Auto-looping is turned off so the pages change only when swiped. The lifecycle observer
        // ties the banner to this fragment's lifecycle.
        mBinding.myContentBanner.apply {
            isAutoLoop(false)
            addBannerLifecycleObserver(this@MineFragment)
        }
        // The login check runs before the code is examined. For example, "my_clock_in" opens
        // MyClockInActivity with false as its second argument, and a code with no branch falls
        // through silently.
        mMenuAdapter.setOnMenuClickListener {
            if (LoginManager.isLogin()) {
                when (it.code) {
                    "my_course" -> {
                        MyCourseActivity.start(mContext)
                    }

                    "my_comment" -> {
                        MyCommentActivity.start(mContext)
                    }

                    "my_qs" -> {
                        MyQuestionsActivity.start(mContext)
                    }

                    "my_clock_in" -> {
                        MyClockInActivity.start(mContext, false)
                    }

                    "my_download" -> {
                        MyDownloadActivity.start(mContext)
                    }

                }


            } else {
                showToast("请登录！")
                LoginActivity.start(mContext)
            }
        }

        // Creates a new dialog on each click that shares a fixed download link as text.
        mBinding.recommendToFriendsTv.setOnClickListener {
            TextShareDialog(mContext).apply {
                setShareContent("http://app-download.example/")
            }.show()
        }
        mBinding.contactUsTv.setOnClickListener {
            ContactUsActivity.start(mContext)
        }
        mBinding.aboutTv.setOnClickListener {
            AboutUsActivity.start(mContext)
        }
        mBinding.feedbackTv.setOnClickListener {
            if (LoginManager.isLogin()) {
                FeedbackActivity.start(mContext)
            } else {
                showToast("请登录！")
                LoginActivity.start(mContext)
            }
        }
        // The version is read once per init, not on each resume.
        setVersionInfo()


    }

    private fun showByLogin() {
        if (LoginManager.isLogin()) {
            mBinding.loginTipTv.visibility = View.GONE
            mBinding.nameTv.visibility = View.VISIBLE
            mBinding.studyCountLbTv.visibility = View.VISIBLE
            mBinding.studyCountTv.visibility = View.VISIBLE
            mBinding.rankingLbTv.visibility = View.VISIBLE
            mBinding.rankingTv.visibility = View.VISIBLE

            // Phone-number user names are shown masked; without a name the masked mobile is shown
            LoginManager.userName.isNotEmpty {
                // A user name that passes the phone check is masked with the arguments 3 and 4,
                // the same masking used for the mobile fallback.
                mBinding.nameTv.text = if (CommUtil.isPhoneLegal(it)) {
                    CommUtil.desensitize(it, 3, 4)
                } else {
                    it
                }
            }.orNot {
                mBinding.nameTv.text = CommUtil.desensitize(LoginManager.mobile, 3, 4)

            }

            LoginManager.avatar.isNotEmpty {
                Glide.with(mContext).load(it).into(mBinding.avatarImv)
            }.orNot {
                mBinding.avatarImv.setImageResource(R.mipmap.ic_avatar_default)
            }


            // Called on every resume while logged in, so each return to the screen launches a
            // fresh query coroutine.
            queryQsRank()
        } else {
            // Resetting the avatar to the default keeps a previous user's image from staying
            // visible after logout.
            mBinding.loginTipTv.visibility = View.VISIBLE
            mBinding.nameTv.visibility = View.GONE
            mBinding.studyCountLbTv.visibility = View.GONE
            mBinding.studyCountTv.visibility = View.GONE
            mBinding.rankingLbTv.visibility = View.GONE
            mBinding.rankingTv.visibility = View.GONE
            mBinding.avatarImv.setImageResource(R.mipmap.ic_avatar_default)


        }
    }

    /**
     * Returns the Job from launch, which is cancelled with the lifecycle scope. onStart shows
     * loading before collection begins, and onCompletion hides it on normal completion, on error
     * and on cancellation. collectLatest cancels handling of an older emission when a newer one
     * arrives.
     */
    private fun queryQsRank() = lifecycleScope.launch {

        mVm.queryQsRank(LoginManager.userId)
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                if (it.isOK) {
                    it.data.isNotEmpty {
                        // Only the first entry of data is used. For example, a finishCount of 12
                        // is shown as "12题".
                        mBinding.studyCountTv.text = "${it[0].finishCount}题"
                        mBinding.rankingTv.text = it[0].rank.toString()
                    }.orNot {
                        // Shows placeholders when the result succeeds but carries no entries.
                        mBinding.studyCountTv.text = "--"
                        mBinding.rankingTv.text = "--"
                    }

                } else {
                    // On failure only the message is shown, and the previous count and rank texts
                    // stay as they were.
                    showToast(it.message)
                }

            }
    }

    private fun setVersionInfo() {
        try {
            // Flags of 0 ask for the basic package info, which includes versionName.
            val packageInfo = mContext.packageManager.getPackageInfo(mContext.packageName, 0)
            val versionName = packageInfo.versionName
            mBinding.versionTv.text = "版本号：$versionName"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            // Falls back to a fixed label so the version field is never left blank.
            mBinding.versionTv.text = "版本号：未知"
        }
    }
}

/*
 * Shows the detail screen for one live session, chosen by the id passed in the launching Intent.
 * init reads that id, wires the reserve button and calls queryLive, which passes the first
 * returned item to initLiveData to fill the views and start a countdown to the start time. The
 * countdown runs through mHandler on the main looper: each message redraws the day, hour, minute
 * and second fields and posts the next one a second later until zero. Toggling the reservation
 * goes through setNotice, which reloads the session on success; onDestroy drops pending countdown
 * messages.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityLiveDetailBinding
import com.welrinor.shenlun.model.LiveBean
import com.welrinor.shenlun.model.NoticeOnParams
import com.welrinor.shenlun.util.ifTrue
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.util.toDate
import com.welrinor.shenlun.util.toDateString
import com.welrinor.shenlun.util.zeroFormat
import com.welrinor.shenlun.vm.LiveVm
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LiveDetailActivity : BaseActivityKt<ActivityLiveDetailBinding, LiveVm>() {
    private var mLiveData: LiveBean? = null
    private var mStartDate: Date? = null
    /**
     * Message code shared by every post to mHandler and by its callback, so removeMessages only
     * clears countdown ticks.
     */
    private val WHAT_TIME_COUNT_DOWN = 1001
    var mLiveId = ""

    companion object {
        fun start(context: Context, id: String) {
            val intent = Intent(context, LiveDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }
    }

    override fun init() {
        with(intent) {
            // A missing id toasts and finishes; the return keeps the listeners and the query from
            // being set up.
            mLiveId = getStringExtra("id") ?: ""
            if (mLiveId.isEmpty()) {
                showToast("数据异常")
                finish()
                return
            }
        }
        // 预约直播
        mBinding.opReserveTv.setOnClickListener {
            // Before data has loaded this stays false, so a tap sends NoticeOnParams(true).
            var isNoticeOn = false
            mLiveData.isNotNull {
                isNoticeOn = it.isNoticeOn
            }
            this@LiveDetailActivity.setNotice(mLiveId, NoticeOnParams(!isNoticeOn))
        }
        // 邀请好友
        mBinding.opInviteTv.setOnClickListener {

        }
        queryLive(mLiveId)
    }

    override fun createVb(inflater: LayoutInflater): ActivityLiveDetailBinding {
        return ActivityLiveDetailBinding.inflate(inflater)
    }

    override fun createVm(): LiveVm {
        return ViewModelProvider(this)[LiveVm::class.java]
    }

    private fun showTimeCountDown() {
        mStartDate?.let {
            // Seconds left, clamped at 0 for a past start; for example 90061 s gives days 01,
            // hours 01, minutes 01, seconds 01.
            val total = ((it.time - System.currentTimeMillis()) / 1000).coerceAtLeast(0L)
            val ssf = (total % 60).toInt().zeroFormat(2)
            val mmf = (total / 60 % 60).toInt().zeroFormat(2)
            val hhf = (total / 3600 % 24).toInt().zeroFormat(2)
            val ddf = (total / 86400).toInt().zeroFormat(2)
            mBinding.dayTv.text = ddf
            mBinding.hourTv.text = hhf
            mBinding.minTv.text = mmf
            mBinding.secTv.text = ssf
            // Clearing a queued tick first keeps a single one-second chain even when initLiveData
            // restarts it.
            mHandler.removeMessages(WHAT_TIME_COUNT_DOWN)
            // Re-posts only while time remains, so the display stops at all zeros.
            if (total > 0) {
                mHandler.sendEmptyMessageDelayed(WHAT_TIME_COUNT_DOWN, 1000L)
            }
        }
    }

    // 查询直播详情
    fun queryLive(id: String) = lifecycleScope.launch {
        mVm.queryLives(id).onStart {
            showLoading()
        }.onCompletion {
            hideLoading()
        }.collectLatest {
            // Only the first item of a successful result is shown; an empty list leaves the views
            // unchanged.
            it.isOK.ifTrue {
                it.data.isNotEmpty { list ->
                    initLiveData(list[0])
                }
            }.orNot {
                showToast(it.message)
            }
        }
    }

    fun initLiveData(liveData: LiveBean) {
        mLiveData = liveData
        // A null startTime leaves mStartDate null, so no countdown starts and the start-time text
        // is not updated.
        mStartDate = liveData.startTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.apply {
            mBinding.startTimeTv.text = toDateString("MM-dd HH:mm")
            mHandler.removeMessages(WHAT_TIME_COUNT_DOWN)
            // An immediate tick draws the countdown now rather than one second later.
            mHandler.sendEmptyMessage(WHAT_TIME_COUNT_DOWN)
        }
        // The count comes from the server data, so it only changes when setNotice triggers a
        // reload.
        mBinding.reserveCountTv.text = "${liveData.noticeCount}人已预约"
        mBinding.apply {
            courseTitleTv.text = liveData.title
            courseDescTv.text = liveData.subTitle
            if (liveData.isNoticeOn) {
                opReserveTv.text = "取消预约"
            } else {
                opReserveTv.text = "预约直播"
            }
        }
        liveData.teacher.isNotNull { teacher ->
            mBinding.teachLbTv.visibility = View.VISIBLE
            mBinding.teacherLay.visibility = View.VISIBLE
            mBinding.teacherNameTv.text = teacher.name
            mBinding.teacherDescTv.text = teacher.desc
            // Any failure while searching the media list yields null, which falls back to the
            // default avatar.
            val avatarUrl = runCatching {
                teacher.media?.firstOrNull { it.type == "avatar" }?.publicURL
            }.getOrNull()
            avatarUrl.isNotEmpty {
                Glide.with(this)
                    .load(it)
                    .into(mBinding.avatarImv)
            }.orNot {
                mBinding.avatarImv.setImageResource(R.mipmap.ic_avatar_default)
            }
        }.orNot {
            mBinding.teachLbTv.visibility = View.GONE
            mBinding.teacherLay.visibility = View.GONE
        }
    }

    // 设置提醒通知
    private fun setNotice(id: String, params: NoticeOnParams) = lifecycleScope.launch {
        mVm.setLiveNotice(id, params).onStart {
            showLoading()
        }.onCompletion {
            hideLoading()
        }.collectLatest {
            if (it.isOK) {
                // Reloading instead of flipping local state makes the button text and reserve
                // count reflect the server.
                queryLive(mLiveId)
            } else {
                showToast(it.message)
            }
        }
    }

    private val mHandler by lazy {
        // Created lazily on first use and bound to the main looper, so showTimeCountDown touches
        // views on the UI thread.
        Handler(mainLooper) {
            if (it.what == WHAT_TIME_COUNT_DOWN) {
                showTimeCountDown()
            }
            false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes queued ticks so showTimeCountDown does not run after the activity is destroyed.
        mHandler?.removeCallbacksAndMessages(null)
    }
}

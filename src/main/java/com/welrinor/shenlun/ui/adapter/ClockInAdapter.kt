/*
 * Binds one ClockInBean to an ItemClockInBinding row whose content depends on the event's status
 * string. onBind first picks a cover. A when block on data.status then fills six text values and
 * three button flags. The tail turns each value into a visibility, text and click handler, hiding
 * every view whose value stays empty. The notice, apply and join buttons call the matching
 * listener set through the chainable setters, or click the row itself when that listener is null.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemClockInBinding
import com.welrinor.shenlun.model.ClockInBean
import com.welrinor.shenlun.util.DateUtilKt
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.util.toDate
import java.util.Date

/**
 * 打卡适配器
 **/
class ClockInAdapter constructor(
    context: Context,
    dataList: ArrayList<ClockInBean>
) : BaseRcAdapterKt<ItemClockInBinding, ClockInBean>(
    context, dataList
) {

    /**
     * Called with the bound bean and its position when the notice button is tapped; null makes the
     * button click the row instead.
     */
    private var mOnNoticeListener: ((clockInBean: ClockInBean, position: Int) -> Unit)? = null
    /**
     * Returns this so the three setters can be chained.
     */
    fun setOnNoticeListener(listener: ((clockInBean: ClockInBean, position: Int) -> Unit)?): ClockInAdapter {
        this.mOnNoticeListener = listener
        return this
    }

    private var mOnApplyListener: ((clockInBean: ClockInBean, position: Int) -> Unit)? = null
    fun setOnApplyListener(listener: ((clockInBean: ClockInBean, position: Int) -> Unit)?): ClockInAdapter {
        this.mOnApplyListener = listener
        return this
    }

    private var mOnJoinListener: ((clockInBean: ClockInBean, position: Int) -> Unit)? = null
    fun setOnJoinListener(listener: ((clockInBean: ClockInBean, position: Int) -> Unit)?): ClockInAdapter {
        this.mOnJoinListener = listener
        return this
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemClockInBinding.inflate(inflater, parent, false)

    override fun onBind(
        binding: ItemClockInBinding,
        data: ClockInBean,
        position: Int
    ) {

        // 优先使用列表封面，没有时退回到图片封面
        runCatching { data.media?.first { it.type == "dailyEventListCover" }?.publicURL }.apply {
            // first throws when no item has the type; getOrNull then gives null, as it does for a
            // null media list or a null publicURL, and the imageCover lookup is tried next.
            getOrNull().isNotNull {
                Glide.with(mContext).load(it).into(binding.coverImv)
            }.orNot {
                runCatching { data.media?.first { it.type == "imageCover" }?.publicURL }.apply {
                    getOrNull().isNotNull {
                        Glide.with(mContext).load(it).into(binding.coverImv)
                    }.orNot {
                        // With neither cover, the image is cleared so an earlier bind's picture
                        // does not stay.
                        binding.coverImv.setImageDrawable(null)
                    }
                }
            }
        }

        binding.nameTv.text = data.title
        binding.descTv.text = data.content

        // Every value starts empty or false, so a status branch sets only what it shows; an
        // unknown status leaves all six texts and three buttons hidden.
        var statusStr = ""
        var limitStr = ""
        var noticeStr = ""
        var joinNum = ""
        var endStatus = ""
        var timeStr = ""
        var isNoticeShow = false
        var isApplyShow = false
        var isJoinShow = false
        when (data.status) {
            "applying" -> {
                // For example, userCount 3 and seatCount 10 give 已报3人·满10人开始打卡.
                limitStr = "已报${data.userCount}人·满${data.seatCount}人开始打卡"
                noticeStr = "打卡周期${data.durationDays}天"
                // Any other userStatus shows neither the apply button nor a status text.
                if (data.userStatus == "notApplied") {
                    // 未报名
                    isApplyShow = true
                } else if (data.userStatus == "applied") {
                    // 已报名
                    statusStr = "报名成功"
                }
            }

            "ready" -> {
                // The interval text from now to the parsed start time is computed only at bind
                // time; a null startTime or a null parse result gives an empty string, hiding
                // timeTv.
                timeStr = data.startTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let {
                    DateUtilKt.getIntervalDayHms(Date(), it) + "开始打卡"
                }.orEmpty()
            }

            "opened" -> {
                joinNum = "参与打卡${data.userCount}人"
                noticeStr = "打卡周期${data.durationDays}天"
                // Only paid users get the join button; unpaid users see just the count and the
                // cycle.
                if (data.isPaid) {
                    // 已参加（已付款）
                    isJoinShow = true
                } else {
                    // 未参加（未付款）
                }
            }

            "ordering" -> {
                limitStr = "名额${data.userCount}人·周期${data.durationDays}天"
                noticeStr = "${data.noticeCount}人已设置提醒"
                // Same interval text toward applyTime, without a suffix.
                timeStr = data.applyTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let {
                    DateUtilKt.getIntervalDayHms(Date(), it)
                }.orEmpty()
                if (data.isNoticeOn) {
                    // 已设置提醒
                    statusStr = "已设置提醒"
                } else {
                    // 未设置提醒
                    isNoticeShow = true
                }
            }

            "ended" -> {
                endStatus = "已结束"
                joinNum = "参与打卡${data.userCount}人"
                noticeStr = "打卡周期${data.durationDays}天"
            }
        }
        if (isNoticeShow) {
            binding.opNoticeTv.visibility = View.VISIBLE
            // invoke returns Unit when a listener is set, so the elvis branch runs only when
            // mOnNoticeListener is null.
            binding.opNoticeTv.setOnClickListener { mOnNoticeListener?.invoke(data, position) ?: binding.root.performClick() }
        } else {
            binding.opNoticeTv.visibility = View.GONE
            // Hidden buttons drop their handler, so a binding bound again keeps no handler
            // capturing an earlier bean and position.
            binding.opNoticeTv.setOnClickListener(null)
        }
        if (isApplyShow) {
            binding.opApplyTv.visibility = View.VISIBLE
            binding.opApplyTv.setOnClickListener { mOnApplyListener?.invoke(data, position) ?: binding.root.performClick() }
        } else {
            binding.opApplyTv.visibility = View.GONE
            binding.opApplyTv.setOnClickListener(null)
        }
        if (isJoinShow) {
            binding.opJoinTv.visibility = View.VISIBLE
            binding.opJoinTv.setOnClickListener { mOnJoinListener?.invoke(data, position) ?: binding.root.performClick() }
        } else {
            binding.opJoinTv.visibility = View.GONE
            binding.opJoinTv.setOnClickListener(null)
        }
        //更新状态
        if (statusStr.isEmpty()) {
            binding.statusTv.visibility = View.GONE
        } else {
            binding.statusTv.text = statusStr
            binding.statusTv.visibility = View.VISIBLE
        }

        if (limitStr.isEmpty()) {
            binding.limitTv.visibility = View.GONE
        } else {
            binding.limitTv.text = limitStr
            binding.limitTv.visibility = View.VISIBLE
        }
        if (noticeStr.isEmpty()) {
            binding.noticeNumTv.visibility = View.GONE
        } else {
            binding.noticeNumTv.visibility = View.VISIBLE
            binding.noticeNumTv.text = noticeStr
        }
        if (joinNum.isEmpty()) {
            binding.joinNumTv.visibility = View.GONE
        } else {
            binding.joinNumTv.visibility = View.VISIBLE
            binding.joinNumTv.text = joinNum
        }
        if (endStatus.isEmpty()) {
            binding.endStatusTv.visibility = View.GONE
        } else {
            binding.endStatusTv.visibility = View.VISIBLE
            binding.endStatusTv.text = endStatus
        }
        if (timeStr.isEmpty()) {
            binding.timeTv.visibility = View.GONE
        } else {
            binding.timeTv.visibility = View.VISIBLE
            binding.timeTv.text = timeStr
        }
    }
}

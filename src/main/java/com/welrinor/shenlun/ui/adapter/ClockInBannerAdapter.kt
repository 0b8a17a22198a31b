/*
 * Binds clock-in event cards for a Banner carousel: onCreateHolder inflates one item binding per
 * page, and onBindView fills it from a ClockInBean. The status string decides which texts get
 * built: status, participant count, cycle length and the ended label. Each optional view is then
 * shown or hidden depending on whether its text is empty. Because holders are reused across pages,
 * each bind sets every view's image, text and visibility explicitly instead of relying on layout
 * defaults.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcViewHolder
import com.welrinor.shenlun.databinding.ItemClockInBannerBinding
import com.welrinor.shenlun.model.ClockInBean
import com.welrinor.shenlun.util.DateUtilKt
import com.welrinor.shenlun.util.toDate
import com.youth.banner.adapter.BannerAdapter
import java.util.Date

class ClockInBannerAdapter(context: Context, dataList: ArrayList<ClockInBean>) :
    BannerAdapter<ClockInBean, BaseRcViewHolder<ItemClockInBannerBinding>>(dataList) {

    /**
     * Both lazy fields only capture the constructor context; the inflater is created on the first
     * onCreateHolder call.
     */
    private val mContext: Context by lazy { context }
    private val mInflater: LayoutInflater by lazy { LayoutInflater.from(context) }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRcViewHolder<ItemClockInBannerBinding> {
        // Inflated without attaching to the parent, since the banner's view recycling attaches the
        // holder's view itself.
        val binding = ItemClockInBannerBinding.inflate(mInflater, parent, false)
        return BaseRcViewHolder(binding)
    }

    override fun onBindView(
        holder: BaseRcViewHolder<ItemClockInBannerBinding>,
        data: ClockInBean,
        position: Int,
        size: Int
    ) {
        holder.mBinding.apply {
            //显示封面
            runCatching {
                data.media?.first {
                    it.type == "dailyEventListCover"
                }?.publicURL
            }.getOrNull().let {
                if (it.isNullOrEmpty()) {
                    // Clearing the image keeps a reused page from still showing the previous
                    // item's cover.
                    coverImv.setImageDrawable(null)
                } else {
                    Glide.with(mContext).load(it).into(coverImv)
                }
            }
            //显示标题
            nameTv.text = data.title
            //显示内容
            descTv.text = data.content
            // All texts start empty, so an unmatched status hides every optional view below.
            var opTxt = ""
            var opJoinNumTv = ""
            var opJoinDays = ""
            var opEndTxt = ""
            var opTxtStatus = false
            // For ready, the cycle text is the interval from now to startTime, parsed with a
            // pattern whose Z is a quoted literal. A null startTime or parse result leaves it
            // empty. Example: ended with userCount 12 and durationDays 21 shows the count 12, the
            // cycle 21 and the ended label, and hides statusTv and opJoinTv.
            when (data.status) {
                "applying" -> {
                    //报名中
                    opTxt = "报名成功"
                    // Only the applying status sets opTxt, so statusTv is visible for applying
                    // alone.
                    opJoinNumTv = "已报${data.userCount}人·满${data.seatCount}人开始打卡"
                    opJoinDays = "打卡周期${data.durationDays}天"
                }

                "ready" -> {
                    //即将开始
                    opJoinDays = data.startTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.let {
                        "${DateUtilKt.getIntervalDayHms(
                            Date(),
                            it
                        )}开始打卡"
                    } ?: ""
                }

                "ended" -> {
                    //已结束
                    opTxtStatus = false
                    opJoinNumTv = "参与打卡${data.userCount}人"
                    opJoinDays = "打卡周期${data.durationDays}天"
                    opEndTxt = "已结束"
                }

                "opened" -> {
                    // opened is the only status that shows opJoinTv.
                    opTxtStatus = true
                    opJoinNumTv = "参与打卡${data.userCount}人"
                    opJoinDays = "打卡周期${data.durationDays}天"
                }
            }
            //操作
            if (opTxtStatus) {
                opJoinTv.visibility = View.VISIBLE
            } else {
                opJoinTv.visibility = View.GONE
                // The hidden button is left with no click listener on this holder.
                opJoinTv.setOnClickListener(null)
            }
            //显示状态
            if (opTxt.isEmpty()) {
                statusTv.visibility = View.GONE
            } else {
                statusTv.text = opTxt
                statusTv.visibility = View.VISIBLE
            }
            //打卡周期
            if (opJoinDays.isNullOrEmpty()) {
                daysTv.visibility = View.GONE
            } else {
                daysTv.visibility = View.VISIBLE
                daysTv.text = opJoinDays
            }
            //参与人数
            if (opJoinNumTv.isNullOrEmpty()) {
                joinNumTv.visibility = View.GONE
            } else {
                joinNumTv.visibility = View.VISIBLE
                joinNumTv.text = opJoinNumTv
            }
            //结束状态
            if (opEndTxt.isEmpty()) {
                endStatusTv.visibility = View.GONE
            } else {
                endStatusTv.visibility = View.VISIBLE
                endStatusTv.text = opEndTxt
            }
        }
    }

}

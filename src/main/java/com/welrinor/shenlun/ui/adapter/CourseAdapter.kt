/*
 * Binds course list rows in two layouts. getItemViewType maps each CourseBean's type to a view
 * type, and getBinding inflates the matching layout. onBind then picks its branch by the class of
 * the binding it receives, not by the view type. Video rows show a cover, counts, a price and a
 * try-or-study button. Correction rows also derive a seat count, an enrolment state and a
 * countdown from applyStatus. Every bind reads the shared mShowDetail flag and writes
 * needUpdateTime back onto the bean it showed.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseMultiRcAdapter
import com.welrinor.shenlun.databinding.ItemCourseCorrectBinding
import com.welrinor.shenlun.databinding.ItemCourseVideoBinding
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.util.DateUtilKt.Companion.getIntervalDayHms
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.util.toDate
import java.math.BigDecimal
import java.util.Date

class CourseAdapter(context: Context,dataList: ArrayList<CourseBean>)
    : BaseMultiRcAdapter<CourseBean>(context, dataList) {

    /**
     * Read only inside onBind, so changing it affects rows only when they are next bound; it shows
     * or hides detailTv in both layouts.
     */
    var mShowDetail = false

    /**
     * Values returned by getItemViewType and matched in getBinding; any value other than CORRECT
     * inflates the video layout.
     */
    interface VIEW_TYPE{
        companion object{
            const val CORRECT = 1
            const val VIDEO = 2
        }
    }

    /**
     * Selects which single action button onBind reveals on a correction row; an empty string
     * leaves all of them hidden.
     */
    interface OP_OPTION{
        companion object{
            /** 预约  */
            const val NOTICE = "1"
            /** 报名 */
            const val APPLY = "2"
            /** 开始学习  */
            const val STUDY = "3"
        }
    }

    /**
     * These strings are both the keys onBind matches on and the exact text it writes into statusTv
     * or endStatusTv.
     */
    interface STATUS_OPTION{
        companion object{
            /** 报名未开始  */
            const val APPLY_NOT_START = "报名未开始"
            /** 已报名  */
            const val APPLIED = "已报名"
            /** 已结束  */
            const val ENDED = "报名结束"
            /** 已报满  */
            const val FULL = "已报满"
        }
    }

    override fun onBind(binding: ViewBinding, data: CourseBean, position: Int) {
        // Becomes true only when a countdown text was built from the current time; it stays false
        // for video rows.
        var needUpdateTime = false
        when(binding){
            is ItemCourseVideoBinding -> {
                binding.detailTv.visibility = if(mShowDetail) View.VISIBLE else View.GONE
                // first throws when no media item matches, and runCatching turns that into null,
                // the same as a null media list. The lookup then falls back to the courseCover
                // entry and finally clears the image, so a reused view keeps no old cover.
                runCatching {
                    data.media?.first { it.type == "courseListCover" }?.publicURL
                }.getOrNull().isNotEmpty { url ->
                    Glide.with(mContext).load(url).into(binding.coverImv)
                }.orNot {
                    val cover = runCatching {
                        data.media?.first { it.type == "courseCover" }?.publicURL
                    }.getOrNull()
                    cover.isNotEmpty { url ->
                        Glide.with(mContext).load(url).into(binding.coverImv)
                    }.orNot {
                        binding.coverImv.setImageDrawable(null)
                    }
                }
                binding.nameTv.text = data.title
                binding.descTv.text = data.desc
                binding.teacherDescTv.text = if (data.teacher != null) "${data.teacher?.name} ${data.teacher?.desc}" else ""
                binding.viewNumTv.text = data.viewCount.toString()
                binding.likeNumTv.text = data.likeCount.toString()
                binding.buyNumTv.text = "${data.paidCount}人购买"
                // A zero or negative current price hides both price views. Visibility is set in
                // both branches because the view may have been hidden for an earlier item.
                if(data.priceNow <= 0){
                    binding.priceTv.visibility = View.GONE
                    binding.originalPriceTv.visibility = View.GONE
                }else {
                    binding.priceTv.visibility = View.VISIBLE
                    binding.originalPriceTv.visibility = View.VISIBLE
                    // Going through toString before BigDecimal keeps the printed decimal text, and
                    // stripTrailingZeros with toPlainString drops trailing zeros: a price printed
                    // as 99.0 shows as ¥99, while 12.5 stays ¥12.5.
                    binding.priceTv.text = "¥${BigDecimal(data.priceNow.toString()).stripTrailingZeros().toPlainString()}"
                    binding.originalPriceTv.text = "¥${BigDecimal(data.price.toString()).stripTrailingZeros().toPlainString()}"
                    // Assigns rather than adds flags, so the strike-through plus anti-alias pair
                    // replaces whatever paint flags the view had before.
                    binding.originalPriceTv.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                }
                // Exactly one of the try and study buttons is visible, depending only on whether
                // the course is paid.
                if(data.isPaid){
                    binding.opTryTv.visibility = View.GONE
                    binding.opStudyTv.visibility = View.VISIBLE
                }else{
                    binding.opTryTv.visibility = View.VISIBLE
                    binding.opStudyTv.visibility = View.GONE
                }
                binding.recsTagImv.visibility = if(data.isPinned) View.VISIBLE else View.GONE
            }
            is ItemCourseCorrectBinding -> {
                binding.detailTv.visibility = if(mShowDetail) View.VISIBLE else View.GONE
                runCatching {
                    data.media?.first { it.type == "courseListCover" }?.publicURL
                }.getOrNull().isNotEmpty { url->
                    Glide.with(mContext).load(url).into(binding.coverImv)
                }.orNot {
                    val cover = runCatching {
                        data.media?.first { it.type == "courseCover" }?.publicURL
                    }.getOrNull()
                    cover.isNotEmpty { url->
                        Glide.with(mContext).load(url).into(binding.coverImv)
                    }.orNot {
                        binding.coverImv.setImageDrawable(null)
                    }
                }
                binding.nameTv.text = data.title
                binding.viewNumTv.text = data.viewCount.toString()
                // Offline interview courses count both seat kinds, so 20 defender plus 10
                // turnaround seats give a limit of 30; other types use seatCount.
                val totalSeat = if(data.type == "interview_offline") (data.defenderSeatCount + data.turnaroundSeatCount) else data.seatCount
                if(!data.hasSeatLimit){
                    binding.applyNumTv.text = "已报：${data.paidCount}"
                }else{
                    binding.applyNumTv.text = "已报/限报：${data.paidCount}/$totalSeat"
                }
                // Offline interviews always show a min-max range without a struck original price;
                // priceMin 100.0 and priceMax 300.0 display as ¥100-300.
                if(data.type == "interview_offline"){
                    binding.priceTv.visibility = View.VISIBLE
                    binding.originalPriceTv.visibility = View.GONE
                    binding.priceTv.text = "¥${BigDecimal(data.priceMin.toString()).stripTrailingZeros().toPlainString()}-${BigDecimal(data.priceMax.toString()).stripTrailingZeros().toPlainString()}"
                }else {
                    if (data.priceNow <= 0) {
                        binding.priceTv.visibility = View.GONE
                        binding.originalPriceTv.visibility = View.GONE
                    } else {
                        binding.priceTv.visibility = View.VISIBLE
                        binding.originalPriceTv.visibility = View.VISIBLE
                        binding.priceTv.text =
                            "¥${BigDecimal(data.priceNow.toString()).stripTrailingZeros().toPlainString()}"
                        binding.originalPriceTv.text =
                            "¥${BigDecimal(data.price.toString()).stripTrailingZeros().toPlainString()}"
                        binding.originalPriceTv.paintFlags =
                            Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    }
                }
                var opOption = ""
                var time: String? = null
                var statusOption = ""
                // This when only fills opOption, statusOption and time for the display switches
                // below. An applyStatus not listed leaves both options empty and time null, so no
                // button, label or time is shown.
                when(data.applyStatus){
                    "applying" -> {
                        // Uses the same seat total as totalSeat, and a course without a seat limit
                        // is never full; with 30 seats and paidCount 30 it is full.
                        val isFull = if(data.type == "interview_offline") data.hasSeatLimit && data.paidCount >= (data.defenderSeatCount + data.turnaroundSeatCount) else data.hasSeatLimit && data.paidCount >= data.seatCount
                        // The order sets priority. A full course shows FULL even to a user who has
                        // paid, then paid users see APPLIED, and only otherwise is the apply
                        // button offered.
                        if(isFull){
                            statusOption = STATUS_OPTION.FULL
                        }else if(data.isPaid){
                            statusOption = STATUS_OPTION.APPLIED
                        }else if(data.type == "interview_offline"){
                            opOption = OP_OPTION.APPLY
                            val applyEndTime = data.applyEndTime
                            if(applyEndTime == null){
                                time = null
                            }else{
                                // A missing or unparseable end time leaves time null, which later
                                // hides timeTv instead of showing a countdown.
                                val date = toDate(applyEndTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                if(date == null){
                                    time = null
                                }else{
                                    time = "距离报名结束仅剩${getIntervalDayHms(Date(), date)}"
                                    needUpdateTime = true
                                }
                            }
                        }else{
                            opOption = OP_OPTION.APPLY
                            // Courses other than offline interviews count down to openTime rather
                            // than to applyEndTime.
                            val openTime = data.openTime
                            if(openTime == null){
                                time = null
                            }else{
                                val date = toDate(openTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                if(date == null){
                                    time = null
                                }else{
                                    time = "距离报名结束仅剩${getIntervalDayHms(Date(), date)}"
                                    needUpdateTime = true
                                }
                            }
                        }
                    }
                    "opened" -> {
                        // Once a course is opened, paid users get the study button and everyone
                        // else sees the ended label.
                        if(data.isPaid){
                            opOption = OP_OPTION.STUDY
                        }else{
                            statusOption = STATUS_OPTION.ENDED
                        }
                    }
                    "ordering" -> {
                        // Users who already turned notice on see the not-started label instead of
                        // the reserve button; the countdown to applyTime is built either way.
                        if(data.isNoticeOn){
                            statusOption = STATUS_OPTION.APPLY_NOT_START
                        }else{
                            opOption = OP_OPTION.NOTICE
                        }
                        val applyTime = data.applyTime
                        val date = if(applyTime == null){
                            null
                        }else{
                            toDate(applyTime, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                        }
                        if(date == null){
                            time = null
                        }else{
                            time = "距离报名开始还有${getIntervalDayHms(Date(), date)}"
                            needUpdateTime = true
                        }
                    }
                }
                // isNullOrEmpty covers both the null results above and the case where no branch
                // assigned time.
                if(time.isNullOrEmpty()){
                    binding.timeTv.visibility = View.GONE
                }else{
                    binding.timeTv.visibility = View.VISIBLE
                    binding.timeTv.text = time
                }
                binding.recsTagImv.visibility = if(data.isPinned) View.VISIBLE else View.GONE
                // Every button and label is hidden first, then at most one button and one label
                // are revealed, so a reused row never keeps controls from its previous item.
                binding.opNoticeTv.visibility = View.GONE
                binding.opStudyTv.visibility = View.GONE
                binding.opApplyTv.visibility = View.GONE
                binding.statusTv.visibility = View.GONE
                binding.endStatusTv.visibility = View.GONE
                when(opOption){
                    OP_OPTION.APPLY -> binding.opApplyTv.visibility = View.VISIBLE
                    OP_OPTION.NOTICE -> binding.opNoticeTv.visibility = View.VISIBLE
                    OP_OPTION.STUDY -> binding.opStudyTv.visibility = View.VISIBLE
                }
                when(statusOption){
                    STATUS_OPTION.FULL -> {
                        binding.endStatusTv.visibility = View.VISIBLE
                        binding.endStatusTv.text = statusOption
                    }
                    STATUS_OPTION.APPLIED -> {
                        binding.statusTv.visibility = View.VISIBLE
                        binding.statusTv.text = statusOption
                    }
                    STATUS_OPTION.APPLY_NOT_START -> {
                        binding.statusTv.visibility = View.VISIBLE
                        binding.statusTv.text = statusOption
                    }
                    STATUS_OPTION.ENDED -> {
                        binding.endStatusTv.visibility = View.VISIBLE
                        binding.endStatusTv.text = statusOption
                    }
                }
            }
        }
        // Written after the when so that video rows and rows without a countdown reset the flag to
        // false on every bind.
        data.needUpdateTime = needUpdateTime
    }

    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ViewBinding {
        return when(viewType){
            VIEW_TYPE.CORRECT -> ItemCourseCorrectBinding.inflate(inflater, parent, false)
            else -> ItemCourseVideoBinding.inflate(inflater, parent, false)
        }
    }

    /**
     * Three course type values map to the correction layout, and every other value falls through
     * to the video layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when(mDataList[position].type){
            "professional_administrative","interview_offline" -> VIEW_TYPE.CORRECT
            "professional" -> VIEW_TYPE.CORRECT
            else -> VIEW_TYPE.VIDEO
        }
    }

}

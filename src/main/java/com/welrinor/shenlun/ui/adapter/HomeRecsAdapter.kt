/*
 * Feeds a home-screen list of mixed recommendation rows, showing each HomeRecsBean as a live
 * booking card, a daily-event card or a course block. getItemViewType maps the bean's type string
 * to a view-type number, and getBinding inflates the layout for that number. onBind then branches
 * on the binding's class to fill the row. The click callbacks sit in fields that each row's click
 * handler reads only when tapped, so a setter called after rows are bound still affects those
 * rows. Course rows host a nested CourseAdapter that is kept and refilled across rebinds.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseMultiRcAdapter
import com.welrinor.shenlun.databinding.ItemRecClockInBinding
import com.welrinor.shenlun.databinding.ItemRecCourseBinding
import com.welrinor.shenlun.databinding.ItemRecLiveVideoBinding
import com.welrinor.shenlun.model.ClockInBean
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.model.HomeRecsBean
import com.welrinor.shenlun.model.LiveBean
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot

class HomeRecsAdapter(
    context: Context,
    dataList: ArrayList<HomeRecsBean>
) :
    BaseMultiRcAdapter<HomeRecsBean>(context, dataList) {

    /**
     * Item callbacks receive the nested bean (live or dailyEvent), not the whole HomeRecsBean,
     * while the More callbacks take no argument.
     */
    private var mOnClockItemClickListener: ((ClockInBean) -> Unit)? = null
    private var mOnLiveVideoItemClickListener: ((LiveBean) -> Unit)? = null

    private var mOnClockInMoreClickListener: (() -> Unit)? = null

    private var mOnLiveVideoMoreClickListener: (() -> Unit)? = null

    private var mOnCourseItemClickListener: ((CourseBean) -> Unit)? = null


    /**
     * Passing null turns that click off, since every invocation is safe-called.
     */
    fun setOnCourseItemClickListener(listener: ((CourseBean) -> Unit)?) {
        mOnCourseItemClickListener = listener
    }

    fun setOnClockInItemClickListener(listener: ((ClockInBean) -> Unit)?) {
        mOnClockItemClickListener = listener
    }

    fun setOnLiveVideoItemClickListener(listener: ((LiveBean) -> Unit)?) {
        mOnLiveVideoItemClickListener = listener
    }

    fun setOnClockInMoreClickListener(listener: (() -> Unit)?) {
        mOnClockInMoreClickListener = listener
    }

    fun setOnLiveVideoMoreClickListener(listener: (() -> Unit)?) {
        mOnLiveVideoMoreClickListener = listener
    }

    /**
     * Numbers returned by getItemViewType and received by getBinding. getBinding tests only LIVE
     * and CLOCK_IN, so COURSE and any other number get the course layout.
     */
    interface VIEW_TYPE {
        companion object {
            const val LIVE = 1
            const val CLOCK_IN = 2
            const val COURSE = 3
        }
    }

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            // 首页直播预约
            VIEW_TYPE.LIVE -> {
                ItemRecLiveVideoBinding.inflate(inflater, parent, false)
            }

            // 首页每日事件
            VIEW_TYPE.CLOCK_IN -> {
                ItemRecClockInBinding.inflate(inflater, parent, false)
            }

            // 首页课程推荐
            else -> {
                ItemRecCourseBinding.inflate(inflater, parent, false)
            }
        }
    }

    override fun onBind(
        binding: ViewBinding,
        data: HomeRecsBean,
        position: Int
    ) {
        // Branches on the binding class created in getBinding rather than on the view type, so
        // within each branch vb is already smart-cast to that binding.
        when (binding) {
            // 首页直播预约
            is ItemRecLiveVideoBinding -> {
                val vb = binding
                vb.titleTv.text = data.title
                vb.subTitleTv.text = data.subTitle

                // first throws when no media entry has type imageCover, and runCatching turns that
                // into null, as does a null media list. For example, media holding only a video
                // entry gives url = null.
                val url = kotlin.runCatching {
                    data.media?.first { it.type == "imageCover" }?.publicURL
                }.getOrNull()

                val hasImg = isNotEmpty(url) {
                    Glide.with(mContext).load(it).into(vb.coverImv)
                }

                // Clears the cover in the fallback tied to hasImg, because rows are recycled and a
                // view could otherwise keep an image loaded for an earlier row.
                orNot(hasImg) {
                    vb.coverImv.run {
                        setImageDrawable(null)
                    }
                }

                vb.moreTv.setOnClickListener {
                    mOnLiveVideoMoreClickListener?.invoke()
                }

                // The card forwards data.live, so nothing fires for a bean without a live entry,
                // even when a listener is set.
                vb.lvItemLay.setOnClickListener {
                    mOnLiveVideoItemClickListener?.also { item ->
                        isNotNull(data.live) { item.invoke(it) }
                    }
                }

                // Status ing shows the watch label in blue and end shows the finished label in
                // gray. Any other status counts as upcoming, and the label switches between cancel
                // and book according to isNoticeOn.
                isNotNull(data.live) {
                    vb.lvOpTv.run {
                        when {
                            it.status == "ing" -> {
                                text = "去观看"
                                setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                            }
                            it.status == "end" -> {
                                text = "已结束"
                                setTextColor(ContextCompat.getColor(mContext, R.color.text_gray))
                            }
                            else -> {
                                text = if (it.isNoticeOn) "取消预约" else "立即预约"
                                setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                            }
                        }

                    }
                }
            }

            // 首页每日事件
            is ItemRecClockInBinding -> {
                val vb = binding
                vb.titleTv.text = data.title
                vb.ciTitleTv.text = data.subTitle

                // Same lookup as the live branch: no imageCover entry, or no media, yields a null
                // url instead of an exception.
                val url = kotlin.runCatching {
                    data.media?.first { it.type == "imageCover" }?.publicURL
                }.getOrNull()

                val hasImg = isNotEmpty(url) {
                    Glide.with(mContext).load(it).into(vb.coverImv)
                }

                orNot(hasImg) {
                    vb.coverImv.run {
                        setImageDrawable(null)
                    }
                }

                vb.moreTv.setOnClickListener {
                    mOnClockInMoreClickListener?.invoke()
                }

                // Forwards dailyEvent only when present, so a bean without one ignores taps.
                vb.itemLay.setOnClickListener {
                    mOnClockItemClickListener?.also { item ->
                        data.dailyEvent?.let { dayEvent ->
                            item.invoke(dayEvent)
                        }
                    }
                }

                // Starts blue on every bind and is applied once after the status checks, so only
                // ended, applied and reminder-set states get another color. A missing dailyEvent
                // still resets the label color to blue.
                var tvColor = R.color.blue
                isNotNull(data.dailyEvent) {
                    vb.ciApplyNumTv.text = "${it.userCount}人已报名"
                    // Cleared first so that ready, unknown statuses and applying with an unhandled
                    // userStatus leave the label empty instead of showing a recycled row's text.
                    vb.opTv.text = ""

                    when (it.status) {
                        "ready" -> {

                        }
                        "opened" -> {
                            vb.opTv.text = "立即参与"
                        }
                        "ended" -> {
                            vb.opTv.text = "已结束"
                            tvColor = R.color.text_gray
                        }
                        "applying" -> {
                            when (it.userStatus) {
                                "notApplied" -> {
                                    vb.opTv.text = "立即报名"
                                }
                                // 已报名
                                "applied" -> {
                                    vb.opTv.text = "报名成功"
                                    tvColor = R.color.text_orange
                                }
                            }
                        }
                        "ordering" -> {
                            if (it.isNoticeOn) {
                                vb.opTv.text = "已设置提醒"
                                tvColor = R.color.text_orange
                            } else {
                                vb.opTv.text = "设置提醒"
                            }
                        }
                    }
                }
                vb.opTv.setTextColor(ContextCompat.getColor(mContext, tvColor))
            }


            // 首页课程推荐
            is ItemRecCourseBinding -> {
                val vb = binding
                vb.titleTv.text = data.title

                // Made visible on every bind because the fallback below hides it, and a recycled
                // row may arrive hidden.
                vb.courseRcv.visibility = View.VISIBLE

                // The outer fallback runs for missing or empty course data and hides the list. The
                // inner fallback runs when the RecyclerView has no adapter yet and builds one.
                orNot(isNotEmpty(data.courses) { items ->
                    orNot(isNotNull(vb.courseRcv.adapter) {
                        (it as CourseAdapter).run {
                            dataList.clear()
                            dataList.addAll(items as ArrayList<CourseBean>)
                            notifyDataSetChanged()
                        }
                    }) {
                        vb.courseRcv.run {
                            layoutManager = LinearLayoutManager(mContext)
                            // The click hook reads mOnCourseItemClickListener at tap time, so the
                            // outer setter still reaches adapters built earlier.
                            adapter = CourseAdapter(mContext, items as ArrayList<CourseBean>).apply {
                                mShowDetail = true
                                setOnItemClickListener { item, _ ->
                                    mOnCourseItemClickListener?.invoke(item)
                                }
                            }
                        }
                    }
                }) {

                    vb.courseRcv.run {
                        visibility = View.GONE
                    }

                }
            }

        }
    }

    /**
     * Maps type live to LIVE and event to CLOCK_IN, and every other value becomes COURSE. For
     * example, a bean with type banner is drawn with the course layout.
     */
    override fun getItemViewType(position: Int): Int {
        return mDataList[position].run {
            when (type) {
                "live" -> {
                    VIEW_TYPE.LIVE
                }

                "event" -> {
                    VIEW_TYPE.CLOCK_IN
                }

                else -> {
                    VIEW_TYPE.COURSE
                }
            }
        }

    }
}

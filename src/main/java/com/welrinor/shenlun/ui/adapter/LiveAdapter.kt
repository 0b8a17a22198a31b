/*
 * Binds each LiveBean to one live-list row. It loads a cover image chosen from the bean's media,
 * then fills in the title, subtitle, reservation count and an optional start time. Finally it
 * shows one action or status view, chosen by the status string. getBinding inflates the row and
 * onBind fills it; both are overrides of BaseRcAdapterKt, which also supplies mContext.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemLiveBinding
import com.welrinor.shenlun.model.LiveBean

class LiveAdapter(
    context: Context,
    dataList: ArrayList<LiveBean>
) : BaseRcAdapterKt<ItemLiveBinding, LiveBean>(context, dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemLiveBinding {
        return ItemLiveBinding.inflate(inflater, parent, false)
    }

    override fun onBind(
        binding: ItemLiveBinding,
        data: LiveBean,
        position: Int
    ) {
        // first throws when no media entry has type "liveListCover"; runCatching turns that into
        // null, as it does for a null media list, so a missing cover clears the image instead of
        // crashing.
        runCatching {
            data.media?.first { it.type == "liveListCover" }?.publicURL
        }.getOrNull().let {
            if (it.isNullOrEmpty()) {
                binding.coverImv.setImageDrawable(null)
            } else {
                Glide.with(mContext).load(it).into(binding.coverImv)
            }
        }
        binding.nameTv.text = data.title
        binding.descTv.text = data.subTitle
        binding.reserveCountTv.text = "${data.noticeCount}人已预约"
        if (data.startTimeText.isNullOrEmpty()) {
            binding.timeTv.visibility = GONE
        } else {
            binding.timeTv.visibility = VISIBLE
            binding.timeTv.text = data.startTimeText
        }
        // All four views are hidden first so a reused binding keeps none from an earlier item, and
        // a status other than the three below leaves them all hidden. For example, "not_start"
        // with isNoticeOn true shows only the cancel view.
        binding.opReserveTv.visibility = GONE
        binding.opCancelReserveTv.visibility = GONE
        binding.opWatchTv.visibility = GONE
        binding.endStatusTv.visibility = GONE
        when (data.status) {
            "ing" -> {
                // 直播中,去观看
                binding.opWatchTv.visibility = VISIBLE
            }
            "not_start" -> {
                // 未开始,可预约;已预约,显示取消预约
                if (data.isNoticeOn) {
                    binding.opCancelReserveTv.visibility = VISIBLE
                } else {
                    binding.opReserveTv.visibility = VISIBLE
                }
            }
            "end" -> {
                // 已结束
                binding.endStatusTv.visibility = VISIBLE
            }
        }
    }
}

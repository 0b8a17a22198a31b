/*
 * Binds each PushMsg to a message row: the title becomes the content, createTime is reformatted
 * for display, and the content is coloured gray once the message is read and black otherwise.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemMsgBinding
import com.welrinor.shenlun.jpush.extras.PushMsg
import com.welrinor.shenlun.util.DateUtil
import com.welrinor.shenlun.util.toDate

class MsgAdapter(
    context: Context,
    dataList: ArrayList<PushMsg>
) : BaseRcAdapterKt<ItemMsgBinding, PushMsg>(context, dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMsgBinding {
        return ItemMsgBinding.inflate(inflater, parent, false)
    }

    override fun onBind(
        binding: ItemMsgBinding,
        data: PushMsg,
        position: Int
    ) {
        binding.contentTv.text = data.title
        // The timestamp is parsed with an ISO-style pattern and rewritten as month, day, hour and
        // minute. A null createTime, or one that fails to parse, gives an empty time text rather
        // than the raw string.
        val formatTime = data.createTime?.run {
            val date = toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            if(date != null) {
                val formatDate = DateUtil.dateToString(
                    "MM月dd日 HH:mm",
                    date
                )
                formatDate
            } else {
                ""
            }
        } ?: ""
        binding.timeTv.text = formatTime
        binding.contentTv.setTextColor(ContextCompat.getColor(mContext, if(data.isRead) R.color.text_gray else R.color.text_black))
    }
}

/*
 * Binds staff rows that show a name, a WeChat ID with a copy button, a service QR image and an
 * action button. Clicks on the action button hand the row's StaffBean to the optional callback
 * given to the constructor, so the owning screen decides what happens next.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemStaffBinding
import com.welrinor.shenlun.model.StaffBean
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import java.util.ArrayList

class StaffAdapter(
    context: Context,
    dataList: ArrayList<StaffBean>,
    private val mOnSaveListener : ((StaffBean) -> Unit)?)
    : BaseRcAdapterKt<ItemStaffBinding, StaffBean>(context, dataList) {

    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup): ItemStaffBinding {
        return ItemStaffBinding.inflate(inflater,parent,false)
    }

    override fun onBind(binding: ItemStaffBinding, data: StaffBean, position: Int) {
        binding.nameTv.text = data.name
        binding.wechatTv.text = "微信号："+data.wxName
        binding.copyTv.setOnClickListener { CommUtil.copyToClipboard(mContext, data.wxName) }
        // Service QR code image; cleared when there is none
        runCatching { data.media?.first { it.type == "serviceQR" }?.publicURL}
            .getOrNull()
            .isNotEmpty {
                Glide.with(mContext).load(it).into(binding.coverImv)
            }.orNot {
                binding.coverImv.setImageDrawable(null)
            }
        binding.opTv.setOnClickListener {
            // With no callback supplied, the click does nothing.
            mOnSaveListener?.invoke(data)
        }
    }

}

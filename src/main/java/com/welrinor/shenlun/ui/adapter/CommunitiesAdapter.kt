/*
 * Lists communities, each with a name and a QR code image loaded by Glide from the media item of
 * type serviceQR. Each row's opTv passes its CommunityBean to the optional callback given at
 * construction.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemCommunitiesBinding
import com.welrinor.shenlun.model.CommunityBean
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot

class CommunitiesAdapter(
    context: Context,
    dataList: ArrayList<CommunityBean>,
    private val mOnSaveListener: ((data: CommunityBean) -> Unit)?
) : BaseRcAdapterKt<ItemCommunitiesBinding, CommunityBean>(context, dataList) {
    override fun getBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): ItemCommunitiesBinding {
        return ItemCommunitiesBinding.inflate(inflater, parent, false)
    }

    override fun onBind(binding: ItemCommunitiesBinding, data: CommunityBean, position: Int) {
        binding.apply {
            nameTv.text = data.name
            //显示二维码
            runCatching {
                data.media?.first {
                    it.type == "serviceQR"
                }?.publicURL
            }.getOrNull().isNotEmpty {
                Glide.with(mContext).load(it).into(coverImv)
            }.orNot {
                // Clearing keeps a reused row from showing another community's QR code.
                coverImv.setImageDrawable(null)
            }

            opTv.setOnClickListener {
                // With a null listener the click does nothing.
                mOnSaveListener?.invoke(data)
            }
        }
    }
}

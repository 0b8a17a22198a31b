/*
 * Binds one ArticleBean to an ItemArticleBinding row. getBinding inflates the row unattached, and
 * onBind fills the title, view count, Glide-loaded cover and publish time, clearing or hiding any
 * view whose value is missing.
 */
package com.welrinor.shenlun.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.welrinor.shenlun.base.BaseRcAdapterKt
import com.welrinor.shenlun.databinding.ItemArticleBinding
import com.welrinor.shenlun.model.ArticleBean
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.util.toDate
import com.welrinor.shenlun.util.toDateString

/**
 * 文章适配器
 **/
class ArticleAdapter constructor(
    context: Context,
    dataList: ArrayList<ArticleBean>
) : BaseRcAdapterKt<ItemArticleBinding, ArticleBean>(
    context, dataList
) {
    override fun getBinding(inflater: LayoutInflater, parent: ViewGroup) = ItemArticleBinding.inflate(inflater, parent, false)

    override fun onBind(
        binding: ItemArticleBinding,
        data: ArticleBean,
        position: Int
    ) {
        binding.titleTv.text = data.title
        binding.viewCountTv.text = data.openCount.toString()
        // first throws when no media item has type imageCover; runCatching with getOrNull turns
        // that, a null media list or a null publicURL into null.
        val coverImgUrl = runCatching { data.media?.first { it.type == "imageCover" }?.publicURL }.getOrNull()
        coverImgUrl.isNotEmpty {
            Glide.with(mContext).load(it).into(binding.coverImv)
        }.orNot {
            // Clearing the drawable stops an earlier bind's cover from staying on the row.
            binding.coverImv.setImageDrawable(null)
        }
        // Turns the stamp into yyyy-MM-dd HH:mm:ss, dropping milliseconds; a null publishTime or a
        // null toDate result hides timeTv.
        val pubTime = data.publishTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")?.toDateString("yyyy-MM-dd HH:mm:ss")
        pubTime.isNotNull {
            binding.timeTv.visibility = View.VISIBLE
            binding.timeTv.text = it
        }.orNot {
            binding.timeTv.visibility = View.GONE
        }
    }
}

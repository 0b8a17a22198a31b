/*
 * Adapts a mixed feed of forum threads and articles for a RecyclerView: getItemViewType reads each
 * bean's type string, getBinding inflates the matching layout, and onBind fills it from the bean's
 * thread or hotspotNews part. Thread rows carry a nested three-column picture grid whose adapter
 * is cached on the data bean and refilled when that bean is bound again. Forward, like, reply and
 * picture clicks go out through optional callbacks registered by chainable setters; with no
 * callback set, a click does nothing.
 */
package com.welrinor.shenlun.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseMultiRcAdapter
import com.welrinor.shenlun.databinding.ItemDiscoverArticleBinding
import com.welrinor.shenlun.databinding.ItemDiscoverRecsThreadBinding
import com.welrinor.shenlun.model.DiscoverRecsBean
import com.welrinor.shenlun.model.MediaBean
import com.welrinor.shenlun.model.ThreadBean
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.isNotNull
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.util.toDate
import com.welrinor.shenlun.util.toDateString
import com.welrinor.shenlun.widgets.SpaceItemDecoration
import me.jessyan.autosize.utils.AutoSizeUtils

class DiscoverRecsAdapter(context: Context, dataList: ArrayList<DiscoverRecsBean>) :
    BaseMultiRcAdapter<DiscoverRecsBean>(context, dataList) {

    /**
     * View type codes returned by getItemViewType; every bean whose type is not exactly "thread"
     * maps to ARTICLE.
     */
    interface VIEW_TYPE {
        companion object {
            const val ARTICLE = 1
            const val THREAD = 2
        }
    }

    private var mOnForwardListener: ((ThreadBean) -> Unit)? = null
    /**
     * Besides the thread, the like callback gets the adapter position captured when the row was
     * bound.
     */
    private var mOnLikeListener: ((ThreadBean, Int) -> Unit)? = null
    private var mOnReplyListener: ((ThreadBean) -> Unit)? = null
    private var mOnPicItemClickListener: ((List<String>, Int) -> Unit)? = null

    /**
     * Each setter returns the adapter so registrations can be chained; passing null removes the
     * callback.
     */
    fun setOnForwardListener(onForwardListener: ((ThreadBean) -> Unit)?): DiscoverRecsAdapter {
        mOnForwardListener = onForwardListener
        return this
    }

    fun setOnLikeListener(onLikeListener: ((ThreadBean, Int) -> Unit)?): DiscoverRecsAdapter {
        mOnLikeListener = onLikeListener
        return this
    }

    fun setOnReplyListener(onReplyListener: ((ThreadBean) -> Unit)?): DiscoverRecsAdapter {
        mOnReplyListener = onReplyListener
        return this
    }

    fun setOnPicItemClickListener(onPicItemClickListener: ((List<String>, Int) -> Unit)?): DiscoverRecsAdapter {
        mOnPicItemClickListener = onPicItemClickListener
        return this
    }

    override fun getBinding(
        inflater: LayoutInflater, parent: ViewGroup, viewType: Int
    ): ViewBinding {
        // Any view type other than THREAD, including unknown codes, inflates the article layout.
        return if (viewType == VIEW_TYPE.THREAD) {
            ItemDiscoverRecsThreadBinding.inflate(inflater, parent, false)
        } else {
            ItemDiscoverArticleBinding.inflate(inflater, parent, false)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onBind(binding: ViewBinding, data: DiscoverRecsBean, position: Int) {
        when (binding) {
            is ItemDiscoverRecsThreadBinding -> {
                // A thread-typed bean with no thread leaves the row's views unchanged.
                val item = data.thread ?: return
                binding.nameTv.text = item.userName
                binding.titleTv.text = item.title
                binding.replayTv.text = item.postCount.toString()
                binding.likeTv.text = item.likeCount.toString()
                item.userAvatarUrl.isNotEmpty {
                    Glide.with(mContext).load(it).into(binding.avatarImv)
                }.orNot {
                    binding.avatarImv.setImageResource(R.mipmap.ic_avatar_default)
                }
                // createTime is parsed with a literal 'Z' suffix and re-rendered as "yyyy-MM-dd
                // HH:mm:ss"; a null at either step hides the time view.
                item.createTime?.let { it.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
                    ?.let { it.toDateString("yyyy-MM-dd HH:mm:ss") }.isNotNull {
                        binding.timeTv.visibility = View.VISIBLE
                        binding.timeTv.text = it
                    }.orNot {
                    binding.timeTv.visibility = View.GONE
                }

                // The like icon is the red drawable when the user has liked the thread and the
                // gray one otherwise, placed at the start of the count text.
                ContextCompat.getDrawable(
                    mContext,
                    if (item.isLike) R.drawable.svg_like_red_19 else R.drawable.svg_like_gray_19
                ).let {
                    binding.likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        it, null, null, null
                    )
                }

                // Threads with no media hide the picture grid entirely.
                item.media.isNotEmpty { list ->
                    binding.picRcv.visibility = View.VISIBLE
                    // Reuse the picture adapter kept on the item, or build it on first bind
                    data.picAdapter.isNotNull {
                        // The list is copied before clearing because the cached adapter was built
                        // from the media list itself, so it.data may be that same object and
                        // clear() would otherwise empty the source as well.
                        val newList = ArrayList(list)
                        it.data.clear()
                        it.data.addAll(newList)
                        binding.picRcv.adapter = it
                    }.orNot {
                        binding.picRcv.layoutManager = GridLayoutManager(mContext, 3)
                        // Recycled RecyclerViews keep their decorations, so adding one on every
                        // first bind would stack spacing; the check keeps a single 10dp
                        // decoration.
                        if (binding.picRcv.itemDecorationCount == 0) {
                            binding.picRcv.addItemDecoration(
                                SpaceItemDecoration(
                                    3, AutoSizeUtils.dp2px(mContext, 10f), false
                                )
                            )
                        }
                        // The cast requires media to be an ArrayList at runtime.
                        val adapter = ItemPicsAdapterKt(mContext, list as ArrayList<MediaBean>)
                        binding.picRcv.adapter = adapter
                        // A picture click turns every media item into its publicURL and passes
                        // that list with the clicked index p.
                        adapter.setOnItemClickListener { _, p ->
                            val picList = arrayListOf<String>()
                            list.forEach {
                                picList.add(it.publicURL)
                            }
                            mOnPicItemClickListener?.invoke(picList, p)
                        }
                        // Storing the adapter on the bean sends later binds of this bean to the
                        // reuse branch above.
                        data.picAdapter = adapter
                    }
                }.orNot {
                    binding.picRcv.visibility = View.GONE
                }

                binding.forwardTv.setOnClickListener {
                    mOnForwardListener?.invoke(item)
                }
                binding.likeTv.setOnClickListener {
                    // position is captured at bind time, not read at click time.
                    mOnLikeListener?.invoke(item, position)
                }
                binding.replayTv.setOnClickListener {
                    mOnReplyListener?.invoke(item)
                }

            }
            is ItemDiscoverArticleBinding -> {
                val item = data.hotspotNews ?: return
                binding.titleTv.text = item.title
                binding.viewCountTv.text = "${item.openCount}"

                // first throws when no media item has type "imageCover"; runCatching turns that,
                // and a null media list, into a null url, which clears the cover image.
                val url = runCatching { item.media?.first { it.type == "imageCover" }?.publicURL }.getOrNull()
                url.isNotEmpty {
                    Glide.with(mContext).load(it).into(binding.coverImv)
                }.orNot {
                    binding.coverImv.setImageDrawable(null)
                }
                // Same conversion as the thread time, using publishTime.
                item.publishTime?.let { it.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") }
                    ?.let { it.toDateString("yyyy-MM-dd HH:mm:ss") }.isNotNull {
                        binding.timeTv.visibility = View.VISIBLE
                        binding.timeTv.text = it
                    }.orNot {
                    binding.timeTv.visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The type check is an exact, case-sensitive match on "thread".
        return if (mDataList[position].type == "thread") VIEW_TYPE.THREAD else VIEW_TYPE.ARTICLE
    }
}

/*
 * Shows a paged list of discover recommendations with pull-to-refresh and load-more, and opens
 * detail, image or login screens from the list. One list object is handed to the adapter and
 * refilled by queryRecs, which reads the current page index and pages of 10 from the view model's
 * flow. Refresh resets the page to 1, and load-more advances it. Liking a thread is toggled
 * through the view model and written back into the list item only after the server reports
 * success.
 */
package com.welrinor.shenlun.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentDiscoverRecsBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.DiscoverRecsBean
import com.welrinor.shenlun.model.ThreadBean
import com.welrinor.shenlun.model.ThreadLikeParams
import com.welrinor.shenlun.ui.activity.ArticleDetailActivity
import com.welrinor.shenlun.ui.activity.ImagesActicity
import com.welrinor.shenlun.ui.activity.LoginActivity
import com.welrinor.shenlun.ui.activity.TalkDetailActivity
import com.welrinor.shenlun.ui.adapter.DiscoverRecsAdapter
import com.welrinor.shenlun.vm.DiscoverVm
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DiscoverRecsFragment :
    BaseFragmentKt<FragmentDiscoverRecsBinding, DiscoverVm>() {

    /**
     * The adapter is built with this same list instance, so queryRecs changes it in place and then
     * notifies the adapter.
     */
    val mRecsList by lazy {
        arrayListOf<DiscoverRecsBean>()
    }

    val mRecsAdapter by lazy {
        DiscoverRecsAdapter(mContext, mRecsList)
            .setOnForwardListener { item ->
                TalkDetailActivity.start(mContext, item.id)
            }
            .setOnLikeListener { thread, position ->
                if (LoginManager.isLogin()) {
                    doLikeThread(thread, position)
                } else {
                    LoginActivity.start(mContext)
                }
            }
            .setOnReplyListener { item ->
                TalkDetailActivity.start(mContext, item.id)
            }
            .setOnPicItemClickListener { list, position ->
                ImagesActicity.start(mContext, list, position)
            }.apply {
                // Items of type "thread" open the talk detail, and any other type is treated as
                // hot news. If the matching nested object is null, the click does nothing.
                setOnItemClickListener { item, position ->
                    if (item.type == "thread") {
                        item.thread?.let {
                            TalkDetailActivity.start(mContext, it.id)
                        }
                    } else {
                        item.hotspotNews?.let {
                            ArticleDetailActivity.start(mContext, it.id)
                        }
                    }
                }
            }
    }

    override fun createVm(): DiscoverVm {
        return ViewModelProvider(this).get(
            DiscoverVm::class.java
        )
    }

    override fun createVb(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDiscoverRecsBinding {
        return FragmentDiscoverRecsBinding.inflate(inflater, container, false)
    }

    /**
     * Page numbers start at 1. Page 1 means the list is replaced rather than appended to.
     */
    var mPageIndex = 1
    var mPageSize = 10

    override fun init() {
        mBinding.recsRcv.layoutManager = LinearLayoutManager(mContext)
        mBinding.recsRcv.adapter = mRecsAdapter

        mBinding.refreshLay.setOnRefreshListener {
            mPageIndex = 1
            queryRecs()
        }
        mBinding.refreshLay.setOnLoadMoreListener {
            // The page is advanced before the request; a failed load-more steps it back in
            // queryRecs.
            mPageIndex++
            queryRecs()
        }

        queryRecs()
    }

    private fun queryRecs() = lifecycleScope.launch {
        mVm.queryDiscoverRecs(mPageIndex, mPageSize)
            .onStart {
                showLoading()
            }.onCompletion {
                hideLoading()
                // Both indicators are finished on completion, whether the flow ends normally or
                // with an error, because this code does not track which gesture started the
                // request.
                mBinding.refreshLay.finishRefresh()
                mBinding.refreshLay.finishLoadMore()
            }.collectLatest { ret ->
                if (mPageIndex == 1) {
                    // The list is cleared before the result is checked, so a failed page-1 request
                    // leaves the list empty.
                    mRecsList.clear()
                }
                if (ret.isSuccess) {
                    if (ret.data.isNullOrEmpty()) {
                        mBinding.refreshLay.setEnableLoadMore(false)
                    } else {
                        mRecsList.addAll(ret.data!!)
                        // A full page means more may follow. For example, 10 items with a page
                        // size of 10 keeps load-more on, while 7 items turns it off.
                        mBinding.refreshLay.setEnableLoadMore(
                            ret.data!!.size >= mPageSize
                        )
                    }
                } else {
                    showToast(ret.message)
                    // If page 3 fails, the index goes back to 2 so the next load-more asks for 3
                    // again. A failed page 1 stays at 1.
                    if (mPageIndex > 1) {
                        mPageIndex--
                    }
                }
                mRecsAdapter.notifyDataSetChanged()
            }
    }

    fun doLikeThread(thread: ThreadBean, position: Int): Job = lifecycleScope.launch {
        // The request asks for the opposite of the thread's current like state.
        val like = !thread.isLike
        val params = ThreadLikeParams(thread.id, like)
        mVm.likeThread(params)
            .onStart {
                showLoading()
            }.onCompletion {
                hideLoading()
            }.collectLatest { result ->
                if (result.isSuccess) {
                    mRecsList[position].thread?.let {
                        it.isLike = like
                        if (it.isLike) {
                            it.likeCount += 1
                        } else {
                            // The count is clamped so that unliking at 0 gives max(-1, 0) = 0.
                            it.likeCount = Integer.max(it.likeCount - 1, 0)
                        }
                        mRecsAdapter.notifyItemChanged(position, false)
                    }
                } else {
                    showToast(result.message)
                }
            }
    }

}

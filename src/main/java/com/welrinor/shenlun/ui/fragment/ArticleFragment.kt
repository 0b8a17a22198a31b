/*
 * Shows one category of articles as a paged list with pull-to-refresh and load-more. The category
 * comes from the arguments set by newInstance. Each gesture adjusts mPageIndex and then calls
 * queryArticle, which collects the DiscoverVm flow. On success it replaces the list for page 1 or
 * appends to it for later pages; on failure it rolls the index back. Tapping an item opens
 * ArticleDetailActivity with that item's id.
 */
package com.welrinor.shenlun.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentArticleBinding
import com.welrinor.shenlun.model.ArticleBean
import com.welrinor.shenlun.ui.activity.ArticleDetailActivity
import com.welrinor.shenlun.ui.adapter.ArticleAdapter
import com.welrinor.shenlun.vm.DiscoverVm
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ArticleFragment : BaseFragmentKt<FragmentArticleBinding, DiscoverVm>() {
    /**
     * This default applies when no category argument is present; an empty string passed to
     * newInstance makes init stop after a toast.
     */
    private var mCategory: String = "reading"
    private val mArticleList by lazy { ArrayList<ArticleBean>() }
    private val mArticleAdapter by lazy { ArticleAdapter(mContext, mArticleList) }
    /**
     * This 1-based page counter is shared by the refresh, load-more and query code, and it is
     * changed before queryArticle reads it.
     */
    private var mPageIndex = 1
    private var mPageSize = 10

    companion object {
        fun newInstance(type: String): ArticleFragment {
            val articleFragment = ArticleFragment()
            val bundle = Bundle()
            bundle.putString("article_category", type)
            articleFragment.arguments = bundle

            return articleFragment
        }
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): FragmentArticleBinding {
        return FragmentArticleBinding.inflate(inflater, container, false)
    }

    override fun createVm(): DiscoverVm {
        return ViewModelProvider(this)[DiscoverVm::class.java]
    }

    override fun init() {
        arguments?.run {
            getString("article_category")?.also {
                mCategory = it
            }
        }

        if (mCategory.isEmpty()) {
            showToast("数据异常")
            return
        }

        mBinding.articleRcv.layoutManager = LinearLayoutManager(mContext)
        mBinding.articleRcv.adapter = mArticleAdapter

        mArticleAdapter.setOnItemClickListener { data, _ ->
            ArticleDetailActivity.start(mContext, data.id)
        }

        mBinding.refreshLay.setOnRefreshListener {
            mPageIndex = 1
            queryArticle()
        }

        mBinding.refreshLay.setOnLoadMoreListener {
            // The index is incremented first so the query asks for the next page; a failed
            // response undoes this in queryArticle.
            mPageIndex++
            queryArticle()
        }

        queryArticle()
    }

    private fun queryArticle() = lifecycleScope.launch {
        mVm.queryArticle(category = mCategory, pageNumber = mPageIndex, pageSize = mPageSize).onStart {
            showLoading()
        }.onCompletion {
            hideLoading()
            mBinding.refreshLay.finishRefresh()
            mBinding.refreshLay.finishLoadMore()
        }.collectLatest {
            if (it.isOK) {
                // Page 1 means a refresh, so old items are cleared before the new ones are added.
                if (mPageIndex == 1) {
                    mArticleList.clear()
                }

                val list = it.data
                // Load-more stays enabled only after a full page. With mPageSize 10, ten items
                // keep it on, while seven items, an empty list or null turn it off, so a short
                // page is treated as the last one.
                mBinding.refreshLay.setEnableLoadMore(list != null && list.isNotEmpty() && list.size >= mPageSize)
                if (list != null && list.isNotEmpty()) {
                    mArticleList.addAll(list)
                }

                mArticleAdapter.notifyDataSetChanged()
            } else {
                // This undoes the load-more increment so a retry asks for the same page. For
                // example, a failure on page 3 leaves the index at 2, and page 1 is never
                // decremented.
                if (mPageIndex > 1) {
                    mPageIndex--
                }
                showToast(it.message)
            }
        }
    }
}

/*
 * Shows a paged search for one content type, with both the type and the search key taken from the
 * launching intent. init reads the extras, wires pull-to-refresh and load-more to search, and runs
 * the first search. search picks a view-model flow by type, turns each result into a
 * SearchResultItemBean appended to mDataList, notifies the adapter built from that list, and then
 * sets load-more and the empty view. Refresh resets mPageIndex to 1 and load-more advances it, and
 * search clears the list only on page 1, so these calls must keep that order.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivitySearchResultOfTypeBinding
import com.welrinor.shenlun.model.SearchResultItemBean
import com.welrinor.shenlun.ui.adapter.SearchResultAdapter
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.HomeVmKt
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SearchResultOfTypeActivity : BaseActivityKt<ActivitySearchResultOfTypeBinding, HomeVmKt>() {
    companion object {
        /**
         * The keys written here, search_type and search_key, are the ones init reads. When type is
         * null no search_type extra is added, so mType stays null and search matches no branch,
         * meaning no request is made.
         */
        fun start(context: Context, type: String? = null, key: String) {
            Intent(context, SearchResultOfTypeActivity::class.java).also {
                type?.also { type -> it.putExtra("search_type", type) }
                it.putExtra("search_key", key)
            }.run {
                context.startActivity(this)
            }
        }
    }

    /**
     * Read once in init and matched in search. Only "questions", "events", "news", "lives" and
     * "courses" load anything.
     */
    private var mType: String? = null
    /**
     * search clears and appends to this list and then notifies mAdapter, which was built from it,
     * so list changes must be followed by a notify call.
     */
    private val mDataList: ArrayList<SearchResultItemBean> by lazy { ArrayList() }
    private val mAdapter: SearchResultAdapter by lazy { SearchResultAdapter(this@SearchResultOfTypeActivity, mDataList) }
    /**
     * One-based page counter sent with each request. The first search asks for page 1, and two
     * later load-mores ask for pages 2 and 3.
     */
    private var mPageIndex = 1
    /**
     * Also the threshold for load-more: a returned page of 10 items keeps load-more enabled, while
     * 7 items turns it off.
     */
    private var mPageSize = 10


    override fun init() {
        mType = intent.getStringExtra("search_type")

        // When the search_key extra passes isNotEmpty, this block runs with it. Otherwise the
        // orNot block shows a toast and closes the screen, so no listeners are set and no search
        // starts.
        isNotEmpty(intent.getStringExtra("search_key")) { searchKey ->
            mBinding.run {
                backImv.setOnClickListener { finish() }

                // Resetting to page 1 makes search clear the current rows before fetching the
                // first page again.
                refreshLay.setOnRefreshListener {
                    mPageIndex = 1
                    search(searchKey)
                }
                // The page number is advanced before search runs, so the request asks for the next
                // page and its rows are appended after the existing ones.
                refreshLay.setOnLoadMoreListener {
                    mPageIndex++
                    search(searchKey)
                }

                dataRcv.layoutManager = LinearLayoutManager(this@SearchResultOfTypeActivity)
                dataRcv.adapter = mAdapter
                mAdapter.setOnItemClickListener { data, _ ->
                    SearchResultActivity.onSearchResultItemClicked(
                        this@SearchResultOfTypeActivity,
                        data
                    )
                }

                // Shows the key that produced these results in the input field.
                inputEdt.setText(searchKey)

                search(searchKey)
            }
        }.orNot {
            showToast("请输入搜索内容")
            finish()
        }

    }

    /**
     * Each call launches a new coroutine in lifecycleScope, which is cancelled when the activity
     * is destroyed, and returns its Job.
     */
    private fun search(searchKey: String) = lifecycleScope.launch {
        // The clear happens before the request is sent, so on refresh the old rows disappear at
        // once rather than when the new page arrives.
        if (mPageIndex == 1) {
            mDataList.clear()
            mAdapter.notifyDataSetChanged()
        }
        when (mType) {
            "questions" -> {
                // onStart shows the loading indicator. onCompletion runs whether the flow ends
                // normally, fails or is cancelled, so the loading indicator and both refresh and
                // load-more animations are always stopped.
                mVm.searchQuestion(searchKey, mPageIndex, mPageSize).onStart { showLoading() }
                    .onCompletion {
                        hideLoading()
                        mBinding.refreshLay.finishRefresh()
                        mBinding.refreshLay.finishLoadMore()
                    }.collectLatest {
                        // A result that is not OK only shows its message, leaving the list, the
                        // load-more state and the empty view as they were.
                        if (!it.isOK) showToast(it.message)
                        else {
                            // With null data nothing is appended, but showEmpty and the notify
                            // below still run.
                            it.data?.apply {
                                // A full page suggests more may follow. With mPageSize 10, 10
                                // results keep load-more on and 9 turn it off.
                                mBinding.refreshLay.setEnableLoadMore(this.size >= mPageSize)
                                forEach { question ->
                                    mDataList.add(
                                        SearchResultItemBean(
                                            "questions",
                                            question.title,
                                            question.viewCount,
                                            question
                                        )
                                    )
                                }
                            }
                            // Checked against the whole accumulated list, so a short later page
                            // never shows the empty view while earlier rows exist.
                            showEmpty(mDataList.isEmpty())
                            mAdapter.notifyDataSetChanged()
                        }

                    }
            }
            "events" -> {
                mVm.searchClockIn(searchKey, mPageIndex, mPageSize).onStart { showLoading() }
                    .onCompletion {
                        hideLoading()
                        mBinding.refreshLay.finishRefresh()
                        mBinding.refreshLay.finishLoadMore()
                    }.collectLatest {
                        if (!it.isOK) showToast(it.message)
                        else {
                            it.data?.apply {
                                mBinding.refreshLay.setEnableLoadMore(this.size >= mPageSize)
                                // Each branch tags its rows with the same type string it matched
                                // on and puts the source object in a different named slot of
                                // SearchResultItemBean.
                                forEach { clockIn ->
                                    mDataList.add(
                                        SearchResultItemBean(
                                            "events",
                                            clockIn.title,
                                            clockIn.viewCount,
                                            clockIn = clockIn
                                        )
                                    )
                                }
                            }
                            showEmpty(mDataList.isEmpty())
                            mAdapter.notifyDataSetChanged()
                        }

                    }
            }
            "news" -> {
                mVm.searchArticle(searchKey, mPageIndex, mPageSize).onStart { showLoading() }
                    .onCompletion {
                        hideLoading()
                        mBinding.refreshLay.finishRefresh()
                        mBinding.refreshLay.finishLoadMore()
                    }.collectLatest {
                        if (!it.isOK) showToast(it.message)
                        else {
                            it.data?.apply {
                                mBinding.refreshLay.setEnableLoadMore(this.size >= mPageSize)
                                // Articles supply openCount as the count shown with the title,
                                // where questions, events and courses use viewCount.
                                forEach { news ->
                                    mDataList.add(
                                        SearchResultItemBean(
                                            "news",
                                            news.title,
                                            news.openCount,
                                            article = news
                                        )
                                    )
                                }
                            }
                            showEmpty(mDataList.isEmpty())
                            mAdapter.notifyDataSetChanged()
                        }

                    }
            }
            "lives" -> {
                mVm.searchLive(searchKey, mPageIndex, mPageSize).onStart { showLoading() }
                    .onCompletion {
                        hideLoading()
                        mBinding.refreshLay.finishRefresh()
                        mBinding.refreshLay.finishLoadMore()
                    }.collectLatest {
                        if (!it.isOK) showToast(it.message)
                        else {
                            it.data?.apply {
                                mBinding.refreshLay.setEnableLoadMore(this.size >= mPageSize)
                                // Lives supply noticeCount for the count field.
                                forEach { live ->
                                    mDataList.add(
                                        SearchResultItemBean(
                                            "lives",
                                            live.title,
                                            live.noticeCount,
                                            live = live
                                        )
                                    )
                                }
                            }
                            showEmpty(mDataList.isEmpty())
                            mAdapter.notifyDataSetChanged()
                        }

                    }
            }
            "courses" -> {
                mVm.searchCourse(searchKey, mPageIndex, mPageSize).onStart { showLoading() }
                    .onCompletion {
                        hideLoading()
                        mBinding.refreshLay.finishRefresh()
                        mBinding.refreshLay.finishLoadMore()
                    }.collectLatest {
                        if (!it.isOK) showToast(it.message)
                        else {
                            it.data?.apply {
                                mBinding.refreshLay.setEnableLoadMore(this.size >= mPageSize)
                                forEach { course ->
                                    mDataList.add(
                                        SearchResultItemBean(
                                            "courses",
                                            course.title,
                                            course.viewCount,
                                            course = course
                                        )
                                    )
                                }
                            }
                            showEmpty(mDataList.isEmpty())
                            mAdapter.notifyDataSetChanged()
                        }

                    }
            }
        }
    }

    /**
     * Exactly one of the list container and the empty layout is visible. Hiding refreshLay also
     * removes pull-to-refresh until a non-empty result shows it again.
     */
    private fun showEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            mBinding.refreshLay.visibility = View.GONE
            mBinding.empty.emptyLay.visibility = View.VISIBLE
        } else {
            mBinding.refreshLay.visibility = View.VISIBLE
            mBinding.empty.emptyLay.visibility = View.GONE
        }
    }

    override fun createVb(inflater: LayoutInflater): ActivitySearchResultOfTypeBinding {
        return ActivitySearchResultOfTypeBinding.inflate(inflater)
    }

    override fun createVm(): HomeVmKt {
        // ViewModelProvider scoped to this activity returns the same HomeVmKt instance across
        // configuration changes.
        return ViewModelProvider(this).get(HomeVmKt::class.java)
    }
}

/*
 * Shows the results of one keyword search in five collapsible groups: questions, courses, lives,
 * events and news. init reads the keyword from the extra that start writes, wires each group's
 * list, collapse arrow, expand button and view-more button, then calls search. search stores the
 * keyword in the MMKV history and collects the view model's result flow. A successful, non-empty
 * result goes to initResultData, which fills each group and shows up to three items; the expand
 * button raises that to six, and view-more opens SearchResultOfTypeActivity for the whole group.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.moshi.Types
import com.tencent.mmkv.MMKV
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivitySearchResultBinding
import com.welrinor.shenlun.model.SearchResultBean
import com.welrinor.shenlun.model.SearchResultItemBean
import com.welrinor.shenlun.ui.adapter.SearchResultAdapter
import com.welrinor.shenlun.ui.fragment.ClockInFragment
import com.welrinor.shenlun.ui.fragment.CourseFragment
import com.welrinor.shenlun.util.MoshiUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.HomeVmKt

import kotlin.math.min

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class SearchResultActivity: BaseActivityKt<ActivitySearchResultBinding, HomeVmKt>() {

    /**
     * Each group keeps two lists: the All list holds every item of the last result, and the other
     * holds the slice actually displayed. The adapter is built over the displayed list, so both
     * lists are changed in place with clear and addAll, followed by notifyDataSetChanged.
     */
    private val mQsAllList by lazy { ArrayList<SearchResultItemBean>() }
    private val mQsList by lazy { ArrayList<SearchResultItemBean>() }
    private val mQsAdapter by lazy { SearchResultAdapter(this@SearchResultActivity, mQsList) }
    private val mCourseAllList by lazy { ArrayList<SearchResultItemBean>() }
    private val mCourseList by lazy { ArrayList<SearchResultItemBean>() }
    private val mCourseAdapter by lazy { SearchResultAdapter(this@SearchResultActivity, mCourseList) }
    private val mLiveAllList by lazy { ArrayList<SearchResultItemBean>() }
    private val mLiveList by lazy { ArrayList<SearchResultItemBean>() }
    private val mLiveAdapter by lazy { SearchResultAdapter(this@SearchResultActivity, mLiveList) }
    private val mClockInAllList by lazy { ArrayList<SearchResultItemBean>() }
    private val mClockInList by lazy { ArrayList<SearchResultItemBean>() }
    private val mClockInAdapter by lazy { SearchResultAdapter(this@SearchResultActivity, mClockInList) }
    private val mArticleAllList by lazy { ArrayList<SearchResultItemBean>() }
    private val mArticleList by lazy { ArrayList<SearchResultItemBean>() }
    private val mArticleAdapter by lazy { SearchResultAdapter(this@SearchResultActivity, mArticleList) }

    companion object {

        /**
         * The keyword goes under the search_key extra, the same key init reads; when init's
         * isNotEmpty check on it fails, the orNot branch shows a toast and finishes the screen.
         */
        fun start(context: Context, key: String) {
            val intent = Intent(context, SearchResultActivity::class.java).apply {
                putExtra("search_key", key)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun onSearchResultItemClicked(context: Context, item: SearchResultItemBean) {
            // Dispatches on the item's type string, which initResultData sets to match each group.
            // The payload field for that type must be non-null; if it is null, or the type is none
            // of the five handled here, the click does nothing.
            when(item.type) {
                "questions" -> item.qs?.let {
                    QsDetailActivity.start(context, it.id)
                }
                "events" -> item.clockIn?.let {
                    ClockInFragment.toDetail(context, it)
                }
                "news" -> item.article?.let {
                    ArticleDetailActivity.start(context, it.id)
                }
                "lives" -> item.live?.let {
                    LiveDetailActivity.start(context, it.id)
                }
                "courses" -> item.course?.let {
                    CourseFragment.toDetail(context, it)
                }
            }
        }
    }

    override fun init() {
        // The keyword received here is captured by every listener below, so each view-more button
        // searches the same keyword within its own type.
        intent.getStringExtra("search_key").isNotEmpty { keyword->
            mBinding.cancelTv.setOnClickListener {
                finish()
            }
            mBinding.backImv.setOnClickListener {
                finish()
            }

            mBinding.qsRcv.layoutManager = LinearLayoutManager(this)
            mBinding.qsRcv.adapter = mQsAdapter
            mQsAdapter.setOnItemClickListener { data, _ ->
                onSearchResultItemClicked(this, data)
            }

            // Toggles the question list and turns the arrow to -90 degrees when collapsing or 90
            // when expanding. isShown is false when this view or any ancestor is not visible, so
            // the check follows what is actually on screen, not only this view's own flag.
            mBinding.qsImv.setOnClickListener {
                if (mBinding.qsRcv.isShown) {
                    mBinding.qsImv.rotation = -90f
                    mBinding.qsRcv.visibility = View.GONE
                } else {
                    mBinding.qsImv.rotation = 90f
                    mBinding.qsRcv.visibility = View.VISIBLE
                }
            }

            // Expands the group from three items to at most six. With 4 to 6 results all of them
            // are shown and view-more stays hidden; with 10 results the first 6 are shown and
            // view-more appears. The expand button then hides itself, since pressing it again
            // would produce the same slice.
            mBinding.qsMoreTv.setOnClickListener {
                mQsList.clear()
                if (mQsAllList.size <= 6) {
                    mQsList.addAll(mQsAllList)
                    mBinding.qsViewMoreTv.visibility = View.GONE
                } else {
                    mQsList.addAll(mQsAllList.subList(0, 6))
                    mBinding.qsViewMoreTv.visibility = View.VISIBLE
                }
                mQsAdapter.notifyDataSetChanged()
                mBinding.qsMoreTv.visibility = View.GONE
            }

            // Opens the full list for this group; the type string is the same one
            // onSearchResultItemClicked dispatches on.
            mBinding.qsViewMoreTv.setOnClickListener {
                SearchResultOfTypeActivity.start(this, "questions", keyword)
            }

            mBinding.courseRcv.layoutManager = LinearLayoutManager(this)
            mBinding.courseRcv.adapter = mCourseAdapter
            mCourseAdapter.setOnItemClickListener { data, _ ->
                onSearchResultItemClicked(this, data)
            }

            // Unlike the question group, this checks courseRcv but hides or shows
            // courseContentLay; the live, event and news groups below follow the same pattern.
            mBinding.courseImv.setOnClickListener {
                if (mBinding.courseRcv.isShown) {
                    mBinding.courseImv.rotation = -90f
                    mBinding.courseContentLay.visibility = View.GONE
                } else {
                    mBinding.courseImv.rotation = 90f
                    mBinding.courseContentLay.visibility = View.VISIBLE
                }
            }

            // Same expansion from three items to at most six as the question group, applied to the
            // course lists.
            mBinding.courseMoreTv.setOnClickListener {
                mCourseList.clear()
                if (mCourseAllList.size <= 6) {
                    mCourseList.addAll(mCourseAllList)
                    mBinding.courseViewMoreTv.visibility = View.GONE
                } else {
                    mCourseList.addAll(mCourseAllList.subList(0, 6))
                    mBinding.courseViewMoreTv.visibility = View.VISIBLE
                }
                mCourseAdapter.notifyDataSetChanged()
                mBinding.courseMoreTv.visibility = View.GONE
            }

            mBinding.courseViewMoreTv.setOnClickListener {
                SearchResultOfTypeActivity.start(this, "courses", keyword)
            }

            mBinding.liveRcv.layoutManager = LinearLayoutManager(this)
            mBinding.liveRcv.adapter = mLiveAdapter
            mLiveAdapter.setOnItemClickListener { data, _ ->
                onSearchResultItemClicked(this, data)
            }

            // Collapse toggle for lives, checking liveRcv and switching liveContentLay.
            mBinding.liveImv.setOnClickListener {
                if (mBinding.liveRcv.isShown) {
                    mBinding.liveImv.rotation = -90f
                    mBinding.liveContentLay.visibility = View.GONE
                } else {
                    mBinding.liveImv.rotation = 90f
                    mBinding.liveContentLay.visibility = View.VISIBLE
                }
            }

            mBinding.liveMoreTv.setOnClickListener {
                mLiveList.clear()
                if (mLiveAllList.size <= 6) {
                    mLiveList.addAll(mLiveAllList)
                    mBinding.liveViewMoreTv.visibility = View.GONE
                } else {
                    mLiveList.addAll(mLiveAllList.subList(0, 6))
                    mBinding.liveViewMoreTv.visibility = View.VISIBLE
                }
                mLiveAdapter.notifyDataSetChanged()
                mBinding.liveMoreTv.visibility = View.GONE
            }

            mBinding.liveViewMoreTv.setOnClickListener {
                SearchResultOfTypeActivity.start(this, "lives", keyword)
            }

            mBinding.clockInRcv.layoutManager = LinearLayoutManager(this)
            mBinding.clockInRcv.adapter = mClockInAdapter
            mClockInAdapter.setOnItemClickListener { data, _ ->
                onSearchResultItemClicked(this, data)
            }

            // Collapse toggle for events, checking clockInRcv and switching clockInContentLay.
            mBinding.clockInImv.setOnClickListener {
                if (mBinding.clockInRcv.isShown) {
                    mBinding.clockInImv.rotation = -90f
                    mBinding.clockInContentLay.visibility = View.GONE
                } else {
                    mBinding.clockInImv.rotation = 90f
                    mBinding.clockInContentLay.visibility = View.VISIBLE
                }
            }

            mBinding.clockInMoreTv.setOnClickListener {
                mClockInList.clear()
                if (mClockInAllList.size <= 6) {
                    mClockInList.addAll(mClockInAllList)
                    mBinding.clockInViewMoreTv.visibility = View.GONE
                } else {
                    mClockInList.addAll(mClockInAllList.subList(0, 6))
                    mBinding.clockInViewMoreTv.visibility = View.VISIBLE
                }
                mClockInAdapter.notifyDataSetChanged()
                mBinding.clockInMoreTv.visibility = View.GONE
            }

            mBinding.clockInViewMoreTv.setOnClickListener {
                SearchResultOfTypeActivity.start(this, "events", keyword)
            }

            mBinding.articleRcv.layoutManager = LinearLayoutManager(this)
            mBinding.articleRcv.adapter = mArticleAdapter
            mArticleAdapter.setOnItemClickListener { data, _ ->
                onSearchResultItemClicked(this, data)
            }

            // Collapse toggle for news, checking articleRcv and switching articleContentLay.
            mBinding.articleImv.setOnClickListener {
                if (mBinding.articleRcv.isShown) {
                    mBinding.articleImv.rotation = -90f
                    mBinding.articleContentLay.visibility = View.GONE
                } else {
                    mBinding.articleImv.rotation = 90f
                    mBinding.articleContentLay.visibility = View.VISIBLE
                }
            }

            mBinding.articleMoreTv.setOnClickListener {
                mArticleList.clear()
                if (mArticleAllList.size <= 6) {
                    mArticleList.addAll(mArticleAllList)
                    mBinding.articleViewMoreTv.visibility = View.GONE
                } else {
                    mArticleList.addAll(mArticleAllList.subList(0, 6))
                    mBinding.articleViewMoreTv.visibility = View.VISIBLE
                }
                mArticleAdapter.notifyDataSetChanged()
                mBinding.articleMoreTv.visibility = View.GONE
            }

            mBinding.articleViewMoreTv.setOnClickListener {
                SearchResultOfTypeActivity.start(this, "news", keyword)
            }

            // The keyword is written back into the input field so the searched text stays visible.
            mBinding.inputEdt.setText(keyword)

            // The search starts only after every adapter and listener is set, so initResultData
            // fills lists that are already bound to their views.
            search(keyword)
        }.orNot {
            // With no keyword there is nothing to search, so the screen shows a prompt and closes.
            showToast("请输入搜索内容")
            finish()
        }
    }

    override fun createVb(inflater: LayoutInflater): ActivitySearchResultBinding {
        return ActivitySearchResultBinding.inflate(inflater)
    }

    override fun createVm(): HomeVmKt {
        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        return ViewModelProvider(this)[HomeVmKt::class.java]
    }

    /**
     * Returns the launched Job, which runs in lifecycleScope and is cancelled when the activity is
     * destroyed. The history is saved before the request is made, so a keyword is recorded even
     * when the request fails.
     */
    private fun search(searchKey: String) = lifecycleScope.launch {
        saveHistory(searchKey)
        // onStart shows the loading indicator before collection begins, and onCompletion hides it
        // whether the flow ends normally, with an error or by cancellation. collectLatest cancels
        // a still-running block when a newer value arrives.
        mVm.search(searchKey).onStart {
            showLoading()
        }.onCompletion {
            hideLoading()
        }.collectLatest {
            if (it.isOK) {
                val data = it.data
                if (data != null) {
                    // Show the empty view only when every result group is empty
                    if (data.questions.isNullOrEmpty()
                        && data.courses.isNullOrEmpty()
                        && data.events.isNullOrEmpty()
                        && data.lives.isNullOrEmpty()
                        && data.news.isNullOrEmpty()) {
                        mBinding.scrollView.visibility = View.GONE
                        mBinding.empty.emptyLay.visibility = View.VISIBLE
                    } else {
                        mBinding.scrollView.visibility = View.VISIBLE
                        mBinding.empty.emptyLay.visibility = View.GONE
                        initResultData(data)
                    }
                } else {
                    // A successful response with no data is shown the same way as a result in
                    // which every group is empty.
                    mBinding.scrollView.visibility = View.GONE
                    mBinding.empty.emptyLay.visibility = View.VISIBLE
                }
            } else {
                // A failed response only shows its message; the result views keep whatever they
                // showed before.
                showToast(it.message)
            }
        }
    }

    /**
     * Rebuilds each of the five groups from a fresh result. A group with results is shown and its
     * All list is refilled. The displayed list gets the first min(3, size) items, view-more is
     * hidden, and the expand button appears when there are at least three items. For example, 2
     * results show both with no expand button, while 3 results show all three with the expand
     * button, and pressing it keeps the same three with no view-more. A missing or empty group has
     * its whole layout hidden.
     */
    fun initResultData(data: SearchResultBean) {
        data.questions.isNotEmpty {
            mBinding.qsLay.visibility = View.VISIBLE
            mQsAllList.clear()
            mQsList.clear()
            it.forEach { qsBean->
                mQsAllList.add(SearchResultItemBean("questions", qsBean.title, qsBean.viewCount, qs = qsBean))
            }
            mBinding.qsViewMoreTv.visibility = View.GONE
            // min keeps subList within range when fewer than three items arrived; subList(0, 3) on
            // a two-item list would throw IndexOutOfBoundsException.
            mQsList.addAll(mQsAllList.subList(0, min(3, mQsAllList.size)))
            mBinding.qsMoreTv.visibility = if (it.size >= 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mQsAdapter.notifyDataSetChanged()
        }.orNot {
            mBinding.qsLay.visibility = View.GONE
        }

        data.courses.isNotEmpty {
            mBinding.courseLay.visibility = View.VISIBLE
            mCourseAllList.clear()
            mCourseList.clear()
            it.forEach { course->
                mCourseAllList.add(SearchResultItemBean("courses", course.title, course.viewCount, course = course))
            }
            // Each item is wrapped with its group's type string so that clicks route back through
            // onSearchResultItemClicked.
            mCourseList.addAll(mCourseAllList.subList(0, min(3, mCourseAllList.size)))
            mBinding.courseViewMoreTv.visibility = View.GONE
            mBinding.courseMoreTv.visibility = if (it.size >= 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mCourseAdapter.notifyDataSetChanged()
        }.orNot {
            mBinding.courseLay.visibility = View.GONE
        }

        data.lives.isNotEmpty {
            mBinding.liveLay.visibility = View.VISIBLE
            mLiveAllList.clear()
            mLiveList.clear()
            // Lives and events pass noticeCount as the third argument, questions and courses pass
            // viewCount, and news passes openCount.
            it.forEach { live->
                mLiveAllList.add(SearchResultItemBean("lives", live.title, live.noticeCount, live = live))
            }
            mLiveList.addAll(mLiveAllList.subList(0, min(3, mLiveAllList.size)))
            mBinding.liveViewMoreTv.visibility = View.GONE
            mBinding.liveMoreTv.visibility = if (it.size >= 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mLiveAdapter.notifyDataSetChanged()
        }.orNot {
            mBinding.liveLay.visibility = View.GONE
        }

        data.events.isNotEmpty {
            mBinding.clockInLay.visibility = View.VISIBLE
            mClockInAllList.clear()
            mClockInList.clear()
            it.forEach { clockIn->
                mClockInAllList.add(SearchResultItemBean("events", clockIn.title, clockIn.noticeCount, clockIn = clockIn))
            }
            mClockInList.addAll(mClockInAllList.subList(0, min(3, mClockInAllList.size)))
            mBinding.clockInViewMoreTv.visibility = View.GONE
            // This branch compares the size of the All list built above rather than the result
            // list; both hold the same count.
            mBinding.clockInMoreTv.visibility = if (mClockInAllList.size >= 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mClockInAdapter.notifyDataSetChanged()
        }.orNot {
            mBinding.clockInLay.visibility = View.GONE
        }
        data.news.isNotEmpty {
            mBinding.articleLay.visibility = View.VISIBLE
            mArticleAllList.clear()
            mArticleList.clear()
            it.forEach { article->
                mArticleAllList.add(SearchResultItemBean("news", article.title, article.openCount, article = article))
            }
            mArticleList.addAll(mArticleAllList.subList(0, min(3, mArticleAllList.size)))
            mBinding.articleViewMoreTv.visibility = View.GONE
            mBinding.articleMoreTv.visibility = if (it.size >= 3) {
                View.VISIBLE
            } else {
                View.GONE
            }
            mArticleAdapter.notifyDataSetChanged()
        }.orNot {
            mBinding.articleLay.visibility = View.GONE
        }
    }

    /**
     * Keeps the search history in MMKV under search_history as a JSON list of strings, newest
     * first.
     */
    private fun saveHistory(searchKey: String) {
        // Missing stored data, or JSON that fails to parse, yields null here, and the history then
        // starts from an empty list.
        var records = MMKV.defaultMMKV().decodeString("search_history")?.let {
            try {
                MoshiUtil.mMoshi.adapter<MutableList<String>>(
                    Types.newParameterizedType(
                        List::class.java,
                        String::class.java
                    )
                ).fromJson(it)
            } catch (e: Throwable) {
                null
            }
        }
        if (records == null) {
            records = ArrayList()
        }
        // Removing an existing copy first keeps each keyword in the list only once, so searching
        // it again just moves it to the front.
        if (records.contains(searchKey)) {
            records.remove(searchKey)
        }
        // Most recent search first, keep at most 20 entries
        records.add(0, searchKey)
        // For example, a full list of 20 plus a new keyword holds 21 entries, and subList keeps
        // indexes 0 to 19, which drops the oldest one.
        records = records.subList(0, min(20, records.size))
        // A serialization error leaves json null, and that null is passed to encode.
        val json = try {
            MoshiUtil.mMoshi.adapter(List::class.java)
                .toJson(records)
        } catch (e: Throwable) {
            null
        }
        MMKV.defaultMMKV().encode("search_history", json)
    }
}

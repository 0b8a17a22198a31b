/*
 * Shows a screen with two tabs, upcoming lives and replays, plus a row of subject categories and a
 * banner for a live that is currently on air. A tab or category change updates the mode flag, the
 * selected category code and the page index, then calls queryData, which picks the live or replay
 * query from the mode flag. Each query reads these fields to build its request and writes into a
 * list that its adapter shares, clearing the list when the page is 1. Pull-to-refresh resets to
 * page 1, and load-more advances the page; a failed load-more steps the page back.
 */
package com.welrinor.shenlun.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.welrinor.shenlun.base.BaseActivityKt
import com.welrinor.shenlun.databinding.ActivityLiveBinding
import com.welrinor.shenlun.model.CategoryBean
import com.welrinor.shenlun.model.LiveBean
import com.welrinor.shenlun.model.ReplayBean
import com.welrinor.shenlun.ui.adapter.LiveAdapter
import com.welrinor.shenlun.ui.adapter.LiveCategoryAdapter
import com.welrinor.shenlun.ui.adapter.ReplayAdapter
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.toDate
import com.welrinor.shenlun.util.toDateString
import com.welrinor.shenlun.vm.LiveVm
import com.welrinor.shenlun.widgets.ToastHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class LiveActivity : BaseActivityKt<ActivityLiveBinding, LiveVm>() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LiveActivity::class.java))
        }

        /**
         * Chooses what a tap on a live does from its status: "not_start" opens the detail screen
         * by id, "ing" opens the live's URL in a browser, and "end" shows a toast pointing to the
         * replay. Any other value, including null, does nothing.
         */
        fun toDetail(context: Context, live: LiveBean) {
            // Fall back to the locally computed status when the server sent none
            val status = if (live.status.isNullOrEmpty()) live.customStatus else live.status
            when (status) {
                "not_start" -> {
                    LiveDetailActivity.start(context, live.id)
                }

                "ing" -> {
                    CommUtil.openInBrowser(context, live.url)
                }

                "end" -> {
                    ToastHelper.showToast(context, "直播已结束，请观看回放")
                }
            }

        }
    }
    /**
     * The codes here must match the codes in mTabList, because onTabSelected maps a tab position
     * to a code and compares it with these constants.
     */
    interface TAB{
        companion object{
            const val PV = "1"
            const val REPLAYS = "2"
        }
    }

    private val mTabList: ArrayList<CategoryBean> by lazy {
        arrayListOf(
            CategoryBean("直播预告", "1"),
            CategoryBean("直播回放", "2")
        )
    }

    private val mCategoryList: ArrayList<CategoryBean> by lazy {

        // The first entry is checked at start and has an empty code, which the queries send as a
        // null type, so no category filter is applied.
        arrayListOf(
            CategoryBean("全部", "", true),
            CategoryBean("申论", "shenlun", false),
            CategoryBean("行测", "administrative", false),
            CategoryBean("面试", "interview", false)
        )
    }

    /**
     * The adapter is built on mCategoryList, so onCategoryCheck changes isCheck on those same
     * objects and then only has to call notifyDataSetChanged.
     */
    private val mCategoryAdapter: LiveCategoryAdapter by lazy {
        LiveCategoryAdapter(this, mCategoryList)

    }

    /**
     * The adapter shares this list, so the query methods change it in place and then notify the
     * adapter instead of passing it a new list.
     */
    val mLiveList: ArrayList<LiveBean> by lazy {
        ArrayList()
    }

    private val mLiveAdapter: LiveAdapter by lazy {
        LiveAdapter(this, mLiveList)
    }

    val mReplayList: ArrayList<ReplayBean> by lazy {
        ArrayList()
    }

    private val mReplayAdapter: ReplayAdapter by lazy {
        ReplayAdapter(this, mReplayList)
    }

    /**
     * Set by queryLivesOnGoing to the first on-air live. It stays null until data arrives, so a
     * tap on the banner before then does nothing.
     */
    var mTopLiveData: LiveBean? = null

    /**
     * The 1-based page that the next request fetches. The query methods read it when they start
     * and again when results arrive, so it must be set before queryData is called.
     */
    var mPageIndex = 1
    var mPageSize = 10

    private var mType = ""
    /**
     * True for the upcoming-lives tab. The default matches the first tab, so the first load at the
     * end of init asks for lives.
     */
    private var mIsLive = true
    override fun createVm(): LiveVm {
        return ViewModelProvider(this).get(LiveVm::class.java)
    }

    override fun createVb(inflater: LayoutInflater): ActivityLiveBinding {
        return ActivityLiveBinding.inflate(inflater)
    }

    override fun init() {
        mTabList.forEach {
            val tab = mBinding.tabLay.newTab()
            tab.text = it.name
            mBinding.tabLay.addTab(tab)
        }

        mBinding.tabLay.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The tab position indexes mTabList because the tabs were added above in that
                // list's order.
                val selected = mTabList[tab.position].code

                when(selected){
                    TAB.PV->{
                        mIsLive = true
                        mBinding.liveRcv.visibility = View.VISIBLE
                        mBinding.replayRcv.visibility = View.GONE
                        // A tab switch resets the category to "全部" and the page to 1, because
                        // onCategoryCheck calls queryData after setting both.
                        onCategoryCheck(0)
                    }
                    TAB.REPLAYS->{
                        mIsLive = false
                        mBinding.liveRcv.visibility = View.GONE
                        mBinding.replayRcv.visibility = View.VISIBLE
                        onCategoryCheck(0)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        mBinding.categoryRcv.layoutManager = GridLayoutManager(this, 4)
        mBinding.categoryRcv.adapter = mCategoryAdapter

        mCategoryAdapter.setOnItemClickListener { live, position ->
            if (!live.isCheck) {
                onCategoryCheck(position)
            }
        }

        mBinding.liveRcv.layoutManager = LinearLayoutManager(this)
        mBinding.liveRcv.adapter = mLiveAdapter


        mLiveAdapter.setOnItemClickListener { live, _ ->
            toDetail(this@LiveActivity,live)
        }
        mBinding.replayRcv.layoutManager = LinearLayoutManager(this)
        mBinding.replayRcv.adapter = mReplayAdapter
        mReplayAdapter.setOnItemClickListener { data: ReplayBean, position ->
            CommUtil.openInBrowser(this@LiveActivity, data.url)
        }
        mBinding.topOpTv.setOnClickListener {
            mTopLiveData?.let { toDetail(this@LiveActivity, it) }
        }





        // A refresh also reloads the on-air banner. The page is reset before queryData so that the
        // query clears its list and fetches page 1.
        mBinding.refreshLay.setOnRefreshListener {
            queryLivesOnGoing()
            mPageIndex = 1
            queryData()
        }

        mBinding.refreshLay.setOnLoadMoreListener {
            // Advances the page before the query. If that request fails, the query steps the page
            // back, so the next load-more asks for the same page again.
            mPageIndex += 1
            queryData()
        }

        // Loads the first page of lives directly. The tab listener is only for later tab changes.
        queryLivesOnGoing()
        queryLives()

    }

    private fun onCategoryCheck(position: Int) {
        mCategoryList.forEachIndexed { index, categoryBean ->
            categoryBean.isCheck = index == position
        }
        mCategoryAdapter.notifyDataSetChanged()
        // The category code is stored before queryData, because the query turns an empty code into
        // a null type when it builds its request.
        mType = mCategoryList[position].code
        mPageIndex = 1
        queryData()
    }


    private fun queryLivesOnGoing() = lifecycleScope.launch {
        mVm.queryLivesOnGoing()
            .collectLatest {
                if (it.isOK) {
                    val data = it.data
                    // With nothing on air, the whole app bar is hidden, and mTopLiveData keeps
                    // whatever value it had before.
                    if (data.isNullOrEmpty()) {
                        mBinding.appBarLayout.visibility = View.GONE
                    } else {
                        mBinding.appBarLayout.visibility = View.VISIBLE
                        mTopLiveData = data[0]
                        // first throws when no media item has the type "liveListCover", and so
                        // does a null media element. runCatching turns any such failure into a
                        // null cover, and a null or empty cover clears the image.
                        val coverUrl = runCatching {
                            mTopLiveData?.media?.first { m ->
                                m.type == "liveListCover"
                            }?.publicURL
                        }.getOrNull()
                        if (coverUrl.isNullOrEmpty()) {
                            mBinding.topLiveImv.setImageDrawable(null)
                        } else {
                            Glide.with(this@LiveActivity)
                                .load(coverUrl)
                                .into(mBinding.topLiveImv)
                        }

                    }
                } else {
                    showToast(it.message)
                }
            }
    }


    private fun queryLives() =
        lifecycleScope.launch {

            // The empty code of "全部" becomes null, so the request carries no type filter.
            val type = if (mType.isNullOrEmpty()) null else mType
            mVm.queryLives(
                null,
                type,
                false,
                mPageIndex,
                mPageSize
            )
                .onStart {
                    // onStart and onCompletion wrap every request, so the loading view and both
                    // refresh-layout animations stop whether the request succeeds or fails.
                    showLoading()
                }
                .onCompletion {
                    hideLoading()
                    mBinding.refreshLay.finishRefresh()
                    mBinding.refreshLay.finishLoadMore()
                }
                .collectLatest {
                    var loadMore = true

                    // Page 1 replaces the list, and later pages append to it. The list is cleared
                    // before isOK is checked.
                    if (mPageIndex == 1) {
                        mLiveList.clear()
                    }

                    val data: List<LiveBean>? = it.data


                    if (it.isOK) {
                        if (!data.isNullOrEmpty()) {
                            data.forEach { bean ->
                                bean.status = bean.customStatus
                                if ("not_start" == bean.status) {
                                    val startTimeText = bean.startTime?.let { st ->
                                        val startTime = st.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                                        startTime?.toDateString("MM月dd日HH:mm")
                                    }
                                    bean.startTimeText = "直播时间：$startTimeText"
                                }
                            }
                            mLiveList.addAll(data)
                            // A page shorter than mPageSize is treated as the last one. For
                            // example, with mPageSize 10, a page of 7 items turns load-more off.
                            if (data.size < mPageSize) {
                                loadMore = false
                            }
                        } else {
                            loadMore = false
                        }
                        mBinding.refreshLay.setEnableLoadMore(loadMore)
                    } else {
                        // Rolls back the page that load-more advanced. Page 1 stays at 1.
                        if (mPageIndex > 1) {
                            mPageIndex--
                        }
                        showToast(it.message)
                    }
                    mLiveAdapter.notifyDataSetChanged()
                }
        }

    /**
     * Works the same way as queryLives, but for replay items, which need no status or time
     * preparation.
     */
    private fun queryReplays() =
        lifecycleScope.launch {

            val type = if (mType.isNullOrEmpty()) null else mType
            mVm.queryReplays(
                null,
                type,
                false,
                mPageIndex,
                mPageSize
            )
                .onStart {
                    showLoading()
                }
                .onCompletion {
                    hideLoading()
                    mBinding.refreshLay.finishRefresh()
                    mBinding.refreshLay.finishLoadMore()
                }
                .collectLatest {
                    var loadMore = true

                    if (mPageIndex == 1) {
                        mReplayList.clear()
                    }

                    val data: List<ReplayBean>? = it.data

                    if (it.isOK) {
                        if (!data.isNullOrEmpty()) {
                            mReplayList.addAll(data)
                            if (data.size < mPageSize) {
                                loadMore = false
                            }
                        } else {
                            loadMore = false
                        }
                        mBinding.refreshLay.setEnableLoadMore(loadMore)
                    } else {
                        if (mPageIndex > 1) {
                            mPageIndex--
                        }
                        showToast(it.message)
                    }
                    mReplayAdapter.notifyDataSetChanged()
                }
        }


    /**
     * Sends the request for the current tab, using the category and page fields set by the caller.
     */
    private fun queryData(){
        if (mIsLive){
            queryLives()
        }else{
            queryReplays()
        }
    }

}

/*
 * Home screen that wires header icons, two banners and a recommendation list either to screens or
 * to events sent through the view model, and then loads their content. queryData runs at start and
 * on pull-to-refresh. It reloads the top banner, asks for unread messages and clock-ins only when
 * logged in, resets paging and fetches recommendations; load-more fetches the following page
 * instead. Each query launches a coroutine in lifecycleScope and collects a result flow. It then
 * refills the backing list that its adapter was built with and notifies that adapter.
 */
package com.welrinor.shenlun.ui.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentHomeBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.BannerBean
import com.welrinor.shenlun.model.ClockInBean
import com.welrinor.shenlun.model.EventBeanKt
import com.welrinor.shenlun.model.HomeRecsBean
import com.welrinor.shenlun.ui.activity.ArticleDetailActivity
import com.welrinor.shenlun.ui.activity.CommunitiesActivity
import com.welrinor.shenlun.ui.activity.LiveActivity
import com.welrinor.shenlun.ui.activity.LoginActivity
import com.welrinor.shenlun.ui.activity.MsgActivity
import com.welrinor.shenlun.ui.activity.MyClockInActivity
import com.welrinor.shenlun.ui.activity.QsBankActivity
import com.welrinor.shenlun.ui.activity.SearchActivity
import com.welrinor.shenlun.ui.adapter.ClockInBannerAdapter
import com.welrinor.shenlun.ui.adapter.HomeRecsAdapter
import com.welrinor.shenlun.ui.adapter.HomeTopBannerAdapter
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.util.toDate
import com.welrinor.shenlun.vm.ClockInVm
import com.welrinor.shenlun.vm.HomeVmKt
import com.youth.banner.indicator.CircleIndicator
import java.util.Date
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 首页
 *
 * @constructor Create empty Home fragment
 */
class HomeFragment: BaseFragmentKt<FragmentHomeBinding, HomeVmKt>() {

    /**
     * Scoped to this fragment's own store, whereas the home view model comes from mContext's
     * store.
     */
    private val mClockVm by lazy { ViewModelProvider(this).get(ClockInVm::class.java) }

    // 顶部 Banner
    val mTopBannerList = ArrayList<BannerBean>()
    /**
     * Lazy, so mContext is first read when init attaches the adapter.
     */
    private val mTopBannerAdapter by lazy { HomeTopBannerAdapter(mContext, mTopBannerList) }

    // 首页 我的打卡
    val mMyClockInBannerList = ArrayList<ClockInBean>()
    private val mMyClockInBannerAdapter by lazy { ClockInBannerAdapter(mContext, mMyClockInBannerList) }

    // 首页 - 为你准备
    val mRecsList = ArrayList<HomeRecsBean>()
    private val mRecsAdapter by lazy { HomeRecsAdapter(mContext, mRecsList) }

    /**
     * One-based page number. queryData resets it to 1 and load-more increments it; queryRecs
     * treats page 1 as a refresh that replaces the list.
     */
    var mPageIndex = 1
    /**
     * A response shorter than this is taken as the last page.
     */
    var mPageSize  = 10


    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): FragmentHomeBinding {
        return FragmentHomeBinding.inflate(inflater, container, false)
    }

    /**
     * Fetched from mContext's store, so it is tied to that owner rather than to this fragment.
     */
    override fun createVm() = ViewModelProvider(mContext).get(HomeVmKt::class.java)

    override fun init() {
        // The message centre needs a session; logged-out users are sent to login instead.
        mBinding.msgImv.setOnClickListener {
            if (LoginManager.isLogin())
                MsgActivity.start(mContext)
            else
                LoginActivity.start(mContext)
        }

        mBinding.communityImv.setOnClickListener {
            CommunitiesActivity.start(mContext)
        }

        mBinding.communityTv.setOnClickListener {
            CommunitiesActivity.start(mContext)
        }

        mBinding.qsBankImv.setOnClickListener {
            QsBankActivity.start(mContext)
        }

        mBinding.qsBankTv.setOnClickListener {
            QsBankActivity.start(mContext)
        }

        // Course shortcuts open no screen here; they send a named event through the view model,
        // and icon and label send the same one.
        mBinding.interviewImv.setOnClickListener {
            mVm.sendEvent(EventBeanKt.getInstance("COURSE_INTERVIEW"))
        }

        mBinding.interviewTv.setOnClickListener {
            mVm.sendEvent(EventBeanKt.getInstance("COURSE_INTERVIEW"))
        }

        mBinding.gradedClassImv.setOnClickListener {
            mVm.sendEvent(EventBeanKt.getInstance("COURSE_PROFESSIONAL"))
        }

        mBinding.gradedClassTv.setOnClickListener {
            mVm.sendEvent(EventBeanKt.getInstance("COURSE_PROFESSIONAL"))
        }

        mBinding.breakthroughClassImv.setOnClickListener {
            mVm.sendEvent(EventBeanKt.getInstance("COURSE_BREAK_THROUGH"))
        }

        mBinding.breakthroughClassTv.setOnClickListener {
            mVm.sendEvent(EventBeanKt.getInstance("COURSE_BREAK_THROUGH"))
        }

        mBinding.searchLay.setOnClickListener {
            SearchActivity.start(mContext)
        }

        mBinding.topBanner.setIndicator(CircleIndicator(mContext))
        mBinding.topBanner.setAdapter(mTopBannerAdapter)
        // Routes by banner type. Every course type opens course detail, "de:" types open the
        // daily-practice detail, news types open the article by id, "live" opens that live
        // session, and "news:outside" opens bizId in a browser. An unknown type, or a listed type
        // whose nested object is null, does nothing.
        mTopBannerAdapter.setOnBannerListener { data, position ->
            when (data.type) {
                "special", "advanced", "special_administrative", "professional_administrative", "interview_online", "public_institution", "interview_offline", "advanced_administrative", "professional" -> { // 课程
                    data.course?.let { CourseFragment.toDetail(mContext, it) }
                }

                "de:essay", "de:administrative", "de:interview" -> { // 每日一练
                    data.dailyEvent?.let { ClockInFragment.toDetail(mContext, it) }
                }

                "news:publicInstitutions", "news:reading", "news:publicServant" -> {
                    data.hotspotNews?.let { ArticleDetailActivity.start(mContext, it.id) }
                }

                "live" -> {
                    data.live?.let { LiveActivity.toDetail(mContext, it) }
                }

                "news:outside" -> {
                    CommUtil.openInBrowser(mContext, data.bizId)
                }
            }
        }
        
        mBinding.mciMoreTv.setOnClickListener {
            MyClockInActivity.start(mContext, true)
        }
        
        mBinding.myClockInBanner.setIndicator(CircleIndicator(mContext))
        mBinding.myClockInBanner.setAdapter(mMyClockInBannerAdapter)
        mMyClockInBannerAdapter.setOnBannerListener { data, position ->
            ClockInFragment.toDetail(mContext, data!!)
        }

        mBinding.recommendationRcv.layoutManager = LinearLayoutManager(mContext)
        mBinding.recommendationRcv.adapter = mRecsAdapter
        // Only "live" and "event" items react to a row tap here. "live" opens the live list rather
        // than one session, and other types are ignored.
        mRecsAdapter.setOnItemClickListener { data, position ->
            if (data.type == "live") { // 直播
                LiveActivity.start(mContext)
            } else if (data.type == "event") { // 每日一练
                data.dailyEvent?.let {
                    ClockInFragment.toDetail(mContext, it)
                }
            }
        }
        mRecsAdapter.setOnLiveVideoMoreClickListener {
            LiveActivity.start(mContext)
        }
        mRecsAdapter.setOnLiveVideoItemClickListener {
            LiveActivity.toDetail(mContext, it)
        }

        mRecsAdapter.setOnClockInMoreClickListener {
            mVm.sendEvent(EventBeanKt.getInstance("CLOCK_IN_LIST"))
        }
        mRecsAdapter.setOnClockInItemClickListener {
            ClockInFragment.toDetail(mContext, it)
        }

        mRecsAdapter.setOnCourseItemClickListener {
            CourseFragment.toDetail(mContext, it)
        }

        // 刷新
        mBinding.refreshLay.setOnRefreshListener { queryData() }
        // The page is advanced before querying, so queryRecs sees a value above 1 and appends
        // instead of clearing.
        mBinding.refreshLay.setOnLoadMoreListener {
            mPageIndex += 1
            queryRecs()
        }

        queryData()
    }

    /**
     * The four queries run as separate coroutines and may finish in any order. The page must be
     * reset before queryRecs so a refresh replaces rather than appends. When logged out, the
     * clock-in section is hidden and never requested.
     */
    private fun queryData() {
        if (LoginManager.isLogin()) queryMsgReadStatus()
        queryBanner()
        if (LoginManager.isLogin()) queryMyClockIn() else mBinding.myClockInLay.visibility = View.GONE
        mPageIndex = 1
        queryRecs()
    }

    /**
     * 查询未读消息提醒
     */
    private fun queryMsgReadStatus() = lifecycleScope.launch {
        // On failure a toast is shown and the unread dot is left as it was; it changes only when
        // data is present.
        mVm.queryMsgReadStatus().collect {
            if (!it.isOK) {
                showToast(it.message)
                return@collect
            }

            it.data?.let { data ->
                mBinding.msgTag.visibility = if (data.hasUnread) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 查询顶部 Banner
     */
    private fun queryBanner() = lifecycleScope.launch {
        mVm.queryBanner().collect {
            // Cleared before the success check, so a failed load leaves the banner empty rather
            // than stale.
            mTopBannerList.clear()
            if (!it.isOK) {
                mTopBannerAdapter.notifyDataSetChanged()
                showToast(it.message)
                return@collect
            }
            it.data?.let { data -> mTopBannerList.addAll(data) }
            mTopBannerAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 查询我的打卡
     */
    private fun queryMyClockIn() = lifecycleScope.launch {
        // Requests only the first five clock-ins the user applied to. These are then filtered to
        // "opened", so if 5 come back and 2 are opened, the banner shows 2.
        mClockVm.queryClockIn(myAllApplied = true, pageNumber = 1, pageSize = 5)
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                // Rebuilt on every emission. On failure it stays empty, and the section is hidden
                // below.
                mMyClockInBannerList.clear()
                val data = it.data
                if (!it.isOK) {
                    showToast(it.message)
                } else {
                    data.isNotEmpty { dataList ->
                        mMyClockInBannerList.addAll(dataList.filter { it.status == "opened" })
                        mMyClockInBannerAdapter.notifyDataSetChanged()
                    }
                }

                // The section is shown only while at least one opened clock-in remains.
                mMyClockInBannerList.isNotEmpty {
                    mBinding.myClockInLay.visibility = View.VISIBLE
                }.orNot {
                    mBinding.myClockInLay.visibility = View.GONE
                }
            }
    }

    private fun queryRecs() = lifecycleScope.launch {
        mVm.queryHomeRecs(pageNumber = mPageIndex, pageSize = mPageSize)
            .onStart { showLoading() }
            .onCompletion {
                hideLoading()
                mBinding.refreshLay.finishRefresh()
                mBinding.refreshLay.finishLoadMore()
                mBinding.recommendationRcv.visibility = if (mRecsList.isNotEmpty()) View.VISIBLE else View.GONE
            }
            .collectLatest {
                // Page 1 replaces the list; later pages append to it.
                if (mPageIndex == 1) mRecsList.clear()
                var enableLoadMore = true
                if (it.isOK) { // 成功
                    val list = it.data
                    if (!list.isNullOrEmpty()) {
                        initRecsData(list)

                        // With pageSize 10, a page of 7 items disables load-more, and an empty
                        // page does too. On failure the load-more setting is left unchanged.
                        if (list.size < mPageSize) {
                            enableLoadMore = false
                        }
                    } else {
                        enableLoadMore = false
                    }
                    mBinding.refreshLay.setEnableLoadMore(enableLoadMore)
                } else {
                    showToast(it.message)
                }
                mRecsAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Sets each live item's status in place from the current time, then appends every item, live
     * or not, to mRecsList.
     */
    private fun initRecsData(dataList: List<HomeRecsBean>) {
        dataList.forEach {
            if (it.type == "live") {
                it.live?.apply {
                    // Both times are parsed with a literal 'Z' in the pattern.
                    val startTime = startTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    val endTime = endTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                    // If either time is missing or toDate gives null, the session is treated as
                    // not started.
                    status = if (startTime == null || endTime == null) {
                        "not_start"
                    } else {
                        // Compared with now: before the start gives "not_start", after the end
                        // gives "end", and anything else gives "ing". A time exactly equal to the
                        // start or end counts as "ing".
                        val date = Date()
                        if (date.before(startTime)) {
                            "not_start"
                        } else {
                            if (date.after(endTime)) "end" else "ing"
                        }
                    }
                }
            }
        }
        mRecsList.addAll(dataList)
    }

}

/*
 * Shows a paged course list that the user filters with a row of sort chips and two levels of
 * category chips, and pages with pull-to-refresh and load-more. Each chip or refresh listener
 * updates the fields mSort, mCategory, mChildCategory and mPageIndex and then calls queryCourse.
 * queryCourse turns those fields into query parameters for the CourseVmKt flow and either replaces
 * or extends mCourseList. A Handler ticks once a second to redraw rows whose time needs
 * refreshing. It is restarted after each result and on resume, and stopped on pause. Actions
 * posted to HomeVmKt can preselect a category and child, and tapping a course goes through
 * toDetail.
 */
package com.welrinor.shenlun.ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentCourseBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.CategoryBean
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity
import com.welrinor.shenlun.ui.activity.CourseIntroductionActivity
import com.welrinor.shenlun.ui.activity.CourseOrderActivity
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity
import com.welrinor.shenlun.ui.activity.LoginActivity
import com.welrinor.shenlun.ui.activity.MyCourseActivity
import com.welrinor.shenlun.ui.activity.OfflineCourseDetailActivity
import com.welrinor.shenlun.ui.activity.SearchActivity
import com.welrinor.shenlun.ui.adapter.CourseAdapter
import com.welrinor.shenlun.ui.adapter.CourseCategoryAdapter
import com.welrinor.shenlun.ui.adapter.CourseChildCategoryAdapter
import com.welrinor.shenlun.ui.adapter.SortAdapter
import com.welrinor.shenlun.vm.CourseVmKt
import com.welrinor.shenlun.vm.HomeVmKt
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CourseFragment : BaseFragmentKt<FragmentCourseBinding, CourseVmKt>() {

    companion object {
        /**
         * The is_mine flag is read back in init. When it is true, the top bar is hidden and every
         * query asks only for paid courses.
         */
        @JvmStatic
        fun newInstance(isMine: Boolean): CourseFragment {
            val fragment = CourseFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_mine", isMine)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Treats a course as a free trial when it is not interview_offline and priceNow is 0 or
         * less. Example: an online course priced 0 gives isFree true and opens the detail page
         * directly. An offline course priced 0 gives isFree false, so it needs login and purchase
         * to skip the introduction.
         */
        @JvmStatic
        fun toDetail(context: Context, course: CourseBean) {
            toDetail(context, course, "interview_offline" != course.type && course.priceNow <= 0)
        }

        /**
         * @param isFree 是否免费体验
         */
        @JvmStatic
        fun toDetail(context: Context, course: CourseBean, isFree: Boolean) {
            // isFree bypasses the login check. Otherwise only a logged-in user with a purchased
            // course reaches a detail screen, chosen by type, and everyone else gets the
            // introduction screen.
            if ((LoginManager.isLogin() && course.isPaid) || isFree) { // 已经购买了 或者 免费体验
                when (course.type) {
                    "professional_administrative", "professional" -> {
                        CourseProfessionalDetailActivity.start(context, course.id)
                    }
                    "interview_offline" -> {
                        OfflineCourseDetailActivity.start(context, course.id)
                    }
                    else -> {
                        CourseDetailsActivity.start(context, course.id)
                    }
                }
            } else {
                CourseIntroductionActivity.start(context, course.id)
            }
        }
    }

    /**
     * Built with only a callback, so the Handler binds to the looper of the thread that creates
     * the fragment. Returning false lets the Handler's own handleMessage run as well.
     */
    private val mHandler = Handler {
        updateCourseTime()
        false
    }

    /**
     * mContext is used as the ViewModelStoreOwner, so this HomeVmKt is shared with whatever else
     * uses that owner, and its eventData can steer this list from outside.
     */
    private val mHomeVm by lazy { ViewModelProvider(mContext).get(HomeVmKt::class.java) }

    /**
     * 课程更新时间
     */
    private fun updateCourseTime() {
        var needUpdate = false
        // Each row flagged needUpdateTime gets a partial change with payload false, so the adapter
        // can redraw just its time rather than rebinding the whole row.
        for ((index, course) in mCourseList.withIndex()) {
            if (course.needUpdateTime) {
                mCourseAdapter.notifyItemChanged(index, false)
                needUpdate = true
            }
        }
        // Clearing pending messages first keeps at most one tick queued. When no row needs
        // updating, nothing is rescheduled and the ticker stops by itself.
        mHandler.removeCallbacksAndMessages(null)
        if (needUpdate) {
            //刷新课程时间
            mHandler.sendEmptyMessageDelayed(0, 1000)
        }
    }

    //start region 排序
    /**
     * 是否是"我的"
     */
    private var mIsMine = false

    /**
     * The codes "1" to "4" are the ones queryCourse maps to sort and price filters. The first
     * entry starts checked to match the default mSort of "1".
     */
    private val mSortList by lazy {
        arrayListOf(
            CategoryBean("最新", "1", true),
            CategoryBean("最热", "2", false),
            CategoryBean("免费", "3", false),
            CategoryBean("付费", "4", false)
        )
    }

    private val mSortAdapter by lazy { SortAdapter(mContext, mSortList) }
    //end region 排序

    //start region 分类
    private val mCategoryList by lazy {
        // Each "全部" entry has an empty code, which queryCourse reads as no filter at that level.
        // The child lists here are the same objects later copied by reference into
        // mChildCategoryList, so checking a child also changes the entry stored here.
        arrayListOf(
            CategoryBean("全部", "", true),
            CategoryBean(
                "申论", "shenlun", false, arrayListOf(
                    CategoryBean("全部", "", true),
                    CategoryBean("系统课", "advanced", false),
                    CategoryBean("批改班", "professional", false),
                    CategoryBean("专项课", "special", false),
                )
            ),
            CategoryBean(
                "行测", "administrative", false, arrayListOf(
                    CategoryBean("全部", "", true),
                    CategoryBean("系统课", "advanced_administrative", false),
                    CategoryBean("突破班", "professional_administrative", false),
                    CategoryBean("专项课", "special_administrative", false),
                )
            ),
            CategoryBean(
                "面试", "interview", false, arrayListOf(
                    CategoryBean("全部", "", true),
                    CategoryBean("线上", "interview_online", false),
                    CategoryBean("线下", "interview_offline", false),
                )
            ),
            CategoryBean(
                "事业单位", "public_institution", false
            )
        )
    }
    /**
     * Clicks on the top-level chips go through onCategoryChecked.
     */
    private val mCategoryAdapter by lazy { CourseCategoryAdapter(mContext, mCategoryList) }
    //end region 分类

    private val mChildCategoryList by lazy {
        // This content is cleared and replaced by the selected category's children in
        // onCategoryChecked. It is only seen before the first category change.
        arrayListOf(
            CategoryBean("全部", "", true),
            CategoryBean(
                "申论", "shenlun", false, arrayListOf(
                    CategoryBean("全部", "", true),
                    CategoryBean("系统课", "advanced", false),
                    CategoryBean("批改班", "professional", false),
                    CategoryBean("专项课", "special", false),
                )
            ),
            CategoryBean(
                "行测", "administrative", false, arrayListOf(
                    CategoryBean("全部", "", true),
                    CategoryBean("系统课", "advanced_administrative", false),
                    CategoryBean("突破班", "professional_administrative", false),
                    CategoryBean("专项课", "special_administrative", false),
                )
            ),
            CategoryBean(
                "面试", "interview", false, arrayListOf(
                    CategoryBean("全部", "", true),
                    CategoryBean("线上", "interview_online", false),
                    CategoryBean("线下", "interview_offline", false),
                )
            ),
            CategoryBean(
                "事业单位", "public_institution", false
            )
        )
    }
    private val mChildCategoryAdapter by lazy {
        CourseChildCategoryAdapter(mContext, mChildCategoryList)
    }

    /**
     * The same list object is handed to CourseAdapter, so queryCourse changes it in place and then
     * notifies the adapter.
     */
    private val mCourseList = ArrayList<CourseBean>()
    private val mCourseAdapter by lazy {
        CourseAdapter(mContext, mCourseList)
    }
    /**
     * Pages are 1-based. Any filter change or refresh resets the page to 1, load-more adds one,
     * and a failed load-more rolls it back.
     */
    private var mPageIndex = 1
    private val mPageSize = 10

    //start region 获取操作条件
    /**
     * 排序
     * 1=最新，2最热，3免费，4付费
     */
    private var mSort = "1"

    /**
     * 分类
     */
    private var mCategory = ""

    /**
     * 子分类
     */
    private var mChildCategory = ""
    //end region 获取操作条件

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCourseBinding.inflate(inflater, container, false)

    override fun createVm() = ViewModelProvider(this).get(CourseVmKt::class.java)

    /**
     * The listeners are wired before the first queryCourse, so the default filters (sort "1", no
     * category) drive the initial load.
     */
    override fun init() {
        arguments?.let {
            mIsMine = it.getBoolean("is_mine")
            if (mIsMine) {
                mBinding.topLay.visibility = View.GONE
            }
        }

        mBinding.searchLay.setOnClickListener {
            SearchActivity.start(mContext, "courses")
        }

        mBinding.myCourseImv.setOnClickListener {
            if (LoginManager.isLogin()) {
                //已登录
                MyCourseActivity.start(mContext)
            } else {
                //未登录直接去登录
                LoginActivity.start(mContext)
            }
        }

        mBinding.myOrderImv.setOnClickListener {
            if (LoginManager.isLogin()) {
                //已登录
                CourseOrderActivity.start(mContext)
            } else {
                //未登录直接去登录
                LoginActivity.start(mContext)
            }
        }

        mBinding.sortRcv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.sortRcv.adapter = mSortAdapter
        mSortAdapter.setOnItemClickListener { data, position ->
            if (data.isCheck) return@setOnItemClickListener
            // Single selection: only the tapped position stays checked.
            mSortList.forEachIndexed { index, bean ->
                bean.isCheck = index == position
            }
            mSortAdapter.notifyDataSetChanged()
            mSort = data.code
            mPageIndex = 1
            queryCourse()
        }

        mBinding.categoryRcv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.categoryRcv.adapter = mCategoryAdapter
        // Passing "" as the child code selects the category's "全部" child, because that child's
        // code is also "".
        mCategoryAdapter.setOnItemClickListener { data, _ ->
            onCategoryChecked(data, "")
        }

        mBinding.childCategoryRcv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.childCategoryRcv.adapter = mChildCategoryAdapter
        mChildCategoryAdapter.setOnItemClickListener { data, position ->
            if (data.isCheck) return@setOnItemClickListener
            mChildCategoryList.forEachIndexed { index, bean ->
                bean.isCheck = index == position
            }
            mChildCategoryAdapter.notifyDataSetChanged()
            mChildCategory = data.code
            mPageIndex = 1
            queryCourse()
        }

        mBinding.refreshLay.setOnRefreshListener {
            mPageIndex = 1
            queryCourse()
        }
        mBinding.refreshLay.setOnLoadMoreListener {
            mPageIndex++
            queryCourse()
        }

        mBinding.courseRcv.layoutManager = LinearLayoutManager(mContext)
        mBinding.courseRcv.adapter = mCourseAdapter
        mCourseAdapter.setOnItemClickListener { data, _ ->
            toDetail(mContext, data)
        }

        // Maps each action to a parent code plus a child code. Example: COURSE_BREAK_THROUGH
        // selects 行测 and its 突破班 child, so the query filters by type professional_administrative.
        mHomeVm.eventData.observe(this) {
            when (it.action) {
                "COURSE_PROFESSIONAL" -> {
                    //专业课
                    onCategoryChecked(mCategoryList.first { bean ->
                        "shenlun" == bean.code
                    }, "professional")
                }

                "COURSE_BREAK_THROUGH" -> {
                    //突破班
                    onCategoryChecked(mCategoryList.first { bean ->
                        "administrative" == bean.code
                    }, "professional_administrative")
                }

                "COURSE_INTERVIEW" -> {
                    //面试
                    onCategoryChecked(mCategoryList.first { bean ->
                        "interview" == bean.code
                    }, "")
                }
            }
        }

        queryCourse()
    }

    /**
     * Does nothing if the category is already selected. In that case childCode is not applied
     * either.
     */
    private fun onCategoryChecked(data: CategoryBean, childCode: String) {
        if (data.isCheck) {
            return
        }

        mCategoryList.forEach {
            it.isCheck = it.code == data.code
        }
        mCategoryAdapter.notifyDataSetChanged()
        mCategory = data.code

        // Clearing first means a category without children leaves the child list empty and hidden,
        // and mChildCategory is reset so no stale type filter remains.
        mChildCategoryList.clear()
        if (data.childList.isNullOrEmpty()) {
            mBinding.childCategoryRcv.visibility = View.GONE
            mChildCategory = ""
        } else {
            data.childList?.forEach {
                // Marks the child whose code equals childCode. If no child matches, none is
                // checked and mChildCategory falls back to "".
                it.isCheck = childCode == it.code
            }
            // The same child objects are added, not copies, so their isCheck flags persist inside
            // mCategoryList across category switches.
            mChildCategoryList.addAll(data.childList!!)
            mBinding.childCategoryRcv.visibility = View.VISIBLE
            mChildCategoryAdapter.notifyDataSetChanged()
            mChildCategory = mChildCategoryList.firstOrNull { it.isCheck }?.code ?: ""
        }
        mPageIndex = 1
        queryCourse()
    }

    /**
     * Sort "1" becomes -publishTime and "2" becomes -viewCount. Sort "3" sends isFree true, "4"
     * sends isFree false, and the other sort codes leave that parameter null.
     */
    private fun queryCourse() = lifecycleScope.launch {
        val sort = when (mSort) {
            "1" -> {
                "-publishTime"
            }
            "2" -> {
                "-viewCount"
            }
            else -> {
                null
            }
        }
        val price = when (mSort) {
            "3" -> {
                true
            }
            "4" -> {
                false
            }
            else -> {
                null
            }
        }
        var type: String? = null
        var path: String? = null
        //子分类
        if (mChildCategory.isNotEmpty()) {
            type = mChildCategory
        } else if (mCategory.isNotEmpty()) {
            path = mCategory
        }
        // In the "mine" list, isPaid is forced to true. Otherwise it is null, so purchase status
        // does not filter the results.
        val isPaid = if (mIsMine) {
            true
        } else {
            null
        }
        mVm.queryCourse(
            type = type,
            primaryType = path,
            isFree = price,
            isPaid = isPaid,
            pageNumber = mPageIndex,
            pageSize = mPageSize,
            sort = sort
        ).onStart {
            showLoading()
        }.onCompletion {
            hideLoading()
            mBinding.refreshLay.finishRefresh()
            mBinding.refreshLay.finishLoadMore()
            if (mCourseList.isEmpty()) {
                mBinding.courseRcv.visibility = View.GONE
                mBinding.empty.emptyLay.visibility = View.VISIBLE
            } else {
                mBinding.courseRcv.visibility = View.VISIBLE
                mBinding.empty.emptyLay.visibility = View.GONE
            }
        }.collectLatest {
            val data = it.data
            // The list is cleared only when a page-1 response arrives, so old rows stay visible
            // while a refresh is loading.
            if (mPageIndex == 1) {
                mCourseList.clear()
            }
            // Despite its name, noMore ends up true only when more pages may exist. Example: with
            // mPageSize 10, a page of 7 items sets it false and disables load-more.
            var noMore = true
            if (it.isOK) {
                if (data.isNullOrEmpty()) {
                    noMore = false
                } else {
                    mCourseList.addAll(data)
                    if (data.size < mPageSize) {
                        noMore = false
                    }
                }
                mBinding.refreshLay.setEnableLoadMore(noMore)
            } else {
                // Rolling the page back makes the next load-more request the same page again. On
                // page 1 the list has already been cleared, so the empty view appears.
                if (mPageIndex > 1) {
                    mPageIndex--
                }
                showToast(it.message)
            }
            mCourseAdapter.notifyDataSetChanged()
            // The time ticker is restarted after every result, because the rows that need updating
            // may have changed.
            mHandler.removeCallbacksAndMessages(null)
            mHandler.sendEmptyMessageDelayed(0, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Resuming restarts the one-second ticker. updateCourseTime then keeps it running only
        // while some row needs it.
        mHandler?.run {
            removeCallbacksAndMessages(null)
            sendEmptyMessageDelayed(0, 1000)
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing all messages stops the ticker while the fragment is not in the foreground.
        mHandler?.removeCallbacksAndMessages(null)
    }
}

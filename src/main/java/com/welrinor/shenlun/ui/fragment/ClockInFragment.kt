/*
 * Shows a paged, filterable list of clock-in entries, with a banner of the user's own opened
 * entries above it. Sort and category chips set mSort and mCategory, and queryClockIn turns these
 * into query parameters. Pull-to-refresh resets mPageIndex to 1, load-more advances it, and a
 * failed page rolls it back. The newInstance arguments set mIsMine, which hides the top area, and
 * mIsIng, which keeps only opened entries. toDetail chooses a detail screen or a toast from an
 * entry's status, user status and absence counts.
 */
package com.welrinor.shenlun.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentClockInBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.CategoryBean
import com.welrinor.shenlun.model.ClockInBean
import com.welrinor.shenlun.ui.activity.ClockInOrderActivity
import com.welrinor.shenlun.ui.activity.DailyClockInDetailActivity
import com.welrinor.shenlun.ui.activity.DailyClockInDetailNoActivity
import com.welrinor.shenlun.ui.activity.LoginActivity
import com.welrinor.shenlun.ui.activity.MyClockInActivity
import com.welrinor.shenlun.ui.activity.SearchActivity
import com.welrinor.shenlun.ui.activity.XcClockInDetailActivity
import com.welrinor.shenlun.ui.adapter.ClockInAdapter
import com.welrinor.shenlun.ui.adapter.ClockInBannerAdapter
import com.welrinor.shenlun.ui.adapter.ClockInCategoryAdapter
import com.welrinor.shenlun.ui.adapter.SortAdapter
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.ClockInVm
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic

class ClockInFragment : BaseFragmentKt<FragmentClockInBinding, ClockInVm>() {

    /**
     * Read from the "is_ing" argument; when true, the main list keeps only entries whose status is
     * "opened".
     */
    var mIsIng = false
    private var mIsMine = false

    /**
     * The chip codes are decoded in queryClockIn: "1" and "2" choose a sort field, and "3" to "5"
     * choose a pay type. Code "5" is listed before "4", so a chip's position does not match its
     * code.
     */
    private val mSortList = ArrayList<CategoryBean>()
    private val mSortAdapter by lazy { SortAdapter(mContext, mSortList) }
    private val mCategoryList = ArrayList<CategoryBean>()
    private val mCategoryAdapter by lazy { ClockInCategoryAdapter(mContext, mCategoryList) }
    val mMyClockInBannerList = ArrayList<ClockInBean>()
    val mMyClockInBannerAdapter by lazy { ClockInBannerAdapter(mContext, mMyClockInBannerList) }
    val mClockInList = ArrayList<ClockInBean>()
    val mClockInAdapter by lazy { ClockInAdapter(mContext, mClockInList) }
    /**
     * One-based page number. A response for page 1 replaces the list, and any later page is
     * appended to it.
     */
    var mPageIndex = 1
    /**
     * Also used as the threshold for deciding whether another page exists.
     */
    val mPageSize = 10
    private var mSort = "1"
    /**
     * An empty string means the "全部" chip, which is sent to the query as null.
     */
    private var mCategory = ""

    /**
     * Runs at construction, before init(). The first chip in each list starts checked, which
     * matches the initial mSort "1" and mCategory "".
     */
    init {
        mSortList.add(CategoryBean("最新", "1", true))
        mSortList.add(CategoryBean("最热", "2", false))
        mSortList.add(CategoryBean("免费", "3", false))
        mSortList.add(CategoryBean("押金打卡", "5", false))
        mSortList.add(CategoryBean("付费打卡", "4", false))

        mCategoryList.add(CategoryBean("全部", "", true))
        mCategoryList.add(CategoryBean("申论", "essay", false))
        mCategoryList.add(CategoryBean("行测", "administrative", false))
        mCategoryList.add(CategoryBean("面试", "interview", false))
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentClockInBinding.inflate(inflater, container, false)

    override fun createVm(): ClockInVm = ViewModelProvider(this).get(ClockInVm::class.java)

    override fun init() {
        // When no arguments were set, both flags stay false.
        arguments?.let {
            mIsMine = it.getBoolean("is_mine")
            if (mIsMine) {
                mBinding.topLay.visibility = View.GONE
                mBinding.othersTv.visibility = View.GONE
                mBinding.myClockInLay.visibility = View.GONE
            }
            mIsIng = it.getBoolean("is_ing")
        }
        mBinding.searchLay.setOnClickListener { SearchActivity.start(mContext, "events") }

        mBinding.sortRcv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.sortRcv.adapter = mSortAdapter
        // Tapping the chip that is already checked does nothing, so no reload starts. Otherwise
        // exactly one chip is left checked.
        mSortAdapter.setOnItemClickListener { data, position ->
            if (data.isCheck) {
                return@setOnItemClickListener
            }
            mSortList.forEachIndexed { index, item -> item.isCheck = index == position }
            mSortAdapter.notifyDataSetChanged()
            mSort = data.code
            // Resetting to page 1 makes the next response replace the old items instead of
            // appending to them.
            mPageIndex = 1
            queryClockIn()
        }

        mBinding.categoryRcv.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        mBinding.categoryRcv.adapter = mCategoryAdapter
        mCategoryAdapter.setOnItemClickListener { data, position ->
            if (data.isCheck) {
                return@setOnItemClickListener
            }
            mCategoryList.forEachIndexed { index, item -> item.isCheck = index == position }
            mCategoryAdapter.notifyDataSetChanged()
            mCategory = data.code
            mPageIndex = 1
            queryClockIn()
        }


        mBinding.myClockInImv.setOnClickListener {
            if (LoginManager.isLogin()) {
                MyClockInActivity.start(mContext, false)
            } else {
                LoginActivity.start(mContext)
            }
        }
        mBinding.myClockInOrderImv.setOnClickListener {
            if (LoginManager.isLogin()) {
                ClockInOrderActivity.start(mContext)
            } else {
                LoginActivity.start(mContext)
            }
        }
        mBinding.mciMoreTv.setOnClickListener { MyClockInActivity.start(mContext, true) }

        mBinding.myClockInBanner.setIndicator(CircleIndicator(mContext))
        mBinding.myClockInBanner.setAdapter(mMyClockInBannerAdapter)
        mMyClockInBannerAdapter.setOnBannerListener { data, _ ->
            toDetail(mContext, data!!)
        }

        mBinding.clockInRcv.layoutManager = LinearLayoutManager(mContext)
        mBinding.clockInRcv.adapter = mClockInAdapter
        mClockInAdapter.setOnItemClickListener { data, _ ->
            toDetail(mContext, data)
        }
        mBinding.refreshLay.setOnRefreshListener {
            mPageIndex = 1
            queryClockIn()
        }
        // The page is advanced before the query runs; queryClockIn moves it back if the request
        // fails.
        mBinding.refreshLay.setOnLoadMoreListener {
            ++mPageIndex
            queryClockIn()
        }

        // The banner is loaded only for a logged-in user outside "mine" mode; in every other case
        // its section is hidden.
        if (!mIsMine && LoginManager.isLogin()) {
            queryMyClockIn()
        } else {
            mBinding.myClockInLay.visibility = View.GONE
        }

        queryClockIn()
    }

    /**
     * Loads the first five entries the user has applied to and keeps only the opened ones. The
     * list is cleared before each response, so an error or an empty result hides the banner
     * section.
     */
    private fun queryMyClockIn(): Job = lifecycleScope.launch {
        mVm.queryClockIn(myAllApplied = true, pageNumber = 1, pageSize = 5)
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest { response ->
                mMyClockInBannerList.clear()
                if (response.isOK) {
                    isNotEmpty(response.data) { dataList ->
                        mMyClockInBannerList.addAll(dataList.filter { clockIn -> clockIn.status == "opened" })
                        mMyClockInBannerAdapter.notifyDataSetChanged()
                    }
                } else {
                    showToast(response.message)
                }
                // For example, if five entries come back and none is "opened", the list stays
                // empty and the section is set to GONE.
                isNotEmpty(mMyClockInBannerList) { mBinding.myClockInLay.visibility = View.VISIBLE }
                    .orNot { mBinding.myClockInLay.visibility = View.GONE }
            }
    }

    /**
     * Sort chips "1" and "2" set sort to "-publishTime" or "-viewCount" and leave type null. Chips
     * "3", "4" and "5" set type to "free", "prePay" or "payReturn" and leave sort null.
     */
    private fun queryClockIn(): Job = lifecycleScope.launch {
        var sort: String? = null
        when (mSort) {
            "1" -> sort = "-publishTime"
            "2" -> sort = "-viewCount"
        }
        var payType: String? = null
        when (mSort) {
            "3" -> payType = "free"
            "4" -> payType = "prePay"
            "5" -> payType = "payReturn"
        }
        // The empty "all" code becomes null, so no category is passed.
        val category = if (mCategory == "") null else mCategory
        mVm.queryClockIn(
            category = category,
            myAllApplied = mIsMine,
            type = payType,
            pageNumber = mPageIndex,
            pageSize = mPageSize,
            sort = sort
        )
            .onStart { showLoading() }
            .onCompletion {
                // Both the refresh and the load-more indicators are finished here, whichever one
                // started the request. Because this is onCompletion, it also runs after an error
                // or a cancellation.
                hideLoading()
                mBinding.refreshLay.finishRefresh()
                mBinding.refreshLay.finishLoadMore()
            }
            .collectLatest { response ->
                if (mPageIndex == 1) {
                    mClockInList.clear()
                }
                response.data.let {
                    var isHaveMore = false
                    if (response.isOK) {
                        if (!it.isNullOrEmpty()) {
                            // A full page suggests more data. With mPageSize 10, 10 items enable
                            // load-more and 7 items disable it. The count is taken before the
                            // mIsIng filter, so a full page stays loadable even if the filter
                            // drops some entries.
                            isHaveMore = it.size >= mPageSize
                            if (mIsIng) {
                                mClockInList.addAll(it.filter { clockIn -> clockIn.status == "opened" })
                            } else {
                                mClockInList.addAll(it)
                            }
                        }
                        // A successful but empty page also disables load-more, because isHaveMore
                        // stays false.
                        mBinding.refreshLay.setEnableLoadMore(isHaveMore)
                    } else {
                        // A failed page moves the index back, so the next load-more asks for the
                        // same page again. Page 1 is never decremented, and the load-more state is
                        // left as it was.
                        if (mPageIndex > 1) {
                            --mPageIndex
                        }
                        showToast(response.message)
                    }
                }
                // Runs even after a failure, so a cleared page-1 list is still shown as empty.
                mClockInAdapter.notifyDataSetChanged()
            }
    }

    companion object {
        @JvmStatic
        fun toDetail(context: Context, data: ClockInBean) {
            // For "opened" entries, the user must be applied and not "rejected", and their
            // absences must not exceed the allowance. For example, with an allowance of 3, a count
            // of 3 opens the detail screen and a count of 4 shows the absence toast. A "rejected"
            // user also gets that absence toast.
            when (data.status) {
                "opened" -> {
                    if (data.userStatus == "notApplied") {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("您未报名该打卡，无法查看")
                    } else if (data.userStatus != "rejected" && data.allowedAbsenceCount >= data.myAbsenceCount) {
                        startActivity(context, data)
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("缺卡超过${data.allowedAbsenceCount}次，无法查看")
                    }
                }
                "ready", "applying", "ordering" -> {
                    DailyClockInDetailNoActivity.start(context, data.id)
                }
                else -> {
                    // Any other status opens the detail screen only for an "applied" user within
                    // the absence allowance; every other case gets the "打卡已结束" toast.
                    if (data.userStatus == "applied" && data.allowedAbsenceCount >= data.myAbsenceCount) {
                        startActivity(context, data)
                    } else {
                        ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).show("打卡已结束")
                    }
                }
            }
        }

        @JvmStatic
        private fun startActivity(context: Context, data: ClockInBean) {
            // Entries in the "administrative" category use XcClockInDetailActivity, and every
            // other category uses DailyClockInDetailActivity.
            if ("administrative" == data.category) {
                XcClockInDetailActivity.start(context, data.id)
            } else {
                DailyClockInDetailActivity.start(context, data.id)
            }
        }

        @JvmStatic
        fun newInstance(isMine: Boolean, isIng: Boolean): ClockInFragment {
            val fragment = ClockInFragment()
            val bundle = Bundle()
            bundle.putBoolean("is_mine", isMine)
            bundle.putBoolean("is_ing", isIng)
            fragment.arguments = bundle
            return fragment
        }
    }
}

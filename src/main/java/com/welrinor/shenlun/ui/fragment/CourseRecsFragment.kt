/*
 * Shows the courses recommended for whichever course the shared view model currently holds. Each
 * time courseData emits, queryRecs collects queryCourseRecs for that id, showing a loading
 * indicator until the flow completes. On success it refills mRecsList, the list given to the
 * adapter, and refreshes the adapter; on failure it shows a toast. Tapping a row opens the
 * introduction screen for that row's course id.
 */
package com.welrinor.shenlun.ui.fragment

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentCourseRecsBinding
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.ui.activity.CourseIntroductionActivity
import com.welrinor.shenlun.ui.adapter.CourseAdapter
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.vm.CourseVmKt

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CourseRecsFragment :
    BaseFragmentKt<FragmentCourseRecsBinding, CourseVmKt>() {
    private val mRecsList: ArrayList<CourseBean> by lazy { ArrayList() }

    private val mRecsAdapter: CourseAdapter by lazy { CourseAdapter(mContext, mRecsList) }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseRecsBinding {
        return FragmentCourseRecsBinding.inflate(inflater)
    }

    override fun createVm(): CourseVmKt {
        // Uses the host as ViewModelStoreOwner so this fragment shares the activity's CourseVmKt
        // and sees its courseData.
        return ViewModelProvider(mContext).get(CourseVmKt::class.java)
    }

    override fun init() {
        mBinding.recsRcv.layoutManager = LinearLayoutManager(mContext)
        mBinding.recsRcv.adapter = mRecsAdapter
        mRecsAdapter.setOnItemClickListener { data, position -> CourseIntroductionActivity.start(mContext, data.id) }
        // Observing with the fragment as owner means a new query starts on every courseData
        // emission while the fragment is active.
        mVm.courseData.observe(this) { bean ->
            queryRecs(bean.id)
        }
    }

    /**
     * Launched in lifecycleScope, so collection stops when the fragment's lifecycle is destroyed.
     */
    private fun queryRecs(courseId: String): Job = lifecycleScope.launch {
        mVm.queryCourseRecs(courseId).onStart { showLoading() }.onCompletion { hideLoading() }
            .collectLatest {
                if (it.isSuccess) {
                    // Clearing first means a successful but empty result leaves no stale
                    // recommendations from an earlier course.
                    mRecsList.clear()
                    isNotEmpty(it.data) { list ->
                        mRecsList.addAll(list)
                    }
                    mRecsAdapter.notifyDataSetChanged()
                } else {
                    showToast(it.message)
                }
            }
    }
}

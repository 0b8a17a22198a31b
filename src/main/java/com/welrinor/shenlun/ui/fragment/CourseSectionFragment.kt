/*
 * Shows a course's content in one of three forms, chosen by the type of each course the shared
 * ViewModel's courseData emits. Professional types show a task list, offline interview courses
 * show an HTML description in a WebView, and any other type shows a section list fetched by course
 * id. init sets up both lists and the WebView settings before it starts observing, so each
 * emission only switches visibility and refills the list for that branch. Tapping a section opens
 * its detail only when the section is free or the course is paid.
 */
package com.welrinor.shenlun.ui.fragment

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentCourseSectionBinding
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.model.CourseSectionBean
import com.welrinor.shenlun.model.CourseTaskBean
import com.welrinor.shenlun.ui.adapter.CourseSectionAdapter
import com.welrinor.shenlun.ui.adapter.CourseTaskAdapter
import com.welrinor.shenlun.util.CommUtil
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.vm.CourseVmKt

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class CourseSectionFragment : BaseFragmentKt<FragmentCourseSectionBinding, CourseVmKt>() {

    /**
     * Holds the latest course from courseData and stays null until the first emission, so section
     * taps before then do nothing.
     */
    private var mCourse: CourseBean? = null

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place and never
     * replaced.
     */
    private val mSectionList by lazy { arrayListOf<CourseSectionBean>() }
    private val mSectionAdapter by lazy {
        CourseSectionAdapter(
            mContext,
            mSectionList
        )
    }

    private val mTaskList by lazy { arrayListOf<CourseTaskBean>() }
    private val mTaskAdapter by lazy {
        CourseTaskAdapter(
            mContext,
            mTaskList
        )
    }


    override fun createVb(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentCourseSectionBinding.inflate(inflater)

    /**
     * The ViewModel is taken from the host activity, so this fragment shares courseData with it.
     */
    override fun createVm() = ViewModelProvider(mContext)[CourseVmKt::class.java]

    override fun init() {
        initTaskWb()
        mBinding.sectionRcv.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mSectionAdapter
        }
        // A free section opens for anyone, but a non-free section opens only when the course
        // isPaid. Otherwise the user gets a toast, and the section's isFree flag is passed on to
        // the detail screen.
        mSectionAdapter.setOnItemClickListener { data, _ ->
            mCourse?.let {
                if (data.isFree || it.isPaid) CourseFragment.toDetail(
                    mContext,
                    it,
                    data.isFree
                )
                else showToast("请先报名")
            }
        }
        mBinding.taskRcv.run {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mTaskAdapter
        }
        mVm.courseData.observe(this) {
            mCourse = it
            // For example, "professional_administrative" takes the task branch, while any type not
            // listed here falls through to the section query.
            when (it.type) {
                "professional", "professional_administrative" -> {
                    mBinding.sectionRcv.visibility = View.GONE
                    mBinding.taskRcv.visibility = View.VISIBLE

                    mBinding.taskDescWb.visibility = View.GONE

                    mTaskList.clear()
                    // Clearing first means an empty courseTasks leaves an empty list instead of
                    // tasks left over from an earlier emission.
                    it.courseTasks.isNotEmpty { list -> mTaskList.addAll(list) }
                    mTaskAdapter.notifyDataSetChanged()
                }

                "interview_offline" -> {

                    mBinding.sectionRcv.visibility = View.GONE
                    mBinding.taskRcv.visibility = View.GONE

                    mBinding.taskDescWb.visibility = View.VISIBLE
                    // With a null base URL, relative links in the generated HTML have no real
                    // origin to resolve against.
                    mBinding.taskDescWb.loadDataWithBaseURL(
                        null,
                        CommUtil.genHtml(it.taskDesc),
                        "text/html;charset=utf-8",
                        "utf-8",
                        null
                    )

                }

                else -> {
                    mBinding.sectionRcv.visibility = View.VISIBLE
                    mBinding.taskRcv.visibility = View.GONE

                    mBinding.taskDescWb.visibility = View.GONE
                    // Each emission that reaches this branch launches a new query, and earlier
                    // ones are not cancelled here.
                    queryCourseSection(it.id)
                }
            }
        }
    }

    private fun initTaskWb() {
        // Hardware acceleration is enabled on the host window before the WebView renders anything.
        mContext.window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        mBinding.taskDescWb.settings.run {
            @SuppressLint("SetJavaScriptEnabled")
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            databaseEnabled = true
            domStorageEnabled = true
        }

    }


    /**
     * Runs in the fragment's lifecycleScope, so collection stops when that scope is cancelled. The
     * loading indicator is shown on start and hidden on completion.
     */
    private fun queryCourseSection(courseId: String) = lifecycleScope.launch {
        mVm.queryCourseSection(courseId)
            .onStart { showLoading() }
            .onCompletion { hideLoading() }
            .collectLatest {
                // On failure the current section list is kept as it is and only the message is
                // shown.
                if (it.isSuccess) it.data.apply {
                    mSectionList.clear()
                    this.isNotEmpty { list -> mSectionList.addAll(list) }
                    mSectionAdapter.notifyDataSetChanged()
                } else showToast(it.message)
            }

    }

}

package com.welrinor.shenlun.ui.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrinor.shenlun.R
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentCourseIntroductionBinding
import com.welrinor.shenlun.model.TeacherBean
import com.welrinor.shenlun.ui.adapter.CourseTeachersAdapterKt
import com.welrinor.shenlun.util.CommUtils
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.util.orNot
import com.welrinor.shenlun.vm.CourseVmKt

/**
 * 课程介绍
 */
class CourseIntroductionFragment : BaseFragmentKt<FragmentCourseIntroductionBinding, CourseVmKt>() {

    /**
     * Flipped by the expand label: true lets teacherDescTv show all lines, false holds it to a
     * single line. Nothing resets it when new data arrives.
     */
    var isTeacherDescOpen = false
    /**
     * Backing list handed to the adapter; it is cleared and refilled in place, so the adapter
     * keeps the same list reference.
     */
    private val mTeacherList = arrayListOf<TeacherBean>()
    private var mTeacherAdapter: CourseTeachersAdapterKt? = null

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseIntroductionBinding {
        return FragmentCourseIntroductionBinding.inflate(inflater)
    }

    override fun createVm(): CourseVmKt {
        // The ViewModel is scoped to the host, not this fragment, so it shares one CourseVmKt with
        // the host.
        return ViewModelProvider(mContext)[CourseVmKt::class.java]
    }

    override fun init() {
        initIntroductionWb()
        // Posting defers observer registration until the root view's message queue runs this task;
        // observe(this) ties the observer to the fragment's lifecycle.
        mBinding.root.post { initData() }
    }

    private fun initData() {
        mVm.courseData.observe(this) { data ->
            data.teachers.isNotEmpty {
                // The first teacher starts selected, which matches the description set at the end
                // of this block.
                it[0].isCheck = true
                mBinding.teacherLay.visibility = View.VISIBLE
                mTeacherList.clear()
                mTeacherList.addAll(it)
                mBinding.teachersRcv.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                mTeacherAdapter = CourseTeachersAdapterKt(mContext, mTeacherList)
                mTeacherAdapter?.setOnItemClickListener { bean, position ->
                    if (bean.isCheck) {
                        return@setOnItemClickListener
                    }
                    // Leaves exactly one isCheck true: clicking position 2 of three sets the flags
                    // to false, false, true.
                    for (i in mTeacherList.indices) {
                        mTeacherList[i].isCheck = i == position
                    }
                    mTeacherAdapter?.notifyDataSetChanged()

                    // Writes the name label at size 13, then the description at size 12, both in
                    // black, the same pattern as the initial text below.
                    mBinding.teacherDescTv.clear()
                        .appendText(bean.name + "简介：", ContextCompat.getColor(mContext, R.color.text_black), 13)
                        .appendText(bean.desc, ContextCompat.getColor(mContext, R.color.text_black), 12)
                }
                mBinding.teachersRcv.adapter = mTeacherAdapter

                // The listener is replaced on every emission, so only one is active, and the open
                // state carries over from earlier data.
                mBinding.teacherExpandTv.setOnClickListener {
                    isTeacherDescOpen = !isTeacherDescOpen
                    mBinding.teacherExpandTv.text = if (isTeacherDescOpen) "收起" else "详情"
                    mBinding.teacherDescTv.setSingleLine(!isTeacherDescOpen)
                }

                mBinding.teacherDescTv.clear()
                    .appendText(mTeacherList[0].name + "简介：", ContextCompat.getColor(mContext, R.color.text_black), 13)
                    .appendText(mTeacherList[0].desc, ContextCompat.getColor(mContext, R.color.text_black), 12)
            }.orNot {
                // When the teacher list has no entries, the whole teacher section is hidden.
                mBinding.teacherLay.visibility = View.GONE
            }

            val desc = data.desc
            when {
                // A null or empty desc hides both the section and the web view.
                TextUtils.isEmpty(desc) -> {
                    mBinding.introductionLay.visibility = View.GONE
                    mBinding.introductionWb.visibility = View.GONE
                }

                // A desc that contains both <p> and </p> is treated as HTML, wrapped by
                // CommUtils.genHtml and loaded with no base URL. Anything else, such as "Plain
                // intro", goes into the plain text view.
                desc?.contains("<p>") == true && desc.contains("</p>") -> {
                    mBinding.introductionLay.visibility = View.VISIBLE
                    mBinding.introductionPure.visibility = View.GONE
                    mBinding.introductionWb.loadDataWithBaseURL(null, CommUtils.genHtml(desc),
                        "text/html;charset=utf-8", "utf-8", null)
                }

                else -> {
                    mBinding.introductionLay.visibility = View.VISIBLE
                    mBinding.introductionWb.visibility = View.GONE
                    mBinding.introductionPure.text = desc
                }
            }

            val lightsStr = data.highlights
            val obtainStr = data.obtain
            // The section is hidden only when both strings are null or empty. Otherwise each
            // label/value pair hides on its own, so highlights "A" with an empty obtain shows only
            // the highlights pair.
            if (lightsStr.isNullOrEmpty() && obtainStr.isNullOrEmpty()) {
                mBinding.highLightsLay.visibility = View.GONE
            } else {
                mBinding.highLightsLay.visibility = View.VISIBLE
                lightsStr.isNotEmpty {
                    mBinding.highLightsLbTv.visibility = View.VISIBLE
                    mBinding.highLightsTv.visibility = View.VISIBLE
                    mBinding.highLightsTv.text = it
                }.orNot {
                    mBinding.highLightsLbTv.visibility = View.GONE
                    mBinding.highLightsTv.visibility = View.GONE
                }

                obtainStr.isNotEmpty {
                    mBinding.obtainLbTv.visibility = View.VISIBLE
                    mBinding.obtainTv.visibility = View.VISIBLE
                    mBinding.obtainTv.text = it
                }.orNot {
                    mBinding.obtainLbTv.visibility = View.GONE
                    mBinding.obtainTv.visibility = View.GONE
                }
            }

            val attenStr = data.instructions
            val copyrightStr = data.copyright
            if (attenStr.isNullOrEmpty() && copyrightStr.isNullOrEmpty()) {
                mBinding.instructionsLay.visibility = View.GONE
            } else {
                mBinding.instructionsLay.visibility = View.VISIBLE
                attenStr.isNotEmpty {
                    mBinding.instructionsLbTv.visibility = View.VISIBLE
                    mBinding.instructionsTv.visibility = View.VISIBLE
                    mBinding.instructionsTv.text = it
                }.orNot {
                    mBinding.instructionsLbTv.visibility = View.GONE
                    mBinding.instructionsTv.visibility = View.GONE
                }

                copyrightStr.isNotEmpty {
                    mBinding.copyrightLbTv.visibility = View.VISIBLE
                    mBinding.copyrightTv.visibility = View.VISIBLE
                    mBinding.copyrightTv.text = it
                }.orNot {
                    mBinding.copyrightLbTv.visibility = View.GONE
                    mBinding.copyrightTv.visibility = View.GONE
                }
            }
        }
    }

    private fun initIntroductionWb() {
    }
}

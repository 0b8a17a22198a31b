/*
 * Shows learners' reviews of a course in a list and lets the user like or delete them. When the
 * shared course data emits, it asks mCourseVm for that course's comments. The comment result then
 * replaces the adapter's backing list. Thumb clicks send a like interaction only after a login
 * check, and delete clicks send the comment id. Both view models come from the host, so the course
 * and comment state is shared with it.
 */
package com.welrinor.shenlun.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.welrinor.shenlun.base.BaseFragmentKt
import com.welrinor.shenlun.databinding.FragmentCourseEvaluationBinding
import com.welrinor.shenlun.manager.LoginManager
import com.welrinor.shenlun.model.bean.QsCommentBean
import com.welrinor.shenlun.ui.activity.LoginActivity
import com.welrinor.shenlun.ui.adapter.CourseCommentAdapter
import com.welrinor.shenlun.util.isNotEmpty
import com.welrinor.shenlun.vm.CourseVm
import com.welrinor.shenlun.vm.CourseVmKt

// 课程-学员评价
class CourseEvaluationFragment : BaseFragmentKt<FragmentCourseEvaluationBinding, CourseVmKt>() {

    /**
     * Both view models are scoped to the host, so this fragment shares their state with it.
     */
    private val mCourseVm by lazy {
        ViewModelProvider(mContext).get(CourseVm::class.java)
    }

    /**
     * The adapter holds this same list instance, so it is refilled in place rather than replaced.
     */
    val mCommentList by lazy {
        ArrayList<QsCommentBean>()
    }
    private val mCommentAdapter by lazy {
        CourseCommentAdapter(mContext, mCommentList)
    }
    /**
     * Passed as the sort argument on every comment request.
     */
    private val sortByComment = "-topReplyCount"

    companion object {
        fun newInstance(courseId: String): CourseEvaluationFragment {
            val fragment = CourseEvaluationFragment()
            val bundle = Bundle()
            // The course id is stored in the arguments under the "course_id" key.
            bundle.putString("course_id", courseId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createVb(inflater: LayoutInflater, container: ViewGroup?): FragmentCourseEvaluationBinding {
        return FragmentCourseEvaluationBinding.inflate(inflater)
    }

    override fun createVm(): CourseVmKt {
        return ViewModelProvider(mContext).get(CourseVmKt::class.java)
    }

    override fun init() {
        mBinding.commentRcv.layoutManager = LinearLayoutManager(mContext)
        mBinding.commentRcv.adapter = mCommentAdapter
        mCommentAdapter.setOnDeleteOrThumbClickListener(object : CourseCommentAdapter.OnDeleteOrThumbClickListener {

            override fun onThumbClick(data: QsCommentBean, position: Int) {
                if (LoginManager.isLogin()) {
                    // The current like flag is sent as isCancel, so a comment that is already
                    // liked gets its like removed and any other comment gets a like added.
                    reqZanByComment(data, data.like)
                } else {
                    LoginActivity.start(mContext)
                }
            }

            override fun onDeleteClick(data: QsCommentBean?, position: Int) {
                mCourseVm.reqDeleteComment(data!!.id)
            }
        })
        mCourseVm.interactionsResponse.observe(this) { bean ->
            if (bean.type == "like") {
                "course".equals(bean.bizType)
            }
        }
        mCourseVm.commentList.observe(this) {
            // A failed response leaves the shown list unchanged.
            if (it.isSuccess) {
                val list = it.data
                // Clearing first makes the new result replace the old comments instead of being
                // appended to them.
                mCommentList.clear()
                list.isNotEmpty { data ->
                    mCommentList.addAll(data)
                }
                // A full refresh is used because the whole list may have changed.
                mCommentAdapter.notifyDataSetChanged()
            }
        }
        // Comments are reloaded each time the host's course data emits, using that course's id.
        mVm.courseData.observe(this) {
            reqComments(it.id)
        }
    }

    private fun reqComments(courseId: String) {
        mCourseVm.getCourseComments(courseId, "course", sortByComment)
    }

    // 点赞
    private fun reqZanByComment(data: QsCommentBean, isCancel: Boolean) {
        // Sends a "like" interaction with the "comment" biz type for the comment with this id.
        mCourseVm.reqInteractions("like", "comment", data.id, isCancel)
    }
}

/*
 * Serves the course screens: listing, detail, sections, recommendations, reminders, learner info,
 * the agreement-signing address, likes, payment plans, sub-orders and the room or service top-up
 * amount. Every method hands its arguments to `mRemoteService` and returns the reply wrapped by
 * `asFlow`, so the class itself holds no request state. The one piece of shared state is
 * `courseData`, a LiveData that callers holding this ViewModel can use to pass a course between
 * views.
 */
package com.welrinor.shenlun.vm

import androidx.lifecycle.MutableLiveData
import com.welrinor.shenlun.base.BaseViewModel
import com.welrinor.shenlun.http.DataResponseKt
import com.welrinor.shenlun.model.CourseBalancePaymentPlan
import com.welrinor.shenlun.model.CourseBean
import com.welrinor.shenlun.model.CourseNoticeParams
import com.welrinor.shenlun.model.CourseSectionBean
import com.welrinor.shenlun.model.CourseSubOrder
import com.welrinor.shenlun.model.CourseUserBean
import com.welrinor.shenlun.model.CourseUserParams
import com.welrinor.shenlun.model.IdBean
import com.welrinor.shenlun.model.InteractionParams
import com.welrinor.shenlun.model.UrlBean
import com.welrinor.shenlun.util.asFlow
import kotlinx.coroutines.flow.Flow

/**
 * In `queryCourse`, `isPaid` is the only filter without a default, so each caller must pass it,
 * even as null. The list defaults to page 1 of 10 published courses, sorted by "-publishTime".
 * `querySignUrl` forwards to `queryProtocolSignUrl`, and `queryCourseRoomExtraAmount` returns a
 * single `Float` rather than a bean.
 */
class CourseVmKt : BaseViewModel() {

    /**
     * Created on first access and never written inside this class. Whoever sets it decides when
     * observers see a new `CourseBean`, and until then it holds no value.
     */
    val courseData by lazy { MutableLiveData<CourseBean>() }

    /**
     * 1.全部课程
     */
    fun queryCourse(
        id: String? = null,
        type: String? = null,
        primaryType: String? = null,
        isFree: Boolean? = null,
        isPublished: Boolean = true,
        isPaid: Boolean?,
        pageNumber: Int = 1, pageSize: Int = 10,
        sort: String? = "-publishTime"
    ): Flow<DataResponseKt<List<CourseBean>>> = asFlow(
        mRemoteService.queryCourse(
            id, type, primaryType,
            isFree, isPublished, isPaid, pageNumber,
            pageSize, sort
        )
    )

    /**
     * 2.课程详情
     */
    fun queryCourseDetail(id: String): Flow<DataResponseKt<CourseBean>> =
        asFlow(mRemoteService.queryCourseDetail(id))

    /**
     * 3.课程章节
     */
    fun queryCourseSection(courseId: String): Flow<DataResponseKt<List<CourseSectionBean>>> =
        asFlow(mRemoteService.queryCourseSection(courseId))

    /**
     * 4.相关课程推荐
     * @{courseId} 课程id
     */
    fun queryCourseRecs(courseId: String): Flow<DataResponseKt<List<CourseBean>>> =
        asFlow(mRemoteService.queryCourseRecs(courseId))

    /**
     * 5.开启/关闭 课程预约提醒
     */
    fun setCourseNotice(id: String, params: CourseNoticeParams): Flow<DataResponseKt<Any>> =
        asFlow(mRemoteService.setCourseNotice(id, params))

    /**
     * 6.课程填写学习资料（专业课）
     */
    fun saveCourseUser(params: CourseUserParams): Flow<DataResponseKt<IdBean>> =
        asFlow(mRemoteService.saveCourseUser(params))

    /**
     * 7.查看课程填写信息
     */
    fun queryCourseUser(id:String): Flow<DataResponseKt<List<CourseUserBean>>> =
        asFlow(mRemoteService.queryCourseUser(id))

    /**
     * 8.查看签署协议的地址
     */
    fun querySignUrl(courseId: String): Flow<DataResponseKt<UrlBean>> =
        asFlow(mRemoteService.queryProtocolSignUrl(courseId))

    /**
     * 课程点赞
     */
    fun doInteraction(params: InteractionParams): Flow<DataResponseKt<Any>> =
        asFlow(mRemoteService.doInteraction(params))

    /**
     * 查看课程尾款支付计划
     */
    fun queryCourseBalancePaymentPlans(courseId: String, type: String): Flow<DataResponseKt<List<CourseBalancePaymentPlan>>> =
        asFlow(mRemoteService.queryCourseBalancePaymentPlans(courseId, type))

    /**
     * 查看课程子订单列表
     */
    fun queryCourseSubOrder(courseId: String): Flow<DataResponseKt<List<CourseSubOrder>>> =
        asFlow(mRemoteService.queryCourseSubOrder(courseId))

    /**
     * 查看修改教室和服务信息需要补款的金额（差额）
     */
    fun queryCourseRoomExtraAmount(courseId: String): Flow<DataResponseKt<Float>> =
        asFlow(mRemoteService.queryCourseRoomExtraAmount(courseId))

}

package com.welrinor.shenlun.jpush.extras

/**
 * 消息：GET /api/messages 的一条，或一条推送的 extras JSON（same keys).
 * id, title, createTime and isRead are what the message list shows; reason (a value of
 * Constants.JPUSH_REASON) and the ids after it say which screen JPushReceiver.handlePushMsg opens.
 * Every key may be missing.
 */
data class PushMsg(
    val id: String = "",
    val title: String? = null,
    val createTime: String? = null,
    val isRead: Boolean = false,
    val reason: String? = null,
    /** 课程，courseType 为 CourseBean.type，决定打开哪个课程页 */
    val courseId: String? = null,
    val courseType: String? = null,
    /** 课程评论 */
    val commentId: String? = null,
    val questionId: String? = null,
    val questionCommentReplyId: String? = null,
    /** 热点资讯及其评论回复 */
    val hotspotNewsId: String? = null,
    val hotspotNewsReplyId: String? = null,
    /** 打卡，dailyEventCategory 为 "administrative" 时是行测打卡 */
    val dailyEventId: String? = null,
    val dailyEventCategory: String? = null,
    val dailyEventWorkId: String? = null,
    /** 打卡任务日 "yyyy-MM-dd" */
    val dailyEventTaskDate: String? = null,
    /** 讨论帖 */
    val threadId: String? = null,
)

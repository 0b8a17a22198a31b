/*
 * Opens the screen that a tapped push notification refers to. onNotifyMessageOpened parses the
 * notification extras into a PushMsg, fills its id and title from the notification when missing,
 * and hands it to handlePushMsg. handlePushMsg wraps the context so activities can start from a
 * receiver, then routes on the message reason. Each helper checks the ids its screen needs and
 * picks the activity by course type or clock-in category.
 */
package com.welrinor.shenlun.jpush

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import cn.jpush.android.api.JPushMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.welrinor.shenlun.config.Constants
import com.welrinor.shenlun.jpush.extras.PushMsg
import com.welrinor.shenlun.ui.activity.ArticleDetailActivity
import com.welrinor.shenlun.ui.activity.CourseDetailsActivity
import com.welrinor.shenlun.ui.activity.CourseIntroductionActivity
import com.welrinor.shenlun.ui.activity.CourseProfessionalDetailActivity
import com.welrinor.shenlun.ui.activity.DailyClockInDetailActivity
import com.welrinor.shenlun.ui.activity.OfflineCourseDetailActivity
import com.welrinor.shenlun.ui.activity.QsDetailActivity
import com.welrinor.shenlun.ui.activity.TalkDetailActivity
import com.welrinor.shenlun.ui.activity.XcClockInDetailActivity
import com.welrinor.shenlun.util.Logger
import com.welrinor.shenlun.util.MoshiUtil

/**
 * 极光推送：点开通知时打开消息所说的页面。The notification's extras are the JSON of a PushMsg
 * (reason and ids); MsgActivity opens a listed message the same way through handlePushMsg.
 */
class JPushReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // parseExtras never returns null: missing or unreadable extras give a default PushMsg.
        val extras = parseExtras(message.notificationExtras)
        // The id falls back to the JPush message id, or to empty. The title takes the extras
        // title, else the notification content, else the notification title.
        val msg = extras.copy(
            id = extras.id.ifEmpty { message.msgId ?: "" },
            title = extras.title ?: message.notificationContent ?: message.notificationTitle
        )
        handlePushMsg(context, msg)
    }

    override fun onAliasOperatorResult(context: Context, message: JPushMessage) {
        // Only logged; a failed alias operation is not retried here.
        Logger.d(TAG, "alias ${message.alias} sequence ${message.sequence} error ${message.errorCode}")
    }

    companion object {
        private const val TAG = "JPushReceiver"

        /**
         * Opens the screen the message names. A message without a known reason or without the
         * ids its screen needs opens nothing.
         */
        @JvmStatic
        fun handlePushMsg(context: Context, msg: PushMsg) {
            // Every start below goes through this context, so when called from a receiver each
            // start gets the new-task flag.
            val ctx = activityStarter(context)
            when (msg.reason) {
                Constants.JPUSH_REASON.QUESTION_PUBLISH, Constants.JPUSH_REASON.QUESTION_REPLY ->
                    openQuestion(ctx, msg)
                Constants.JPUSH_REASON.HOT_REPLY -> openHotspotNews(ctx, msg)
                Constants.JPUSH_REASON.COMMENT_RECEIVED, Constants.JPUSH_REASON.COMMENT_REPLY -> {
                    // A comment on a course, or on a clock-in work
                    if (!msg.courseId.isNullOrEmpty()) {
                        openCourse(ctx, msg)
                    } else {
                        openDailyEvent(ctx, msg)
                    }
                }
                // A null or empty threadId makes takeIf yield null, and nothing opens.
                Constants.JPUSH_REASON.POST_REPLY -> msg.threadId?.takeIf { it.isNotEmpty() }?.let {
                    TalkDetailActivity.start(ctx, it)
                }
                // 开售：还没买，去课程介绍
                Constants.JPUSH_REASON.COURSE_APPLY_TIME_REACHED -> msg.courseId?.takeIf { it.isNotEmpty() }?.let {
                    // Apply time always opens the introduction, whatever the course type, unlike
                    // open time below.
                    CourseIntroductionActivity.start(ctx, it)
                }
                // Open time goes through openCourse, which picks the screen by course type.
                Constants.JPUSH_REASON.COURSE_OPEN_TIME_REACHED -> openCourse(ctx, msg)
                Constants.JPUSH_REASON.DAILY_EVENT_APPLY_TIME_REACHED,
                Constants.JPUSH_REASON.DAILY_EVENT_START_TIME_REACHED,
                Constants.JPUSH_REASON.DAILY_EVENT_EVERYDAY_NOTICE,
                Constants.JPUSH_REASON.DAILY_EVENT_PUBLISHED -> openDailyEvent(ctx, msg)
                // 被取消打卡资格的打卡和写作打卡没有可打开的页面
                else -> Logger.d(TAG, "no screen for ${msg.reason}")
            }
        }

        private fun openQuestion(context: Context, msg: PushMsg) {
            val questionId = msg.questionId
            // Without a question id, nothing opens.
            if (questionId.isNullOrEmpty()) return
            val replyId = msg.questionCommentReplyId
            // With a reply id, the three-argument start is used and the reply id is passed on.
            if (replyId.isNullOrEmpty()) {
                QsDetailActivity.start(context, questionId)
            } else {
                QsDetailActivity.start(context, questionId, replyId)
            }
        }

        private fun openHotspotNews(context: Context, msg: PushMsg) {
            val newsId = msg.hotspotNewsId
            if (newsId.isNullOrEmpty()) return
            val replyId = msg.hotspotNewsReplyId
            // As in openQuestion, an empty reply id is left out of the start call.
            if (replyId.isNullOrEmpty()) {
                ArticleDetailActivity.start(context, newsId)
            } else {
                ArticleDetailActivity.start(context, newsId, replyId)
            }
        }

        /**
         * The course screen for its type, as CourseFragment.toDetail picks it; with a comment id
         * the comment opens on top.
         */
        private fun openCourse(context: Context, msg: PushMsg) {
            val courseId = msg.courseId
            if (courseId.isNullOrEmpty()) return
            val commentId = msg.commentId
            val withComment = !commentId.isNullOrEmpty()
            // Both professional types share one screen, and interview_offline has its own. Any
            // other value, null included, opens CourseDetailsActivity; e.g. courseType "interview"
            // goes to the last.
            when (msg.courseType) {
                "professional_administrative", "professional" ->
                    if (withComment) CourseProfessionalDetailActivity.start(context, courseId, commentId)
                    else CourseProfessionalDetailActivity.start(context, courseId)
                "interview_offline" ->
                    if (withComment) OfflineCourseDetailActivity.start(context, courseId, commentId)
                    else OfflineCourseDetailActivity.start(context, courseId)
                else ->
                    if (withComment) CourseDetailsActivity.start(context, courseId, commentId)
                    else CourseDetailsActivity.start(context, courseId)
            }
        }

        /**
         * The clock-in screen for its category, as ClockInFragment picks it; a work id opens the
         * work on top, a task date selects that day.
         */
        private fun openDailyEvent(context: Context, msg: PushMsg) {
            val eventId = msg.dailyEventId
            if (eventId.isNullOrEmpty()) return
            // deep is true if either value is present. Both are then passed even if one is null;
            // e.g. a task date with no work id passes a null work id.
            val deep = !msg.dailyEventWorkId.isNullOrEmpty() || !msg.dailyEventTaskDate.isNullOrEmpty()
            // An exact, case-sensitive match; a null or any other category opens
            // DailyClockInDetailActivity.
            if ("administrative" == msg.dailyEventCategory) {
                if (deep) XcClockInDetailActivity.start(context, eventId, msg.dailyEventWorkId, msg.dailyEventTaskDate)
                else XcClockInDetailActivity.start(context, eventId)
            } else {
                if (deep) DailyClockInDetailActivity.start(context, eventId, msg.dailyEventWorkId, msg.dailyEventTaskDate)
                else DailyClockInDetailActivity.start(context, eventId)
            }
        }

        /**
         * A receiver's context is not an activity: starting an activity from it needs a new task.
         */
        private fun activityStarter(context: Context): Context =
            if (context is Activity) context else object : ContextWrapper(context) {
                override fun startActivity(intent: Intent) {
                    // addFlags keeps the flags the intent already carries.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    super.startActivity(intent)
                }
            }

        private fun parseExtras(json: String?): PushMsg {
            // Null or empty extras skip Moshi entirely.
            if (json.isNullOrEmpty()) return PushMsg()
            return try {
                // fromJson yields null for the JSON literal null, which also becomes a default
                // PushMsg.
                MoshiUtil.mMoshi.adapter(PushMsg::class.java).fromJson(json) ?: PushMsg()
            } catch (e: Exception) {
                // Malformed JSON or a type mismatch is logged with the raw extras and ignored.
                Logger.d(TAG, "bad extras $json")
                PushMsg()
            }
        }
    }
}

/*
 * Holds a live session's data and derives a phase label by comparing its start and end times with
 * the current clock. customStatus is recomputed on every read, so it can change over time without
 * any field changing.
 */
package com.welrinor.shenlun.model

import com.welrinor.shenlun.util.toDate
import java.util.Date

data class LiveBean(
    val seq: String,
    val id: String,
    val title: String,
    val subTitle: String,
    val type: String,
    val url: String,
    var startTime: String?,
    var endTime: String?,
    val teacherId: String,
    val isPublished: Boolean,
    val publishTime: String,
    val createTime: String,
    val updateTime: String,
    val noticeCount: Int,
    val isNoticeOn: Boolean,
    var status: String,
    var startTimeText: String?,
    val media: List<MediaBean>?,
    val teacher: TeacherBean?,
    val teachers: List<TeacherBean>?
) {
    val customStatus: String get() {
        val start = startTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        val end = endTime?.toDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var newStatus = "not_start"
        // If either time is null or toDate gives null, the label stays "not_start". Otherwise, now
        // before start gives "not_start", now after end gives "end", and anything else gives
        // "ing", including both boundary instants.
        if (start != null && end != null) {
            val now = Date()
            if (now.before(start)) {
                newStatus = "not_start"
            } else if (now.after(end)) {
                newStatus = "end"
            } else {
                newStatus = "ing"
            }
        }
        return newStatus
    }
}

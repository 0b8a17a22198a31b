/*
 * Immutable course task record: strings for identity and times, plus media.
 */
package com.welrinor.shenlun.model

data class CourseTaskBean(
        val id: String,
        val title: String,
        val startTime: String,
        val endTime: String,
        val liveTime: String,
        val media: List<MediaBean>
)

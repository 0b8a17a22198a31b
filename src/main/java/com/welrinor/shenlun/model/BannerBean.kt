/*
 * Banner record whose course, dailyEvent, live, hotspotNews and media fields are nullable and may
 * each be absent.
 */
package com.welrinor.shenlun.model

data class BannerBean(
    val seq: Int,
    val bizId: String,
    val type: String,
    val name: String,
    val openCount: Int,
    val isPublished: Boolean,
    val priority: String,
    val course: CourseBean?,
    val dailyEvent: ClockInBean?,
    val live: LiveBean?,
    val hotspotNews: ArticleBean?,
    val media: List<MediaBean>?
)

/*
 * Describes one home recommendation entry whose scalar fields default to zero, false or empty
 * text.
 */
package com.welrinor.shenlun.model

/**
 * The nested media, dailyEvent, live and courses fields default to null, so each may be missing.
 */
data class HomeRecsBean(

    val seq: Int = 0,
    val id: String = "",
    val title: String = "",
    val type: String = "",
    val bizId: String = "",
    val isPublished: Boolean = false,
    val publishTime: String = "",
    val createTime: String = "",
    val updateTime: String = "",
    val subTitle: String = "",

    val media: List<MediaBean>? = null,
    val dailyEvent: ClockInBean? = null,
    val live: LiveBean? = null,
    val courses: List<CourseBean>? = null
)

/*
 * Immutable data holder for one course section and its optional media list.
 */
package com.welrinor.shenlun.model

data class CourseSectionBean(
    val id: String,
    val title: String,
    val isFree: Boolean,
    val desc: String,
    val duration: Long,
    val viewCount: Int,
    val media: List<MediaBean>?,
)

/*
 * Immutable parameter object that wraps the single isNoticeOn flag.
 */
package com.welrinor.shenlun.model

data class CourseNoticeParams(
    val isNoticeOn: Boolean
)

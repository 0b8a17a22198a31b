/*
 * Pairs one picture path with an isAdd flag as an immutable value.
 */
package com.welrinor.shenlun.model

data class CourseUserPicBean(
    val path: String,
    val isAdd: Boolean
) {
}

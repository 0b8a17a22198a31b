/*
 * Course protocol record with Float price and returnPrice, where only check can change.
 */
package com.welrinor.shenlun.model

data class CourseProtocolBean(
    val id: String,
    val courseId: String,
    val type: String,
    val name: String,
    val price: Float,
    val returnPrice: Float,
    var check: Boolean
)

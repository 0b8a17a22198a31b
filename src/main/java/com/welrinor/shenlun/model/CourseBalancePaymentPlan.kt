/*
 * Course payment plan with a Float price, where check is the only field that can change.
 */
package com.welrinor.shenlun.model

data class CourseBalancePaymentPlan(
    val id: String,
    val courseId: String,
    val type: String,
    val title: String,
    val price: Float,
    var check: Boolean
)

/*
 * Immutable holder of five string fields describing a course sub-order payment.
 */
package com.welrinor.shenlun.model

data class CourseSubOrderPayDetail(
        val body: String,
        val sign: String,
        val app_id: String,
        val charset: String,
        val subject: String)

/*
 * Groups mobile, ticket and randstr as one immutable value, each required and non-null.
 */
package com.welrinor.shenlun.model

data class VerifyCodeParams(
    val mobile: String,
    val ticket: String,
    val randstr: String
)

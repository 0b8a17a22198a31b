/*
 * Immutable parameter object pairing a mobile string with a verification code; only tempCode may
 * be null.
 */
package com.welrinor.shenlun.model

data class PhoneBindParams(
    val mobile: String,
    val verifyCode: String,
    val tempCode: String?
)

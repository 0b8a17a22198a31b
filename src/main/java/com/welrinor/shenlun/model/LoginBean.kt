package com.welrinor.shenlun.model

/**
 * user and profile are nullable, so callers must handle their absence.
 */
data class LoginBean(
    val jwt: String,
    val tempCode: String,
    val user: UserBean?,
    val profile: ProfileBean?
)

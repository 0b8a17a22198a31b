package com.welrinor.shenlun.model

/**
 * jwt, user and profile are nullable, so callers must handle their absence: an unbound WeChat
 * sign-in has no jwt.
 */
data class LoginBean(
    val jwt: String?,
    val tempCode: String,
    val user: UserBean?,
    val profile: ProfileBean?
)

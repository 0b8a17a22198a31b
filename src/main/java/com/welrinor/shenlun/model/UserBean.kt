/*
 * Holds one user's account record as an immutable value; data class equality and copy cover all
 * sixteen properties, and only extraJSON may be null.
 */
package com.welrinor.shenlun.model

data class UserBean(
    val seq: Int,
    val id: String,
    val username: String,
    val name: String,
    val mobile: String,
    val type: String,
    val iapPoints: Float,
    val isDisabled: Boolean,
    val isCanceled: Boolean,
    val lastClientIP: String,
    val lastJWTId: String,
    val lastActiveTime: String,
    val createTime: String,
    val updateTime: String,
    val avatarUrl: String,
    val extraJSON: ExtraJsonBeanKt?
)

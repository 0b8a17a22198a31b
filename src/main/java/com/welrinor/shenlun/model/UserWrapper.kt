/*
 * Wraps exactly one non-null UserBean under the property user and carries nothing else.
 */
package com.welrinor.shenlun.model

data class UserWrapper(
    val user: UserBean
)

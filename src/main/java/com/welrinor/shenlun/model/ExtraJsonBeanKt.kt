/*
 * Holds an avatar URL string together with a nullable ProfileBean value.
 */
package com.welrinor.shenlun.model

data class ExtraJsonBeanKt(
    val avatarUrl: String,
    val wx: ProfileBean?
)

/*
 * Immutable profile record of nine fields implementing java.io.Serializable, so it can go through
 * Java object serialization; sex is a plain Int with no range check.
 */
package com.welrinor.shenlun.model

import java.io.Serializable

data class ProfileBean(
    val openid: String,
    val nickname: String,
    val sex: Int,
    val language: String,
    val city: String,
    val province: String,
    val country: String,
    val headimgurl: String,
    val unionid: String
) : Serializable

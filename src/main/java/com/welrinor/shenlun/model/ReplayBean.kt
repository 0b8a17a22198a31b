/*
 * Holds one replay entry; its timestamps and media list are nullable, so callers must null-check
 * them.
 */
package com.welrinor.shenlun.model

data class ReplayBean(
    val seq: Int,
    val id: String,
    val title: String,
    val subTitle: String,
    val type: String,
    val url: String,
    val isPublished: Boolean,
    val publishTime: String?,
    val createTime: String?,
    val updateTime: String?,
    val media: List<MediaBean>?
)

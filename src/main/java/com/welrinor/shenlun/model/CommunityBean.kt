/*
 * Immutable community record with a seq number and a media list that may be null.
 */
package com.welrinor.shenlun.model

data class CommunityBean(
    val seq: Int,
    val id: String,
    val name: String,
    val media: List<MediaBean>?
)

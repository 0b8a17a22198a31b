package com.welrinor.shenlun.model

/**
 * 帖子点赞参数
 *
 * @property threadId 帖子ID
 * @property isLike 是否喜欢
 */
data class ThreadLikeParams(
    val threadId: String,
    val isLike: Boolean
)

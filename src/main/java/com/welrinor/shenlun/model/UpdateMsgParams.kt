package com.welrinor.shenlun.model

/**
 * 更新消息参数
 *
 * @property isRead 是否已读
 */
data class UpdateMsgParams(
    val isRead: Boolean
)

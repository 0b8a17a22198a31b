/*
 * Immutable single-Boolean parameter object carrying the desired notice state; it is structurally
 * identical to NoticeBean but a distinct type.
 */
package com.welrinor.shenlun.model

data class NoticeOnParams(val isNoticeOn: Boolean)

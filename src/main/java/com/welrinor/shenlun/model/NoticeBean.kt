/*
 * Immutable wrapper around one Boolean notice flag, with generated equals, hashCode, copy and
 * toString.
 */
package com.welrinor.shenlun.model

data class NoticeBean(val isNoticeOn: Boolean)

/*
 * Immutable single-flag value reporting whether anything is unread; data-class equality compares
 * only that flag.
 */
package com.welrinor.shenlun.model

data class MsgReadStatusBean(val hasUnread: Boolean)

/*
 * Pairs a date string and submitted flag with three non-null id strings, all immutable.
 */
package com.welrinor.shenlun.model

data class WorkSubmitBean(
    val date: String,
    val isSubmitted: Boolean,
    val dailyEventId: String,
    val dailyEventTaskId: String,
    val dailyEventWorkId: String
)

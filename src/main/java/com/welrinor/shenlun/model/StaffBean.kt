/*
 * Holds a staff member's names and a nullable media list.
 */
package com.welrinor.shenlun.model

data class StaffBean(
    val name: String,
    val wxName: String,
    val media: List<MediaBean>?
)

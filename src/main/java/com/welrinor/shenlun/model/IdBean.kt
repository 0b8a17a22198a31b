/*
 * Pairs a required id string with a nullable list of media id strings.
 */
package com.welrinor.shenlun.model

data class IdBean(
    val id: String,
    val mediaIds: List<String>?
)

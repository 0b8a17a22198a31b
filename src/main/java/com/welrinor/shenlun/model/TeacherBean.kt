/*
 * Holds teacher details; only isCheck is mutable, and it defaults to false.
 */
package com.welrinor.shenlun.model

data class TeacherBean(
    val seq: Int,
    val id: String,
    val name: String,
    val sex: String,
    val desc: String,
    var isCheck: Boolean = false,
    val media: List<MediaBean>
)

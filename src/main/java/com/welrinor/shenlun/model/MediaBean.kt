/*
 * Describes one uploaded media file: its size, MIME type, storage path and public URL.
 */
package com.welrinor.shenlun.model

data class MediaBean(
    val seq: Int,
    val id: String,
    val userId: String,
    val type: String,
    val originalname: String,
    val mimetype: String,
    val size: Long,
    val ossFullPath: String,
    val publicURL: String
)

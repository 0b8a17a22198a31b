/*
 * Holds one article's text fields, its engagement counts and an optional list of attached media.
 */
package com.welrinor.shenlun.model

data class ArticleBean(
    val id: String,
    val category: String,
    val title: String,
    val subTitle: String,
    val content: String,
    val publishTime: String,
    val commentCount: Int,
    val likeCount: Int,
    val shareCount: Int,
    val openCount: Int,
    val media: List<MediaBean>?
)

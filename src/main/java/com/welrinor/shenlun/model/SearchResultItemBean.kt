/*
 * Holds one search row; every field has a default, so an empty item can be built with no
 * arguments.
 */
package com.welrinor.shenlun.model

data class SearchResultItemBean(
    val type: String = "",
    val title: String = "",
    val viewCount:Int = 0, // 浏览数
    val qs: QuestionBean? = null,
    val course: CourseBean? = null,
    val live: LiveBean? = null,
    val clockIn: ClockInBean? = null,
    val article: ArticleBean? = null
)

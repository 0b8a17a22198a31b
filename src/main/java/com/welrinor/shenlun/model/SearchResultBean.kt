/*
 * Groups search hits by category; each list is nullable and may be absent.
 */
package com.welrinor.shenlun.model

data class SearchResultBean(
    val questions: List<QuestionBean>?,
    val courses: List<CourseBean>?,
    val lives: List<LiveBean>?,
    val events: List<ClockInBean>?,
    val news: List<ArticleBean>?
)

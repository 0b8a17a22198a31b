/*
 * Immutable record holding a question's id and title strings plus an integer view count.
 */
package com.welrinor.shenlun.model

data class QuestionBean(
    val id: String,
    val title: String,
    val viewCount: Int
)

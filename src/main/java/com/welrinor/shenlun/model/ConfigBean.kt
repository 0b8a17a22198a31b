/*
 * Immutable record of three strings, compared field by field through data class equality.
 */
package com.welrinor.shenlun.model

data class ConfigBean(
    val id: String,
    val name: String,
    val content: String
)

/*
 * Category tree node where childList holds nested categories or is null, and only isCheck can
 * change.
 */
package com.welrinor.shenlun.model

data class CategoryBean(
    val name: String = "",
    val code: String = "",
    var isCheck: Boolean = false,
    val childList: ArrayList<CategoryBean>? = null
)

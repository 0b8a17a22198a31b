/*
 * Immutable value pairing a string code and name with an integer icon id; equality covers all
 * three.
 */
package com.welrinor.shenlun.model

data class MenuBean(
     val code: String,
     val name: String,
     val iconResId: Int
)

/*
 * Groups an interaction's type, bizType and bizId with a boolean cancel flag.
 */
package com.welrinor.shenlun.model

data class InteractionParams(
    val type: String,
    val bizType: String,
    val bizId: String,
    val cancel: Boolean
)

/*
 * Holds integer yxPoints and price with an isCheck flag, all non-null and immutable.
 */
package com.welrinor.shenlun.model

data class YxAmountBean(
    val yxPoints: Int,
    val price: Int,
    val isCheck:Boolean
)

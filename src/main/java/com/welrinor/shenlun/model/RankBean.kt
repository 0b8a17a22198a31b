/*
 * Immutable pair of integers, a rank and a finish count, compared by value.
 */
package com.welrinor.shenlun.model

data class RankBean(val rank: Int, val finishCount: Int)

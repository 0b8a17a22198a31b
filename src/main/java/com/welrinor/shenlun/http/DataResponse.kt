/*
 * Generic wrapper that every ApiServiceKt reply is parsed into, with the status codes kept as
 * named constants.
 */
package com.welrinor.shenlun.http

/**
 * The defaults make a reply missing these fields read as a failure with status -1.
 */
data class DataResponseKt<T>(
    val status: Int = CODE.ERROR,
    val isOK: Boolean = false,
    val message: String = "",
    val data: T?=null
){
    interface CODE{
        companion object{
            const val SUCCESS = 200
            const val TOKEN_INVALID = 401
            const val ERROR = -1
        }
    }

    /**
     * Mirrors isOK only; status is never consulted here.
     */
    val isSuccess get() = isOK
}

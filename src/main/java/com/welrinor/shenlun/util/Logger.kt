/*
 * Debug-gated wrappers over android.util.Log at debug and info level. A null message is logged as
 * the text null instead of being passed on to Log.
 */
package com.welrinor.shenlun.util

import android.util.Log
import com.welrinor.shenlun.BuildConfig

/**
 * 只在调试模式输出的日志。Kotlin calls Logger.d(...); Java calls Logger.Companion.d(...).
 * Each returns what Log returns, or 0 when BuildConfig.DEBUGGABLE is false.
 */
class Logger {
    companion object {
        fun d(tag: String?, msg: String?): Int =
            if (BuildConfig.DEBUGGABLE) Log.d(tag, msg ?: "null") else 0

        fun i(tag: String?, msg: String?): Int =
            if (BuildConfig.DEBUGGABLE) Log.i(tag, msg ?: "null") else 0
    }
}

/*
 * Holds one Moshi instance, built on the object's first access and shared by every caller, so the
 * adapters Moshi creates and caches are reused across the app.
 */
package com.welrinor.shenlun.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * One shared Moshi, built like the one RetrofitHelperKt gives its converter: Kotlin classes are
 * read through KotlinJsonAdapterFactory, after Moshi's built-in adapters.
 */
object MoshiUtil {
    val mMoshi: Moshi = Moshi.Builder()
        .addLast(KotlinJsonAdapterFactory())
        .build()
}

/*
 * create always returns null, which tells Moshi this factory has no adapter for the type. Lookup
 * then moves on to the next factory, so registering this object changes no result.
 */
package com.welrinor.shenlun.util

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Leaves every type to Moshi's own built-in adapters, which already cover the standard types.
 */
object StandardJsonAdapters : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? = null
}

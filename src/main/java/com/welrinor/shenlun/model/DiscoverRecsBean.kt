/*
 * Recommendation record holding id, type, bizId and nullable hotspotNews and thread payloads.
 */
package com.welrinor.shenlun.model

import com.squareup.moshi.Json
import com.welrinor.shenlun.ui.adapter.ItemPicsAdapterKt

/**
 * Moshi skips picAdapter, so it stays null until code assigns it.
 */
data class DiscoverRecsBean(
    val id: String,
    val type: String,
    val bizId: String,
    val hotspotNews: ArticleBean?,
    val thread: ThreadBean?,
    @Json(ignore = true)
    var picAdapter: ItemPicsAdapterKt? = null
) {
}

package com.evtetec.datg.android.androidtv.model

/** An analytics event a content item carries: when it is sent, its name and its values. */
data class AnalyticsData(
    val type: Type,
    val name: String?,
    val params: Map<String, Any?> = emptyMap()
) {
    enum class Type { CLICK, PAGE_VIEW, IMPRESSION }
}

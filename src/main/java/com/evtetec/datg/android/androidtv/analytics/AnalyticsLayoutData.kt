package com.evtetec.datg.android.androidtv.analytics

import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

/** The page and module an event happened on, as analytics report them. */
data class AnalyticsLayoutData(
    val layoutTitle: String,
    val layoutType: String,
    val moduleTitle: String,
    val moduleType: String,
    val modulePosition: Int
) {
    /** Titles fall back from title to name to type; a missing layout or module gives empty values. */
    constructor(layout: Layout?, module: LayoutModule?, modulePosition: Int? = null) : this(
        layout?.title ?: layout?.name ?: layout?.type.orEmpty(),
        layout?.type.orEmpty(),
        module?.title ?: module?.name ?: module?.type?.type.orEmpty(),
        module?.type?.type.orEmpty(),
        modulePosition ?: 0
    )
}

/*
 * Declares a @Singleton-scoped holder for the injected app name and Omniture client properties; it
 * defines no methods.
 */
package com.evtetec.datg.android.androidtv.analytics.comscore

import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ComScoreTracker @Inject constructor(
    @Named("appName") private val appName: String,
    private val omnitureClientProperties: OmnitureClientProperties
)

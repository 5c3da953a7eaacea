/*
 * A Dagger factory whose get builds a new ComScoreTracker from the current values of its two
 * providers.
 */
package com.evtetec.datg.android.androidtv.analytics.comscore

import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties
import dagger.internal.Factory
import javax.inject.Provider

object ComScoreTracker_Factory {
    @JvmStatic fun create(appName: Provider<String>, properties: Provider<OmnitureClientProperties>) = Factory { ComScoreTracker(appName.get(), properties.get()) }
}

/*
 * Gives Groot a Braze configuration built from the braze suite entry in Guardians, or nothing when
 * that suite is not enabled.
 */
package com.evtetec.datg.android.androidtv.analytics.braze

import android.app.Application
import com.appboy.configuration.AppboyConfig
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.GrootConfigFactory
import com.evtetec.datg.android.androidtv.common.extensions.enabledAnalyticSuite
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.braze.BrazeConfiguration
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class BrazeConfigurationFactory @Inject constructor(
    private val application: Application,
    @Named("isDebug") private val isDebug: Boolean
) : GrootConfigFactory {

    override fun loadConfiguration(): Maybe<GrootConfiguration> {
        // An empty Maybe adds nothing to the list that GrootAnalyticsConfigService merges, so
        // Braze is left out without an error.
        val braze = Guardians.enabledAnalyticSuite("braze") ?: return Maybe.empty()
        val config = AppboyConfig.Builder().apply {
            // The id and url are passed to the builder only when present, so a missing one leaves
            // that setting unset.
            braze.id?.let { setApiKey(it) }
            braze.url?.let { setCustomEndpoint(it) }
            setIsLocationCollectionEnabled(braze.locationTrackingEnabled)
        }.build()
        return Maybe.just(BrazeConfiguration(application, config, application.getString(R.string.app_name)))
    }
}

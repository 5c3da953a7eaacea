/*
 * Gives Groot a comScore configuration, built from the injected app name and publisher values,
 * whenever Guardians has the comscore suite enabled, and nothing otherwise.
 */
package com.evtetec.datg.android.androidtv.analytics.comscore

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.GrootConfigFactory
import com.evtetec.datg.android.androidtv.common.extensions.enabledAnalyticSuite
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.comscore.ComScoreConfiguration
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Maybe

class ComScoreConfigurationFactory(
    private val context: Context,
    private val comScoreAppName: String,
    private val comScorePublisher: String,
    private val comScorePublisherId: String,
    private val comScorePublisherSecret: String,
    private val marketingPrivacy: MarketingPrivacy
) : GrootConfigFactory {

    override fun loadConfiguration(): Maybe<GrootConfiguration> {
        // Only the presence of the suite matters here, because none of its fields are read.
        if (Guardians.enabledAnalyticSuite("comscore") == null) return Maybe.empty()
        // The application context is passed instead of the given context. The publisher id and
        // secret go before the publisher name, which differs from the constructor's order.
        return Maybe.just(ComScoreConfiguration(context.applicationContext, comScoreAppName, comScorePublisherId,
            comScorePublisherSecret, comScorePublisher, false, false))
    }
}

package com.evtetec.datg.android.androidtv.analytics.newrelic

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.GrootConfigFactory
import com.evtetec.datg.android.androidtv.common.extensions.enabledAnalyticSuite
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.nebula.config.Guardians
import com.newrelic.agent.android.NewRelic
import io.reactivex.Maybe

/**
 * Starts the New Relic agent with the app's key when the configuration turns New Relic on; the agent reports
 * by itself, so no Groot configuration comes of it.
 */
class NewRelicConfigurationFactory(private val context: Context, private val buildConfig: AppBuildConfig) : GrootConfigFactory {

    override fun loadConfiguration(): Maybe<GrootConfiguration> = Maybe.fromAction {
        if (Guardians.enabledAnalyticSuite("newRelic") != null) {
            NewRelic.withApplicationToken(buildConfig.apiKey).start(context.applicationContext)
        }
    }
}

/*
 * Produces the heartbeat configuration for Groot when Guardians has the heartbeat suite enabled,
 * using the suite's url, the version name and the app name.
 */
package com.evtetec.datg.android.androidtv.analytics.heartbeat

import com.evtetec.datg.android.androidtv.analytics.GrootConfigFactory
import com.evtetec.datg.android.androidtv.common.extensions.enabledAnalyticSuite
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatConfiguration
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class HeartbeatConfigurationFactory @Inject constructor(
    private val buildConfig: AppBuildConfig,
    @Named("versionName") private val versionName: String,
    @Named("appName") private val appName: String
) : GrootConfigFactory {

    override fun loadConfiguration(): Maybe<HeartbeatConfiguration> {
        val heartbeat = Guardians.enabledAnalyticSuite("heartbeat") ?: return Maybe.empty()
        // A missing url becomes an empty string rather than leaving the suite out. The fourth and
        // fifth arguments are both true for any non-release build. An error here ends the merge in
        // GrootAnalyticsConfigService, which then completes without loading any suite.
        return HeartbeatConfiguration.createConfig(heartbeat.url.orEmpty(), versionName, !buildConfig.isRelease, !buildConfig.isRelease, appName).toMaybe()
    }
}

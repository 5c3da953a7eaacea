/*
 * Builds the heartbeat player-tracking setup as a Maybe that completes empty when Guardians
 * reports heartbeat disabled. Otherwise it creates a HeartbeatConfiguration from the heartbeat
 * server in Guardians, the injected version name and app name, and the debug flag.
 */
package com.evtetec.datg.android.abc.analytics.heartbeat

import com.evtetec.datg.android.abc.common.extensions.getHeartbeat
import com.evtetec.datg.android.abc.common.extensions.isHeartbeatEnabled
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.player.ext.heartbeat.HeartbeatConfiguration
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class HeartbeatConfigurationFactory @Inject constructor(
    @Named("versionName") private val appBuildNumber: String,
    @Named("appName") private val appName: String,
    @Named("isDebug") private val isDebug: Boolean
) {

    fun loadConfiguration(): Maybe<HeartbeatConfiguration> {
        // When Heartbeat is disabled, don't return anything
        if (!Guardians.isHeartbeatEnabled) return Maybe.empty()

        // The heartbeat settings may be null. In that case the server falls back to an empty
        // string rather than stopping the load.
        val heartbeat = Guardians.getHeartbeat()

        // Background mode and player tracking are both tied to isDebug, so they change together.
        // The version comes from the "versionName" binding.
        return HeartbeatConfiguration.createConfig(
            server = heartbeat?.server.orEmpty(),
            version = appBuildNumber,
            backgroundModeEnable = isDebug,
            playerTrackingEnable = isDebug,
            playerName = appName
        ).toMaybe()
    }
}

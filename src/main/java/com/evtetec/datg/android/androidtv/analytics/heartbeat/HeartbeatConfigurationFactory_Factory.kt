/*
 * A Dagger factory that builds a new HeartbeatConfigurationFactory on each get, reading the build
 * config, version name and app name providers at that moment.
 */
package com.evtetec.datg.android.androidtv.analytics.heartbeat

import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import dagger.internal.Factory
import javax.inject.Provider

object HeartbeatConfigurationFactory_Factory {
    @JvmStatic fun create(buildConfig: Provider<AppBuildConfig>, versionName: Provider<String>, appName: Provider<String>) =
        Factory { HeartbeatConfigurationFactory(buildConfig.get(), versionName.get(), appName.get()) }
}

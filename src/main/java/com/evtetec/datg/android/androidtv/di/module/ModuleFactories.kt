/*
 * Dagger factories written as lambdas. Each create captures the module and its providers, and each
 * get() calls the module method again, with no caching of its own.
 */
package com.evtetec.datg.android.androidtv.di.module

import com.evtetec.datg.android.androidtv.startup.GeoStep
import com.evtetec.datg.android.androidtv.startup.GuardiansStep
import com.evtetec.datg.android.androidtv.startup.ProfileStep
import dagger.internal.Factory
import javax.inject.Provider

// Dagger factories of the modules kept from the first commit.

object BuildConfigModule_ProvideBuildConfigFactory {
    @JvmStatic fun create(module: BuildConfigModule) = Factory { module.provideBuildConfig() }
}

object StartupModule_ProvideAndroidTvChannelsStartupFlowFactory {
    /**
     * The three steps are read from their providers at each get(), not when the factory is
     * created.
     */
    @JvmStatic fun create(module: StartupModule, guardiansStep: Provider<GuardiansStep>, geoStep: Provider<GeoStep>, profileStep: Provider<ProfileStep>) =
        Factory { module.provideAndroidTvChannelsStartupFlow(guardiansStep.get(), geoStep.get(), profileStep.get()) }
}

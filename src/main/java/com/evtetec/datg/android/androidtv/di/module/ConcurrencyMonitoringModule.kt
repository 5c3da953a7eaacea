/*
 * Supplies what concurrency monitoring needs: the @Named("adobeConcurrencyId") value from the
 * build config's serviceId, the ApplicationPlatform.ANDROID constant, and
 * ConcurrencyMonitoringManager bound to AdobeConcurrencyMonitoringManager. The objects after the
 * module wrap each method in a Factory that reads its Providers on each get().
 */
package com.evtetec.datg.android.androidtv.di.module

import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

@Module
class ConcurrencyMonitoringModule {
    /**
     * The return type is inferred from serviceId, so injection points must ask for that type under
     * this exact qualifier.
     */
    @Provides
    @Singleton
    @Named("adobeConcurrencyId")
    fun provideAdobeConcurrencyId(buildConfig: AppBuildConfig) = buildConfig.serviceId

    @Provides
    @Singleton
    fun provideApplicationPlatform() = ApplicationPlatform.ANDROID

    /**
     * A pass-through: the argument is returned unchanged, now typed as the interface.
     */
    @Provides
    @Singleton
    fun provideConcurrencyMonitoringManager(manager: AdobeConcurrencyMonitoringManager): ConcurrencyMonitoringManager = manager
}

object ConcurrencyMonitoringModule_ProvideAdobeConcurrencyIdFactory {
    @JvmStatic fun create(module: ConcurrencyMonitoringModule, buildConfig: Provider<AppBuildConfig>) =
        Factory { module.provideAdobeConcurrencyId(buildConfig.get()) }
}

object ConcurrencyMonitoringModule_ProvideApplicationPlatformFactory {
    @JvmStatic fun create(module: ConcurrencyMonitoringModule) = Factory { module.provideApplicationPlatform() }
}

object ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory {
    @JvmStatic fun create(module: ConcurrencyMonitoringModule, manager: Provider<AdobeConcurrencyMonitoringManager>) =
        Factory { module.provideConcurrencyMonitoringManager(manager.get()) }
}

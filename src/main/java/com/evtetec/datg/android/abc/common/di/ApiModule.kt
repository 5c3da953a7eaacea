/*
 * Dagger module binding the API-side services as singletons, so each is built once per component
 * and shared by every injection point. ApiProxy, ContentAvailabilityChecker and ContentService all
 * take AuthenticationManager and GeoStatusRepository from the graph. Startup and content services
 * are exposed only through their Startup.Service and Content.Service interfaces.
 */
package com.evtetec.datg.android.abc.common.di

import android.content.Context

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.common.ContentAvailabilityChecker
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.content.ContentService
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.abc.profile.ProfileService
import com.evtetec.datg.android.abc.startup.ApiProxy
import com.evtetec.datg.android.abc.startup.steps.DistributorProvider
import com.evtetec.datg.android.abc.startup.steps.Startup
import com.evtetec.datg.android.abc.startup.steps.StartupService
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.model.Brand

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * The services over the content/config SDK: startup, content, profile and layouts by route.
 */
@Module
class ApiModule {

    /**
     * No return type is declared, so the binding is keyed by the inferred ApiProxy class;
     * injection points must ask for ApiProxy itself.
     */
    @Provides
    @Singleton
    fun provideApiProxy(authenticationManager: AuthenticationManager, geoStatusRepository: GeoStatusRepository) =
            ApiProxy(authenticationManager, geoStatusRepository)

    /**
     * Bound as the concrete ContentAvailabilityChecker, which receives the early auth check along
     * with the auth and geo state.
     */
    @Provides
    @Singleton
    fun provideContentAvailabilityChecker(
            authManager: AuthenticationManager,
            geoStatusRepository: GeoStatusRepository,
            earlyAuthCheck: EarlyAuthCheck
    ) = ContentAvailabilityChecker(authManager, geoStatusRepository, earlyAuthCheck)

    /**
     * The declared return type Content.Service makes the interface the binding key; this method
     * does not make ContentService itself injectable.
     */
    @Provides
    @Singleton
    fun provideContentService(
            authenticationManager: AuthenticationManager,
            profileRepository: Profile.Repository,
            geoStatusRepository: GeoStatusRepository
    ): Content.Service = ContentService(authenticationManager, profileRepository, geoStatusRepository)

    /**
     * Takes no dependencies; every Profile.Service consumer shares this one instance.
     */
    @Provides
    @Singleton
    fun provideProfileService(): Profile.Service = ProfileService()

    @Provides
    @Singleton
    fun provideStartupService(
            context: Context,
            @Named("configUrl") configUrl: String,
            brand: Brand,
            @Named("deviceId") deviceId: String,
            @Named("versionName") versionName: String,
            distributorProvider: DistributorProvider
    ): Startup.Service = StartupService(context, configUrl, brand, deviceId, versionName, distributorProvider)
}

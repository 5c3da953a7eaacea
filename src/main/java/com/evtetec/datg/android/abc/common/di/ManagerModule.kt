/*
 * Dagger module building the app-wide managers as singletons, each created once and shared by
 * every injection point. Several depend on one another through the graph: AffiliatesManager and
 * AuthenticationManager both take Startup.Service and DistributorRepository, and ProfileManager
 * takes VideoProgressManager. The content and profile managers are bound only by their
 * Content.Manager and Profile.Manager interfaces, and the others by their concrete classes.
 */
package com.evtetec.datg.android.abc.common.di

import android.content.Context

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepository
import com.evtetec.datg.android.abc.authentication.service.AuthenticationService
import com.evtetec.datg.android.abc.chromecast.controller.CastVideoProgressManager
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.content.ContentCache
import com.evtetec.datg.android.abc.common.content.ContentManager
import com.evtetec.datg.android.abc.common.manager.ConnectionManager
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.abc.profile.ProfileManager
import com.evtetec.datg.android.abc.startup.steps.Startup
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow
import com.evtetec.datg.novacorps.player.AYSWManager
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager

import dagger.Module
import dagger.Provides

import javax.inject.Named
import javax.inject.Singleton

/**
 * The app-wide managers: authentication, content, profile, connection, affiliates, video progress
 * and the are-you-still-watching timer.
 */
@Module
class ManagerModule {

    /**
     * Concrete AffiliatesManager binding, built from startup config, distributor, geo status and
     * user config.
     */
    @Provides
    @Singleton
    fun provideAffiliatesManager(
            startupService: Startup.Service,
            distributorRepository: DistributorRepository,
            geoStatusRepository: GeoStatusRepository,
            userConfigRepository: UserConfigRepository
    ) = AffiliatesManager(startupService, distributorRepository, geoStatusRepository, userConfigRepository)

    /**
     * The constructor call passes the workflow before the repository, an order that differs from
     * the parameter list. Dagger matches parameters by type, so only the call's order matters.
     */
    @Provides
    @Singleton
    fun provideAuthenticationManager(
            context: Context,
            authenticationService: AuthenticationService,
            authenticationRepository: AuthenticationRepository,
            authorizationWorkflow: AuthorizationWorkflow,
            startupService: Startup.Service,
            distributorRepository: DistributorRepository
    ) = AuthenticationManager(context, authenticationService, authorizationWorkflow, startupService,
            authenticationRepository, distributorRepository)

    /**
     * Bound as the concrete ConnectionManager, built from the Context and user config.
     */
    @Provides
    @Singleton
    fun provideConnectionManager(context: Context, userConfigRepository: UserConfigRepository) =
            ConnectionManager(context, userConfigRepository)

    @Provides
    @Singleton
    fun provideContentManager(
            context: Context,
            contentService: Content.Service,
            geoStatusRepository: GeoStatusRepository,
            contentCache: ContentCache,
            @Named("versionName") versionName: String,
            feedbackPlatform: FeedbackTicketParams.Platform,
            oneIdAccessTokenRefresher: OneIdAccessTokenRefresher
    ): Content.Manager = ContentManager(context, contentService, geoStatusRepository, contentCache, versionName,
            feedbackPlatform, oneIdAccessTokenRefresher)

    /**
     * videoProgressManager is passed before profileService; the call's order counts, not the
     * parameter order.
     */
    @Provides
    @Singleton
    fun provideProfileManager(
            context: Context,
            profileRepository: Profile.Repository,
            profileService: Profile.Service,
            videoProgressManager: VideoProgressManager
    ): Profile.Manager = ProfileManager(context, profileRepository, videoProgressManager, profileService)

    /**
     * Despite the method's name, the binding key is the inferred CastVideoProgressManager, which
     * wraps the VideoProgressManager taken from the graph.
     */
    @Provides
    @Singleton
    fun provideVideoProgressManager(videoProgressManager: VideoProgressManager) =
            CastVideoProgressManager(videoProgressManager)

    /**
     * No dependencies; one AYSWManager is shared app-wide.
     */
    @Provides
    @Singleton
    fun providesAYSWManager() = AYSWManager()
}

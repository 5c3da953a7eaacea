/*
 * Binds the Navigator and Router interfaces to concrete types for the graph. The Navigator is
 * assembled by hand as an AbcNavigator from its collaborators, including the CastManager singleton
 * from CastModule and the "application_id" string from BuildConfigModule. The Router is simply
 * aliased to an AbcRouter that Dagger must be able to provide.
 */
package com.evtetec.datg.android.abc.common.di

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.AbcNavigator
import com.evtetec.datg.android.abc.common.AbcRouter
import com.evtetec.datg.android.abc.common.ContentAvailabilityChecker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.Router
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.manager.InAppLinkManager
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.geo.GeoStatusRepository
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class NavigationModule {

    /**
     * The Router parameter resolves through provideRouter below, so the navigator receives the
     * AbcRouter instance.
     */
    @Provides
    @Singleton
    fun provideNavigator(
        router: Router,
        contentManager: Content.Manager,
        contentAvailabilityChecker: ContentAvailabilityChecker,
        castManager: CastManager,
        analyticsTracker: AnalyticsTracker,
        @Named("application_id") applicationId: String,
        inAppLinkManager: InAppLinkManager,
        userConfigRepository: UserConfigRepository,
        profileManager: Profile.Manager,
        geoStatusRepository: GeoStatusRepository
    ): Navigator = AbcNavigator(
        router = router,
        contentManager = contentManager,
        contentAvailabilityChecker = contentAvailabilityChecker,
        castManager = castManager,
        analyticsTracker = analyticsTracker,
        applicationId = applicationId,
        inAppLinkManager = inAppLinkManager,
        userConfigRepository = userConfigRepository,
        profileManager = profileManager,
        geoStatusRepository = geoStatusRepository
    )

    /**
     * Returning the injected AbcRouter as Router exposes one object under the interface type
     * instead of creating a second router, so every consumer of Router shares it.
     */
    @Provides
    @Singleton
    fun provideRouter(
        router: AbcRouter
    ): Router = router
}

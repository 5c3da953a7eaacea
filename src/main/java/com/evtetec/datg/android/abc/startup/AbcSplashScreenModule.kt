/*
 * Supplies the Dagger bindings for the splash screen: the presenter, its interactor and the
 * startup step objects, each kept as one instance per activity-scoped component. The module is
 * built with the splash view and an optional deep link, which the graph cannot supply, and both go
 * straight into the presenter. Everything else each provider needs comes from the component graph.
 * Several step providers share the same Startup.Service, GeoStatusRepository,
 * AuthenticationManager or Profile.Manager bindings, so those steps see common state through
 * whatever those objects hold. No provider here runs a step; they only construct them.
 */
package com.evtetec.datg.android.abc.startup

import android.content.Context

import com.evtetec.datg.android.abc.analytics.AnalyticsConfigurationService
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.AppLifecycleCallback
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.android.abc.reboarding.ReboardingManager
import com.evtetec.datg.android.abc.startup.steps.AnalyticsInitializer
import com.evtetec.datg.android.abc.startup.steps.AppStartupTracker
import com.evtetec.datg.android.abc.startup.steps.AuthManagerInitializer
import com.evtetec.datg.android.abc.startup.steps.AuthenticationChecker
import com.evtetec.datg.android.abc.startup.steps.ConfigLoader
import com.evtetec.datg.android.abc.startup.steps.DeviceTimeChecker
import com.evtetec.datg.android.abc.startup.steps.FavoriteListLoader
import com.evtetec.datg.android.abc.startup.steps.GeoChecker
import com.evtetec.datg.android.abc.startup.steps.GlobalDistributorsRequester
import com.evtetec.datg.android.abc.startup.steps.InternetConnectivityChecker
import com.evtetec.datg.android.abc.startup.steps.MessagesRetrieval
import com.evtetec.datg.android.abc.startup.steps.OneIdChecker
import com.evtetec.datg.android.abc.startup.steps.PreAuthorizedResourcesChecker
import com.evtetec.datg.android.abc.startup.steps.ProfileChecker
import com.evtetec.datg.android.abc.startup.steps.Startup
import com.evtetec.datg.android.abc.startup.steps.VersionChecker
import com.evtetec.datg.android.abc.startup.steps.VideoProgressLoader
import com.evtetec.datg.android.geo.GeoStatusRepository

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class AbcSplashScreenModule(private val splashScreenView: SplashScreen.View, private val deepLinkUri: DeepLink?) {

    /**
     * Builds the presenter by combining the two constructor values with injected collaborators,
     * and the argument order must match SplashScreenPresenter's constructor. Because the view and
     * deep link are fixed per module instance, a different view needs a new module.
     */
    @Provides
    @ActivityScope
    fun provideSplashScreenPresenter(
        splashScreenInteractor: SplashScreen.Interactor,
        navigator: Navigator,
        deepLinkManager: DeepLinkManager,
        userConfigRepository: UserConfigRepository,
        reboardingManager: ReboardingManager,
        analyticsTracker: AnalyticsTracker,
        geoStatusRepository: GeoStatusRepository
    ): SplashScreen.Presenter = SplashScreenPresenter(
        splashScreenView, splashScreenInteractor, navigator, deepLinkUri, deepLinkManager, userConfigRepository,
        reboardingManager, analyticsTracker, geoStatusRepository
    )

    @Provides
    @ActivityScope
    fun provideSplashScreenInteractor(interactor: SplashScreenInteractor): SplashScreen.Interactor = interactor

    /**
     * With no declared return type, Kotlin infers OneIdChecker and Dagger binds that concrete
     * class. The same holds for the other expression-bodied providers below.
     */
    @Provides
    @ActivityScope
    fun providerOneIdChecker(sessionDelegate: OneIdSessionDelegate) = OneIdChecker(sessionDelegate)

    @Provides
    @ActivityScope
    fun provideConfigLoader(startupService: Startup.Service) = ConfigLoader(startupService)

    @Provides
    @ActivityScope
    fun provideMessagesRetrieval(
        @Named("defaultLocale") locale: String,
        startupService: Startup.Service,
        messagesRepository: Messages.Repository
    ): MessagesRetrieval =
        MessagesRetrieval(locale, startupService, messagesRepository)

    @Provides
    @ActivityScope
    fun provideDeviceTimeChecker(
        context: Context,
        startupService: Startup.Service,
        geoStatusRepository: GeoStatusRepository
    ): DeviceTimeChecker =
        DeviceTimeChecker(context, startupService, geoStatusRepository)

    @Provides
    @ActivityScope
    fun provideVersionChecker(
        context: Context,
        startupService: Startup.Service

    ): VersionChecker = VersionChecker(context, startupService)

    @Provides
    @ActivityScope
    fun provideAuthenticationChecker(
        context: Context,
        authenticationManager: AuthenticationManager
    ): AuthenticationChecker =
        AuthenticationChecker(context, authenticationManager)

    @Provides
    @ActivityScope
    fun provideProfileChecker(startupService: Startup.Service): ProfileChecker =
        ProfileChecker(startupService)

    @Provides
    @ActivityScope
    fun providePreAuthChecker(authenticationManager: AuthenticationManager): PreAuthorizedResourcesChecker =
        PreAuthorizedResourcesChecker(authenticationManager)

    @Provides
    @ActivityScope
    fun provideGeoChecker(
        startupService: Startup.Service,
        geoStatusRepository: GeoStatusRepository,
        analyticsTracker: AnalyticsTracker
    ): GeoChecker =
        GeoChecker(startupService, geoStatusRepository, analyticsTracker)

    @Provides
    @ActivityScope
    fun provideFavoriteListLoader(
        profileManager: Profile.Manager
    ): FavoriteListLoader = FavoriteListLoader(profileManager)

    @Provides
    @ActivityScope
    fun provideVideoProgressLoader(
        profileManager: Profile.Manager
    ): VideoProgressLoader = VideoProgressLoader(profileManager)

    @Provides
    @ActivityScope
    fun provideAuthManagerInitializer(authenticationManager: AuthenticationManager) =
        AuthManagerInitializer(authenticationManager)

    @Provides
    @ActivityScope
    fun provideGlobalDistributorsRequester(
        startupService: Startup.Service,
        distributorRepository: DistributorRepository,
        geoStatusRepository: GeoStatusRepository
    ): GlobalDistributorsRequester =
        GlobalDistributorsRequester(startupService, distributorRepository, geoStatusRepository)

    /**
     * AnalyticsInitializer takes the most dependencies here, including the UserConfigRepository
     * type the presenter also uses. Adding a parameter means the graph must bind that type, or the
     * build fails.
     */
    @Provides
    @ActivityScope
    fun provideAnalyticsInitializer(
        context: Context,
        analyticsConfigurationService: AnalyticsConfigurationService,
        analyticsTracker: AnalyticsTracker,
        appLifecycleCallback: AppLifecycleCallback,
        userConfigRepository: UserConfigRepository
    ): AnalyticsInitializer =
        AnalyticsInitializer(
            context,
            analyticsConfigurationService,
            analyticsTracker,
            appLifecycleCallback,
            userConfigRepository
        )

    @Provides
    @ActivityScope
    fun provideAppStartupTracker(analyticsTracker: AnalyticsTracker) = AppStartupTracker(analyticsTracker)

    @Provides
    @ActivityScope
    fun provideInternetConnectivityChecker(context: Context) = InternetConnectivityChecker(context)
}

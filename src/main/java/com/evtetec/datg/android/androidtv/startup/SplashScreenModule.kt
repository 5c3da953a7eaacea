/*
 * Binds SplashScreenController for the splash screen subcomponent. The module holds the activity,
 * its StartupView and the deep link it was opened with. The @Provides method adds the injected
 * services and the StartupFlow named "main". The factory object below forwards every argument to
 * that method unchanged. The method has no scope, so each request builds a new controller.
 */
package com.evtetec.datg.android.androidtv.startup

import android.app.Activity
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * The launcher screen's controller, for the screen it drives and the deep link it was opened with.
 */
@Module
class SplashScreenModule(private val activity: Activity, private val view: StartupView, private val deepLinkUri: String?) {

    @Provides
    fun provideSplashScreenController(
        messageHandler: MessageHandler,
        deeplinkHandler: DeeplinkHandler,
        analyticsTracker: AnalyticsTracker,
        launchNumberRepository: LaunchNumberRepository,
        geoStatusRepository: GeoStatusRepository,
        apiProxy: ApiProxy,
        reboardingManager: ReboardingManager,
        @Named("main") startupFlow: StartupFlow,
        authenticationManager: Authentication.Manager,
        heroIndexRepository: HeroIndexRepository,
        navigator: Navigator,
        distributorProvider: DistributorProvider,
        activationRouter: ActivationRouter
    ) = SplashScreenController(activity, view, deepLinkUri, messageHandler, deeplinkHandler, analyticsTracker, launchNumberRepository,
        geoStatusRepository, apiProxy, reboardingManager, startupFlow, authenticationManager, heroIndexRepository, navigator,
        distributorProvider, activationRouter)
}

/**
 * Static entry for the dependency graph. It calls the given module's provideSplashScreenController
 * with the same arguments in the same order and returns the result.
 */
object SplashScreenModule_ProvideSplashScreenControllerFactory {
    @JvmStatic fun provideSplashScreenController(
        module: SplashScreenModule, messageHandler: MessageHandler, deeplinkHandler: DeeplinkHandler, analyticsTracker: AnalyticsTracker,
        launchNumberRepository: LaunchNumberRepository, geoStatusRepository: GeoStatusRepository, apiProxy: ApiProxy,
        reboardingManager: ReboardingManager, startupFlow: StartupFlow, authenticationManager: Authentication.Manager,
        heroIndexRepository: HeroIndexRepository, navigator: Navigator, distributorProvider: DistributorProvider, activationRouter: ActivationRouter
    ) = module.provideSplashScreenController(messageHandler, deeplinkHandler, analyticsTracker, launchNumberRepository, geoStatusRepository,
        apiProxy, reboardingManager, startupFlow, authenticationManager, heroIndexRepository, navigator, distributorProvider, activationRouter)
}

/*
 * Supplies the presenter of the TV-provider account screen. The module is built with that screen's
 * view and its optional layout. Its @Provides method joins these to services taken from the graph
 * and returns a new TvProviderPresenter.
 */
package com.evtetec.datg.android.androidtv.account.tvprovider

import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

/**
 * The constructor values belong to one screen, so the component that installs this module must be
 * handed an instance carrying the current view.
 */
@Module
class TvProviderModule(private val view: TvProvider.View, private val layout: Layout?) {
    @Provides
    fun provideTvProviderPresenter(
        messageHandler: MessageHandler,
        analyticsTracker: AnalyticsTracker,
        authenticationManager: Authentication.Manager,
        distributorProvider: DistributorProvider,
        activationRouter: ActivationRouter,
        deeplinkHandler: DeeplinkHandler
    ): TvProvider.Presenter = TvProviderPresenter(view, layout, messageHandler, analyticsTracker, authenticationManager,
        distributorProvider, activationRouter)
}

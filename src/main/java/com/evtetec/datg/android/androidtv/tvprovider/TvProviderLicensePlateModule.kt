/*
 * Binds LicensePlate.Presenter for the activation code screen. Each request builds a new
 * TvProviderLicensePlatePresenter around the view the module was created with. The presenter is
 * given the activation manager, authentication manager, message handler and analytics tracker.
 */
package com.evtetec.datg.android.androidtv.tvprovider

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.auth.util.Activation
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate
import com.evtetec.datg.android.androidtv.live.LiveManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.model.Brand
import dagger.Module
import dagger.Provides

@Module
class TvProviderLicensePlateModule(private val view: LicensePlate.View) {
    /**
     * Declaring LicensePlate.Presenter as the return type makes this the binding for the interface
     * rather than the concrete presenter class. The method has no scope, so every request builds a
     * new presenter.
     */
    @Provides
    fun provideLicensePlatePresenter(
        brand: Brand,
        activationManager: Activation.Manager,
        authenticationManager: Authentication.Manager,
        distributorProvider: DistributorProvider,
        geoStatusRepository: GeoStatusRepository,
        deeplinkHandler: DeeplinkHandler,
        liveManager: LiveManager,
        messageHandler: MessageHandler,
        analyticsTracker: AnalyticsTracker
    ): LicensePlate.Presenter = TvProviderLicensePlatePresenter(view, activationManager, authenticationManager, messageHandler, analyticsTracker)
}

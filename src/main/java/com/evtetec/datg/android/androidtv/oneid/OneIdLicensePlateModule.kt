/*
 * Carries the view, the kind of request and the layout from the code screen into its subcomponent,
 * and provides the presenter built from them together with the injected services. A null request
 * type or layout is passed on unchanged.
 */
package com.evtetec.datg.android.androidtv.oneid

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate
import com.evtetec.datg.android.androidtv.oneid.presenter.OneIdLicensePlatePresenter
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository
import com.evtetec.datg.android.androidtv.profile.ProfileManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

/** The OneID code screen's presenter, for an account to create or sign in to, opened from [layout]. */
@Module
class OneIdLicensePlateModule(
    private val view: LicensePlate.View,
    private val requestAuthType: RequestAuthType?,
    private val layout: Layout?
) {
    /**
     * Each call builds a new presenter, with the module's own three values placed among the
     * injected services.
     */
    @Provides
    fun provideLicensePlatePresenter(
        oneIdManager: OneIdManager,
        profileManager: ProfileManager,
        messageHandler: MessageHandler,
        analyticsTracker: AnalyticsTracker,
        geoStatusRepository: GeoStatusRepository,
        favoriteRepository: FavoriteRepository
    ): LicensePlate.Presenter = OneIdLicensePlatePresenter(view, oneIdManager, profileManager, messageHandler, requestAuthType,
        analyticsTracker, geoStatusRepository, favoriteRepository, layout)
}

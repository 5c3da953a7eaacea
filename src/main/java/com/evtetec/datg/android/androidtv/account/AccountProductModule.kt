/*
 * Provides the product settings page's presenter from the view and settings resource the module
 * was built with, plus services from the injection graph.
 */
package com.evtetec.datg.android.androidtv.account

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler
import com.evtetec.datg.android.androidtv.localstation.LocalStation
import com.evtetec.datg.android.androidtv.notification.Notification
import com.evtetec.datg.android.geo.GeoStatusRepository
import dagger.Module
import dagger.Provides

/** The product settings page's presenter, for the settings [resource] the product named. */
@Module
class AccountProductModule(private val view: Account.View, private val resource: String?) {
    /**
     * The resource may be null and goes unchanged to the presenter, which forwards it to the
     * settings request. With no scope annotation, a new presenter is made each time one is
     * requested.
     */
    @Provides
    fun provideAccountProductPresenter(
        service: AccountProductService,
        buildConfig: AppBuildConfig,
        geoStatusRepository: GeoStatusRepository,
        localStationRepository: LocalStation.Repository,
        notificationRepository: Notification.Repository,
        errorHandler: ErrorHandler,
        analyticsTracker: AnalyticsTracker,
        messageHandler: MessageHandler
    ): Account.Presenter = AccountProductPresenter(resource, view, service, buildConfig, geoStatusRepository, localStationRepository,
        errorHandler, analyticsTracker, messageHandler)
}

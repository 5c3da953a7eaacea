/*
 * Provides the account page's presenter by combining the view and layout given to the module with
 * services from the injection graph.
 */
package com.evtetec.datg.android.androidtv.account

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

/** The account page's presenter, over the account layout the menu opened. */
@Module
class AccountModule(private val view: Account.View, private val layout: Layout?) {
    /**
     * Dagger supplies the six services, and the module inserts its own layout and view into the
     * presenter's constructor order. With no scope annotation, a new presenter is made on each
     * request.
     */
    @Provides
    fun provideAccountPresenter(
        buildConfig: AppBuildConfig,
        geoStatusRepository: GeoStatusRepository,
        apiProxy: ApiProxy,
        oneIdManager: OneIdManager,
        messageHandler: MessageHandler,
        analyticsTracker: AnalyticsTracker
    ): Account.Presenter = AccountPresenter(buildConfig, layout, view, geoStatusRepository, apiProxy, oneIdManager, messageHandler, analyticsTracker)
}

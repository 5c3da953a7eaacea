/*
 * Dagger module that builds the live page's presenter from the view and activity given to its
 * constructor, plus dependencies taken from the graph. It also supplies the location helper that
 * the presenter uses.
 */
package com.evtetec.datg.android.abc.live

import android.app.Activity
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.di.FragmentScope
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.live.guide.GuideRepository
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.model.Brand
import dagger.Module
import dagger.Provides

@Module
class LiveModule(
    private val liveView: Live.View,
    private val activity: Activity
) {
    /**
     * Fragment-scoped, so within one component the same instance is injected here and as
     * geoManager into the presenter.
     */
    @FragmentScope
    @Provides
    fun provideHardwareLocationManager(): HardwareLocationManager {
        return HardwareLocationManager(activity)
    }

    /**
     * Returns the interface type, so injection sites ask for Live.Presenter. The view is not a
     * parameter because it comes from the module's constructor.
     */
    @FragmentScope
    @Provides
    fun provideLivePresenter(
        authenticationManager: AuthenticationManager,
        geoManager: HardwareLocationManager,
        navigator: Navigator,
        contentManager: Content.Manager,
        userConfigRepository: UserConfigRepository,
        messagesManager: Messages.Manager,
        guideRepository: GuideRepository,
        affiliatesManager: AffiliatesManager,
        analyticsTracker: AnalyticsTracker,
        brand: Brand,
        castManager: CastManager,
        geoStatusRepository: GeoStatusRepository,
        earlyAuthCheck: EarlyAuthCheck
    ): Live.Presenter {
        // The arguments are positional and must follow the order of LivePresenter's constructor.
        return LivePresenter(
            brand,
            liveView,
            contentManager,
            authenticationManager,
            geoManager,
            navigator,
            userConfigRepository,
            affiliatesManager,
            messagesManager,
            guideRepository,
            analyticsTracker,
            castManager,
            geoStatusRepository,
            earlyAuthCheck)
    }
}

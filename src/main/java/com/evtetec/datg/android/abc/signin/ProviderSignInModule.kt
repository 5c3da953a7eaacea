/*
 * Dagger module that carries the activity's view and the values read from its intent into a new
 * ProviderSignInPresenter, while the other collaborators are resolved from the component graph.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Distributor
import dagger.Module
import dagger.Provides

/**
 * Each field is captured when the activity constructs the module in onCreate; nullable ones stay
 * null when the intent lacked them.
 */
@Module
class ProviderSignInModule(
        private val view: ProviderSignIn.View,
        private val provider: Distributor,
        private val playerData: PlayerData?,
        private val heroData: HeroData?,
        private val isLive: Boolean,
        private val brand: Brand?
) {
    /**
     * ActivityScope means one presenter instance serves the component built in onCreate.
     * Constructor arguments are positional, and geoStatusRepository is passed before
     * authenticationManager, the reverse of this method's parameter order.
     */
    @Provides @ActivityScope fun provideProviderSignInPresenter(authenticationManager: AuthenticationManager,
                                                                geoStatusRepository: GeoStatusRepository,
                                                                navigator: Navigator,
                                                                userConfigRepository: UserConfigRepository,
                                                                analyticsTracker: AnalyticsTracker): ProviderSignIn.Presenter =
            ProviderSignInPresenter(view, provider, playerData, heroData, isLive, brand, geoStatusRepository, authenticationManager, navigator, userConfigRepository, analyticsTracker)
}

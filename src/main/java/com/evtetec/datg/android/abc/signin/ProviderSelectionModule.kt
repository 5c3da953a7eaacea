/*
 * Dagger module that supplies the provider selection presenter. It holds the view and the launch
 * extras passed in by the activity, and combines them with services taken from the graph into one
 * ProviderSelectionPresenter.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.model.Brand
import dagger.Module
import dagger.Provides

@Module
class ProviderSelectionModule(
        private val providerSelectionView: ProviderSelection.View,
        private val playerData: PlayerData?,
        private val heroData: HeroData?,
        private val brand: Brand?,
        private val isLive: Boolean) {

    /**
     * Activity-scoped, so each subcomponent built from this module hands out one presenter
     * instance.
     */
    @ActivityScope
    @Provides
    fun provideProviderSelectionPresenter(
            providerService: ProviderService,
            appConfigRepository: AppConfigRepository,
            userConfigRepository: UserConfigRepository,
            navigator: Navigator,
            authenticationManager: AuthenticationManager,
            analyticsTracker: AnalyticsTracker): ProviderSelection.Presenter {

        // The constructor takes isLive before brand, an order that differs from this module's
        // fields.
        return ProviderSelectionPresenter(providerSelectionView, playerData, heroData, isLive, brand,
                authenticationManager, navigator, appConfigRepository, providerService, userConfigRepository, analyticsTracker)
    }
}

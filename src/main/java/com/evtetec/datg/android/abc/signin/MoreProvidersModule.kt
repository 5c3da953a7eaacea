/*
 * Dagger module that the activity builds with itself as the view and with the values read from its
 * intent extras. It supplies the presenter by combining those constructor values with the service,
 * repository, navigator, authentication and analytics objects that Dagger passes in.
 * @ActivityScope keeps one presenter per subcomponent, so the activity and its adapter share one
 * instance.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.nebula.config.model.Brand
import dagger.Module
import dagger.Provides

@Module
class MoreProvidersModule(private val view: MoreProviders.View, private val playerData: PlayerData?, private val heroData: HeroData?, private val isLive: Boolean, private val brand: Brand?) {

    @ActivityScope
    @Provides
    fun provideMoreProvidersPresenter(providerService: ProviderService,
                                      userConfigRepository: UserConfigRepository,
                                      navigator: Navigator,
                                      authenticationManager: AuthenticationManager,
                                      analyticsTracker: AnalyticsTracker): MoreProviders.Presenter {
        return MoreProvidersPresenter(view, playerData, heroData, providerService, userConfigRepository, navigator, isLive, brand, authenticationManager, analyticsTracker)
    }

}

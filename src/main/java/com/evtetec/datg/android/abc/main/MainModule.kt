/*
 * Dagger module for the main screen, holding the view it is built with and passing it to a
 * MainPresenter. The activity creates it with itself in inject and Dagger fills in the presenter.
 */
package com.evtetec.datg.android.abc.main

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import dagger.Module
import dagger.Provides

@Module
class MainModule(private val view: Main.View) {

    @Provides
    @ActivityScope
    fun provideMainPresenter(
            authenticationManager: AuthenticationManager,
            navigator: Navigator,
            distributorRepository: DistributorRepository,
            userConfigRepository: UserConfigRepository,
            analyticsTracker: AnalyticsTracker,
            castManager: CastManager
    ): Main.Presenter {
        // One presenter per activity scope, built from the held view and the injected services in
        // this order.
        return MainPresenter(
                view,
                authenticationManager,
                navigator,
                distributorRepository,
                userConfigRepository,
                analyticsTracker,
                castManager)
    }
}

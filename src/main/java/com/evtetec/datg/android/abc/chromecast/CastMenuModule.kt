package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.ActivityScope
import dagger.Module
import dagger.Provides

/**
 * Built by hand with the cast menu view of one activity, which the presenter drives.
 */
@Module
class CastMenuModule(private val view: CastMenu.View) {

    @Provides
    @ActivityScope
    fun provideCastMenuPresenter(
        analyticsTracker: AnalyticsTracker,
        castManager: CastManager,
        castListeningSubject: CastListeningSubject,
        navigator: Navigator
    ): CastMenu.Presenter = CastMenuPresenter(view, castManager, castListeningSubject, analyticsTracker, navigator)
}

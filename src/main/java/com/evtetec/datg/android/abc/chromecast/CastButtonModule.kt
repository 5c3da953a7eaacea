package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import dagger.Module
import dagger.Provides

/**
 * Built by hand with the player's cast button view, the video it would cast and whether pressing
 * the button launches the cast.
 */
@Module
class CastButtonModule(
    private val view: CastButton.View,
    private val videoData: PlayerData?,
    private val controlLaunchingCast: Boolean
) {

    @Provides
    @ActivityScope
    fun provideCastButtonPresenter(
        analyticsTracker: AnalyticsTracker,
        castManager: CastManager,
        castListeningSubject: CastListeningSubject,
        navigator: Navigator
    ): CastButton.Presenter =
        CastButtonPresenter(castManager, view, videoData, castListeningSubject, analyticsTracker, controlLaunchingCast, navigator)
}

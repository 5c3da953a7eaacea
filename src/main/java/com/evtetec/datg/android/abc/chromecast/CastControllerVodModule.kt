/*
 * Supplies the VOD cast controls' presenter, building CastControllerVodPresenter from the view
 * passed in by hand plus four dependencies from the graph. FragmentScope keeps one presenter per
 * subcomponent.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVod
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodPresenter
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.FragmentScope
import dagger.Module
import dagger.Provides

/** Built by hand with the expanded VOD controls that the presenter drives. */
@Module
class CastControllerVodModule(private val view: CastControllerVod.View) {

    /**
     * The return type is CastControllerVod.Presenter, whereas the live module returns the shared
     * CastController.Presenter.
     */
    @Provides
    @FragmentScope
    fun provideCastControllerPresenter(
        analyticsTracker: AnalyticsTracker,
        castManager: CastManager,
        castListeningSubject: CastListeningSubject,
        navigator: Navigator
    ): CastControllerVod.Presenter = CastControllerVodPresenter(castManager, view, castListeningSubject, analyticsTracker, navigator)
}

/*
 * Supplies the live cast controls' presenter under the shared CastController.Presenter type. It
 * builds CastControllerLivePresenter from the view passed in by hand plus four dependencies from
 * the graph, and FragmentScope keeps one presenter per subcomponent.
 */
package com.evtetec.datg.android.abc.chromecast

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.chromecast.controller.CastController
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerLive
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerLivePresenter
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.di.FragmentScope
import dagger.Module
import dagger.Provides

/** Built by hand with the expanded live controls that the presenter drives. */
@Module
class CastControllerLiveModule(private val view: CastControllerLive.View) {

    /**
     * The constructor takes castManager first and the view second, which differs from this
     * method's parameter order.
     */
    @Provides
    @FragmentScope
    fun provideCastControllerPresenter(
        analyticsTracker: AnalyticsTracker,
        castManager: CastManager,
        castListeningSubject: CastListeningSubject,
        navigator: Navigator
    ): CastController.Presenter = CastControllerLivePresenter(castManager, view, castListeningSubject, analyticsTracker, navigator)
}

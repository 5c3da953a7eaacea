/*
 * Dagger module for the reboarding screen, holding the activity as view and the intent's layout so
 * the presenter gets both.
 */
package com.evtetec.datg.android.androidtv.reboarding

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.pluto.model.Layout
import dagger.Module
import dagger.Provides

@Module
class ReboardingModule(private val view: Reboarding.View, private val layout: Layout?) {
    /**
     * Each call builds a new ReboardingPresenter; the managers, handler and tracker are supplied
     * by the enclosing component.
     */
    @Provides
    fun provideReboardingPresenter(
        reboardingManager: ReboardingManager,
        oneIdManager: OneIdManager,
        messageHandler: MessageHandler,
        analyticsTracker: AnalyticsTracker
    ): Reboarding.Presenter = ReboardingPresenter(view, layout, oneIdManager, messageHandler, analyticsTracker)
}

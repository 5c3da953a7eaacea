/*
 * Supplies the settings page's presenter to Dagger, bound to the view the fragment passed in.
 */
package com.evtetec.datg.android.androidtv.account.settings

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager
import dagger.Module
import dagger.Provides

@Module
class SettingsModule(private val view: Settings.View) {
    /**
     * There is no scope, so each request builds a new SettingsPresenter around that view.
     */
    @Provides
    fun provideSettingsPresenter(messageHandler: MessageHandler, videoProgressManager: VideoProgressManager,
                                 analyticsTracker: AnalyticsTracker): Settings.Presenter =
        SettingsPresenter(view, messageHandler, videoProgressManager, analyticsTracker)
}

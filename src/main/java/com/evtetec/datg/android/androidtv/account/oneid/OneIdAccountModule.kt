/*
 * Supplies the OneID account page's presenter to Dagger, binding it to the fragment passed in as
 * the view.
 */
package com.evtetec.datg.android.androidtv.account.oneid

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.profile.Profile
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import dagger.Module
import dagger.Provides

@Module
class OneIdAccountModule(private val view: OneIdAccount.View) {
    /**
     * There is no scope, so each request builds a new OneIdAccountPresenter around the same view.
     */
    @Provides
    fun provideOneIdAccountPresenter(
        oneIdManager: OneIdManager,
        profileManager: Profile.Manager,
        messageHandler: MessageHandler,
        analyticsTracker: AnalyticsTracker,
        authenticationRepository: Authentication.Repository
    ): OneIdAccount.Presenter = OneIdAccountPresenter(view, oneIdManager, profileManager, messageHandler, analyticsTracker, authenticationRepository)
}

/*
 * Binds SignInSuccess.Presenter for the sign-in success screen, building a SignInSuccessPresenter
 * around the view given to the module's constructor.
 */
package com.evtetec.datg.android.androidtv.tvprovider.success

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.profile.Profile
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.milano.auth.Authentication
import dagger.Module
import dagger.Provides

@Module
class SignInSuccessModule(private val view: SignInSuccess.View) {
    /**
     * Every call builds a new presenter; the authentication, API, analytics and message
     * dependencies are passed through.
     */
    @Provides
    fun provideSignInSuccessPresenter(
        authenticationManager: Authentication.Manager,
        apiProxy: ApiProxy,
        analyticsTracker: AnalyticsTracker,
        messageHandler: MessageHandler,
        deeplinkHandler: DeeplinkHandler,
        profileManager: Profile.Manager
    ): SignInSuccess.Presenter = SignInSuccessPresenter(view, authenticationManager, apiProxy, analyticsTracker, messageHandler)
}

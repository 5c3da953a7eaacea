/*
 * Drives the TV-provider account screen from the authentication state. load picks the signed-in or
 * signed-out view; the button either asks to confirm sign-out or starts activation. A confirmed
 * sign-out runs off the main thread and then calls load again. Texts come from the message
 * handler, and the distributor's name and logo come from the distributor provider.
 */
package com.evtetec.datg.android.androidtv.account.tvprovider

import android.app.Activity
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.activation.DestinationScreen
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.pluto.model.Layout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows the TV-provider sign-in as the device last checked it. Signed in, the button signs out (once confirmed);
 * signed out, it opens the activation.
 */
class TvProviderPresenter(
    private val view: TvProvider.View,
    private val layout: Layout?,
    private val messageHandler: MessageHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val authenticationManager: Authentication.Manager,
    private val distributorProvider: DistributorProvider,
    private val activationRouter: ActivationRouter
) : TvProvider.Presenter {

    /**
     * Holds the sign-out subscription so onDestroy can stop its callbacks from reaching a gone
     * view; clear keeps the container usable for a later sign-out.
     */
    private val disposables = CompositeDisposable()

    override fun load() {
        // The state is read on every call rather than kept, so a reload after sign-out or
        // activation shows the current state.
        if (authenticationManager.isAuthenticated) {
            view.showAuthenticated(messageHandler.tvProviderAuthenticatedHeader, messageHandler.tvProviderAuthenticatedMessage,
                messageHandler.tvProviderAuthenticatedSubMessage, distributorProvider.signedInDistributorName,
                distributorProvider.signedInDistributorLogo, messageHandler.tvProviderAuthenticatedButton)
        } else {
            view.showUnauthenticated(messageHandler.tvProviderUnauthenticatedHeader, messageHandler.tvProviderUnauthenticatedSubMessage,
                messageHandler.tvProviderUnauthenticatedLink, messageHandler.tvProviderUnauthenticatedButton)
        }
    }

    override fun onButtonClick(activity: Activity) {
        if (authenticationManager.isAuthenticated) {
            view.showSignOutConfirmation(messageHandler.tvProviderSignOutHeader, messageHandler.tvProviderSignOutSubMessage,
                messageHandler.tvProviderSignOutPrimaryButton, messageHandler.tvProviderSignOutSecondaryButton)
        } else {
            // No video event info is passed: activation started here returns to live TV, carrying
            // this screen's layout, which may be null.
            activationRouter.startActivationForResult(activity, null, DestinationScreen.LiveTV, layout)
        }
    }

    override fun onSignOutConfirmed() {
        // The sign-out runs on the IO scheduler and its result is handled on the main thread,
        // where load touches the view. doFinally hides the loader after success, error or
        // disposal.
        disposables.add(authenticationManager.signOut()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.toggleLoading(true) }
            .doFinally { view.toggleLoading(false) }
            .subscribe({
                analyticsTracker.trackAccountState()
                load()
            }, {
                Groot.error(TAG, "TV provider sign-out failed", it)
                // A throwable that is not already an Oops is wrapped under the auth component, so
                // the tracker always gets an Oops. The view then reloads from whatever state the
                // manager reports.
                analyticsTracker.trackGenericError(it as? Oops
                    ?: Oops("TV provider sign-out failed", it, Component.NOVA_CORPS_AUTH, Element.DEFAULT, ErrorCode.DEFAULT))
                load()
            }))
    }

    override fun onDestroy() = disposables.clear()

    private companion object {
        const val TAG = "TvProviderPresenter"
    }
}

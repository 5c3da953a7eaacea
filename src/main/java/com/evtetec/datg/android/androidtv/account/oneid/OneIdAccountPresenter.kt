/*
 * Drives the OneID account page from oneIdManager's status. initialize renders once and renders
 * again on each status change, and clicks branch on the status read at click time. A confirmed
 * sign-out runs logout and then a profile reset off the main thread before rendering again. All
 * subscriptions sit in one CompositeDisposable that onDestroy clears, so a later initialize can
 * subscribe again.
 */
package com.evtetec.datg.android.androidtv.account.oneid

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.oneid.RequestAuthType
import com.evtetec.datg.android.androidtv.profile.Profile
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.oneid.Authenticated
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Shows the OneID account by its status. Signing out (once confirmed) logs out of OneID and takes the device's
 * profile back; creating an account or signing in opens the OneID code screen of that kind.
 */
class OneIdAccountPresenter(
    private val view: OneIdAccount.View,
    private val oneIdManager: OneIdManager,
    private val profileManager: Profile.Manager,
    private val messageHandler: MessageHandler,
    private val analyticsTracker: AnalyticsTracker,
    private val authenticationRepository: Authentication.Repository
) : OneIdAccount.Presenter {

    /**
     * Holds the status-stream subscription and any sign-out still running.
     */
    private val disposables = CompositeDisposable()
    /**
     * Read from oneIdManager on every access, so each branch sees the current status rather than
     * what was last rendered.
     */
    private val isAuthenticated get() = oneIdManager.authStatus is Authenticated

    override fun initialize() {
        // Changes are rendered on the main thread; the empty error handler keeps a stream error
        // from being thrown, and that subscription then ends.
        disposables.add(oneIdManager.authStatusChanged.observeOn(AndroidSchedulers.mainThread()).subscribe({ load() }, {}))
        load()
    }

    private fun load() {
        if (isAuthenticated) {
            // A signed-in distributor picks the provider-connected text; a null one picks the
            // not-connected text.
            val providerStatus = if (authenticationRepository.signedInDistributor != null) messageHandler.oneIdAccountAuthenticatedProviderAuthenticated
            else messageHandler.oneIdAccountAuthenticatedProviderUnauthenticated
            view.showAuthenticated(messageHandler.oneIdAccountAuthenticatedHeader, messageHandler.oneIdAccountAuthenticatedMessage,
                providerStatus, messageHandler.oneIdAccountAuthenticatedPrimaryButton)
        } else {
            view.showUnauthenticated(messageHandler.oneIdAccountUnauthenticatedHeader, messageHandler.oneIdAccountUnauthenticatedMessage,
                messageHandler.oneIdAccountUnauthenticatedPrimaryButton, messageHandler.oneIdAccountUnauthenticatedSecondaryButton)
        }
    }

    override fun onPrimaryClick() {
        if (isAuthenticated) {
            view.showSignOutConfirmation(messageHandler.oneIdAccountSignOutHeader, messageHandler.oneIdAccountSignOutMessage,
                messageHandler.oneIdAccountSignOutPrimaryButton, messageHandler.oneIdAccountSignOutSecondaryButton)
        } else {
            view.showLicensePlate(RequestAuthType.REGISTRATION)
        }
    }

    override fun onSecondaryClick() {
        // Nothing happens while signed in, when the fragment hides this button anyway.
        if (!isAuthenticated) view.showLicensePlate(RequestAuthType.LOGIN)
    }

    override fun onSignOutConfirmed() {
        // resetProfile is subscribed only after logout emits; both run on the io scheduler and
        // results arrive on the main thread, and doFinally hides the spinner on success, failure
        // or disposal.
        disposables.add(oneIdManager.logout()
            .flatMapCompletable { profileManager.resetProfile() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { view.toggleLoading(true) }
            .doFinally { view.toggleLoading(false) }
            .subscribe({
                analyticsTracker.trackAccountState()
                load()
            }, {
                Groot.error(TAG, "OneID sign-out failed", it)
                // An error that is already an Oops is tracked as it is; any other error is wrapped
                // with the OneID logout codes.
                analyticsTracker.trackGenericError(it as? Oops
                    ?: Oops("OneID sign-out failed", it, Component.NOVA_CORPS_ONE_ID, Element.ONE_ID_LOG_OUT_REQUEST, ErrorCode.DEFAULT))
                // Renders the status as it now stands instead of assuming the sign-out had no
                // effect.
                load()
            }))
    }

    /**
     * Unlike dispose, clear leaves the composite usable for the next initialize after the view is
     * rebuilt.
     */
    override fun onDestroy() = disposables.clear()

    private companion object {
        const val TAG = "OneIdAccountPresenter"
    }
}

/*
 * Drives the main screen by tracking whether a user counts as signed in and deciding at start-up
 * whether an expired authentication should sign the user out and show the expiry error once. When
 * it does not, it listens to authentication metadata and reports session updates to analytics.
 * init() seeds isAuthenticated and then runs the expiry check, and resume() and onFragmentChange()
 * re-check status. The remaining methods forward to the navigator, cast manager or analytics
 * tracker.
 */
package com.evtetec.datg.android.abc.main

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.chromecast.CastManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.drax.Present
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.presentation.model.Link
import com.evtetec.datg.novacorps.auth.models.Metadata

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Main screen presenter. Every stream it subscribes to is added to disposables, which destroy()
 * releases.
 */
class MainPresenter(
        private val view: Main.View,
        private val authenticationManager: AuthenticationManager,
        private val navigator: Navigator,
        private val distributorRepository: DistributorRepository,
        private val userConfigRepository: UserConfigRepository,
        private val analyticsTracker: AnalyticsTracker,
        private val castManager: CastManager,
        private val subscribeOn: Scheduler = Schedulers.io(),
        private val observeOn: Scheduler = AndroidSchedulers.mainThread()
) : Main.Presenter {

    companion object {
        private const val TAG = "MainPresenter"
    }

    /**
     * Seeded by init() from whether a signed-in distributor exists. authenticated() only sets it
     * to true and the sign-out success path only sets it to false, so it limits session-update
     * tracking to transitions.
     */
    private var isAuthenticated = false
    private var disposables = CompositeDisposable()

    /**
     * Reports a session update only on the false-to-true transition. If init() found a signed-in
     * distributor, the first Present metadata only logs, while after a sign-out resets the flag
     * the next Present value tracks once.
     */
    private fun authenticated(metadata: Metadata) {
        Groot.debug(TAG, "showing authenticated state HBA ${metadata.hbaStatus}")
        if (!isAuthenticated) {
            isAuthenticated = true
            analyticsTracker.trackSessionUpdate()
        }
    }

    /**
     * Called from resume() and onFragmentChange(); both callbacks are empty, so this presenter
     * does not react to the call's result directly.
     */
    private fun checkAuthenticationStatus() {
        disposables += authenticationManager.checkAuthenticationStatus()
            .subscribeOn(Schedulers.io())
            .subscribe({}, {})
    }

    private fun signOutAndShowTTL() {
        disposables += authenticationManager
            .signOut()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({
                Groot.debug(TAG, "Sign out successful. show ttl")
                view.showAuthenticationExpiredError()
                // Persisting the flag makes the next checkExpiredAuthentication() take the
                // subscribe branch, so the expiry error appears only once even while the token
                // stays expired.
                userConfigRepository.saveExpiredTokenMessageBeenDisplayed(true)
                isAuthenticated = false
                analyticsTracker.trackSessionUpdate()
                // Reached only on a successful sign-out; the error path starts no metadata
                // subscription.
                subscribeToAuthStatusChanges() // Start again once the user signs out.
            }, {
                Groot.error(TAG, "Sign out error", it)
                analyticsTracker.trackPageError(it)
            })
    }

    private fun subscribeToAuthStatusChanges() {
        disposables += authenticationManager.metadataObservable()
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .subscribe({
                // Non-Present metadata values are ignored, so isAuthenticated is not reset here;
                // only the sign-out success path sets it to false.
                if (it is Present) {
                    authenticated(it.value)
                }
            }, {
                Groot.error(TAG, "Error on authenticationStatusChangedObservable ", it)
            })
    }

    override fun cancelPendingNavigation() {
        navigator.cancelPendingOperations()
    }

    override fun checkExpiredAuthentication() {
        val isExpired = authenticationManager.isAuthenticationExpired()
        Groot.debug(TAG, "checking expired authentication: $isExpired")
        // Example: expired with the flag false signs out and shows the error, while expired with
        // the flag true, or not expired, only starts listening to metadata.
        if (isExpired && !userConfigRepository.hasExpiredTokenMessageBeenDisplayed()) {
            signOutAndShowTTL()
        } else {
            subscribeToAuthStatusChanges()
        }
    }

    /**
     * Disposes every subscription in disposables; RxJava's CompositeDisposable disposes anything
     * added after this at once.
     */
    override fun destroy() {
        disposables.dispose()
    }

    override fun init() {
        // Must run before checkExpiredAuthentication(), so that the first Present metadata does
        // not count as a new session for a user already signed in.
        isAuthenticated = distributorRepository.getSignedInDistributor() != null
        checkExpiredAuthentication()
    }

    override fun initCastManager() {
        castManager.init()
    }

    override fun onFragmentChange() {
        checkAuthenticationStatus()
    }

    override fun openDistributorLink(link: Link) {
        // A link whose value is null is ignored.
        link.value?.let { navigator.goToSystemBrowser(it) }
    }

    override fun resume() {
        checkAuthenticationStatus()
    }

    override fun signIn() {
        navigator.goToSignIn()
    }

    override fun trackDialogClick(pageName: String, ctaText: String) {
        // Example: pageName "settings" is tracked as "menu:settings".
        analyticsTracker.trackSimpleScreenClick("menu:$pageName", ctaText)
    }

    override fun trackMenuItemClick(currentMenuItem: String, menuItem: String) {
        analyticsTracker.trackGlobalMenuItemClick(currentMenuItem, menuItem)
    }

    override fun trackNavigationDrawerClick() {
        analyticsTracker.trackNavigationDrawerClick()
    }

    override fun trackNavigationDrawerPageExit() {
        analyticsTracker.trackNavigationDrawerPageExit()
    }

    override fun trackNavigationDrawerPageView() {
        analyticsTracker.trackNavigationDrawerPageView()
    }

    override fun trackSignOutOverlay() {
        analyticsTracker.trackSimplePageView("sign out")
    }
}

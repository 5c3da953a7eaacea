/*
 * Runs the provider sign-in flow: when a provider is picked, it is recorded, tracked in analytics
 * and passed to authenticationManager, while one subscription waits on the Chrome-tab
 * authentication result and another watches the provider-selection stream for an MvpdUrl to open
 * provider login in the view. Each subscribe method disposes its previous subscription before
 * replacing it, so at most one of each is live, and destroy disposes all three.
 * isProviderLoginInProgress gates the delayed status check, and init must run first to start the
 * right subscriptions.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.novacorps.auth.MvpdUrl
import com.evtetec.datg.novacorps.auth.NotAuthenticated

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

abstract class ProviderChooserPresenter(
        override val view: ProviderChooser.View,
        playerData: PlayerData?,
        heroData: HeroData?,
        live: Boolean,
        brand: Brand?,
        protected val navigator: Navigator,
        userConfigRepository: UserConfigRepository,
        authenticationManager: AuthenticationManager,
        override val analyticsTracker: AnalyticsTracker) :
        SignInFlowPresenter(view,
                playerData,
                heroData,
                live,
                brand,
                authenticationManager,
                analyticsTracker,
                navigator,
                userConfigRepository),
        ProviderChooser.Presenter{

    /**
     * Reassigned only by subscribeToAuthentication, which disposes the old value first.
     */
    private var authenticationDisposable: Disposable? = null
    private var authStatusDisposable: Disposable? = null
    private var providerSelectionDisposable: Disposable? = null

    /**
     * Set by init(true) or selectProvider and cleared when an authentication result or status
     * check arrives; while false, refreshAuthenticationStatusIfNeeded does nothing.
     */
    override var isProviderLoginInProgress: Boolean = false
    /**
     * Provider-selection emissions are ignored while this is null, so it must be set before
     * authenticationManager.selectProvider can trigger an MvpdUrl.
     */
    private var selectedProvider: Distributor? = null

    override fun init(loginInProgress: Boolean) {
        this.isProviderLoginInProgress = loginInProgress
        // With login already pending only the authentication result is awaited; otherwise the
        // selection is reset and the provider-selection stream watched again.
        if (loginInProgress) {
            subscribeToAuthentication()
        } else {
            restartAuthentication()
            subscribeToProviderSelection()
        }
    }

    /**
     * Only cancels subscriptions; the flag and selected provider keep their values.
     */
    override fun destroy() {
        authStatusDisposable?.dispose()
        authenticationDisposable?.dispose()
        providerSelectionDisposable?.dispose()
    }

    /**
     * Open for subclasses; the base version only drops the selection so stale MvpdUrl emissions
     * are ignored.
     */
    protected open fun restartAuthentication() {
        selectedProvider = null
    }

    override fun selectProvider(provider: Distributor, providerIndex: Int) {
        selectedProvider = provider
        subscribeToAuthentication()

        analyticsTracker.trackProviderSelected(playerData, isLive, provider, providerIndex)

        // Set before handing the provider over, so a status refresh during login knows to check.
        isProviderLoginInProgress = true;
        authenticationManager.selectProvider(provider)
    }

    override fun onReceivedSignInResult(signInResult: Int) {
        when (signInResult) {
            // This result code restarts the provider selection
            321 -> {
                // The selection is cleared before resubscribing, so only a new selectProvider can
                // lead to provider login.
                restartAuthentication()
                subscribeToProviderSelection()
            }
            else -> super.onReceivedSignInResult(signInResult)
        }
    }

    override fun refreshAuthenticationStatusIfNeeded() {
        // Any earlier pending check is disposed, so only the latest one runs, 500 ms after the
        // call.
        if (isProviderLoginInProgress) {
            authStatusDisposable?.dispose()
            authStatusDisposable = Single.timer(AUTH_RETRY_TIMER, TimeUnit.MILLISECONDS)
                    .flatMap { authenticationManager.checkAuthenticationStatus() }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Cleared for any status; only NotAuthenticated resets and rewatches
                        // selection.
                        isProviderLoginInProgress = false
                        if (it is NotAuthenticated) {
                            restartAuthentication()
                            subscribeToProviderSelection()
                        }
                    }, {
                        // On error the flag stays true, so a later call checks again.
                        Groot.error(TAG, "Failed to fetch authentication status")
                    })
        }
    }

    private fun subscribeToAuthentication() {
        authenticationDisposable?.dispose()
        // ensureInitialized must complete before the Chrome-tab authentication starts; progress
        // shows on subscribe and hides when the chain succeeds or fails.
        authenticationDisposable = authenticationManager.ensureInitialized()
                .andThen(authenticationManager.authenticateWithChromeTab())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showProgress() }
                .doOnTerminate { view.hideProgress() }
                .subscribe({ (status, metadata) ->
                    isProviderLoginInProgress = false
                    // A pending delayed status check is cancelled because the result is now known.
                    authStatusDisposable?.dispose()

                    // Status chooses the branch; metadata is used only on success.
                    when (status) {
                        is NotAuthenticated -> handleFailedAuthentication(status)
                        else -> handleSuccessfulAuthentication(metadata)
                    }
                }, {
                    // Failures are logged, tracked as page errors and handed to the superclass
                    // error handling.
                    Groot.error(TAG, "Error on authentication flow", it)
                    analyticsTracker.trackPageError(it)
                    handlePageLoadingError(it)
                })
    }

    private fun subscribeToProviderSelection() {
        providerSelectionDisposable?.dispose()
        providerSelectionDisposable = authenticationManager.providerSelection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // For example, an MvpdUrl emitted before any provider is chosen, or a
                    // non-MvpdUrl value, is dropped.
                    when {
                        (selectedProvider == null || it !is MvpdUrl) -> return@subscribe
                        else -> {
                            // Authentication result handlers stop running once provider login
                            // takes over.
                            authenticationDisposable?.dispose()
                            // selectedProvider is non-null here because of the check above, both
                            // running on the main thread.
                            view.goToProviderLogin(it.mvpdUrl, selectedProvider!!, playerData, heroData, brand, isLive)
                        }
                    }
                }, {
                    // Selection errors show a generic dialog instead of page-error handling.
                    analyticsTracker.trackError(it)
                    view.showGenericErrorDialog()
                    Groot.error(TAG, "Error on authentication flow", it)
                })
    }

    companion object {
        private const val TAG = "ProviderChooserPresenter"
        /**
         * Delay in milliseconds before checking authentication status.
         */
        private const val AUTH_RETRY_TIMER = 500L
    }
}

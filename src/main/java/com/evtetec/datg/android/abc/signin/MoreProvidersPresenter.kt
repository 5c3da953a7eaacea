/*
 * Loads the extended list of sign-in providers from ProviderService and lets the view narrow it by
 * name. restartAuthentication fetches the items on an IO thread and, on the main thread, keeps
 * them as an unfiltered master list plus a mutable working copy in providers before showing them.
 * filterProviders rebuilds that working copy from the master list, so it has no effect until a
 * fetch has succeeded. destroy disposes any pending fetch after the base presenter's own cleanup.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.abc.signin.models.DistributorItem
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.model.Brand
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class MoreProvidersPresenter(override val view: MoreProviders.View, playerData: PlayerData?, heroData: HeroData?,
                             private val providerService: ProviderService,
                             userConfigRepository: UserConfigRepository,
                             navigator: Navigator,
                             isLive: Boolean,
                             brand: Brand?,
                             authenticationManager: AuthenticationManager,
                             analyticsTracker: AnalyticsTracker) :
        ProviderChooserPresenter(view, playerData, heroData, isLive, brand, navigator,
                userConfigRepository, authenticationManager, analyticsTracker), MoreProviders.Presenter {

    /**
     * Working list that filterProviders clears and refills in place; a successful fetch replaces
     * it with a fresh copy of the full list.
     */
    override var providers: MutableList<DistributorItem> = mutableListOf()
    /**
     * Unfiltered result of the last successful fetch; it stays empty until then, which is what
     * keeps filtering inert before data arrives.
     */
    private var fullListOfProviders = listOf<DistributorItem>()
    private var startAuthenticationDisposable: Disposable? = null
    override var shouldTrackPageView: Boolean = false

    override fun destroy() {
        super.destroy()
        startAuthenticationDisposable?.dispose()
    }

    override fun filterProviders(text: String?) {
        // With nothing loaded, providers is left untouched and the view is not notified.
        if (fullListOfProviders.isEmpty()) {
            return
        }

        providers.clear()

        if (text.isNullOrEmpty()) {
            providers.addAll(fullListOfProviders)
        } else {
            // Matching is a case-insensitive substring test, so text "cable" keeps a provider
            // named "Metro Cable".
            fullListOfProviders.forEach { provider ->
                if (provider.distributor.name.contains(text, ignoreCase = true)) {
                    providers.add(provider)
                }
            }
        }

        // Reports whether the filtered result is empty, for example true when no name contains the
        // typed text.
        view.onDataSetChanged(providers.isEmpty())
    }

    override fun openMoreInfoLink(url: String, webViewTitle: String) {
        navigator.goToWebView(url, webViewTitle)
    }

    override fun restartAuthentication() {
        super.restartAuthentication()
        // Cancelling the earlier fetch first stops a repeated restart from leaving two
        // subscriptions delivering results.
        startAuthenticationDisposable?.dispose()
        // Progress is hidden in doFinally, so it goes away on success, on error and on disposal
        // alike.
        startAuthenticationDisposable = providerService.getMoreProviderItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { view.hideProgress() }
                .subscribe({
                    fullListOfProviders = it
                    providers = fullListOfProviders.toMutableList()
                    view.showProviders(it)
                }) {
                    // A failed fetch leaves the previous lists as they were.
                    handlePageLoadingError(it)
                    Groot.error("MoreProvidersPresenter", "Error on authentication flow", it)
                }
    }

    override fun trackClick(ctaText: String) {
        analyticsTracker.trackSignInClick(playerData, isLive, ctaText)
    }
}

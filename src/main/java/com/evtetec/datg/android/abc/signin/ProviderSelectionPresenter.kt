/*
 * Presenter for the provider selection screen, built on the shared ProviderChooserPresenter.
 * Page-view tracking runs in init before the base init, and exit tracking runs in destroy. On
 * restartAuthentication it loads the main provider list off the main thread and hands it to the
 * view, hiding progress when the load ends. Navigation requests log a sign-in click with the
 * launch data, then route through the view or the navigator.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Country
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ProviderSelectionPresenter(
        override val view: ProviderSelection.View,
        playerData: PlayerData?,
        heroData: HeroData?,
        isLive: Boolean,
        brand: Brand?,
        authenticationManager: AuthenticationManager,
        navigator: Navigator,
        private val appConfigRepository: AppConfigRepository,
        private val providerService: ProviderService,
        userConfigRepository: UserConfigRepository,
        override val analyticsTracker: AnalyticsTracker) :
        ProviderChooserPresenter(view, playerData, heroData, isLive, brand, navigator, userConfigRepository, authenticationManager, analyticsTracker), PagePresenter, ProviderSelection.Presenter {

    private var mvpdListDisposable: Disposable? = null
    override var shouldTrackPageView = true

    override fun init(isProviderLoginInProgress: Boolean) {
         // The page view is logged before the base init starts any authentication work.
         trackPageView()
        super.init(isProviderLoginInProgress)
    }

    override fun restartAuthentication() {
        super.restartAuthentication()

        // A previous list request is disposed so a restart cannot deliver an older list after a
        // newer one.
        mvpdListDisposable?.dispose()
        mvpdListDisposable = providerService.getMainProviderItems()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    // doFinally runs on success, error or disposal, so each load lowers the view's
                    // loading count once.
                    view.hideProgress()
                }
                .subscribe(
                        {
                            view.showProviders(it)
                        },
                        { throwable ->
                            Groot.error("ProviderSelectPresenter", "Error on authentication flow", throwable)

                            // Failures are logged, then passed to the shared page-loading error
                            // handling.
                            handlePageLoadingError(throwable)
                        }
                )
    }

    override fun openMoreInfoLink(url: String, webViewTitle: String) {
        navigator.goToWebView(url, webViewTitle)
    }

    override val countryNameObservable: Observable<Country>
        get() = authenticationManager.nameCountryObservable

    override fun goToCountrySelection() {
        view.goToCountrySelection()
    }

    override fun goToMoreProviders(providerId: Int) {
        // providerId is sent only to analytics; navigation uses the stored launch data.
        analyticsTracker.trackSignInClick(playerData, isLive, "more providers", providerId)
        view.goToMoreProviders(playerData, heroData, isLive, brand)
    }

    override fun goToMoreInfo(title: String) {
        analyticsTracker.trackSignInClick(playerData, isLive, "more info")
        // The target URL comes from app config; only the title comes from the caller.
        navigator.goToWebView(appConfigRepository.getMoreInfoUrl(), title)
    }

    override fun destroy() {
        // Base teardown runs first, then the list request is dropped and the page exit is logged.
        super.destroy()

        mvpdListDisposable?.dispose()

        trackPageExit()
    }

    override fun trackClick(ctaText: String) {
        analyticsTracker.trackSignInClick(playerData, isLive, ctaText)
    }

    override fun onTrackPageView() {
        analyticsTracker.trackProviderSelectionPageView(playerData, isLive)
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackProviderSelectionPageExit(playerData, isLive)
    }
}

/*
 * Drives the sign-in screen for one chosen TV provider. On init it picks which disclaimer header
 * the view shows, records a page view, and starts the authentication flow against the view's web
 * view. The flow runs on the io scheduler and its result comes back on the main thread. A
 * NotAuthenticated status goes to the failure handler; any other status goes, with its metadata,
 * to the success handler. Stream errors are logged, reported to analytics and handled as a
 * page-loading error, and destroy disposes the subscription that init stores.
 */
package com.evtetec.datg.android.abc.signin

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.extensions.getLiveNotAvailable
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.android.abc.common.ui.player.PlayerData
import com.evtetec.datg.android.abc.home.hero.HeroData
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.nebula.presentation.model.Distributor
import com.evtetec.datg.novacorps.auth.NotAuthenticated
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ProviderSignInPresenter(override val view: ProviderSignIn.View,
                              private val provider: Distributor,
                              playerData: PlayerData?,
                              heroData: HeroData?,
                              live: Boolean,
                              brand: Brand?,
                              private val geoStatusRepository: GeoStatusRepository,
                              authenticationManager: AuthenticationManager,
                              private val navigator: Navigator,
                              userConfigRepository: UserConfigRepository,
                              override val analyticsTracker: AnalyticsTracker) :
        SignInFlowPresenter(view, playerData, heroData, live, brand, authenticationManager, analyticsTracker, navigator, userConfigRepository),
        ProviderSignIn.Presenter {

    /**
     * Null until init runs; destroy disposes it so no result or error reaches the handlers
     * afterwards.
     */
    private var authenticationEndDisposable: Disposable? = null

    override fun init() {
        resolveDisclaimerHeader()

        trackPageView()

        // The view must already be able to supply its web view when init is called, since it is
        // fetched here before subscribing.
        authenticationEndDisposable = authenticationManager.authenticateWith(view.getWebView())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ (authStatus, metadata) ->
                    if (authStatus is NotAuthenticated) {
                        handleFailedAuthentication(authStatus)
                    } else {
                        handleSuccessfulAuthentication(metadata)
                    }
                }, { error ->
                    Groot.error("ProviderSignInPresenter", "Error on authentication flow", error)
                    analyticsTracker.trackPageError(error)
                    handlePageLoadingError(error)
                })
    }

    override var shouldTrackPageView = true

    /**
     * Checks run in priority order and the first match wins. Non-live content always gets the
     * standard header. For live content an unsupported affiliate outranks the provider check, so
     * if both report live as not available, only the affiliate header shows. Otherwise the
     * standard header is shown.
     */
    private fun resolveDisclaimerHeader() {
        if (!isLive()) {
            with(view) {
                showStandardHeader()
            }
            return
        }

        if (geoStatusRepository.affiliates.getLiveNotAvailable()) {
            with(view) {
                showUnsupportedAffiliateHeader()
            }
            return
        }

        if (provider.getLiveNotAvailable()) {
            with(view) {
                showLiveNotAvailableForSelectedProviderHeader(provider.name)
            }
            return
        }

        with(view) {
            showStandardHeader()
        }
    }

    override fun onTrackPageView() {
        // The page is reported under the selected provider's name rather than a fixed screen name.
        analyticsTracker.trackWebPageView(provider.name)
    }

    override fun openMoreInfoLink(url: String, webViewTitle: String) {
        navigator.goToWebView(url, webViewTitle)
    }

    override fun destroy() {
        authenticationEndDisposable?.dispose()
    }
}

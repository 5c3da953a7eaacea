/*
 * Builds the home screen by loading a layout from the content manager, filtering it down to the
 * module types the screen supports, and handing it to the view with a loading indicator around the
 * request. It also keeps the view's distributor logo in sync with authentication status changes,
 * and decides on start whether to show the rate-this-app prompt or a forced logout error. Every
 * subscription goes into one composite, so destroy cancels them all at once.
 */
package com.evtetec.datg.android.abc.home

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.Navigator
import com.evtetec.datg.android.abc.common.content.Content
import com.evtetec.datg.android.abc.common.extensions.isMyListEnabled
import com.evtetec.datg.android.abc.common.extensions.plusAssign
import com.evtetec.datg.android.abc.common.manager.RateThisAppManager
import com.evtetec.datg.android.abc.common.messages.Messages
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.pluto.model.Layout
import com.evtetec.datg.nebula.pluto.model.LayoutModuleType
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HomePresenter(
        private val contentManager: Content.Manager,
        override val view: Home.View,
        private val navigator: Navigator,
        private val messagesManager: Messages.Manager,
        override val analyticsTracker: AnalyticsTracker,
        private val rateThisAppManager: RateThisAppManager,
        private val distributorRepository: DistributorRepository,
        private val authenticationManager: AuthenticationManager,
        private val oneIdSessionDelegate: OneIdSessionDelegate
) : Home.Presenter {

    override var shouldTrackPageView: Boolean = true

    /**
     * Once disposed in destroy, any subscription added afterwards is disposed right away by
     * CompositeDisposable, so late calls cannot reach the view.
     */
    private val disposables = CompositeDisposable()

    // Keeps only the module types the home screen displays
    private fun filterHomeModules(layout : Layout) : Layout {
        // The Layout passed in is modified in place. A null module list becomes an empty one.
        // Example: [TILE_GROUP, FREETEXT "promo", FAVORITE_LIST] with my list disabled becomes
        // [TILE_GROUP].
        layout.modules = layout.modules?.filter {
            it.type == LayoutModuleType.TILE_GROUP
                    || it.type == LayoutModuleType.HISTORY_LIST
                    || it.type == LayoutModuleType.EVENT_LIST
                    || (it.type == LayoutModuleType.FAVORITE_LIST && Guardians.isMyListEnabled)
                    || isEmptyMyList(it)
        }.orEmpty().toMutableList()

        return layout
    }

    /**
     * A FREETEXT module is kept only when it has exactly this name and my list is enabled. Any
     * other free text is dropped.
     */
    private fun isEmptyMyList(module: LayoutModule) =
            module.type == LayoutModuleType.FREETEXT &&
                    module.name == "my_list_empty_cta" &&
                    Guardians.isMyListEnabled

    private fun subscribeToAuthenticationManagerEvents(): Disposable {
        // The event value is ignored. Each status change asks the repository for the current
        // signed-in distributor.
        return authenticationManager.authenticationStatusChangedObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    view.displayOrDismissLogoProvider(distributorRepository.getSignedInDistributor())
                },
                { e ->
                    Groot.error("HomePresenter", "Error on authentication change", e)
                }
            )

    }

    /**
     * The filter runs on the io thread because of subscribeOn. doFinally hides the loader after
     * success, error or disposal, so the view is never left in its loading state.
     */
    private fun subscribeToLoadHomeLayout(): Disposable {
        return contentManager.loadHomeLayout()
                .map { filterHomeModules(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.toggleLoadingState(true) }
                .doFinally { view.toggleLoadingState(false) }
                .subscribe(
                    { layout ->
                        view.displayLayout(layout)
                    },
                    { e ->
                        Groot.error("HomePresenter", "Error loading home content", e)
                        // An error still shows the fallback header and copy, so the screen is not
                        // left empty.
                        analyticsTracker.trackPageError(e)
                        view.onErrorLoadingLayout(messagesManager.homeFallbackHeader, messagesManager.homeFallbackCopy, null)
                    })
    }

    /**
     * Disposing first stops pending loads from calling the view after teardown.
     */
    override fun destroy() {
        disposables.dispose()
        contentManager.clearChannelContentSingles()
    }

    /**
     * The app is marked as rated before leaving for the store, so the prompt is not shown again.
     */
    override fun goToPlayStore() {
        rateThisAppManager.setThisAppHasBeenRated()
        navigator.goToStore()
    }

    override fun goToSignIn() {
        navigator.goToSignIn()
    }

    /**
     * The rate prompt takes priority over the logout error. The forced logout check is only made
     * when the prompt is not shown.
     */
    override fun init() {
        trackPageView()
        disposables += subscribeToPageExitEvents()
        refreshRows()

        disposables += subscribeToAuthenticationManagerEvents()

        if (rateThisAppManager.shouldDisplayDialog()) {
            analyticsTracker.trackSimplePageView("rate app")
            view.showRateThisAppDialog()
        } else if (oneIdSessionDelegate.checkHasReceivedForcedLogout()) {
            view.displayForcedOneIdLogoutError()
        }
    }

    /**
     * The status check starts only after service initialization completes. Its result is only
     * logged. The view learns of changes through the subscription set up in init.
     */
    override fun initializeAuthManager() {
        disposables += authenticationManager.initializeService()
            .andThen(authenticationManager.checkAuthenticationStatus())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Groot.debug("HomePresenter", "authentication status updated: $it")
                },
                {
                    Groot.error("HomePresenter", "error updating authentication status", it)
                }
            )
    }

    override fun onTrackPageExit() {
        analyticsTracker.trackHomePageExit()
    }

    override fun onTrackPageView() {
        analyticsTracker.trackHomePageView()
    }

    override fun optOutOfRatingThisApp() {
        rateThisAppManager.optOutOfRatingThisApp()
    }

    override fun pause() {
        navigator.cancelPendingOperations()
    }

    /**
     * Earlier loads are not cancelled, so overlapping refreshes can each call displayLayout, and
     * the one that finishes last wins.
     */
    override fun refreshRows() {
        disposables += subscribeToLoadHomeLayout()
    }

    override fun trackDialogClick(pageName: String, ctaText: String) {
        analyticsTracker.trackSimpleScreenClick(pageName, ctaText)
    }
}

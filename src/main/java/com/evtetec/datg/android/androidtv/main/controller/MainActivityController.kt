/*
 * Drives the main screen through its MainView: it fetches the menu, routes picked sections, opens
 * deep links and reacts on resume to a change in sign-in state. Dependencies are injected in the
 * constructor. The sign-in state seen at that point is the baseline onResume compares against.
 * Every asynchronous request goes into one CompositeDisposable that destroy clears, so callbacks
 * stop reaching the view once the screen goes away.
 */
package com.evtetec.datg.android.androidtv.main.controller

import android.content.Context
import android.net.Uri
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.activation.ActivationRouter
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.common.extensions.plusAssign
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.live.LiveManager
import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.android.androidtv.main.view.MainView
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.startup.AnalyticsStep
import com.evtetec.datg.android.androidtv.startup.MessagesStep
import com.evtetec.datg.android.androidtv.startup.MetadataStep
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The main screen's logic: its menu from the backend, what each section opens, and the state that follows a
 * change of sign-in (the menu and its auth level, metadata, analytics and the TV provider's logo).
 */
class MainActivityController(private val context: Context, private val view: MainView) {

    /**
     * Set by the injection call in init. Because these are lateinit, reading any of them before
     * that call throws.
     */
    @Inject lateinit var authenticationManager: Authentication.Manager
    @Inject lateinit var deeplinkHandler: DeeplinkHandler
    @Inject lateinit var distributorProvider: DistributorProvider
    @Inject lateinit var messageHandler: MessageHandler
    @Inject lateinit var activationRouter: ActivationRouter
    @Inject lateinit var apiProxy: ApiProxy
    @Inject lateinit var liveManager: LiveManager
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var oneIdManager: OneIdManager
    @Inject lateinit var connectivityUtil: ConnectivityUtil
    @Inject lateinit var messagesStep: MessagesStep
    @Inject lateinit var analyticsStep: AnalyticsStep
    @Inject lateinit var metadataStep: MetadataStep

    private val disposables = CompositeDisposable()
    /**
     * The last sign-in state the controller acted on; onResume refreshes only when the current
     * state differs from it.
     */
    private var wasAuthenticated: Boolean

    init {
        // Injection must run before the next line, which reads authenticationManager.
        AndroidTvApplication[context].applicationComponent.inject(this)
        wasAuthenticated = authenticationManager.isAuthenticated
    }

    /** Asks the backend for the menu, at the viewer's auth level, and shows it on [destination]. */
    fun loadMenu(destination: NavigationItem.NavigationItemType) {
        // The menu is shown on the main thread whether the request succeeds or fails. On failure
        // the view gets null, so it still opens the screen for destination.
        disposables += apiProxy.getMenuLayoutModuleParams()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ menu -> view.showMenu(menu, destination) }, { error ->
                Groot.error(TAG, "Error in menu service", error)
                view.showMenu(null, destination)
            })
    }

    /** Opens [item]'s section: live TV on its own screen, the account's page once it is loaded, any other here. */
    fun onItemSelected(item: NavigationItem) {
        // Checked before any section, live included. With no connection nothing is opened and the
        // error screen is shown instead.
        if (!connectivityUtil.isConnected) {
            view.showErrorScreen(messageHandler.noInternetErrorMessage, messageHandler.noInternetErrorHeader)
            return
        }
        when (item.getType()) {
            NavigationItem.NavigationItemType.LIVE -> view.startLive()
            // Unlike the other requests there is no subscribeOn here, so the account request runs
            // on whatever thread requestAccountPage itself uses. An error shows the account
            // section with a null layout.
            NavigationItem.NavigationItemType.ACCOUNT -> disposables += apiProxy.requestAccountPage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ view.showAccount(it) }, { error ->
                    Groot.error(TAG, "Error loading the account page", error)
                    view.showAccount(null)
                })
            else -> view.showSection(item)
        }
    }

    /** A link opened while the app runs, as the deep link handler resolves it. */
    fun openDeepLink(uri: Uri, navigator: Navigator) {
        // Errors are only logged, so a link that fails to resolve leaves the viewer where they
        // are.
        disposables += deeplinkHandler.handleDeepLinkUri(uri)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deepLink -> navigator.goToDeeplink(context, deepLink, null, false, false) },
                { error -> Groot.error(TAG, "Error opening a deep link", error) })
    }

    /**
     * Back on the main screen: after a sign-in or sign-out elsewhere the menu, metadata, messages and analytics
     * follow the new state, and the TV provider's logo is shown or taken away.
     */
    fun onResume(destination: NavigationItem.NavigationItemType) {
        // Runs on every resume, before the sign-in comparison, so the logo follows the signed-in
        // distributor even when nothing else is refreshed.
        view.loadMvpdLogo(distributorProvider.signedInDistributorLogo)
        val isAuthenticated = authenticationManager.isAuthenticated
        // Example: signed out at construction and still signed out now means an early return.
        // After a sign-in elsewhere, true differs from false, so the refresh below runs once and
        // true becomes the new baseline.
        if (isAuthenticated == wasAuthenticated) return
        wasAuthenticated = isAuthenticated
        deeplinkHandler.sendAmazonCapabilities(context, isAuthenticated)
        // concat subscribes to the steps one after another, metadata then messages then analytics,
        // each starting when the one before succeeds. ignoreElements waits for all three to
        // finish. An error in any step skips the later steps and the menu reload, leaving only a
        // log entry.
        disposables += Single.concat(listOf(metadataStep.execute(), messagesStep.execute(), analyticsStep.execute()))
            .ignoreElements()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ loadMenu(destination) }, { error -> Groot.error(TAG, "Error refreshing after a sign-in change", error) })
    }

    fun destroy() {
        // clear disposes the pending requests but keeps the container usable, so later calls could
        // still add new ones.
        disposables.clear()
    }

    private companion object {
        const val TAG = "MainActivityController"
    }
}

object MainActivityController_MembersInjector {
    @JvmStatic fun injectAuthenticationManager(instance: MainActivityController, value: Authentication.Manager) { instance.authenticationManager = value }
    @JvmStatic fun injectDeeplinkHandler(instance: MainActivityController, value: DeeplinkHandler) { instance.deeplinkHandler = value }
    @JvmStatic fun injectDistributorProvider(instance: MainActivityController, value: DistributorProvider) { instance.distributorProvider = value }
    @JvmStatic fun injectMessageHandler(instance: MainActivityController, value: MessageHandler) { instance.messageHandler = value }
    @JvmStatic fun injectActivationRouter(instance: MainActivityController, value: ActivationRouter) { instance.activationRouter = value }
    @JvmStatic fun injectApiProxy(instance: MainActivityController, value: ApiProxy) { instance.apiProxy = value }
    @JvmStatic fun injectLiveManager(instance: MainActivityController, value: LiveManager) { instance.liveManager = value }
    @JvmStatic fun injectAnalyticsTracker(instance: MainActivityController, value: AnalyticsTracker) { instance.analyticsTracker = value }
    @JvmStatic fun injectOneIdManager(instance: MainActivityController, value: OneIdManager) { instance.oneIdManager = value }
    @JvmStatic fun injectConnectivityUtil(instance: MainActivityController, value: ConnectivityUtil) { instance.connectivityUtil = value }
    @JvmStatic fun injectMessagesStep(instance: MainActivityController, value: MessagesStep) { instance.messagesStep = value }
    @JvmStatic fun injectAnalyticsStep(instance: MainActivityController, value: AnalyticsStep) { instance.analyticsStep = value }
    @JvmStatic fun injectMetadataStep(instance: MainActivityController, value: MetadataStep) { instance.metadataStep = value }
}

package com.evtetec.datg.android.androidtv.analytics

import com.evtetec.datg.android.androidtv.analytics.braze.BrazeTracker
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreTracker
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaTracker
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicTracker
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureAppEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureCardEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConcurrencyMonitoringEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureErrorHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMvpdEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMyListEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureNavigationEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmniturePageEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureSearchEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVideoEventHandler
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVoiceEventHandler
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.omniture.OmnitureLayout
import com.evtetec.datg.groot.omniture.OmnitureOneIdEvent
import com.evtetec.datg.groot.omniture.OmniturePageEvent
import com.evtetec.datg.nebula.pluto.model.Layout
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The one entry of the app's analytics: each event goes to the handlers and trackers that report it.
 */
@Singleton
class AnalyticsTracker @Inject constructor(
    private val newRelicTracker: NewRelicTracker,
    private val omnitureVoiceEventHandler: OmnitureVoiceEventHandler,
    private val omnitureMvpdEventHandler: OmnitureMvpdEventHandler,
    private val omnitureNavigationEventHandler: OmnitureNavigationEventHandler,
    private val omnitureMyListEventHandler: OmnitureMyListEventHandler,
    private val omnitureAppEventHandler: OmnitureAppEventHandler,
    private val omnitureCardEventHandler: OmnitureCardEventHandler,
    private val omniturePageEventHandler: OmniturePageEventHandler,
    private val omnitureVideoEventHandler: OmnitureVideoEventHandler,
    private val omnitureSearchEventHandler: OmnitureSearchEventHandler,
    private val omnitureConcurrencyMonitoringEventHandler: OmnitureConcurrencyMonitoringEventHandler,
    private val omnitureErrorHandler: OmnitureErrorHandler,
    private val omnitureClientProperties: OmnitureClientProperties,
    private val kochavaTracker: KochavaTracker,
    private val comScoreTracker: ComScoreTracker,
    private val launchNumberRepository: LaunchNumberRepository,
    private val brazeTracker: BrazeTracker
) {
    private var deepLinkUri: String? = null

    fun setDeepLinkUri(uri: String?) {
        deepLinkUri = uri
    }

    fun trackAppLaunched() {
        newRelicTracker.trackAppLaunch()
        deepLinkUri?.let { kochavaTracker.trackDeeplink(it) }
    }

    private var appInitialized = false

    /**
     * Sent once startup has loaded the analytics configurations, so the launch reaches every suite; a launch is
     * reported once however often startup ends.
     */
    fun trackAppInitialized() {
        if (appInitialized) return
        appInitialized = true
        omnitureAppEventHandler.trackAppLaunch(launchNumberRepository.retrieveLaunchNumber() <= 1)
        brazeTracker.trackAppLaunch()
    }

    fun trackGenericError(oops: Oops) {
        omnitureErrorHandler.trackError(oops)
        newRelicTracker.trackError(oops)
    }

    fun trackAccountState() {
        brazeTracker.trackAccountState()
    }

    /** An account page shown: the account layout's title and the menu entry's. */
    fun trackAccountPageView(moduleHeaderTitle: String, accountMenuTitle: String) {
        OmniturePageEvent().simpleAppear(OmnitureLayout(accountMenuTitle, moduleHeaderTitle), null)
    }

    /** An account menu entry picked, coming from the previous one. */
    fun trackAccountMenuClick(accountMenuTitle: String, moduleHeaderTitle: String, previousModuleTitle: String) {
        OmniturePageEvent().simpleClick(OmnitureLayout(previousModuleTitle, moduleHeaderTitle), null, accountMenuTitle, null)
    }

    fun trackOneIdRegistrationSuccess(pageName: String) {
        OmnitureOneIdEvent().registrationSuccess(OmnitureLayout(pageName, null), null, null)
    }

    fun trackOneIdSignInSuccess(pageName: String) {
        OmnitureOneIdEvent().loginSuccess(OmnitureLayout(pageName, null), null, null)
    }

    /** The OneID sign-in page of the reboarding shown. */
    fun trackReboardSignInPageView(layout: Layout) {
        OmnitureOneIdEvent().signInInitiation(OmnitureLayout(layout.title, layout.type), null, null)
    }

    /** A new OneID code asked for on the reboarding. */
    fun trackReboardRefreshClick(layout: Layout) {
        OmniturePageEvent().simpleClick(OmnitureLayout(layout.title, layout.type), null, "refresh", null)
    }
}

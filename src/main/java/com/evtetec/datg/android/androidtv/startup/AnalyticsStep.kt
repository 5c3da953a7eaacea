/*
 * A startup step that prepares analytics in order: fetch the advertising info, initialize the
 * analytics configuration, read the opt-out status, apply it, then report the account state. Any
 * failure along the way is logged and turned into a normal success.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.GrootAnalyticsConfigService
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager
import com.evtetec.datg.groot.Groot
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AnalyticsStep @Inject constructor(
    private val advertisingInfoProvider: AdvertisingInfoProvider,
    private val analyticsConfigService: GrootAnalyticsConfigService,
    private val analyticsTracker: AnalyticsTracker,
    private val nielsenManager: NielsenManager
) : StartupStep() {

    override fun execute(): Single<Unit> {
        val startTime = System.currentTimeMillis()
        // The advertising id is read first: the configurations and Nielsen read the last one fetched.
        return advertisingInfoProvider.getAdvertisingInfo()
            .flatMapCompletable { analyticsConfigService.initialize() }
            .andThen(nielsenManager.checkOptOutStatus())
            .map { adTrackingEnabled ->
                nielsenManager.changeOptOutStatus(adTrackingEnabled)
                // The account state is reported only after the opt-out status has been applied.
                analyticsTracker.trackAccountState()
            }
            // Analytics never stops the app from starting.
            .onErrorReturn { Groot.error("StartupSteps", "---Error Analytics Step---", it) }
            .doFinally {
                // doFinally runs on success, on the recovered error and on disposal, so the
                // duration is logged in each case.
                Groot.debug("StartupSteps", "---Finished Analytics Step - Duration: ${System.currentTimeMillis() - startTime}---")
            }
    }
}

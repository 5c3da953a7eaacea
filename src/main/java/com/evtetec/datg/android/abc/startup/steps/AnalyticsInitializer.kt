/*
 * Wraps analytics setup in a startup step whose Single ends in Success even when a stage fails.
 * initialize() is started from the main thread, but the delay completes on the io scheduler, so
 * the lifecycle wiring and the Adobe Mobile and comScore calls after it run there.
 */
package com.evtetec.datg.android.abc.startup.steps

import android.app.Activity
import android.content.Context
import com.adobe.mobile.Config
import com.comscore.Analytics
import com.evtetec.datg.android.abc.analytics.AnalyticsConfigurationService
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import com.evtetec.datg.android.abc.common.LifecycleTracker
import com.evtetec.datg.android.abc.common.extensions.getCarrierName
import com.evtetec.datg.android.abc.common.extensions.getKochavaTimeout
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * This step is to initialize Analytics and track the app launch event.
 *
 * The analytics configuration service is initialized first; on the first launch the Kochava timeout is applied to it.
 *
 * After that has finished, the lifecycle tracker gets the analytics tracker and the app launch is tracked.
 * Errors are logged and do not fail the startup.
 *
 * */
class AnalyticsInitializer(
    private val context: Context,
    private val analyticsConfigurationService: AnalyticsConfigurationService,
    private val analyticsTracker: AnalyticsTracker,
    private val lifecycleTracker: LifecycleTracker,
    private val userConfigRepository: UserConfigRepository,
    private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread(),
    private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        // Read and incremented when execute() is called, not on subscription, so the counter
        // advances even if the Single is never subscribed; 0 means no earlier launch.
        val launchNumber = userConfigRepository.getLaunchNumber()
        userConfigRepository.incrementAndSaveLaunchNumber()
        // Set when the chain starts, so the logged duration includes the Kochava delay.
        var startTime: Long = 0
        return Single.just(StartupStatus.Success)
            .doOnSuccess { startTime = System.currentTimeMillis() }
            .observeOn(mainThreadScheduler)
            .flatMapCompletable {
                with(launchNumber) {
                    // Completion is held back by the Kochava timeout only on the first launch
                    // (launchNumber 0), e.g. 3000 ms adds three seconds. Otherwise the delay is 0
                    // ms, but completion still moves to ioScheduler.
                    val kochavaTimeout = if (launchNumber == 0) Guardians.getKochavaTimeout() else 0L
                    analyticsConfigurationService.initialize()
                        .delay(kochavaTimeout, TimeUnit.MILLISECONDS, ioScheduler)
                }
            }
            .andThen(Single.just(StartupStatus.Success))
            .doOnSuccess {
                with(lifecycleTracker) {
                    // this@AnalyticsInitializer is needed because inside with() the bare name
                    // resolves to lifecycleTracker's own analyticsTracker.
                    this.analyticsTracker = this@AnalyticsInitializer.analyticsTracker
                }
                initializeOmniture()
            }
            .observeOn(ioScheduler)
            .onErrorResumeNext {
                Groot.error("StartupSteps", "---Error AnalyticsInitializer Step---", it)
                // Errors from any earlier stage become Success here, so the duration log below
                // still runs.
                Single.just(StartupStatus.Success)
            }
            .doOnSuccess {
                Groot.info("StartupSteps", "---Finished AnalyticsInitializer Step - " +
                        "Duration: ${System.currentTimeMillis() - startTime}---")
            }
            .subscribeOn(ioScheduler)
    }

    private fun initializeOmniture() {
        // Passes context as the Activity only when it is one, otherwise null.
        Config.collectLifecycleData(context as? Activity, mapOf("CarrierName" to context.getCarrierName()))
        Analytics.notifyEnterForeground()
        analyticsTracker.trackOmnitureAppLaunch()
    }
}

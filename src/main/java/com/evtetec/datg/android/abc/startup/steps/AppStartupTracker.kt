/*
 * A startup step that records a session update through the analytics tracker on the io scheduler
 * and then reports Success.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class AppStartupTracker(
    private val analyticsTracker: AnalyticsTracker,
    private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        // Tracking runs only on subscription, and an exception from it errors the Single.
        return Single.fromCallable {
            analyticsTracker.trackSessionUpdate()
            StartupStatus.Success
        }.subscribeOn(ioScheduler)
    }
}

/*
 * Startup step that maps the startup service's update status to a startup result: no update gives
 * Success, an optional update gives OptionalUpdate, and a forced update fails the Single with
 * ForceUpdateNeeded.
 */
package com.evtetec.datg.android.abc.startup.steps

import android.content.Context
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import io.reactivex.Single

class VersionChecker(
        private val context: Context,
        private val startupService: Startup.Service,
        private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        return startupService.checkUpdateStatus(context)
                .map {
                    when (it) {
                        UpdateStatus.NONE -> StartupStatus.Success
                        UpdateStatus.OPTIONAL -> StartupStatus.OptionalUpdate
                        // Thrown inside map, so it reaches subscribers as onError rather than
                        // escaping execute.
                        UpdateStatus.FORCED -> throw ForceUpdateNeeded()
                    }
                }
                .subscribeOn(ioScheduler)
    }
}

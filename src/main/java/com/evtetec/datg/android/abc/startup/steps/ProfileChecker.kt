/*
 * Startup step that calls the startup service's profile check and logs its duration. It emits
 * Success whether the check succeeds or fails, and runs on the injected scheduler, io by default.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.groot.Groot
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import io.reactivex.Single

class ProfileChecker(
        private val startupService: Startup.Service,
        private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        val start = System.currentTimeMillis()
        return Single.just(StartupStatus.Success)
                .flatMap {
                    Groot.debug("StartupSteps", "---Start ProfileChecker Step---")
                    // The next stage ignores the String this emits. An error skips the finish log
                    // and is replaced by Success.
                    startupService.checkProfile()
                }
                .flatMap {
                    val duration = System.currentTimeMillis() - start
                    Groot.debug("StartupSteps", "---Finished ProfileChecker Step - Duration: $duration---")
                    Single.just(StartupStatus.Success)
                }
                .onErrorResumeNext { _ -> Single.just(StartupStatus.Success) }
                .subscribeOn(ioScheduler)
    }
}

/*
 * Startup step that syncs the profile's video history on the given scheduler and logs its start,
 * any error and its duration. A failed sync is logged but still reported as Success, so it never
 * fails startup.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.groot.Groot

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class VideoProgressLoader(
    private val profileManager: Profile.Manager,
    private val subscribeOn: Scheduler = Schedulers.io()
) : StartupStep {
    override fun execute(): Single<out StartupStatus> {
        var startTime = 0L

        // defer sets startTime at subscription, not when execute is called, so the logged duration
        // covers only the sync.
        return Single.defer {
            startTime = System.currentTimeMillis()
            Groot.debug("StartupSteps", "---Start VideoProgressLoader Step---")
            profileManager.syncVideoHistory().toSingleDefault(StartupStatus.Success)
        }.onErrorReturn {
            Groot.error("StartupSteps", "---Error VideoProgressLoader Step---", it)
            StartupStatus.Success
        }.doOnSuccess {
            val duration = System.currentTimeMillis() - startTime
            Groot.debug("StartupSteps", "---Finished VideoProgressLoader Step - Duration: $duration---")
        }.subscribeOn(subscribeOn)
    }
}

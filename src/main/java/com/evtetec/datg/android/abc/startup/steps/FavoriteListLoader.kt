/*
 * Loads the profile's remote favorite list as a startup step and reports Success whether the load
 * completes or fails, logging any failure. The work is deferred, so nothing is requested until
 * subscription on the given scheduler.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.profile.Profile
import com.evtetec.datg.groot.Groot
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

class FavoriteListLoader(
    private val profileManager: Profile.Manager,
    private val subscribeOn: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        // Assigned inside the deferred block, so the logged duration runs from subscription to
        // completion, and each execute() call has its own variable.
        var startTime = 0L
        return Single
            .defer(
                Callable<SingleSource<out StartupStatus.Success>>{
                    startTime = System.currentTimeMillis()
                    Groot.debug("StartupSteps", "---Start FavoriteListLoader Step---")
                    // The Completable becomes a Single that emits Success once it completes.
                    return@Callable profileManager.loadRemoteFavoriteList()
                        .toSingleDefault(StartupStatus.Success)
                }
            )
            // A failed favorites load does not block startup
            .onErrorReturn {
                Groot.error("StartupSteps", "---Error FavoriteListLoader Step---", it)
                StartupStatus.Success
            }
            .doOnSuccess {
                // This also runs after an error has been turned into Success, so the duration is
                // logged for failed loads too.
                Groot.debug("StartupSteps", "---Finished FavoriteListLoader Step - Duration: ${System.currentTimeMillis() - startTime}---")
            }
            .subscribeOn(subscribeOn)
    }
}

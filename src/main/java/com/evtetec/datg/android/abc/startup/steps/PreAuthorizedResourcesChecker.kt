/*
 * Startup step that, for a signed-in user, asks the authentication manager to check pre-authorized
 * resources and logs how long the step took. It never fails, because errors are replaced by
 * Success. The whole chain runs on the injected scheduler, io by default.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Function
import io.reactivex.CompletableSource
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import io.reactivex.Single

class PreAuthorizedResourcesChecker(
    private val authenticationManager: AuthenticationManager,
    private val ioScheduler: Scheduler = Schedulers.io()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        // Captured when execute is called, not on subscription, so the logged duration also counts
        // any delay before the Single is subscribed.
        val startTime = System.currentTimeMillis()
        // Unauthenticated users skip the check and succeed; whether the user is signed in is read
        // when the step runs, after startup's authentication check.
        val checkPreAuthorizedResources: io.reactivex.Completable = Single.just(StartupStatus.Success)
            .filter { authenticationManager.isAuthenticated }
            .flatMapCompletable(Function<StartupStatus.Success, CompletableSource> {
                Groot.debug("StartupSteps", "---Start PreAuthorizedResources Step---")
                authenticationManager.checkPreAuthorizedResources()
            })

        // Deferred, so the duration is taken when the check completes, not when execute builds the
        // chain.
        val timeResult = Single.defer {
            val duration = System.currentTimeMillis() - startTime
            Groot.debug(
                "StartupSteps",
                StringBuilder()
                    .append("---Finished PreAuthorizedResources Step - Duration: ")
                    .append(duration)
                    .append("---")
                    .toString()
            )
            Single.just(StartupStatus.Success)
        }

        // Any error, from the check or the log, becomes Success, and the finish log is then
        // skipped.
        val onErrorLogic =
            { _: Throwable -> Single.just(StartupStatus.Success) }

        return checkPreAuthorizedResources
            .andThen(timeResult)
            .onErrorResumeNext(onErrorLogic)
            .subscribeOn(ioScheduler)
    }
}

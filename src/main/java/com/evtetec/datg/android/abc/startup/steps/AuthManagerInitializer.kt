/*
 * A startup step that initializes the authentication service on the main thread, logs how long
 * that took and reports Success whether initialization completes or fails.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.groot.Groot
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.Callable

class AuthManagerInitializer(
    internal val authenticationManager: AuthenticationManager,
    private val mainThreadScheduler: Scheduler = AndroidSchedulers.mainThread()
) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        val success = Single.just(StartupStatus.Success)
        // defer starts the timer and calls initializeService() on each subscription rather than
        // when execute() runs, so the duration covers the actual work.
        return Single.defer(Callable {
            val start = System.currentTimeMillis()
            authenticationManager.initializeService()
                .andThen(success)
                .onErrorResumeNext {
                    success
                }
                .doOnSuccess {
                    Groot.debug("StartupSteps", "---Finished AuthManagerInitializer Step - " +
                            "Duration: ${System.currentTimeMillis() - start}---")
                }
        }).subscribeOn(mainThreadScheduler)

    }
}

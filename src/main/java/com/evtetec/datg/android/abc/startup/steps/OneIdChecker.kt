/*
 * Startup step that, when the OneId guard flag is on, initializes the session delegate, runs its
 * startup-status check, waits briefly and then checks the UNID, emitting Success at the end. With
 * the flag off, each stage passes straight through to Success. The chain is subscribed on the
 * injected subscribeOn scheduler (main thread by default) and delivers on observeOn (io by
 * default). Errors are logged and still reach the caller, unlike the steps that swallow them.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.common.extensions.isOneIdEnabled
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

class OneIdChecker(
    internal val sessionDelegate: OneIdSessionDelegate,
    private val subscribeOn: Scheduler = AndroidSchedulers.mainThread(),
    private val observeOn: Scheduler = Schedulers.io()
): StartupStep {

    override fun execute(): Single<out StartupStatus> {
        // The callable returns Unit, and the flatMaps run only after it returns, so the status
        // check always follows init.
        return Single.fromCallable(Callable {
            if (Guardians.isOneIdEnabled) {
                sessionDelegate.layoutTitle = "splash screen"
                sessionDelegate.init()
            }
        })
            .flatMap {
                if (Guardians.isOneIdEnabled) {
                    sessionDelegate.checkOneIdStartupStatus()
                } else {
                    Single.just(it)
                }
            }
            .flatMap {
                // Single.timer runs on RxJava's computation scheduler, so checkUnid is called from
                // that thread.
                if (Guardians.isOneIdEnabled) {
                    // Waits 300 ms before checking the UNID
                    Single.timer(300L, TimeUnit.MILLISECONDS)
                        .flatMap { sessionDelegate.checkUnid().toSingleDefault(StartupStatus.Success) }
                } else {
                    Single.just(StartupStatus.Success)
                }
            }
            .subscribeOn(subscribeOn)
            .observeOn(observeOn)
            .doOnError(Consumer<Throwable> { error -> Groot.error("StartupSteps", "Error starting up OneId's Session Manager", error) })
    }
}

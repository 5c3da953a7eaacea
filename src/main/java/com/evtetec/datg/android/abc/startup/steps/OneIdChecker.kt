package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.common.extensions.isOneIdEnabled
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.a0.b.a
import io.reactivex.c0.g_2
import io.reactivex.g0.b
import io.reactivex.u
import io.reactivex.v
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

/**
 * Both schedulers are constructor parameters with defaults, so callers can swap them.
 */
class OneIdChecker(
    internal val sessionDelegate: OneIdSessionDelegate,
    private val subscribeOn: u = a.a(),
    private val observeOn: u = b.b()
): StartupStep {

    override fun execute(): v<out StartupStatus> {
        return v.c(Callable {
            // Each stage reads the OneId flag again, so when it is off every stage is skipped and
            // the step still resolves to Success.
            if (Guardians.isOneIdEnabled()) {
                sessionDelegate.setLayoutTitle("splash screen")
                sessionDelegate.init()
            }
        })
            .a {
                if (Guardians.isOneIdEnabled()) {
                    sessionDelegate.checkOneIdStartupStatus()
                } else {
                    // With OneId off, the value from the first stage is passed through unchanged.
                    v.b(it)
                }
            }
            .a {
                // The UNID check runs only after the startup status check has emitted, and its own
                // result is replaced by Success.
                if (Guardians.isOneIdEnabled()) {
                    // Waits 300 ms before checking the UNID
                    v.b(300L, TimeUnit.MILLISECONDS)
                        .a { sessionDelegate.checkUnid().a(StartupStatus.Success) }
                } else {
                    v.b(StartupStatus.Success)
                }
            }
            .b(subscribeOn)
            .a(observeOn)
            .b(g_2<Throwable> { error -> Groot.error("StartupSteps", "Error starting up OneId's Session Manager", error) })
    }
}

package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.groot.Groot
import io.reactivex.c0.i_2
import io.reactivex.d
import io.reactivex.g0.b
import io.reactivex.u
import io.reactivex.v

class PreAuthorizedResourcesChecker(
    private val authenticationManager: AuthenticationManager,
    private val ioScheduler: u = b.b()
) : StartupStep {

    override fun execute(): v<out StartupStatus> {
        val startTime = System.currentTimeMillis()
        // Unauthenticated users skip the check entirely and succeed.
        if (authenticationManager.isAuthenticated().not()) return v.b(StartupStatus.Success)
        val checkPreAuthorizedResources: io.reactivex.a = v.b(StartupStatus.Success)
            .b(i_2<StartupStatus.Success, d> {
                Groot.debug("StartupSteps", "---Start PreAuthorizedResources Step---")
                authenticationManager.checkPreAuthorizedResources()
            })

        // The duration is read when this runs after the check completes. For example, a check that
        // ends 450 ms after startTime logs "Duration: 450".
        val timeResult = v.a {
            val duration = System.currentTimeMillis() - startTime
            Groot.debug(
                "StartupSteps",
                StringBuilder()
                    .append("---Finished PreAuthorizedResources Step - Duration: ")
                    .append(duration)
                    .append("---")
                    .toString()
            )
            v.b(StartupStatus.Success)
        }

        // Any failure of the check is turned into Success, so this step never stops startup.
        val onErrorLogic =
            { _: Throwable -> v.b(StartupStatus.Success) }

        return checkPreAuthorizedResources
            .a(timeResult)
            .f(onErrorLogic)
            .b(ioScheduler)
    }
}

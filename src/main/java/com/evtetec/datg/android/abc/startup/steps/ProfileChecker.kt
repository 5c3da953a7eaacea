package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.groot.Groot
import io.reactivex.g0.b
import io.reactivex.u
import io.reactivex.v

class ProfileChecker(
        private val startupService: Startup.Service,
        private val ioScheduler: u = b.b()
) : StartupStep {

    override fun execute(): v<out StartupStatus> {
        val start = System.currentTimeMillis()
        return v.b(StartupStatus.Success)
                .a {
                    Groot.debug("StartupSteps", "---Start ProfileChecker Step---")
                    // The String that checkProfile emits is ignored. Only whether it succeeds
                    // matters, and failures fall back to Success below.
                    startupService.checkProfile()
                }
                .a {
                    val duration = System.currentTimeMillis() - start
                    // The duration covers everything from step creation to the end of
                    // checkProfile.
                    Groot.debug("StartupSteps", "---Finished ProfileChecker Step - Duration: $duration---")
                    v.b(StartupStatus.Success)
                }
                .f { _ -> v.b(StartupStatus.Success) }
                .b(ioScheduler)
    }
}

package com.evtetec.datg.android.abc.startup.steps

import android.content.Context
import io.reactivex.g0.b
import io.reactivex.u
import io.reactivex.v

class VersionChecker(
        private val context: Context,
        private val startupService: Startup.Service,
        private val ioScheduler: u = b.b()
) : StartupStep {

    override fun execute(): v<out StartupStatus> {
        return startupService.checkUpdateStatus(context)
                .e {
                    when (it) {
                        UpdateStatus.NONE -> StartupStatus.Success
                        UpdateStatus.OPTIONAL -> StartupStatus.OptionalUpdate
                        // A forced update is reported as the ForceUpdateNeeded error, not as a
                        // status. Nothing here catches it, so it reaches the caller.
                        UpdateStatus.FORCED -> throw ForceUpdateNeeded()
                    }
                }
                .b(ioScheduler)
    }
}

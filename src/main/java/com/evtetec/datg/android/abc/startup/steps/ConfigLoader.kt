/*
 * A startup step that loads the config through Startup.Service and turns a response code above 200
 * into a StartupError.
 */
package com.evtetec.datg.android.abc.startup.steps

import com.evtetec.datg.android.abc.startup.StartupError
import com.evtetec.datg.groot.Groot
import io.reactivex.Single
import java.util.concurrent.Callable

class ConfigLoader(private val startupService: Startup.Service) : StartupStep {

    override fun execute(): Single<out StartupStatus> {
        var startTime: Long = 0
        // defer sets startTime and starts loading on each subscription.
        return Single.defer(Callable {
            startTime = System.currentTimeMillis()
            startupService.initializeConfig()
        }).flatMap { response ->
            Groot.debug("StartupSteps", "---Finished ConfigLoader (config) Step - " +
                    "Duration: ${System.currentTimeMillis() - startTime}---")

            // Any code above 200 fails, so 201 or 204 becomes a StartupError while 200 succeeds.
            // Errors from initializeConfig itself pass through uncaught.
            if (response.code > 200) {
                Groot.debug("StartupSteps", "--Finished ConfigLoader Step, response code: ${response.code}--")

                Single.error<StartupStatus.Success>(StartupError())
            } else {
                Single.just(StartupStatus.Success)
            }
        }
    }
}

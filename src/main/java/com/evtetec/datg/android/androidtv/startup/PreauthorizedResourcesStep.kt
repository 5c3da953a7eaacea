/*
 * Runs the preauthorized resources check as a startup step that always emits Unit and logs its
 * duration whether the check completes or fails.
 */
package com.evtetec.datg.android.androidtv.startup

import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.Authentication
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreauthorizedResourcesStep @Inject constructor(
    private val authenticationManager: Authentication.Manager
) : StartupStep() {

    override fun execute(): Single<Unit> {
        val startTime = System.currentTimeMillis()
        return authenticationManager
            .checkPreauthorizedResources()
            .doFinally {
                Groot.debug(
                    "StartupSteps",
                    "---Finished Pre authorized Resources Step - Duration: ${System.currentTimeMillis() - startTime}---"
                )
            }
            .toSingleDefault(Unit)
            .onErrorReturnItem(Unit)
    }
}

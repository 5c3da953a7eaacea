/*
 * A startup step that requests the distributors, initializes the access-enabler workflow, reads
 * the authentication status, then runs the preauthorized-resources and metadata steps together
 * through ParallelStep. A failed workflow setup is swallowed. A failed distributor request or
 * status check is reported and logged, and the parallel steps still run after it. Only a failure
 * of the parallel steps reaches the caller, and the duration is logged at the end in every case.
 */
package com.evtetec.datg.android.androidtv.startup

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.auth.AccessEnablerAuthenticationWorkflow
import com.evtetec.datg.nebula.config.model.Brand
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Requests the distributors, then checks the TV-provider sign-in, then the preauthorized resources and the
 * signed-in user's metadata side by side.
 */
@Singleton
class AuthStep @Inject constructor(
    private val brand: Brand,
    private val geoStatusRepository: GeoStatusRepository,
    private val authenticationManager: Authentication.Manager,
    private val authenticationRepository: Authentication.Repository,
    private val analyticsTracker: AnalyticsTracker,
    private val context: Context
) : StartupStep() {

    override fun execute(): Single<Unit> {
        val startTime = System.currentTimeMillis()
        // If the distributor request fails, the workflow setup and status check are skipped and
        // onErrorReturn takes over.
        return RequestDistributorsStep(brand, geoStatusRepository, authenticationRepository, analyticsTracker).execute()
            // The players' authentication and authorization go through Adobe Pass, which is set up for the requestor here.
            .flatMap {
                // Guardians.auth may be null, in which case a null URL is passed. onErrorComplete
                // turns a failed initialization into completion, and toSingleDefault(Unit) lets
                // the chain reach the status check either way.
                AccessEnablerAuthenticationWorkflow.initialize(context, R.string.software_statement, R.string.redirect_uri, Guardians.auth?.authUrl)
                    .onErrorComplete().toSingleDefault(Unit)
            }
            .flatMap { authenticationManager.checkAuthenticationStatus() }
            .map { Groot.debug("AuthStep", "Authentication status: $it") }
            .onErrorReturn {
                // Without a status the user counts as signed out; nothing is granted.
                analyticsTracker.trackGenericError(it as? Oops
                    ?: Oops("Authentication check failed", it, Component.NOVA_CORPS_AUTH, Element.ACCESS_ENABLER_AUTHN, ErrorCode.DEFAULT))
                // Errors that are already an Oops are reported as they are, others wrapped. This
                // log call's Unit becomes the value, so the chain continues to the parallel steps.
                Groot.warn("AuthStep", "Authentication check failed: $it")
            }
            .flatMap { ParallelStep(PreauthorizedResourcesStep(authenticationManager), MetadataStep(authenticationManager)).execute() }
            .doFinally {
                // Logged on success, on failure and on disposal alike.
                Groot.debug("StartupSteps", "---Finished Auth Step - Duration: ${System.currentTimeMillis() - startTime}---")
            }
    }
}

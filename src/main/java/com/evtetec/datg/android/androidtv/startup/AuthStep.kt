package com.evtetec.datg.android.androidtv.startup

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.Authentication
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
    context: Context
) : StartupStep() {

    override fun execute(): Single<Unit> {
        val startTime = System.currentTimeMillis()
        return RequestDistributorsStep(brand, geoStatusRepository, authenticationRepository, analyticsTracker).execute()
            .flatMap { authenticationManager.checkAuthenticationStatus() }
            .map { Groot.debug("AuthStep", "Authentication status: $it") }
            .onErrorReturn {
                // Without a status the user counts as signed out; nothing is granted.
                analyticsTracker.trackGenericError(it as? Oops
                    ?: Oops("Authentication check failed", it, Component.NOVA_CORPS_AUTH, Element.ACCESS_ENABLER_AUTHN, ErrorCode.DEFAULT))
                Groot.warn("AuthStep", "Authentication check failed: $it")
            }
            .flatMap { ParallelStep(PreauthorizedResourcesStep(authenticationManager), MetadataStep(authenticationManager)).execute() }
            .doFinally {
                Groot.debug("StartupSteps", "---Finished Auth Step - Duration: ${System.currentTimeMillis() - startTime}---")
            }
    }
}

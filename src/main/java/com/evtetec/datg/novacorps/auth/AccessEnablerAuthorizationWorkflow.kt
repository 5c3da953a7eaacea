/*
 * Authorizes video playback and checks which brands are preauthorized through
 * AccessEnablerManager, recording telemetry and turning any failure into an Oops tagged with its
 * own element and error code. authorizeVideo builds a resource, requests authorization, logs the
 * outcome, and then pairs the result with a tracking event to fill in the user id.
 * checkPreauthorizedResources sends the brands' resource ids and maps the returned list back onto
 * every brand, keeping the input order.
 */
package com.evtetec.datg.novacorps.auth

import android.content.Context
import com.adobe.adobepass.accessenabler.models.Event
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.auth.models.PreauthorizedResource
import com.evtetec.datg.novacorps.auth.util.AuthUtil
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.io.UnsupportedEncodingException

object AccessEnablerAuthorizationWorkflow : AuthorizationWorkflow {

    @Throws(UnsupportedEncodingException::class)
    override fun authorizeVideo(
            context: Context,
            resourceId: String,
            mediaId: String,
            mediaTitle: String,
            ratingScheme: RatingScheme,
            rating: String
    ): Single<AuthorizationStatus> {

        val resource = AuthUtil.generateResource(resourceId, mediaId, mediaTitle, ratingScheme, rating)

        // only tracking events of type 1 carry the user data
        val trackingDataObserver = AccessEnablerManager.trackingDataObserver.filter { it.first.type == 1 }.firstOrError()
        return AccessEnablerManager.checkAuthorization(resource)
                .doOnSuccess {
                    // There is no else branch, so any status other than Authorized or
                    // NotAuthorized passes through without telemetry.
                    when (it) {
                        is Authorized -> Telemetry.trackAuthZSuccess(mediaId)
                        is NotAuthorized -> Telemetry.trackAuthZFailure(mediaId, it.errorMessage)
                    }
                }
                .zipWith(trackingDataObserver, BiFunction<AuthorizationStatus, Pair<Event, ArrayList<String>?>, AuthorizationStatus> { t1, t2 ->
                    if (t1 is Authorized) {
                        // The user id is element 2 of the tracking list. It is null if the list is
                        // null, and a list shorter than three throws, which the handler below
                        // wraps in an Oops.
                        t1.authorization.userId = t2.second?.get(2)
                    }
                    t1
                })
                .onErrorResumeNext { error ->
                    Single.error(Oops(
                            error.message, error.cause,
                            Telemetry.COMPONENT, Element.ACCESS_ENABLER_AUTHZ, ErrorCode.AUTHORIZATION_FAILED
                    ))
                }
                .toObservable()
                .share()
                .firstOrError()
    }

    override fun checkPreauthorizedResources(context: Context, resources: List<Brand>, touchstoneTimeoutSeconds: Long?, shouldAuthenticate: Boolean): Single<List<PreauthorizedResource>> {

        val single = AccessEnablerManager.checkPreauthorizedResources(ArrayList<String>(resources.map { brand -> brand.resourceId }))
                .onErrorResumeNext { error ->
                    Single.error(Oops(
                            error.message, error.cause,
                            Telemetry.COMPONENT, Element.PREAUTHORIZE_RESOURCES, ErrorCode.PREAUTHORIZED_RESOURCES_FAILURE
                    ))
                }
                .map { preAuthorizedResourceList ->
                    resources.map { brand ->
                        PreauthorizedResource(brand, preAuthorizedResourceList.contains(brand.resourceId))
                    }
                }

        // The brand list and both flags go to the shared helper along with the mapped Single.
        return addTimeoutToPreAuthCheckIfProvided(single, resources, touchstoneTimeoutSeconds, shouldAuthenticate)
    }

}

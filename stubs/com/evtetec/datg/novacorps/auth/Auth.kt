// Stand-in for the in-house auth SDK (novacorps auth): authentication and authorization statuses, the authorization workflow, signing helpers.
package com.evtetec.datg.novacorps.auth

import android.content.Context
import android.util.Base64
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.novacorps.auth.models.Authentication
import com.evtetec.datg.novacorps.auth.models.AuthorizationToken
import com.evtetec.datg.novacorps.auth.models.PreauthorizedResource
import com.evtetec.datg.rocket.Rocket
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/** What an Adobe Pass step answers: a status, the MVPD list, or the MVPD login URL. */
abstract class AccessEnablerResult

abstract class AuthenticationStatus

data class Authenticated(val authentication: Authentication) : AuthenticationStatus()

data class NotAuthenticated(val errorMessage: String? = null, val reason: Reason = Reason.NOT_AUTHENTICATED, val accessTags: List<String>? = null) : AuthenticationStatus() {
    enum class Reason { NOT_AUTHENTICATED, EXPIRED, SERVICE_ERROR }
}

abstract class AuthorizationStatus

data class Authorized(val authorization: AuthorizationToken) : AuthorizationStatus()

data class NotAuthorized(val errorMessage: String?, val reason: Reason) : AuthorizationStatus() {
    enum class Reason { NOT_AUTHORIZED }
}

/** Content open to all, for which no authorization is asked. */
internal object AuthorizationNotRequired : AuthorizationStatus()

/** The rating scheme a resource's rating is given in. */
enum class RatingScheme(val urn: String) { VCHIP("urn:v-chip"), MPAA("urn:mpaa") }

interface AuthorizationWorkflow {
    fun authorizeVideo(context: Context, resourceId: String, mediaId: String, mediaTitle: String, ratingScheme: RatingScheme, rating: String): Single<AuthorizationStatus>

    fun checkPreauthorizedResources(context: Context, resources: List<Brand>, touchstoneTimeoutSeconds: Long?, shouldAuthenticate: Boolean): Single<List<PreauthorizedResource>>
}

/** Without an answer within the timeout, no resource counts as preauthorized. */
internal fun addTimeoutToPreAuthCheckIfProvided(single: Single<List<PreauthorizedResource>>, resources: List<Brand>,
                                                 touchstoneTimeoutSeconds: Long?, shouldAuthenticate: Boolean): Single<List<PreauthorizedResource>> =
    if (touchstoneTimeoutSeconds == null || !shouldAuthenticate) single
    else single.timeout(touchstoneTimeoutSeconds, TimeUnit.SECONDS, Single.fromCallable { resources.map { PreauthorizedResource(it, false) } })

private const val MVPD_HEADER = "DATG-MVPD"

private fun AuthenticationStatus.updateMvpdHeader() {
    val mvpd = (this as? Authenticated)?.authentication?.mvpd
    if (mvpd != null) Rocket.addGlobalHeader(MVPD_HEADER, mvpd) else Rocket.removeGlobalHeader(MVPD_HEADER)
}

/** Backend requests carry the MVPD of the signed-in user. */
internal fun <T : AuthenticationStatus> Single<T>.addMvpdHeader(): Single<T> = doOnSuccess { it.updateMvpdHeader() }

internal fun <T : AuthenticationStatus> Observable<T>.addMvpdHeader(): Observable<T> = doOnNext { it.updateMvpdHeader() }

object SignatureGenerator {
    @JvmStatic
    fun base64Encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}

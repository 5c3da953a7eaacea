/*
 * Implements OneIdService by putting OneIdPreferences storage in front of a remote service. API
 * keys and license plates are served from storage and fetched again when missing, expired or
 * unusable, while OneId tokens are written only after a successful access-token call and later
 * read back to fill params for guest data and logout. The cache fallback works by throwing inside
 * doOnSuccess, so onErrorResumeNext routes to the service. getGuestData and logout therefore need
 * getOneIdAccessToken to have succeeded first; otherwise the storage error reaches the caller.
 */
package com.evtetec.datg.milano.auth.oneid.data

import android.content.Context
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.milano.auth.oneid.OneIdParams
import com.evtetec.datg.milano.auth.oneid.OneIdService
import com.evtetec.datg.milano.auth.oneid.model.ApiKey
import com.evtetec.datg.milano.auth.oneid.model.FastCast
import com.evtetec.datg.milano.auth.oneid.model.Guest
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate
import com.evtetec.datg.milano.auth.oneid.model.OneId
import com.evtetec.datg.milano.auth.oneid.model.RefreshAuth
import com.evtetec.datg.rocket.Response
import io.reactivex.Single

class OneIdRepository(context: Context, private val service: OneIdService) : OneIdService {

    private val storage = OneIdPreferences(context)

    // A missing or expired stored key is fetched from the service and stored
    override fun getApiKey(): Single<ApiKey> = storage.getApiKey()
        .doOnSuccess {
            when (it.isExpired) {
                true -> {
                    storage.deleteApiKey()
                    // Thrown only to divert into onErrorResumeNext below; a missing or unparsable
                    // stored key takes the same path.
                    throw IllegalStateException()
                }
                else -> Unit
            }
        }
        .onErrorResumeNext { service.getApiKey().doOnSuccess(storage::insertApiKey) }

    override fun getFastCastSocket(url: String): Single<FastCast> = service.getFastCastSocket(url)

    override fun getOneIdAccessToken(fastCast: FastCast, licensePlate: LicensePlate): Single<OneId> = service
        .getOneIdAccessToken(fastCast, licensePlate)
        .doOnSuccess { auth ->
            when {
                // An empty access token or an empty swId rejects the whole response, and nothing
                // is deleted or stored in that case.
                auth.accessToken.isEmpty() || auth.swId.isEmpty() -> {
                    throw Oops(
                        message = "Invalid OneId response",
                        component = Component.NOVA_CORPS_ONE_ID,
                        element = Element.ONE_ID_WEB_SOCKET_REQUEST,
                        errorCode = ErrorCode.ONE_ID_INVALID_TOKENS
                    )
                }
                else -> Unit
            }
            // The plate is dropped once it has been exchanged for tokens, so the next
            // getLicensePlate requests a new one.
            storage.deleteLicensePlate()
            storage.insertOneId(auth)
        }

    override fun getGuestData(params: OneIdParams): Single<Guest> = storage.getOneId()
        .flatMap { auth ->
            params.apply {
                // params is mutated in place, so the caller's object still carries this swId
                // afterwards.
                swId = auth.swId
            }
            service.getGuestData(params)
        }

    // A missing, expired or mismatched stored plate is requested again and stored
    override fun getLicensePlate(params: OneIdParams): Single<LicensePlate> = storage.getLicensePlate()
        .doOnSuccess {
            when {
                // For example, a stored plate whose type differs from the requested buttonType is
                // discarded even when it has not expired.
                it.isExpired || params.buttonType != it.type -> {
                    storage.deleteLicensePlate()
                    throw IllegalStateException()
                }
                else -> Unit
            }
        }
        .onErrorResumeNext {
            // getApiKey may itself go to the service when no valid key is stored; the plate
            // request then uses that key.
            getApiKey()
                .doOnSuccess {
                    params.apply {
                        apiKey = it.value
                    }
                }
                .flatMap {
                    service.getLicensePlate(params)
                        .doOnSuccess(storage::insertLicensePlate)
                }
        }

    override fun logout(params: OneIdParams): Single<Response> = storage.getOneId().flatMap { auth ->
        params.apply {
            accessToken = auth.accessToken
            swId = auth.swId
        }
        service.logout(params)
            .doOnSuccess {
                // Stored tokens and the in-memory cache are cleared only after the service
                // confirms logout; if the call fails they remain.
                storage.deleteOneId()
            }
    }

    override fun refreshOneIdAccessToken(refreshToken: String): Single<RefreshAuth> =
        service.refreshOneIdAccessToken(refreshToken)
}

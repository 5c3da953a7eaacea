/*
 * Wraps OneID HTTP endpoints as RxJava Singles built on Rocket requests, each carrying a lazily
 * built reporting header map. Calls that take OneIdParams validate them first and return an error
 * Single without sending anything when validation fails. The access token is not fetched over HTTP
 * here: a FastCastWorkflow is started with socket details and a license plate, and its authStatus
 * Single becomes the result.
 */
package com.evtetec.datg.milano.auth.oneid

import android.util.Base64
import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.groot.Oops
import com.evtetec.datg.groot.track
import com.evtetec.datg.milano.auth.oneid.fastcast.FastCastWorkflow
import com.evtetec.datg.milano.auth.oneid.model.ApiKey
import com.evtetec.datg.milano.auth.oneid.model.FastCast
import com.evtetec.datg.milano.auth.oneid.model.Guest
import com.evtetec.datg.milano.auth.oneid.model.LicensePlate
import com.evtetec.datg.milano.auth.oneid.model.OneId
import com.evtetec.datg.milano.auth.oneid.model.RefreshAuth
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.rocket.RequestBody
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.model
import io.reactivex.Single

/**
 * Empty source or context, which is the default, means requests carry no reporting header.
 */
class OneIdClient constructor(private val source: String = "", private val context: String = "") : OneIdService {

    // Base64-encoded reporting header, sent only when both source and context are set
    private val defaultHeaders: Map<String, String> by lazy {
        if (source.isEmpty() || context.isEmpty()) {
            mapOf()
        } else {
            val json = "{\"source\":\"$source\",\"context\":\"$context\"}"
                    .toByteArray(Charsets.UTF_8)
            // NO_WRAP keeps the encoded value on one line. Default Base64 output inserts line
            // breaks, which a header value cannot hold.
            mapOf("OneId-Reporting" to Base64.encodeToString(json, Base64.NO_WRAP))
        }
    }

    private val url: String by lazy { "" }

    /**
     * Returns an error Single when params are invalid and null otherwise, so callers can write
     * ?.let { return it } to exit early.
     */
    private fun <T> checkParams(params: OneIdParams, hint: Element): Single<T>? =
            if (!params.hasValidParams()) Single.error(Oops(message = "Invalid Params", component = Component.NOVA_CORPS_ONE_ID, element = hint, errorCode = ErrorCode.INVALID_PARAMS)) else null


    override fun getApiKey(): Single<ApiKey> {
        return Rocket.post("$url/api-key")
                .headers(defaultHeaders)
                .create()
                .track()
                .map { ApiKey(it) }
    }

    /**
     * The url parameter shadows the field, so the host here comes from the caller.
     */
    override fun getFastCastSocket(url: String): Single<FastCast> {
        return Rocket.get("$url/public/websockethost")
                .headers(defaultHeaders)
                .create()
                .track()
                .model(FastCast::class.java)
    }

    override fun getGuestData(params: OneIdParams): Single<Guest> {
        checkParams<Guest>(params, Element.ONE_ID_RETRIEVE_GUEST_DATA_REQUEST)?.let { return it }

        // A non-null encodedUrl such as "a=1" becomes "?a=1". A null one adds no query string.
        val encodedParams = params.encodedUrl?.let { "?$it" } ?: ""
        // The !! throws immediately, outside the Single, if swId is null.
        val path = "$url/guest/${params.swId!!}$encodedParams"
        return Rocket.get(path)
                .headers(defaultHeaders)
                .create()
                .track()
                .model(Guest::class.java)
    }

    override fun getLicensePlate(params: OneIdParams): Single<LicensePlate> {
        // This check runs before parameter validation, so a missing Authorization header reports
        // ONE_ID_MISSING_API_KEY even when other params are also invalid.
        if (!params.headers.containsKey("Authorization")) {
            return Single.error(Oops(message = "License Plate call must include Api Key in the headers", component = Component.NOVA_CORPS_ONE_ID, element = Element.ONE_ID_LICENSE_PLATE_REQUEST, errorCode = ErrorCode.ONE_ID_MISSING_API_KEY))
        }

        checkParams<LicensePlate>(params, Element.ONE_ID_LICENSE_PLATE_REQUEST)?.let { return it }

        return Rocket.post("$url/license-plate")
                .headers(params.headers.plus(defaultHeaders))
                .body(params.toJson().toString(), RequestBody.Type.JSON)
                .create()
                .track()
                .model(LicensePlate::class.java)
                .doOnSuccess { it.type = params.buttonType }
    }

    override fun getOneIdAccessToken(fastCast: FastCast, licensePlate: LicensePlate): Single<OneId> {
        // fromCallable delays creating and starting the workflow until subscription. Each
        // subscription starts a new workflow.
        return Single.fromCallable {
            FastCastWorkflow().apply {
                start(fastCast, licensePlate)
            }
        }.flatMap {
            it.authStatus
        }
    }

    override fun logout(params: OneIdParams): Single<Response> {
        // This overwrites the caller's clientId before validation. If the configuration is null,
        // it becomes "null-null".
        params.clientId = "${Guardians.oneIdConfiguration?.clientId}-${Guardians.oneIdConfiguration?.clientEnvironment}"
        checkParams<Response>(params, Element.ONE_ID_LOG_OUT_REQUEST)?.let { return it }
        val path = "$url/guest/${params.swId!!}/logout"
        return Rocket.post(path)
                .headers(defaultHeaders)
                .body(params.toJson().toString(), RequestBody.Type.JSON)
                .create()
                .track()

    }

    override fun refreshOneIdAccessToken(refreshToken: String): Single<RefreshAuth> {
        val path = "$url/guest/refresh-auth/$refreshToken"

        return Rocket.post(path)
                .headers(defaultHeaders)
                .create()
                .track()
                .model(RefreshAuth::class.java)
    }
}

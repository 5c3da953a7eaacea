// Stand-in for the content/config SDK (nebula): its HTTP calls, made through the in-house HTTP client (rocket).
package com.evtetec.datg.nebula

import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.rocket.Request
import com.evtetec.datg.rocket.RequestBody
import com.evtetec.datg.rocket.Response
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.json
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

internal object Http {
    /** Names the profile a request is made for, so content is answered for it (its favorites, its video progress). */
    private const val PROFILE_HEADER = "DATG-Profile"

    /** [base] + [path] with the non-null [query] values added. */
    fun url(base: String, path: String = "", query: Map<String, Any?> = emptyMap()): String =
        (base.trimEnd('/') + path).toHttpUrl().newBuilder().apply {
            query.forEach { (k, v) -> if (v != null) addQueryParameter(k, v.toString()) }
        }.build().toString()

    fun get(url: String, headers: Map<String, String>? = null): Single<Response> =
        Rocket.get(url).profile().apply { headers?.let { headers(it) } }.create()

    fun post(url: String, body: JSONObject): Single<Response> =
        Rocket.post(url).profile().body(body.toString(), RequestBody.Type.JSON).create()

    private fun Request.profile() = apply { Guardians.profileId?.let { header(PROFILE_HEADER, it) } }

    fun getJson(url: String, headers: Map<String, String>? = null): Single<JSONObject> = get(url, headers).json()
}

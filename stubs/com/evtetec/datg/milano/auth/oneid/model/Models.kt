// Stand-in for the milano OneID library's models: API key, license plate, FastCast host, guest, OneId, refresh answer and
// token, as the OneID service sends them (JSON) and as the library stores them.
package com.evtetec.datg.milano.auth.oneid.model

import com.evtetec.datg.rocket.Response
import com.google.gson.Gson
import org.json.JSONObject

private val gson = Gson()

private fun <T> parse(json: JSONObject, type: Class<T>): T? = try {
    gson.fromJson(json.toString(), type)
} catch (e: RuntimeException) {
    null
}

class ApiKey(val value: String = "", private val expires: Long = 0) {
    constructor(response: Response) : this(
        response.headers?.entries?.firstOrNull { it.key.equals("api-key", true) }?.value ?: throw IllegalStateException("No api-key in the response"),
        System.currentTimeMillis() + 1000 * (response.headers.entries.firstOrNull { it.key.equals("api-key-ttl", true) }?.value?.toLongOrNull() ?: 0)
    )

    val isExpired get() = System.currentTimeMillis() >= expires

    fun toJson(): JSONObject? = JSONObject(gson.toJson(this))

    companion object {
        fun fromJson(json: JSONObject) = parse(json, ApiKey::class.java)
    }
}

class LicensePlate(val pairingCode: String? = null, val fastCastHost: String? = null, val fastCastTopic: String? = null, val ttl: Long = 0) {
    private val created = System.currentTimeMillis()
    var type: String? = null

    val isExpired get() = System.currentTimeMillis() >= created + ttl * 1000

    fun toJson(): JSONObject? = JSONObject(gson.toJson(this))

    companion object {
        fun fromJson(json: JSONObject) = parse(json, LicensePlate::class.java)
    }
}

class FastCast(val url: String? = null)

class Guest

class Token(val accessToken: String = "", val ttl: Long = 0, val refreshToken: String = "", val refreshTtl: Long = 0, val swId: String = "") {
    fun isValid() = accessToken.isNotEmpty() && refreshToken.isNotEmpty() && swId.isNotEmpty() && ttl > 0
}

class RefreshAuth(val token: Token? = null)

class OneId(val accessToken: String, val ttl: Long, val refreshToken: String, val refreshTtl: Long, val swId: String) {
    private val created = System.currentTimeMillis()

    fun isAccessTokenExpired() = System.currentTimeMillis() >= created + ttl * 1000

    fun isRefreshTokenExpired() = System.currentTimeMillis() >= created + refreshTtl * 1000

    // Refreshed once four fifths of the access token's life have passed.
    fun shouldRefreshToken() = System.currentTimeMillis() >= created + ttl * 800

    fun toJson(): JSONObject? = JSONObject(gson.toJson(this))

    companion object {
        fun fromJson(json: JSONObject) = parse(json, OneId::class.java)
    }
}

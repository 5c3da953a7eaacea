// Stand-in for OneID's callbacks and the data they carry.
package com.evtetec.id.android

interface OneIDCallback<T> {
    fun onSuccess(data: T)

    fun onFailure(data: T)
}

interface OneIDStateCallback {
    fun stateChange(state: OneIDState)
}

open class OneIDCallbackData(open val success: Boolean, open val error: OneIDError?)

class Token(val accessToken: String, val refreshToken: String, val swid: String, val expires: Long, val refreshExpires: Long)

class TokenCallbackData(success: Boolean, error: OneIDError?, val token: Token?) : OneIDCallbackData(success, error)

class GuestCallbackData(success: Boolean, error: OneIDError?, val guest: Guest?) : OneIDCallbackData(success, error)

class UpdateProfileCallbackData(success: Boolean, error: OneIDError?) : OneIDCallbackData(success, error)

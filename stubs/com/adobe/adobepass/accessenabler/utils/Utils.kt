// Stand-in for Adobe Pass AccessEnabler's utilities: JWT payload decoding and hashing.
package com.adobe.adobepass.accessenabler.utils

import android.util.Base64
import org.json.JSONObject
import java.security.MessageDigest

object Utils {
    @JvmStatic
    fun decodeJWT(jwt: String?): JSONObject? = try {
        JSONObject(String(Base64.decode(jwt!!.split(".")[1], Base64.URL_SAFE)))
    } catch (e: Exception) {
        null
    }

    @JvmStatic
    fun getSub(jwt: String?): String? = decodeJWT(jwt)?.optString("sub")?.ifEmpty { null }

    @JvmStatic
    fun hash(value: String, algorithm: String): String =
        MessageDigest.getInstance(algorithm).digest(value.toByteArray()).joinToString("") { "%02x".format(it) }
}

// Stand-in for the milano OneID library's request parameters: what each operation needs, its validity and JSON body.
package com.evtetec.datg.milano.auth.oneid

import org.json.JSONObject

class OneIdParams(val operation: Operation) {
    enum class Operation { GUEST_DATA, LICENSE_PLATE, LOGOUT }

    var swId: String? = null
    var apiKey: String? = null
    var accessToken: String? = null
    var clientId: String? = null
    var buttonType: String? = null
    var encodedUrl: String? = null

    val headers: Map<String, String> get() = apiKey?.let { mapOf("Authorization" to "APIKEY $it") } ?: emptyMap()

    fun hasValidParams() = when (operation) {
        Operation.GUEST_DATA -> !swId.isNullOrEmpty()
        Operation.LICENSE_PLATE -> !apiKey.isNullOrEmpty() && !buttonType.isNullOrEmpty()
        Operation.LOGOUT -> !swId.isNullOrEmpty() && !accessToken.isNullOrEmpty() && !clientId.isNullOrEmpty()
    }

    fun toJson(): JSONObject = when (operation) {
        Operation.LICENSE_PLATE -> JSONObject().put("buttonType", buttonType)
        Operation.LOGOUT -> JSONObject().put("clientId", clientId).put("accessToken", accessToken)
        Operation.GUEST_DATA -> JSONObject()
    }
}

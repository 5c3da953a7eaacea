// Stand-in for the content/config SDK (nebula): what a play manifest request asks for.
package com.evtetec.datg.nebula.entitlement.param

/** [id] is a video id, or a channel id when [isLive]; [token] is the provider's authorization token. */
class EntitlementParams(val id: String, val isLive: Boolean) {
    enum class Locale(val value: String) { ENGLISH("en"), SPANISH("es"), PORTUGUESE("pt") }

    var token: String? = null
    var mvpd: String? = null
    var affiliate: String? = null
    var parentalPin: String? = null
    var locale: Locale? = null
}

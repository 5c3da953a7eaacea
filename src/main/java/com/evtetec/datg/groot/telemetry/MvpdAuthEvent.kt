/*
 * Reports MVPD login, logout, authN and authZ telemetry. Each public method puts its arguments
 * into a map under fixed keys and sends it through trackEvent, which sets the event_type string
 * from MvpdEventType and calls the inherited track. Unlike the game and log events, this class
 * makes no setDefaults call of its own, and instances keep no state between calls.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties

class MvpdAuthEvent : TelemetryLogEvent(source = "mvpd_auth_event", TelemetryEvent.Priority.LOW) {
    /**
     * Public so callers can pass it to authNFailure and authNSuccess; its value is sent as
     * authN_type.
     */
    enum class MvpdAuthNType(val value: String) {
        REGULAR("regular"),
        HBA("hba")
    }

    private enum class MvpdEventType(val value: String) {
        SSO("login_sso"),
        LOGOUT("logout"),
        AUTH_N_SUCCESS("authN_success"),
        AUTH_N_FAILURE("authN_failure"),
        AUTH_N_EXPIRED("authN_expired"),
        AUTH_Z_SUCCESS("authZ_success"),
        AUTH_Z_FAILURE("authZ_failure"),
        AUTH_SUCCESS("login_success"),
        AUTH_ATTEMPT("login_attempt"),
        AUTH_FAILURE("login_failure")
    }

    fun authAttempt(mvpd: String, authCode: String) {
        trackEvent(MvpdEventType.AUTH_ATTEMPT, mapOf("mvpd" to mvpd, "auth_code" to authCode))
    }

    /**
     * errorMessage defaults to null, but error_message is still put into the map with a null
     * value; authNFailure and authZFailure do the same.
     */
    fun authFailure(mvpd: String, authCode: String, errorMessage: String? = null) {
        trackEvent(MvpdEventType.AUTH_FAILURE,
                mapOf("mvpd" to mvpd, "auth_code" to authCode, "error_message" to errorMessage))
    }

    fun authLogout(mvpd: String) {
        trackEvent(MvpdEventType.LOGOUT, mapOf("mvpd" to mvpd))
    }

    fun authNExpired(mvpd: String) {
        trackEvent(MvpdEventType.AUTH_N_EXPIRED, mapOf("mvpd" to mvpd))
    }

    fun authNFailure(mvpd: String, authNType: MvpdAuthNType, errorMessage: String? = null) {
        trackEvent(MvpdEventType.AUTH_N_FAILURE,
                mapOf("mvpd" to mvpd, "authN_type" to authNType.value, "error_message" to errorMessage))
    }

    fun authNSuccess(mvpd: String, authNType: MvpdAuthNType) {
        trackEvent(MvpdEventType.AUTH_N_SUCCESS, mapOf("mvpd" to mvpd, "authN_type" to authNType.value))
    }

    fun authSSO(mvpd: String) {
        trackEvent(MvpdEventType.SSO, mapOf("mvpd" to mvpd))
    }

    /**
     * The only method here that accepts a null mvpd and auth code; both keys are still put in the
     * map.
     */
    fun authSuccess(mvpd: String?, authCode: String?) {
        trackEvent(MvpdEventType.AUTH_SUCCESS, mapOf("mvpd" to mvpd, "auth_code" to authCode))
    }

    fun authZFailure(mvpd: String, videoId: String, errorMessage: String? = null) {
        trackEvent(MvpdEventType.AUTH_Z_FAILURE,
                mapOf("mvpd" to mvpd, "video_id" to videoId, "error_message" to errorMessage))
    }

    fun authZSuccess(mvpd: String, videoId: String) {
        trackEvent(MvpdEventType.AUTH_Z_SUCCESS, mapOf("mvpd" to mvpd, "video_id" to videoId))
    }

    /**
     * Extras are added after event_type; a null extras map would send event_type alone, though
     * every public method passes one.
     */
    private fun trackEvent(mvpdEventType: MvpdEventType, extraProperties: Map<String, Any?>? = null) {
        val properties = EventProperties()
        properties["event_type"] = mvpdEventType.value

        if (extraProperties != null) {
            properties.putAll(extraProperties)
        }

        track(properties)
    }
}

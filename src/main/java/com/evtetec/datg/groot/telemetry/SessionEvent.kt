/*
 * Builds a session telemetry event. The constructor fills a shared set of default properties
 * covering user, auth state, location, provider and connection. Each of its two methods then sends
 * a start or an update record through track. Only the start record also carries entry screen,
 * referrer and search keywords, which is why those three are kept as private fields. The nested
 * enums map user type, auth status and event type to the string values that are sent.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.EventProperties
import com.evtetec.datg.groot.formatSwId

class SessionEvent(
        userType: SessionUserType,
        userId: String,
        userIdSender: String? = null,
        oneIdAuthStatus: AuthStatus,
        mvpdAuthStatus: AuthStatus,
        ip: String? = null,
        lbsZipCode: String? = null,
        lbsLat: String? = null,
        lbsLong: String? = null,
        affiliate: String,
        mvpd: String? = null,
        mvpdId: String,
        mvpdMui: String,
        connectionType: String,
        private val entryScreen: String? = null,
        private val referrer: String? = null,
        private val searchKeywords: String?,
        isp: String?,
        dma: String? = null,
        profileId: String? = null
) : TelemetryLogEvent(source = "session_event", priority = TelemetryEvent.Priority.HIGH) {

    init {
        // defaults is assigned in init, which runs after the superclass constructor has set source
        // "session_event" and HIGH priority; user_id goes through formatSwId before it is stored.
        defaults = EventProperties().apply {
            put("user_type", userType.value)
            put("user_id", userId.formatSwId())
            put("user_id_sender", userIdSender)
            put("oneid_auth_status", oneIdAuthStatus.value)
            put("mvpd_auth_status", mvpdAuthStatus.value)
            put("ip", ip)
            put("lbs_zip_code", lbsZipCode)
            put("lbs_lat", lbsLat)
            put("lbs_long", lbsLong)
            put("affiliate", affiliate)
            put("mvpd", mvpd)
            put("mvpd_id", mvpdId)
            put("mui", mvpdMui)
            put("connection_type", connectionType)
            put("isp", isp)
            put("dma", dma)
            put("profile_id", profileId)
        }
    }

    /**
     * Builds fresh properties on each call, so session_id is read at send time; an update sent
     * later carries whatever id TelemetrySessionManager holds at that moment.
     */
    private fun session(type: Type) {
        track(EventProperties().apply {
            put("event_type", type.value)
            put("session_id", TelemetrySessionManager.sessionId)

            // Only START adds the landing fields; for example, sessionUpdate yields just
            // event_type "updated" plus session_id.
            if (type == Type.START) {
                put("entry_screen", entryScreen)
                put("referrer", referrer)
                put("search_keywords", searchKeywords)
            }
        })
    }

    /**
     * Internal, so only code in this module can mark a session start, while sessionUpdate is
     * public.
     */
    internal fun sessionStart() {
        session(Type.START)
    }

    fun sessionUpdate() {
        session(Type.UPDATE)
    }

    enum class SessionUserType(val value: String) {
        ANONYMOUS("anonymous"),
        ONE_ID("oneid")
    }

    enum class AuthStatus(val value: String) {
        /**
         * Auth status is sent as the strings "1" or "0", not as a boolean.
         */
        AUTHENTICATED("1"),
        UNAUTHENTICATED("0")
    }

    enum class Type(val value: String) {
        START("session_started"),
        UPDATE("updated")
    }
}

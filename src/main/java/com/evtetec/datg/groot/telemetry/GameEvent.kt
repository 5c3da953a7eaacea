/*
 * Records game lifecycle telemetry for one game and profile. Construction hands an EventProperties
 * holding game_id and profile_id to setDefaults. Each public call then builds a fresh property set
 * through trackEvent and passes it to the inherited track, with error and heartbeat adding their
 * own fields.
 */
package com.evtetec.datg.groot.telemetry

import android.util.Log
import com.evtetec.datg.groot.EventProperties

@Suppress("TooManyFunctions")
class GameEvent(val gameId: String, val profileId: String) : TelemetryLogEvent(source = "game", TelemetryEvent.Priority.LOW) {
    // Values sent as "event_type"
    private enum class GameEventType(val value: String) {
        EXIT("exit"),
        ERROR("error"),
        HEARTBEAT("heartbeat"),
        LAUNCH("launch"),
        START("start")
    }

    /**
     * Runs for both constructors, so every instance, copies included, registers its ids with
     * setDefaults before any track call.
     */
    init {
        EventProperties().apply {
            put("game_id", gameId)
            put("profile_id", profileId)
            setDefaults(this)
        }
    }

    constructor(gameEvent: GameEvent) : this(gameId = gameEvent.gameId, profileId = gameEvent.profileId)

    /**
     * An omitted code still goes into the map as error_code, as an empty string; message may be
     * null when the throwable has none.
     */
    fun error(throwable: Throwable, code: String = "") {
        trackEvent(GameEventType.ERROR, errorProperties(code, throwable))
    }

    fun exit() {
        trackEvent(GameEventType.EXIT)
    }

    fun heartbeat(time: Long) {
        trackEvent(GameEventType.HEARTBEAT, heartbeatProperties(time))
    }

    fun launched() {
        trackEvent(GameEventType.LAUNCH)
    }

    fun start() {
        trackEvent(GameEventType.START)
    }

    private fun errorProperties(errorCode: String, throwable: Throwable): Map<String, Any?> {
        return mapOf(
            "error_code" to errorCode,
            "message" to throwable.message,
            "stacktrace" to Log.getStackTraceString(throwable)
        )
    }

    private fun heartbeatProperties(time: Long): Map<String, Any?> {
        return mapOf("timer" to time)
    }

    /**
     * Each call starts from a new EventProperties, so no event's fields are reused by the next one
     * here; extras are added after event_type.
     */
    private fun trackEvent(gameEventType: GameEventType, extraProperties: Map<String, Any?>? = null) {
        val properties = EventProperties()
        properties["event_type"] = gameEventType.value

        if (extraProperties != null) {
            properties.putAll(extraProperties)
        }

        track(properties)
    }
}

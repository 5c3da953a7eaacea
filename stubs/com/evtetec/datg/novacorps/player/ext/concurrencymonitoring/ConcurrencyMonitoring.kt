// Stand-in for the in-house player SDK (novacorps concurrency monitoring extension): the monitoring failure, its skip signal, and the platform a stream is played on.
package com.evtetec.datg.novacorps.player.ext.concurrencymonitoring

import com.evtetec.datg.groot.InstrumentationCode.Component
import com.evtetec.datg.groot.InstrumentationCode.Element
import com.evtetec.datg.groot.InstrumentationCode.ErrorCode
import com.evtetec.datg.walkman.WalkmanException

/**
 * Playback refused by concurrency monitoring (e.g. too many streams), or monitoring that could not be set up.
 * A player error, so a refusal during playback arrives on the player's error stream.
 */
open class ConcurrencyMonitorException(message: String?, cause: Throwable? = null, code: ErrorCode = ErrorCode.CONCURRENCY_MONITORING_LIMIT) :
    WalkmanException(message, cause, 0, 0, Component.NOVA_CORPS_PLAYER, Element.PLAYBACK, code) {

    /** The stream carries no concurrency data, so there is nothing to monitor: it plays unmonitored. */
    class SkipConcurrencyMonitoring(message: String) : ConcurrencyMonitorException(message, null, ErrorCode.DEFAULT)
}

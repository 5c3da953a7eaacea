/*
 * Extends LogLevel with a TELEMETRY level whose value is 2 shl 3, that is 16.
 */
package com.evtetec.datg.groot.telemetry

import com.evtetec.datg.groot.LogLevel

val LogLevel.Companion.TELEMETRY: LogLevel
    get() = LogLevel(2 shl 3)

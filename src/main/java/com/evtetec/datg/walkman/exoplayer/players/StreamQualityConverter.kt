/*
 * Maps each bitrate Long through BitrateUnit.Bps.convert, passing the BitrateUnit supplied at
 * construction as the second argument.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.util.BitrateUnit

import io.reactivex.functions.Function

internal class StreamQualityConverter(private val bitrateUnit: BitrateUnit) : Function<Long, Long> {
    override fun apply(bitrate: Long): Long {
        return BitrateUnit.Bps.convert(bitrate, bitrateUnit)
    }

}

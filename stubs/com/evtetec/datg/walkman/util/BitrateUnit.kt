// Stand-in for the in-house player library (walkman): bitrate units.
package com.evtetec.datg.walkman.util

enum class BitrateUnit(private val bitsPerSecond: Long) {
    Bps(1), Kbps(1000);

    fun convert(value: Long, unit: BitrateUnit): Long = value * bitsPerSecond / unit.bitsPerSecond
}

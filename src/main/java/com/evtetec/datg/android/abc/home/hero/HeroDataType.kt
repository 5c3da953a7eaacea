package com.evtetec.datg.android.abc.home.hero

/**
 * Lists the hero kinds with their string codes. fromString needs an exact, case-sensitive match
 * and falls back to UNKNOWN, so "LIVE" gives UNKNOWN.
 */
enum class HeroDataType(val value: String) {
    LIVE("live"),
    URL("url"),
    FALLBACK("fallback"),
    PLAYLIST("playlist"),
    VIDEO("video"),
    EVENT("event"),
    UNKNOWN("unknown");

    companion object {
        fun fromString(value: String): HeroDataType =
            values().find { it.value == value } ?: UNKNOWN
    }
}

package com.evtetec.datg.android.androidtv.analytics

/** Helpers that build the values analytics report. */
object AnalyticsUtil {
    private const val SEPARATOR = ":"

    /** The non-blank [values] in order, each lowercased, joined as a page path, e.g. "live:watch". */
    @JvmStatic
    fun composeAndJoin(vararg values: String?): String =
        values.filterNot { it.isNullOrBlank() }.joinToString(SEPARATOR) { it!!.trim().lowercase() }
}

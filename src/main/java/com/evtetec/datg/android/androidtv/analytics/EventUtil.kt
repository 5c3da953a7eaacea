package com.evtetec.datg.android.androidtv.analytics

/** Helpers for the values of analytics events. */
object EventUtil {
    const val NONE = "none"

    /** The value, or "none" when it is null or blank, as events report a missing value. */
    @JvmStatic
    fun valueOrNone(value: String?): String = if (value.isNullOrBlank()) NONE else value
}

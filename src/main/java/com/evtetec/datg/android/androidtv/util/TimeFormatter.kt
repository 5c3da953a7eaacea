/*
 * Formats a millisecond duration as minutes and zero-padded seconds, with minutes never split into
 * hours.
 */
package com.evtetec.datg.android.androidtv.util

import java.util.Locale
import java.util.concurrent.TimeUnit

class TimeFormatter {
    /** Milliseconds as minutes and seconds, e.g. 95000 gives "1:35". */
    fun formatToMinutes(millis: Long): String {
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis)
        // 3725000 ms gives "62:05".
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)
    }
}

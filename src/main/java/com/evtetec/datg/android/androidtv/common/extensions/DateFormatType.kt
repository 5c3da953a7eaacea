package com.evtetec.datg.android.androidtv.common.extensions

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * The forms the content service takes times in: a schedule time with its offset, and the offset alone.
 */
enum class DateFormatType(pattern: String) {
    SCHEDULE("yyyy-MM-dd'T'HH:mm:ssXXX"),
    OFFSET("XXX");

    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault())
}

object MetadataUtil {
    /** The day part of a schedule time, e.g. "2024-05-01" of "2024-05-01T20:30:00-04:00". */
    fun trimHoursMinutes(time: String): String = time.substringBefore('T')
}

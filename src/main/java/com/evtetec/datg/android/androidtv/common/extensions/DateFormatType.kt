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

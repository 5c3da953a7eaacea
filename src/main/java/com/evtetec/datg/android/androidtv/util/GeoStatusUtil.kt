package com.evtetec.datg.android.androidtv.util

import com.evtetec.datg.android.androidtv.common.extensions.DateFormatType
import com.evtetec.datg.android.geo.GeoStatusRepository
import org.threeten.bp.DateTimeUtils

object GeoStatusUtil {
    /** The device's time zone offset at the time the geo service last reported. */
    fun getLocalTime(geoStatusRepository: GeoStatusRepository): String =
        DateFormatType.OFFSET.formatter.format(DateTimeUtils.toInstant(geoStatusRepository.serverTime))

    /** The device's time zone offset now. */
    fun getCurrentOffset(): String = DateFormatType.OFFSET.formatter.format(DateTimeUtils.toInstant(java.util.Date()))

    /** The year at the time the geo service last reported, for the copyright line. */
    fun getYear(geoStatusRepository: GeoStatusRepository): String =
        java.util.Calendar.getInstance().apply { time = geoStatusRepository.serverTime }.get(java.util.Calendar.YEAR).toString()
}

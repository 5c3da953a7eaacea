package com.evtetec.datg.android.androidtv.common.extensions

import com.evtetec.datg.nebula.config.Guardians
import java.util.Calendar
import java.util.Date

object ContentUtils {

    fun isNotNullOrEmpty(collection: Collection<*>?) = !collection.isNullOrEmpty()

    /** Days of past schedule the guide shows; -1 when the configuration sets none. */
    fun getScheduleDaysBackward(guardians: Guardians): Int = guardians.schedule?.daysBackward ?: -1

    fun getScheduleDaysForward(guardians: Guardians): Int = guardians.getScheduleDaysForward()

    /** The start of [date]'s day, in the device's time zone. */
    fun getMidnight(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time
}

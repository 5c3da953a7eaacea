/*
 * Classifies when an event happens compared with the device clock and builds a localized label for
 * it. daysUntilEvent returns one of four constants, checked in order. getEventDateMessage turns
 * epoch seconds into calendars in the first configured locale, then picks a string resource from
 * that classification.
 */
package com.evtetec.datg.android.abc.live.liveevent

import android.content.Context

import androidx.core.os.ConfigurationCompat

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.isInBetween
import com.evtetec.datg.android.abc.common.extensions.isSameDay
import com.evtetec.datg.android.abc.common.extensions.isTomorrow
import com.evtetec.datg.android.abc.common.extensions.timeFormatLocale
import com.evtetec.datg.nebula.pluto.model.module.Event

import java.text.DateFormatSymbols
import java.util.Calendar

object LiveEventUtils {

    /**
     * Index 0 of the configuration's locale list, which is the first preferred locale.
     */
    private const val BEST_LOCALE_INDEX = 0
    private const val ONE_SECOND_MS = 1000

    /**
     * NOW is negative so it can never clash with a day count.
     */
    const val NOW = -1
    const val ZERO_DAYS = 0
    const val ONE_DAY = 1
    const val TWO_OR_MORE_DAYS = 2

    /**
     * The in-progress check comes first, so an event running right now gives NOW rather than
     * ZERO_DAYS. Every date that is neither today nor tomorrow, whatever the gap, gives
     * TWO_OR_MORE_DAYS.
     */
    fun daysUntilEvent(deviceDate: Calendar, eventDate: Calendar, eventEndDate: Calendar): Int {
        return when {
            deviceDate.isInBetween(eventDate, eventEndDate) -> {
                NOW
            }
            deviceDate.isSameDay(eventDate) -> {
                ZERO_DAYS
            }
            deviceDate.isTomorrow(eventDate) -> {
                ONE_DAY
            }
            else -> {
                TWO_OR_MORE_DAYS
            }
        }
    }

    fun getEventDateMessage(context: Context, event: Event?): String? {
        // Epoch seconds times 1000 gives milliseconds, so 1_700_000_000 becomes 1_700_000_000_000.
        // A null event or null epoch gives 0.
        val eventStartDate = (event?.startEpoch ?: 0L) * ONE_SECOND_MS
        val eventEndDate = (event?.endEpoch ?: 0L) * ONE_SECOND_MS

        val locale = ConfigurationCompat.getLocales(context.resources.configuration)[BEST_LOCALE_INDEX]

        // "Now" uses the default locale, while the event calendars use the configuration locale.
        val today = Calendar.getInstance()
        val date = Calendar.getInstance(locale)
        date.timeInMillis = eventStartDate

        val endDate = Calendar.getInstance(locale)
        endDate.timeInMillis = eventEndDate

        val daysUntilEvent = daysUntilEvent(today, date, endDate)
        val day = date[Calendar.DATE]
        val months = DateFormatSymbols.getInstance(locale).months
        // Calendar.MONTH is zero-based, matching the months array, so January is index 0.
        val month = months[date[Calendar.MONTH]]
        val time = date.time.timeFormatLocale(locale, context)

        return when (daysUntilEvent) {
            NOW -> context.getString(R.string.live_event_datetime_now)
            ZERO_DAYS -> context.getString(R.string.live_event_datetime_today, time)
            ONE_DAY -> context.getString(R.string.live_event_datetime_before_1_day, time)
            // The month name, the day as text and the formatted start time fill the three
            // placeholders of this string.
            TWO_OR_MORE_DAYS -> context.getString(R.string.live_event_datetime_beyond_1_day, month, day.toString(), time)
            else -> null
        }
    }
}

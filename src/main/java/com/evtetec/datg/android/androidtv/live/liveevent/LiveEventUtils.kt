package com.evtetec.datg.android.androidtv.live.liveevent

import android.content.Context

import androidx.core.os.ConfigurationCompat

import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.common.extensions.isInBetween
import com.evtetec.datg.android.androidtv.common.extensions.isSameDay
import com.evtetec.datg.android.androidtv.common.extensions.isTomorrow
import com.evtetec.datg.android.androidtv.common.extensions.timeFormatLocale
import com.evtetec.datg.nebula.pluto.model.module.Event

import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

object LiveEventUtils {
    const val ZERO_DAYS = 0
    const val ONE_DAY = 1
    const val TWO_OR_MORE_DAYS = 2
    const val NOW = -1

    private const val BEST_LOCALE_INDEX = 0
    private const val ONE_SECOND_MS = 1000

    /**
     * Calculate the number of days that have passed between the currect date of the device to the
     * start date of the show. This calculation disregards the show times and only references
     * how many days to the start date of the event.
     *
     * @param deviceDate is the date of the device
     * @param eventDate is the event's start date
     * @param endDate is the event's end date
     *
     * @return an Integer with the following possible values:
     *        - If the event is happening now: -1
     *        - If the event date matches the device date: 0
     *        - If the event and device dates are different but the event is
     *                  happening tomorrow: 1
     *        - Otherwise: 2
     */
    fun daysUntilEvent(
        deviceDate: Calendar,
        eventDate: Calendar,
        endDate: Calendar
    ): Int {

        // NOW is tested first because an event in progress usually also starts on the device's day
        // and would otherwise be reported as ZERO_DAYS. Likewise the same-day test must come
        // before the tomorrow test.
        return when {
            // Case when the device time is between the start time and the end time of the event
            isInBetween(deviceDate, eventDate, endDate) -> {
                NOW
            }

            // Case when the start time is the same as the device
            isSameDay(deviceDate, eventDate) -> {
                ZERO_DAYS
            }

            // Case when the start time will happen tomorrow according to device date
            isTomorrow(deviceDate, eventDate) -> {
                ONE_DAY
            }

            // Any day two days after or later
            else -> {
                TWO_OR_MORE_DAYS
            }
        }
    }

    /**
     * Displays which [Event] will air on which day and time.
     * A [Event] can be in one of 4 States (state related to 'today')
     *   1. Happening now.
     *   2. In the day of  (today).
     *   3. Tomorrow (the next day).
     *   4. In a date that is not the immediate next day (not today nor tomorrow).
     *
     * @param context the context where the message will be shown
     * @param event the event whose start and end times are used
     */
    fun getEventDateMessage(context: Context, event: Event?): String? {
        // Normalize to MILLISECONDS
        val startDate = (event?.startEpoch ?: 0L) * ONE_SECOND_MS
        // Epoch values are in seconds and Calendar needs milliseconds, so 1_700_000_000 becomes
        // 1_700_000_000_000. The Int constant is widened to Long, so the product cannot overflow
        // Int. A null event or epoch becomes 0.
        val endDate = (event?.endEpoch ?: 0L) * ONE_SECOND_MS

        // The first locale in the configuration list is the user's preferred one. The declared
        // type allows null, and then hourInEvent below is null.
        val locale: Locale? = ConfigurationCompat.getLocales(context.resources.configuration)
            .get(BEST_LOCALE_INDEX)
        // The device time takes the default zone and locale. The event calendars only differ in
        // locale, which the day comparisons do not read.
        val deviceDate = Calendar.getInstance()
        val eventStartDate = Calendar.getInstance(locale).apply {
            timeInMillis = startDate
        }
        val eventEndDate = Calendar.getInstance(locale).apply {
            timeInMillis = endDate
        }

        val daysBetween = daysUntilEvent(deviceDate, eventStartDate, eventEndDate)
        val dayInEvent = eventStartDate.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based (January is 0), which matches the index of the months
        // array.
        val monthInEventLabel = DateFormatSymbols.getInstance(locale).months[eventStartDate.get(Calendar.MONTH)]
        val hourInEvent = locale?.let {
            timeFormatLocale(
                date = eventStartDate.time,
                locale = it,
                context = context
            )
        }

        // daysUntilEvent only returns the four constants. The else branch exists because a when
        // over an Int must be exhaustive.
        return when (daysBetween) {
            NOW -> {
                context.getString(R.string.live_tile_description_now)
            }

            ZERO_DAYS -> {
                context.getString(R.string.live_tile_description_today, hourInEvent)
            }

            ONE_DAY -> {
                context.getString(R.string.live_tile_description_before_1_day, hourInEvent)
            }

            TWO_OR_MORE_DAYS -> {
                context.getString(
                    R.string.live_tile_description_beyond_1_day,
                    monthInEventLabel,   // "January"
                    dayInEvent.toString(),  // 3
                    hourInEvent
                )
            }

            else -> {
                null
            }
        }
    }
}

package com.evtetec.dtci.guardians.ui.schedule.util

import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import kotlin.math.max

/**
 * Gets the duration of the [ScheduleItem] within the [configuration].
 * For airings, a [ScheduleItem] may air outside of the program guide's time slot. For example, when scrolling, an
 * airing could start before that time slot (for example, the first item in the list). This is
 * calculated by taking the duration of the [ScheduleItem] where it does not collide with any boundaries in [configuration].
 * @param configuration The [ScheduleConfiguration] that represents the currently active config.
 * @return The duration of the scheduleItem within the program guide range.
 */
fun ScheduleItem.getOverlapDuration(configuration: ScheduleConfiguration): Long {
    // The end overflow is checked first and uses the clipped start, so an item overrunning both
    // bounds gets the whole window. With a 1000–2000 window, an item from 500 lasting 2000 yields
    // 2000 - 1000 = 1000.
    val overlapDuration = when {
        startTime + duration > configuration.endTime -> {
            configuration.endTime - getClippedStart(configuration)
        }
        startTime < configuration.startTime -> {
            // Only the start is clipped here. With a 1000–2000 window, an item from 500 lasting
            // 1000 yields 1500 - 1000 = 500.
            startTime + duration - configuration.startTime
        }
        else -> {
            duration
        }
    }

    return overlapDuration
}

/**
 * Gets the start time that should be used for an airing, ensuring that it does not overlap with the start
 * time in [configuration].
 * @param configuration The [ScheduleConfiguration] that represents the currently active config.
 * @return The clipped start time, or the regular start time if not clipped.
 */
fun ScheduleItem.getClippedStart(configuration: ScheduleConfiguration) = max(startTime, configuration.startTime)

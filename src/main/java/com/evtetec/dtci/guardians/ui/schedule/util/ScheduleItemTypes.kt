package com.evtetec.dtci.guardians.ui.schedule.util

import android.content.Context
import com.evtetec.datg.nebula.pluto.model.Program
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType.DAILY_SHOW
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType.GENERIC_PROGRAMMING
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType.MOVIE_OR_SPECIAL
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType.STANDARD_EPISODE

/**
 * Gets the [ScheduleItemType] that represents the UI type for this schedule item.
 * @return A [ScheduleItemType] representing the UI type for the schedule item.
 */
@Suppress("DEPRECATION")
val ScheduleItem.itemType: ScheduleItemType
    get() = when {
        // Order matters. The daily-show flag is checked first, so a daily item whose type is
        // "Show" still becomes DAILY_SHOW.
        show?.isDailyShow == true -> DAILY_SHOW
        // Case-insensitive, and a null show or type compares false. Unrecognized show types
        // therefore fall through to fallbackType.
        show?.type.equals("Show", true) -> STANDARD_EPISODE
        show?.type.equals("Special", true) -> MOVIE_OR_SPECIAL
        show?.type.equals("Movie", true) -> MOVIE_OR_SPECIAL
        fallbackType == Program.Type.EPISODE -> STANDARD_EPISODE
        fallbackType == Program.Type.MOVIE -> MOVIE_OR_SPECIAL
        // A SHOW lacking either an episode or a season is treated as a movie or special.
        fallbackType == Program.Type.SHOW -> if (episode.isNullOrEmpty() || season.isNullOrEmpty()) MOVIE_OR_SPECIAL else STANDARD_EPISODE
        else -> GENERIC_PROGRAMMING
    }

/**
 * Returns whether the item is of [ScheduleItemType.GENERIC_PROGRAMMING].
 * @return True if of type [ScheduleItemType.GENERIC_PROGRAMMING], false otherwise.
 */
val ScheduleItem.isGenericProgramming: Boolean
    get() = itemType == GENERIC_PROGRAMMING

/**
 * Creates a [ScheduleItemMetadataBuilder] for this [ScheduleItem].
 * @param context [Context] to be used for creating the builder.
 * @param separator A [CharSequence] to separate metadata portions, the separator will be added between each portion.
 * @return A [ScheduleItemMetadataBuilder] instance.
 */
fun ScheduleItem.createMetadataBuilder(context: Context, separator: CharSequence = "  |  "): ScheduleItemMetadataBuilder {
    return ScheduleItemMetadataBuilder(this, context, separator)
}

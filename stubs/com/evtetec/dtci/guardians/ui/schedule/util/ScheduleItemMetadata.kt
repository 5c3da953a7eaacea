// Stand-in for the schedule library's item metadata calls in the form the live player asks for them
package com.evtetec.dtci.guardians.ui.schedule.util

import android.content.Context
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun ScheduleItem.scheduleItemType(): ScheduleItemType = itemType

fun ScheduleItem.metadataBuilder(context: Context, separator: CharSequence = "  |  ") =
    ScheduleItemMetadata(this, createMetadataBuilder(context, separator))

/** The running time as hours and minutes, e.g. "1:30". */
fun ScheduleItem.runtime(): String =
    SimpleDateFormat("H:mm", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(duration))

fun ScheduleItem.rating(): String? = tvRating

fun ScheduleItem.indicativeRating(): String? = indicativeClassification

/**
 * Builds an item's metadata text over [ScheduleItemMetadataBuilder]; after [exclude], the types
 * given to the calls that take them are the ones left out.
 */
class ScheduleItemMetadata(private val item: ScheduleItem, private val builder: ScheduleItemMetadataBuilder) {
    private var excluding = false

    private fun types(types: Array<out ScheduleItemType>) =
        if (excluding) ScheduleItemType.values().filterNot { it in types }.toTypedArray() else arrayOf(*types)

    fun exclude() {
        excluding = true
    }

    /** The item's own title (an episode's name) for items of [types]. */
    fun itemTitle(vararg types: ScheduleItemType) {
        val included = types(types)
        if (included.isEmpty() || item.itemType in included) {
            builder.appendText(item.title)
            builder.appendContentDescription(item.title)
        }
    }

    fun itemEpisode(vararg types: ScheduleItemType) {
        builder.appendEpisodeInfo(*types(types))
    }

    fun itemDate(vararg types: ScheduleItemType) {
        builder.appendAirDate(*types(types))
    }

    /** Time left while the item airs, else its duration. */
    fun relativeAiringDate(currentTime: Long) {
        builder.appendTimeStatus(currentTime)
    }

    /** The show's title, or [defaultTitle] where the item has none. */
    fun nationalOverrideTitle(defaultTitle: String) {
        builder.appendTitle(defaultTitle)
    }

    /** The text and its spoken form. */
    fun retrieveMetadata(): Pair<String, String> = builder.build()
}

// Stand-in for the legacy schedule grid's item times, item types, cell text builder and accessibility helper
package com.evtetec.dtci.guardians.ui.schedule.legacy.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.util.AccessibilityUtil
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemMetadataBuilder

typealias ScheduleItemType = com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType

/** An item's start and duration clipped to the configuration's window. */
object ScheduleItemTimes {
    fun startMs(item: ScheduleItem, configuration: ScheduleConfiguration) = maxOf(item.startTimeMs, configuration.startMs)

    fun durationMs(item: ScheduleItem, configuration: ScheduleConfiguration) =
        minOf(item.endTimeMs, configuration.endMs) - startMs(item, configuration)
}

/** A cell's text and its spoken form, portion by portion. */
class ScheduleTextBuilder private constructor(item: ScheduleItem, context: Context) {
    private val metadata = ScheduleItemMetadataBuilder(item.item, context, "  |  ")
    private var bold = false

    /** The item's title (the row's header image names the channel beside it). */
    fun withHeaderImage(@Suppress("UNUSED_PARAMETER") headerImage: String?) = apply { metadata.appendTitle("") }

    /** Season and episode, for items of [type]. */
    fun withType(type: ScheduleItemType) = apply { metadata.appendEpisodeInfo(type) }

    /** The original air date, for items of [type]. */
    fun withDailyType(type: ScheduleItemType) = apply { metadata.appendAirDate(type) }

    fun withBold() = apply { bold = true }

    fun build(): Pair<CharSequence, CharSequence> {
        val (text, spoken) = metadata.build()
        val shown = if (bold) SpannableString(text).apply { setSpan(StyleSpan(Typeface.BOLD), 0, length, 0) } else text
        return shown to spoken
    }

    companion object {
        fun forItem(item: ScheduleItem, context: Context) = ScheduleTextBuilder(item, context)
    }
}

object ScheduleViewAccessibility {
    fun describe(view: View, clickLabel: CharSequence) = AccessibilityUtil.applyAccessibility(view, clickLabel)
}

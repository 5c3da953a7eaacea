// Stand-in for the legacy schedule grid's configuration, item and row models, channel conversion and time and width helpers
package com.evtetec.dtci.guardians.ui.schedule.legacy

import android.view.View
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.ImageBundle
import com.evtetec.dtci.guardians.ui.schedule.buildTimeSegments
import com.evtetec.dtci.guardians.ui.schedule.floorToSlot
import com.evtetec.dtci.guardians.ui.schedule.setWidthForDuration
import com.evtetec.dtci.guardians.ui.schedule.toScheduleItems
import java.util.Calendar
import java.util.Date

/** The time window shown, [slotWidthPx] pixels per [slotMinutes]-long slot; [bufferEnabled] splits cells into a focusable view per slot. */
class ScheduleConfiguration(
    var startMs: Long,
    var endMs: Long,
    val slotWidthPx: Float,
    val slotMinutes: Int,
    val isOffsetEnabled: Boolean = false,
    val bufferEnabled: Boolean = false
) {
    fun startTimeMs() = startMs
    fun slotDurationMinutes() = slotMinutes.toLong()
    fun updateStartTime(time: Long) {
        startMs = time
    }
    fun updateStartMs(time: Long) = updateStartTime(time)
}

/** An airing in a legacy grid row; [item] carries its times (ms) and program metadata. */
class LegacyScheduleItem(val item: com.evtetec.dtci.guardians.ui.schedule.ScheduleItem) {
    val startTimeMs get() = item.startTime
    val endTimeMs get() = item.startTime + item.duration
}

typealias ScheduleItem = LegacyScheduleItem

/** A channel's row: its airings from [startMs] to [endMs], its logo ([imageUrl]) or else [channelName], and what its expanded item shows. */
class ScheduleRow(
    items: List<ScheduleItem>,
    val startMs: Long,
    val endMs: Long,
    val imageUrl: String? = null,
    val channelName: String? = null,
    val descriptionTitle: String? = null,
    val description: String? = null,
    val images: ImageBundle? = null
) {
    val items = items.toMutableList()
    var isLocked = false
    var alpha = 1f
    val headerImage get() = imageUrl
    val headerImageFallback get() = channelName
}

fun Channel.toAiring(): List<ScheduleItem> = toScheduleItems().map(::LegacyScheduleItem)

fun applySlotWidth(view: View, durationMs: Long, pixelsPerMinute: Int) = view.setWidthForDuration(durationMs, pixelsPerMinute)

fun alignToSlot(calendar: Calendar, slotMinutes: Int) = floorToSlot(calendar, slotMinutes)

fun Calendar.alignToSlot(slotMinutes: Long) = floorToSlot(this, slotMinutes.toInt())

fun buildTimeSlots(start: Date, end: Date, slotMinutes: Long) = buildTimeSegments(start, end, slotMinutes)

/** Runs [block] with the time and the threshold when both are there. */
inline fun Long?.observeThreshold(threshold: Long?, block: (Long, Long) -> Unit) {
    if (this != null && threshold != null) block(this, threshold)
}

// Stand-in for the schedule library's time and sizing helpers (slots, time segments, cell widths, guide calendars, a channel's airings as items)
package com.evtetec.dtci.guardians.ui.schedule

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.nebula.pluto.model.Channel
import com.evtetec.datg.nebula.pluto.model.ShowTile
import com.evtetec.datg.nebula.pluto.model.VideoTile
import android.widget.TextView
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

private const val SLOT_MINUTES = 30

/** A copy of [calendar] moved back to the start of its [slotMinutes]-long slot of the day. */
fun floorToSlot(calendar: Calendar, slotMinutes: Int): Calendar = (calendar.clone() as Calendar).apply {
    add(Calendar.MINUTE, -((get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)) % slotMinutes))
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun setHourOffset(calendar: Calendar, segmentMinutes: Int) = floorToSlot(calendar, segmentMinutes)

/** Start times of the [segmentSizeInMinutes]-long segments from [startDate] up to [endDate]. */
fun buildTimeSegments(startDate: Date, endDate: Date, segmentSizeInMinutes: Long): List<Long> =
    (startDate.time until endDate.time step TimeUnit.MINUTES.toMillis(segmentSizeInMinutes)).toList()

fun View.setWidthForDuration(durationMs: Long, pixelsPerMinute: Int) {
    layoutParams = layoutParams.apply { width = (TimeUnit.MILLISECONDS.toMinutes(durationMs) * pixelsPerMinute).toInt() }
}

fun View.applyTimelineWidth(timeIntervalMs: Long, minuteWidth: Int) = setWidthForDuration(timeIntervalMs, minuteWidth)

/** Runs [update] when both the view and the item are there. */
fun TextView?.updateClockInfo(item: ScheduleItem?, update: (TextView, ScheduleItem) -> Unit) {
    if (this != null && item != null) update(this, item)
}

inline fun <T1 : Any, T2 : Any, R : Any> safeLet(p1: T1?, p2: T2?, block: (T1, T2) -> R?): R? =
    if (p1 != null && p2 != null) block(p1, p2) else null

fun Calendar.roundDownToSlot(): Calendar = apply { timeInMillis = floorToSlot(this, SLOT_MINUTES).timeInMillis }

fun Calendar.toScheduleStart() = floorToSlot(this, SLOT_MINUTES)

/** Drops the seconds and milliseconds. */
fun Calendar.roundMinutes(): Calendar = apply {
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

fun Calendar.setToStartOfDay() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    roundMinutes()
}

/** The same instant in US Eastern time. */
fun Calendar.toEastern() = (clone() as Calendar).apply { timeZone = TimeZone.getTimeZone("America/New_York") }

/** Shows [titleView] above the grid and sets the grid up, the clock refreshing every [delayMs] seconds. */
fun ScheduleView.addHeaderView(titleView: View, configuration: ScheduleConfiguration, currentTime: Int, delayMs: Long) =
    initialize(titleView, configuration, null, false, currentTime, delayMs)

/** Replaces the rows shown with [rows] (another day's, say) over their own time range, the grid and its timeline at [time]. */
fun ScheduleView.resetData(rows: List<ScheduleRow>, time: Long) {
    rows.filterIsInstance<ScheduleItemListRow>().firstOrNull()?.let { range ->
        scheduleConfiguration?.apply { startTime = range.startTime; endTime = range.endTime }
        columnHeaderAdapter?.reset(range.startTime, range.endTime)
    }
    // The grid's current time (and the day it tells) follows the timeline's scroll, told once the timeline has laid out
    // at [time]; the rows are placed at it as they bind.
    val timeline = findViewById<RecyclerView>(R.id.columnHeaderRecycler)
    timeline?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, oldL: Int, oldT: Int, oldR: Int, oldB: Int) {
            timeline.removeOnLayoutChangeListener(this)
            scrollListener.onScrolled(timeline, 0, 0)
        }
    })
    (timeline?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(columnHeaderAdapter?.getTimeSegmentIndex(time) ?: 0, 0)
    scheduleAdapter?.reset(rows)
}

fun ScheduleView.dateChanges() = observeDateChanges()

fun ScheduleView.initPagination(windowMs: Long, bidirectional: Boolean) = observePagination(windowMs, bidirectional)

/** The channel's airings as schedule items, each with its show (its tile's, else its program's); an airing's duration is in milliseconds. */
fun Channel.toScheduleItems(): List<ScheduleItem> = airings.orEmpty().map { airing ->
    val tile = airing.program?.tile
    val show = (tile as? ShowTile)?.show ?: airing.program?.show
    ScheduleItem(
        startTime = airing.displayAirTime?.time ?: 0L,
        duration = airing.duration.toLong(),
        show = show,
        images = tile?.images,
        title = airing.program?.title,
        tvRating = airing.program?.tvrating,
        videoId = (tile as? VideoTile)?.video?.id,
        showId = show?.id,
        fallbackType = airing.program?.type,
        fallbackShowTitle = show?.title
    )
}

fun Channel.getAiringKey() = toScheduleItems()

package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleLayouts
import com.evtetec.dtci.guardians.ui.schedule.applyTimelineWidth
import com.evtetec.dtci.guardians.ui.schedule.buildTimeSegments
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

open class ScheduleTimelineAdapter(
    private val configuration: ScheduleConfiguration,
    @LayoutRes private val itemLayout: Int = ScheduleLayouts.timelineItem
) : RecyclerView.Adapter<ScheduleViewHolder>() {

    /**
     * For 30-minute segments this is 1,800,000 ms.
     */
    private val timeIntervalMs = TimeUnit.MINUTES.toMillis(configuration.timeSegmentMinutes.toLong())

    /**
     * scheduleTimes and scheduleTimesLong are parallel: index i holds the label and start millis
     * of the same segment. Every insert and removal touches both.
     */
    private val scheduleTimes: MutableList<String> = mutableListOf()
    private val scheduleTimesLong: MutableList<Long> = mutableListOf()

    private var clockDate: Date = Date()
    private val timeFormatter = SimpleDateFormat("h:mm a", Locale.US)

    /**
     * Must stay below timeIntervalMs, the two lists and timeFormatter, because addItems reads them
     * and properties initialise in declaration order.
     */
    init {
        addItems(configuration.startTime, configuration.endTime)
    }

    /**
     * Width per minute of a segment; a segment width of 300 over 30 minutes gives 10.
     */
    private val minuteWidth = (configuration.pixelWidth / configuration.timeSegmentMinutes).roundToInt()

    val firstTimeMs: Long?
        get() = scheduleTimesLong.firstOrNull()

    val lastTimeEndMs: Long?
        get() = scheduleTimesLong.lastOrNull()?.plus(timeIntervalMs)

    fun getClockDate(): Date = clockDate

    /**
     * Add timestamps to either the beginning or end of list based on [startTime] and [endTime]
     */
    fun addItems(startTime: Long, endTime: Long) {

        val timeSegments = buildTimeSegments(
            startDate = Date(startTime),
            endDate = Date(endTime),
            segmentSizeInMinutes = TimeUnit.MILLISECONDS.toMinutes(timeIntervalMs)
        )

        val formattedTimeSegments = timeSegments.map { timeFormatter.format(it) }

        val head = scheduleTimesLong.firstOrNull() ?: 0L
        // On an empty list head is 0, so new segments go to the end unless endTime is at or before
        // 0.
        val appendToHead = endTime <= head

        if (appendToHead) {
            scheduleTimesLong.addAll(0, timeSegments)
            scheduleTimes.addAll(0, formattedTimeSegments)
            notifyItemRangeInserted(0, timeSegments.size)
        } else {
            // Captured before adding so it is the first inserted position.
            val index = itemCount
            scheduleTimesLong.addAll(timeSegments)
            scheduleTimes.addAll(formattedTimeSegments)
            notifyItemRangeInserted(index, timeSegments.size)
        }
    }

    /**
     * Index of the last time segment starting at or before [timeMillis], or 0 if there is none
     */
    fun getTimeSegmentIndex(timeMillis: Long = System.currentTimeMillis()): Int {
        return maxOf(0, scheduleTimesLong.indexOfLast { it <= timeMillis })
    }

    /**
     * Reset timeline
     */
    fun reset(startTime: Long, endTime: Long) {
        scheduleTimesLong.clear()
        scheduleTimes.clear()
        addItems(startTime, endTime)
        notifyDataSetChanged()
    }

    /**
     * Sets the clock date and refreshes the timeline
     * @param value the date to render.
     */
    fun setClockDate(value: Date) {
        clockDate = value
        notifyDataSetChanged()
    }

    /**
     * Position the clock indicator of the holder's time segment against the clock date
     */
    protected open fun updateClockTimeIndicator(holder: ScheduleViewHolder) {

        // Make sure our clock indicator is laid out correctly
        val clockIndicator: View = holder.clockIndicator ?: return
        val params = clockIndicator.layoutParams as? ConstraintLayout.LayoutParams ?: return

        when {
            // The segment ended before the clock, so the indicator sits at its far end.
            holder.timeMs + timeIntervalMs < clockDate.time -> {
                clockIndicator.visibility = View.VISIBLE
                params.horizontalBias = 1f
                params.validate()
                clockIndicator.requestLayout()
            }
            holder.timeMs > clockDate.time -> {
                clockIndicator.visibility = View.GONE
            }
            else -> {
                // With 30-minute segments and the clock 10 minutes in, the ratio is 0.333.
                val ratio = (clockDate.time - holder.timeMs) / timeIntervalMs.toFloat()
                clockIndicator.visibility = View.VISIBLE
                params.horizontalBias = ratio
                params.validate()
                clockIndicator.requestLayout()
            }
        }
    }

    /**
     * Update the start time and drop the time segments before it
     */
    fun updateStartTime(startTime: Long) {

        configuration.startTime = startTime

        // Grab the last index of the items to remove
        val itemsToDelete = scheduleTimesLong.indexOfFirst { it >= startTime }
            .let { if (it == -1) scheduleTimesLong.size else it } - 1

        (itemsToDelete downTo 0).forEach {
            // Removing from the highest index down keeps lower indices valid. If no segment starts
            // at or after startTime, every segment is removed; if the first one already does, the
            // range is empty.
            scheduleTimesLong.removeAt(it)
            scheduleTimes.removeAt(it)
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = scheduleTimes.size

    override fun onBindViewHolder(holder: ScheduleViewHolder, position: Int) {

        // Apply width to item in timeline
        holder.itemView.applyTimelineWidth(timeIntervalMs, minuteWidth)

        // Update time text
        holder.timeView?.text = scheduleTimes[position]

        // Update holder time millis value
        holder.timeMs = scheduleTimesLong[position]

        // Update clock time on timeline
        updateClockTimeIndicator(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(itemLayout, parent, false)
        return ScheduleViewHolder(itemView)
    }
}

package com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.legacy.applySlotWidth
import com.evtetec.dtci.guardians.ui.schedule.legacy.buildTimeSlots
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Creates the time header cells of the schedule
 */
open class ScheduleTimelineAdapter(
    private val configuration: ScheduleConfiguration,
    @LayoutRes private val itemLayoutRes: Int
) : RecyclerView.Adapter<ColumnHeaderViewHolder>() {
    /**
     * 30 slot minutes give 1,800,000 ms.
     */
    private val segmentDurationMs = TimeUnit.MINUTES.toMillis(configuration.slotMinutes.toLong())
    private val items: MutableList<String> = mutableListOf()
    private val times: MutableList<Long> = mutableListOf()
    /**
     * When setting a new clock time, update currently visible cells with the appropriate bar size
     */
    var clockDate: Date = Date()
        set(value) {
            field = value
            // Rebinds every cell because each slot's progress depends on the clock.
            notifyDataSetChanged()
        }

    /**
     * Walks backwards to the last slot starting at or before timeMilis; returns 0 when the list is
     * empty or every slot starts later. With slots at 0, 30 and 60 minutes and 45 minutes passed
     * in, the result is 1.
     */
    fun getTimeSegmentIndex(timeMilis: Long = System.currentTimeMillis()): Int {
        times.listIterator(times.size).apply {
            while (hasPrevious()) {
                if (previous() <= timeMilis) return maxOf(0, nextIndex())
            }
        }
        return 0
    }
    /**
     * Pixels per minute; a 300px slot of 30 minutes gives 10.
     */
    private val slotCount = (configuration.slotWidthPx / configuration.slotMinutes).roundToInt()
    private val timeFormat = SimpleDateFormat("h:mm a", Locale.US)

    init {
        addItems(configuration.startMs, configuration.endMs)
    }

    fun addItems(fromMs: Long, maxMs: Long) {

        val slotMinutesLong = TimeUnit.MILLISECONDS.toMinutes(segmentDurationMs)
        val timeSlots = buildTimeSlots(Date(fromMs), Date(maxMs), slotMinutesLong)

        // Format the time slots
        val formattedTimeSlot = timeSlots.map { date -> timeFormat.format(date) }

        // If the new time slots end before the first time slot within the TimelineAdapter insert them at the beginning of the list
        if (maxMs <= (times.firstOrNull() ?: 0L)) {
            times.addAll(0, timeSlots)
            items.addAll(0, formattedTimeSlot)

            notifyItemRangeInserted(0, timeSlots.size)
        } else {
            // Append the new timeslots onto the end of the list
            val index = itemCount
            times.addAll(timeSlots)
            items.addAll(formattedTimeSlot)

            notifyItemRangeInserted(index, timeSlots.size)
        }
    }

    override fun onBindViewHolder(holder: ColumnHeaderViewHolder, position: Int) {
        with(holder) {
            applySlotWidth(itemView, segmentDurationMs, slotCount)
            labelView?.text = items[position]
            timeMs = times[position]
            applyTimeProgress()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColumnHeaderViewHolder = ColumnHeaderViewHolder(
        LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false)
    )

    /**
     * Sizes the time slot's progress view to show how much of the slot has elapsed
     */
    protected open fun ColumnHeaderViewHolder.applyTimeProgress() {
        val containerView = containerView ?: return
        val params = containerView.layoutParams as? ConstraintLayout.LayoutParams ?: return

        // The slot counts as fully elapsed once its end is before the clock, e.g. a 30-minute slot
        // at 10:00 with the clock at 10:45.
        if (timeMs + segmentDurationMs < clockDate.time) {
            // Set view to visible across entire time slot
            containerView.isVisible = true
            params.horizontalBias = 1f
            params.validate()
            containerView.requestLayout()
        } else if (timeMs > clockDate.time) {
            // Time slot has not started yet
            containerView.isGone = true
        } else {
            containerView.isVisible = true

            // Size the view by the fraction of the time slot that has elapsed
            params.horizontalBias = (clockDate.time - timeMs).toFloat() / segmentDurationMs.toFloat()
            params.validate()
            containerView.requestLayout()
        }
    }

    fun updateStartTime(newStartMs: Long) {
        configuration.updateStartMs(newStartMs)

        // Find index of the first time slot at or after the new start
        val index = times.indexOfFirst { timeStampMs -> timeStampMs >= newStartMs }.let { if (it == -1) times.size else it }

        // Remove entries up to index indicated
        (0..index - 1).reversed().forEach { i ->
            items.removeAt(i)
            times.removeAt(i)
        }

        notifyDataSetChanged()
    }

    /**
     * End of the last slot, or null when there are no slots.
     */
    val lastTimeEndMs: Long?
        get() = times.lastOrNull()?.plus(segmentDurationMs)

    val firstTimeMs: Long?
        get() = times.firstOrNull()

    override fun getItemCount(): Int = items.size
}

/*
 * Binds one schedule row's items into cells whose width follows each item's duration. Each cell's
 * content description joins the header fallback, title, info text and spoken start time. When
 * buffering is enabled, the cell's container is refilled with focusable slot views that split the
 * cell at slot boundaries and are chained left and right; otherwise the whole cell takes clicks.
 * Both paths mark the cell selected and push the item, the cell view and the position onto the one
 * subject that getClicks exposes.
 */
package com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.legacy.LegacyScheduleIds
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleRow
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleStrings
import com.evtetec.dtci.guardians.ui.schedule.legacy.applySlotWidth
import com.evtetec.dtci.guardians.ui.schedule.legacy.alignToSlot
import com.evtetec.dtci.guardians.ui.schedule.legacy.util.ScheduleItemTimes
import com.evtetec.dtci.guardians.ui.schedule.legacy.util.ScheduleItemType
import com.evtetec.dtci.guardians.ui.schedule.legacy.util.ScheduleTextBuilder
import com.evtetec.dtci.guardians.ui.schedule.legacy.util.ScheduleViewAccessibility
import com.evtetec.dtci.guardians.ui.schedule.legacy.util.setTextAndDescription
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Creates an individual schedule row/cell
 */
open class ScheduleRowAdapter(
    private val scheduleRow: ScheduleRow,
    private val configuration: ScheduleConfiguration,
    @LayoutRes private val itemLayoutRes: Int
) : RecyclerView.Adapter<ScheduleCellViewHolder>(), LegacyScheduleClickSource {

    /**
     * Pixels per minute, rounded: a 300 px slot of 30 minutes gives 10, and every width below is
     * minutes multiplied by this.
     */
    private val slotCount = (configuration.slotWidthPx / configuration.slotMinutes).roundToInt()
    private val slotDurationMs = TimeUnit.MINUTES.toMillis(configuration.slotMinutes.toLong())
    private val onClickSubject = PublishSubject.create<Triple<ScheduleItem, View, Int>>()
    private val items: List<ScheduleItem> = scheduleRow.items

    /**
     * hide() lets subscribers observe clicks without being able to emit into the subject.
     */
    override fun getClicks(): Observable<Triple<ScheduleItem, View, Int>> = onClickSubject.hide()

    /**
     * Five minutes' worth of pixels; a leftover narrower than this gets no slot view, e.g. 50 px
     * at 10 px per minute.
     */
    private val minSlotWidth = slotCount * 5

    private val timeFormat = SimpleDateFormat("h:mm a", Locale.US)

    /*
    Binds a focusable view for each time slot within the cell's container:
    the first one runs up to the next slot boundary, the following ones fill the remaining width.
     */
    private fun bindTimeSlots(holder: ScheduleCellViewHolder, item: ScheduleItem, position: Int, itemTitle: CharSequence, itemDescription: String) {
        // Recycled holders keep their old slot views, so those are removed before new ones are
        // built; nothing is built without a container or with buffering off.
        val parentView = holder.containerView ?: return
        if (!configuration.bufferEnabled) return
        parentView.removeAllViews()
        val itemStartMs = ScheduleItemTimes.startMs(item, configuration)
        val calendar = Calendar.getInstance().apply {
            timeInMillis = itemStartMs
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val firstTimeDiffMs = itemStartMs - alignToSlot(calendar, configuration.slotMinutes).timeInMillis
        val timeDiffMinutes = TimeUnit.MILLISECONDS.toMinutes(firstTimeDiffMs).toInt()
        // The first slot covers the minutes from the item's start to the next boundary, capped at
        // the item's duration. If alignToSlot turns 9:10 into 9:00 with 30-minute slots, the gap
        // is 10, so 20 minutes at 10 px give 200 px; a 15-minute item gets 150 px.
        val firstTimeSlotWidth = (configuration.slotMinutes - timeDiffMinutes).coerceAtMost(TimeUnit.MILLISECONDS.toMinutes(ScheduleItemTimes.durationMs(item, configuration)).toInt()) * slotCount
        // Generate first view
        var lastSlotFocusableId: View = createSlotView(parentView, firstTimeSlotWidth, item, holder.itemView, position)
        lastSlotFocusableId.contentDescription = itemDescription
        var remainingSlotWidth: Int = holder.itemView.layoutParams.width - firstTimeSlotWidth
        // Width of a full time slot
        val maxCellWidth = slotCount * configuration.slotMinutes
        // Spoken time of the second slot: in the example above, 9:10 plus 20 minutes is 9:30.
        var currentStartTime = ScheduleItemTimes.startMs(item, configuration) + TimeUnit.MINUTES.toMillis((configuration.slotMinutes - timeDiffMinutes).toLong())

        // Create the remaining views
        while (remainingSlotWidth >= minSlotWidth) {
            // Later slots are at most one full slot wide: a 700 px cell with a 200 px first slot
            // and 300 px full slots gets slots of 300 and 200 px, then the loop stops at 0.
            val cellWidth = minOf(remainingSlotWidth, maxCellWidth)
            createSlotView(parentView, cellWidth, item, holder.itemView, position).also { itemView ->
                val helperText = itemView.resources.getString(ScheduleStrings.timeSlotAnnouncement, timeFormat.format(currentStartTime))
                itemView.contentDescription = "$itemTitle $helperText"
                // Linking neighbours by generated id makes left and right focus moves step through
                // the cell's slots in order.
                lastSlotFocusableId.nextFocusRightId = itemView.id
                itemView.nextFocusLeftId = lastSlotFocusableId.id
                lastSlotFocusableId = itemView

                remainingSlotWidth -= cellWidth
                // Each later slot starts one full slot duration after the previous one.
                currentStartTime = currentStartTime.plus(slotDurationMs)
            }
        }

        // Prevent the first item from navigating passed
        if (position == 0) {
            val firstTimeSlot = parentView.getChildAt(0)
            // A slot whose focus points at itself keeps focus in place; only the row's first and
            // last items do this, on their outer edges.
            firstTimeSlot.nextFocusLeftId = firstTimeSlot.id
        }

        if (position == itemCount - 1) {
            val lastTimeSlot = parentView.getChildAt(parentView.childCount - 1)
            lastTimeSlot.nextFocusRightId = lastTimeSlot.id
        }
    }

    /**
     * Adds a focusable view with a fresh id whose clicks report the whole cell, not the slot.
     * Layout params are edited after addView, where the parent supplies them; when the width
     * exceeds the margin, the margin is taken out of the width so the slots keep their total
     * width.
     */
    private fun createSlotView(parentView: ViewGroup, width: Int, item: ScheduleItem, container: View, position: Int): View {
        return View(parentView.context).apply {
            isFocusable = true
            id = View.generateViewId()
            setOnClickListener { onSlotClicked(container, item, position, it) }
            ScheduleViewAccessibility.describe(this, resources.getString(ScheduleStrings.slotDescription))
            parentView.addView(this)
            layoutParams?.apply {
                val slotMarginStart = getSlotMarginStart(parentView.context)
                // Guarding in the case where the parent doesnt support MarginLayoutParams
                if (this is ViewGroup.MarginLayoutParams && width > slotMarginStart) {
                    marginStart = slotMarginStart

                    this.width = width - slotMarginStart
                } else {
                    this.width = width
                }
            }
        }
    }

    private var cachedMarginStart: Int? = null

    /**
     * Read from resources on first use and cached; 0 when resources are unavailable.
     */
    private fun getSlotMarginStart(context: Context) = cachedMarginStart ?: context.resources?.getDimensionPixelSize(LegacyScheduleIds.containerId)?.also {
        cachedMarginStart = it
    } ?: 0

    /**
     * Emits the cell container as the view, so subscribers see the same view whichever slot was
     * clicked.
     */
    private fun onSlotClicked(container: View, item: ScheduleItem, position: Int, view: View) {
        container.isSelected = true
        onClickSubject.onNext(Triple(item, container, position))
    }

    private fun onItemClicked(holder: ScheduleCellViewHolder, item: ScheduleItem, position: Int, view: View) {
        holder.itemView.isSelected = true
        onClickSubject.onNext(Triple(item, holder.itemView, position))
    }

    /**
     * Return desired schedule item info
     */
    protected open fun buildInfoText(item: ScheduleItem, context: Context): Pair<CharSequence, CharSequence> =
        ScheduleTextBuilder.forItem(item, context)
            .withType(ScheduleItemType.STANDARD_EPISODE)
            .withBold()
            .withDailyType(ScheduleItemType.DAILY_SHOW)
            .build()

    /**
     * Returns the title text, built with the row's header image
     */
    protected open fun buildTitleText(item: ScheduleItem, context: Context): Pair<CharSequence, CharSequence> =
        ScheduleTextBuilder.forItem(item, context).withHeaderImage(scheduleRow.headerImage).build()

    override fun onBindViewHolder(holder: ScheduleCellViewHolder, position: Int) {
        val item = items[position]
        with(holder) {
            // Sets the cell width first, since bindTimeSlots divides that width into slots.
            applySlotWidth(itemView, ScheduleItemTimes.durationMs(item, configuration), slotCount)
            // With buffering on, clicks come from the slot views instead of the cell.
            if (configuration.bufferEnabled.not()) {
                holder.itemView.setOnClickListener { onItemClicked(holder, item, position, it) }
            }
            title?.let { it.setTextAndDescription(buildTitleText(item, it.context)) }

            infoTextView?.let { it.setTextAndDescription(buildInfoText(item, it.context)) }

            val startTime = timeFormat.format(ScheduleItemTimes.startMs(item, configuration))
            // Items starting before the schedule's start are announced with the time-slot wording,
            // others with the start-time wording; the spoken time comes from
            // ScheduleItemTimes.startMs.
            val time = if (item.startTimeMs < configuration.startMs) {
                itemView.resources.getString(ScheduleStrings.timeSlotAnnouncement, startTime)
            } else {
                itemView.resources.getString(ScheduleStrings.startTimeAnnouncement, startTime)
            }
            val preText = itemView.resources.getString(ScheduleStrings.headerImageFallback, scheduleRow.headerImageFallback)
            val itemTitle = title?.text ?: ""
            val itemDescription = infoTextView?.contentDescription ?: ""
            val cellDescription = "$preText. $itemTitle. $itemDescription. $time."
            itemView.contentDescription = cellDescription
            // Later slots get only the title in their descriptions, while the first slot gets the
            // full cell description.
            bindTimeSlots(holder, item, position, itemTitle, cellDescription)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleCellViewHolder = ScheduleCellViewHolder(
        LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false)
    )

    override fun getItemCount(): Int = items.size
}

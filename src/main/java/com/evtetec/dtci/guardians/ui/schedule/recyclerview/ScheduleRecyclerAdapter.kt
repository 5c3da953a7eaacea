/*
 * Lays out one schedule row as a horizontal list, sizing each item's view by how many minutes it
 * overlaps the configured window times pixelsPerMinute. When slots are enabled, bindSlots fills
 * each row with focusable slot views that are chained left and right for focus and announce their
 * own start time; otherwise the whole item view takes the click. Both click paths mark the item
 * view selected and push the item, view and position into one PublishSubject that getClicks
 * exposes. Focus listeners then restyle the background and title colour from the focus and
 * selected state.
 */
package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.evtetec.dtci.guardians.ui.schedule.ScheduleIds
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleMiscIds
import com.evtetec.dtci.guardians.ui.schedule.ScheduleDrawables
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItemListRow
import com.evtetec.dtci.guardians.ui.schedule.ScheduleStrings
import com.evtetec.dtci.guardians.ui.schedule.floorToSlot
import com.evtetec.dtci.guardians.ui.schedule.setWidthForDuration
import com.evtetec.dtci.guardians.ui.schedule.util.AccessibilityUtil
import com.evtetec.dtci.guardians.ui.schedule.util.ScheduleItemType
import com.evtetec.dtci.guardians.ui.schedule.util.*

import io.reactivex.subjects.PublishSubject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import kotlin.math.min
import kotlin.math.roundToInt

import io.reactivex.Observable

/**
 * Adapter for schedule rows
 *
 * @param scheduleRow [ScheduleItemListRow] to display
 * @param configuration [ScheduleConfiguration] of the schedule
 * @param layoutResId ID of schedule row layout
 */
open class ScheduleRecyclerAdapter(private val scheduleRow: ScheduleItemListRow,
                                   private val configuration: ScheduleConfiguration,
                                   @LayoutRes private val layoutResId: Int) :
        RecyclerView.Adapter<ScheduleViewHolder>(),
        ScheduleClickSource {

    /**
     * The quotient is rounded to whole pixels, so every width built from it is a multiple of it;
     * for example, a slot width of 300 over 30 minutes gives 10.
     */
    private val pixelsPerMinute: Int = (configuration.slotWidth / configuration.slotDurationMinutes).roundToInt()
    private val slotDurationMillis: Long = TimeUnit.MINUTES.toMillis(configuration.slotDurationMinutes.toLong())
    private val onClickPublishSubject = PublishSubject.create<Triple<ScheduleItem, View, Int>>()
    private val scheduleItems: List<ScheduleItem> = scheduleRow.items
    /**
     * This is five minutes' worth of pixels (50 at 10 px per minute); bindSlots adds no further
     * slot once less than this remains.
     */
    private val minimumSlotWidth: Int = pixelsPerMinute * 5
    /**
     * This stays null until getStartMarginPx first finds a value.
     */
    private var cachedStartMargin: Int? = null

    /**
     * The format is shared by row and slot announcements and fixed to US locale, so the spoken
     * times do not follow the device language.
     */
    private val timeFormat: SimpleDateFormat = SimpleDateFormat("h:mm a", Locale.US)

    /**
     * Dynamically create slot views
     *
     * - Adds slot view to given [scheduleSlotContainer]
     * - Sets click listener
     * - Sets accessibility announcements
     *
     * @param item ScheduleItem
     */
    private fun addSlotView(scheduleSlotContainer: ViewGroup, slotWidth: Int, item: ScheduleItem, rowView: View,
                            position: Int): View {

        return View(scheduleSlotContainer.context).apply {
            isFocusable = true
            // A generated id is needed because the nextFocusLeftId and nextFocusRightId links in
            // bindSlots refer to slots by id.
            id = View.generateViewId()

            setOnClickListener { onSlotClicked(rowView, item, position) }
            AccessibilityUtil.applyAccessibility(this, this.resources.getString(ScheduleStrings.slotClickLabel))

            // The view is added before its layoutParams are read, because addView gives a view
            // without params the container's default params; before that the let block would be
            // skipped.
            scheduleSlotContainer.addView(this)
            layoutParams?.let {
                val startMargin = getStartMarginPx(scheduleSlotContainer.context)
                // The margin is taken out of the width so that margin plus width still equals
                // slotWidth; for example, 300 with an 8 margin gives a width of 292. A slot no
                // wider than the margin gets its full width and no margin.
                if (it is ViewGroup.MarginLayoutParams && slotWidth > startMargin) {
                    it.marginStart = startMargin
                    it.width = slotWidth - startMargin
                } else {
                    it.width = slotWidth
                }
            }
        }
    }

    /**
     * Slot view click listener
     */
    private fun onSlotClicked(rowView: View, item: ScheduleItem, position: Int) {
        // Setting the row selected here is what makes applyFocusStyle choose the selected
        // background once focus moves away.
        rowView.isSelected = true
        onClickPublishSubject.onNext(Triple(item, rowView, position))
    }

    /**
     * Used for setting up slot views
     *
     * - Set up slot container
     * - Calculate width/layout params of each slot view
     */
    private fun bindSlots(holder: ScheduleViewHolder, item: ScheduleItem, position: Int,
                          title: CharSequence, accessibilityText: String) {

        // Recycled holders still hold slots from their last bind, so the slots are cleared before
        // rebuilding; when slots are disabled, nothing is built or cleared.
        val slotContainer = holder.slotContainer ?: return
        if (!configuration.slotsEnabled) return
        else slotContainer.removeAllViews()

        // Adjust UI width/placement based on start time
        val clippedStartMillis = item.getClippedStart(configuration)

        // Zeroing seconds and milliseconds keeps the overlap below a whole number of minutes.
        val overlapCalendar = Calendar.getInstance().apply {
            timeInMillis = clippedStartMillis
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        val initialCalendar = floorToSlot(overlapCalendar, configuration.slotDurationMinutes)
        // If floorToSlot returns 10:00 for a 10:20 start with 30-minute slots, the overlap is 20
        // minutes and the first slot covers the remaining 10.
        val initialOverlap = clippedStartMillis - initialCalendar.timeInMillis
        val initialOverlapMinutes = TimeUnit.MILLISECONDS.toMinutes(initialOverlap).toInt()
        val initialSlotDuration = (configuration.slotDurationMinutes - initialOverlapMinutes)

        val trimmedDuration = TimeUnit.MILLISECONDS.toMinutes(
                item.getOverlapDuration(configuration)).toInt()
        // The first slot is cut to the item's own overlap when the item ends inside it; for
        // example, min(10, 45) minutes at 10 px gives 100 px.
        val initialSlotViewWidth = min(initialSlotDuration, trimmedDuration) * pixelsPerMinute
        var slotViewAnchor: View = addSlotView(slotContainer, initialSlotViewWidth,
                item, holder.itemView, position)

        // First child is different from rest
        slotViewAnchor.setOnFocusChangeListener { view, hasFocus -> onFirstSlotFocusChanged(holder, view, hasFocus) }
        // Only the first slot carries the full row announcement; later slots get just the title
        // and their start time.
        slotViewAnchor.contentDescription = accessibilityText

        // Rest of child views
        val desiredSlotWidth = pixelsPerMinute * configuration.slotDurationMinutes
        // This reads the width that setWidthForDuration set in onBindViewHolder, so that call must
        // come before bindSlots.
        var parentSpaceAvailable = holder.itemView.layoutParams.width - initialSlotViewWidth
        // The next slot starts on the following boundary, for example 10:20 plus 10 minutes gives
        // 10:30.
        var slotStartMillis = item.getClippedStart(configuration) +
                TimeUnit.MINUTES.toMillis(initialSlotDuration.toLong())

        // For example, a 450 px row with a 100 px first slot leaves 350, then gets a 300 slot and
        // a 50 slot, and stops at 0; a remainder under 50 gets no slot.
        while (parentSpaceAvailable >= minimumSlotWidth) {
            val slotWidth = min(parentSpaceAvailable, desiredSlotWidth)

            val slotView = addSlotView(slotContainer, slotWidth, item, holder.itemView, position)
            slotView.setOnFocusChangeListener { view, hasFocus -> onNextSlotFocusChanged(holder, view, hasFocus) }
            // Each later slot announces its own start, which advances by one slot duration per
            // iteration.
            val description = slotView.resources.getString(ScheduleStrings.timeAnnouncement,
                    timeFormat.format(slotStartMillis))
            slotView.contentDescription = "$title $description"

            // Point parent slot to the new slot view for navigation
            slotViewAnchor.nextFocusRightId = slotView.id
            slotView.nextFocusLeftId = slotViewAnchor.id

            // Advancing the space, the start time and the anchor together keeps each new slot
            // linked to the one just added.
            parentSpaceAvailable -= slotWidth
            slotStartMillis += slotDurationMillis
            slotViewAnchor = slotView
        }

        if (position == 0) {
            // Prevent focus from leaving beginning of timeline
            val firstSlot = slotContainer.getChildAt(0)
            // Pointing the first slot's left focus at itself keeps D-pad focus inside the row.
            firstSlot.nextFocusLeftId = firstSlot.id
        }

        // This compares the position with the number of items in this row, so it only applies to
        // the row's last item.
        if (position == itemCount - 1) {
            // Prevent focus from leaving end of timeline
            val lastSlot = slotContainer.getChildAt(slotContainer.childCount - 1)
            lastSlot.nextFocusRightId = lastSlot.id
        }
    }

    /**
     * Start margin of slot views, cached once it has been looked up
     */
    private fun getStartMarginPx(context: Context): Int {
        // A cached value is returned at once; a null lookup is not cached, so it returns 0 and is
        // tried again next time.
        cachedStartMargin?.let { return it }
        cachedStartMargin = context.resources?.getDimensionPixelSize(ScheduleMiscIds.bannerId)
        return cachedStartMargin ?: 0
    }

    /**
     * First schedule view's focus listener
     */
    private fun onFirstSlotFocusChanged(holder: ScheduleViewHolder, view: View, hasFocus: Boolean) {
        applyFocusStyle(holder, hasFocus)
    }

    /**
     * Other schedule views' focus listener
     */
    @Suppress("UNUSED_PARAMETER") // for clarity
    private fun onNextSlotFocusChanged(holder: ScheduleViewHolder, view: View, hasFocus: Boolean) {
        applyFocusStyle(holder, hasFocus)
    }

    /**
     * Apply focused/selected style in one place
     */
    private fun applyFocusStyle(holder: ScheduleViewHolder, hasFocus: Boolean) {
        // A resource id of 0 removes the background; focus takes precedence over selection, and
        // the default text colour applies when neither holds.
        var backgroundDrawableResId = 0
        var textColorResId = ScheduleIds.dateId
        if (hasFocus) {
            backgroundDrawableResId = ScheduleDrawables.focusedBackground
            textColorResId = ScheduleIds.timeId
        } else if (holder.itemView.isSelected) {
            backgroundDrawableResId = ScheduleDrawables.selectedBackground
            textColorResId = ScheduleIds.timeId
        }
        holder.backgroundView?.setBackgroundResource(backgroundDrawableResId)
        holder.title?.let { (it.setTextColor(ContextCompat.getColor(it.context, textColorResId))) }
    }

    /**
     * Row click listener, used when slot views are disabled
     */
    @Suppress("UNUSED_PARAMETER") // for clarity
    private fun onItemClicked(holder: ScheduleViewHolder, item: ScheduleItem, position: Int, view: View) {
        // This path is only wired when slots are disabled, so it mirrors onSlotClicked for the
        // whole item view.
        holder.itemView.isSelected = true
        onClickPublishSubject.onNext(Triple(item, holder.itemView, position))
    }

    /**
     * Default cell title string builder. [context] will be used for string resource retrieval.
     */
    protected open fun buildTitle(item: ScheduleItem, context: Context): Pair<CharSequence, CharSequence> {
        // The returned pair feeds setTextAndDescription, which sets the visible text and the
        // spoken text; subclasses may override it.
        return item.createMetadataBuilder(context)
                .includeType(ScheduleItemType.STANDARD_EPISODE)
                .newLine()
                .excludeType(ScheduleItemType.DAILY_SHOW)
                .build()
    }

    /**
     * Default cell info string builder. [context] will be used for string resource retrieval.
     */
    protected open fun buildInfo(item: ScheduleItem, context: Context): Pair<CharSequence, CharSequence> {
        // Unlike buildTitle, this uses the row's displayOptions rather than fixed type rules.
        return item.createMetadataBuilder(context)
                .displayOptions(scheduleRow.displayOptions)
                .build()
    }

    // region RecyclerView implementation
    override fun onBindViewHolder(holder: ScheduleViewHolder, adapterPosition: Int) {
        val item = scheduleItems[adapterPosition]

        // Fresh rows may need click listener
        holder.itemView.setWidthForDuration(item.getOverlapDuration(configuration), pixelsPerMinute)
        // With slots enabled, clicks come from the slot views instead, so no row listener is set
        // here.
        if (!configuration.slotsEnabled) {
            holder.itemView.setOnClickListener { onItemClicked(holder, item, adapterPosition, it) }
        }

        holder.title?.let { it.setTextAndDescription(buildTitle(item, it.context)) }
        holder.infoTextView?.let { it.setTextAndDescription(buildInfo(item, it.context)) }

        // The unclipped start time decides the wording: items already started use timeAnnouncement
        // and later ones use upcomingAnnouncement, while the time shown is the clipped start.
        val startTime = timeFormat.format(item.getClippedStart(configuration)).let {
            when (item.startTime < configuration.currentTime) {
                true -> holder.itemView.resources.getString(ScheduleStrings.timeAnnouncement, it)
                else -> holder.itemView.resources.getString(ScheduleStrings.upcomingAnnouncement, it)
            }
        }

        val header = holder.itemView.resources.getString(ScheduleStrings.rowHeaderAnnouncement,
                scheduleRow.headerImageFallback)
        // The title is read back from the view after buildTitle set it, falling back to empty text
        // when the holder has no title view.
        val title: CharSequence = holder.title?.text ?: ""
        val info: CharSequence = holder.infoTextView?.contentDescription ?: ""
        // The result reads like "header. title. info. time." and also becomes the first slot's
        // description.
        val rowAccessibilityText = "$header. $title. $info. $startTime."
        holder.itemView.contentDescription = rowAccessibilityText

        // bindSlots runs last because it needs the width and title that were set above.
        bindSlots(holder, item, adapterPosition, title, rowAccessibilityText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item views itself.
        return inflater.inflate(layoutResId, parent, false).let { ScheduleViewHolder(it) }
    }

    /**
     * The count comes from the item list captured when the adapter was built, so later changes to
     * scheduleRow are not reflected.
     */
    override fun getItemCount() = scheduleItems.size
    // endregion

    override fun getClicks(): Observable<Triple<ScheduleItem, View, Int>> =
        onClickPublishSubject.hide()
}

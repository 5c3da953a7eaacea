// Stand-in for the legacy schedule grid's view holders and its list adapter of channel rows
package com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.ScheduleIdResources
import com.evtetec.dtci.guardians.ui.schedule.ScheduleLayouts
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleRow
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleView
import com.evtetec.dtci.guardians.ui.schedule.legacy.util.ScheduleItemTimes
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

typealias ScrollToggleLinearLayoutManager = com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScrollToggleLinearLayoutManager

/** A time slot of the column header; [containerView] marks the clock within it. */
open class ColumnHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val labelView: TextView? = view.findViewById(ScheduleIdResources.timelineTime)
    val containerView: View? = view.findViewById(ScheduleIdResources.clockIndicator)
    var timeMs = 0L
    fun timeMs() = timeMs
}

/** An airing's cell; [containerView] holds its slot views. */
open class ScheduleCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView? = view.findViewById(ScheduleIdResources.title)
    val infoTextView: TextView? = view.findViewById(ScheduleIdResources.infoText)
    val containerView: ViewGroup? = view.findViewById(ScheduleIdResources.slotContainer)
    fun container() = containerView
}

open class ScheduleRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView? = view.findViewById(ScheduleIdResources.scheduleViewRowTitle)
    val headerContainer: ViewGroup? = view.findViewById(ScheduleIdResources.scheduleViewRowHeader)
    fun cellRecycler(): RecyclerView? = itemView.findViewById(ScheduleIdResources.scheduleViewRowRecycler)
}

/** Holder of an expanded item, made by the [LegacyScheduleAdapterCallbacks]. */
open class LegacyScheduleViewHolder(view: View) : RecyclerView.ViewHolder(view)

/**
 * The grid's channel rows, each a horizontal list of [ScheduleRowAdapter] cells scrolled to the view's current time and
 * kept in step by its scroll listener; a clicked item expands below its row through [expandAdapter].
 */
open class ScheduleListAdapter(
    private val scheduleView: ScheduleView,
    private val rows: MutableList<ScheduleRow>,
    private val configuration: ScheduleConfiguration,
    @LayoutRes private val rowLayout: Int = ScheduleLayouts.scheduleRow,
    @LayoutRes private val itemLayout: Int = ScheduleLayouts.scheduleItem,
    private val expandAdapter: LegacyScheduleAdapterCallbacks? = null
) : RecyclerView.Adapter<ScheduleRowViewHolder>() {
    private val itemsAddedSubject = PublishSubject.create<Pair<Long, Long>>()
    private val pixelsPerMinute = (configuration.slotWidthPx / configuration.slotMinutes).roundToInt()
    private var expandedItem: ScheduleItem? = null
    private var expandedView: View? = null
    private var expandRoot: View? = null
    private val dismissDisposable = expandAdapter?.dismissObservable()?.observeOn(AndroidSchedulers.mainThread())?.subscribe { collapseItem() }

    fun itemsAddedObservable(): Observable<Pair<Long, Long>> = itemsAddedSubject.hide()

    /** Merges a page of rows (one per row, in order) into the rows and widens the window to the page's. */
    fun addItems(newRows: List<ScheduleRow>) {
        val page = newRows.firstOrNull() ?: return
        rows.zip(newRows) { row, newRow ->
            row.items += newRow.items.filter { item -> row.items.none { it.startTimeMs == item.startTimeMs } }
            row.items.sortBy { it.startTimeMs }
        }
        val start = configuration.startMs
        val end = configuration.endMs
        configuration.startMs = minOf(start, page.startMs)
        configuration.endMs = maxOf(end, page.endMs)
        notifyDataSetChanged()
        if (page.startMs < start) itemsAddedSubject.onNext(page.startMs to start)
        if (page.endMs > end) itemsAddedSubject.onNext(end to page.endMs)
    }

    /** Drops the airings that end by [startMs]. */
    fun updateStartTime(startMs: Long) {
        rows.forEach { row -> row.items.removeAll { it.endTimeMs <= startMs } }
        notifyDataSetChanged()
    }

    fun updateClockTime(date: Date) {
        expandAdapter?.updateClockTime(date)
    }

    fun onDestroy() {
        dismissDisposable?.dispose()
    }

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ScheduleRowViewHolder(LayoutInflater.from(parent.context).inflate(rowLayout, parent, false)).apply {
            cellRecycler()?.layoutManager = ScrollToggleLinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false) { !scheduleView.expanded }
        }

    override fun onBindViewHolder(holder: ScheduleRowViewHolder, position: Int) {
        val row = rows[position]
        holder.itemView.alpha = row.alpha
        holder.titleView?.text = row.channelName
        val cells = holder.cellRecycler() ?: return
        cells.adapter = ScheduleRowAdapter(row, configuration, itemLayout).apply {
            getClicks().subscribe { (item, view, index) -> onItemClick(holder, item, view, position, index) }
        }
        // The airing at the view's current time starts as far left of the edge as the time is into it.
        val index = row.items.indexOfLast { ScheduleItemTimes.startMs(it, configuration) <= scheduleView.currentTime }
        if (index >= 0) {
            val intoMs = scheduleView.currentTime - ScheduleItemTimes.startMs(row.items[index], configuration)
            (cells.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(index, -(TimeUnit.MILLISECONDS.toMinutes(intoMs) * pixelsPerMinute).toInt())
        }
        scheduleView.scrollListener.attach(cells)
    }

    override fun onViewRecycled(holder: ScheduleRowViewHolder) {
        holder.cellRecycler()?.let(scheduleView.scrollListener::detach)
        super.onViewRecycled(holder)
    }

    /** Expands [item] below its row, or collapses it when it is the one expanded. */
    private fun onItemClick(holder: ScheduleRowViewHolder, item: ScheduleItem, view: View, rowIndex: Int, itemIndex: Int) {
        val wasExpanded = item == expandedItem
        collapseItem()
        val container = holder.headerContainer
        if (wasExpanded || expandAdapter == null || container == null) return
        view.isSelected = true
        val expandHolder = expandAdapter.onCreateViewHolder(container)
        container.removeAllViews()
        container.addView(expandHolder.itemView)
        val row = rows[rowIndex]
        expandAdapter.onBindViewHolder(
            expandHolder, item, rowIndex, itemCount, itemIndex, holder.cellRecycler()?.findFocus(),
            row.imageUrl, row.channelName, row.descriptionTitle, row.description.orEmpty(), row.images?.images.orEmpty()
        )
        container.visibility = View.VISIBLE
        scheduleView.expanded = true
        expandedItem = item
        expandedView = view
        expandRoot = container
    }

    fun collapseItem() {
        expandedView?.isSelected = false
        expandRoot?.visibility = View.GONE
        if (expandedItem != null) {
            scheduleView.expanded = false
            expandAdapter?.onCollapse()
        }
        expandedItem = null
        expandedView = null
        expandRoot = null
    }
}

/*
 * A ConstraintLayout that inflates a schedule layout and wires together a horizontal category tab
 * strip, a horizontal timeline of time-segment headers and a vertical list of schedule rows.
 * Scrolls of the timeline and row list reach a shared ScheduleScrollListener, whose delegate works
 * out the time at the timeline's left edge for dateSubject and checks pagination thresholds that
 * feed paginationSubject. Most behaviour starts only after initialize, which sets the
 * configuration, layout managers, sticky header decoration, scroll listeners and clock timer that
 * the other methods read. Focus changes in children scroll the timeline so the focused item lines
 * up with a column header. The lifecycle owner's ON_DESTROY stops the timer.
 */
package com.evtetec.dtci.guardians.ui.schedule

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.groot.Groot
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleListAdapter
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleOffsetLayoutManager
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScrollToggleLinearLayoutManager
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleRowViewHolder
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.StickyHeaderDecoration
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleTimelineAdapter
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleViewHolder
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleTabAdapter
import com.evtetec.dtci.guardians.ui.schedule.util.*
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlin.Pair

@Suppress("TooManyFunctions", "LargeClass")
class ScheduleView
@JvmOverloads

/**
 * ScheduleView is a convenience class to quickly add a basic schedule to your layout.
 */
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {

    // Vertical list of schedule rows, found in the inflated layout during init; initialize chooses
    // its layout manager.
    val scheduleRecyclerView: RecyclerView
    // Horizontal tab strip whose adapter is reached through categorySelectionAdapter; initialize
    // configures whichever view is stored here at that time.
    private var categorySelectionRecyclerView: RecyclerView? = null
    // Container whose visibility updateCategories toggles; initialize replaces it only when given
    // a non-null header view.
    private var categorySelectionContainer: View? = null
    // Remembered so requestChildFocus realigns the timeline only when focus actually moves to a
    // different view.
    private var lastFocusedView: View? = null
    // Created in initialize when sticky headers are on; its height becomes the row list's scroll
    // offset override while expanded.
    private var stickyHeaderDecoration: StickyHeaderDecoration? = null
    // Receives the raw left-edge time on every scroll; observeDateChanges reduces it to distinct
    // days.
    private val dateSubject: PublishSubject<Date> = PublishSubject.create()
    private val paginationSubject: PublishSubject<Date> = PublishSubject.create()
    // Attached to both the timeline and the row list in registerScrollListeners; its delegate
    // receives the scroll callbacks handled here.
    val scrollListener: ScheduleScrollListener = ScheduleScrollListener()
    // One instance is reused for every scrollToCategory call and retargeted before each start.
    private val smoothScroller = ScheduleSmoothScroller(context)
    var hasStickyHeader: Boolean = false
        private set
    private var titleContainer: FrameLayout? = null
    private var timelineRecyclerView: RecyclerView? = null
    // Null until initialize, which makes focus alignment, start-time updates and
    // getFocusGainViewId return early.
    var scheduleConfiguration: ScheduleConfiguration? = null
        private set
    // Left-edge time in milliseconds; set in initialize from setHourOffset on the current clock
    // and recomputed by emitOnScroll on each scroll.
    var currentTime: Long = 0
        private set
    // Time span of one timeline header in milliseconds; while null, emitOnScroll does nothing.
    private var refreshIntervalMs: Long? = null
    // Clock refresh subscription; disposed before each initialize replaces it and on ON_DESTROY.
    private var timerDisposable: Disposable? = null
    // Timeline times at which pagination fires; each is set to null once it fires, so it fires
    // once until updatePaginationBounds reassigns it.
    private var pendingStartTimeMs: Long? = null
    private var pendingEndTimeMs: Long? = null
    // Window given to observePagination; while null, updatePaginationBounds computes no
    // thresholds.
    private var paginationWindowMs: Long? = null
    private var paginationEnabled: Boolean = false
    // Subscription to the current schedule adapter's added-items stream.
    private var itemsAddedDisposable: Disposable? = null

    // Setting an adapter scrolls the timeline so the adapter's current time segment is at the left
    // edge, then recomputes pagination thresholds for the new data range; without a layout manager
    // yet, the scroll is skipped and initialize repeats it.
    var columnHeaderAdapter: ScheduleTimelineAdapter?
        get() {
            // The nullable cast still throws if the timeline holds an adapter of another type.
            return timelineRecyclerView?.adapter as ScheduleTimelineAdapter?
        }
        set(adapter) {
            timelineRecyclerView?.setAdapter(adapter)
            val timeSegmentIndex = adapter?.getTimeSegmentIndex() ?: 0
            val layoutManager = timelineRecyclerView?.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(timeSegmentIndex, 0)
            updatePaginationBounds()
        }

    // Setting an adapter also moves the items-added subscription to it, so the timeline only grows
    // for the adapter currently shown.
    var scheduleAdapter: ScheduleListAdapter?
        get() {
            return scheduleRecyclerView.adapter as ScheduleListAdapter?
        }
        set(adapter) {
            scheduleRecyclerView.setAdapter(adapter)
            // Disposing first stops a replaced adapter from still calling onItemsAdded.
            itemsAddedDisposable?.dispose()
            // Results are observed on the main thread because onItemsAdded changes views; errors
            // are only logged. Setting null leaves no subscription.
            itemsAddedDisposable = adapter?.itemsAddedObservable()
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ onItemsAdded(it) }, { logAddItemsError(it) })
        }

    var categorySelectionAdapter: ScheduleTabAdapter?
        get() {
            return categorySelectionRecyclerView?.adapter as ScheduleTabAdapter?
        }
        set(value) {
            categorySelectionRecyclerView?.setAdapter(value)
        }

    // The value is handed to the ScrollToggleLinearLayoutManager instances as the predicate
    // !expanded, and while it is true alignToFocusedView does nothing. The offset override applies
    // only when the rows use ScheduleOffsetLayoutManager; with no sticky header the override is 0.
    var expanded: Boolean = false
        set(e) {
            val layoutManager = scheduleRecyclerView.layoutManager as?
                com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleOffsetLayoutManager
            if (layoutManager != null) {
                if (e) {
                    layoutManager.setScrollOffsetOverride(stickyHeaderDecoration?.getStickyHeaderHeight() ?: 0)
                } else {
                    layoutManager.clearScrollOffsetOverride()
                }
            }
            field = e
        }

    // Only replaces the reference; it must run before initialize for the new view to get its
    // layout manager and settings.
    fun setCategorySelectionHeaderView(categorySelectionView: RecyclerView) {
        categorySelectionRecyclerView = categorySelectionView
    }

    // Only replaces the reference; it must run before initialize for the new view to get its
    // layout manager and scroll listener.
    fun setTimelineRecyclerView(columnHeaderRecyclerView: RecyclerView) {
        timelineRecyclerView = columnHeaderRecyclerView
    }

    // Uses the layout named by the ScheduleView_layout attribute, falling back to schedule_view,
    // so a replacement layout must provide the same ids. Lifecycle events are only observed when
    // the context itself is a LifecycleOwner; otherwise cleanup must be called directly.
    init {
        // Inflate markup.
        val themedAttrs = context.theme.obtainStyledAttributes(attrs, R.styleable.ScheduleView, defStyleAttr, 0)
        var layout = R.layout.schedule_view
        try {
            layout = themedAttrs.getResourceId(R.styleable.ScheduleView_layout, R.layout.schedule_view)
        } finally {
            // Recycling in finally returns the TypedArray even if reading the attribute throws.
            themedAttrs.recycle()
        }
        LayoutInflater.from(context).inflate(layout, this, true)

        categorySelectionContainer = findViewById(R.id.categorySelectionContainer)
        categorySelectionRecyclerView = findViewById(R.id.categorySelectionRecycler)
        titleContainer = findViewById(R.id.scheduleTitleContainer)
        timelineRecyclerView = findViewById(R.id.columnHeaderRecycler)
        scheduleRecyclerView = findViewById(R.id.scheduleViewRecycler)

        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    // After this, each scroll of either list recomputes the left-edge time and then checks
    // pagination, in that order.
    private fun registerScrollListeners() {
        timelineRecyclerView?.let { scrollListener.attach(it) }
        scrollListener.attach(scheduleRecyclerView)
        scrollListener.setDelegate(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(unused: RecyclerView, dx: Int, dy: Int) {
                    emitOnScroll()
                    checkPaginationOnScroll()
                }
            }
        )
    }

    /**
     * Syncs the category selection tab to the category group visible in the schedule.
     * Called when the RecyclerView settles after a scroll (idle).
     */
    private fun syncCategorySelection() {
        val tabAdapter = categorySelectionAdapter ?: return
        val scheduleAdapter = scheduleAdapter ?: return
        val layoutManager = scheduleRecyclerView.layoutManager
            as? androidx.recyclerview.widget.LinearLayoutManager
            ?: return
        val firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
        // The adapter maps the first visible row to its category header; NO_POSITION leaves the
        // tab selection unchanged.
        val headerPos =
            scheduleAdapter.getHeaderPositionForItem(firstVisiblePos)
        if (headerPos == RecyclerView.NO_POSITION) return

        // The cast assumes a header position always holds a ScheduleCategoryRow.
        val category = scheduleAdapter.items[headerPos]
            as ScheduleCategoryRow
        val items = tabAdapter.getCurrentList()
        // Tabs are matched by category id, which updateCategories copies from the rows.
        val tabIndex = items.indexOfFirst { it.id == category.id }
        val currentSelectedIndex = tabAdapter.selectedIndex

        // Skips scrolling and reselecting when the tab already matches, so repeated idle events
        // cost little.
        if (currentSelectedIndex != tabIndex) {
            categorySelectionRecyclerView?.smoothScrollToPosition(tabIndex)

            tabAdapter.selectItem(tabIndex)
        }
    }

    // Repeated focus requests for the same view do not restart the timeline scroll.
    override fun requestChildFocus(
        child: View?,
        focused: View?
    ) {
        super.requestChildFocus(child, focused)
        if (focused != null && lastFocusedView != focused) {
            lastFocusedView = focused
            alignToFocusedView(focused)
        }
    }

    // Scrolls the rows smoothly so the category row snaps to the top; an unknown id, or no adapter
    // or linear layout manager, does nothing.
    fun scrollToCategory(categoryId: String) {
        val adapter = scheduleAdapter ?: return
        val categoryPosition = adapter.findCategoryPosition(categoryId).takeIf { it != RecyclerView.NO_POSITION } ?: return
        val layoutManager = scheduleRecyclerView.layoutManager as? LinearLayoutManager ?: return
        smoothScroller.setTargetPosition(categoryPosition)
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Shows only the category rows of [rows] in the category selection header,
     * which is hidden unless there is more than one category.
     */
    fun updateCategories(rows: List<ScheduleRow>) {
        val categories = rows
            .filterIsInstance<ScheduleCategoryRow>()
            .map { CategoryItem(it.id, it.title) }
        categorySelectionAdapter?.submitList(categories)
        categorySelectionContainer?.visibility = if (categories.size > 1) View.VISIBLE else View.GONE
    }

    // Scrolls the timeline horizontally relative to the column headers. focusedViewStart adds the
    // left of the view from findChildOfRecyclerView to the focused view's own left. Nothing
    // happens before initialize, with alignment off, while expanded, or with no visible header.
    private fun alignToFocusedView(focusedView: View?) {
        if (focusedView == null) return

        val config = scheduleConfiguration
        if (config == null || !config.focusAlignmentEnabled || expanded) return
        val timelineRv = timelineRecyclerView ?: return
        val columnLm = timelineRv.layoutManager as? LinearLayoutManager ?: return

        val firstVisiblePos = columnLm.findFirstVisibleItemPosition()
        val columnVh = timelineRv.findViewHolderForLayoutPosition(firstVisiblePos) ?: return
        val columnV = columnVh.itemView ?: return
        val focusedViewInChild = focusedView.findChildOfRecyclerView()
        val focusedViewStart = focusedView.left + focusedViewInChild.left

        // A negative start means the focused item begins left of the visible area.
        if (focusedViewStart < 0) {
            // Focus is scrolled off the left edge of the timeline.
            if (focusedViewStart >= columnV.left) {
                // The focus starts at or right of the first header. Example: header left -200,
                // focus start -50 scrolls by -150.
                timelineRv.smoothScrollBy(
                    columnV.left - focusedViewStart,
                    0
                )
            } else {
                // Needs to scroll back to the left edge.
                val viewWidth = columnV.width
                // Remainder of the distance from the first header to the focus, in whole column
                // widths. Example: width 300, header left -100, focus start -550 gives 450 % 300 =
                // 150; the remaining 150 is under 285, so it scrolls by -150.
                var scrollAmount =
                    (columnV.left - focusedViewStart) % viewWidth
                var scrolledRemainingWidth = viewWidth - scrollAmount
                // Scrolls only when the remainder is more than 5% of a column; a remainder of 10
                // on a 300 px column leaves 290, which is not under 285, so nothing moves.
                if (scrollAmount > 0 && scrolledRemainingWidth < viewWidth * .95f) {
                    scrollAmount = -scrolledRemainingWidth
                    timelineRv.smoothScrollBy(
                        scrollAmount,
                        0
                    )
                }
            }
        } else {
            // Align the timeline with the last visible column header that starts at or before the focused view.
            val fixedLastColumnHeaderPosition = columnLm.findLastVisibleItemPosition()
            // Walks from the last visible header back to the first and stops at the first one
            // whose left, less 5% of its width, is at or before the focus start, then scrolls by
            // that header's left to move it to the left edge.
            if (firstVisiblePos <= fixedLastColumnHeaderPosition) {
                for (position in fixedLastColumnHeaderPosition downTo firstVisiblePos) {
                    val columnHeaderViewHolder =
                        timelineRv.findViewHolderForLayoutPosition(position) ?: continue
                    val columnHeaderView = columnHeaderViewHolder.itemView ?: continue
                    // Example: a 300 px header gives a tolerance of 15, so a header at 600 matches
                    // a focus start of 590.
                    val fuzzyFactor = columnHeaderView.width * (1 - .95f)
                    if (columnHeaderView.left - fuzzyFactor <= focusedViewStart) {
                        timelineRv.smoothScrollBy(columnHeaderView.left, 0)
                        break
                    }
                }
            }
        }
    }

    // Adds the scrolled-off fraction of the first visible header, times one segment, to that
    // header's start time. Example: 30-minute segments (1,800,000 ms) and a 300 px header with
    // left -100 give 100 / 300 of a segment, 600,000 ms after its timeMs.
    private fun emitOnScroll() {
        val refreshInterval = refreshIntervalMs ?: return
        val rv = timelineRecyclerView ?: return
        val firstVisibleView = rv.getFirstVisibleViewHolder<ScheduleViewHolder>() ?: return
        val itemView = firstVisibleView.itemView
        val itemWidthMs = refreshInterval
        val offsetInListView = -itemView.left
        val timeWithinView =
            (offsetInListView.toFloat() / itemView.width * itemWidthMs).roundToInt()
        currentTime = firstVisibleView.timeMs + timeWithinView
        val date = Date(currentTime)
        dateSubject.onNext(date)
    }

    // The end threshold is checked whenever set; the start threshold only in bidirectional mode.
    // Each is cleared when it fires, and the emitted date is the loaded range's boundary, not the
    // threshold.
    private fun checkPaginationOnScroll() {
        val layoutManager = timelineRecyclerView?.layoutManager as? LinearLayoutManager ?: return
        val rv = timelineRecyclerView ?: return

        // Check end pagination
        pendingEndTimeMs?.let { triggerMs ->
            val header = columnHeaderAdapter
            val items = header?.lastTimeEndMs ?: return@let
            val lastVisibleVh = rv.findViewHolderForLayoutPosition(layoutManager.findLastVisibleItemPosition()) as? ScheduleViewHolder
            // Fires once the last visible header starts at or after the threshold, e.g. range end
            // E and window W fire at a header starting at E − W or later.
            if (lastVisibleVh != null && lastVisibleVh.timeMs >= triggerMs) {
                pendingEndTimeMs = null
                paginationSubject.onNext(
                    Date(items)
                )
            }
        }

        // Check start pagination
        if (paginationEnabled) {
            pendingStartTimeMs?.let { triggerMs ->
                val header = columnHeaderAdapter
                val items = header?.firstTimeMs ?: return@let
                val firstVisibleVh = rv.findViewHolderForLayoutPosition(layoutManager.findFirstVisibleItemPosition()) as? ScheduleViewHolder
                // Fires once the first visible header starts at or before the start threshold, S +
                // W for a range starting at S.
                if (firstVisibleVh != null && firstVisibleVh.timeMs <= triggerMs) {
                    pendingStartTimeMs = null
                    paginationSubject.onNext(
                        Date(items)
                    )
                }
            }
        }
    }

    /**
     * Observe date changes that occur as the user scrolls the schedule.
     *
     * Emits the day of the time shown at the start of the timeline, at midnight,
     * whenever that day changes. Repeated dates for the same day are skipped.
     *
     * @return an observable that emits schedule days as they are displayed.
     */
    fun observeDateChanges(): Observable<Date> {
        // Nothing arrives until the first scroll after initialize, and a PublishSubject does not
        // replay earlier values; hide stops callers from casting back to the subject.
        return dateSubject
            .map { startOfDay(it) }
            .distinctUntilChanged()
            .hide()
    }

    /**
     * Observes pagination triggers when the user scrolls near the edges of
     * the loaded schedule data.
     *
     * Fires an event when the user scrolls within [windowMs] milliseconds of
     * the end of the loaded data. If [bidirectional] is true, also fires
     * when the user scrolls within [windowMs] milliseconds of its start.
     *
     * Each trigger fires once until the pagination bounds are updated again.
     *
     * @param windowMs milliseconds before a boundary to trigger pagination.
     * @param bidirectional if true, triggers at both start and end boundaries.
     * @return an observable that emits the end time, or the start time, of the loaded data.
     */
    fun observePagination(windowMs: Long, bidirectional: Boolean): Observable<Date> {
        // Settings are stored before thresholds are computed; with no timeline adapter yet,
        // thresholds are computed later when one is set or items are added.
        paginationWindowMs = windowMs
        paginationEnabled = bidirectional
        updatePaginationBounds()
        return paginationSubject.hide()
    }

    // Reassigns the thresholds from the timeline adapter's current range, re-arming any that fired
    // and were cleared.
    private fun updatePaginationBounds() {
        safeLet(columnHeaderAdapter?.lastTimeEndMs, paginationWindowMs) { lastEnd, window ->
            pendingEndTimeMs = lastEnd - window
        }
        if (paginationEnabled) {
            safeLet(columnHeaderAdapter?.firstTimeMs, paginationWindowMs) { firstStart, window ->
                pendingStartTimeMs = firstStart + window
            }
        }
    }

    // Extends the timeline by the range the schedule adapter reports, re-arms pagination for the
    // grown range, then realigns to the focused view; with no focus, alignToFocusedView returns at
    // once.
    private fun onItemsAdded(adjustedRange: Pair<Long, Long>) {
        columnHeaderAdapter?.addItems(adjustedRange.first, adjustedRange.second)
        updatePaginationBounds()
        alignToFocusedView(findFocus())
    }

    // An error ends the items-added subscription; it is only logged under TAG.
    private fun logAddItemsError(e: Throwable) {
        Groot.error(TAG, "Error adding items", e)
    }

    /**
     * Initialize ScheduleView with configuration and required views.
     *
     * @param titleView view to display as the schedule title
     * @param scheduleConfiguration schedule setup configuration
     * @param categorySelectionHeaderView view for category selection header (may be null)
     * @param hasStickyHeader whether category headers should stick when scrolling
     * @param currentTime offset handed to the focus-aligned layout manager
     * @param delayMs clock refresh time in seconds; the clock is not refreshed when it is not positive
     */
    fun initialize(
        titleView: View,
        scheduleConfiguration: ScheduleConfiguration,
        categorySelectionHeaderView: View?,
        hasStickyHeader: Boolean,
        currentTime: Int,
        delayMs: Long
    ) {
        this.scheduleConfiguration = scheduleConfiguration
        this.hasStickyHeader = hasStickyHeader
        // A null header view keeps the container found in init.
        categorySelectionContainer =
            categorySelectionHeaderView ?: categorySelectionContainer
        // Example: 30-minute segments give 1,800,000 ms, the span emitOnScroll assigns to one
        // header.
        refreshIntervalMs = TimeUnit.MINUTES.toMillis(scheduleConfiguration.timeSegmentMinutes.toLong())

        // Focus stays off the timeline; its position follows focused schedule items through
        // alignToFocusedView.
        timelineRecyclerView?.isFocusable = false
        timelineRecyclerView?.setNestedScrollingEnabled(false)
        categorySelectionRecyclerView?.setNestedScrollingEnabled(false)

        if (hasStickyHeader) {
            //Un-register old StickyHeaderDecoration
            stickyHeaderDecoration?.let { scheduleRecyclerView.removeItemDecoration(it) }

            // A position counts as a header only when the current adapter says so; with no adapter
            // there are none.
            stickyHeaderDecoration = StickyHeaderDecoration(
                scheduleRecyclerView,
                { position -> scheduleAdapter?.isCategoryHeader(position) == true }
            )
            scheduleRecyclerView.addItemDecoration(stickyHeaderDecoration!!)
        }
        val clock = Calendar.getInstance()
        this.currentTime = setHourOffset(clock, scheduleConfiguration.timeSegmentMinutes).timeInMillis

        titleContainer?.addView(titleView)

        // Fixed size tells RecyclerView that adapter changes do not change the list's own size,
        // avoiding full relayouts.
        categorySelectionRecyclerView?.setHasFixedSize(true)
        timelineRecyclerView?.setHasFixedSize(true)
        scheduleRecyclerView.setHasFixedSize(true)
        categorySelectionRecyclerView?.setItemAnimator(null)
        // With no off-screen cache, rows scrolled back into view are rebound rather than reused as
        // they were.
        scheduleRecyclerView.setItemViewCacheSize(0)

        categorySelectionRecyclerView?.setLayoutManager(
            LinearLayoutManager(
                context,
                RecyclerView.HORIZONTAL,
                false
            )
        )
        // The predicate reads expanded each time it is called, not its value now.
        val columnRv = timelineRecyclerView
        val columnLm = ScrollToggleLinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL,
            false
        ) { !expanded }
        columnRv?.setLayoutManager(columnLm)

        // Layout manager with offset support for focus alignment
        if (scheduleConfiguration.focusAlignmentEnabled) {
            // The expanded setter's offset override only works with this layout manager; otherwise
            // expanded changes no offset.
            scheduleRecyclerView.setLayoutManager(
                ScheduleOffsetLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    currentTime
                )
            )
        } else {
            scheduleRecyclerView.setLayoutManager(
                ScrollToggleLinearLayoutManager(
                    context,
                    RecyclerView.VERTICAL,
                    false
                ) { !expanded }
            )
        }

        // Added directly to the row list, not through scrollListener's delegate, and reacts only
        // to scroll-state changes.
        scheduleRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only auto-select the category tab when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    syncCategorySelection()
                }
            }
        })

        // A timeline adapter set before initialize could not be scrolled without a layout manager,
        // so its current segment is brought to the left edge here.
        columnHeaderAdapter?.let { adapter ->
            columnLm.scrollToPositionWithOffset(adapter.getTimeSegmentIndex(), 0)
        }
        // Registered after both layout managers exist, since the scroll handlers read them.
        registerScrollListeners()

        // Start clock refresh timer
        timerDisposable?.dispose()
        timerDisposable = null

        // delayMs is counted in seconds; e.g. 60 refreshes the clock every 60 seconds, first after
        // one interval. Ticks move to the main thread because setClockDate updates adapters.
        if (delayMs > 0) {
            timerDisposable = Observable.interval(delayMs, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { updateClockToNow(this, it) }
        }
    }

    // Ignores the tick and pushes the current wall-clock time.
    private fun updateClockToNow(view: ScheduleView, tick: Long?) {
        view.setClockDate(Date())
    }

    /**
     * Set the current time for schedule and timeline rendering
     */
    fun setClockDate(date: Date) {
        // Both adapters get the same Date; with no adapters set nothing happens.
        columnHeaderAdapter?.setClockDate(date)
        scheduleAdapter?.updateClockTime(date)
    }

    // Only moves the start forward: an earlier time is logged and ignored, an equal time does
    // nothing, and a later one is written into the configuration before both adapters are updated.
    fun updateStartTime2(startTimeMs: Long) {
        val config = scheduleConfiguration ?: return

        if (startTimeMs < config.startTime) {
            Groot.warn(
                TAG,
                "updateStartTime() can only be used to move start time towards the future"
            )
        } else if (startTimeMs > config.startTime) {
            // Update timeline and schedule to show the new start time
            config.startTime = startTimeMs
            columnHeaderAdapter?.updateStartTime(startTimeMs)
            scheduleAdapter?.updateStartTime(startTimeMs)
        }
    }

    /**
     * Cleanup when the lifecycle owner is destroyed.
     * This method is automatically called by the AndroidX Lifecycle framework
     * when the lifecycle owner reaches the ON_DESTROY state, triggering automatic
     * cleanup of timers and disposables.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun cleanup() {
        timerDisposable?.dispose()
        timerDisposable = null
        scheduleAdapter?.onDestroy()
    }

    // Returns the id of the first slot child, in the first visible schedule row, whose right edge
    // is still on screen; returns -1 before initialize, with alignment off, or when no such child
    // exists.
    fun getFocusGainViewId(): Int {
        val config = scheduleConfiguration ?: return -1
        if (!config.focusAlignmentEnabled) {
            return -1
        }
        val layoutManager = scheduleRecyclerView.layoutManager as? LinearLayoutManager
        var firstVisibleViewHolder: RecyclerView.ViewHolder? = null
        if (layoutManager != null) {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            firstVisibleViewHolder = scheduleRecyclerView
                .findViewHolderForLayoutPosition(firstVisiblePosition)
            // When the first visible holder is not a schedule row, the next position is tried
            // once.
            if (firstVisibleViewHolder !is ScheduleRowViewHolder) {
                firstVisibleViewHolder = scheduleRecyclerView
                    .findViewHolderForLayoutPosition(firstVisiblePosition + 1)
            }
        }

        val scheduleRowView = firstVisibleViewHolder as? ScheduleRowViewHolder
        val rv = scheduleRowView?.rowRecycler
        val visibleViewHolder = rv?.getFirstVisibleViewHolder<ScheduleViewHolder>()
        val scheduleViewContainer = visibleViewHolder?.slotContainer ?: return -1
        val viewCount = scheduleViewContainer.childCount
        for (position in 0 until viewCount) {
            val componentAtPos = scheduleViewContainer.getChildAt(position)
            // The slot holder's left in the row's list, negative when partly scrolled off, added
            // to the child's right to place it in row coordinates. Example: holder left -250 and
            // child right 200 give -50, off screen; child right 300 gives 50, chosen.
            val hiddenRegionButton = visibleViewHolder.itemView.left
            val scheduleViewRightEdge = componentAtPos.right + hiddenRegionButton
            if (scheduleViewRightEdge > 0) {
                return componentAtPos.id
            }
        }
        return -1
    }

    companion object {
        private const val TAG = "ScheduleView"
        /**
         * Rebuilds the Date from its local year, month and day fields, dropping the time of day;
         * the deprecated getters and constructor use the same offsets, so the values round-trip to
         * local midnight of that day.
         */
        private fun startOfDay(it: Date) = Date(
            @Suppress("DEPRECATION")
            it.year,
            @Suppress("DEPRECATION")
            it.month,
            @Suppress("DEPRECATION")
            it.date
        )
    }

    private class ScheduleSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // 75 / densityDpi milliseconds per pixel, three times LinearSmoothScroller's default
            // of 25 / densityDpi; at 320 dpi about 0.23 ms, so 1000 px take roughly 234 ms.
            return 75f / displayMetrics.densityDpi
        }

        /**
         * The target row's top is placed at the top of the list.
         */
        override fun getVerticalSnapPreference(): Int = SNAP_TO_START
    }
}

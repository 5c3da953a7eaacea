/*
 * Shows a schedule grid: a title slot, a horizontal column-header RecyclerView of time slots and a
 * vertical schedule RecyclerView, kept scrolled together by one shared ScheduleScrollListener.
 * initialize must run first. It sets the slot length and layout managers and attaches the
 * listener, whose delegate recomputes currentTime and checks pagination targets on each scroll.
 * Crossing a pagination target emits a date and clears that target until updatePaginationDates
 * runs again. Focus changes scroll the header so the focused cell lands on a slot boundary.
 */
package com.evtetec.dtci.guardians.ui.schedule.legacy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.datg.groot.Groot
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ColumnHeaderViewHolder
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ScheduleCellViewHolder
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ScheduleListAdapter
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ScheduleOffsetLayoutManager
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ScheduleRowViewHolder
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ScheduleTimelineAdapter
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ScrollToggleLinearLayoutManager
import com.evtetec.dtci.guardians.ui.schedule.legacy.util.findChildOfRecyclerView
import com.evtetec.dtci.guardians.ui.schedule.legacy.util.getFirstVisibleViewHolder
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * Schedule view that displays the TV guide based on the input data and configuration. Scrolls
 * over time in slots whose duration is set by the configuration.
 */
class ScheduleView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), LifecycleObserver {
	val scheduleRecyclerView get() = scheduleRecycler

	private var paginationEnabled = false
	private var paginationThresholdMs: Long? = null
	/**
	 * Time the last visible header must reach to fire pagination. It is lastTimeEndMs minus the
	 * threshold, and it is nulled once fired so it emits once.
	 */
	private var leftPaginationTarget: Long? = null
	/**
	 * Time the first visible header must fall to or below. It is firstTimeMs plus the threshold
	 * and is used only when paginationEnabled.
	 */
	private var rightPaginationTarget: Long? = null

	private val dateSubject = PublishSubject.create<Date>()
	private val paginationSubject = PublishSubject.create<Date>()

	private val titleContainer: FrameLayout
	private val columnHeaderRecycler: RecyclerView
	private val scheduleRecycler: RecyclerView

	var columnHeaderAdapter: ScheduleTimelineAdapter?
		get() = columnHeaderRecycler.adapter as ScheduleTimelineAdapter?
		set(value) {
			// Jumps the header to the adapter's time segment, or to 0 without an adapter, then
			// recomputes pagination targets from the new adapter's times.
			columnHeaderRecycler.adapter = value
			(columnHeaderRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(value?.getTimeSegmentIndex() ?: 0, 0)
			updatePaginationDates()
		}

	var scheduleAdapter: ScheduleListAdapter?
		get() = scheduleRecycler.adapter as ScheduleListAdapter?
		set(value) {
			scheduleRecycler.adapter = value
			// Drops the previous adapter's subscription so only the current adapter's item-added
			// events reach onItemsAdded, on the main thread.
			itemsAddedDisposable?.dispose()
			itemsAddedDisposable = value?.itemsAddedObservable()
				?.subscribeOn(Schedulers.io())
				?.observeOn(AndroidSchedulers.mainThread())
				?.subscribe({ (start, end) -> onItemsAdded(start, end) }, ::logAddItemsError)
		}

	private var itemsAddedDisposable: Disposable? = null
	private var clockDisposable: Disposable? = null

	var scheduleConfiguration: ScheduleConfiguration? = null
		private set

	/**
	 * Expanding pins the offset layout manager to offset 0, and collapsing clears that override.
	 * With any other layout manager only the flag changes.
	 */
	var expanded = false
		set(value) {
			val layout = scheduleRecycler.layoutManager
			if (layout is ScheduleOffsetLayoutManager) {
				if (value) {
					layout.setOverrideOffset(0)
				} else {
					layout.clearOverrideOffset()
				}
			}
			field = value
		}

	val scrollListener = ScheduleScrollListener()
	private var timeSlotMs: Long? = null
	var currentTime: Long = 0 // epoch millis
		private set

	init {
		val typedArray = context.theme.obtainStyledAttributes(
			attrs,
			LegacyStyleableResources.ScheduleView,
			defStyleAttr,
			0
		)

		val layoutViewId: Int
		// Falls back to the default layout when the attribute is absent. The typed array is
		// recycled in finally even if reading throws.
		try {
			layoutViewId = typedArray.getResourceId(
				LegacyStyleableResources.ScheduleView_layout,
				ResourceDefaults.scheduleViewLayout
			)
		} finally {
			typedArray.recycle()
		}

		val layoutInflater = LayoutInflater.from(context)
		layoutInflater.inflate(layoutViewId, this, true)

		titleContainer = findViewById(ResourceIds.scheduleViewLegacyHeader)
		columnHeaderRecycler = findViewById(ResourceIds.scheduleViewLegacyColumnHeaderRecycler)
		scheduleRecycler = findViewById(ResourceIds.scheduleViewLegacyRecycler)

		columnHeaderRecycler.isFocusable = false
		columnHeaderRecycler.isNestedScrollingEnabled = false

		(context as? LifecycleOwner)?.lifecycle?.addObserver(this)
	}

	private fun attachScrollListener() {
		scrollListener.attach(columnHeaderRecycler)
		scrollListener.attach(scheduleRecycler)
		// The delegate runs only for the recycler the user scrolled, because the listener detaches
		// from the others while replaying. So time and pagination update once per scroll.
		scrollListener.setDelegate(object : RecyclerView.OnScrollListener() {
			override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
				updateCurrentTime()
				checkPaginationThresholds()
			}
		})
	}

	/**
	 * Only the header is scrolled here, and the shared listener replays the same dx on the
	 * schedule. Does nothing outside offset mode or while expanded.
	 */
	private fun scrollToView(view: View?) {
		if (view == null) return
		val configuration = scheduleConfiguration ?: return
		if (!configuration.isOffsetEnabled || expanded) {
			return
		}

		val timelineLayout =
			columnHeaderRecycler.layoutManager as? LinearLayoutManager ?: return
		val firstVisibleIndex = timelineLayout.findFirstVisibleItemPosition()
		val firstVisibleVH = columnHeaderRecycler.findViewHolderForLayoutPosition(firstVisibleIndex)
			?: return
		val firstVisibleView = firstVisibleVH.itemView
		val cellView = view.findChildOfRecyclerView()
		// Adds the view's left to the left of the view from findChildOfRecyclerView. A negative
		// value means the view starts past the left edge.
		val leftOffset = cellView.left + view.left

		if (leftOffset < 0) {
			if (leftOffset >= firstVisibleView.left) {
				columnHeaderRecycler.smoothScrollBy(firstVisibleView.left - leftOffset, 0)
			} else {
				// Example: width 200, first header left at -50, view at -320. The remainder is 270
				// % 200 = 70 and delta is 130 < 190, so it scrolls back 130. A remainder of 5
				// gives delta 195, so nothing scrolls.
				val remainder = (firstVisibleView.left - leftOffset) % firstVisibleView.width
				val delta = firstVisibleView.width - remainder
				// Hacky "rounding" for when part of edge of cell remains visible
				// still want a bit of force pushing cell off screen
				if (remainder > 0 && delta < firstVisibleView.width * 0.95f) {
					columnHeaderRecycler.smoothScrollBy(-delta, 0)
				}
			}
			return
		}

		val lastVisible = timelineLayout.findLastVisibleItemPosition()

		// Walks headers right to left and snaps the first one whose left, less 5% of its width, is
		// at or left of the view to x 0. Example: width 200, header at 400, view at 395 gives 390
		// <= 395, so it scrolls 400.
		for (i in lastVisible downTo firstVisibleIndex) {
			val vh =
				columnHeaderRecycler.findViewHolderForLayoutPosition(i) ?: continue
			val itemView = vh.itemView
			val slop = itemView.width * (1 - 0.95f)
			val cellOffset = itemView.left - slop

			if (cellOffset <= leftOffset) {
				columnHeaderRecycler.smoothScrollBy(itemView.left, 0)
				return
			}
		}
	}

	/**
	 * Example: a 30-minute slot, with the first header 300 px wide at left -75. 25% of 1,800,000
	 * ms is 450,000, so currentTime is that header's time plus 7.5 minutes. Does nothing before
	 * initialize sets timeSlotMs.
	 */
	private fun updateCurrentTime() {
		timeSlotMs?.let { slotMs ->
			(columnHeaderRecycler.getFirstVisibleViewHolder() as ColumnHeaderViewHolder?)?.let { h ->
				val itemView = h.itemView
				val pixelsMissed = -itemView.left
				val pixelsMissedPercentage = pixelsMissed.toFloat() / itemView.width.toFloat()
				val adjustedTime = (pixelsMissedPercentage * slotMs).roundToInt()
				currentTime = h.timeMs() + adjustedTime

				dateSubject.onNext(Date(currentTime))
			}
		}
	}

	/**
	 * Re-arms the targets that checkPaginationThresholds clears after firing.
	 */
	private fun updatePaginationDates() {
		columnHeaderAdapter?.lastTimeEndMs.observeThreshold(
			paginationThresholdMs
		) { time, threshold -> leftPaginationTarget = time - threshold }

		if (paginationEnabled) {
			columnHeaderAdapter?.firstTimeMs.observeThreshold(
				paginationThresholdMs
			) { time, threshold -> rightPaginationTarget = time + threshold }
		}
	}

	/**
	 * Example: lastTimeEndMs of 10:00 and a one-hour threshold give a left target of 9:00. Once
	 * the last visible header is at 9:00 or later, 10:00 is emitted and the target is cleared, so
	 * the next scroll does not fire it again.
	 */
	private fun checkPaginationThresholds() {
		val timelineLayout =
			columnHeaderRecycler.layoutManager as? LinearLayoutManager ?: return
		val leftTarget = leftPaginationTarget
		val lastEpoch = columnHeaderAdapter?.lastTimeEndMs
		val lastViewHolder =
			columnHeaderRecycler.findViewHolderForLayoutPosition(timelineLayout.findLastVisibleItemPosition()) as? ColumnHeaderViewHolder

		if (leftTarget != null && lastEpoch != null && lastViewHolder != null && lastViewHolder.timeMs() >= leftTarget) {
			leftPaginationTarget = null
			paginationSubject.onNext(Date(lastEpoch))
		}

		if (paginationEnabled) {
			val rightTarget = rightPaginationTarget
			val firstEpoch = columnHeaderAdapter?.firstTimeMs
			val firstViewHolder =
				columnHeaderRecycler.findViewHolderForLayoutPosition(timelineLayout.findFirstVisibleItemPosition()) as? ColumnHeaderViewHolder
			if (rightTarget != null && firstEpoch != null && firstViewHolder != null && firstViewHolder.timeMs() <= rightTarget) {
				rightPaginationTarget = null
				paginationSubject.onNext(Date(firstEpoch))
			}
		}
	}

	/**
	 * Configures pagination threshold. Threshold represents when to trigger pagination based on the
	 * range of the currently visible list.
	 *
	 * Observer will notify when last item or first item comes within [threshold] of current time.
	 */
	fun observePagination(threshold: Long, paginationAheadEnabled: Boolean): Observable<Date> {
		paginationThresholdMs = threshold
		paginationEnabled = paginationAheadEnabled
		updatePaginationDates()

		// hide() returns the subject as a plain Observable so callers cannot push dates. Every
		// call shares the same subject.
		return paginationSubject.hide()
	}

	fun updateStartTime(time: Long) {
		val configuration = this.scheduleConfiguration ?: return

		// Moving the start time back is not supported
		if (time < configuration.startTimeMs()) {
			Groot.warn("ScheduleView", "updateStartTime() can only be used to move start time towards the future")
			return
		}

		// If time is in the future, move start forward
		if (time > configuration.startTimeMs()) {
			configuration.updateStartTime(time)

			columnHeaderAdapter?.updateStartTime(time)
			scheduleAdapter?.updateStartTime(time)
		}
	}

	/**
	 * Initializes the view with the title view and [ScheduleConfiguration]; [cellWidth] is used by
	 * the offset layout manager. The clock is refreshed every [clockRefreshInSeconds] when positive.
	 */
	fun initialize(
		titleView: View,
		scheduleConfiguration: ScheduleConfiguration,
		cellWidth: Int,
		clockRefreshInSeconds: Long
	) {
		this.scheduleConfiguration = scheduleConfiguration
		timeSlotMs =
			TimeUnit.MINUTES.toMillis(scheduleConfiguration.slotDurationMinutes())
		val calendar = Calendar.getInstance()
		// currentTime starts as the present time passed through alignToSlot with the slot length.
		currentTime = calendar.alignToSlot(scheduleConfiguration.slotDurationMinutes()).timeInMillis

		titleContainer.addView(titleView)

		// Schedule Column Header
		columnHeaderRecycler.setHasFixedSize(true)

		// Schedule Content
		scheduleRecycler.setHasFixedSize(true)
		scheduleRecycler.setItemViewCacheSize(0)

		// Scrolling is toggled by a lambda returning !expanded, read each time the layout manager
		// calls it.
		val columnHeaderLayout = ScrollToggleLinearLayoutManager(
			context,
			RecyclerView.HORIZONTAL,
			false,
			{ expanded.not() })
		columnHeaderRecycler.layoutManager = columnHeaderLayout

		if (scheduleConfiguration.isOffsetEnabled) {
			scheduleRecycler.layoutManager =
				ScheduleOffsetLayoutManager(context, RecyclerView.VERTICAL, cellWidth)
		} else {
			val scheduleLayout = ScrollToggleLinearLayoutManager(
				context,
				RecyclerView.VERTICAL,
				false,
				{ expanded.not() })
			scheduleRecycler.layoutManager = scheduleLayout
		}

		columnHeaderAdapter?.let {
			columnHeaderLayout.scrollToPositionWithOffset(it.getTimeSegmentIndex(), 0)
		}

		attachScrollListener()

		// Re-initializing disposes the old clock so only one interval runs. The first tick comes
		// after one full period.
		clockDisposable?.dispose()
		clockDisposable = null

		if (clockRefreshInSeconds > 0) {
			clockDisposable =
				Observable.interval(clockRefreshInSeconds, TimeUnit.SECONDS)
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe { updateClockTime(Date()) }
		}
	}

	fun updateClockTime(time: Date) {
		columnHeaderAdapter?.clockDate = time
		scheduleAdapter?.updateClockTime(time)
	}

	/**
	 * Runs on ON_DESTROY only if the context was a LifecycleOwner at construction.
	 */
	@OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
	fun cleanup() {
		clockDisposable?.dispose()
		clockDisposable = null

		scheduleAdapter?.onDestroy()
	}

	/**
	 * Outside offset mode this returns -1. Otherwise it takes the first visible row, that row's
	 * first visible cell and the cell's container, then returns the id of the first child whose
	 * right edge, shifted by the cell's left, is past x 0. Returns -1 if none is found.
	 */
	fun getFocusGainViewId(): Int {
		if (scheduleConfiguration?.isOffsetEnabled != true) {
			return -1
		}

		(scheduleRecycler.getFirstVisibleViewHolder() as ScheduleRowViewHolder?)?.cellRecycler()
			?.let {
				(it.getFirstVisibleViewHolder() as ScheduleCellViewHolder?)?.let { cell ->
					cell.container()?.let { col ->
						(0 until col.childCount).forEach {
							val c = col.getChildAt(it)
							if (c.right + cell.itemView.left > 0) {
								return c.id
							}
						}
					}
				}
			}

		return -1
	}

	override fun requestChildFocus(child: View?, focused: View?) {
		super.requestChildFocus(child, focused)
		// Only a move to a different view scrolls, so repeated requests for the same view do
		// nothing.
		if (focused != null && focused != lastFocusedView) {
			lastFocusedView = focused
			scrollToView(focused)
		}
	}

	private var lastFocusedView: View? = null

	/**
	 * Observe date of the view. Useful for updating a date overlay that propagates a new day.
	 *
	 * Note: Only triggered when day changes.
	 */
	fun observeDates(): Observable<Date> {
		// Truncate to the start of the day
		return dateSubject.map { Date(it.year, it.month, it.date) }.distinctUntilChanged().hide()
	}

	private fun logAddItemsError(error: Throwable) {
		Groot.error("ScheduleView", "Error adding items", error)
	}

	/**
	 * Extends the header with the new range, then re-arms pagination targets cleared after firing.
	 */
	private fun onItemsAdded(start: Long, end: Long) {
		columnHeaderAdapter?.addItems(start, end)
		updatePaginationDates()
		// Keep the focused view in view after paginating
		scrollToView(findFocus())
	}

	companion object
}

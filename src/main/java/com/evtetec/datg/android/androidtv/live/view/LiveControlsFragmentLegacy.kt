/*
 * Swaps the base fragment's schedule grid for the legacy schedule view and keeps the other
 * controls as they are. updateSchedulesLegacy rebuilds the legacy grid and subscribes to its
 * pagination, and addSchedulePageLegacy appends the rows that come back. Its pagination
 * subscription is kept outside the base composite, so this class disposes it itself on each
 * rebuild and in onDestroyView. collapseSchedule and shouldHide look at the legacy grid's expanded
 * state.
 */
package com.evtetec.datg.android.androidtv.live.view

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.evtetec.datg.android.androidtv.AndroidTvApplication
import com.evtetec.datg.android.androidtv.R
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleRow
import com.evtetec.dtci.guardians.ui.schedule.legacy.ScheduleView
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ScheduleListAdapter
import com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview.ScheduleTimelineAdapter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import com.evtetec.datg.android.androidtv.live.schedule.legacy.GuideData as LegacyGuideData
import com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter as LegacyScheduleViewExpandAdapter

/** The live controls with the legacy guide: one row of airings per channel, an airing expanding below its row. */
class LiveControlsFragmentLegacy : LiveControlsFragment() {

    /**
     * Injected through this class's own inject override, not the base one.
     */
    @Inject
    lateinit var legacyScheduleViewExpandAdapterFactory: LegacyScheduleViewExpandAdapter.Factory

    /**
     * Kept apart from the base grid fields, which stay null unless updateSchedules is also called.
     */
    private var legacyScheduleView: ScheduleView? = null
    private var legacyScheduleAdapter: ScheduleListAdapter? = null
    private var paginationDisposable: Disposable? = null

    /**
     * Calls inject with this typed as the subclass, so the legacy expand factory gets set.
     */
    override fun inject() {
        AndroidTvApplication.get(requireContext()).applicationComponent.inject(this)
    }

    /**
     * As in the base, the guide data is dropped if the container or the controller is missing.
     * Each call builds a new legacy view.
     */
    override fun updateSchedulesLegacy(guideData: LegacyGuideData) {
        val container = scheduleContainer ?: return
        val liveController = controller ?: return
        scheduleStartMs = guideData.timeStart
        scheduleEndMs = guideData.timeEnd
        val configuration = ScheduleConfiguration(guideData.timeStart, guideData.timeEnd,
            resources.getDimension(R.dimen.live_schedule_slot_width), SLOT_MINUTES)
        val view = ScheduleView(requireContext())
        // The previous legacy grid is cleaned up before the container is emptied.
        legacyScheduleView?.cleanup()
        container.removeAllViews()
        container.addView(view)
        view.initialize(TextView(requireContext()).apply { text = getString(R.string.live_schedule_title) }, configuration,
            resources.getDimensionPixelSize(R.dimen.live_schedule_slot_width), CLOCK_REFRESH_SECONDS)
        view.columnHeaderAdapter = ScheduleTimelineAdapter(configuration, R.layout.schedule_timeline_item)
        val adapter = ScheduleListAdapter(view, guideData.rows.toMutableList(), configuration,
            expandAdapter = legacyScheduleViewExpandAdapterFactory.newInstance(requireContext(), liveController))
        view.scheduleAdapter = adapter
        // This subscription is not in the base composite, so it is disposed here before being
        // replaced. Otherwise the old grid would keep asking for pages.
        paginationDisposable?.dispose()
        paginationDisposable = view.observePagination(PAGINATION_WINDOW_MS, true).subscribe { liveController.requestGuidePage(it, guideData.timeStart) }
        legacyScheduleView = view
        legacyScheduleAdapter = adapter
    }

    override fun addSchedulePageLegacy(scheduleData: List<ScheduleRow>) {
        legacyScheduleAdapter?.addItems(scheduleData)
    }

    /**
     * Returns true only when an expanded legacy item was collapsed.
     */
    override fun collapseSchedule(): Boolean {
        if (legacyScheduleView?.expanded != true) return false
        legacyScheduleAdapter?.collapseItem()
        return true
    }

    /**
     * Both the base checks and the legacy grid must allow hiding.
     */
    override fun shouldHide(): Boolean = super.shouldHide() && legacyScheduleView?.expanded != true

    /**
     * Loads the error background through the legacy target.
     */
    override fun backgroundTarget(background: ImageView): DrawableImageViewTarget = LegacyLiveControlsBackgroundTarget(background, this)

    /**
     * The legacy subscription and grid are released before the base teardown runs.
     */
    override fun onDestroyView() {
        paginationDisposable?.dispose()
        legacyScheduleView?.cleanup()
        super.onDestroyView()
    }
}

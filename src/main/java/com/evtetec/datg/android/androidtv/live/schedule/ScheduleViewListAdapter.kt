/*
 * Adapts the shared schedule list adapter for the live screen. Every constructor argument except
 * the controller goes unchanged to ScheduleListAdapter, and the three layout arguments default to
 * this app's resources. Item clicks run the base handling first and are then reported to the live
 * view controller.
 */
package com.evtetec.datg.android.androidtv.live.schedule

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.live.view.Live
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.ScheduleHelper
import com.evtetec.dtci.guardians.ui.schedule.ScheduleItem
import com.evtetec.dtci.guardians.ui.schedule.ScheduleView
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleAdapterCallbacks
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleListAdapter
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleRowViewHolder

/**
 * The controller is the only state this class keeps. Because each layout resource has its own
 * default, a caller can override one layout and keep the others. A null customRowAdapterFactory or
 * callbacks is passed to the base class as null.
 */
class ScheduleViewListAdapter(
        private val liveViewController: Live.ViewController,
        scheduleView: ScheduleView,
        rows: MutableList<ScheduleHelper>,
        configuration: ScheduleConfiguration,
        requestManager: RequestManager,
        customRowAdapterFactory: ((ScheduleHelper, ScheduleConfiguration) -> RecyclerView.Adapter<*>?)? = null,
        scheduleRowLayoutResource: Int = R.layout.schedule_view_row,
        scheduleItemLayoutResource: Int = R.layout.schedule_view_item,
        scheduleCategoryRowLayoutResource: Int = R.layout.schedule_view_category_row,
        callbacks: ScheduleAdapterCallbacks? = null,
        isCategoryRowConcatenated: Boolean = false
) : ScheduleListAdapter(
        scheduleView,
        rows,
        configuration,
        requestManager,
        customRowAdapterFactory,
        // the base class takes the category row layout before the row and item layouts
        scheduleCategoryRowLayoutResource,
        scheduleRowLayoutResource,
        scheduleItemLayoutResource,
        callbacks,
        isCategoryRowConcatenated
) {
    /**
     * The base click handling runs before the controller is told. The controller always receives
     * the fixed label "expand", whatever row, item or positions were clicked.
     */
    override fun onItemClick(rowHolder: ScheduleRowViewHolder, scheduleItem: ScheduleItem, rowPosition: Int, itemPosition: Int) {
        super.onItemClick(rowHolder, scheduleItem, rowPosition, itemPosition)
        liveViewController.trackScheduleClick("expand")
    }
}

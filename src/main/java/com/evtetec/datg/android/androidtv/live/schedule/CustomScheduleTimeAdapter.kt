/*
 * Extends the timeline adapter so that the clock indicator on the first item gets its own start
 * background.
 */
package com.evtetec.datg.android.androidtv.live.schedule

import android.view.View
import com.evtetec.datg.android.androidtv.R
import com.evtetec.dtci.guardians.ui.schedule.ScheduleConfiguration
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleTimelineAdapter
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleViewHolder

class CustomScheduleTimeAdapter(configuration: ScheduleConfiguration, itemHeight: Int) : ScheduleTimelineAdapter(configuration, itemHeight) {

    /**
     * Runs the base update first, then replaces the indicator background. Position 0 gets the
     * start drawable and every other position gets the plain one. A null clockIndicator is
     * skipped.
     */
    override fun updateClockTimeIndicator(holder: ScheduleViewHolder) {
        super.updateClockTimeIndicator(holder)

        val clockStartResId = if (holder.bindingAdapterPosition == 0) R.drawable.schedule_view_progress_start_background else R.drawable.schedule_view_progress_background
        holder.clockIndicator?.setBackgroundResource(clockStartResId)
    }
}

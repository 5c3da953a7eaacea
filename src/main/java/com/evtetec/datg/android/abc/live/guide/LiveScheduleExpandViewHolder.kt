/*
 * Adds the three rating panels to the base expand holder, looking each up once at construction so
 * every bind can toggle and fill them without searching the layout again.
 */
package com.evtetec.datg.android.abc.live.guide

import android.view.View

import com.evtetec.datg.android.abc.R
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ExpandModalViewHolder
import com.evtetec.dtci.guardians.ui.schedule.recyclerview.ScheduleExpandViewIds

class LiveScheduleExpandViewHolder(
    liveItemView: View,
    buttonLayout: Int,
    viewIds: ScheduleExpandViewIds,
    buttonCountMax: Int,
) : ExpandModalViewHolder(liveItemView, buttonLayout, viewIds, buttonCountMax) {
    /**
     * Each lookup expects the inflated item layout to contain this ID.
     */
    val viewRatingDetails: View = liveItemView.findViewById(R.id.scheduleViewRatingDetails)
    val viewRatingCategory: View = liveItemView.findViewById(R.id.scheduleViewRatingCategory)
    val viewMandatoryContent: View = liveItemView.findViewById(R.id.scheduleViewAncineMandatoryContent)
}

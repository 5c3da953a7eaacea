package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.view.View
import android.widget.TextView
import com.evtetec.dtci.guardians.ui.schedule.ScheduleIdResources

/**
 * A view holder to hold the single header title element for the Schedule Component
 */
class TitleViewHolder(itemView: View): BaseRowViewHolder(itemView, null) {
    /**
     * Null if the header layout lacks this id.
     */
    val titleView = itemView.findViewById<TextView>(ScheduleIdResources.scheduleViewTitle)
}

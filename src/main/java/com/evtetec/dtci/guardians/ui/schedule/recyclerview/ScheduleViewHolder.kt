package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.ScheduleIdResources

open class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Both views are null when the item layout lacks the id; binding then skips them.
     */
    val timeView: TextView? = itemView.findViewById(ScheduleIdResources.timelineTime)
    val clockIndicator: View? = itemView.findViewById(ScheduleIdResources.clockIndicator)

    /**
     * Start of the bound segment, set in onBindViewHolder.
     */
    var timeMs: Long = 0
}

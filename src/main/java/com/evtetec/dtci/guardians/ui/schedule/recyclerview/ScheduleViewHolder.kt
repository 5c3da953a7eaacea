/*
 * Looks up a schedule row's optional child views by id once, when the holder is created, and holds
 * the start time of the row's time segment.
 */
package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.ScheduleIdResources

/**
 * Simple VH for schedule row tiles
 *
 * @param itemView root view
 */
open class ScheduleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val timeView: TextView? = itemView.findViewById(ScheduleIdResources.timelineTime)
    val clockIndicator: View? = itemView.findViewById(ScheduleIdResources.clockIndicator)

    /**
     * Start of the bound time segment in epoch milliseconds. It stays 0 until the first bind, then
     * is set on each bind before the clock indicator is positioned against it.
     */
    var timeMs: Long = 0

    val title: TextView? = itemView.findViewById(ScheduleIdResources.title)

    val backgroundView: View? = itemView.findViewById(ScheduleIdResources.background)

    val infoTextView: TextView? = itemView.findViewById(ScheduleIdResources.infoText)

    val slotContainer: ViewGroup? = itemView.findViewById(ScheduleIdResources.slotContainer)
}

/*
 * Holds the Button found under ScheduleIdResources.scheduleViewButton, looked up once per inflated
 * item view rather than on every bind.
 */
package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.ScheduleIdResources

/**
 * View holder for standard button views.
 */
class ButtonViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val button = itemView.findViewById<Button>(ScheduleIdResources.scheduleViewButton)
}

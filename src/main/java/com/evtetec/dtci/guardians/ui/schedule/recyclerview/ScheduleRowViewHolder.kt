/*
 * Looks up the views of a schedule row once, when the holder is built, and sets up the row's
 * nested horizontal list. The init block gives that list a view pool passed in by the caller, so
 * several rows can share recycled item views. It adds a divider decoration only when the divider
 * drawable resolves. It then installs a ScrollToggleLinearLayoutManager, which is handed the
 * scrollingEnabled lambda.
 */
package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.ScheduleDrawables
import com.evtetec.dtci.guardians.ui.schedule.ScheduleIdResources

/**
 * View holder for a schedule row holding a horizontal recycler view.
 */
open class ScheduleRowViewHolder(
    itemView: View,
    viewPool: RecyclerView.RecycledViewPool,
    scrollingEnabled: () -> Boolean,
): BaseRowViewHolder(itemView, null) {
    val logoImage = itemView.findViewById<ImageView>(ScheduleIdResources.scheduleViewRowLogo)
    val titleText = itemView.findViewById<TextView>(ScheduleIdResources.scheduleViewRowTitle)
    val divider = itemView.findViewById<View>(ScheduleIdResources.scheduleViewRowDivider)
    val chevronImage = itemView.findViewById<ImageView>(ScheduleIdResources.scheduleViewRowChevron)
    val rowRecycler: RecyclerView = itemView.findViewById(ScheduleIdResources.scheduleViewRowRecycler)
    val headerContainer = itemView.findViewById<ViewGroup>(ScheduleIdResources.scheduleViewRowHeader)

    /**
     * Starts as null; nothing in this class reads or assigns it, so callers own its value.
     */
    var rowData: ExpandModalViewHolder? = null

    init {
        // Set up the horizontal row recycler view
        rowRecycler.apply {
            // This tells RecyclerView that its size doesn't change with its content.
            setHasFixedSize(true)

            // Shares the given view pool.
            setRecycledViewPool(viewPool)

            // Turns off nested scrolling for the inner list, so its scrolls are not passed through
            // the nested-scroll mechanism to an outer scrolling parent.
            isNestedScrollingEnabled = false

            val drawable = ResourcesCompat.getDrawable(
                itemView.context.resources,
                ScheduleDrawables.scheduleRowDivider,
                null
            )
            // ResourcesCompat.getDrawable may return null. In that case the row gets no divider
            // decoration at all, instead of one drawn with the default drawable.
            drawable?.let {
                addItemDecoration(DividerItemDecoration(itemView.context, RecyclerView.HORIZONTAL).apply {
                    setDrawable(it)
                })
            }

            // Scrolling is toggled by scrollingEnabled.
            layoutManager = ScrollToggleLinearLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                false,
                scrollingEnabled
            )
        }
    }
}

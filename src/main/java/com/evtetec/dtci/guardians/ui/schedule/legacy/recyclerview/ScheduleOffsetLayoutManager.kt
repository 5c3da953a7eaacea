/*
 * Keeps a focused schedule item at a set distance from the start of the list. When a child
 * requests focus, a smooth scroll is posted that moves the child's top or left edge to the
 * override offset, or to the constructor's default when no override is set. A failed upward focus
 * search on a child at or above the top returns that child, so focus stays where it is.
 */
package com.evtetec.dtci.guardians.ui.schedule.legacy.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScheduleOffsetLayoutManager(
    context: Context,
    orientation: Int,
    private val defaultOffset: Int
) : LinearLayoutManager(context, orientation, false) {

    private var overrideOffset: Int? = null

    override fun onFocusSearchFailed(
        focused: View,
        direction: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? {
        // Prevent focus from dropping above first child
        return if (focused.top <= 0 && direction == View.FOCUS_UP) focused
        else super.onFocusSearchFailed(focused, direction, recycler, state)
    }

    fun setOverrideOffset(offset: Int) {
        overrideOffset = offset
    }

    fun clearOverrideOffset() {
        overrideOffset = null
    }

    override fun onRequestChildFocus(
        parent: RecyclerView,
        state: RecyclerView.State,
        child: View,
        focused: View?
    ): Boolean {
        // Returning true suppresses RecyclerView's default scroll-into-view, so the posted scroll
        // is the only one that runs.
        parent.post { scrollToChild(parent, child) }
        return true
    }

    // Scrolls so that the focused child sits at the offset from the start of the list
    private fun scrollToChild(parent: RecyclerView, child: View) {
        val offset = overrideOffset ?: defaultOffset
        if (orientation == RecyclerView.VERTICAL) {
            // With an offset of 100 and child.top of 340, the list scrolls by 240; a child above
            // the offset gives a negative delta.
            parent.smoothScrollBy(0, child.top - offset)
        } else {
            parent.smoothScrollBy(child.left - offset, 0)
        }
    }
}

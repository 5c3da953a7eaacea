package com.evtetec.dtci.guardians.ui.schedule.recyclerview

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A Linear layout manager that scrolls a focused child to a configurable offset from the start
 * of the list.
 */
class ScheduleOffsetLayoutManager(
    context: Context,
    orientation: Int,
    private val defaultOffset: Int
) : LinearLayoutManager(context, orientation, false) {

    private var scrollOffsetOverride: Int? = null

    private fun scrollToChild(
        recyclerView: ScheduleOffsetLayoutManager,
        parent: RecyclerView,
        child: View,
    ) {
        // An override from setScrollOffsetOverride applies until clearScrollOffsetOverride is
        // called.
        val offset = recyclerView.scrollOffsetOverride ?: recyclerView.defaultOffset
        if (recyclerView.orientation == VERTICAL) {
            // Example: child top 500 with offset 100 passes 400. The other axis always gets 0.
            parent.smoothScrollBy(0, child.top - offset)
        } else {
            parent.smoothScrollBy(child.left - offset, 0)
        }
    }

    /**
     * When an upward focus search fails at the top of the list, keep the focus on the current view.
     */
    override fun onFocusSearchFailed(
        focused: View,
        focusDirection: Int,
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State
    ): View? {
        // A top at or above 0 means the view is at the top edge, so upward focus stays on it
        // instead of leaving the list.
        return if (focused.top <= 0 && focusDirection == View.FOCUS_UP) {
            focused
        } else {
            super.onFocusSearchFailed(focused, focusDirection, recycler, state)
        }
    }

    fun setScrollOffsetOverride(offset: Int) {
        scrollOffsetOverride = offset
    }

    fun clearScrollOffsetOverride() {
        scrollOffsetOverride = null
    }

    /**
     * Middleman for scrolling to a child to ensure the focused children are visible
     */
    override fun onRequestChildFocus(
        parent: RecyclerView,
        state: RecyclerView.State,
        child: View,
        focused: View?
    ): Boolean {
        // Posted so the scroll runs after the focus change. Returning true tells RecyclerView the
        // request was handled, so it skips its own scroll.
        parent.post { scrollToChild(this, parent, child) }
        return true
    }
}

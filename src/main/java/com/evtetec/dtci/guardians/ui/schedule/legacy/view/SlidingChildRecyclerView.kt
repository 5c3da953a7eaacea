package com.evtetec.dtci.guardians.ui.schedule.legacy.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A [RecyclerView] that updates all of its [SlidingConstraintLayout] children, so that they can
 * reposition their sliding guideline against their left offset.
 */
class SlidingChildRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Children that are not SlidingConstraintLayout are skipped.
     */
    fun updateSlidingChildren() {
        repeat(childCount) { i ->
            (getChildAt(i) as? SlidingConstraintLayout)?.updateGuidelinePosition()
        }
    }

    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Runs after the superclass call, so each child reads its left edge once that call has
        // finished.
        updateSlidingChildren()
    }
}

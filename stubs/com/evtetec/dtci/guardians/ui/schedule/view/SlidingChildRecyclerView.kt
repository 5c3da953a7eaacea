// Stand-in for the schedule library's row RecyclerView that re-aligns its sliding cells
package com.evtetec.dtci.guardians.ui.schedule.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.dtci.guardians.ui.schedule.legacy.view.SlidingConstraintLayout

open class SlidingChildRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {
    /** Repositions the sliding guideline of every [SlidingConstraintLayout] cell against its current offset. */
    fun resetSlidingState() = repeat(childCount) { (getChildAt(it) as? SlidingConstraintLayout)?.updateGuidelinePosition() }
}

package com.evtetec.dtci.guardians.ui.schedule.legacy.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.evtetec.dtci.guardians.ui.schedule.legacy.LegacyStyleableResources

/**
 * A Constraint Layout with a "sliding" guideline on the horizontal axis. The guideline's offset follows
 * how far the layout has moved past its parent's left edge, while leaving at least [minViewWidth] of the
 * layout on its right side.
 */
class SlidingConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Minimum view width
    var minViewWidth = 0
        internal set

    var slidingGuideline: Guideline? = null
        private set

    init {

        // Without attrs the minimum is 0, so the guideline can slide all the way to the right
        // edge.
        minViewWidth = readDimension(attrs, LegacyStyleableResources.SlidingConstraintLayout_minViewWidth).toInt()

        // Resolved here so the posted lookup uses the same id, whether it comes from XML or is
        // generated.
        val guidelineId = resolveGuidelineId(attrs)

        // The guideline is looked up or created in a posted call, after construction.
        post {
            initGuideline(this, guidelineId)
        }
    }

    private fun initGuideline(layout: SlidingConstraintLayout, guidelineId: Int) {
        layout.slidingGuideline = findOrCreateGuideline(guidelineId)
    }

    private fun findOrCreateGuideline(id: Int): Guideline {
        // A guideline with this id is reused if one exists. Otherwise a new one is added with the
        // same id, so later lookups find it.
        return findViewById<Guideline?>(id) ?: Guideline(context).also { guideline ->
            val params = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            params.guideBegin = 0
            params.orientation = 1
            params.validate()
            guideline.id = id
            addView(guideline, params)
        }
    }

    private fun resolveGuidelineId(attrs: AttributeSet?): Int {
        val parsedId: Int = attrs?.let {
            context.theme.obtainStyledAttributes(it, LegacyStyleableResources.SlidingConstraintLayout, 0, 0).run {
                try {
                    getResourceId(LegacyStyleableResources.SlidingConstraintLayout_slidingGuideline, 0)
                } finally {
                    recycle()
                }
            }
        } ?: 0

        // 0 means attrs was null or the attribute was unset. A generated id avoids clashing with
        // other views.
        return if (parsedId == 0) {
            View.generateViewId()
        } else {
            parsedId
        }
    }

    /**
     * Returns 0 when attrs is null or the attribute is unset. Each call obtains and recycles its
     * own TypedArray.
     */
    private fun readDimension(attrs: AttributeSet?, dimensionAttr: Int): Float {
        return attrs?.let {
            context.theme.obtainStyledAttributes(it, LegacyStyleableResources.SlidingConstraintLayout, 0, 0).run {
                try {
                    getDimension(dimensionAttr, 0F)
                } finally {
                    recycle()
                }
            }
        } ?: 0F
    }

    /**
     * If the current left offset of this layout doesn't match the position of the guideline,
     * reposition it.
     */
    fun updateGuidelinePosition() {
        // Does nothing until the posted initialisation has set the guideline.
        val guideline = slidingGuideline ?: return
        (guideline.layoutParams as? ConstraintLayout.LayoutParams)?.also { layoutParams ->
            val leftOffset = if (left < 0) {

                // Example: left -120, width 400, minViewWidth 100 gives 120. With left -350, 400 -
                // 350 < 100, so the offset is capped at 300.
                val newPos = maxOf(0, -left)
                if (width - newPos < minViewWidth) {
                    // maxOf keeps the offset at 0 when minViewWidth is larger than the width.
                    maxOf(0, width - minViewWidth)
                } else {
                    newPos
                }
            } else {
                0
            }

            // Only a changed offset triggers layout, because updateSlidingChildren calls this for
            // every child.
            if (leftOffset != layoutParams.guideBegin) {
                layoutParams.guideBegin = leftOffset
                guideline.layoutParams = layoutParams
                // The re-layout is requested in a posted call on the guideline
                guideline.post { guideline.requestLayout() }
            }
        }
    }
}

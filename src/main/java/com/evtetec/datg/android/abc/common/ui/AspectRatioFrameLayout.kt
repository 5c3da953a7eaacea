package com.evtetec.datg.android.abc.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A FrameLayout that maintains a specific aspect ratio given by [desiredAspectRatio].
 */
class AspectRatioFrameLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    var desiredAspectRatio = 0.0f
        set(value) {
            field = value

            // Re-measure with the current size and request a new layout so the new ratio is applied.
            measure(
                View.MeasureSpec.makeMeasureSpec(measuredWidth, View.MeasureSpec.EXACTLY), 
                View.MeasureSpec.makeMeasureSpec(measuredHeight, View.MeasureSpec.EXACTLY)
            )
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Zero, the initial value, or a negative ratio leaves measuring to FrameLayout unchanged.
        if (desiredAspectRatio <= 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // These are the sizes the incoming specs give, before the ratio is applied.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth
        var height = measuredHeight
        if (width == 0 || height == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // For example, a desired ratio of 16/9 and a measured 400x300 give 1.778 / 1.333 - 1 ≈
        // 0.33, so the height becomes 400 / 1.778 = 225.
        val deformation = desiredAspectRatio / (width.toFloat() / height.toFloat()) - 1

        // Within 1% the incoming specs are used as they are, which avoids resizing over rounding
        // noise.
        if (abs(deformation) <= ASPECT_RATIO_DEFORMATION_TOLERANCE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // Shrink the height when the desired ratio is wider than the current one, otherwise shrink the width.
        if (deformation > 0) {
            height = (width / desiredAspectRatio).toInt()
        } else {
            // toInt truncates, so the result can be up to one pixel short of the exact ratio.
            width = (height * desiredAspectRatio).toInt()
        }

        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
    }

    companion object {
        private const val ASPECT_RATIO_DEFORMATION_TOLERANCE = 0.01f
    }
}

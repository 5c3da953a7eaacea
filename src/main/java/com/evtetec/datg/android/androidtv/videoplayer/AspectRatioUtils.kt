package com.evtetec.datg.android.androidtv.videoplayer

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evtetec.datg.groot.Groot

object AspectRatioUtils {

    private const val TAG = "AspectRatioUtils"

    /**
     * Updates the Aspect Ratio of a View dynamically.
     * @param ratio is the value you want to assign to the Aspect Ratio.
     * E.g.: If View width is 150 and the height is 100,
     * the ratio of 1.5 will be matched and the view will have a fixed size.
     */
    @JvmStatic
    fun View.setAspectRatio(
        ratio: Float = 1f
    ) {
        Groot.debug(TAG, "Updating aspectRatio ratio to $ratio")

        (layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // ConstraintLayout reads this as "width:height", so a ratio of 1.5 gives "1.5:1".
            // Views outside a ConstraintLayout are left unchanged.
            dimensionRatio = "$ratio:1"
            // Setting layoutParams again makes the view request a new layout, so the changed ratio
            // is applied.
            layoutParams = this
        }
    }
}

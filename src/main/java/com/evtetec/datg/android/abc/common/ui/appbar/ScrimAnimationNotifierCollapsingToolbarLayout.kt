/*
 * A CollapsingToolbarLayout that tells an optional callback when an animated scrim change begins,
 * so other views can animate alongside the scrim.
 */
package com.evtetec.datg.android.abc.common.ui.appbar

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.appbar.CollapsingToolbarLayout

class ScrimAnimationNotifierCollapsingToolbarLayout
constructor(context: Context, attrs: AttributeSet?) : CollapsingToolbarLayout(context, attrs) {

    var appBarScrimAnimationCallback: AppBarScrimAnimationCallback? = null

    private var scrimsAreShown: Boolean = false

    interface AppBarScrimAnimationCallback {
        fun onScrimAnimationStart(scrimsAreShown: Boolean)
    }

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        // Only real changes of state notify; repeated calls with the same value go straight to the
        // superclass.
        if (scrimsAreShown != shown) {
            if (animate && appBarScrimAnimationCallback != null) {
                appBarScrimAnimationCallback!!.onScrimAnimationStart(shown)
            }
            // Updated even when no callback ran, as for non-animated changes, so the next change
            // compares against the actual state.
            scrimsAreShown = shown
        }

        super.setScrimsShown(shown, animate)
    }
}

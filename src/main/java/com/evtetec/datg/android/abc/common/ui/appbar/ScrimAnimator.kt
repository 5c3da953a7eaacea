/*
 * Animates a TabLayout's background between expanded and collapsed colours in step with the
 * collapsing layout's scrim, using the scrim's own duration and interpolation. It works as the
 * callback of ScrimAnimationNotifierCollapsingToolbarLayout, which calls onScrimAnimationStart
 * when an animated scrim change begins.
 */
package com.evtetec.datg.android.abc.common.ui.appbar

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.ColorDrawable

import androidx.annotation.ColorInt

import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout

import androidx.interpolator.view.animation.FastOutSlowInInterpolator as ScrimInterpolator

class ScrimAnimator(collapsingLayout: CollapsingToolbarLayout, private val tabLayout: TabLayout, @ColorInt private val collapsedColor: Int, @ColorInt private val expandedColor: Int) :
    ScrimAnimationNotifierCollapsingToolbarLayout.AppBarScrimAnimationCallback {

    private var scrimAnimator: ValueAnimator = ValueAnimator.ofObject(ArgbEvaluator(), expandedColor, collapsedColor)

    init {
        scrimAnimator.duration = collapsingLayout.scrimAnimationDuration
        scrimAnimator.interpolator = ScrimInterpolator()
        // animatedValue is the Int colour produced by the ArgbEvaluator.
        scrimAnimator.addUpdateListener { animator -> tabLayout.setBackgroundColor(animator.animatedValue as Int) }
    }

    override fun onScrimAnimationStart(scrimsAreShown: Boolean) {
        if (scrimAnimator.isRunning){
            // Cancelled first so the restarted run takes its start from the colour shown now.
            scrimAnimator.cancel()
        }
        val newColor = if (scrimsAreShown) collapsedColor else expandedColor
        // Starting from the current colour lets a reversal mid-animation continue smoothly; the
        // tab background must be a ColorDrawable or this cast throws.
        val bgColor = (tabLayout.background as ColorDrawable).color
        scrimAnimator.setIntValues(bgColor, newColor)
        scrimAnimator.start()
    }
}

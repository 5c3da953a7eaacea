/*
 * Fades a view out once the app bar has scrolled at least a tenth of its range and back in below
 * that, starting each fade from whatever alpha a running fade has reached. isContentVisible
 * records which fade was last started, so repeated offset callbacks on the same side of the
 * threshold start nothing new.
 */
package com.evtetec.datg.android.abc.common.ui.appbar

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Transformation

import com.google.android.material.appbar.AppBarLayout

import kotlin.math.abs

class AppBarContentFader(private val content: View) : AppBarLayout.OnOffsetChangedListener {
    private var isContentVisible: Boolean = true

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Example: offset -30 over totalScrollRange 300 gives 0.1, exactly the trigger, so the
        // content fades out.
        val scrollPercentage = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        handleContentFade(scrollPercentage)
    }

    private fun handleContentFade(scrollPercentage: Float) {
        when {
            // A NaN ratio, as from offset 0 over a zero scroll range, fails the comparison and
            // lands in this branch.
            !(scrollPercentage >= SCROLL_PERCENTAGE_TRIGGER) && !isContentVisible -> {
                startAlphaAnimation(Fade.IN)
                isContentVisible = true
            }
            scrollPercentage >= SCROLL_PERCENTAGE_TRIGGER && isContentVisible -> {
                startAlphaAnimation(Fade.OUT)
                isContentVisible = false
            }
        }
    }

    private fun startAlphaAnimation(fade: Fade) {
        var currentAlpha: Float = FULLY_OPAQUE_ALPHA
        var currentOppositeAlpha: Float = FULLY_TRANSPARENT_ALPHA
        // Null when no animation has been set on the view.
        val currentAnimation = content.animation as AlphaAnimation?
        if (currentAnimation != null && !currentAnimation.hasEnded()) {
            val transform = Transformation()
            // Samples the running fade at the view's current drawing time so the new fade starts
            // from the alpha shown now instead of jumping.
            currentAnimation.getTransformation(content.drawingTime, transform)
            currentAlpha = transform.alpha
            // Both start values take the sampled alpha, so either direction begins where the last
            // fade left off; with no running fade, a fade out starts at 1 and a fade in at 0.
            currentOppositeAlpha = transform.alpha
        }
        val newAnimation = buildAlphaAnimation(fade, currentOppositeAlpha, currentAlpha)
        content.startAnimation(newAnimation)
    }

    private fun buildAlphaAnimation(fade: Fade, currentOppositeAlpha: Float, currentAlpha: Float): AlphaAnimation {
        val alphaAnimation: AlphaAnimation
        when (fade) {
            Fade.OUT -> {
                alphaAnimation = AlphaAnimation(currentAlpha, FULLY_TRANSPARENT_ALPHA)
            }
            else -> {
                alphaAnimation = AlphaAnimation(currentOppositeAlpha, FULLY_OPAQUE_ALPHA)
            }
        }
        alphaAnimation.duration = FADE_DURATION_IN_MILLIS
        // Keeps the final alpha once the 400 ms animation ends instead of letting the view snap
        // back.
        alphaAnimation.fillAfter = true
        return alphaAnimation
    }

    companion object {
        private const val FULLY_OPAQUE_ALPHA = 1f
        private const val FULLY_TRANSPARENT_ALPHA = 0f
        private const val FADE_DURATION_IN_MILLIS: Long = 400
        private const val SCROLL_PERCENTAGE_TRIGGER = .1f
    }

    private enum class Fade {
        IN,
        OUT
    }
}

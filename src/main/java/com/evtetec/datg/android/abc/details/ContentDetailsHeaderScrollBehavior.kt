/*
 * Drives the collapsing header of the details screen from the AppBarLayout scroll offset. As the
 * bar collapses, the show logo or its text fallback shrinks and moves toward a pinned spot in the
 * toolbar, the utility bar background fades, the background shade darkens and the top scrim fades
 * in. The geometry is measured on the first offset callback after the views have a height and is
 * stored in fields that start at -1; later callbacks check their sign to know whether setup has
 * run. The utility bar fade stays off until setUtilityBarBgColor supplies a color, because it is
 * gated on initialBgAlpha being non-negative.
 */
package com.evtetec.datg.android.abc.details

import android.graphics.Color
import android.view.View
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.visible
import com.evtetec.datg.android.abc.common.ui.BaseActivity
import com.google.android.material.appbar.AppBarLayout

class ContentDetailsHeaderScrollBehavior(activity: BaseActivity) : AppBarLayout.OnOffsetChangedListener {

    /**
     * Requested scale for the pinned logo, used only when the scaled height still fits inside the
     * toolbar. It is read only while the geometry is first computed, so a value set afterwards
     * does not change a scale that has already been worked out.
     */
    var programedPinnedLogoScale: Float? = null
    private val logoMarginTopCollapsed: Float
    private val logoMarginBottom: Float
    private val toolbarHeight: Float
    private val contentDetailsLogo: ImageView
    private val brandLogo: ImageView
    private val showTitle: TextView
    /**
     * Nullable because the layout may not contain a utility bar; whether it is present also
     * selects the logo curve in init.
     */
    private val detailsUtilityBar: ConstraintLayout?
    private val contentDetailsLogoFallback: TextView
    private val contentDetailsTopScrim: View
    private val contentDetailsBackgroundShade: View
    private val logoInterpolator: PathInterpolator
    private val utilityBarInterpolator: PathInterpolator
    private val toolbarInterpolator: PathInterpolator

    // Offset value when fade animation begins
    private var offsetStartFade = -1f

    // Offset value when end motion
    private var offsetEndMotion = -1f

    /**
     * Stays -1 until a setup method runs; onOffsetChanged checks its sign both to trigger setup
     * and to turn logo scaling on.
     */
    private var finalLogoScale = -1f
    private var pinnedLogoPosition = -1f
    /**
     * Top of the pinned fallback text in toolbar coordinates; a negative value means fallback
     * setup has not run and keeps fallback scaling off.
     */
    private var pinnedLogoFallbackPosition = -1f
    private var utilityBarOffsetLimit = -1f
    private var utilityBarOffsetRange = -1f

    // Initial ARGB values for the utility bar background
    private var initialBgAlpha = -1
    private var initialBgRed = -1
    private var initialBgGreen = -1
    private var initialBgBlue = -1

    init {
        logoMarginTopCollapsed = activity.resources.getDimension(R.dimen.details_logo_margin_top_collapsed)
        logoMarginBottom = activity.resources.getDimension(R.dimen.details_my_list_margin_top)
        toolbarHeight = getActionBarSize(activity)
        contentDetailsLogo = activity.findViewById(R.id.contentDetailsLogo)
        brandLogo = activity.findViewById(R.id.toolBarBrandImageView)
        showTitle = activity.findViewById(R.id.toolBarLogoFallback)
        detailsUtilityBar = activity.findViewById(R.id.detailsUtilityBar)
        contentDetailsLogoFallback = activity.findViewById(R.id.contentDetailsLogoFallback)
        contentDetailsTopScrim = activity.findViewById(R.id.contentDetailsTopScrim)
        contentDetailsBackgroundShade = activity.findViewById(R.id.contentDetailsBackgroundShade)
        // Each PathInterpolator takes four cubic Bézier control-point values. When a utility bar
        // is present, the logo uses the same curve as the utility bar fade; otherwise it uses the
        // toolbar scrim curve.
        logoInterpolator = if (detailsUtilityBar != null) PathInterpolator(0.445f, 0.050f, 0.550f, 0.950f) else PathInterpolator(0.390f, 0.575f, 0.565f, 1.000f)
        utilityBarInterpolator = PathInterpolator(0.445f, 0.050f, 0.550f, 0.950f)
        toolbarInterpolator = PathInterpolator(0.390f, 0.575f, 0.565f, 1.000f)
    }

    /**
     * Resolves the theme's actionBarSize in pixels, with 0 if it is unset, and recycles the pooled
     * TypedArray before returning.
     */
    private fun getActionBarSize(activity: BaseActivity): Float {
        val actionBarTypedArray =
            activity.theme.obtainStyledAttributes(intArrayOf(android.R.attr.actionBarSize))
        val actionBarHeight = actionBarTypedArray.getDimension(0, 0f)
        actionBarTypedArray.recycle()
        return actionBarHeight
    }

    /**
     * The fallback text is scaled like the logo only when no brand image is shown in the toolbar;
     * when the brand image is visible, the text only scrolls and the toolbar title fades in with
     * the scrim.
     */
    private fun getScaleFallbackLogo(): Boolean {
        return contentDetailsLogoFallback.visible && !brandLogo.visible
    }

    private fun getScrollFallbackLogo(): Boolean {
        return contentDetailsLogoFallback.visible && brandLogo.visible
    }

    private fun initLogoFallbackTransition(totalScrollRange: Float) {
        val fallbackLogoScale = programedPinnedLogoScale
        // Example: toolbar 56, text height 40, requested scale 0.5 gives 20 < 56, so the scale is
        // 0.5 and the text is centred at (56-20)/2 = 18. Otherwise, with a margin of 8, the scale
        // is (56-16)/40 = 1.0 and the text sits at 8.
        if (fallbackLogoScale != null && fallbackLogoScale * contentDetailsLogoFallback.height < toolbarHeight) {
            finalLogoScale = fallbackLogoScale
            pinnedLogoFallbackPosition = (toolbarHeight - contentDetailsLogoFallback.height * finalLogoScale) / 2
        } else {
            finalLogoScale = (toolbarHeight - logoMarginTopCollapsed * 2) / contentDetailsLogoFallback.height
            pinnedLogoFallbackPosition = logoMarginTopCollapsed
        }
        // The negative offset at which the text's bottom plus margin reaches the toolbar bottom.
        // Example: top 100, height 40, margin 16 and toolbar 56 give -100. It is clamped to the
        // scroll range, and 0 becomes -1 so that offset / offsetEndMotion never divides by zero.
        offsetEndMotion =
            -(contentDetailsLogoFallback.top + contentDetailsLogoFallback.height + logoMarginBottom - toolbarHeight)
        if (offsetEndMotion < -totalScrollRange) {
            offsetEndMotion = -totalScrollRange
        }
        offsetEndMotion = if (offsetEndMotion == 0f) -1f else offsetEndMotion
        // Example: end -100, margin 16 and pinned position 18 give (-84)(-100)/(-102) ≈ -82, so
        // the scrim starts fading about 18 px before the motion ends.
        offsetStartFade =
            (offsetEndMotion + logoMarginBottom) * offsetEndMotion / (offsetEndMotion + logoMarginBottom - pinnedLogoFallbackPosition)
    }

    private fun initLogoTransition(totalScrollRange: Float) {
        val contentDetailsLogoScale = programedPinnedLogoScale
        if (contentDetailsLogoScale != null && contentDetailsLogoScale * contentDetailsLogo.height < toolbarHeight) {
            finalLogoScale = contentDetailsLogoScale
            pinnedLogoPosition = (toolbarHeight - contentDetailsLogo.height * finalLogoScale) / 2
        } else {
            finalLogoScale = (toolbarHeight - logoMarginTopCollapsed * 2) / contentDetailsLogo.height
            pinnedLogoPosition = logoMarginTopCollapsed
        }
        offsetEndMotion = -(contentDetailsLogo.top + contentDetailsLogo.height + logoMarginBottom - toolbarHeight)
        if (offsetEndMotion < -totalScrollRange) {
            offsetEndMotion = -totalScrollRange
        }
        offsetEndMotion = if (offsetEndMotion == 0f) -1f else offsetEndMotion
        // Unlike the fallback, the denominator also subtracts the height the image loses when
        // scaled, (1 - scale) × height.
        offsetStartFade =
            (offsetEndMotion + logoMarginBottom) * offsetEndMotion / (offsetEndMotion + logoMarginBottom - pinnedLogoPosition - (1 - finalLogoScale) * contentDetailsLogo.height)
    }

    private fun initUtilityBarTransition(totalScrollRange: Float) {
        detailsUtilityBar?.let {
            // The distance from the bar top to the toolbar bottom; the fade range is 30% of the
            // total scroll shorter. Example: top 300, toolbar 56 and range 400 give a limit of 244
            // and a range of 124.
            utilityBarOffsetLimit = (it.top - toolbarHeight)
            utilityBarOffsetRange = utilityBarOffsetLimit - totalScrollRange * .3f
        }
    }

    private fun logoTranslation(
        offset: Float,
        imageViewTopPos: Int,
        finalScalePosition: Float
    ): Float {
        // The shift grows linearly to (margin - pinned) at offsetEndMotion. Once the view's moved
        // top would pass the pinned spot, the returned value holds it there. Example: top 100,
        // margin 16, pinned 18, end -100: at -50 the result is -1; at -100, 0 - 2 < 18, so it
        // returns 18.
        val translation = (logoMarginBottom - finalScalePosition) * offset / offsetEndMotion
        val position = imageViewTopPos + offset
        return if (position + translation < finalScalePosition) finalScalePosition - position else translation
    }

    override fun onOffsetChanged(layout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = layout.totalScrollRange.toFloat()
        val offset = verticalOffset.toFloat()
        // Setup waits for a laid-out logo, because the geometry reads its top and height.
        if (finalLogoScale < 0 && contentDetailsLogo.height > 0) {
            initLogoTransition(totalScrollRange)
            initUtilityBarTransition(totalScrollRange)
        }
        // Both setups write offsetEndMotion and offsetStartFade, so whichever runs later sets the
        // shared scrim timing.
        if (pinnedLogoFallbackPosition < 0 && contentDetailsLogoFallback.height > 0 && (getScrollFallbackLogo() || getScaleFallbackLogo())) {
            initLogoFallbackTransition(totalScrollRange)
            initUtilityBarTransition(totalScrollRange)
        }
        // Modify the logo size and position, when needed
        if (finalLogoScale > 0) {
            // Shrink the logo and translate it towards its pinned position
            val recalcOffset = offset / offsetEndMotion
            // recalcOffset is 0 when expanded and 1 at offsetEndMotion, so the scale runs from 1
            // down to finalLogoScale. Example: final scale 0.5 and an interpolated value of 0.5
            // give 0.75.
            val scale =
                finalLogoScale + (1 - finalLogoScale) * (1 - logoInterpolator.getInterpolation(
                    recalcOffset
                ))
            // A top-centre pivot keeps the top edge in place while the logo shrinks, which the
            // translation in logoTranslation relies on.
            contentDetailsLogo.pivotY = 0f
            contentDetailsLogo.pivotX = contentDetailsLogo.width.toFloat() / 2
            contentDetailsLogo.scaleX = scale
            contentDetailsLogo.scaleY = scale
            contentDetailsLogo.translationY =
                logoTranslation(offset, contentDetailsLogo.top, pinnedLogoPosition)
        }

        // Reuses finalLogoScale and offsetEndMotion, so the fallback follows the same curve as the
        // logo.
        if (pinnedLogoFallbackPosition > 0 && getScaleFallbackLogo()) {
            val recalcOffset = offset / offsetEndMotion
            val scale =
                finalLogoScale + (1 - finalLogoScale) * (1 - logoInterpolator.getInterpolation(
                    recalcOffset
                ))
            contentDetailsLogoFallback.pivotY = 0f
            contentDetailsLogoFallback.pivotX = contentDetailsLogoFallback.width.toFloat() / 2
            contentDetailsLogoFallback.scaleX = scale
            contentDetailsLogoFallback.scaleY = scale
            contentDetailsLogoFallback.translationY = logoTranslation(
                offset,
                contentDetailsLogoFallback.top,
                pinnedLogoFallbackPosition
            )
        }

        //Modifying background of utility bar
        if (detailsUtilityBar != null && initialBgAlpha >= 0) {
            // Only applied when the captured offset limit is positive
            if (utilityBarOffsetLimit > 0) {
                // Example: limit 244 and range 124 give 1.0 at offset -120 and 0 at -244, which
                // fades the bar to transparent as its top reaches the toolbar.
                val offsetPercentage =
                    (utilityBarOffsetLimit + verticalOffset) / (utilityBarOffsetRange)
                val alphaScale =
                    utilityBarInterpolator.getInterpolation(offsetPercentage)
                detailsUtilityBar.setBackgroundColor(
                    Color.argb(
                        (initialBgAlpha * alphaScale).toInt(),
                        initialBgRed,
                        initialBgGreen,
                        initialBgBlue
                    )
                )
            }
        }

        // Darkens linearly to 0.6 at full collapse; for example, offset -200 of 400 gives 0.3.
        contentDetailsBackgroundShade.visible = true
        contentDetailsBackgroundShade.alpha = -offset / totalScrollRange * .6f

        contentDetailsTopScrim.visible = true
        // Cancels the app bar's movement so the scrim stays fixed at the top of the screen.
        contentDetailsTopScrim.translationY = -offset

        // Offsets are negative, so values at or above offsetStartFade mean little scroll. Example:
        // start -82 and end -100 give an interpolator input of 0.5 at -91.
        contentDetailsTopScrim.alpha = if (offset >= offsetStartFade) {
            0f
        } else if (offset > offsetEndMotion) {
            toolbarInterpolator.getInterpolation((offset - offsetStartFade) / (offsetEndMotion - offsetStartFade))
        } else {
            1f
        }

        // When the fallback logo scrolls, the toolbar title fades with the top scrim
        if (getScrollFallbackLogo()) {
            showTitle.alpha = contentDetailsTopScrim.alpha
        }
    }

    // Captured ARGB values of the utility bar background
    fun setUtilityBarBgColor(color: Int) {
        // Stored as separate channels so the fade can rebuild the color with a scaled alpha and
        // unchanged RGB.
        initialBgAlpha = Color.alpha(color)
        initialBgRed = Color.red(color)
        initialBgGreen = Color.green(color)
        initialBgBlue = Color.blue(color)
    }
}

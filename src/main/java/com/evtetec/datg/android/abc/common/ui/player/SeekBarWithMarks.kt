/*
 * Draws small circles on top of a seek bar's track, one per ad break, at the percentages in
 * markersPercentage, and colors each by whether its break has been watched. The breaks come from
 * adBreaks or, when that is null, from receiverAdBreaks, and markersPercentage must list one
 * percentage per break in the same order. Each onDraw draws the normal bar first and then the
 * markers. The thumb is hidden or shown by setting its alpha, and stays hidden until showingThumb
 * is set to true.
 */
package com.evtetec.datg.android.abc.common.ui.player

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatSeekBar

import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getColorCompat
import com.evtetec.datg.nebula.ads.model.AdBreak
import com.evtetec.datg.novacorps.player.chromecast.model.ReceiverAdBreak

class SeekBarWithMarks(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs) {

    var adBreaks: List<AdBreak>? = null
    var receiverAdBreaks: List<ReceiverAdBreak>? = null
    var markersPercentage: List<Int>? = null

    private lateinit var seekBarThumb: Drawable

    var showingThumb: Boolean = false
        set(value) {
            // The alpha is written only when the value actually changes.
            if (value != field) {
                field = value
                seekBarThumb.alpha = if (field) THUMB_ALPHA_VISIBLE else THUMB_ALPHA_INVISIBLE
            }
        }

    private val thumbPaint = Paint()
    private var adMarkerFilledColor = context.getColorCompat(R.color.adMarkerFilledColor)
    private var adMarkerColor = context.getColorCompat(R.color.adMarkerTransparentBackground)
    private var markerRadius = resources.getDimension(R.dimen.video_seekbar_ad_marker_radius)
    private var markerStrokeWidth = resources.getDimension(R.dimen.video_seekbar_ad_marker_stroke)
    /**
     * Both styles start as FILL and are replaced by the XML attributes during init.
     */
    private var watchedAdPodPaintStyle: Paint.Style = Paint.Style.FILL
    private var unwatchedAdPodPaintStyle: Paint.Style = Paint.Style.FILL
    private val rect = Rect()

    init {
        thumbPaint.isAntiAlias = true
        extractCustomAttrs(context, attrs)
    }

    private fun drawMarkers(canvas: Canvas) {
        if (noAdBreaks || markersPercentage == null) {
            return
        }

        // Markers are drawn only when there is exactly one percentage per ad break, so zip never
        // drops or mismatches entries.
        if (markersPercentage == null || markersPercentage!!.size != adBreakSize) {
            return
        }

        getDrawingRect(rect)
        val centerY = rect.centerY().toFloat()
        // Only the track between the paddings counts, so a marker at 0 or 100 sits at the track's
        // ends.
        val progressWidth = (width - paddingLeft - paddingRight)
        zippedList.forEach {
            val percentage = it.first
            val watched = it.second

            // Integer math. With a width of 1000 and padding of 20 on each side, the track is 960,
            // so 25 percent gives 240 + 20 = 260.
            val x = (progressWidth * percentage) / 100 + paddingLeft
            if (watched) {
                thumbPaint.color = adMarkerFilledColor
                thumbPaint.style = watchedAdPodPaintStyle
            } else {
                thumbPaint.color = adMarkerColor
                thumbPaint.style = unwatchedAdPodPaintStyle
            }
            // A stroke width of zero would leave STROKE markers drawn as hairlines.
            thumbPaint.strokeWidth = markerStrokeWidth
            canvas.drawCircle(x.toFloat(), centerY, markerRadius, thumbPaint)
        }
    }

    private fun extractCustomAttrs(context: Context, attrs: AttributeSet?) {
        val typedArray = context.resources.obtainAttributes(attrs, R.styleable.SeekBarWithMarks)
        // A missing attribute or any value other than "STROKE", in any letter case, gives FILL.
        watchedAdPodPaintStyle = if (typedArray.getString(R.styleable.SeekBarWithMarks_watchedAdPodPaintStyle)
                        .equals("STROKE", ignoreCase = true)) {
            Paint.Style.STROKE
        } else {
            Paint.Style.FILL
        }
        unwatchedAdPodPaintStyle = if (typedArray.getString(R.styleable.SeekBarWithMarks_unwatchedAdPodPaintStyle)
                        .equals("STROKE", ignoreCase = true)) {
            Paint.Style.STROKE
        } else {
            Paint.Style.FILL
        }
        typedArray.recycle()
    }

    private val adBreakSize: Int
        get() = when {
            // Follows the same choice as zippedList, so the size check in drawMarkers compares
            // against the list that is actually zipped.
            isCastMode -> receiverAdBreaks?.size ?: 0
            else -> adBreaks?.size ?: 0
        }

    private val noAdBreaks: Boolean
        get() = receiverAdBreaks == null && adBreaks == null

    private val zippedList: List<Pair<Int, Boolean>>
        get() {
            val watchedList = when {
                // The non-null assertions depend on drawMarkers having already returned when
                // neither list is set.
                isCastMode -> receiverAdBreaks!!.map { it.hasBeenWatched }
                else -> adBreaks!!.map { it.hasBeenWatched }
            }

            return markersPercentage!!.zip(watchedList)
        }

    /**
     * The cast receiver list is used only when adBreaks is null, even if both lists are set.
     */
    private val isCastMode: Boolean
        get() = adBreaks == null

    override fun onDraw(canvas: Canvas) {
        // Drawing after super puts the markers over the track.
        super.onDraw(canvas)
        drawMarkers(canvas)
    }

    override fun setThumb(thumb: Drawable) {
        super.setThumb(thumb)
        seekBarThumb = thumb
        // Applies the current visibility to every new thumb, so a replaced thumb does not reappear
        // by default.
        seekBarThumb.alpha = if (showingThumb) THUMB_ALPHA_VISIBLE else THUMB_ALPHA_INVISIBLE
    }

    companion object {
        private const val THUMB_ALPHA_INVISIBLE = 0
        private const val THUMB_ALPHA_VISIBLE = 255
    }
}

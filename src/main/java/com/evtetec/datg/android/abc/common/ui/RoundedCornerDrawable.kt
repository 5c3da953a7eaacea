/*
 * Draws a bitmap clipped to a rounded rectangle by filling that rectangle with a clamped bitmap
 * shader. The rectangle follows the drawable's bounds, inset by the margins on each side. Alpha
 * and the color filter go to the same paint.
 */
package com.evtetec.datg.android.abc.common.ui

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class RoundedCornerDrawable(bitmap: Bitmap, private var radius: Float, private var margins: Float = 0f) : Drawable() {

    private val rect = RectF()
    private val paint = Paint()
    private var bitmapShader: BitmapShader

    init {
        // The shader is unscaled and anchored at the canvas origin. CLAMP repeats edge pixels
        // wherever the rectangle extends past the bitmap.
        bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        paint.shader = bitmapShader
    }

    override fun draw(canvas: Canvas?) {
        canvas?.drawRoundRect(rect, radius, radius, paint)
    }

    override fun onBoundsChange(rect: Rect) {
        super.onBoundsChange(rect)
        // For example, bounds 0,0,100,60 with margins 4 give 4,4,96,56. Until bounds are set, the
        // rectangle is empty and draw paints nothing.
        this.rect.set(rect.left + margins, rect.top + margins, rect.right - margins, rect.bottom - margins)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int {
        // Always translucent, since the rounded corners leave transparent pixels.
        return PixelFormat.TRANSLUCENT
    }

}

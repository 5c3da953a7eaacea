/*
 * Sets a given typeface on spanned text and fakes any bold or italic that the previous typeface
 * had but the new one lacks, for both drawing and measuring.
 */
package com.evtetec.datg.android.abc.common.ui

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(private val customTypeface: Typeface) : TypefaceSpan("") {

    private fun update(paint: TextPaint) {
        val oldStyle = paint.typeface?.style ?: 0
        // Keeps the style bits set in the old style but absent from the new one; for example, old
        // BOLD_ITALIC with a BOLD typeface leaves only ITALIC to fake.
        val fakeStyle = oldStyle and customTypeface.style.inv()

        if (fakeStyle and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }
        if (fakeStyle and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = customTypeface
    }

    override fun updateDrawState(paint: TextPaint) {
        update(paint)
    }

    override fun updateMeasureState(paint: TextPaint) {
        update(paint)
    }
}

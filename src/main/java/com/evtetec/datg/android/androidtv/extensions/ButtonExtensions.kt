package com.evtetec.datg.android.androidtv.extensions

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.Button
import com.evtetec.datg.android.androidtv.util.ViewUtil

/** A plain rounded background of one colour, which the button's tint then colours per state. */
fun Button.initWithSolidColor() {
    background = GradientDrawable().apply {
        setColor(Color.WHITE)
        cornerRadius = resources.displayMetrics.density * CORNER_RADIUS_DP
    }
}

/** [defaultColor] normally and [focusedColor] while the button has the focus. */
fun Button.getPrimaryColorStateList(defaultColor: Int, focusedColor: Int): ColorStateList =
    ViewUtil.getFocusColorStateList(focusedColor, defaultColor)

private const val CORNER_RADIUS_DP = 4f

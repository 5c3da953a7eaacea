package com.evtetec.datg.android.androidtv.util

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView

object ViewUtil {
    /** Shows [text], or hides the view when there is none. */
    @JvmStatic
    fun setText(textView: TextView, text: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** [focusedColor] while the view has focus, [defaultColor] otherwise. */
    @JvmStatic
    fun getFocusColorStateList(focusedColor: Int, defaultColor: Int) =
        ColorStateList(arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()), intArrayOf(focusedColor, defaultColor))
}

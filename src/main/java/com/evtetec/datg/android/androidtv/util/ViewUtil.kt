package com.evtetec.datg.android.androidtv.util

import android.content.res.ColorStateList
import android.widget.TextView

object ViewUtil {
    /** [focusedColor] while focused, [defaultColor] otherwise. */
    @JvmStatic
    fun getFocusColorStateList(focusedColor: Int, defaultColor: Int) =
        ColorStateList(arrayOf(intArrayOf(android.R.attr.state_focused), intArrayOf()), intArrayOf(focusedColor, defaultColor))

    /** Sets [text] and hides the view when there is none. */
    @JvmStatic
    fun setText(textView: TextView, text: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }
}

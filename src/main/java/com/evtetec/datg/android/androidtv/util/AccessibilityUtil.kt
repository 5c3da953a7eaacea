package com.evtetec.datg.android.androidtv.util

import android.content.Context
import android.view.accessibility.AccessibilityManager

object AccessibilityUtil {
    /** Whether a screen reader (touch exploration) is on. */
    fun isScreenReaderEnabled(context: Context): Boolean =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.let { it.isEnabled && it.isTouchExplorationEnabled } ?: false
}

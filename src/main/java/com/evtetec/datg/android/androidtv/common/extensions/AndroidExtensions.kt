/*
 * Kotlin extension helpers for views, text views, layout parameters, dialogs and accessibility on
 * Android. Each function stands alone and reads or writes only the receiver it is called on.
 * Callers can chain them freely with no required order. setTextOrHide relies on the isVisible
 * property defined here, and the Pair overload of setTextOrHide delegates to the String overload.
 */
package com.evtetec.datg.android.androidtv.common.extensions

import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.MarginLayoutParamsCompat

/**
 * Returns width by height in raw pixels of the default display, for example "1920x1080".
 */
fun Context.getScreenResolution(): String {
    val dM = DisplayMetrics()
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    windowManager.defaultDisplay.getMetrics(dM)
    return "${dM.widthPixels}x${dM.heightPixels}"
}

fun TextView.setTextOrHide(text: String?, maxLength: Int? = null) {
    if (maxLength != null) {
        this.text = text?.take(maxLength)

        // Elvis binds tighter than the comparison, so a null text counts as length 0 and never
        // gets an ellipsis. Example: "Hello world" with maxLength 5 is shown as "Hello…".
        if (text?.length ?: 0 > maxLength) {
            this.text = "${this.text}\u2026" //ellipsis
        }
    } else {
        this.text = text
    }
    // Visibility depends on the original text rather than the truncated one, so null or blank
    // input hides the view with GONE.
    isVisible = !text.isNullOrBlank()
}

fun ViewGroup.inflate(layout: Int, attachToRoot: Boolean = false): View {
    return LayoutInflater.from(context).inflate(layout, this, attachToRoot)
}

fun View.setImportantForAccessibility(important: Boolean = true) {
    importantForAccessibility = if (important) {
        View.IMPORTANT_FOR_ACCESSIBILITY_YES
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }
}

var View.isVisible: Boolean
    get() = this.visibility == View.VISIBLE
    set(value) {
        // Hiding uses GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
        visibility = if (value) View.VISIBLE else View.GONE
    }

fun View.removePadding() {
    setPadding(0, 0, 0, 0)
}

/**
 * The positive button runs the action and then reports its label. The negative button only reports
 * its label. The tracking callback receives the localized button text.
 */
fun Context.showExternalLinkWarning(positiveAction: () -> Unit, trackingCallback: (String) -> Unit = {}) {
    val positive = getString(com.evtetec.datg.android.androidtv.R.string.external_site_warning_positive_button)
    val negative = getString(com.evtetec.datg.android.androidtv.R.string.external_site_warning_negative_button)

    AlertDialog.Builder(this, com.evtetec.datg.android.androidtv.R.style.AlertDialog)
        .setTitle(com.evtetec.datg.android.androidtv.R.string.third_party_site_disclaimer_headline)
        .setMessage(com.evtetec.datg.android.androidtv.R.string.external_site_warning_message)
        .setPositiveButton(positive) { _, _ ->
            positiveAction()
            trackingCallback(positive)
        }
        .setNegativeButton(negative) { _, _ ->
            trackingCallback(negative)
        }
        .show()
}

/**
 * The first value is the displayed text and the second value is what screen readers announce. A
 * null pair clears both and hides the view.
 */
fun TextView.setTextOrHide(text: Pair<String, String>?, maxLength: Int? = null) {
    setTextOrHide(text?.first, maxLength)
    contentDescription = text?.second
}

/**
 * Each default reads the current margin, so callers can pass only the sides they want to change. A
 * view whose params are not margin params gets 0 for every side.
 */
fun View.updateMarginRelative(
        marginStart: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.run(MarginLayoutParamsCompat::getMarginStart) ?: 0,
        topMargin: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        marginEnd: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.run(MarginLayoutParamsCompat::getMarginEnd) ?: 0,
        bottomMargin: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
) {
    // A view with no layout params yet gets new wrap-content margin params. Existing params of
    // another type are left alone, and the update is skipped.
    val lp = layoutParams ?: ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT)
    if (lp is ViewGroup.MarginLayoutParams) {
        lp.marginStart = marginStart
        lp.topMargin = topMargin
        lp.marginEnd = marginEnd
        lp.bottomMargin = bottomMargin
        // Reassigning layoutParams makes the view request a new layout, so the changed margins
        // take effect.
        layoutParams = lp
    }
}

/**
 * Any side left out keeps its current relative padding.
 */
fun View.updatePaddingRelative(
        paddingStart: Int = this.paddingStart,
        paddingTop: Int = this.paddingTop,
        paddingEnd: Int = this.paddingEnd,
        paddingBottom: Int = this.paddingBottom
) {
    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
}

/**
 * A fixed string wins over its function form. A function is called again each time the node info
 * is built, so its text can change over time.
 */
internal fun View.setAccessibilityDelegateSimple(usageHint: String? = null,
                                                 usageHintFun: (() -> String)? = null,
                                                 orientationText: String? = null,
                                                 orientationTextFun: (() -> String)? = null,
                                                 describedBy : IntArray? = null

) {
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The hints are written only when the node info has an extras bundle.
            info.extras?.run {
                val clickHint = usageHint ?: usageHintFun?.invoke()
                if (clickHint != null) {
                    putString("com.amazon.accessibility.usageHint.remote", clickHint)
                }

                val orientationHint = orientationText ?: orientationTextFun?.invoke()
                if (orientationHint != null) {
                    putString("com.amazon.accessibility.orientationText", orientationHint)
                }

                if (describedBy != null && describedBy.isNotEmpty()) {
                    // View ids are joined with spaces, so [12, 34] becomes "12 34".
                    putString("com.amazon.accessibility.describedBy", describedBy.joinToString(" "))
                }
            }
        }
    }
}

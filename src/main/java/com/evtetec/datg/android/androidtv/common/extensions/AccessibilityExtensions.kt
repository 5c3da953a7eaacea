package com.evtetec.datg.android.androidtv.common.extensions

import android.view.View
import android.view.accessibility.AccessibilityEvent
import com.evtetec.datg.android.androidtv.util.AccessibilityUtil
import com.evtetec.datg.groot.Groot
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

private const val FORCE_FOCUS_LIMIT = 15L
private const val FORCE_FOCUS_INTERVAL_MS = 100L

/**
 * Forces focus every [FORCE_FOCUS_INTERVAL_MS] milliseconds, at most [FORCE_FOCUS_LIMIT] times, so that the
 * process doesn't run indefinitely. If [this] is accessibility focused or any view in
 * [endIfFocused] is accessibility focused, then it ends.
 *
 * Make sure the focus doesn't steal focus from other views, in the case of [endIfFocused]
 */
fun View.forceAccessibilityFocus(vararg endIfFocused: View): Disposable? {
    // Returns null when no screen reader is on, so callers must handle a null Disposable.
    if (!AccessibilityUtil.isScreenReaderEnabled(context)) {
        return null
    }

    // Set by the tick handler and read by the condition lambda below, so once focus lands the
    // count check is no longer the only stop.
    var offSwitch = false

    return Observable.interval(0, FORCE_FOCUS_INTERVAL_MS,
            TimeUnit.MILLISECONDS)
            .takeWhile { !offSwitch && it < FORCE_FOCUS_LIMIT }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // If this view or any view in endIfFocused already holds accessibility focus, it
                // stops here without taking focus from them.
                offSwitch = this.isAccessibilityFocused
                if (!offSwitch) {
                    if (endIfFocused.isNotEmpty()) {
                        for (view in endIfFocused) {
                            if (view.isAccessibilityFocused) {
                                offSwitch = true
                                break
                            }
                        }
                    }
                }
                if (!offSwitch) {
                    // Input focus is requested first, then the focused event is sent so the screen
                    // reader announces the view.
                    requestFocus()
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }, {
                Groot.warn("Error forcing accessibility focus", it)
            })
}

/**
 * For example, "News/Sports | Live" becomes "News Sports . Live".
 */
fun String.removeCharForAccessibility() = this
        .replace("/", " ")
        .replace("|", ".")

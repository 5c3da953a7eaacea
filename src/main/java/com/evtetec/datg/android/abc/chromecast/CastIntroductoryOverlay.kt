/*
 * Wraps the Cast framework's IntroductoryOverlay for one menu item and holds the activity only
 * through a weak reference. Each show first removes any overlay it built before. It then stops if
 * the activity is gone or the item is hidden, and otherwise builds a single-time overlay whose
 * dismissal clears the reference.
 */
package com.evtetec.datg.android.abc.chromecast

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.cast.framework.IntroductoryOverlay
import java.lang.ref.WeakReference

class CastIntroductoryOverlay(activity: AppCompatActivity,
                              private val colorRes: Int,
                              private val text: String,
                              private val menuItem: MenuItem) {
    private val weakActivity = WeakReference(activity)
    private var introductoryOverlay: IntroductoryOverlay? = null

    fun remove() {
        introductoryOverlay?.remove()
    }

    fun show() {
        remove()
        if (weakActivity.get() == null || !menuItem.isVisible) {
            return
        }

        introductoryOverlay = IntroductoryOverlay.Builder(
                weakActivity.get(), menuItem)
                .setTitleText(text)
                .setOverlayColor(colorRes)
                .setSingleTime()
                .setOnOverlayDismissedListener {
                    introductoryOverlay?.remove()
                    introductoryOverlay = null
                }
                .build()

        introductoryOverlay?.show()
    }
}

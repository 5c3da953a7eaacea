/*
 * Installs view accessibility delegates and reports device accessibility state. The delegate
 * labels a view's click action with text computed on demand, using a different mechanism when the
 * injected isKindle flag is set. Touch exploration is read through a Context extension.
 */
package com.evtetec.datg.android.abc.common.manager

import android.content.Context
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.datg.android.abc.common.extensions.isTouchExplorationEnabled
import javax.inject.Inject
import javax.inject.Named

/**
 * Gives access to accessibility features for views and the device.
 */
class AccessibilityManager @Inject constructor(
    private val context: Context,
    @Named("isKindle") private val isKindle: Boolean
) {

    /**
     * Applies a view delegate that announces the text returned by the given [action] lambda.
     */
    fun applyViewAccessibilityActionAnnouncement(view: View, action: () -> String?) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View, info: AccessibilityNodeInfoCompat
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                // The lambda runs each time node info is built, so the announced label can follow
                // the view's current state, and it may be null.
                val actionName = action()
                // Outside Kindle, the label is attached as the text of the standard click action.
                if (!isKindle) {
                    info.addAction(
                        AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                            AccessibilityNodeInfoCompat.ACTION_CLICK,
                            actionName
                        )
                    )
                } else {
                    // On Kindle the label goes into a node extra under a fixed key instead of a
                    // click action, and clickability follows whether the host view is enabled.
                    info.extras.putString("com.amazon.accessibility.usageHint.touch", actionName)
                    info.setClickable(host.isEnabled)
                }
            }
        })
    }

    /**
     * Check if Touch exploration is enabled
     */
    fun isTouchExplorationEnabled(): Boolean = context.isTouchExplorationEnabled()
}

/*
 * Extension that shows the parental control dialog from a fragment manager and returns the dialog
 * to the caller. JvmName fixes the class name that Java callers use.
 */
@file:JvmName("ParentalControlUtilsKt")

package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol

import androidx.fragment.app.FragmentManager

import com.evtetec.datg.android.abc.common.Navigator

fun FragmentManager.showParentalControlDialog(listener: ParentalControl.ViewListener,
                                enabled: Boolean,
                                navigator: Navigator,
                                backAction: (() -> Boolean)? = null): ParentalControlDialogFragment {
    val dialog = ParentalControlDialogFragment.newInstance(listener, enabled, navigator)
    dialog.show(this, "parental_control_dialog")
    // Without a custom back action, back dismisses the dialog
    dialog.backAction = backAction ?: {
        dialog.dismiss()
        // Returning true marks the back press as handled, unlike the default back action, which
        // returns false.
        true
    }
    return dialog
}

package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol

// Default pause callback of ParentalControlDialogFragment: does nothing
internal object ParentalControlDialogFragmentPauseDialog : () -> Unit {
    /**
     * Empty body; having no state, the single object instance can be shared by every dialog.
     */
    override fun invoke() {
    }
}

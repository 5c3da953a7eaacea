package com.evtetec.datg.android.abc.common.ui.player.parentalcontrol

// Default back action of ParentalControlDialogFragment: does not consume the back press
internal object ParentalControlDialogFragmentBackAction : () -> Boolean {
    /**
     * A singleton object, so every dialog shares this one stateless instance.
     */
    override fun invoke() = false
}

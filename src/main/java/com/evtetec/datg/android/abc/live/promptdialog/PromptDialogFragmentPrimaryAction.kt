package com.evtetec.datg.android.abc.live.promptdialog

/**
 * Used for when there is no action for a PromptDialog dialog.
 */
internal object PromptDialogFragmentPrimaryAction : () -> Unit {
    /**
     * Shared no-op to pass where a primary action is required.
     */
    override fun invoke() {
        // no-op
    }
}

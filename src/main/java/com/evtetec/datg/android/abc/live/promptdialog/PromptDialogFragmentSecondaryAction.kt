package com.evtetec.datg.android.abc.live.promptdialog

/**
 * Used for when there is no action for a PromptDialog dialog.
 */
internal object PromptDialogFragmentSecondaryAction : () -> Unit {
    /**
     * Shared no-op to pass where a secondary action is required.
     */
    override fun invoke() {
        // no-op
    }
}

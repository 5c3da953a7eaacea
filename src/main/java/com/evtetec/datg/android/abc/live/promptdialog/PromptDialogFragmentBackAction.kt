package com.evtetec.datg.android.abc.live.promptdialog

/**
 * Used for when there is no back action for a PromptDialog dialog.
 */
internal object PromptDialogFragmentBackAction : () -> Unit {
    /**
     * Shared no-op to pass where a back action is required.
     */
    override fun invoke() {
        // no-op
    }
}

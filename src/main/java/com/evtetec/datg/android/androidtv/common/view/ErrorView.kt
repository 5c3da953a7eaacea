package com.evtetec.datg.android.androidtv.common.view

/** A screen that can ask the user something in a prompt over its content. */
interface ErrorView {
    /** Shows [primaryText] with one or two buttons, laid out by [layoutResId] in the view [containerResId]. */
    fun showPromptDialog(
        layoutResId: Int,
        primaryText: String,
        primaryButtonText: String,
        secondaryButtonText: String? = null,
        containerResId: Int,
        primaryListener: () -> Unit,
        secondaryListener: (() -> Unit)? = null
    )
}

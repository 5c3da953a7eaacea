/*
 * Declares one method, which takes the message to show in an error dialog.
 */
package com.evtetec.datg.android.abc.common.ui

interface ErrorDialogView {
    fun showErrorDialog(message: String)
}

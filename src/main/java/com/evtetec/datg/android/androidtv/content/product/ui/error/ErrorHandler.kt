/*
 * Picks the title and message for an error type and wraps them, with the error's instrumentation
 * code and the OK label, into a prompt. It shows that prompt on the given view, then runs onShown.
 */
package com.evtetec.datg.android.androidtv.content.product.ui.error

import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.model.ErrorContent
import com.evtetec.datg.android.androidtv.model.ErrorType
import com.evtetec.datg.groot.Oops

/** Shows a failure as a prompt with the messages of its [ErrorType]; the prompt's button retries when there is a retry. */
class ErrorHandler(private val messageHandler: MessageHandler) {

    fun showErrorState(view: ErrorContract.View, error: Throwable, retry: (() -> Unit)?, errorType: ErrorType, onShown: (() -> Unit)? = null) {
        // Because this when is used as a value, it must name every ErrorType, so a new type will
        // not compile until it gets its messages here.
        val (title, message) = when (errorType) {
            ErrorType.GENERIC_VOD_ERROR -> messageHandler.genericErrorTitle to messageHandler.genericErrorMessage
            ErrorType.GENERIC_LIVE_ERROR -> messageHandler.livePlayerErrorTitle to messageHandler.livePlayerErrorMessage
            ErrorType.METADATA_NOT_FOUND -> messageHandler.metadataNotFoundTitle to messageHandler.metadataNotFoundMessage
        }
        view.showPromptDialog(ErrorContent(title, message, (error as? Oops)?.instrumentationCode(), messageHandler.okButton, retry))
        onShown?.invoke()
    }
}

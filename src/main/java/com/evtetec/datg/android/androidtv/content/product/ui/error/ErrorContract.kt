package com.evtetec.datg.android.androidtv.content.product.ui.error

import com.evtetec.datg.android.androidtv.model.ErrorContent

/** A screen that shows errors as a prompt. */
interface ErrorContract {
    interface View {
        fun showPromptDialog(error: ErrorContent)
    }
}

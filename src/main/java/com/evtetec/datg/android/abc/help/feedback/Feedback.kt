/*
 * Defines the feedback screen's contract: a view that closes, redraws from a layout module or
 * shows an error code, and a presenter that initialises, handles item clicks and submits form
 * fields.
 */
package com.evtetec.datg.android.abc.help.feedback

import com.evtetec.datg.android.abc.common.ui.PagePresenterWithData
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.nebula.pluto.model.module.LayoutModule

interface Feedback {
    interface View : PageView {
        fun close()
        /**
         * data may be null, so every view implementation must handle redrawing with no module.
         */
        fun updateScreen(data: LayoutModule?)
        fun displayError(error: Int)
    }

    interface Presenter : PagePresenterWithData {
        fun init()
        fun destroy()
        fun handleFeedbackItemClick(layoutModuleId: String?)
        fun submitFeedback(category: String, subject: String, message: String, email: String)
    }
}

package com.evtetec.datg.android.abc.startup

import com.evtetec.datg.android.abc.common.extensions.UserAction
import com.evtetec.datg.android.abc.common.ui.PagePresenter
import com.evtetec.datg.android.abc.common.ui.PageView
import com.evtetec.datg.android.abc.startup.steps.StartupStatus
import io.reactivex.Observable
import io.reactivex.Single

interface SplashScreen {

    interface Interactor {
        /**
         * The Single emits one StartupStatus that folds together the results of every startup
         * step.
         */
        fun execute(): Single<StartupStatus>
    }

    interface View : PageView {

        val videoCompletionObservable: Observable<Unit>

        fun showOptionalPage()
        fun showForcePage()
        fun dismissUpdateDialog()
        fun close()
        /**
         * Title, message, button text and instrumentation code may each be null; only the click
         * callback is required.
         */
        fun showMessage(title: String? = null, message: String? = null, buttonText: String? = null, instrumentationCode: String? = null, onClick: () -> Unit)
        fun updateCopyrightYear(year: String)
    }

    interface Presenter : PagePresenter {
        fun init()
        fun destroy()
        fun handleSuccess()
        /**
         * Handles dialog tracking.
         * @param label Optional label for the tracked dialog.
         */
        fun handleDialogTracking(action: UserAction, screen: String, label: String? = null)

        /**
         * Returns a Boolean; callers branch on it.
         */
        fun updateResponse(response: String?): Boolean
    }

}

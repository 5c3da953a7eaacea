package com.evtetec.datg.android.androidtv.error

/** What closing an error screen does, and the result its caller receives for it. */
enum class CloseBehavior(val resultCode: Int) {
    /** Only the error screen closes. */
    CloseScreen(ErrorScreenHelper.ERROR_RESULT_CLOSE),

    /** The app closes with it. */
    CloseApp(ErrorScreenHelper.ERROR_RESULT_CLOSE_AND_EXIT_APP),

    /** The error screen closes and the caller tries again. */
    Retry(ErrorScreenHelper.ERROR_RESULT_CLOSE_AND_TRY_AGAIN)
}

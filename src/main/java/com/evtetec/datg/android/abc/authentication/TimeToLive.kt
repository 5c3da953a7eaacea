/*
 * Declares the view and presenter contract for reporting expired authentication, with an optional
 * error message.
 */
package com.evtetec.datg.android.abc.authentication

interface TimeToLive {
    interface View {
        fun showAuthenticationExpiredError(message: String? = null)
    }

    interface Presenter {
        fun checkExpiredAuthentication()
    }
}

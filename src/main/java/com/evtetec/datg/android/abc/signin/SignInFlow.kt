package com.evtetec.datg.android.abc.signin

import android.app.Activity

/** What every screen of the TV-provider sign-in flow shares with its presenter. */
interface SignInFlow {

    interface View {
        fun showErrorDialog(message: String, url: String?)
        fun showGenericErrorDialog()
        fun showProgress()
        fun hideProgress()
        fun close(resultCode: Int)
    }

    interface Presenter {
        fun onReceivedSignInResult(resultCode: Int)
        fun trackUpClick()
        fun cancelAuthentication(resultCode: Int = Activity.RESULT_CANCELED)
    }
}

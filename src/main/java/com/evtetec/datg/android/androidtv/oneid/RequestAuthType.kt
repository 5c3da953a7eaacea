package com.evtetec.datg.android.androidtv.oneid

/** Whether the OneID code screen creates an account or signs in; [buttonType] tells the sign-in service which. */
enum class RequestAuthType(val buttonType: String) {
    REGISTRATION("register"),
    LOGIN("login")
}

package com.evtetec.datg.android.androidtv.startup.exceptions

/**
 * A startup failure that ends on the error screen, showing [errorMessage].
 */
open class StartupException(val errorMessage: String) : Exception(errorMessage)

/**
 * No connection at startup; the splash screen shows its own no-internet screen for it.
 */
class NoInternetException(message: String) : StartupException(message)

/**
 * A newer version is published; [forced] when the running one is below the required version.
 */
class UpdateAvailable(val forced: Boolean) : Exception()

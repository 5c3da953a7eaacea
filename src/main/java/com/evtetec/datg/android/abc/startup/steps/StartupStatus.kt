package com.evtetec.datg.android.abc.startup.steps

/**
 * The outcome of a startup step. A Warning shows its message before startup continues.
 */
sealed class StartupStatus {
    object Success : StartupStatus()
    object OptionalUpdate : StartupStatus()
    data class Warning(val message: String) : StartupStatus()
}

enum class UpdateStatus { NONE, OPTIONAL, FORCED }

/**
 * Thrown when the installed version is below the required one; startup stops on the update page.
 */
class ForceUpdateNeeded : Exception()

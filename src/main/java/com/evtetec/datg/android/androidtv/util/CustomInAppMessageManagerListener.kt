package com.evtetec.datg.android.androidtv.util

import com.evtetec.datg.android.androidtv.auth.AuthenticationManager
import dagger.internal.Factory
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/**
 * Decides whether an in-app message shows: one meant only for viewers signed in with a TV provider (its
 * "authenticated" extra) is kept from the others.
 */
@Singleton
class CustomInAppMessageManagerListener @Inject constructor(private val authenticationManager: AuthenticationManager) {

    fun shouldDisplay(extras: Map<String, String>): Boolean =
        extras[EXTRA_AUTHENTICATED]?.toBoolean()?.let { it == authenticationManager.isAuthenticated } ?: true

    private companion object {
        const val EXTRA_AUTHENTICATED = "authenticated"
    }
}

object CustomInAppMessageManagerListener_Factory {
    @JvmStatic fun create(authenticationManager: Provider<AuthenticationManager>) = Factory { CustomInAppMessageManagerListener(authenticationManager.get()) }
}

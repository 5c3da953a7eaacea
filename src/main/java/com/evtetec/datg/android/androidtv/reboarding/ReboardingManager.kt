/*
 * Decides at startup whether the sign-in prompt should show, and remembers in private preferences
 * that it has shown.
 */
package com.evtetec.datg.android.androidtv.reboarding

import android.content.Context
import com.evtetec.datg.android.androidtv.common.extensions.oneIdEnabled
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.nebula.config.Guardians
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The sign-in prompt shown at startup: once, to a viewer who is not signed in to OneID.
 */
@Singleton
class ReboardingManager @Inject constructor(context: Context, private val oneIdManager: OneIdManager) {

    private val preferences = context.getSharedPreferences("ReboardingSharePreferences", Context.MODE_PRIVATE)

    /**
     * Reading this has a side effect: the first read that is true writes reboarded = true, so
     * every later read is false, across app restarts too. It is true only while
     * Guardians.oneIdEnabled holds, Guardians.oneId is null and the flag is unset.
     */
    val shouldReboard: Boolean
        get() = (Guardians.oneIdEnabled && Guardians.oneId == null && !preferences.getBoolean(KEY_REBOARDED, false)).also {
            if (it) preferences.edit().putBoolean(KEY_REBOARDED, true).apply()
        }

    private companion object {
        const val KEY_REBOARDED = "reboarded"
    }
}

/*
 * Decides whether the user should be sent through reboarding, and stores whether reboarding was
 * completed. The completion flag lives in a private preferences file. The legacy onboarding flag
 * is read from the default shared preferences. getShouldReboard checks the remote "reboarding"
 * layout first and falls back to a brand-specific legacy rule.
 */
package com.evtetec.datg.android.abc.reboarding

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReboardingManager @Inject constructor(
    private val brand: Brand,
    private val context: Context,
    private val oneIdSessionDelegate: OneIdSessionDelegate
) {

    companion object {
        private const val COMPLETED_DTCI_REBOARDING = "reboardingStatus"
        private const val COMPLETED_LEGACY_ONBOARDING = "PREF_ONBOARDING_DONE"
        private const val FILE_NAME = "ReboardingSharePreferences"
        private const val REBOARDING_LAYOUT = "reboarding"
    }

    /**
     * Both stores are opened lazily, on first use.
     */
    private val dtciSharedPreferences: SharedPreferences by lazy {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }
    private val legacySharedPreferences: SharedPreferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    /**
     * An unwritten flag reads false, so a fresh install counts as not completed. apply() writes
     * asynchronously.
     */
    var reboardingComplete: Boolean
        get() = dtciSharedPreferences.getBoolean(COMPLETED_DTCI_REBOARDING, false)
        set(value) {
            dtciSharedPreferences.edit().putBoolean(COMPLETED_DTCI_REBOARDING, value).apply()
        }

    fun getShouldReboard(): Boolean {
        // Returns true at once if the layout exists, is enabled and reboarding is not complete. A
        // null map or missing key falls through to the brand rule.
        Guardians.layouts
            ?.get(REBOARDING_LAYOUT)
            ?.takeIf { layout -> layout.enabled && !reboardingComplete }
            ?.run {
                return true
            }
        // Legacy brands reboard users who finished the old onboarding but aren't logged in
        return when (brand) {
            // Example for FX_NOW: legacy done, reboarding not complete and logged out gives true;
            // the same user logged in gives false.
            Brand.FX_NOW,
            Brand.NAT_GEO_TV -> legacySharedPreferences.getBoolean(COMPLETED_LEGACY_ONBOARDING, false) &&
                !reboardingComplete &&
                !oneIdSessionDelegate.isLoggedIn
            else -> false
        }
    }
}

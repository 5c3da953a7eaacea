/*
 * Sends app-launch and account-state attributes to Braze through one BrazeMeasurement kept for the
 * tracker's lifetime. The two calls share no state, so they can be made in any order.
 */
package com.evtetec.datg.android.androidtv.analytics.braze

import android.content.Context
import com.evtetec.datg.groot.braze.BrazeMeasurement
import com.evtetec.datg.milano.auth.Authentication
import com.evtetec.datg.nebula.config.Guardians

/**
 * The user's attributes as Braze keeps them: app version, id and TV-provider sign-in.
 */
class BrazeTracker(
    private val context: Context,
    private val appVersion: String,
    private val authenticationManager: Authentication.Manager
) {
    private val brazeMeasurement = BrazeMeasurement()

    fun trackAppLaunch() {
        brazeMeasurement.appVersion(appVersion)
        // The swId attribute is sent only when Guardians holds one.
        Guardians.swId?.let { brazeMeasurement.swId(it) }
    }

    fun trackAccountState() {
        // Any non-null oneId counts as an account, whatever its value.
        brazeMeasurement.oneIdAccount(Guardians.oneId != null)
        brazeMeasurement.mvpdAuthenticated(authenticationManager.isAuthenticated)
    }
}

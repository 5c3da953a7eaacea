/*
 * Keeps Nielsen's opt-out status in line with the device's limit_ad_tracking secure setting, but
 * only on Kindle devices with Nielsen enabled.
 */
package com.evtetec.datg.android.abc.analytics.nielsen

import android.content.Context
import android.provider.Settings
import com.evtetec.datg.android.abc.common.extensions.isNielsenEnabled
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.groot.nielsen.Nielsen
import com.evtetec.datg.nebula.config.Guardians
import javax.inject.Inject
import javax.inject.Named

class NielsenOptOutManager @Inject constructor(private val context: Context,
                                               @Named("isKindle") private val isKindle: Boolean) {

    fun verifyAndUpdate() {
        if (isKindle && Guardians.isNielsenEnabled) {
            try {
                // Get current optout state
                val limitAdTracking = Settings.Secure.getInt(context.contentResolver, "limit_ad_tracking", 2)

                // Verify that Kindle setting is a valid value
                if (limitAdTracking == 0 || limitAdTracking == 1) {

                    // Update Nielsen if needed
                    if (Nielsen.getOptOutStatus() != (limitAdTracking == 1)) {
                        Nielsen.updateOptOut(limitAdTracking == 1)
                    }
                }
            } catch (exception: Throwable) {
                Groot.error("Error verifying opt out for Nielsen", exception)
            }
        }
    }
}

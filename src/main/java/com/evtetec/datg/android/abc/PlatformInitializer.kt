package com.evtetec.datg.android.abc

import android.content.Context
import android.content.Intent
import com.evtetec.datg.groot.Groot
import com.google.android.gms.security.ProviderInstaller

/**
 * Platform set-up at application start: on devices with Google Play services the security
 * provider is brought up to date, so that older Android versions can reach the TLS-only services.
 * Devices without Play services (Kindle) keep the system provider.
 */
object PlatformInitializer {
    fun initialize(context: Context) {
        ProviderInstaller.installIfNeededAsync(context, object : ProviderInstaller.ProviderInstallListener {
            override fun onProviderInstalled() {}

            override fun onProviderInstallFailed(errorCode: Int, recoveryIntent: Intent?) {
                Groot.warn("PlatformInitializer", "Security provider not updated: $errorCode")
            }
        })
    }
}

/*
 * Reports whether biometric authentication can be used and whether a stored opt-out flag is set,
 * with both returning false below Android M. The enabled check also requires the platform
 * biometric manager to report availability and the injected controller to allow it.
 */
package com.evtetec.id.android

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import com.evtetec.id.android.dagger.OneIDDagger
import com.evtetec.id.android.localdata.LocalStorage
import com.evtetec.id.android.logging.Logger
import javax.inject.Inject

internal class OneIDBiometricSupport : BiometricSupport {

    companion object {
        private const val OPT_OUT_KEY = "touchOptOut"
    }

    @Inject
    internal lateinit var logger: Logger

    @Inject
    internal lateinit var scalpController: SCALPController

    @Inject
    internal lateinit var storage: LocalStorage

    /**
     * Fills the lateinit fields here, since reading them before injection would throw.
     */
    init {
        OneIDDagger.getComponent().inject(this)
    }

    private fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    override fun isBiometricEnabled(context: Context): Boolean {
        val response = BiometricManager.from(context).canAuthenticate()
        // 0 means biometric authentication is available
        val supported = response == 0
        return isSupported() && supported && scalpController.isBiometricEnabled()
    }

    /**
     * Only the exact stored string "true" counts, so a missing value gives false.
     */
    override fun isOptedOut(): Boolean = isSupported() && storage.get(OPT_OUT_KEY) == "true"

}

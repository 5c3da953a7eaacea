/*
 * Keeps the raw configuration JSON under one fixed key in KylnInternalStorage, so a later load can
 * reuse the last saved copy.
 */
package com.evtetec.datg.android.abc.analytics.omniture

import com.evtetec.datg.kyln.KylnInternalStorage

class OmnitureConfigRepository(private val omnitureKyln: KylnInternalStorage) {

    companion object {
        private const val OMNITURE_CONFIG_PREF = "OMNITURE_CONFIG_PREF"
    }

    fun getConfig(): String? {
        return omnitureKyln.get(OMNITURE_CONFIG_PREF, String::class.java)
    }

    fun saveConfig(jsonString: String) {
        omnitureKyln.put(OMNITURE_CONFIG_PREF, jsonString)
    }
}

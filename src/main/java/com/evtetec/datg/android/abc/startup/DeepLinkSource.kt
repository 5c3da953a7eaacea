/*
 * Only the exact name "Appboy" maps to BRAZE; any other name, including null, gives UNKNOWN.
 */
package com.evtetec.datg.android.abc.startup

enum class DeepLinkSource {
    UNKNOWN,
    BRAZE;

    companion object {
        fun fromName(name: String?) = when (name) {
            "Appboy" -> BRAZE
            else -> UNKNOWN
        }
    }

}

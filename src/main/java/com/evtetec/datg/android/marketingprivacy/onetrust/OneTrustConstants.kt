package com.evtetec.datg.android.marketingprivacy.onetrust

import java.util.Locale

internal object OneTrustConstants {
    internal const val TAG = "OneTrustMarketingPrivacy"

    internal object Codes {
        /**
         * Read once, when Codes is first accessed; later device locale changes are not picked up.
         */
        val LANGUAGE_CODE: String = Locale.getDefault().language
    }

    internal object UsPrivacy {
        /**
         * IAB US Privacy strings for personal data opt-out and opt-in
         */
        const val US_PRIVACY_PERSONAL_DATA_OPT_OUT = "1YYY"
        const val US_PRIVACY_PERSONAL_DATA_OPT_IN = "1YNY"

        /**
         * Default group_ids for the US Privacy categories
         */
        val categories = listOf(
            "C0002",
            "C0004",
            "C0005",
        )
    }
}

package com.evtetec.datg.android.marketingprivacy.onetrust

/**
 * @param domainUrl URL for the Domain of your app.
 * @param domainId OneTrust unique account identifier.
 * @param languageCode The language code that is used to initialize the SDK to retrieve the appropriate translations.
 * @param countryCode The country code that is used to initialize the SDK; left unset when empty.
 */
data class OneTrustParams(
    val domainUrl: String,
    val domainId: String,
    val languageCode: String,
    val countryCode: String,
)

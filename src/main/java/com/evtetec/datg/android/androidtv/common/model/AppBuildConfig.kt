package com.evtetec.datg.android.androidtv.common.model

import com.evtetec.datg.nebula.config.model.Brand

/**
 * The values of the app's build: its id and version, the brand and the keys of the services it reports to.
 */
class AppBuildConfig(
    val applicationId: String,
    val platform: String,
    val brand: Brand,
    val configBrand: String,
    val versionName: String,
    val scheme: String,
    val defaultLocale: String,
    val isRelease: Boolean,
    val buildNumber: String,
    val serviceId: String,
    val apiKey: String,
    val measurementId: String,
    val skillId: String
)

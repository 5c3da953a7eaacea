/*
 * Builds the Nielsen configuration from the nielsen analytics suite, choosing its collection type
 * from the suite's sfCode and filling in the app name, version, debug flag and affiliate. With no
 * suite, or a suite without an id, the result is an empty Maybe. NielsenManager later reuses every
 * field of this configuration except the collection type.
 */
package com.evtetec.datg.android.androidtv.analytics.nielsen

import android.content.Context
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.GrootConfigFactory
import com.evtetec.datg.android.androidtv.common.extensions.enabledAnalyticSuite
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.nielsen.NielsenConfiguration
import com.evtetec.datg.groot.nielsen.NielsenConfiguration.NielsenCollectionType
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Maybe

class NielsenConfigurationFactory(
    private val context: Context,
    private val buildConfig: AppBuildConfig,
    private val appVersion: String,
    private val geoStatusRepository: GeoStatusRepository,
    private val marketingPrivacy: MarketingPrivacy
) : GrootConfigFactory {

    override fun loadConfiguration(): Maybe<GrootConfiguration> {
        val nielsen = Guardians.enabledAnalyticSuite("nielsen")
        if (nielsen?.id == null) return Maybe.empty()
        // The code is matched case-insensitively: "DCR-Cert" lowercases to "dcr-cert" and maps to
        // DEVELOPMENT_DCR. A null or unrecognised code falls through to PRODUCTION_DTVR.
        val collectionType = when (nielsen.sfCode?.lowercase()) {
            "dcr" -> NielsenCollectionType.PRODUCTION_DCR
            "dcr-cert" -> NielsenCollectionType.DEVELOPMENT_DCR
            "drm" -> NielsenCollectionType.PRODUCTION_DIGITAL_AUDIO
            "uat-cert" -> NielsenCollectionType.DEVELOPMENT_DTVRDIGITAL_AUDIO
            else -> NielsenCollectionType.PRODUCTION_DTVR
        }
        // The debug flag is the inverse of isRelease, and a missing affiliate id becomes an empty
        // string.
        return Maybe.just(NielsenConfiguration(context, nielsen.id, context.getString(R.string.app_name), appVersion, collectionType,
            !buildConfig.isRelease, geoStatusRepository.affiliateId.orEmpty()))
    }
}

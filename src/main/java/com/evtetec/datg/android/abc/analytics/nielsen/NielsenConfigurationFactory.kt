/*
 * Produces the Nielsen configuration from Guardians settings, string resources, the app version
 * and the user's selected affiliate. When Nielsen is switched off, the Maybe is empty instead. A
 * private extension maps the sf code from Guardians to a collection type before the configuration
 * is built.
 */
package com.evtetec.datg.android.abc.analytics.nielsen

import android.content.Context
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.getNielsenAppId
import com.evtetec.datg.android.abc.common.extensions.getNielsenSfCode
import com.evtetec.datg.android.abc.common.extensions.isNielsenEnabled
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.nielsen.NielsenConfiguration
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class NielsenConfigurationFactory @Inject constructor(private val context: Context,
                                                      @Named("versionName") private val appVersion: String,
                                                      private val userConfigRepository: UserConfigRepository,
                                                      @param:Named("isDebug") private val isDebug: Boolean) {

    /**
     * Matching ignores case, so "DCR" lowers to "dcr" and gives PRODUCTION_DCR. Both "us" and any
     * unrecognised code give PRODUCTION_DTVR.
     */
    private fun String.toNielsenCollectionType(): NielsenConfiguration.NielsenCollectionType {
        return when (toLowerCase()) {
            "dcr-cert" -> NielsenConfiguration.NielsenCollectionType.DEVELOPMENT_DCR
            "us" -> NielsenConfiguration.NielsenCollectionType.PRODUCTION_DTVR
            "dcr" -> NielsenConfiguration.NielsenCollectionType.PRODUCTION_DCR
            "drm" -> NielsenConfiguration.NielsenCollectionType.PRODUCTION_DIGITAL_AUDIO
            "uat-cert" -> NielsenConfiguration.NielsenCollectionType.DEVELOPMENT_DTVRDIGITAL_AUDIO
            else -> NielsenConfiguration.NielsenCollectionType.PRODUCTION_DTVR
        }
    }

    fun loadConfiguration(): Maybe<GrootConfiguration> {

        return if (Guardians.isNielsenEnabled) {
            // No check is made here that the app id is non-empty. The app name is the
            // nielsen_app_name string formatted with the platform string, and a missing affiliate
            // id is sent as an empty string.
            Maybe.just(NielsenConfiguration(
                    context,
                    Guardians.getNielsenAppId(),
                    context.getString(R.string.nielsen_app_name, context.getString(R.string.nielsen_app_platform)),
                    appVersion,
                    Guardians.getNielsenSfCode().toNielsenCollectionType(),
                    isDebug,
                    userConfigRepository.selectedAffiliateId ?: ""))
        } else {
            Maybe.empty()
        }
    }
}

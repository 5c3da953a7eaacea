/*
 * Resolves the Omniture configuration as a Maybe. The result is empty when the omniture suite is
 * off; otherwise it is a Single, converted to a Maybe, that yields either the fetched settings or
 * the bundled ones. Both choices share the same GlobalData, so only the settings JSON differs
 * between them.
 */
package com.evtetec.datg.android.androidtv.analytics.omniture

import android.app.Application
import android.os.Build
import com.adobe.mobile.Config
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.GrootConfigFactory
import com.evtetec.datg.android.androidtv.common.extensions.enabledAnalyticSuite
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import com.evtetec.datg.groot.omniture.OmnitureKeyPrefixes
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.json
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Omniture's configuration when the app configuration turns it on: the Adobe Mobile settings at its URL, or the
 * bundled ones when there is none or it cannot be read; the Adobe Mobile SDK is then given the application context.
 */
@Singleton
class OmnitureConfigFactory @Inject constructor(
    private val brand: Brand,
    private val application: Application,
    private val buildConfig: AppBuildConfig,
    private val environmentData: OmnitureEnvironmentData,
    @Named("versionName") private val versionName: String,
    private val userSettingsData: OmnitureConfiguration.UserSettingsData
) : GrootConfigFactory {

    override fun loadConfiguration(): Maybe<OmnitureConfiguration> {
        val omniture = Guardians.enabledAnalyticSuite("omniture") ?: return Maybe.empty()
        // GlobalData is filled positionally: the brand analytics id fills three slots and
        // Build.MODEL fills two. The platform appears twice, once from resources and once from the
        // build config.
        val globalData = OmnitureConfiguration.GlobalData(brand.analyticsId, Build.MODEL, application.getString(R.string.platform), Build.MODEL,
            buildConfig.platform, Build.VERSION.RELEASE, brand.analyticsId, versionName, brand.analyticsId, OmnitureKeyPrefixes.GLOBAL)
        // Built up front with null settings, so it serves both as the result when there is no URL
        // and as the fallback on any fetch or mapping error.
        val bundled = OmnitureConfiguration(application, globalData, environmentData, null)
        // Errors are replaced by the bundled item, so Config.setContext runs on success of either
        // branch each time the returned Maybe is subscribed.
        return (omniture.url?.let { url ->
            Rocket.get(url).create().json().map { OmnitureConfiguration(application, globalData, environmentData, it) }.onErrorReturnItem(bundled)
        } ?: Single.just(bundled)).doOnSuccess { Config.setContext(application) }.toMaybe()
    }
}

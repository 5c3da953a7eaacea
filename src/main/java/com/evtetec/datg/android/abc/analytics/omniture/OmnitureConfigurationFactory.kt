/*
 * Builds the analytics configuration from a JSON document fetched from the URL in Guardians,
 * falling back to the copy cached in OmnitureConfigRepository. Both paths share lazily built
 * global data and finish by passing the context to Config.
 */
package com.evtetec.datg.android.abc.analytics.omniture

import android.content.Context
import android.os.Build

import com.adobe.mobile.Config
import com.evtetec.datg.android.abc.R
import com.evtetec.datg.android.abc.common.extensions.omniture
import com.evtetec.datg.android.abc.common.extensions.isOmnitureEnabled
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.omniture.OmnitureConfiguration
import com.evtetec.datg.groot.omniture.OmnitureKeyPrefixes
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import com.evtetec.datg.rocket.Rocket
import com.evtetec.datg.rocket.json

import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

class OmnitureConfigurationFactory(
    private val context: Context,
    private val environmentData: OmnitureConfiguration.EnvironmentData,
    private val appVersion: String,
    private val omnitureConfigRepository: OmnitureConfigRepository,
    brand: Brand
) {

    val TAG = "OmnitureConfigFactory"

    private val deviceName by lazy { Build.MODEL }
    private val siteDifferentiator by lazy { context.getString(R.string.site_differentiator, brand.analyticsId) }

    private val globalData by lazy {
        OmnitureConfiguration.GlobalData(
            brand.analyticsId,
            deviceName,
            context.getString(R.string.omniture_device_type),
            deviceName,
            "android",
            Build.VERSION.RELEASE,
            brand.analyticsId,
            appVersion,
            siteDifferentiator,
            OmnitureKeyPrefixes.GLOBAL
        )
    }

    fun loadConfiguration(): Maybe<out GrootConfiguration> {
        // When disabled, the Maybe completes empty and nothing is fetched.
        if (!Guardians.isOmnitureEnabled) return Maybe.empty()

        // Any failure in fetching, parsing or building is replaced by the cached configuration.
        // Saving precedes the map step, so a response that fails to build is still cached.
        // Config.setContext then runs on the main thread.
        return Guardians.omniture?.url?.let { url ->
            Rocket
                .get(url)
                .create()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .json()
                .doOnSuccess { omnitureConfigRepository.saveConfig(it.toString()) }
                .map { OmnitureConfiguration(context, globalData, environmentData, it) }
                .onErrorResumeNext { _: Throwable ->
                    Single.just(fallbackOmnitureConfig())
                }
                .doOnSuccess { Config.setContext(context) }
                .toMaybe()
        }
            ?: Maybe.just(fallbackOmnitureConfig())
                .doOnSuccess { Config.setContext(context) }
    }

    /**
     * On the no-URL path, Maybe.just evaluates this at call time on the caller's thread. The fetch
     * path calls it only on error.
     */
    private fun fallbackOmnitureConfig(): OmnitureConfiguration {
        // With nothing cached, the configuration gets a null document. Stored text that is not
        // valid JSON makes JSONObject throw.
        val config = omnitureConfigRepository.getConfig()?.let { JSONObject(it) }
        return OmnitureConfiguration(context, globalData, environmentData, config)
    }
}

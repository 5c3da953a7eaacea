/*
 * Turns the configuration's kochava analytics suite into a Groot KochavaConfiguration, or into
 * nothing when that suite is absent or lacks an id.
 */
package com.evtetec.datg.android.androidtv.analytics.kochava

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.evtetec.datg.android.androidtv.analytics.GrootConfigFactory
import com.evtetec.datg.android.androidtv.common.extensions.enabledAnalyticSuite
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.kochava.KochavaConfiguration
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class KochavaConfigurationFactory @Inject constructor(
    private val context: Context,
    @Named("isDebug") private val isDebug: Boolean
) : GrootConfigFactory {

    override fun loadConfiguration(): Maybe<GrootConfiguration> {
        // A null suite and a null id both end in an empty Maybe, so Kochava gets no configuration.
        val appId = Guardians.enabledAnalyticSuite("kochava")?.id ?: return Maybe.empty()
        // Each call makes a new Handler on the main looper and passes it with the injected isDebug
        // flag.
        return Maybe.just(KochavaConfiguration(context, appId, isDebug, Handler(Looper.getMainLooper())))
    }
}

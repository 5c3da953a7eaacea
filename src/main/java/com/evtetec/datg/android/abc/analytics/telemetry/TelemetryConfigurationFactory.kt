/*
 * Produces a telemetry configuration only when Guardians marks telemetry enabled and a telemetry
 * web service has a non-empty URL; otherwise the Maybe completes empty.
 */
package com.evtetec.datg.android.abc.analytics.telemetry

import android.content.Context
import com.evtetec.datg.android.abc.common.extensions.isTelemetryEnabled
import com.evtetec.datg.android.abc.common.extensions.toTelemetryEnvironment
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.telemetry.TelemetryConfiguration
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import io.reactivex.Maybe

class TelemetryConfigurationFactory(
    private val context: Context,
    private val appEnvironment: String,
    val brand: Brand
) {
    /**
     * A missing service or null URL becomes an empty string, so both cases fall into the empty
     * branch.
     */
    fun loadConfiguration(): Maybe<GrootConfiguration> =
        Guardians.getWebService("telemetry")?.url.orEmpty().let { url ->
            if (Guardians.isTelemetryEnabled && url.isNotEmpty()) {
                // The app environment string is mapped through toTelemetryEnvironment, and the
                // brand supplies the telemetry id.
                Maybe.just(
                    TelemetryConfiguration(
                        context,
                        url,
                        appEnvironment.toTelemetryEnvironment(),
                        brand.telemetryId
                    )
                )
            } else {
                Maybe.empty()
            }
        }
}

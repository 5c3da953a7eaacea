/*
 * Builds the Open Measurement configuration from three inputs: the JavaScript service URL held in
 * Guardians, the injected version name and the application context. The created service is handed
 * back as a Maybe, so nothing is loaded until a caller subscribes.
 */
package com.evtetec.datg.android.abc.analytics.openmeasurement

import android.app.Application
import com.evtetec.datg.android.abc.common.extensions.openMeasurementJsServiceUrl
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementConfiguration
import io.reactivex.Maybe
import javax.inject.Named

class OpenMeasurementConfigurationFactory(
    @param:Named("versionName") private val appBuildNumber: String,
    private val context: Application
) {

    fun loadConfiguration(): Maybe<OpenMeasurementConfiguration> = OpenMeasurementConfiguration.createJavascriptService(
        omJavascriptServiceURL = Guardians.openMeasurementJsServiceUrl,
        appVersion = appBuildNumber,
        partnerName = "Disney",
        applicationContext = context
    ).toMaybe()
}

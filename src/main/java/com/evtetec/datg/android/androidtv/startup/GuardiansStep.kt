/*
 * A startup step that initializes Guardians with the config URL, brand, device id and app version
 * name. On success it logs the duration. On failure it logs the cause and fails with a
 * StartupException holding the generic error message, so the original error never reaches the
 * caller.
 */
package com.evtetec.datg.android.androidtv.startup

import android.content.Context
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.startup.exceptions.StartupException
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.nebula.config.Guardians
import com.evtetec.datg.nebula.config.model.Brand
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class GuardiansStep @Inject constructor(
    private val context: Context,
    @Named("configUrl") private val configUrl: String,
    private val brand: Brand,
    @Named("deviceId") private val deviceId: String,
    private val buildConfig: AppBuildConfig,
    private val messageHandler: MessageHandler
) : StartupStep() {

    override fun execute(): Single<Unit> {
        val startTime = System.currentTimeMillis()
        // Every later step reads the configuration, so without it startup ends on the error screen.
        return Guardians.initialize(context, configUrl, brand, deviceId, buildConfig.versionName)
            .map {
                // The duration is logged only on success, unlike the steps that log in doFinally.
                Groot.debug("StartupSteps", "---Finished Guardians Step - Duration: ${System.currentTimeMillis() - startTime}---")
            }
            .onErrorResumeNext {
                Groot.error("GuardiansStep", "Configuration request failed", it)
                // The caller sees only the generic message.
                Single.error(StartupException(messageHandler.genericErrorMessage))
            }
    }
}

/*
 * Supplies the ComScore analytics setup as a Maybe that completes empty when Guardians reports
 * ComScore disabled, and otherwise emits one ComScoreConfiguration built from the injected named
 * strings and the debug flag. The flag is checked on each call, so a change in Guardians shows up
 * on the next load.
 */
package com.evtetec.datg.android.abc.analytics.comscore

import android.content.Context
import com.evtetec.datg.android.abc.common.extensions.isComScoreEnabled
import com.evtetec.datg.groot.GrootConfiguration
import com.evtetec.datg.groot.comscore.ComScoreConfiguration
import com.evtetec.datg.nebula.config.Guardians
import io.reactivex.Maybe
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

@Singleton
class ComScoreConfigurationFactory @Inject constructor(
  private val context: Context,
  @Named("comScoreAppName") private val comScoreAppName: String,
  @Named("comScorePublisher") private val comScorePublisher: String,
  @Named("comScorePublisherId") private val comScorePublisherId: String,
  @Named("comScorePublisherSecret") private val comScorePublisherSecret: String,
  @Named("isDebug") private val isDebug: Boolean
) {

  fun loadConfiguration(): Maybe<GrootConfiguration> {
    // When ComScore is disabled, don't return anything
    if (!Guardians.isComScoreEnabled) return Maybe.empty()

    // The application context is passed instead of the injected one, so anything the configuration
    // keeps refers to the app-wide context.
    return Maybe.just(
      ComScoreConfiguration(context.applicationContext, comScoreAppName, comScorePublisherId,
        comScorePublisherSecret, comScorePublisher, isDebug, false))
  }

}

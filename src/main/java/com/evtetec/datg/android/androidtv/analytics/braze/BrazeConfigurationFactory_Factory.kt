/*
 * A Dagger factory whose get builds a new BrazeConfigurationFactory from the application and
 * isDebug providers.
 */
package com.evtetec.datg.android.androidtv.analytics.braze

import android.app.Application
import dagger.internal.Factory
import javax.inject.Provider

object BrazeConfigurationFactory_Factory {
    @JvmStatic fun create(application: Provider<Application>, isDebug: Provider<Boolean>) = Factory { BrazeConfigurationFactory(application.get(), isDebug.get()) }
}

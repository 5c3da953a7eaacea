/*
 * Supplies Dagger a Factory that builds a new KochavaConfigurationFactory from both providers on
 * every get().
 */
package com.evtetec.datg.android.androidtv.analytics.kochava

import android.content.Context
import dagger.internal.Factory
import javax.inject.Provider

object KochavaConfigurationFactory_Factory {
    @JvmStatic fun create(context: Provider<Context>, isDebug: Provider<Boolean>) = Factory { KochavaConfigurationFactory(context.get(), isDebug.get()) }
}

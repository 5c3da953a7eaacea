/*
 * Hands Dagger a Factory that creates a new NielsenManager from its three providers on each get(),
 * reading the providers in constructor order.
 */
package com.evtetec.datg.android.androidtv.analytics.nielsen

import android.content.Context
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider
import dagger.internal.Factory
import javax.inject.Provider

object NielsenManager_Factory {
    @JvmStatic fun create(context: Provider<Context>, advertisingInfoProvider: Provider<AdvertisingInfoProvider>,
                          configurationFactory: Provider<NielsenConfigurationFactory>) =
        Factory { NielsenManager(context.get(), advertisingInfoProvider.get(), configurationFactory.get()) }
}

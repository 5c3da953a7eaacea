/*
 * Exposes DefaultOmnitureClientProperties under the OmnitureClientProperties interface and hands
 * back the same object it receives. The factory's get() reads the provider and then calls the
 * static method, which callers may also use without a factory.
 */
package com.evtetec.datg.android.androidtv.di.module

import com.evtetec.datg.android.androidtv.analytics.omniture.DefaultOmnitureClientProperties
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Provider

@Module
class OmnitureClientModule {
    /**
     * No scope here, so whether callers share one object depends on the provider.
     */
    @Provides
    fun provideOmnitureClientProperties(properties: DefaultOmnitureClientProperties): OmnitureClientProperties = properties
}

object OmnitureClientModule_ProvideOmnitureClientPropertiesFactory {
    @JvmStatic fun create(module: OmnitureClientModule, properties: Provider<DefaultOmnitureClientProperties>) =
        Factory { provideOmnitureClientProperties(module, properties.get()) }

    @JvmStatic fun provideOmnitureClientProperties(module: OmnitureClientModule, properties: DefaultOmnitureClientProperties) =
        module.provideOmnitureClientProperties(properties)
}

/*
 * Wraps the plain OneIdService in a repository and builds the manager on that wrapped service. The
 * module needs a Context at construction, so Dagger cannot create it by itself and it has to be
 * passed in when the component is built.
 */
package com.evtetec.datg.android.androidtv.di.module

import android.content.Context
import com.evtetec.datg.milano.auth.oneid.DefaultOneIdManager
import com.evtetec.datg.milano.auth.oneid.OneIdManager
import com.evtetec.datg.milano.auth.oneid.OneIdService
import com.evtetec.datg.milano.auth.oneid.data.OneIdRepository
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Named
import javax.inject.Provider
import javax.inject.Singleton

/**
 * The OneID session: the service's answers go through a repository that keeps the tokens on the device.
 */
@Module
class OneIdModule(private val context: Context) {
    @Provides
    @Singleton
    @Named("oneIdRepository")
    fun provideOneIdRepository(service: OneIdService): OneIdService = OneIdRepository(context, service)

    @Provides
    @Singleton
    fun provideOneIdManager(@Named("oneIdRepository") repository: OneIdService): OneIdManager = DefaultOneIdManager(repository)
}

object OneIdModule_ProvideOneIdRepositoryFactory {
    @JvmStatic fun create(module: OneIdModule, service: Provider<OneIdService>) = Factory { module.provideOneIdRepository(service.get()) }
}

object OneIdModule_ProvideOneIdManagerFactory {
    @JvmStatic fun create(module: OneIdModule, repository: Provider<OneIdService>) = Factory { module.provideOneIdManager(repository.get()) }
}

/*
 * Binds ApiProxy as one instance built from the authentication manager and the geo status
 * repository. The object after the module wraps that method in a Factory whose get() fetches both
 * arguments and builds a new proxy each time.
 */
package com.evtetec.datg.android.androidtv.di.module

import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Provider
import javax.inject.Singleton

@Module
class ApiProxyModule {
    @Provides
    @Singleton
    fun provideApiProxy(authenticationManager: Authentication.Manager, geoStatusRepository: GeoStatusRepository) =
        ApiProxy(authenticationManager, geoStatusRepository)
}

object ApiProxyModule_ProvideApiProxyFactory {
    @JvmStatic fun create(module: ApiProxyModule, authenticationManager: Provider<Authentication.Manager>, geoStatusRepository: Provider<GeoStatusRepository>) =
        Factory { module.provideApiProxy(authenticationManager.get(), geoStatusRepository.get()) }
}

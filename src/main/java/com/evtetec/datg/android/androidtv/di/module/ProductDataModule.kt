/*
 * Binds ClientProductService as ProductService under @Singleton. The provider method hands back
 * its argument, and the factory resolves that argument on each get() without caching.
 */
package com.evtetec.datg.android.androidtv.di.module

import com.evtetec.datg.android.androidtv.content.product.repository.ClientProductService
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Provider
import javax.inject.Singleton

/** The product API's layouts as the content rows ask for them. */
@Module
class ProductDataModule {
    @Provides
    @Singleton
    fun provideProductService(service: ClientProductService): ProductService = service
}

object ProductDataModule_ProvideProductServiceFactory {
    @JvmStatic fun create(module: ProductDataModule, service: Provider<ClientProductService>) = Factory { module.provideProductService(service.get()) }
}

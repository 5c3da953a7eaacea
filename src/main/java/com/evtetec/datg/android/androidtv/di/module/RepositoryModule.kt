/*
 * Builds a @Singleton UserConfigRepository over the KylnInternalStorage the graph provides; the
 * factory reads the storage provider on each get().
 */
package com.evtetec.datg.android.androidtv.di.module

import com.evtetec.datg.android.androidtv.common.repository.UserConfigRepository
import com.evtetec.datg.kyln.KylnInternalStorage
import dagger.Module
import dagger.Provides
import dagger.internal.Factory
import javax.inject.Provider
import javax.inject.Singleton

@Module
class RepositoryModule {
    @Provides
    @Singleton
    fun provideUserConfigRepository(storage: KylnInternalStorage) = UserConfigRepository(storage)
}

object RepositoryModule_ProvideUserConfigRepositoryFactory {
    @JvmStatic fun create(module: RepositoryModule, storage: Provider<KylnInternalStorage>) =
        Factory { module.provideUserConfigRepository(storage.get()) }
}

/*
 * Dagger module mapping the distributor interfaces to their implementations as singletons.
 * DistributorRepositoryKyln backs both CurrentDistributorProvider and DistributorRepository.
 */
package com.evtetec.datg.android.abc.common.di

import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.abc.common.repository.DistributorRepositoryKyln
import com.evtetec.datg.android.abc.signin.DistributorProviderService
import com.evtetec.datg.android.abc.signin.ProviderService
import com.evtetec.datg.android.abc.startup.steps.AccessEnablerDistributorProvider
import com.evtetec.datg.android.abc.startup.steps.DistributorProvider
import com.evtetec.datg.android.geo.CurrentDistributorProvider

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The TV providers (distributors): where they are requested, kept and signed in to.
 */
@Module
class DistributorModule {

    /**
     * This method and provideDistributorRepository both return the injected
     * DistributorRepositoryKyln; they share one object only if that class's own binding is scoped.
     */
    @Provides
    @Singleton
    fun provideCurrentDistributorProvider(distributorRepository: DistributorRepositoryKyln): CurrentDistributorProvider =
            distributorRepository

    /**
     * Access Enabler implementation behind DistributorProvider, which StartupService receives in
     * ApiModule.
     */
    @Provides
    @Singleton
    fun provideDistributorProvider(accessEnablerDistributorProvider: AccessEnablerDistributorProvider): DistributorProvider =
            accessEnablerDistributorProvider

    @Provides
    @Singleton
    fun provideDistributorRepository(distributorRepository: DistributorRepositoryKyln): DistributorRepository =
            distributorRepository

    /**
     * ProviderService callers get DistributorProviderService.
     */
    @Provides
    @Singleton
    fun provideProviderService(distributorProviderService: DistributorProviderService): ProviderService =
            distributorProviderService
}

/*
 * Provides the country picker's presenter through Dagger. It is built from the activity's view
 * together with the authentication, distributor and geo repositories supplied by the parent graph.
 */
package com.evtetec.datg.android.abc.signin.country

import com.evtetec.datg.android.abc.authentication.AuthenticationManager
import com.evtetec.datg.android.abc.common.di.ActivityScope
import com.evtetec.datg.android.abc.common.repository.DistributorRepository
import com.evtetec.datg.android.geo.GeoStatusRepository
import dagger.Module
import dagger.Provides

/**
 * Each CountrySelectionActivity builds its own module, so the presenter gets that activity as its
 * view.
 */
@Module
class CountrySelectionModule(private val view: CountrySelection.View) {

    /**
     * This binding is activity-scoped, so one presenter serves the whole activity. Its view is the
     * one passed to the module constructor, not one resolved from the graph.
     */
    @ActivityScope
    @Provides
    fun provideCountrySelectionPresenter(authenticationManager: AuthenticationManager,
                                         distributorRepository: DistributorRepository,
                                         geoStatusRepository: GeoStatusRepository): CountrySelection.Presenter =
            CountrySelectionPresenter(view, authenticationManager, distributorRepository, geoStatusRepository)
}

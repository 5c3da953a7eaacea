/*
 * Supplies CountrySelection.Presenter values by handing an authentication manager, a distributor
 * repository and a geo status repository to the module's provideCountrySelectionPresenter. The
 * module and the three providers are captured once at construction. get() resolves all three
 * providers on every call and passes them through the static helper, which rejects a null result.
 * The helper can also be called directly by code that already holds the dependencies.
 */
package com.evtetec.datg.android.abc.signin.country;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountrySelectionModule_ProvideCountrySelectionPresenterFactory implements Factory<CountrySelection.Presenter> {
  private final CountrySelectionModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public CountrySelectionModule_ProvideCountrySelectionPresenterFactory(CountrySelectionModule module, Provider<AuthenticationManager> authenticationManagerProvider, Provider<DistributorRepository> distributorRepositoryProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  public static CountrySelectionModule_ProvideCountrySelectionPresenterFactory create(CountrySelectionModule module, Provider<AuthenticationManager> authenticationManagerProvider, Provider<DistributorRepository> distributorRepositoryProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new CountrySelectionModule_ProvideCountrySelectionPresenterFactory(module, authenticationManagerProvider, distributorRepositoryProvider, geoStatusRepositoryProvider);
  }

  /**
   * Throws NullPointerException carrying the fixed message if the module returns null, so callers
   * never receive a null presenter.
   */
  public static CountrySelection.Presenter provideCountrySelectionPresenter(CountrySelectionModule instance, AuthenticationManager authenticationManager, DistributorRepository distributorRepository, GeoStatusRepository geoStatusRepository) {
    return Preconditions.checkNotNull(instance.provideCountrySelectionPresenter(authenticationManager, distributorRepository, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CountrySelection.Presenter get() {
    return provideCountrySelectionPresenter(module, authenticationManagerProvider.get(), distributorRepositoryProvider.get(), geoStatusRepositoryProvider.get());
  }
}

// Stand-in for the in-house geo library (android geo): the injection factory of GeoStatusRepositoryKyln.
package com.evtetec.datg.android.geo;

import android.content.Context;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GeoStatusRepositoryKyln_Factory implements Factory<GeoStatusRepositoryKyln> {
  private final Provider<Context> contextProvider;
  private final Provider<String> defaultLocaleProvider;
  private final Provider<CurrentDistributorProvider> currentDistributorProvider;

  public GeoStatusRepositoryKyln_Factory(Provider<Context> contextProvider, Provider<String> defaultLocaleProvider,
      Provider<CurrentDistributorProvider> currentDistributorProvider) {
    this.contextProvider = contextProvider;
    this.defaultLocaleProvider = defaultLocaleProvider;
    this.currentDistributorProvider = currentDistributorProvider;
  }

  @Override
  public GeoStatusRepositoryKyln get() {
    return new GeoStatusRepositoryKyln(contextProvider.get(), defaultLocaleProvider.get(), currentDistributorProvider.get());
  }

  public static GeoStatusRepositoryKyln_Factory create(Provider<Context> contextProvider, Provider<String> defaultLocaleProvider,
      Provider<CurrentDistributorProvider> currentDistributorProvider) {
    return new GeoStatusRepositoryKyln_Factory(contextProvider, defaultLocaleProvider, currentDistributorProvider);
  }
}

/*
 * Produces the privacy params object from a GeoStatusRepository through the module's config
 * method, so these params depend only on the geo status source passed in. The repository is
 * fetched from its provider on every get(), and the module method is called again each time.
 */
package com.evtetec.datg.android.androidtv.di.module;

import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MarketingPrivacyModule_ProvideOneTrustConfigFactory implements Factory<OneTrustParams> {
  private final MarketingPrivacyModule module;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public MarketingPrivacyModule_ProvideOneTrustConfigFactory(MarketingPrivacyModule module,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  @Override
  public OneTrustParams get() {
    return provideOneTrustConfig(module, geoStatusRepositoryProvider.get());
  }

  public static MarketingPrivacyModule_ProvideOneTrustConfigFactory create(
      MarketingPrivacyModule module, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new MarketingPrivacyModule_ProvideOneTrustConfigFactory(module, geoStatusRepositoryProvider);
  }

  public static OneTrustParams provideOneTrustConfig(MarketingPrivacyModule instance,
      GeoStatusRepository geoStatusRepository) {
    // A null return from the module fails here with a NullPointerException carrying this message,
    // so it never reaches the caller.
    return Preconditions.checkNotNull(instance.provideOneTrustConfig(geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

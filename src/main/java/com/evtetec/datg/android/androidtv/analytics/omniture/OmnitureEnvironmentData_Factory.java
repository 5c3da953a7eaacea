/*
 * Builds OmnitureEnvironmentData for dependency injection in two stages. Eight of the nine stored
 * providers feed the constructor through newInstance; the ninth, the geo status repository, is not
 * a constructor argument and is set by OmnitureEnvironmentData_MembersInjector after the object
 * exists. get performs both stages in that order and returns a new instance per call, while create
 * merely wraps the nine providers.
 */
package com.evtetec.datg.android.androidtv.analytics.omniture;

import android.content.Context;

import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.common.repository.UserConfigRepository;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OmnitureEnvironmentData_Factory implements Factory<OmnitureEnvironmentData> {
  private final Provider<Context> contextProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  /**
   * The field holds a Provider<DistributorProvider>, so get calls distributorProvider.get() to
   * obtain the DistributorProvider itself, which is then passed on as an argument.
   */
  private final Provider<DistributorProvider> distributorProvider;

  private final Provider<OneIdManager> oneIdManagerProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  /**
   * Held apart from the eight constructor providers because its value is applied by field
   * injection, not passed to the constructor; it still comes last in both the constructor and
   * create parameter lists.
   */
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public OmnitureEnvironmentData_Factory(Provider<Context> contextProvider,
      Provider<Authentication.Manager> authenticationManagerProvider,
      Provider<DistributorProvider> distributorProvider,
      Provider<OneIdManager> oneIdManagerProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AdvertisingInfoProvider> advertisingInfoProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.distributorProvider = distributorProvider;
    this.oneIdManagerProvider = oneIdManagerProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.advertisingInfoProvider = advertisingInfoProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  /**
   * The constructor finishes before the geo repository is assigned, so nothing reached from the
   * constructor can see it set by this factory; the field is written only after newInstance has
   * returned.
   */
  @Override
  public OmnitureEnvironmentData get() {
    OmnitureEnvironmentData instance = newInstance(contextProvider.get(), authenticationManagerProvider.get(), distributorProvider.get(), oneIdManagerProvider.get(), favoriteRepositoryProvider.get(), advertisingInfoProvider.get(), userConfigRepositoryProvider.get(), marketingPrivacyProvider.get());
    // Without this line, get would hand out an instance whose geo status repository was never
    // injected by this factory.
    OmnitureEnvironmentData_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
    return instance;
  }

  public static OmnitureEnvironmentData_Factory create(Provider<Context> contextProvider,
      Provider<Authentication.Manager> authenticationManagerProvider,
      Provider<DistributorProvider> distributorProvider,
      Provider<OneIdManager> oneIdManagerProvider,
      Provider<FavoriteRepository> favoriteRepositoryProvider,
      Provider<AdvertisingInfoProvider> advertisingInfoProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new OmnitureEnvironmentData_Factory(contextProvider, authenticationManagerProvider, distributorProvider, oneIdManagerProvider, favoriteRepositoryProvider, advertisingInfoProvider, userConfigRepositoryProvider, marketingPrivacyProvider, geoStatusRepositoryProvider);
  }

  /**
   * Takes only the eight constructor dependencies, so an object built by calling this directly
   * lacks the geo status repository until a caller injects it, for example through
   * OmnitureEnvironmentData_MembersInjector.injectGeoStatusRepository as get does.
   */
  public static OmnitureEnvironmentData newInstance(Context context,
      Authentication.Manager authenticationManager, DistributorProvider distributorProvider,
      OneIdManager oneIdManager, FavoriteRepository favoriteRepository,
      AdvertisingInfoProvider advertisingInfoProvider,
      UserConfigRepository userConfigRepository, MarketingPrivacy marketingPrivacy) {
    return new OmnitureEnvironmentData(context, authenticationManager, distributorProvider, oneIdManager, favoriteRepository, advertisingInfoProvider, userConfigRepository, marketingPrivacy);
  }
}

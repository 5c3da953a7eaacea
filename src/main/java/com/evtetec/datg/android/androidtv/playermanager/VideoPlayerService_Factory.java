/*
 * Dagger factory for VideoPlayerService. It keeps one provider for each constructor argument. On
 * each get() it asks all six for a value and builds a new service from them in constructor order.
 */
package com.evtetec.datg.android.androidtv.playermanager;

import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.dtci.product.ClientApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPlayerService_Factory implements Factory<VideoPlayerService> {
  private final Provider<ClientApi> clientApiProvider;

  private final Provider<AdvertisingInfoProvider> advertisingInfoProviderProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  /**
   * Fills the service's last constructor argument from a String binding, which the component must
   * tell apart from any other String it provides.
   */
  private final Provider<String> appVersionProvider;

  public VideoPlayerService_Factory(Provider<ClientApi> clientApiProvider, Provider<AdvertisingInfoProvider> advertisingInfoProviderProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<AppBuildConfig> buildConfigProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<String> appVersionProvider) {
    this.clientApiProvider = clientApiProvider;
    this.advertisingInfoProviderProvider = advertisingInfoProviderProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.appVersionProvider = appVersionProvider;
  }

  @Override
  public VideoPlayerService get() {
    // Argument order here must match VideoPlayerService's constructor, with the client API first
    // and the String last; each call asks every provider again, so unscoped dependencies are built
    // anew.
    return new VideoPlayerService(clientApiProvider.get(), advertisingInfoProviderProvider.get(), geoStatusRepositoryProvider.get(), buildConfigProvider.get(), connectivityUtilProvider.get(), appVersionProvider.get());
  }

  /**
   * Static creator with the same six providers as the constructor, for the component to call.
   */
  public static VideoPlayerService_Factory create(Provider<ClientApi> clientApiProvider, Provider<AdvertisingInfoProvider> advertisingInfoProviderProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<AppBuildConfig> buildConfigProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<String> appVersionProvider) {
    return new VideoPlayerService_Factory(clientApiProvider, advertisingInfoProviderProvider, geoStatusRepositoryProvider, buildConfigProvider, connectivityUtilProvider, appVersionProvider);
  }
}

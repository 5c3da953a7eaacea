/*
 * Factory for the LicensePlate.Presenter binding of TvProviderLicensePlateModule. It keeps the
 * module and one Provider per parameter of the @Provides method. Each get() asks every provider
 * again and passes the values, in the method's order, to the static provideLicensePlatePresenter.
 * That method calls the module and rejects a null result. Nothing is cached, so every get() yields
 * a new presenter.
 */
package com.evtetec.datg.android.androidtv.tvprovider;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.util.Activation;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate;
import com.evtetec.datg.android.androidtv.live.LiveManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory implements Factory<LicensePlate.Presenter> {
  /**
   * The module carries the view, so this factory serves only the screen the module was built for.
   */
  private final TvProviderLicensePlateModule module;

  /**
   * Providers are kept instead of values, so each dependency is read at get() time rather than
   * when the factory is built.
   */
  private final Provider<Brand> brandProvider;

  private final Provider<Activation.Manager> activationManagerProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  private final Provider<DistributorProvider> distributorProviderProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<LiveManager> liveManagerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Stores the module and the nine providers as given; nothing is read or checked here.
   */
  public TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory(TvProviderLicensePlateModule module, Provider<Brand> brandProvider, Provider<Activation.Manager> activationManagerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<LiveManager> liveManagerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.distributorProviderProvider = distributorProviderProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.liveManagerProvider = liveManagerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LicensePlate.Presenter get() {
    // All nine providers are read on every call, in the @Provides method's parameter order. A
    // provider that throws stops the build before the module is reached.
    return provideLicensePlatePresenter(module, brandProvider.get(), activationManagerProvider.get(), authenticationManagerProvider.get(), distributorProviderProvider.get(), geoStatusRepositoryProvider.get(), deeplinkHandlerProvider.get(), liveManagerProvider.get(), messageHandlerProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Static form of the constructor, taking the same arguments in the same order.
   */
  public static TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory create(TvProviderLicensePlateModule module, Provider<Brand> brandProvider, Provider<Activation.Manager> activationManagerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<LiveManager> liveManagerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory(module, brandProvider, activationManagerProvider, authenticationManagerProvider, distributorProviderProvider, geoStatusRepositoryProvider, deeplinkHandlerProvider, liveManagerProvider, messageHandlerProvider, analyticsTrackerProvider);
  }

  /**
   * Public and static, so a caller that already holds the values can build the presenter without a
   * factory instance.
   */
  public static LicensePlate.Presenter provideLicensePlatePresenter(TvProviderLicensePlateModule instance, Brand brand, Activation.Manager activationManager, Authentication.Manager authenticationManager, DistributorProvider distributorProvider, GeoStatusRepository geoStatusRepository, DeeplinkHandler deeplinkHandler, LiveManager liveManager, MessageHandler messageHandler, AnalyticsTracker analyticsTracker) {
    // A null from the module becomes a NullPointerException carrying this message, because the
    // @Provides method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideLicensePlatePresenter(brand, activationManager, authenticationManager, distributorProvider, geoStatusRepository, deeplinkHandler, liveManager, messageHandler, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

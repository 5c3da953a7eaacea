/*
 * Builds the OneID code screen's presenter by calling the module's provider method. Each get()
 * asks every provider for its value again and then passes them all to the module. The static
 * helper refuses a null result.
 */
package com.evtetec.datg.android.androidtv.oneid;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.profile.ProfileManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory implements Factory<LicensePlate.Presenter> {
  /**
   * The module instance whose method actually builds the presenter. It holds the view, the request
   * type and the layout.
   */
  private final OneIdLicensePlateModule module;

  /**
   * Asked once per get(). Whether the same manager comes back each time depends on how that
   * binding is scoped.
   */
  private final Provider<OneIdManager> oneIdManagerProvider;

  private final Provider<ProfileManager> profileManagerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  /**
   * Only stores the module and the providers. Nothing is asked for until get() is called.
   */
  public OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory(OneIdLicensePlateModule module, Provider<OneIdManager> oneIdManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider) {
    this.module = module;
    this.oneIdManagerProvider = oneIdManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
  }

  /**
   * The providers are asked in the order the module method takes its parameters.
   */
  @Override
  public LicensePlate.Presenter get() {
    // Each call builds a new presenter through the module.
    return provideLicensePlatePresenter(module, oneIdManagerProvider.get(), profileManagerProvider.get(), messageHandlerProvider.get(), analyticsTrackerProvider.get(), geoStatusRepositoryProvider.get(), favoriteRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor.
   */
  public static OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory create(OneIdLicensePlateModule module, Provider<OneIdManager> oneIdManagerProvider, Provider<ProfileManager> profileManagerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<FavoriteRepository> favoriteRepositoryProvider) {
    return new OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory(module, oneIdManagerProvider, profileManagerProvider, messageHandlerProvider, analyticsTrackerProvider, geoStatusRepositoryProvider, favoriteRepositoryProvider);
  }

  /**
   * Lets a component call the module without a factory instance.
   */
  public static LicensePlate.Presenter provideLicensePlatePresenter(OneIdLicensePlateModule instance, OneIdManager oneIdManager, ProfileManager profileManager, MessageHandler messageHandler, AnalyticsTracker analyticsTracker, GeoStatusRepository geoStatusRepository, FavoriteRepository favoriteRepository) {
    // A null returned from the module fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideLicensePlatePresenter(oneIdManager, profileManager, messageHandler, analyticsTracker, geoStatusRepository, favoriteRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

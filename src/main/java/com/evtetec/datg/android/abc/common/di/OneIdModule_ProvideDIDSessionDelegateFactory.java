/*
 * Builds a OneIdSessionDelegate for Dagger by taking ten dependencies from their providers and
 * passing them, with the OneIdModule instance, to the module's provideDIDSessionDelegate method.
 * The constructor and the static create method only store the module and the providers, so nothing
 * is resolved until get() is called. get() resolves nine of the providers right away and passes
 * the analytics tracker as a Lazy. The static helper then calls the module and rejects a null
 * result. The class keeps no delegate it has made, so each get() call asks the module again.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher;
import com.evtetec.datg.android.abc.common.oneid.OneIdLoginStatusRepository;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.dtci.android.debugsettings.DebugSettings;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OneIdModule_ProvideDIDSessionDelegateFactory implements Factory<OneIdSessionDelegate> {
  private final OneIdModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  /**
   * Kept as a Provider instead of being resolved in get(). It is wrapped with DoubleCheck.lazy, so
   * the tracker is created only when the delegate first calls get() on the Lazy, if it ever does.
   */
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Profile.Manager> profileManagerProvider;

  private final Provider<BrazePushSettings> brazePushSettingsProvider;

  private final Provider<OneIdLoginStatusRepository> loginRepositoryProvider;

  private final Provider<UserConfigRepository> userRepositoryProvider;

  private final Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<DebugSettings> debugSettingsProvider;

  /**
   * Stores the module and each provider without calling any of them. No argument is checked for
   * null here.
   */
  public OneIdModule_ProvideDIDSessionDelegateFactory(
      OneIdModule module,
      Provider<Context> contextProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<BrazePushSettings> brazePushSettingsProvider,
      Provider<OneIdLoginStatusRepository> loginRepositoryProvider,
      Provider<UserConfigRepository> userRepositoryProvider,
      Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<DebugSettings> debugSettingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.brazePushSettingsProvider = brazePushSettingsProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.oneIdAccessTokenRefresherProvider = oneIdAccessTokenRefresherProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.debugSettingsProvider = debugSettingsProvider;
  }

  @Override
  public OneIdSessionDelegate get() {
    // Java evaluates arguments left to right, so the providers are called in the listed order,
    // from context first to debug settings last. The analytics tracker is not resolved but wrapped
    // instead. Each call builds a new Lazy, and each Lazy caches its own result separately. If any
    // provider throws, the module method is never reached.
    return provideDIDSessionDelegate(
        module,
        contextProvider.get(),
        contentManagerProvider.get(),
        DoubleCheck.lazy(analyticsTrackerProvider),
        profileManagerProvider.get(),
        brazePushSettingsProvider.get(),
        loginRepositoryProvider.get(),
        userRepositoryProvider.get(),
        oneIdAccessTokenRefresherProvider.get(),
        geoStatusRepositoryProvider.get(),
        debugSettingsProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eleven arguments in the same order: the
   * module and then the ten providers.
   */
  public static OneIdModule_ProvideDIDSessionDelegateFactory create(
      OneIdModule module,
      Provider<Context> contextProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<BrazePushSettings> brazePushSettingsProvider,
      Provider<OneIdLoginStatusRepository> loginRepositoryProvider,
      Provider<UserConfigRepository> userRepositoryProvider,
      Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<DebugSettings> debugSettingsProvider) {
    return new OneIdModule_ProvideDIDSessionDelegateFactory(
        module,
        contextProvider,
        contentManagerProvider,
        analyticsTrackerProvider,
        profileManagerProvider,
        brazePushSettingsProvider,
        loginRepositoryProvider,
        userRepositoryProvider,
        oneIdAccessTokenRefresherProvider,
        geoStatusRepositoryProvider,
        debugSettingsProvider);
  }

  /**
   * Lets a caller that already holds the resolved values skip the factory instance. The values are
   * forwarded unchanged and in the same order to the module.
   */
  public static OneIdSessionDelegate provideDIDSessionDelegate(
      OneIdModule instance,
      Context context,
      Content.Manager contentManager,
      Lazy<AnalyticsTracker> analyticsTracker,
      Profile.Manager profileManager,
      BrazePushSettings brazePushSettings,
      OneIdLoginStatusRepository loginRepository,
      UserConfigRepository userRepository,
      OneIdAccessTokenRefresher oneIdAccessTokenRefresher,
      GeoStatusRepository geoStatusRepository,
      DebugSettings debugSettings) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null, so get() never hands out null.
    return Preconditions.checkNotNull(
        instance.provideDIDSessionDelegate(
            context,
            contentManager,
            analyticsTracker,
            profileManager,
            brazePushSettings,
            loginRepository,
            userRepository,
            oneIdAccessTokenRefresher,
            geoStatusRepository,
            debugSettings),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

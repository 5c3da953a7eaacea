/*
 * Builds UpSellPresenter objects for Dagger from the UpSellModule, feeding it an
 * OneIdSessionDelegate, the profile manager, an analytics tracker and a navigator. The four
 * providers are stored at construction and only read inside get(), which forwards their current
 * values through the static provideUpSellPresenter. That wrapper is where a null returned by the
 * module becomes an exception.
 */
package com.evtetec.datg.android.abc.details.upsell;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.profile.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UpSellModule_ProvideUpSellPresenterFactory implements Factory<UpSellPresenter> {
  private final UpSellModule module;
  private final Provider<OneIdSessionDelegate> sessionDelegateProvider;
  private final Provider<Profile.Manager> profileManagerProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<Navigator> navigatorProvider;

  public UpSellModule_ProvideUpSellPresenterFactory(UpSellModule module,
      Provider<OneIdSessionDelegate> sessionDelegateProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Navigator> navigatorProvider) {
    // The module is kept as a plain instance, so one module object backs every presenter this
    // factory creates.
    this.module = module;
    this.sessionDelegateProvider = sessionDelegateProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static UpSellModule_ProvideUpSellPresenterFactory create(UpSellModule module,
      Provider<OneIdSessionDelegate> sessionDelegateProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Navigator> navigatorProvider) {
    return new UpSellModule_ProvideUpSellPresenterFactory(module, sessionDelegateProvider,
        profileManagerProvider, analyticsTrackerProvider, navigatorProvider);
  }

  /**
   * Argument order follows the module method: session delegate, profile manager, tracker,
   * navigator; a null result throws NullPointerException with the quoted message.
   */
  public static UpSellPresenter provideUpSellPresenter(UpSellModule instance,
      OneIdSessionDelegate oneIdSessionDelegate, Profile.Manager profileManager,
      AnalyticsTracker analyticsTracker, Navigator navigator) {
    return Preconditions.checkNotNull(instance.provideUpSellPresenter(oneIdSessionDelegate, profileManager, analyticsTracker, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UpSellPresenter get() {
    // Providers are queried left to right on every call, so their get() calls all finish before
    // the module method runs.
    return provideUpSellPresenter(module, sessionDelegateProvider.get(), profileManagerProvider.get(), analyticsTrackerProvider.get(), navigatorProvider.get());
  }
}

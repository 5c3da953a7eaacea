/*
 * Lets Dagger obtain a CastButton.Presenter. The factory keeps a CastButtonModule and providers
 * for the analytics tracker, cast manager, cast listening subject and navigator. On get it
 * resolves each provider and hands the values to the static provideCastButtonPresenter. That
 * method calls the module and rejects a null result. The static create builds the factory from the
 * same five inputs.
 */
package com.evtetec.datg.android.abc.chromecast;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CastButtonModule_ProvideCastButtonPresenterFactory
    implements Factory<CastButton.Presenter> {
  /**
   * The module is held directly, not through a Provider, because provideCastButtonPresenter is an
   * instance method and needs this object to call it on.
   */
  private final CastButtonModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<CastListeningSubject> castListeningSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  public CastButtonModule_ProvideCastButtonPresenterFactory(
      CastButtonModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<CastListeningSubject> castListeningSubjectProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.castManagerProvider = castManagerProvider;
    this.castListeningSubjectProvider = castListeningSubjectProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CastButton.Presenter get() {
    // Every get asks all four providers again and calls the module again, so the factory holds no
    // presenter of its own. Any reuse must come from the providers or the module.
    return provideCastButtonPresenter(
        module,
        analyticsTrackerProvider.get(),
        castManagerProvider.get(),
        castListeningSubjectProvider.get(),
        navigatorProvider.get());
  }

  public static CastButtonModule_ProvideCastButtonPresenterFactory create(
      CastButtonModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<CastListeningSubject> castListeningSubjectProvider,
      Provider<Navigator> navigatorProvider) {
    return new CastButtonModule_ProvideCastButtonPresenterFactory(
        module,
        analyticsTrackerProvider,
        castManagerProvider,
        castListeningSubjectProvider,
        navigatorProvider);
  }

  /** Proxies {@link CastButtonModule#provideCastButtonPresenter} */
  public static CastButton.Presenter provideCastButtonPresenter(
      CastButtonModule instance,
      AnalyticsTracker analyticsTracker,
      CastManager castManager,
      CastListeningSubject castListeningSubject,
      Navigator navigator) {
    // A null from the module becomes a NullPointerException carrying this message, so it never
    // reaches the place being injected.
    return Preconditions.checkNotNull(
        instance.provideCastButtonPresenter(
            analyticsTracker, castManager, castListeningSubject, navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

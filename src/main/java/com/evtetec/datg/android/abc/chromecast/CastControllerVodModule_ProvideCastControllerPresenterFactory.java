/*
 * Lets Dagger obtain a CastControllerVod.Presenter from CastControllerVodModule. It keeps the same
 * inputs as the live variant: the module, plus providers for the analytics tracker, cast manager,
 * cast listening subject and navigator. get resolves the four providers and passes them, with the
 * module, to the static provideCastControllerPresenter. That method calls the module and refuses a
 * null result. Only the presenter type and module class differ from the live variant.
 */
package com.evtetec.datg.android.abc.chromecast;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVod;
import com.evtetec.datg.android.abc.common.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CastControllerVodModule_ProvideCastControllerPresenterFactory
    implements Factory<CastControllerVod.Presenter> {
  /**
   * Held directly because provideCastControllerPresenter is called on this module instance, not on
   * the class.
   */
  private final CastControllerVodModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<CastListeningSubject> castListeningSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  public CastControllerVodModule_ProvideCastControllerPresenterFactory(
      CastControllerVodModule module,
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
  public CastControllerVod.Presenter get() {
    // All four providers are read again on each get, and the module method runs each time. This
    // factory caches nothing between calls.
    return provideCastControllerPresenter(
        module,
        analyticsTrackerProvider.get(),
        castManagerProvider.get(),
        castListeningSubjectProvider.get(),
        navigatorProvider.get());
  }

  public static CastControllerVodModule_ProvideCastControllerPresenterFactory create(
      CastControllerVodModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<CastListeningSubject> castListeningSubjectProvider,
      Provider<Navigator> navigatorProvider) {
    return new CastControllerVodModule_ProvideCastControllerPresenterFactory(
        module,
        analyticsTrackerProvider,
        castManagerProvider,
        castListeningSubjectProvider,
        navigatorProvider);
  }

  /** Proxies {@link CastControllerVodModule#provideCastControllerPresenter} */
  public static CastControllerVod.Presenter provideCastControllerPresenter(
      CastControllerVodModule instance,
      AnalyticsTracker analyticsTracker,
      CastManager castManager,
      CastListeningSubject castListeningSubject,
      Navigator navigator) {
    // A null from the module is turned into a NullPointerException carrying this message instead
    // of being returned to the injection site.
    return Preconditions.checkNotNull(
        instance.provideCastControllerPresenter(
            analyticsTracker, castManager, castListeningSubject, navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

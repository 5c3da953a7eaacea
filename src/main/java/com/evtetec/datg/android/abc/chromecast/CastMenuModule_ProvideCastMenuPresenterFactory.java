/*
 * Lets Dagger obtain a CastMenu.Presenter from CastMenuModule. The factory stores the module and
 * providers for the analytics tracker, cast manager, cast listening subject and navigator. get
 * resolves the providers and passes the values, with the module, to the static
 * provideCastMenuPresenter. That method calls the module and rejects a null result. create is a
 * static shortcut for the constructor.
 */
package com.evtetec.datg.android.abc.chromecast;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CastMenuModule_ProvideCastMenuPresenterFactory
    implements Factory<CastMenu.Presenter> {
  /**
   * A plain reference rather than a Provider, since provideCastMenuPresenter is invoked on this
   * particular module instance.
   */
  private final CastMenuModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<CastListeningSubject> castListeningSubjectProvider;

  private final Provider<Navigator> navigatorProvider;

  public CastMenuModule_ProvideCastMenuPresenterFactory(
      CastMenuModule module,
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
  public CastMenu.Presenter get() {
    // Every call reads all four providers afresh and calls the module again. The factory itself
    // never reuses a presenter.
    return provideCastMenuPresenter(
        module,
        analyticsTrackerProvider.get(),
        castManagerProvider.get(),
        castListeningSubjectProvider.get(),
        navigatorProvider.get());
  }

  public static CastMenuModule_ProvideCastMenuPresenterFactory create(
      CastMenuModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<CastListeningSubject> castListeningSubjectProvider,
      Provider<Navigator> navigatorProvider) {
    return new CastMenuModule_ProvideCastMenuPresenterFactory(
        module,
        analyticsTrackerProvider,
        castManagerProvider,
        castListeningSubjectProvider,
        navigatorProvider);
  }

  /** Proxies {@link CastMenuModule#provideCastMenuPresenter} */
  public static CastMenu.Presenter provideCastMenuPresenter(
      CastMenuModule instance,
      AnalyticsTracker analyticsTracker,
      CastManager castManager,
      CastListeningSubject castListeningSubject,
      Navigator navigator) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // no null presenter is handed out.
    return Preconditions.checkNotNull(
        instance.provideCastMenuPresenter(
            analyticsTracker, castManager, castListeningSubject, navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

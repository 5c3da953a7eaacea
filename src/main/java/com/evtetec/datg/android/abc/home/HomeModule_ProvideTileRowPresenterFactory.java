/*
 * Supplies TileRow.Presenter from seven dependencies passed to HomeModule.provideTileRowPresenter.
 * These include video progress and geo status sources that are imported from packages outside this
 * home package. The constructor and create() store the module and providers. get() resolves every
 * provider in parameter order and delegates to the static provideTileRowPresenter, which calls the
 * module and rejects a null result. No instance is kept between calls.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.rows.TileRow;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideTileRowPresenterFactory implements Factory<TileRow.Presenter> {
  /**
   * Module instance whose provideTileRowPresenter method builds each presenter.
   */
  private final HomeModule module;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Imported from a player package outside this home package; the factory only holds and forwards
   * it.
   */
  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  /**
   * Imported from a geo package outside this home package; it is resolved only when get() runs.
   */
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  public HomeModule_ProvideTileRowPresenterFactory(HomeModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    // Stores references only; no provider is resolved during construction.
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  @Override
  public TileRow.Presenter get() {
    // Arguments are evaluated left to right, so the content manager is resolved first and the
    // early auth check last; any provider that throws stops the call before the module is reached.
    return provideTileRowPresenter(module, contentManagerProvider.get(), navigatorProvider.get(), analyticsTrackerProvider.get(), authenticationManagerProvider.get(), videoProgressManagerProvider.get(), geoStatusRepositoryProvider.get(), earlyAuthCheckProvider.get());
  }

  /**
   * Forwards to the constructor unchanged, in the same parameter order.
   */
  public static HomeModule_ProvideTileRowPresenterFactory create(HomeModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new HomeModule_ProvideTileRowPresenterFactory(module, contentManagerProvider, navigatorProvider, analyticsTrackerProvider, authenticationManagerProvider, videoProgressManagerProvider, geoStatusRepositoryProvider, earlyAuthCheckProvider);
  }

  /**
   * The parameter order must match HomeModule.provideTileRowPresenter exactly.
   */
  public static TileRow.Presenter provideTileRowPresenter(HomeModule instance,
      Content.Manager contentManager, Navigator navigator, AnalyticsTracker analyticsTracker,
      AuthenticationManager authenticationManager, VideoProgressManager videoProgressManager,
      GeoStatusRepository geoStatusRepository, EarlyAuthCheck earlyAuthCheck) {
    // A null presenter from the module throws a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTileRowPresenter(contentManager, navigator, analyticsTracker, authenticationManager, videoProgressManager, geoStatusRepository, earlyAuthCheck), "Cannot return null from a non-@Nullable @Provides method");
  }
}

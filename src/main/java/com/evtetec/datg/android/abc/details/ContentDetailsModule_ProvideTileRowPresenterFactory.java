/*
 * Builds the tile row presenter on demand by delegating to ContentDetailsModule. The factory holds
 * the module and seven providers. Each get call resolves all seven, in constructor order, and
 * passes them to the static provideTileRowPresenter, which calls the module method and rejects a
 * null result. The activity receives a Provider of this presenter type rather than an instance.
 * When that provider is this factory, each get call on it builds a new presenter, because nothing
 * here caches the result.
 */
package com.evtetec.datg.android.abc.details;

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

public final class ContentDetailsModule_ProvideTileRowPresenterFactory implements Factory<TileRow.Presenter> {
  private final ContentDetailsModule module;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  public ContentDetailsModule_ProvideTileRowPresenterFactory(ContentDetailsModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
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
    // All seven dependencies are resolved again on each call; an exception from any of them stops
    // the build before the module method runs.
    return provideTileRowPresenter(module, contentManagerProvider.get(), navigatorProvider.get(), analyticsTrackerProvider.get(), authenticationManagerProvider.get(), videoProgressManagerProvider.get(), geoStatusRepositoryProvider.get(), earlyAuthCheckProvider.get());
  }

  /**
   * Mirrors the constructor and resolves nothing, so creating the factory has no side effects on
   * the providers.
   */
  public static ContentDetailsModule_ProvideTileRowPresenterFactory create(
      ContentDetailsModule module, Provider<Content.Manager> contentManagerProvider,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new ContentDetailsModule_ProvideTileRowPresenterFactory(module, contentManagerProvider, navigatorProvider, analyticsTrackerProvider, authenticationManagerProvider, videoProgressManagerProvider, geoStatusRepositoryProvider, earlyAuthCheckProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies get a checked presenter without
   * building a factory instance.
   */
  public static TileRow.Presenter provideTileRowPresenter(ContentDetailsModule instance,
      Content.Manager contentManager, Navigator navigator, AnalyticsTracker analyticsTracker,
      AuthenticationManager authenticationManager, VideoProgressManager videoProgressManager,
      GeoStatusRepository geoStatusRepository, EarlyAuthCheck earlyAuthCheck) {
    // A null from the module method turns into a NullPointerException with this message rather
    // than reaching the activity.
    return Preconditions.checkNotNull(instance.provideTileRowPresenter(contentManager, navigator, analyticsTracker, authenticationManager, videoProgressManager, geoStatusRepository, earlyAuthCheck), "Cannot return null from a non-@Nullable @Provides method");
  }
}

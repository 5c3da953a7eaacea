/*
 * Supplies Playlist.Presenter objects by delegating to PlaylistModule.providePlaylistPresenter
 * with six dependencies. The constructor and create only store the module and providers, and
 * nothing is resolved until get() runs. get() then pulls one value from each provider in order:
 * content manager, auth manager, video progress manager, navigator, analytics tracker and early
 * auth check. It passes these values with the module to the static helper, which refuses a null
 * result.
 */
package com.evtetec.datg.android.abc.playlists;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.ui.playlist.Playlist;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistModule_ProvidePlaylistPresenterFactory
    implements Factory<Playlist.Presenter> {
  /**
   * This module builds the presenter. It is passed explicitly to the static helper, so the same
   * code path serves both get() and direct callers.
   */
  private final PlaylistModule module;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  public PlaylistModule_ProvidePlaylistPresenterFactory(
      PlaylistModule module,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  @Override
  public Playlist.Presenter get() {
    return providePlaylistPresenter(
        module,
        contentManagerProvider.get(),
        authManagerProvider.get(),
        videoProgressManagerProvider.get(),
        navigatorProvider.get(),
        analyticsTrackerProvider.get(),
        earlyAuthCheckProvider.get());
  }

  /**
   * Equivalent to the constructor; it only stores references and resolves nothing.
   */
  public static PlaylistModule_ProvidePlaylistPresenterFactory create(
      PlaylistModule module,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new PlaylistModule_ProvidePlaylistPresenterFactory(
        module,
        contentManagerProvider,
        authManagerProvider,
        videoProgressManagerProvider,
        navigatorProvider,
        analyticsTrackerProvider,
        earlyAuthCheckProvider);
  }

  /**
   * Static so a presenter can be built from values already in hand without a factory. If the
   * module returns null, Preconditions.checkNotNull throws a NullPointerException carrying the
   * message below instead of returning null.
   */
  public static Playlist.Presenter providePlaylistPresenter(
      PlaylistModule instance,
      Content.Manager contentManager,
      AuthenticationManager authManager,
      VideoProgressManager videoProgressManager,
      Navigator navigator,
      AnalyticsTracker analyticsTracker,
      EarlyAuthCheck earlyAuthCheck) {
    return Preconditions.checkNotNull(
        instance.providePlaylistPresenter(
            contentManager,
            authManager,
            videoProgressManager,
            navigator,
            analyticsTracker,
            earlyAuthCheck),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

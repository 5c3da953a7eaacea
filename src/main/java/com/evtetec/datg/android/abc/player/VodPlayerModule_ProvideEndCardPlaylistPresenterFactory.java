/*
 * Builds a VodPlayer.EndCardPlaylistPresenter on demand by delegating to
 * VodPlayerModule.provideEndCardPlaylistPresenter. The module and six dependency providers are
 * fixed at construction. Each get call resolves all six providers, passes their values in a fixed
 * order to the module and rejects a null result. The product is the type that
 * VodPlayerActivity_MembersInjector assigns to the activity's endCardPlaylistPresenter field.
 */
package com.evtetec.datg.android.abc.player;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodPlayerModule_ProvideEndCardPlaylistPresenterFactory implements Factory<VodPlayer.EndCardPlaylistPresenter> {
  /**
   * The module whose method actually creates the presenter; this class adds no logic beyond the
   * null check on the result.
   */
  private final VodPlayerModule module;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AnalyticsWatch> analyticsWatchProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  public VodPlayerModule_ProvideEndCardPlaylistPresenterFactory(VodPlayerModule module,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsWatch> analyticsWatchProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    this.module = module;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.analyticsWatchProvider = analyticsWatchProvider;
    this.navigatorProvider = navigatorProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  /**
   * Every call resolves all six providers and calls the module again, so no presenter is cached
   * here. Any reuse has to come from how this factory is wrapped where it is bound.
   */
  @Override
  public VodPlayer.EndCardPlaylistPresenter get() {
    return provideEndCardPlaylistPresenter(module, videoProgressManagerProvider.get(), authenticationManagerProvider.get(), analyticsTrackerProvider.get(), analyticsWatchProvider.get(), navigatorProvider.get(), earlyAuthCheckProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a new factory on each call, without
   * validating its arguments.
   */
  public static VodPlayerModule_ProvideEndCardPlaylistPresenterFactory create(
      VodPlayerModule module, Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsWatch> analyticsWatchProvider,
      Provider<Navigator> navigatorProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new VodPlayerModule_ProvideEndCardPlaylistPresenterFactory(module, videoProgressManagerProvider, authenticationManagerProvider, analyticsTrackerProvider, analyticsWatchProvider, navigatorProvider, earlyAuthCheckProvider);
  }

  /**
   * Usable without a factory instance when the dependencies are already in hand. The argument
   * order must match the parameter list of the module method.
   */
  public static VodPlayer.EndCardPlaylistPresenter provideEndCardPlaylistPresenter(
      VodPlayerModule instance, VideoProgressManager videoProgressManager,
      AuthenticationManager authenticationManager, AnalyticsTracker analyticsTracker,
      AnalyticsWatch analyticsWatch, Navigator navigator, EarlyAuthCheck earlyAuthCheck) {
    // A null from the module throws NullPointerException with the quoted message. The fault
    // therefore surfaces at injection time, not later when the presenter is first used.
    return Preconditions.checkNotNull(instance.provideEndCardPlaylistPresenter(videoProgressManager, authenticationManager, analyticsTracker, analyticsWatch, navigator, earlyAuthCheck), "Cannot return null from a non-@Nullable @Provides method");
  }
}

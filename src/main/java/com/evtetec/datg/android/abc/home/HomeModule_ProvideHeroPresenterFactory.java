/*
 * Wraps HomeModule.provideHeroPresenter as a Factory for Hero.Presenter. On each get() it resolves
 * five dependencies: the navigator, analytics tracker, authentication manager, early auth check
 * and content manager. It passes them with the stored module to the static provideHeroPresenter
 * and throws if the module returns null. create is the static construction entry point and calls
 * no provider.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.home.hero.Hero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHeroPresenterFactory implements Factory<Hero.Presenter> {
  private final HomeModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  /**
   * Takes the navigator provider first, unlike the event-list factory, which takes the tracker
   * first; callers of the constructor and of create must follow this exact order.
   */
  public HomeModule_ProvideHeroPresenterFactory(
      HomeModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<Content.Manager> contentManagerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public Hero.Presenter get() {
    // Every provider's get() runs on each call, so one get() here triggers five lookups before the
    // module method runs.
    return provideHeroPresenter(
        module,
        navigatorProvider.get(),
        analyticsTrackerProvider.get(),
        authenticationManagerProvider.get(),
        earlyAuthCheckProvider.get(),
        contentManagerProvider.get());
  }

  public static HomeModule_ProvideHeroPresenterFactory create(
      HomeModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<Content.Manager> contentManagerProvider) {
    return new HomeModule_ProvideHeroPresenterFactory(
        module,
        navigatorProvider,
        analyticsTrackerProvider,
        authenticationManagerProvider,
        earlyAuthCheckProvider,
        contentManagerProvider);
  }

  /**
   * Static, so a presenter can be obtained from an existing module and dependencies without going
   * through any Provider.
   */
  public static Hero.Presenter provideHeroPresenter(
      HomeModule instance,
      Navigator navigator,
      AnalyticsTracker analyticsTracker,
      AuthenticationManager authenticationManager,
      EarlyAuthCheck earlyAuthCheck,
      Content.Manager contentManager) {
    // The module call runs inside checkNotNull, so a null presenter becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(
        instance.provideHeroPresenter(
            navigator, analyticsTracker, authenticationManager, earlyAuthCheck, contentManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

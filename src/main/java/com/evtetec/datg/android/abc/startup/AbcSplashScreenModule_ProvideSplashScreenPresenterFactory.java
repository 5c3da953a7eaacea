/*
 * Assembles the SplashScreen.Presenter from seven dependencies: the SplashScreen.Interactor,
 * Navigator, DeepLinkManager, UserConfigRepository, ReboardingManager, AnalyticsTracker and
 * GeoStatusRepository, all handed to AbcSplashScreenModule.provideSplashScreenPresenter.
 * Construction only stores the providers. Each get() resolves all seven, in a fixed order, and
 * makes one module call. The result is checked for null before it is returned.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.reboarding.ReboardingManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideSplashScreenPresenterFactory implements Factory<SplashScreen.Presenter> {
  private final AbcSplashScreenModule module;

  /**
   * Asks for the SplashScreen.Interactor type, which is the type
   * AbcSplashScreenModule_ProvideSplashScreenInteractorFactory returns, rather than the concrete
   * SplashScreenInteractor.
   */
  private final Provider<SplashScreen.Interactor> splashScreenInteractorProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DeepLinkManager> deepLinkManagerProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<ReboardingManager> reboardingManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  /**
   * The parameter order has to match create and the module method. Swapping two providers of
   * different types will not compile, but the positional mapping is the only thing that ties each
   * provider to its field.
   */
  public AbcSplashScreenModule_ProvideSplashScreenPresenterFactory(AbcSplashScreenModule module,
      Provider<SplashScreen.Interactor> splashScreenInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<ReboardingManager> reboardingManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.splashScreenInteractorProvider = splashScreenInteractorProvider;
    this.navigatorProvider = navigatorProvider;
    this.deepLinkManagerProvider = deepLinkManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.reboardingManagerProvider = reboardingManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  /**
   * Passes its arguments to the constructor in the same order as they appear in its signature, so
   * adding a dependency means changing the signature, the constructor, the fields, this call and
   * get() together.
   */
  public static AbcSplashScreenModule_ProvideSplashScreenPresenterFactory create(
      AbcSplashScreenModule module,
      Provider<SplashScreen.Interactor> splashScreenInteractorProvider,
      Provider<Navigator> navigatorProvider, Provider<DeepLinkManager> deepLinkManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<ReboardingManager> reboardingManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new AbcSplashScreenModule_ProvideSplashScreenPresenterFactory(module,
            splashScreenInteractorProvider, navigatorProvider, deepLinkManagerProvider,
            userConfigRepositoryProvider, reboardingManagerProvider, analyticsTrackerProvider,
            geoStatusRepositoryProvider);
  }

  public static SplashScreen.Presenter provideSplashScreenPresenter(
      AbcSplashScreenModule instance, SplashScreen.Interactor splashScreenInteractor,
      Navigator navigator, DeepLinkManager deepLinkManager,
      UserConfigRepository userConfigRepository, ReboardingManager reboardingManager,
      AnalyticsTracker analyticsTracker, GeoStatusRepository geoStatusRepository) {
    // Runs the module method with already-resolved values. A null presenter makes checkNotNull
    // throw a NullPointerException carrying the message, so callers never get null.
    return Preconditions.checkNotNull(instance.provideSplashScreenPresenter(splashScreenInteractor, navigator, deepLinkManager, userConfigRepository, reboardingManager, analyticsTracker, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SplashScreen.Presenter get() {
    // Resolves the interactor first and the geo status repository last, following the module
    // method's parameters. Every call builds a new set of dependencies and a new module call, and
    // nothing is cached here.
    return provideSplashScreenPresenter(module, splashScreenInteractorProvider.get(), navigatorProvider.get(), deepLinkManagerProvider.get(), userConfigRepositoryProvider.get(), reboardingManagerProvider.get(), analyticsTrackerProvider.get(), geoStatusRepositoryProvider.get());
  }
}

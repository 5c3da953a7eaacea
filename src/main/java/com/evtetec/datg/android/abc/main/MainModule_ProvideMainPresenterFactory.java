/*
 * Dagger factory that produces a Main.Presenter by delegating to MainModule.provideMainPresenter.
 * It holds the module instance and one provider for each of the six dependencies that method
 * takes. On each get call it pulls a fresh value from every provider and passes them, with the
 * module, to the static provideMainPresenter, which rejects a null result. Whether callers share
 * one presenter depends on the module method and any scoping around this factory, not on this
 * class.
 */
package com.evtetec.datg.android.abc.main;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideMainPresenterFactory implements Factory<Main.Presenter> {
  /**
   * The module whose provideMainPresenter method actually builds the presenter; every other field
   * only supplies its arguments.
   */
  private final MainModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CastManager> castManagerProvider;

  public MainModule_ProvideMainPresenterFactory(MainModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CastManager> castManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.castManagerProvider = castManagerProvider;
  }

  @Override
  public Main.Presenter get() {
    // Arguments are passed in the order of the module method's parameters. All six types differ,
    // so a swapped pair would not compile.
    return provideMainPresenter(module, authenticationManagerProvider.get(), navigatorProvider.get(), distributorRepositoryProvider.get(), userConfigRepositoryProvider.get(), analyticsTrackerProvider.get(), castManagerProvider.get());
  }

  /**
   * Static entry point the generated component uses to wire this factory; it only stores the
   * module and the six providers.
   */
  public static MainModule_ProvideMainPresenterFactory create(MainModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<CastManager> castManagerProvider) {
    return new MainModule_ProvideMainPresenterFactory(module, authenticationManagerProvider, navigatorProvider, distributorRepositoryProvider, userConfigRepositoryProvider, analyticsTrackerProvider, castManagerProvider);
  }

  /**
   * Also callable directly with ready values, bypassing the providers.
   */
  public static Main.Presenter provideMainPresenter(MainModule instance,
      AuthenticationManager authenticationManager, Navigator navigator,
      DistributorRepository distributorRepository, UserConfigRepository userConfigRepository,
      AnalyticsTracker analyticsTracker, CastManager castManager) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideMainPresenter(authenticationManager, navigator, distributorRepository, userConfigRepository, analyticsTracker, castManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

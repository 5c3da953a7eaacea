/*
 * Creates a ProviderSelection.Presenter for Dagger from six dependencies: a ProviderService, an
 * AppConfigRepository, a UserConfigRepository, a Navigator, an AuthenticationManager and an
 * AnalyticsTracker. It matches the more-providers presenter factory except for the extra
 * AppConfigRepository, which is passed second. The constructor and create() only keep the module
 * and providers. get() resolves all six and delegates to the static
 * provideProviderSelectionPresenter, which calls
 * ProviderSelectionModule.provideProviderSelectionPresenter and turns a null result into an
 * exception.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderSelectionModule_ProvideProviderSelectionPresenterFactory implements Factory<ProviderSelection.Presenter> {
  private final ProviderSelectionModule module;

  private final Provider<ProviderService> providerServiceProvider;

  /**
   * This is the one dependency this presenter has that the more-providers presenter lacks. In
   * every parameter list here it sits between the provider service and the user config repository,
   * and that order must match the module method.
   */
  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ProviderSelectionModule_ProvideProviderSelectionPresenterFactory(
      ProviderSelectionModule module, Provider<ProviderService> providerServiceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.providerServiceProvider = providerServiceProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public ProviderSelection.Presenter get() {
    // Arguments are evaluated left to right, so the providers are called in declaration order. All
    // six are resolved again on every get(), and no instance is cached here.
    return provideProviderSelectionPresenter(module, providerServiceProvider.get(), appConfigRepositoryProvider.get(), userConfigRepositoryProvider.get(), navigatorProvider.get(), authenticationManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static ProviderSelectionModule_ProvideProviderSelectionPresenterFactory create(
      ProviderSelectionModule module, Provider<ProviderService> providerServiceProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ProviderSelectionModule_ProvideProviderSelectionPresenterFactory(module, providerServiceProvider, appConfigRepositoryProvider, userConfigRepositoryProvider, navigatorProvider, authenticationManagerProvider, analyticsTrackerProvider);
  }

  public static ProviderSelection.Presenter provideProviderSelectionPresenter(
      ProviderSelectionModule instance, ProviderService providerService,
      AppConfigRepository appConfigRepository, UserConfigRepository userConfigRepository,
      Navigator navigator, AuthenticationManager authenticationManager,
      AnalyticsTracker analyticsTracker) {
    // checkNotNull throws a NullPointerException with this message if the module returns null;
    // otherwise the module's result is returned unchanged.
    return Preconditions.checkNotNull(instance.provideProviderSelectionPresenter(providerService, appConfigRepository, userConfigRepository, navigator, authenticationManager, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

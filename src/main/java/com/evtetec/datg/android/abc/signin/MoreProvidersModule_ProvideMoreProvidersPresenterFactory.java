/*
 * Builds a MoreProviders.Presenter for Dagger from five dependencies: a ProviderService, a
 * UserConfigRepository, a Navigator, an AuthenticationManager and an AnalyticsTracker. The
 * constructor and create() store the module and providers. get() resolves all five and passes them
 * to the static provideMoreProvidersPresenter. That method calls
 * MoreProvidersModule.provideMoreProvidersPresenter and rejects a null result, and it can also be
 * called directly with values already resolved.
 */
package com.evtetec.datg.android.abc.signin;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MoreProvidersModule_ProvideMoreProvidersPresenterFactory implements Factory<MoreProviders.Presenter> {
  private final MoreProvidersModule module;

  /**
   * The field is typed as ProviderService, not as a concrete class, so the implementation that
   * reaches the presenter is decided by whatever binding supplies ProviderService.
   */
  private final Provider<ProviderService> providerServiceProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public MoreProvidersModule_ProvideMoreProvidersPresenterFactory(MoreProvidersModule module,
      Provider<ProviderService> providerServiceProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.providerServiceProvider = providerServiceProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public MoreProviders.Presenter get() {
    // All five providers are resolved in parameter order on each call. If one throws, the later
    // ones are not called and no presenter is made.
    return provideMoreProvidersPresenter(module, providerServiceProvider.get(), userConfigRepositoryProvider.get(), navigatorProvider.get(), authenticationManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static MoreProvidersModule_ProvideMoreProvidersPresenterFactory create(
      MoreProvidersModule module, Provider<ProviderService> providerServiceProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new MoreProvidersModule_ProvideMoreProvidersPresenterFactory(module, providerServiceProvider, userConfigRepositoryProvider, navigatorProvider, authenticationManagerProvider, analyticsTrackerProvider);
  }

  public static MoreProviders.Presenter provideMoreProvidersPresenter(MoreProvidersModule instance,
      ProviderService providerService, UserConfigRepository userConfigRepository,
      Navigator navigator, AuthenticationManager authenticationManager,
      AnalyticsTracker analyticsTracker) {
    // checkNotNull throws with this message when the module returns null, so callers of get()
    // never receive a null presenter from this path.
    return Preconditions.checkNotNull(instance.provideMoreProvidersPresenter(providerService, userConfigRepository, navigator, authenticationManager, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

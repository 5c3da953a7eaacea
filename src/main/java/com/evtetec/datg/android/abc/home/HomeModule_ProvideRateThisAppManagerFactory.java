/*
 * Supplies a RateThisAppManager built by HomeModule.provideRateThisAppManager from an
 * authentication manager, a user config repository and an app build number. The build number comes
 * from a plain Provider<String>. Each get() resolves the three providers afresh and calls the
 * module again.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.manager.RateThisAppManager;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideRateThisAppManagerFactory implements Factory<RateThisAppManager> {
  private final HomeModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  /**
   * The build number arrives as a String binding, so it is the only input here that is not a
   * domain type.
   */
  private final Provider<String> appBuildNumberProvider;

  public HomeModule_ProvideRateThisAppManagerFactory(HomeModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<String> appBuildNumberProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.appBuildNumberProvider = appBuildNumberProvider;
  }

  @Override
  public RateThisAppManager get() {
    // Resolves the authentication manager, then the config repository, then the build number, in
    // argument order.
    return provideRateThisAppManager(module, authenticationManagerProvider.get(), userConfigRepositoryProvider.get(), appBuildNumberProvider.get());
  }

  public static HomeModule_ProvideRateThisAppManagerFactory create(HomeModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<String> appBuildNumberProvider) {
    return new HomeModule_ProvideRateThisAppManagerFactory(module, authenticationManagerProvider, userConfigRepositoryProvider, appBuildNumberProvider);
  }

  public static RateThisAppManager provideRateThisAppManager(HomeModule instance,
      AuthenticationManager authenticationManager, UserConfigRepository userConfigRepository,
      String appBuildNumber) {
    // Only the returned manager is null-checked; a null from the module throws a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideRateThisAppManager(authenticationManager, userConfigRepository, appBuildNumber), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a RateThisAppManager for Dagger from four providers: a Context, an AuthenticationManager,
 * a UserConfigRepository and a String build number. These are passed to
 * ShowsModule.provideRateThisAppManager. The constructor and create() only store the module and
 * providers, and nothing is resolved until get(). get() resolves each dependency on every call and
 * delegates to the static provideRateThisAppManager, which code that already holds the values can
 * also call.
 */
package com.evtetec.datg.android.abc.shows;

import android.content.Context;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.manager.RateThisAppManager;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowsModule_ProvideRateThisAppManagerFactory implements Factory<RateThisAppManager> {
  private final ShowsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<String> appBuildNumberProvider;

  public ShowsModule_ProvideRateThisAppManagerFactory(ShowsModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<String> appBuildNumberProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.appBuildNumberProvider = appBuildNumberProvider;
  }

  @Override
  public RateThisAppManager get() {
    // The providers are resolved left to right, in the module method's parameter order. Each get()
    // call resolves them again, so any caching lives in the providers, not here.
    return provideRateThisAppManager(module, contextProvider.get(), authenticationManagerProvider.get(), userConfigRepositoryProvider.get(), appBuildNumberProvider.get());
  }

  public static ShowsModule_ProvideRateThisAppManagerFactory create(ShowsModule module,
      Provider<Context> contextProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<String> appBuildNumberProvider) {
    return new ShowsModule_ProvideRateThisAppManagerFactory(module, contextProvider, authenticationManagerProvider, userConfigRepositoryProvider, appBuildNumberProvider);
  }

  public static RateThisAppManager provideRateThisAppManager(ShowsModule instance, Context context,
      AuthenticationManager authenticationManager, UserConfigRepository userConfigRepository,
      String appBuildNumber) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(instance.provideRateThisAppManager(context, authenticationManager, userConfigRepository, appBuildNumber), "Cannot return null from a non-@Nullable @Provides method");
  }
}

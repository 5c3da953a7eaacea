/*
 * Provides the AppLifecycleCallback by resolving a UserConfigRepository and then an
 * AuthenticationManager from their providers and handing both to
 * ApplicationModule.provideLifecycleTracker. Neither dependency is resolved when the factory is
 * constructed; both are fetched inside each get(), in that order, and a fresh module call follows
 * every time. A null from the module throws NullPointerException instead of reaching the caller.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.AppLifecycleCallback;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideLifecycleTrackerFactory implements Factory<AppLifecycleCallback> {
  private final ApplicationModule module;

  /**
   * Held as a Provider rather than an instance so the repository is looked up only when get()
   * runs.
   */
  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ApplicationModule_ProvideLifecycleTrackerFactory(ApplicationModule module,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.module = module;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public AppLifecycleCallback get() {
    return provideLifecycleTracker(module, userConfigRepositoryProvider.get(), authenticationManagerProvider.get());
  }

  public static ApplicationModule_ProvideLifecycleTrackerFactory create(
      ApplicationModule module, Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new ApplicationModule_ProvideLifecycleTrackerFactory(module, userConfigRepositoryProvider, authenticationManagerProvider);
  }

  /**
   * Passes both arguments straight through in the order the module method declares them,
   * repository first.
   */
  public static AppLifecycleCallback provideLifecycleTracker(ApplicationModule instance,
      UserConfigRepository userConfigRepository, AuthenticationManager authenticationManager) {
    return Preconditions.checkNotNull(instance.provideLifecycleTracker(userConfigRepository, authenticationManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the ConnectionManager by fetching a Context and a UserConfigRepository from their
 * providers and passing them to ManagerModule.provideConnectionManager. The factory is created
 * once with the module and the two providers. Each get call repeats both lookups and the module
 * call.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideConnectionManagerFactory implements Factory<ConnectionManager> {
  private final ManagerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<UserConfigRepository> userConfigRepositoryProvider;
  public ManagerModule_ProvideConnectionManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  @Override
  public ConnectionManager get() {
    // No result is kept in a field, so whether calls share an instance depends on the bindings and
    // the module, not on this class.
    return provideConnectionManager(module, contextProvider.get(), userConfigRepositoryProvider.get());
  }

  public static ManagerModule_ProvideConnectionManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new ManagerModule_ProvideConnectionManagerFactory(module, contextProvider, userConfigRepositoryProvider);
  }

  public static ConnectionManager provideConnectionManager(ManagerModule instance, Context context,
      UserConfigRepository userConfigRepository) {
    // A null from the module fails fast with a NullPointerException that carries this message.
    return Preconditions.checkNotNull(instance.provideConnectionManager(context, userConfigRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

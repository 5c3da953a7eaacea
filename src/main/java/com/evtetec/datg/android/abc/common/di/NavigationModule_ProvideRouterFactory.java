/*
 * Supplies the Router binding by taking an AbcRouter from its provider and passing it to
 * NavigationModule.provideRouter. Code that asks for a Router gets whatever that module method
 * returns for the concrete AbcRouter.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.common.AbcRouter;
import com.evtetec.datg.android.abc.common.Router;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideRouterFactory implements Factory<Router> {
  private final NavigationModule module;
  private final Provider<AbcRouter> routerProvider;
  public NavigationModule_ProvideRouterFactory(NavigationModule module,
      Provider<AbcRouter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  @Override
  public Router get() {
    // The AbcRouter provider is queried on each call, and this class keeps no result.
    return provideRouter(module, routerProvider.get());
  }

  public static NavigationModule_ProvideRouterFactory create(NavigationModule module,
      Provider<AbcRouter> routerProvider) {
    return new NavigationModule_ProvideRouterFactory(module, routerProvider);
  }

  public static Router provideRouter(NavigationModule instance, AbcRouter router) {
    // A null from the module is rejected with a NullPointerException and this message, because
    // Router is not marked nullable.
    return Preconditions.checkNotNull(instance.provideRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}

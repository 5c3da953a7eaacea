/*
 * Produces the DeepLinkManager by passing a Context, a Navigator, a UserConfigRepository, a deep
 * link scheme String and an ApiProxy to AbcModule.provideDeepLinkManager. Nothing is resolved at
 * construction. Each time get() runs, it calls each provider once, in declaration order. The
 * static method turns a null manager from the module into a NullPointerException, so injected
 * managers are never null.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.startup.ApiProxy;
import com.evtetec.datg.android.abc.startup.DeepLinkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideDeepLinkManagerFactory implements Factory<DeepLinkManager> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  /**
   * The scheme comes from its own provider, so the manager is built with whatever scheme that
   * provider gives. That can be the one from AbcModule_ProvideDeepLinkSchemeFactory when the two
   * are wired together.
   */
  private final Provider<String> deepLinkSchemeProvider;

  private final Provider<ApiProxy> apiProxyProvider;

  public AbcModule_ProvideDeepLinkManagerFactory(AbcModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<String> deepLinkSchemeProvider, Provider<ApiProxy> apiProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.deepLinkSchemeProvider = deepLinkSchemeProvider;
    this.apiProxyProvider = apiProxyProvider;
  }

  @Override
  public DeepLinkManager get() {
    return provideDeepLinkManager(module, contextProvider.get(), navigatorProvider.get(), userConfigRepositoryProvider.get(), deepLinkSchemeProvider.get(), apiProxyProvider.get());
  }

  public static AbcModule_ProvideDeepLinkManagerFactory create(AbcModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<String> deepLinkSchemeProvider, Provider<ApiProxy> apiProxyProvider) {
    return new AbcModule_ProvideDeepLinkManagerFactory(module, contextProvider, navigatorProvider, userConfigRepositoryProvider, deepLinkSchemeProvider, apiProxyProvider);
  }

  public static DeepLinkManager provideDeepLinkManager(AbcModule instance, Context context,
      Navigator navigator, UserConfigRepository userConfigRepository, String deepLinkScheme,
      ApiProxy apiProxy) {
    // Any exception the module throws while building the manager passes unchanged to the caller.
    return Preconditions.checkNotNull(instance.provideDeepLinkManager(context, navigator, userConfigRepository, deepLinkScheme, apiProxy), "Cannot return null from a non-@Nullable @Provides method");
  }
}

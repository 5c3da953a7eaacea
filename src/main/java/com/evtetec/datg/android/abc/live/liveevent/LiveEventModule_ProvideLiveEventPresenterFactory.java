/*
 * Supplies LiveEvent.Presenter instances to Dagger. It resolves the content manager, early-auth
 * check, authentication manager and navigator providers, then delegates construction to
 * LiveEventModule.provideLiveEventPresenter. Nothing is resolved when the factory is built; each
 * get() resolves all four providers and calls the module again, because the factory caches no
 * result.
 */
package com.evtetec.datg.android.abc.live.liveevent;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveEventModule_ProvideLiveEventPresenterFactory implements Factory<LiveEvent.Presenter> {
  /**
   * Module instance that performs the actual construction; it is held directly rather than through
   * a Provider, and the final field keeps it the same for the factory's lifetime.
   */
  private final LiveEventModule module;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  public LiveEventModule_ProvideLiveEventPresenterFactory(
      LiveEventModule module,
      Provider<Content.Manager> contentManagerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * The four providers are resolved left to right in the order the module method takes them; an
   * exception from any provider skips the module call entirely.
   */
  @Override
  public LiveEvent.Presenter get() {  
    return provideLiveEventPresenter(
        module,
        contentManagerProvider.get(), 
        earlyAuthCheckProvider.get(), 
        authenticationManagerProvider.get(), 
        navigatorProvider.get());
  }

  /**
   * Takes the same arguments in the same order as the constructor and simply forwards them, so the
   * two must change together.
   */
  public static LiveEventModule_ProvideLiveEventPresenterFactory create(
      LiveEventModule module, 
      Provider<Content.Manager> contentManagerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Navigator> navigatorProvider) {
    return new LiveEventModule_ProvideLiveEventPresenterFactory(module, contentManagerProvider, earlyAuthCheckProvider, authenticationManagerProvider, navigatorProvider);
  }

  public static LiveEvent.Presenter provideLiveEventPresenter(
      LiveEventModule module,
      Content.Manager contentManager,
      EarlyAuthCheck earlyAuthCheck,
      AuthenticationManager authenticationManager,
      Navigator navigator) {
    // A null result from the module makes checkNotNull throw NullPointerException with this
    // message instead of returning null.
    return Preconditions.checkNotNull(
        module.provideLiveEventPresenter(contentManager, earlyAuthCheck, authenticationManager, navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

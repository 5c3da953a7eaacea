/*
 * Dagger factory for ProfileMessagesRepository that calls its constructor directly instead of
 * going through a module method. It keeps providers for the Context, the content manager and the
 * authentication manager. Each get call pulls one value from each and passes them to newInstance,
 * so every call builds a new repository unless the binding is scoped elsewhere.
 */
package com.evtetec.datg.android.abc.more;

import android.content.Context;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.content.Content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileMessagesRepository_Factory implements Factory<ProfileMessagesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public ProfileMessagesRepository_Factory(Provider<Context> contextProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.contextProvider = contextProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public ProfileMessagesRepository get() {
    // Dependencies are fetched in constructor order: context, content manager, authentication
    // manager.
    return newInstance(contextProvider.get(), contentManagerProvider.get(), authenticationManagerProvider.get());
  }

  public static ProfileMessagesRepository_Factory create(Provider<Context> contextProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    // Only stores the three providers; no repository is built until get is called.
    return new ProfileMessagesRepository_Factory(contextProvider, contentManagerProvider, authenticationManagerProvider);
  }

  /**
   * Has no null check, unlike the module-backed factories, because a constructor call can never
   * return null.
   */
  public static ProfileMessagesRepository newInstance(Context context,
      Content.Manager contentManager, AuthenticationManager authenticationManager) {
    return new ProfileMessagesRepository(context, contentManager, authenticationManager);
  }
}

/*
 * Supplies AdobeEarlyAuthCheck objects to Dagger. get pulls an AuthenticationManager from the
 * stored provider and passes it to newInstance, which calls the constructor.
 */
package com.evtetec.datg.android.abc.authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdobeEarlyAuthCheck_Factory implements Factory<AdobeEarlyAuthCheck> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  public AdobeEarlyAuthCheck_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public AdobeEarlyAuthCheck get() {
    // Each call asks the provider again and builds a fresh AdobeEarlyAuthCheck, so this factory
    // keeps no instance of its own.
    return newInstance(authenticationManagerProvider.get());
  }

  public static AdobeEarlyAuthCheck_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AdobeEarlyAuthCheck_Factory(authenticationManagerProvider);
  }

  public static AdobeEarlyAuthCheck newInstance(AuthenticationManager authenticationManager) {
    return new AdobeEarlyAuthCheck(authenticationManager);
  }
}

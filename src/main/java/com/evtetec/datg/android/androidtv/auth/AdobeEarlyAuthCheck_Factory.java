/*
 * Gives Dagger a single-provider factory for AdobeEarlyAuthCheck. create builds the factory, and
 * newInstance builds the check directly from a manager.
 */
package com.evtetec.datg.android.androidtv.auth;

import com.evtetec.datg.milano.auth.Authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AdobeEarlyAuthCheck with a value of each provider, asked again on every get().
 */
public final class AdobeEarlyAuthCheck_Factory implements Factory<AdobeEarlyAuthCheck> {
  private final Provider<Authentication.Manager> authenticationManagerProvider;

  public AdobeEarlyAuthCheck_Factory(Provider<Authentication.Manager> authenticationManagerProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public AdobeEarlyAuthCheck get() {
    // Goes through newInstance, so both paths construct the check the same way.
    return newInstance(authenticationManagerProvider.get());
  }

  public static AdobeEarlyAuthCheck_Factory create(Provider<Authentication.Manager> authenticationManagerProvider) {
    return new AdobeEarlyAuthCheck_Factory(authenticationManagerProvider);
  }

  /**
   * Usable without any provider, by callers that already hold an Authentication.Manager.
   */
  public static AdobeEarlyAuthCheck newInstance(Authentication.Manager authenticationManager) {
    return new AdobeEarlyAuthCheck(authenticationManager);
  }
}

/*
 * Dagger Factory for OneIdAccessTokenRefresher. It passes the Provider<OneIdSessionDelegate>
 * itself to the refresher rather than a resolved delegate, so getting a delegate is left to the
 * refresher.
 */
package com.evtetec.datg.android.abc.common.oneid;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneIdAccessTokenRefresher_Factory implements Factory<OneIdAccessTokenRefresher> {
  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  public OneIdAccessTokenRefresher_Factory(Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
  }

  @Override
  public OneIdAccessTokenRefresher get() {
    // get() is never called on the provider here, so building a refresher does not obtain a
    // session delegate by itself.
    return newInstance(oneIdSessionDelegateProvider);
  }

  public static OneIdAccessTokenRefresher_Factory create(Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    return new OneIdAccessTokenRefresher_Factory(oneIdSessionDelegateProvider);
  }

  public static OneIdAccessTokenRefresher newInstance(Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    return new OneIdAccessTokenRefresher(oneIdSessionDelegateProvider);
  }
}

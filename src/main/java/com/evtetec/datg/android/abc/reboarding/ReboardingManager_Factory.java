/*
 * Builds ReboardingManager objects from brand, context and OneId session delegate providers. get()
 * resolves all three providers on each call and passes the values to newInstance, which calls the
 * constructor, so each get() returns a new manager. create only stores the providers.
 */
package com.evtetec.datg.android.abc.reboarding;

import android.content.Context;

import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReboardingManager_Factory implements Factory<ReboardingManager> {
  private final Provider<Brand> brandProvider;

  private final Provider<Context> contextProvider;

  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  public ReboardingManager_Factory(
      Provider<Brand> brandProvider,
      Provider<Context> contextProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    this.brandProvider = brandProvider;
    this.contextProvider = contextProvider;
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
  }

  @Override
  public ReboardingManager get() {
    return newInstance(
        brandProvider.get(), contextProvider.get(), oneIdSessionDelegateProvider.get());
  }

  public static ReboardingManager_Factory create(
      Provider<Brand> brandProvider,
      Provider<Context> contextProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    return new ReboardingManager_Factory(brandProvider, contextProvider, oneIdSessionDelegateProvider);
  }

  /**
   * Static so a manager can be built from values already in hand. Unlike the provides-method
   * factories, this method runs no null check.
   */
  public static ReboardingManager newInstance(
      Brand brand,
      Context context,
      OneIdSessionDelegate oneIdSessionDelegate) {
    return new ReboardingManager(brand, context, oneIdSessionDelegate);
  }
}

/*
 * Provides a Completable from AbcModule.provideDebugSettingsOnEnvironmentToggle, built with the
 * OneIdSessionDelegate taken from its provider on each get(). Unlike the sibling module factories,
 * this one passes the result through with no null check. A null Completable from the module
 * reaches the injection site as null.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;

import dagger.internal.Factory;

import io.reactivex.Completable;

import javax.inject.Provider;

public final class AbcModule_ProvideDebugSettingsOnEnvironmentToggleFactory implements Factory<Completable> {
  private final AbcModule module;

  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  public AbcModule_ProvideDebugSettingsOnEnvironmentToggleFactory(AbcModule module,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    this.module = module;
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
  }

  @Override
  public Completable get() {
    return provideDebugSettingsOnEnvironmentToggle(module, oneIdSessionDelegateProvider.get());
  }

  public static AbcModule_ProvideDebugSettingsOnEnvironmentToggleFactory create(
      AbcModule module, Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    return new AbcModule_ProvideDebugSettingsOnEnvironmentToggleFactory(module, oneIdSessionDelegateProvider);
  }

  public static Completable provideDebugSettingsOnEnvironmentToggle(AbcModule instance,
      OneIdSessionDelegate oneIdSessionDelegate) {
    // The Completable is returned as built; this method does not subscribe to it.
    return instance.provideDebugSettingsOnEnvironmentToggle(oneIdSessionDelegate);
  }
}

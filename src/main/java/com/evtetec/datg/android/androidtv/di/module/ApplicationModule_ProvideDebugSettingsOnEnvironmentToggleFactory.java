/*
 * Supplies the Completable that ApplicationModule.provideDebugSettingsOnEnvironmentToggle returns,
 * which needs no input beyond the module itself. Each get() asks the module again rather than
 * reusing an earlier result.
 */
package com.evtetec.datg.android.androidtv.di.module;

import dagger.internal.Factory;

import io.reactivex.Completable;

public final class ApplicationModule_ProvideDebugSettingsOnEnvironmentToggleFactory implements Factory<Completable> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideDebugSettingsOnEnvironmentToggleFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public Completable get() {
    return provideDebugSettingsOnEnvironmentToggle(module);
  }

  public static ApplicationModule_ProvideDebugSettingsOnEnvironmentToggleFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideDebugSettingsOnEnvironmentToggleFactory(module);
  }

  public static Completable provideDebugSettingsOnEnvironmentToggle(ApplicationModule instance) {
    // Unlike the sibling factories, this result is not null-checked, so a null Completable from
    // the module reaches the caller as is.
    return instance.provideDebugSettingsOnEnvironmentToggle();
  }
}

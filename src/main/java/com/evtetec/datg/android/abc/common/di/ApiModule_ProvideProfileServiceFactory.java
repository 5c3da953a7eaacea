/*
 * Returns the Profile.Service from the dependency-free ApiModule.provideProfileService, rejecting
 * null.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.profile.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiModule_ProvideProfileServiceFactory implements Factory<Profile.Service> {
  private final ApiModule module;

  public ApiModule_ProvideProfileServiceFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public Profile.Service get() {
    // Each call asks the module anew; this factory keeps no instance of the service.
    return provideProfileService(module);
  }

  public static ApiModule_ProvideProfileServiceFactory create(ApiModule module) {
    return new ApiModule_ProvideProfileServiceFactory(module);
  }

  public static Profile.Service provideProfileService(ApiModule instance) {
    // NullPointerException with this message is thrown when the module returns null.
    return Preconditions.checkNotNull(instance.provideProfileService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates VideoProgressLoader instances through AbcSplashScreenModule.provideVideoProgressLoader,
 * with a Profile.Manager read from its provider only inside get().
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.abc.startup.steps.VideoProgressLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideVideoProgressLoaderFactory implements Factory<VideoProgressLoader> {
  private final AbcSplashScreenModule module;

  private final Provider<Profile.Manager> profileManagerProvider;

  public AbcSplashScreenModule_ProvideVideoProgressLoaderFactory(AbcSplashScreenModule module,
      Provider<Profile.Manager> profileManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static AbcSplashScreenModule_ProvideVideoProgressLoaderFactory create(
      AbcSplashScreenModule module, Provider<Profile.Manager> profileManagerProvider) {
    return new AbcSplashScreenModule_ProvideVideoProgressLoaderFactory(module, profileManagerProvider);
  }

  /**
   * Runs the module method with a resolved Profile.Manager. A null loader throws
   * NullPointerException instead of being returned.
   */
  public static VideoProgressLoader provideVideoProgressLoader(AbcSplashScreenModule instance,
      Profile.Manager profileManager) {
    return Preconditions.checkNotNull(instance.provideVideoProgressLoader(profileManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public VideoProgressLoader get() {
    // Resolves the Profile.Manager and calls the module again on every get().
    return provideVideoProgressLoader(module, profileManagerProvider.get());
  }
}

/*
 * Supplies a FavoriteListLoader, which the module builds from a Profile.Manager. The factory holds
 * only the module and the profile manager provider, resolves the provider on each get(), and
 * throws NullPointerException if the module returns null.
 */
package com.evtetec.datg.android.abc.startup;

import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.abc.startup.steps.FavoriteListLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcSplashScreenModule_ProvideFavoriteListLoaderFactory implements Factory<FavoriteListLoader> {
  private final AbcSplashScreenModule module;

  private final Provider<Profile.Manager> profileManagerProvider;

  public AbcSplashScreenModule_ProvideFavoriteListLoaderFactory(AbcSplashScreenModule module, Provider<Profile.Manager> profileManagerProvider) {
    this.module = module;
    this.profileManagerProvider = profileManagerProvider;
  }

  public static AbcSplashScreenModule_ProvideFavoriteListLoaderFactory create(AbcSplashScreenModule module, Provider<Profile.Manager> profileManagerProvider) {
    return new AbcSplashScreenModule_ProvideFavoriteListLoaderFactory(module, profileManagerProvider);
  }

  /**
   * Direct entry point for callers that already hold a Profile.Manager.
   */
  public static FavoriteListLoader provideFavoriteListLoader(AbcSplashScreenModule instance, Profile.Manager profileManager) {
    return Preconditions.checkNotNull(instance.provideFavoriteListLoader(profileManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FavoriteListLoader get() {
    return provideFavoriteListLoader(module, profileManagerProvider.get());
  }
}

/*
 * Produces a Content.Service from ApiModule.provideContentService, feeding it an
 * AuthenticationManager, a Profile.Repository and a GeoStatusRepository resolved from providers.
 * Construction and create only store the providers; resolution happens on every get() call, left
 * to right, and the factory caches nothing. A null service from the module raises
 * NullPointerException instead of being returned.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideContentServiceFactory implements Factory<Content.Service> {
  private final ApiModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Profile.Repository> profileRepositoryProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public ApiModule_ProvideContentServiceFactory(
      ApiModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Profile.Repository> profileRepositoryProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  @Override
  public Content.Service get() {
    // Evaluation runs authentication manager, then profile repository, then geo status repository;
    // an exception from an earlier provider stops the later ones from being called.
    return provideContentService(module, authenticationManagerProvider.get(), profileRepositoryProvider.get(), geoStatusRepositoryProvider.get());
  }

  public static ApiModule_ProvideContentServiceFactory create(ApiModule module, Provider<AuthenticationManager> authenticationManagerProvider, Provider<Profile.Repository> profileRepositoryProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new ApiModule_ProvideContentServiceFactory(module, authenticationManagerProvider, profileRepositoryProvider, geoStatusRepositoryProvider);
  }

  public static Content.Service provideContentService(ApiModule instance, AuthenticationManager authenticationManager, Profile.Repository profileRepository, GeoStatusRepository geoStatusRepository) {
    // Static path for callers that already hold the three values; it calls the module directly and
    // applies the same null check as get().
    return Preconditions.checkNotNull(instance.provideContentService(authenticationManager, profileRepository, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies Profile.Manager by getting a Context, a Profile.Repository, a Profile.Service and a
 * VideoProgressManager from their providers and handing them to
 * ManagerModule.provideProfileManager. The providers are stored at construction and resolved on
 * every get call. The static provideProfileManager repeats the module call, with the null check,
 * for callers that pass the values directly.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideProfileManagerFactory implements Factory<Profile.Manager> {
  private final ManagerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Profile.Repository> profileRepositoryProvider;
  private final Provider<Profile.Service> profileServiceProvider;
  /**
   * The cast video progress factory in this package also takes a Provider<VideoProgressManager>,
   * so both managers depend on whatever that binding yields.
   */
  private final Provider<VideoProgressManager> videoProgressManagerProvider;
  public ManagerModule_ProvideProfileManagerFactory(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<Profile.Repository> profileRepositoryProvider,
      Provider<Profile.Service> profileServiceProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
  }

  @Override
  public Profile.Manager get() {
    // The providers are resolved left to right: context, repository, service, then video progress
    // manager. An exception from any of them stops get before the module is called.
    return provideProfileManager(module, contextProvider.get(), profileRepositoryProvider.get(), profileServiceProvider.get(), videoProgressManagerProvider.get());
  }

  public static ManagerModule_ProvideProfileManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider,
      Provider<Profile.Repository> profileRepositoryProvider,
      Provider<Profile.Service> profileServiceProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider) {
    return new ManagerModule_ProvideProfileManagerFactory(module, contextProvider, profileRepositoryProvider, profileServiceProvider, videoProgressManagerProvider);
  }

  public static Profile.Manager provideProfileManager(ManagerModule instance, Context context,
      Profile.Repository profileRepository, Profile.Service profileService,
      VideoProgressManager videoProgressManager) {
    // A null result from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideProfileManager(context, profileRepository, profileService, videoProgressManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

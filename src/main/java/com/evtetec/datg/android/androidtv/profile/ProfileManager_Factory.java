/*
 * Dagger factory for ProfileManager holding one provider per constructor argument. get() passes
 * their values to newInstance, which other code can also call to build a manager from values it
 * already has.
 */
package com.evtetec.datg.android.androidtv.profile;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProfileManager with a value of each provider, asked again on every get().
 */
public final class ProfileManager_Factory implements Factory<ProfileManager> {
  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<FavoriteRepository> favoriteRepositoryProvider;

  private final Provider<Profile.Service> profileServiceProvider;

  public ProfileManager_Factory(Provider<VideoProgressManager> videoProgressManagerProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<Profile.Service> profileServiceProvider) {
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.favoriteRepositoryProvider = favoriteRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
  }

  @Override
  public ProfileManager get() {
    // Argument order matches ProfileManager's constructor: progress manager, favorites repository,
    // profile service.
    return newInstance(videoProgressManagerProvider.get(), favoriteRepositoryProvider.get(), profileServiceProvider.get());
  }

  /**
   * Static creator the component uses, taking the same three providers as the constructor.
   */
  public static ProfileManager_Factory create(Provider<VideoProgressManager> videoProgressManagerProvider, Provider<FavoriteRepository> favoriteRepositoryProvider, Provider<Profile.Service> profileServiceProvider) {
    return new ProfileManager_Factory(videoProgressManagerProvider, favoriteRepositoryProvider, profileServiceProvider);
  }

  /**
   * Builds a manager without any providers.
   */
  public static ProfileManager newInstance(VideoProgressManager videoProgressManager, FavoriteRepository favoriteRepository, Profile.Service profileService) {
    return new ProfileManager(videoProgressManager, favoriteRepository, profileService);
  }
}

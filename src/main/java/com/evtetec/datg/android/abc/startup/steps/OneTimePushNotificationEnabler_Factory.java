/*
 * Builds OneTimePushNotificationEnabler objects for Dagger from a Profile.Manager provider and a
 * UserConfigRepository provider. Both providers are stored at construction and asked for values
 * only when get runs. get passes those values, profile manager first, to newInstance and on to the
 * enabler's constructor.
 */
package com.evtetec.datg.android.abc.startup.steps;

import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.profile.Profile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OneTimePushNotificationEnabler_Factory implements Factory<OneTimePushNotificationEnabler> {
  private final Provider<Profile.Manager> profileManagerProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  public OneTimePushNotificationEnabler_Factory(Provider<Profile.Manager> profileManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    this.profileManagerProvider = profileManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
  }

  /**
   * Each call queries both providers again, so whether separate enablers share a profile manager
   * or a repository depends on how those providers supply them.
   */
  @Override
  public OneTimePushNotificationEnabler get() {
    return newInstance(profileManagerProvider.get(), userConfigRepositoryProvider.get());
  }

  public static OneTimePushNotificationEnabler_Factory create(
      Provider<Profile.Manager> profileManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider) {
    return new OneTimePushNotificationEnabler_Factory(profileManagerProvider, userConfigRepositoryProvider);
  }

  public static OneTimePushNotificationEnabler newInstance(Profile.Manager profileManager,
      UserConfigRepository userConfigRepository) {
    return new OneTimePushNotificationEnabler(profileManager, userConfigRepository);
  }
}

/*
 * Turns a BrazePushSettings into the PushNotificationProviderSettings type that the settings code
 * depends on, by handing it to SettingsModule.providePushNotificationProviderSettings. get()
 * resolves the Braze settings on each call. The static method is the single place that rejects a
 * null result.
 */
package com.evtetec.datg.android.abc.settings;

import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings;
import com.evtetec.datg.android.abc.common.pushnotifications.PushNotificationProviderSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvidePushNotificationProviderSettingsFactory
    implements Factory<PushNotificationProviderSettings> {
  private final SettingsModule module;

  private final Provider<BrazePushSettings> brazeProvider;

  public SettingsModule_ProvidePushNotificationProviderSettingsFactory(SettingsModule module,
      Provider<BrazePushSettings> brazeProvider) {
    this.module = module;
    this.brazeProvider = brazeProvider;
  }

  @Override
  public PushNotificationProviderSettings get() {
    return providePushNotificationProviderSettings(module, brazeProvider.get());
  }

  public static SettingsModule_ProvidePushNotificationProviderSettingsFactory create(
      SettingsModule module, Provider<BrazePushSettings> brazeProvider) {
    return new SettingsModule_ProvidePushNotificationProviderSettingsFactory(module, brazeProvider);
  }

  public static PushNotificationProviderSettings providePushNotificationProviderSettings(
      SettingsModule instance, BrazePushSettings braze) {
    // The module method receives only the Braze settings. If it returns null, a
    // NullPointerException with this message is thrown, instead of null being passed on to
    // whatever injects PushNotificationProviderSettings.
    return Preconditions.checkNotNull(instance.providePushNotificationProviderSettings(braze), "Cannot return null from a non-@Nullable @Provides method");
  }
}

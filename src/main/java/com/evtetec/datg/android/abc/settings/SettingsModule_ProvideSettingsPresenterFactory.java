/*
 * Builds the Settings.Presenter for Dagger from seven inputs: a Context, an analytics tracker, a
 * String, the user-config repository, the profile manager, the push-provider settings and the
 * content manager. get() pulls each input from its provider in the order the module method
 * declares them. It then hands them to the static provideSettingsPresenter, which forwards them to
 * SettingsModule and throws on a null result.
 */
package com.evtetec.datg.android.abc.settings;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.pushnotifications.PushNotificationProviderSettings;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.profile.Profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsPresenterFactory
    implements Factory<Settings.Presenter> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * This String is passed to the module method unchanged and is never inspected in this class.
   */
  private final Provider<String> searchContentProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<Profile.Manager> profileManagerProvider;

  private final Provider<PushNotificationProviderSettings> pushProviderSettingsProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  /**
   * create and this constructor take the same eight arguments in the same order. Adding a
   * dependency means updating both of them, get(), and the static provide method.
   */
  public SettingsModule_ProvideSettingsPresenterFactory(SettingsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<String> searchContentProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<PushNotificationProviderSettings> pushProviderSettingsProvider,
      Provider<Content.Manager> contentManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.searchContentProvider = searchContentProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.pushProviderSettingsProvider = pushProviderSettingsProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public Settings.Presenter get() {
    // The providers are read in declaration order on every call. A provider that builds a new
    // object therefore runs once for each presenter built, and nothing here caches the presenter.
    return provideSettingsPresenter(module, contextProvider.get(), analyticsTrackerProvider.get(), searchContentProvider.get(), userConfigRepositoryProvider.get(), profileManagerProvider.get(), pushProviderSettingsProvider.get(), contentManagerProvider.get());
  }

  public static SettingsModule_ProvideSettingsPresenterFactory create(SettingsModule module,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<String> searchContentProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<PushNotificationProviderSettings> pushProviderSettingsProvider,
      Provider<Content.Manager> contentManagerProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(module, contextProvider, analyticsTrackerProvider, searchContentProvider, userConfigRepositoryProvider, profileManagerProvider, pushProviderSettingsProvider, contentManagerProvider);
  }

  public static Settings.Presenter provideSettingsPresenter(SettingsModule instance,
      Context context, AnalyticsTracker analyticsTracker, String searchContent,
      UserConfigRepository userConfigRepository, Profile.Manager profileManager,
      PushNotificationProviderSettings pushProviderSettings, Content.Manager contentManager) {
    // The module's return value is checked before it is returned. A null throws a
    // NullPointerException with this message, so no null presenter leaves this factory.
    return Preconditions.checkNotNull(instance.provideSettingsPresenter(context, analyticsTracker, searchContent, userConfigRepository, profileManager, pushProviderSettings, contentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Acts as the Dagger factory for the settings presenter binding. It keeps the module, whose
 * provides method needs the view it was built with, plus one provider per dependency. get() passes
 * the three fetched dependencies through the static method, which rejects a null result.
 */
package com.evtetec.datg.android.androidtv.account.settings;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class SettingsModule_ProvideSettingsPresenterFactory implements Factory<Settings.Presenter> {
  private final SettingsModule module;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public SettingsModule_ProvideSettingsPresenterFactory(SettingsModule module, Provider<MessageHandler> messageHandlerProvider, Provider<VideoProgressManager> videoProgressManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.messageHandlerProvider = messageHandlerProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Each call fetches the dependencies afresh and yields a new presenter.
   */
  @Override
  public Settings.Presenter get() {
    return provideSettingsPresenter(module, messageHandlerProvider.get(), videoProgressManagerProvider.get(), analyticsTrackerProvider.get());
  }

  /**
   * Does the same as the constructor, as a static call.
   */
  public static SettingsModule_ProvideSettingsPresenterFactory create(SettingsModule module, Provider<MessageHandler> messageHandlerProvider, Provider<VideoProgressManager> videoProgressManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SettingsModule_ProvideSettingsPresenterFactory(module, messageHandlerProvider, videoProgressManagerProvider, analyticsTrackerProvider);
  }

  /**
   * checkNotNull throws NullPointerException with this message on a null result, which the
   * module's non-null Kotlin return type already excludes.
   */
  public static Settings.Presenter provideSettingsPresenter(SettingsModule instance, MessageHandler messageHandler, VideoProgressManager videoProgressManager, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.provideSettingsPresenter(messageHandler, videoProgressManager, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

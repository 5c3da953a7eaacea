/*
 * Produces a DetailSettings.Presenter from a DetailSettingsModule and five dependency providers.
 * get() pulls one value from each provider and hands them, with the module, to the static
 * provideDetailSettingPresenter. That method calls the module's @Provides method and rejects a
 * null result. create is a static shorthand for the constructor. Nothing is cached here, so each
 * get() builds a new DetailSettingsPresenter.
 */
package com.evtetec.datg.android.androidtv.account.detail.news;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.notification.Notification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class DetailSettingsModule_ProvideDetailSettingPresenterFactory implements Factory<DetailSettings.Presenter> {
  /**
   * The module carries the view and entry type that every presenter built here receives.
   */
  private final DetailSettingsModule module;

  private final Provider<Notification.Repository> notificationRepositoryProvider;

  private final Provider<LocalStation.Repository> localStationRepositoryProvider;

  private final Provider<ActionHandler> actionHandlerProvider;

  private final Provider<NielsenManager> nielsenManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The providers are stored without being resolved, so dependencies are fetched only when get()
   * runs, and again on each run.
   */
  public DetailSettingsModule_ProvideDetailSettingPresenterFactory(DetailSettingsModule module, Provider<Notification.Repository> notificationRepositoryProvider, Provider<LocalStation.Repository> localStationRepositoryProvider, Provider<ActionHandler> actionHandlerProvider, Provider<NielsenManager> nielsenManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.localStationRepositoryProvider = localStationRepositoryProvider;
    this.actionHandlerProvider = actionHandlerProvider;
    this.nielsenManagerProvider = nielsenManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public DetailSettings.Presenter get() {
    // The providers are called in parameter order, and if any of them throws, no presenter is
    // built and the exception reaches the caller.
    return provideDetailSettingPresenter(module, notificationRepositoryProvider.get(), localStationRepositoryProvider.get(), actionHandlerProvider.get(), nielsenManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static DetailSettingsModule_ProvideDetailSettingPresenterFactory create(DetailSettingsModule module, Provider<Notification.Repository> notificationRepositoryProvider, Provider<LocalStation.Repository> localStationRepositoryProvider, Provider<ActionHandler> actionHandlerProvider, Provider<NielsenManager> nielsenManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new DetailSettingsModule_ProvideDetailSettingPresenterFactory(module, notificationRepositoryProvider, localStationRepositoryProvider, actionHandlerProvider, nielsenManagerProvider, analyticsTrackerProvider);
  }

  /**
   * This is static so code that already holds resolved dependencies can build the presenter
   * without providers.
   */
  public static DetailSettings.Presenter provideDetailSettingPresenter(DetailSettingsModule instance, Notification.Repository notificationRepository, LocalStation.Repository localStationRepository, ActionHandler actionHandler, NielsenManager nielsenManager, AnalyticsTracker analyticsTracker) {
    // checkNotNull throws a NullPointerException with this message if the module returns null. The
    // Kotlin module declares a non-null return type, so it passes.
    return Preconditions.checkNotNull(instance.provideDetailSettingPresenter(notificationRepository, localStationRepository, actionHandler, nielsenManager, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Fills the injected fields of LiveControlsFragmentLegacy from two providers. injectMembers takes
 * one value from each in turn and writes the legacy expand-adapter factory and then the analytics
 * tracker. Each static inject method writes one field and can be called on its own.
 */
package com.evtetec.datg.android.androidtv.live.view;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveControlsFragmentLegacy_MembersInjector implements MembersInjector<LiveControlsFragmentLegacy> {
  private final Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory> scheduleViewExpandAdapterFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; no value is taken until injectMembers runs.
   */
  public LiveControlsFragmentLegacy_MembersInjector(Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory> scheduleViewExpandAdapterFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.scheduleViewExpandAdapterFactoryProvider = scheduleViewExpandAdapterFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<LiveControlsFragmentLegacy> create(Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory> scheduleViewExpandAdapterFactoryProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LiveControlsFragmentLegacy_MembersInjector(scheduleViewExpandAdapterFactoryProvider, analyticsTrackerProvider);
  }

  /**
   * Each call takes a value from each provider again, in field order.
   */
  @Override
  public void injectMembers(LiveControlsFragmentLegacy instance) {
    injectScheduleViewExpandAdapterFactory(instance, scheduleViewExpandAdapterFactoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * The annotation names the field actually written, legacyScheduleViewExpandAdapterFactory, even
   * though the method name says scheduleViewExpandAdapterFactory.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveControlsFragmentLegacy.legacyScheduleViewExpandAdapterFactory")
  public static void injectScheduleViewExpandAdapterFactory(LiveControlsFragmentLegacy instance, com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory scheduleViewExpandAdapterFactory) {
    instance.legacyScheduleViewExpandAdapterFactory = scheduleViewExpandAdapterFactory;
  }

  /**
   * analyticsTracker is declared in LiveControlsFragment and is written here through the subclass
   * instance.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveControlsFragmentLegacy.analyticsTracker")
  public static void injectAnalyticsTracker(LiveControlsFragmentLegacy instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}

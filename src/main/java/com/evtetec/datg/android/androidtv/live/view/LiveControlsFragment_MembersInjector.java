/*
 * Fills four fields of a LiveControlsFragment from Dagger providers: a schedule adapter factory,
 * an analytics tracker, a geo status repository and an early auth check. create stores the
 * providers. injectMembers calls get() on each one once per injection and passes the result to the
 * matching static inject method, which assigns the field directly. Unlike the activity injector
 * beside it, this class sets every field itself and delegates none to a parent injector.
 */
package com.evtetec.datg.android.androidtv.live.view;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveControlsFragment_MembersInjector implements MembersInjector<LiveControlsFragment> {
  /**
   * Supplies the nested Factory type of ScheduleViewExpandAdapter, not an adapter instance, so the
   * injected field holds the factory.
   */
  private final Provider<ScheduleViewExpandAdapter.Factory> scheduleViewExpandAdapterFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  public LiveControlsFragment_MembersInjector(
      Provider<ScheduleViewExpandAdapter.Factory> scheduleViewExpandAdapterFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    // Only references are stored here. No provider is asked for a value until injectMembers runs,
    // so building the injector resolves no dependencies.
    this.scheduleViewExpandAdapterFactoryProvider = scheduleViewExpandAdapterFactoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  @Override
  public void injectMembers(final LiveControlsFragment instance) {
    // Injection order is the schedule adapter factory, the tracker, the geo repository, then the
    // auth check; if any get() throws, the fields after it are left unset on the fragment.
    injectScheduleViewExpandAdapterFactory(instance, scheduleViewExpandAdapterFactoryProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
    injectEarlyAuthCheck(instance, earlyAuthCheckProvider.get());
  }

  public static MembersInjector<LiveControlsFragment> create(
      Provider<ScheduleViewExpandAdapter.Factory> scheduleViewExpandAdapterFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new LiveControlsFragment_MembersInjector(scheduleViewExpandAdapterFactoryProvider, analyticsTrackerProvider, geoStatusRepositoryProvider, earlyAuthCheckProvider);
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment.analyticsTracker")
  public static void injectAnalyticsTracker(LiveControlsFragment instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment.earlyAuthCheck")
  public static void injectEarlyAuthCheck(LiveControlsFragment instance,
      EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment.geoStatusRepository")
  public static void injectGeoStatusRepository(LiveControlsFragment instance,
      GeoStatusRepository geoStatusRepository) {
    // Writes straight to the field, so geoStatusRepository must be visible to this class in the
    // same package. Whatever the caller passes, including null, is stored as is.
    instance.geoStatusRepository = geoStatusRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment.scheduleViewExpandAdapterFactory")
  public static void injectScheduleViewExpandAdapterFactory(LiveControlsFragment instance,
      ScheduleViewExpandAdapter.Factory scheduleViewExpandAdapterFactory) {
    instance.scheduleViewExpandAdapterFactory = scheduleViewExpandAdapterFactory;
  }
}

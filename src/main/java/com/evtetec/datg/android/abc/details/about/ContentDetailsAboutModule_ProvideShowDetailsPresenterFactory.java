/*
 * Supplies ContentDetailsAbout.Presenter instances to Dagger by calling the module's
 * provideShowDetailsPresenter with a Context, an AnalyticsTracker and a GeoStatusRepository. get()
 * reads each dependency from its provider at call time, then goes through the static wrapper,
 * which rejects a null result from the module.
 */
package com.evtetec.datg.android.abc.details.about;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDetailsAboutModule_ProvideShowDetailsPresenterFactory implements Factory<ContentDetailsAbout.Presenter> {
  private final ContentDetailsAboutModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public ContentDetailsAboutModule_ProvideShowDetailsPresenterFactory(ContentDetailsAboutModule module, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    // The module is held directly rather than through a provider, so this one module object serves
    // every presenter the factory returns.
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  public static ContentDetailsAboutModule_ProvideShowDetailsPresenterFactory create(ContentDetailsAboutModule module, Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new ContentDetailsAboutModule_ProvideShowDetailsPresenterFactory(module, contextProvider, analyticsTrackerProvider, geoStatusRepositoryProvider);
  }

  /**
   * Static so callers that already hold the dependencies can skip the providers; a null from the
   * module throws a NullPointerException carrying the quoted message rather than reaching the
   * injected field.
   */
  public static ContentDetailsAbout.Presenter provideShowDetailsPresenter(ContentDetailsAboutModule instance, Context context, AnalyticsTracker analyticsTracker, GeoStatusRepository geoStatusRepository) {
    return Preconditions.checkNotNull(instance.provideShowDetailsPresenter(context, analyticsTracker, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentDetailsAbout.Presenter get() {
    // No caching here: every call re-reads all three providers and re-invokes the module method,
    // so any reuse of a presenter must come from the module or the providers.
    return provideShowDetailsPresenter(module, contextProvider.get(), analyticsTrackerProvider.get(), geoStatusRepositoryProvider.get());
  }
}

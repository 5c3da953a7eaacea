/*
 * Builds the content details presenter on demand by delegating to ContentDetailsModule. The
 * factory holds the module and eight providers. Each get call resolves all eight, in constructor
 * order, and passes them to the static provideShowDetailsPresenter, which calls the module method
 * and rejects a null result. Because the providers are resolved on every get, the factory itself
 * keeps no cached presenter; any reuse depends on the providers' own scoping or on whatever wraps
 * this factory.
 */
package com.evtetec.datg.android.abc.details;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentDetailsModule_ProvideShowDetailsPresenterFactory implements Factory<ContentDetails.Presenter> {
  private final ContentDetailsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<OneIdSessionDelegate> sessionDelegateProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Profile.Manager> profileManagerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public ContentDetailsModule_ProvideShowDetailsPresenterFactory(ContentDetailsModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<OneIdSessionDelegate> sessionDelegateProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.authManagerProvider = authManagerProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  @Override
  public ContentDetails.Presenter get() {
    // Java evaluates every argument before the call, so an exception from any provider propagates
    // out before the module method runs.
    return provideShowDetailsPresenter(module, contextProvider.get(), navigatorProvider.get(), contentManagerProvider.get(), authManagerProvider.get(), sessionDelegateProvider.get(), analyticsTrackerProvider.get(), profileManagerProvider.get(), geoStatusRepositoryProvider.get());
  }

  /**
   * Static creation path equal to the constructor; it calls no provider, so a dependency that
   * cannot yet supply a value is not touched here.
   */
  public static ContentDetailsModule_ProvideShowDetailsPresenterFactory create(
      ContentDetailsModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<Content.Manager> contentManagerProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<OneIdSessionDelegate> sessionDelegateProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Profile.Manager> profileManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new ContentDetailsModule_ProvideShowDetailsPresenterFactory(module, contextProvider, navigatorProvider, contentManagerProvider, authManagerProvider, sessionDelegateProvider, analyticsTrackerProvider, profileManagerProvider, geoStatusRepositoryProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies get a checked presenter without
   * building a factory instance.
   */
  public static ContentDetails.Presenter provideShowDetailsPresenter(ContentDetailsModule instance,
      Context context, Navigator navigator, Content.Manager contentManager,
      AuthenticationManager authManager, OneIdSessionDelegate sessionDelegate,
      AnalyticsTracker analyticsTracker, Profile.Manager profileManager,
      GeoStatusRepository geoStatusRepository) {
    // A null from the module method becomes a NullPointerException carrying this message, so a
    // caller never receives a null presenter.
    return Preconditions.checkNotNull(instance.provideShowDetailsPresenter(context, navigator, contentManager, authManager, sessionDelegate, analyticsTracker, profileManager, geoStatusRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

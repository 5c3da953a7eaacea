/*
 * Builds the About screen's presenter by resolving eight dependencies and passing them to
 * AboutModule.provideAboutPresenter. An instance holds the module and one provider per argument;
 * get resolves every provider at call time, in argument order, and rejects a null result. The
 * static create builds such an instance from providers. The static provideAboutPresenter does the
 * same construction from values already resolved.
 */
package com.evtetec.datg.android.abc.about;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AboutModule_ProvideAboutPresenterFactory implements Factory<About.Presenter> {
  private final AboutModule module;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Context> contextProvider;

  /**
   * Two Provider<String> fields share a type, so only position tells them apart. The build number
   * is fourth and the app name fifth in the constructor, in create and in the module call;
   * swapping them still compiles but passes the wrong strings.
   */
  private final Provider<String> appBuildNumberProvider;

  private final Provider<String> appNameProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  public AboutModule_ProvideAboutPresenterFactory(
      AboutModule module,
      Provider<Content.Manager> contentManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<String> appBuildNumberProvider,
      Provider<String> appNameProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<Messages.Manager> messagesManagerProvider) {
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.appBuildNumberProvider = appBuildNumberProvider;
    this.appNameProvider = appNameProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.messagesManagerProvider = messagesManagerProvider;
  }

  /**
   * Each call resolves all eight providers again, left to right, before the module method runs, so
   * whether the presenter or its dependencies are shared across calls depends on how those
   * bindings are scoped. A null from the module raises NullPointerException with the given message
   * instead of reaching the caller.
   */
  @Override
  public About.Presenter get() {
    return Preconditions.checkNotNull(
        module.provideAboutPresenter(
            contentManagerProvider.get(),
            navigatorProvider.get(),
            contextProvider.get(),
            appBuildNumberProvider.get(),
            appNameProvider.get(),
            analyticsTrackerProvider.get(),
            geoStatusRepositoryProvider.get(),
            messagesManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AboutModule_ProvideAboutPresenterFactory create(
      AboutModule module,
      Provider<Content.Manager> contentManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider,
      Provider<String> appBuildNumberProvider,
      Provider<String> appNameProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<Messages.Manager> messagesManagerProvider) {
    return new AboutModule_ProvideAboutPresenterFactory(
        module,
        contentManagerProvider,
        navigatorProvider,
        contextProvider,
        appBuildNumberProvider,
        appNameProvider,
        analyticsTrackerProvider,
        geoStatusRepositoryProvider,
        messagesManagerProvider);
  }

  /**
   * Same null check as get, but for callers that already hold the argument values. No provider is
   * consulted, so the caller controls the order and lifetime of these objects.
   */
  public static About.Presenter provideAboutPresenter(
      AboutModule instance,
      Content.Manager contentManager,
      Navigator navigator,
      Context context,
      String appBuildNumber,
      String appName,
      AnalyticsTracker analyticsTracker,
      GeoStatusRepository geoStatusRepository,
      Messages.Manager messagesManager) {
    return Preconditions.checkNotNull(
        instance.provideAboutPresenter(
            contentManager,
            navigator,
            context,
            appBuildNumber,
            appName,
            analyticsTracker,
            geoStatusRepository,
            messagesManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

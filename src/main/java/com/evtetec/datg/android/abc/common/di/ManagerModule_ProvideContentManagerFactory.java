/*
 * Creates the Content.Manager from seven inputs, each read from its own provider: a Context, the
 * content service, the geo status repository, the content cache, a version name string, a feedback
 * ticket platform and a OneIdAccessTokenRefresher. All seven are handed to
 * ManagerModule.provideContentManager. The module and the providers are fixed when the factory is
 * built, and get resolves the providers again on every call. Code that already holds the values
 * can call the static provideContentManager, which applies the same null check.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.content.ContentCache;
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagerModule_ProvideContentManagerFactory implements Factory<Content.Manager> {
  private final ManagerModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Content.Service> contentServiceProvider;
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;
  private final Provider<ContentCache> contentCacheProvider;
  /**
   * This is the only String input, and it reaches the module as the versionName argument. Nothing
   * here checks its content, so an empty string passes through unchanged.
   */
  private final Provider<String> versionNameProvider;
  /**
   * The feedback platform value is passed on unchanged as the feedbackPlatform argument.
   */
  private final Provider<FeedbackTicketParams.Platform> feedbackPlatformProvider;
  private final Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider;
  public ManagerModule_ProvideContentManagerFactory(ManagerModule module,
      Provider<Context> contextProvider, Provider<Content.Service> contentServiceProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<ContentCache> contentCacheProvider, Provider<String> versionNameProvider,
      Provider<FeedbackTicketParams.Platform> feedbackPlatformProvider,
      Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.contentServiceProvider = contentServiceProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.contentCacheProvider = contentCacheProvider;
    this.versionNameProvider = versionNameProvider;
    this.feedbackPlatformProvider = feedbackPlatformProvider;
    this.oneIdAccessTokenRefresherProvider = oneIdAccessTokenRefresherProvider;
  }

  @Override
  public Content.Manager get() {
    // The seven provider calls run left to right in declaration order before the module method
    // runs. If one throws, the later providers are never queried.
    return provideContentManager(module, contextProvider.get(), contentServiceProvider.get(), geoStatusRepositoryProvider.get(), contentCacheProvider.get(), versionNameProvider.get(), feedbackPlatformProvider.get(), oneIdAccessTokenRefresherProvider.get());
  }

  public static ManagerModule_ProvideContentManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider, Provider<Content.Service> contentServiceProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<ContentCache> contentCacheProvider, Provider<String> versionNameProvider,
      Provider<FeedbackTicketParams.Platform> feedbackPlatformProvider,
      Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider) {
    return new ManagerModule_ProvideContentManagerFactory(module, contextProvider, contentServiceProvider, geoStatusRepositoryProvider, contentCacheProvider, versionNameProvider, feedbackPlatformProvider, oneIdAccessTokenRefresherProvider);
  }

  public static Content.Manager provideContentManager(ManagerModule instance, Context context,
      Content.Service contentService, GeoStatusRepository geoStatusRepository,
      ContentCache contentCache, String versionName, FeedbackTicketParams.Platform feedbackPlatform,
      OneIdAccessTokenRefresher oneIdAccessTokenRefresher) {
    // A null manager from the module is rejected with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(instance.provideContentManager(context, contentService, geoStatusRepository, contentCache, versionName, feedbackPlatform, oneIdAccessTokenRefresher), "Cannot return null from a non-@Nullable @Provides method");
  }
}

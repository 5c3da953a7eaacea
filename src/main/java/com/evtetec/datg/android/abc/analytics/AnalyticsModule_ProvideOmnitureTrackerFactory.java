/*
 * Creates the OmnitureTracker from a Context, the VideoProgressManager, the UserConfigRepository,
 * the Brand, an advertiser-id stream and an EarlyAuthCheck. A call runs from get(), through each
 * provider in the order they are declared, then the static provideOmnitureTracker, then the module
 * method, and is null-checked on the way out. The factory holds only the module and the provider
 * references, so it keeps no state between calls.
 */
package com.evtetec.datg.android.abc.analytics;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.omniture.OmnitureTracker;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

/**
 * Six dependencies go to the module on every get(), and none are cached here. The advertiser id
 * arrives as a Observable<String> source, so the module receives the source itself rather than a resolved
 * String.
 */
public final class AnalyticsModule_ProvideOmnitureTrackerFactory implements Factory<OmnitureTracker> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<Brand> brandProvider;

  /**
   * This factory never subscribes to the stream, so it does not decide when the id is actually
   * read; that is up to the code that receives the Observable.
   */
  private final Provider<Observable<String>> advertiserIdProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  public AnalyticsModule_ProvideOmnitureTrackerFactory(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<Brand> brandProvider,
      Provider<Observable<String>> advertiserIdProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.brandProvider = brandProvider;
    this.advertiserIdProvider = advertiserIdProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  @Override
  public OmnitureTracker get() {
    // Arguments resolve left to right; an exception from one provider stops the later ones from
    // being called, and no tracker is built.
    return provideOmnitureTracker(module, contextProvider.get(), videoProgressManagerProvider.get(), userConfigRepositoryProvider.get(), brandProvider.get(), advertiserIdProvider.get(), earlyAuthCheckProvider.get());
  }

  public static AnalyticsModule_ProvideOmnitureTrackerFactory create(AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider, Provider<Brand> brandProvider,
      Provider<Observable<String>> advertiserIdProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new AnalyticsModule_ProvideOmnitureTrackerFactory(module, contextProvider, videoProgressManagerProvider, userConfigRepositoryProvider, brandProvider, advertiserIdProvider, earlyAuthCheckProvider);
  }

  public static OmnitureTracker provideOmnitureTracker(AnalyticsModule instance, Context context,
      VideoProgressManager videoProgressManager, UserConfigRepository userConfigRepository,
      Brand brand, Observable<String> advertiserIdSource, EarlyAuthCheck earlyAuthCheck) {
    // checkNotNull turns a null tracker from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideOmnitureTracker(context, videoProgressManager, userConfigRepository, brand, advertiserIdSource, earlyAuthCheck), "Cannot return null from a non-@Nullable @Provides method");
  }
}

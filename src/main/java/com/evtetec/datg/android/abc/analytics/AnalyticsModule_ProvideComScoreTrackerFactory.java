/*
 * Creates the ComScoreTracker by calling AnalyticsModule.provideComScoreTracker with the
 * UserConfigRepository and the Brand. Both providers are kept until get resolves them, repository
 * first, then brand.
 */
package com.evtetec.datg.android.abc.analytics;

import com.evtetec.datg.android.abc.analytics.comscore.ComScoreTracker;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideComScoreTrackerFactory implements Factory<ComScoreTracker> {
  private final AnalyticsModule module;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  /**
   * Brand here is the nebula config model type, obtained from the graph on each get.
   */
  private final Provider<Brand> brandProvider;

  public AnalyticsModule_ProvideComScoreTrackerFactory(
      AnalyticsModule module,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Brand> brandProvider) {
    this.module = module;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.brandProvider = brandProvider;
  }

  /**
   * Each call asks both providers again and calls the module, so whether the tracker is shared
   * depends on the binding's scope. A null return throws NullPointerException with the message
   * below.
   */
  @Override
  public ComScoreTracker get() {
    return Preconditions.checkNotNull(
        module.provideComScoreTracker(
            userConfigRepositoryProvider.get(), brandProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideComScoreTrackerFactory create(
      AnalyticsModule module,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Brand> brandProvider) {
    return new AnalyticsModule_ProvideComScoreTrackerFactory(
        module, userConfigRepositoryProvider, brandProvider);
  }

  /**
   * Variant for already resolved arguments; only the returned tracker is null-checked.
   */
  public static ComScoreTracker provideComScoreTracker(
      AnalyticsModule instance,
      UserConfigRepository userConfigRepository,
      Brand brand) {
    return Preconditions.checkNotNull(
        instance.provideComScoreTracker(userConfigRepository, brand),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates a VideoAnalyticsTracker by resolving PlayerData, AnalyticsTracker and AnalyticsWatch
 * from their providers and passing them, in that order, to
 * VodPlayerModule.provideVideoAnalyticsTracker. Its output type matches the
 * videoAnalyticsTrackerProvider that the presenter factory in this package takes. Its PlayerData
 * input matches what the player data factory supplies.
 */
package com.evtetec.datg.android.abc.player;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch;
import com.evtetec.datg.android.abc.common.ui.player.PlayerData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VodPlayerModule_ProvideVideoAnalyticsTrackerFactory implements Factory<VideoAnalyticsTracker> {
  private final VodPlayerModule module;

  private final Provider<PlayerData> playerDataProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<AnalyticsWatch> analyticsWatchProvider;

  public VodPlayerModule_ProvideVideoAnalyticsTrackerFactory(VodPlayerModule module,
      Provider<PlayerData> playerDataProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsWatch> analyticsWatchProvider) {
    this.module = module;
    this.playerDataProvider = playerDataProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.analyticsWatchProvider = analyticsWatchProvider;
  }

  /**
   * Each call resolves all three providers and runs the module method again; nothing is cached
   * here.
   */
  @Override
  public VideoAnalyticsTracker get() {
    return provideVideoAnalyticsTracker(module, playerDataProvider.get(), analyticsTrackerProvider.get(), analyticsWatchProvider.get());
  }

  public static VodPlayerModule_ProvideVideoAnalyticsTrackerFactory create(VodPlayerModule module,
      Provider<PlayerData> playerDataProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsWatch> analyticsWatchProvider) {
    return new VodPlayerModule_ProvideVideoAnalyticsTrackerFactory(module, playerDataProvider, analyticsTrackerProvider, analyticsWatchProvider);
  }

  /**
   * A null result from the module raises NullPointerException with the quoted message instead of
   * being returned to the caller.
   */
  public static VideoAnalyticsTracker provideVideoAnalyticsTracker(VodPlayerModule instance,
      PlayerData playerData, AnalyticsTracker analyticsTracker, AnalyticsWatch analyticsWatch) {
    return Preconditions.checkNotNull(instance.provideVideoAnalyticsTracker(playerData, analyticsTracker, analyticsWatch), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Forwards the module and eleven injected services to providePancakePlayerPresenter. It returns
 * that method's presenter after a null check.
 */
package com.evtetec.datg.android.androidtv.content.product.di;

import com.evtetec.datg.android.androidtv.ads.PalSdkManager;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayer;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer;

import dagger.internal.Preconditions;

/**
 * Builds the product screen's presenter from ContentPancakePlayerModule.
 */
public final class ContentPancakePlayerModule_ProvidePancakePlayerPresenterFactory {
  /**
   * Holds only static methods and is never constructed.
   */
  private ContentPancakePlayerModule_ProvidePancakePlayerPresenterFactory() {
  }

  /**
   * Parameters follow the module method's order, with buildConfig second, not the presenter
   * constructor's order. A change to either signature needs this call and the module's constructor
   * call checked together, since positions are matched by order alone.
   */
  public static ContentPancakePlayer.Presenter providePancakePlayerPresenter(ContentPancakePlayerModule instance,
      MediaPlayerManager mediaPlayerManager, AppBuildConfig buildConfig, VideoPlayer.Service videoPlayerService,
      MediaPlayerRepository mediaPlayerRepository, ContinueWatchingRepository continueWatchingRepository,
      AppLifecycleCallback lifecycleCallback, ActionHandler actionHandler, NielsenManager nielsenManager,
      AnalyticsTracker analyticsTracker, ErrorHandler errorHandler, PalSdkManager palSdkManager) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // injection fails at this call rather than storing a null presenter.
    return Preconditions.checkNotNull(instance.providePancakePlayerPresenter(mediaPlayerManager, buildConfig, videoPlayerService,
        mediaPlayerRepository, continueWatchingRepository, lifecycleCallback, actionHandler, nielsenManager, analyticsTracker,
        errorHandler, palSdkManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

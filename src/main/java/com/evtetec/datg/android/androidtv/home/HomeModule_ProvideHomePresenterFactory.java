/*
 * Static entry that asks HomeModule for the home presenter and fails with a NullPointerException
 * carrying the message if the module returns null.
 */
package com.evtetec.datg.android.androidtv.home;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.content.Content;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Preconditions;

/**
 * Builds the home page's presenter from HomeModule.
 */
public final class HomeModule_ProvideHomePresenterFactory {
  /**
   * Private, so the class is used only through its static method.
   */
  private HomeModule_ProvideHomePresenterFactory() {
  }

  public static Content.Presenter provideHomePresenter(HomeModule instance,
      AnalyticsTracker analyticsTracker, ApiProxy apiProxy, VideoProgressManager videoProgressManager,
      String appName) {
    return Preconditions.checkNotNull(instance.provideHomePresenter(analyticsTracker, apiProxy, videoProgressManager, appName), "Cannot return null from a non-@Nullable @Provides method");
  }
}

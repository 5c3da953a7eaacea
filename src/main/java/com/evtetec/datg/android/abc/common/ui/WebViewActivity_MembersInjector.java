/*
 * Dagger members injector for WebViewActivity. It sets the two fields inherited from BaseActivity
 * and also the activity's own analyticsTracker. It calls BaseActivity_MembersInjector's static
 * setters for the inherited fields instead of assigning them itself, so any change to how those
 * fields are set happens in one place.
 */
package com.evtetec.datg.android.abc.common.ui;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.messages.Messages;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class WebViewActivity_MembersInjector implements MembersInjector<WebViewActivity> {
  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public WebViewActivity_MembersInjector(Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.messagesManagerProvider = messagesManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<WebViewActivity> create(
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<CastManager> castManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new WebViewActivity_MembersInjector(messagesManagerProvider, castManagerProvider,
        analyticsTrackerProvider);
  }

  /**
   * Sets the superclass fields first and the subclass's own field last. Each provider is queried
   * once per call.
   */
  @Override
  public void injectMembers(WebViewActivity instance) {
    BaseActivity_MembersInjector.injectMessagesManager(instance, messagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }

  /**
   * Assigns the field directly, so WebViewActivity.analyticsTracker must be reachable from this
   * package. Here both classes are in common.ui.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.common.ui.WebViewActivity.analyticsTracker")
  public static void injectAnalyticsTracker(WebViewActivity instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }
}

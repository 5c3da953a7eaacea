/*
 * Supplies live event presenters to the dependency graph. Each get() takes one value from every
 * provider held here and passes them, with the module, to the static provideLiveEventPresenter,
 * which calls the module's method of the same name and rejects a null result. The providers are
 * stored at construction and resolved only inside get(), so each call may build a new presenter
 * from fresh or shared dependencies, as those providers decide.
 */
package com.evtetec.datg.android.androidtv.live.liveevent;

import androidx.paging.PagedList;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveEventModule_ProvideLiveEventPresenterFactory implements Factory<LiveEvent.Presenter> {
  private final LiveEventModule module;

  private final Provider<ApiProxy> apiProxyProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<PagedList.Config> paginationConfigProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public LiveEventModule_ProvideLiveEventPresenterFactory(LiveEventModule module, Provider<ApiProxy> apiProxyProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider, Provider<MessageHandler> messageHandlerProvider,
      Provider<PagedList.Config> paginationConfigProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.apiProxyProvider = apiProxyProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.paginationConfigProvider = paginationConfigProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public LiveEvent.Presenter get() {
    // Providers are resolved in the order of the module method's parameters; if any of them
    // throws, get() fails before the module is called and no presenter is built.
    return provideLiveEventPresenter(module, apiProxyProvider.get(), earlyAuthCheckProvider.get(), messageHandlerProvider.get(),
        paginationConfigProvider.get(), analyticsTrackerProvider.get());
  }

  public static LiveEventModule_ProvideLiveEventPresenterFactory create(LiveEventModule module,
      Provider<ApiProxy> apiProxyProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<MessageHandler> messageHandlerProvider, Provider<PagedList.Config> paginationConfigProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new LiveEventModule_ProvideLiveEventPresenterFactory(module, apiProxyProvider, earlyAuthCheckProvider,
        messageHandlerProvider, paginationConfigProvider, analyticsTrackerProvider);
  }

  public static LiveEvent.Presenter provideLiveEventPresenter(LiveEventModule instance, ApiProxy apiProxy,
      EarlyAuthCheck earlyAuthCheck, MessageHandler messageHandler, PagedList.Config paginationConfig,
      AnalyticsTracker analyticsTracker) {
    // A null from the module throws a NullPointerException with this message instead of being
    // returned, so callers of this method never receive null.
    return Preconditions.checkNotNull(instance.provideLiveEventPresenter(apiProxy, earlyAuthCheck, messageHandler,
        paginationConfig, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

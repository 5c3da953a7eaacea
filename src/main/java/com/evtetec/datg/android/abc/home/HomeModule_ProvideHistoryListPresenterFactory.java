/*
 * Provides HistoryListPresenter values. It resolves an analytics tracker, a history-list
 * interactor and a navigator, then calls HomeModule.provideHistoryListPresenter on the held module
 * and fails if that returns null. Unlike the event-list and hero factories, it binds
 * HistoryListPresenter directly rather than a nested Presenter type.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListInteractor;
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHistoryListPresenterFactory
    implements Factory<HistoryListPresenter> {
  private final HomeModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<HistoryListInteractor> interactorProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * Only stores the module and the providers; nothing is resolved until get() is called.
   */
  public HomeModule_ProvideHistoryListPresenterFactory(
      HomeModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<HistoryListInteractor> interactorProvider,
      Provider<Navigator> navigatorProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.interactorProvider = interactorProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public HistoryListPresenter get() {
    // Resolution order is tracker, interactor, navigator, matching the module method's parameters;
    // each get() resolves all three again.
    return provideHistoryListPresenter(
        module,
        analyticsTrackerProvider.get(),
        interactorProvider.get(),
        navigatorProvider.get());
  }

  public static HomeModule_ProvideHistoryListPresenterFactory create(
      HomeModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<HistoryListInteractor> interactorProvider,
      Provider<Navigator> navigatorProvider) {
    return new HomeModule_ProvideHistoryListPresenterFactory(
        module, analyticsTrackerProvider, interactorProvider, navigatorProvider);
  }

  public static HistoryListPresenter provideHistoryListPresenter(
      HomeModule instance,
      AnalyticsTracker analyticsTracker,
      HistoryListInteractor interactor,
      Navigator navigator) {
    // A null result from the module triggers a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(
        instance.provideHistoryListPresenter(analyticsTracker, interactor, navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

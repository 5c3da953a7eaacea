/*
 * Supplies EventList.Presenter instances. It resolves an analytics tracker, a navigator and a list
 * interactor from their providers, passes them to HomeModule.provideEventListPresenter and rejects
 * a null result. The static create builds the factory, and the static provideEventListPresenter
 * allows a call with ready-made dependencies.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.home.rows.ListInteractor;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideEventListPresenterFactory
    implements Factory<EventList.Presenter> {
  private final HomeModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ListInteractor> interactorProvider;

  public HomeModule_ProvideEventListPresenterFactory(
      HomeModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ListInteractor> interactorProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public EventList.Presenter get() {
    // Dependencies are resolved in argument order (tracker, navigator, interactor) on every get(),
    // so any side effects in those providers happen each time a presenter is requested.
    return provideEventListPresenter(
        module,
        analyticsTrackerProvider.get(),
        navigatorProvider.get(),
        interactorProvider.get());
  }

  public static HomeModule_ProvideEventListPresenterFactory create(
      HomeModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ListInteractor> interactorProvider) {
    return new HomeModule_ProvideEventListPresenterFactory(
        module, analyticsTrackerProvider, navigatorProvider, interactorProvider);
  }

  public static EventList.Presenter provideEventListPresenter(
      HomeModule instance,
      AnalyticsTracker analyticsTracker,
      Navigator navigator,
      ListInteractor interactor) {
    // checkNotNull throws NullPointerException with the given message when the module returns
    // null, which keeps null out of a non-nullable binding.
    return Preconditions.checkNotNull(
        instance.provideEventListPresenter(analyticsTracker, navigator, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies EventList.Presenter instances to Dagger by resolving the tracker, navigator and list
 * interactor providers and passing them to LiveEventModule.provideEventListPresenter. The factory
 * keeps no built instance, so every get() runs the module method again with freshly resolved
 * arguments.
 */
package com.evtetec.datg.android.abc.live.liveevent;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.home.rows.ListInteractor;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventList;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveEventModule_ProvideEventListPresenterFactory implements Factory<EventList.Presenter> {
  private final LiveEventModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ListInteractor> interactorProvider;

  public LiveEventModule_ProvideEventListPresenterFactory(
      LiveEventModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ListInteractor> interactorProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the order
   * tracker, navigator, interactor, right before the module call; an exception from any of them
   * propagates out of get().
   */
  @Override
  public EventList.Presenter get() {  
    return provideEventListPresenter(
        module,
        analyticsTrackerProvider.get(), 
        navigatorProvider.get(), 
        interactorProvider.get());
  }

  public static LiveEventModule_ProvideEventListPresenterFactory create(
      LiveEventModule module, 
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<ListInteractor> interactorProvider) {
    return new LiveEventModule_ProvideEventListPresenterFactory(module, analyticsTrackerProvider, navigatorProvider, interactorProvider);
  }

  public static EventList.Presenter provideEventListPresenter(
      LiveEventModule module,
      AnalyticsTracker tracker,
      Navigator navigator,
      ListInteractor interactor) {
    // If the module method returns null, checkNotNull throws NullPointerException with this
    // message, so null never reaches the injection site.
    return Preconditions.checkNotNull(
        module.provideEventListPresenter(tracker, navigator, interactor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

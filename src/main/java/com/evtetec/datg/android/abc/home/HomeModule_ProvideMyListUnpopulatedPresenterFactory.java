/*
 * Supplies MyListUnpopulated.Presenter from an analytics tracker, a navigator and a
 * ListInteractor, by passing them to HomeModule.provideMyListUnpopulatedPresenter. Construction
 * only stores the providers. Each get() resolves all three again and calls the module without
 * caching.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.home.rows.ListInteractor;
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMyListUnpopulatedPresenterFactory implements Factory<MyListUnpopulated.Presenter> {
  private final HomeModule module;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<ListInteractor> interactorProvider;

  /**
   * The tracker comes before the navigator here, the reverse of the populated-list factory;
   * callers of create() and the constructor must follow this order.
   */
  public HomeModule_ProvideMyListUnpopulatedPresenterFactory(HomeModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Navigator> navigatorProvider,
      Provider<ListInteractor> interactorProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.navigatorProvider = navigatorProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MyListUnpopulated.Presenter get() {
    // The tracker provider is resolved first, then the navigator, then the interactor, matching
    // the static method's parameters.
    return provideMyListUnpopulatedPresenter(module, analyticsTrackerProvider.get(), navigatorProvider.get(), interactorProvider.get());
  }

  public static HomeModule_ProvideMyListUnpopulatedPresenterFactory create(HomeModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Navigator> navigatorProvider,
      Provider<ListInteractor> interactorProvider) {
    return new HomeModule_ProvideMyListUnpopulatedPresenterFactory(module, analyticsTrackerProvider, navigatorProvider, interactorProvider);
  }

  public static MyListUnpopulated.Presenter provideMyListUnpopulatedPresenter(HomeModule instance,
      AnalyticsTracker analyticsTracker, Navigator navigator, ListInteractor interactor) {
    // The result is checked for null, and a null result throws with this message; the three inputs
    // are passed to the module as received.
    return Preconditions.checkNotNull(instance.provideMyListUnpopulatedPresenter(analyticsTracker, navigator, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

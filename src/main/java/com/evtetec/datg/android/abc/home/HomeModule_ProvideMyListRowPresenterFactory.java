/*
 * Supplies MyListPopulated.Presenter by resolving a navigator, an analytics tracker and a
 * ListInteractor and passing them to HomeModule.provideMyListRowPresenter. The constructor and
 * create() only store references. Each get() resolves the three providers afresh and calls the
 * module again, with nothing cached between calls.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.home.rows.ListInteractor;
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulated;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideMyListRowPresenterFactory implements Factory<MyListPopulated.Presenter> {
  private final HomeModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ListInteractor> interactorProvider;

  public HomeModule_ProvideMyListRowPresenterFactory(HomeModule module,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ListInteractor> interactorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.interactorProvider = interactorProvider;
  }

  @Override
  public MyListPopulated.Presenter get() {
    // Providers are resolved in argument order: navigator, tracker, then interactor.
    return provideMyListRowPresenter(module, navigatorProvider.get(), analyticsTrackerProvider.get(), interactorProvider.get());
  }

  public static HomeModule_ProvideMyListRowPresenterFactory create(HomeModule module,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ListInteractor> interactorProvider) {
    return new HomeModule_ProvideMyListRowPresenterFactory(module, navigatorProvider, analyticsTrackerProvider, interactorProvider);
  }

  /**
   * The parameter order is navigator before tracker, which differs from the unpopulated-list
   * factory; swapping them would not compile because the types differ.
   */
  public static MyListPopulated.Presenter provideMyListRowPresenter(HomeModule instance,
      Navigator navigator, AnalyticsTracker analyticsTracker, ListInteractor interactor) {
    // A null from the module becomes a NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(instance.provideMyListRowPresenter(navigator, analyticsTracker, interactor), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Creates a ShowsCategory.Presenter from a Navigator, an AnalyticsTracker and a Content.Manager by
 * calling ShowsCategoryModule.provideShowsCategoryPresenter. The constructor and create() only
 * store the providers. get() resolves them and delegates to the static
 * provideShowsCategoryPresenter. The argument order here is navigator, tracker, content manager,
 * which differs from the shows presenter factory and matches this module's method.
 */
package com.evtetec.datg.android.abc.shows.showscategory;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowsCategoryModule_ProvideShowsCategoryPresenterFactory implements Factory<ShowsCategory.Presenter> {
  private final ShowsCategoryModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  public ShowsCategoryModule_ProvideShowsCategoryPresenterFactory(ShowsCategoryModule module,
      Provider<Navigator> navigatorProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Content.Manager> contentManagerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contentManagerProvider = contentManagerProvider;
  }

  @Override
  public ShowsCategory.Presenter get() {
    // Every call re-resolves the three providers and asks the module again, so two get() calls can
    // yield different presenters unless the module or a scope caches the result.
    return provideShowsCategoryPresenter(module, navigatorProvider.get(), analyticsTrackerProvider.get(), contentManagerProvider.get());
  }

  public static ShowsCategoryModule_ProvideShowsCategoryPresenterFactory create(
      ShowsCategoryModule module, Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Content.Manager> contentManagerProvider) {
    return new ShowsCategoryModule_ProvideShowsCategoryPresenterFactory(module, navigatorProvider, analyticsTrackerProvider, contentManagerProvider);
  }

  public static ShowsCategory.Presenter provideShowsCategoryPresenter(ShowsCategoryModule instance,
      Navigator navigator, AnalyticsTracker analyticsTracker, Content.Manager contentManager) {
    // A null from the module method raises the checkNotNull error with this message.
    return Preconditions.checkNotNull(instance.provideShowsCategoryPresenter(navigator, analyticsTracker, contentManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Builds a Search.Presenter for Dagger by taking a navigator, an analytics tracker, a content
 * manager and a messages manager from their providers and passing them to
 * SearchModule.provideSearchPresenter. The instance get() resolves all four dependencies at call
 * time. The static provideSearchPresenter lets a caller that already holds the values skip the
 * providers. Both paths go through one null check, so a module method that returns null fails here
 * with a NullPointerException instead of putting a null presenter into the graph.
 */
package com.evtetec.datg.android.abc.search;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.messages.Messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchModule_ProvideSearchPresenterFactory
    implements Factory<Search.Presenter> {
  private final SearchModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  public SearchModule_ProvideSearchPresenterFactory(SearchModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<Messages.Manager> messagesManagerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.messagesManagerProvider = messagesManagerProvider;
  }

  /**
   * Each call fetches values from the providers again and asks the module for a new result. This
   * class caches nothing, so any reuse of one presenter comes from how this factory is wrapped.
   */
  @Override
  public Search.Presenter get() {
    return provideSearchPresenter(module, navigatorProvider.get(), analyticsTrackerProvider.get(), contentManagerProvider.get(), messagesManagerProvider.get());
  }

  public static SearchModule_ProvideSearchPresenterFactory create(SearchModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<Messages.Manager> messagesManagerProvider) {
    return new SearchModule_ProvideSearchPresenterFactory(module, navigatorProvider, analyticsTrackerProvider, contentManagerProvider, messagesManagerProvider);
  }

  public static Search.Presenter provideSearchPresenter(SearchModule instance,
      Navigator navigator, AnalyticsTracker analyticsTracker, Content.Manager contentManager,
      Messages.Manager messagesManager) {
    return Preconditions.checkNotNull(instance.provideSearchPresenter(navigator, analyticsTracker, contentManager, messagesManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

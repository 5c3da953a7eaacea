/*
 * Produces a Shows.Presenter for Dagger. get() pulls a Content.Manager, a Navigator, a
 * Messages.Manager and an AnalyticsTracker from their providers and hands them to
 * ShowsModule.provideShowPresenter through the static provideShowPresenter. The constructor and
 * create() only keep the module and providers, so no dependency is resolved before get(). The
 * static method lets callers that already hold the four values build the presenter without
 * providers.
 */
package com.evtetec.datg.android.abc.shows;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.messages.Messages;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShowsModule_ProvideShowPresenterFactory implements Factory<Shows.Presenter> {
  private final ShowsModule module;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ShowsModule_ProvideShowPresenterFactory(ShowsModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.messagesManagerProvider = messagesManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Shows.Presenter get() {
    // Each call resolves all four providers again and asks the module for a new result. This class
    // keeps no instance, so any single-instance behaviour comes from scoping around it.
    return provideShowPresenter(module, contentManagerProvider.get(), navigatorProvider.get(), messagesManagerProvider.get(), analyticsTrackerProvider.get());
  }

  public static ShowsModule_ProvideShowPresenterFactory create(ShowsModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ShowsModule_ProvideShowPresenterFactory(module, contentManagerProvider, navigatorProvider, messagesManagerProvider, analyticsTrackerProvider);
  }

  public static Shows.Presenter provideShowPresenter(ShowsModule instance,
      Content.Manager contentManager, Navigator navigator, Messages.Manager messagesManager,
      AnalyticsTracker analyticsTracker) {
    // A null return from the module method makes checkNotNull throw with this message, instead of
    // passing null on to whoever injects the presenter.
    return Preconditions.checkNotNull(instance.provideShowPresenter(contentManager, navigator, messagesManager, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

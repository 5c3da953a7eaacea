/*
 * Produces Help.Presenter instances for Dagger by passing a content manager, a navigator, a
 * Context and an analytics tracker to HelpModule.provideHelpPresenter. Providers are captured once
 * and read only when get() runs, so each call may see fresh dependency values. The static wrapper
 * turns a null module result into an exception instead of returning it.
 */
package com.evtetec.datg.android.abc.help;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideHelpPresenterFactory implements Factory<Help.Presenter> {
  private final HelpModule module;
  private final Provider<Content.Manager> contentManagerProvider;
  private final Provider<Navigator> navigatorProvider;
  private final Provider<Context> contextProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public HelpModule_ProvideHelpPresenterFactory(HelpModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // The module itself is stored directly, not through a provider, so all presenters come from
    // this same module object.
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contextProvider = contextProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static HelpModule_ProvideHelpPresenterFactory create(HelpModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<Context> contextProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new HelpModule_ProvideHelpPresenterFactory(module, contentManagerProvider,
        navigatorProvider, contextProvider, analyticsTrackerProvider);
  }

  /**
   * Argument order must match the module method: content manager, navigator, context, tracker; a
   * null return throws NullPointerException with the quoted message.
   */
  public static Help.Presenter provideHelpPresenter(HelpModule instance, Content.Manager contentManager,
      Navigator navigator, Context context, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.provideHelpPresenter(contentManager, navigator, context, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Help.Presenter get() {
    // Every call asks all four providers again and builds through the module again; nothing is
    // cached in this factory.
    return provideHelpPresenter(module, contentManagerProvider.get(), navigatorProvider.get(), contextProvider.get(), analyticsTrackerProvider.get());
  }
}

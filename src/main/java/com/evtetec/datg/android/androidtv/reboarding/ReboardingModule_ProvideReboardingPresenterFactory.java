/*
 * Dagger factory for the reboarding presenter binding. get() pulls one value from each of the four
 * providers and passes them, with the module, to the static provideReboardingPresenter. That
 * method calls the module's @Provides method and rejects a null result. Because the module method
 * constructs a presenter on every call, each get() yields a separate presenter.
 */
package com.evtetec.datg.android.androidtv.reboarding;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class ReboardingModule_ProvideReboardingPresenterFactory implements Factory<Reboarding.Presenter> {
  /**
   * Holds the view and layout, so this factory belongs to one activity's module.
   */
  private final ReboardingModule module;

  private final Provider<ReboardingManager> reboardingManagerProvider;

  private final Provider<OneIdManager> oneIdManagerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public ReboardingModule_ProvideReboardingPresenterFactory(ReboardingModule module, Provider<ReboardingManager> reboardingManagerProvider, Provider<OneIdManager> oneIdManagerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.reboardingManagerProvider = reboardingManagerProvider;
    this.oneIdManagerProvider = oneIdManagerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Reboarding.Presenter get() {
    // The providers are called in parameter order and afresh on every get(); no value is cached
    // here.
    return provideReboardingPresenter(module, reboardingManagerProvider.get(), oneIdManagerProvider.get(), messageHandlerProvider.get(), analyticsTrackerProvider.get());
  }

  public static ReboardingModule_ProvideReboardingPresenterFactory create(ReboardingModule module, Provider<ReboardingManager> reboardingManagerProvider, Provider<OneIdManager> oneIdManagerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new ReboardingModule_ProvideReboardingPresenterFactory(module, reboardingManagerProvider, oneIdManagerProvider, messageHandlerProvider, analyticsTrackerProvider);
  }

  public static Reboarding.Presenter provideReboardingPresenter(ReboardingModule instance, ReboardingManager reboardingManager, OneIdManager oneIdManager, MessageHandler messageHandler, AnalyticsTracker analyticsTracker) {
    // checkNotNull throws NullPointerException with this message if the module method returns
    // null, since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideReboardingPresenter(reboardingManager, oneIdManager, messageHandler, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}

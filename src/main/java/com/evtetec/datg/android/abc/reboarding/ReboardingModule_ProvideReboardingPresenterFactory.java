/*
 * Supplies Reboarding.Presenter objects by delegating to
 * ReboardingModule.provideReboardingPresenter with five dependencies. The constructor and create
 * only store the module and providers. get() pulls the navigator, OneId session delegate,
 * reboarding manager, analytics tracker and messages manager in that order, then calls the static
 * helper, which refuses a null result from the module.
 */
package com.evtetec.datg.android.abc.reboarding;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReboardingModule_ProvideReboardingPresenterFactory
    implements Factory<Reboarding.Presenter> {
  /**
   * This module builds the presenter. It is handed to the static helper on each get().
   */
  private final ReboardingModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  private final Provider<ReboardingManager> reboardingManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  public ReboardingModule_ProvideReboardingPresenterFactory(
      ReboardingModule module,
      Provider<Navigator> navigatorProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider,
      Provider<ReboardingManager> reboardingManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Messages.Manager> messagesManagerProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
    this.reboardingManagerProvider = reboardingManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.messagesManagerProvider = messagesManagerProvider;
  }

  @Override
  public Reboarding.Presenter get() {
    return provideReboardingPresenter(
        module,
        navigatorProvider.get(),
        oneIdSessionDelegateProvider.get(),
        reboardingManagerProvider.get(),
        analyticsTrackerProvider.get(),
        messagesManagerProvider.get());
  }

  public static ReboardingModule_ProvideReboardingPresenterFactory create(
      ReboardingModule module,
      Provider<Navigator> navigatorProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider,
      Provider<ReboardingManager> reboardingManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Messages.Manager> messagesManagerProvider) {
    return new ReboardingModule_ProvideReboardingPresenterFactory(
        module,
        navigatorProvider,
        oneIdSessionDelegateProvider,
        reboardingManagerProvider,
        analyticsTrackerProvider,
        messagesManagerProvider);
  }

  /**
   * Usable directly with values in hand. Preconditions.checkNotNull throws a NullPointerException
   * with the message below if the module returns null.
   */
  public static Reboarding.Presenter provideReboardingPresenter(
      ReboardingModule instance,
      Navigator navigator,
      OneIdSessionDelegate oneIdSessionDelegate,
      ReboardingManager reboardingManager,
      AnalyticsTracker analyticsTracker,
      Messages.Manager messagesManager) {
    return Preconditions.checkNotNull(
        instance.provideReboardingPresenter(
            navigator,
            oneIdSessionDelegate,
            reboardingManager,
            analyticsTracker,
            messagesManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

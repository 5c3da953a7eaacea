/*
 * Turns the module's presenter method into a Factory that the component can hold. The constructor
 * stores the module and one provider per dependency. get() resolves each dependency and passes
 * them, with the module, to the static provideTvProviderPresenter. That static method calls the
 * module and rejects a null result. create is the entry the component uses; the static method also
 * serves callers that already hold the dependencies.
 */
package com.evtetec.datg.android.androidtv.account.tvprovider;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.milano.auth.Authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class TvProviderModule_ProvideTvProviderPresenterFactory implements Factory<TvProvider.Presenter> {
  /**
   * The module carries the view and layout, so this factory only builds presenters for the screen
   * whose module it was given.
   */
  private final TvProviderModule module;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  private final Provider<DistributorProvider> distributorProviderProvider;

  private final Provider<ActivationRouter> activationRouterProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  /**
   * Only stores the providers; nothing is resolved or built until get().
   */
  public TvProviderModule_ProvideTvProviderPresenterFactory(TvProviderModule module, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<ActivationRouter> activationRouterProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    this.module = module;
    this.messageHandlerProvider = messageHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.distributorProviderProvider = distributorProviderProvider;
    this.activationRouterProvider = activationRouterProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
  }

  @Override
  public TvProvider.Presenter get() {
    // Arguments are evaluated left to right, message handler first; if any provider throws, the
    // module method is never reached.
    return provideTvProviderPresenter(module, messageHandlerProvider.get(), analyticsTrackerProvider.get(), authenticationManagerProvider.get(), distributorProviderProvider.get(), activationRouterProvider.get(), deeplinkHandlerProvider.get());
  }

  /**
   * Same as the constructor: each call makes a new factory, so a caller that wants one shared
   * factory must keep the result.
   */
  public static TvProviderModule_ProvideTvProviderPresenterFactory create(TvProviderModule module, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<ActivationRouter> activationRouterProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider) {
    return new TvProviderModule_ProvideTvProviderPresenterFactory(module, messageHandlerProvider, analyticsTrackerProvider, authenticationManagerProvider, distributorProviderProvider, activationRouterProvider, deeplinkHandlerProvider);
  }

  public static TvProvider.Presenter provideTvProviderPresenter(TvProviderModule instance, MessageHandler messageHandler, AnalyticsTracker analyticsTracker, Authentication.Manager authenticationManager, DistributorProvider distributorProvider, ActivationRouter activationRouter, DeeplinkHandler deeplinkHandler) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, so this path never hands a null presenter to the fragment.
    return Preconditions.checkNotNull(instance.provideTvProviderPresenter(messageHandler, analyticsTracker, authenticationManager, distributorProvider, activationRouter, deeplinkHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies SignInSuccess.Presenter by calling the module's provide method. It keeps the module and
 * one provider per parameter. Each get() asks every provider for a value and hands them to the
 * static provideSignInSuccessPresenter, which calls the module and rejects a null result.
 */
package com.evtetec.datg.android.androidtv.tvprovider.success;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.profile.Profile;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.milano.auth.Authentication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class SignInSuccessModule_ProvideSignInSuccessPresenterFactory implements Factory<SignInSuccess.Presenter> {
  /**
   * Holds the view the presenter is built around.
   */
  private final SignInSuccessModule module;

  /**
   * One provider per module parameter, in the module method's order.
   */
  private final Provider<Authentication.Manager> authenticationManagerProvider;

  private final Provider<ApiProxy> apiProxyProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<Profile.Manager> profileManagerProvider;

  /**
   * Only stores the arguments; no provider is asked until get().
   */
  public SignInSuccessModule_ProvideSignInSuccessPresenterFactory(SignInSuccessModule module, Provider<Authentication.Manager> authenticationManagerProvider, Provider<ApiProxy> apiProxyProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<Profile.Manager> profileManagerProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.apiProxyProvider = apiProxyProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.profileManagerProvider = profileManagerProvider;
  }

  @Override
  public SignInSuccess.Presenter get() {
    // The module builds a new presenter on each call, so two get() calls give two presenters.
    return provideSignInSuccessPresenter(module, authenticationManagerProvider.get(), apiProxyProvider.get(), analyticsTrackerProvider.get(), messageHandlerProvider.get(), deeplinkHandlerProvider.get(), profileManagerProvider.get());
  }

  /**
   * Same as the constructor, for callers that use a static entry point.
   */
  public static SignInSuccessModule_ProvideSignInSuccessPresenterFactory create(SignInSuccessModule module, Provider<Authentication.Manager> authenticationManagerProvider, Provider<ApiProxy> apiProxyProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider, Provider<Profile.Manager> profileManagerProvider) {
    return new SignInSuccessModule_ProvideSignInSuccessPresenterFactory(module, authenticationManagerProvider, apiProxyProvider, analyticsTrackerProvider, messageHandlerProvider, deeplinkHandlerProvider, profileManagerProvider);
  }

  /**
   * Usable without a factory, given a module and ready dependencies.
   */
  public static SignInSuccess.Presenter provideSignInSuccessPresenter(SignInSuccessModule instance, Authentication.Manager authenticationManager, ApiProxy apiProxy, AnalyticsTracker analyticsTracker, MessageHandler messageHandler, DeeplinkHandler deeplinkHandler, Profile.Manager profileManager) {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideSignInSuccessPresenter(authenticationManager, apiProxy, analyticsTracker, messageHandler, deeplinkHandler, profileManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

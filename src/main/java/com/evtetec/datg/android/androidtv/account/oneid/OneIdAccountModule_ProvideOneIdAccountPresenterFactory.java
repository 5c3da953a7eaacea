/*
 * Acts as the Dagger factory for the OneID account presenter binding. It holds the module
 * instance, because the provides method reads the view the module was built with, and one provider
 * per dependency. get() pulls all five dependencies and passes them through the static
 * provideOneIdAccountPresenter, which calls the module and rejects a null result.
 */
package com.evtetec.datg.android.androidtv.account.oneid;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.profile.Profile;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the binding through the module, asking each provider again on every get().
 */
public final class OneIdAccountModule_ProvideOneIdAccountPresenterFactory implements Factory<OneIdAccount.Presenter> {
  /**
   * Kept as an instance rather than called statically, since the binding depends on the view the
   * module carries.
   */
  private final OneIdAccountModule module;

  private final Provider<OneIdManager> oneIdManagerProvider;

  private final Provider<Profile.Manager> profileManagerProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Authentication.Repository> authenticationRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched until get().
   */
  public OneIdAccountModule_ProvideOneIdAccountPresenterFactory(OneIdAccountModule module, Provider<OneIdManager> oneIdManagerProvider, Provider<Profile.Manager> profileManagerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Authentication.Repository> authenticationRepositoryProvider) {
    this.module = module;
    this.oneIdManagerProvider = oneIdManagerProvider;
    this.profileManagerProvider = profileManagerProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  /**
   * Every call fetches each dependency afresh and builds a new presenter; nothing is cached here.
   */
  @Override
  public OneIdAccount.Presenter get() {
    return provideOneIdAccountPresenter(module, oneIdManagerProvider.get(), profileManagerProvider.get(), messageHandlerProvider.get(), analyticsTrackerProvider.get(), authenticationRepositoryProvider.get());
  }

  /**
   * A static call that does the same as the constructor.
   */
  public static OneIdAccountModule_ProvideOneIdAccountPresenterFactory create(OneIdAccountModule module, Provider<OneIdManager> oneIdManagerProvider, Provider<Profile.Manager> profileManagerProvider, Provider<MessageHandler> messageHandlerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<Authentication.Repository> authenticationRepositoryProvider) {
    return new OneIdAccountModule_ProvideOneIdAccountPresenterFactory(module, oneIdManagerProvider, profileManagerProvider, messageHandlerProvider, analyticsTrackerProvider, authenticationRepositoryProvider);
  }

  /**
   * Callable without a factory instance; checkNotNull throws NullPointerException with the given
   * message when the module returns null, which the module's non-null Kotlin return type already
   * rules out.
   */
  public static OneIdAccount.Presenter provideOneIdAccountPresenter(OneIdAccountModule instance, OneIdManager oneIdManager, Profile.Manager profileManager, MessageHandler messageHandler, AnalyticsTracker analyticsTracker, Authentication.Repository authenticationRepository) {
    return Preconditions.checkNotNull(instance.provideOneIdAccountPresenter(oneIdManager, profileManager, messageHandler, analyticsTracker, authenticationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}

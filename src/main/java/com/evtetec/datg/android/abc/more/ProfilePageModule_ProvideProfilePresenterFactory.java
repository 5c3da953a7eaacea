/*
 * Dagger factory that produces a Profile.Presenter by delegating to
 * ProfilePageModule.provideProfilePresenter. It holds the module and one provider for each of that
 * method's eight arguments. On each get call every provider is asked for a value, the values are
 * passed in parameter order to the static provideProfilePresenter, and a null result is rejected.
 * Sharing of the presenter or its dependencies depends on how each provider and this factory are
 * bound.
 */
package com.evtetec.datg.android.abc.more;

import android.content.Context;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePageModule_ProvideProfilePresenterFactory implements Factory<Profile.Presenter> {
  /**
   * Module whose method builds the presenter; every provider below only feeds its arguments.
   */
  private final ProfilePageModule module;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<OneIdSessionDelegate> sessionDelegateProvider;

  /**
   * Supplies the messages repository type that is passed to the module method as
   * profileMessagesRepository.
   */
  private final Provider<ProfileMessagesRepository> repositoryProvider;

  /**
   * Android Context handed through to the presenter as its last argument.
   */
  private final Provider<Context> contextProvider;

  public ProfilePageModule_ProvideProfilePresenterFactory(ProfilePageModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<OneIdSessionDelegate> sessionDelegateProvider,
      Provider<ProfileMessagesRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Profile.Presenter get() {
    // All eight providers are asked for a value on every call, in the module method's parameter
    // order. Every argument type is distinct, so a swapped pair would not compile.
    return provideProfilePresenter(module, navigatorProvider.get(), authenticationManagerProvider.get(), distributorRepositoryProvider.get(), userConfigRepositoryProvider.get(), analyticsTrackerProvider.get(), sessionDelegateProvider.get(), repositoryProvider.get(), contextProvider.get());
  }

  public static ProfilePageModule_ProvideProfilePresenterFactory create(ProfilePageModule module,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<OneIdSessionDelegate> sessionDelegateProvider,
      Provider<ProfileMessagesRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    // Used by the generated component to wire this factory; it stores the module and the eight
    // providers without calling any of them.
    return new ProfilePageModule_ProvideProfilePresenterFactory(module, navigatorProvider, authenticationManagerProvider, distributorRepositoryProvider, userConfigRepositoryProvider, analyticsTrackerProvider, sessionDelegateProvider, repositoryProvider, contextProvider);
  }

  /**
   * Can be called directly with ready values, skipping the providers.
   */
  public static Profile.Presenter provideProfilePresenter(ProfilePageModule instance,
      Navigator navigator, AuthenticationManager authenticationManager,
      DistributorRepository distributorRepository, UserConfigRepository userConfigRepository,
      AnalyticsTracker analyticsTracker, OneIdSessionDelegate sessionDelegate,
      ProfileMessagesRepository profileMessagesRepository, Context context) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, since the provider method is not declared @Nullable.
    return Preconditions.checkNotNull(instance.provideProfilePresenter(navigator, authenticationManager, distributorRepository, userConfigRepository, analyticsTracker, sessionDelegate, profileMessagesRepository, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

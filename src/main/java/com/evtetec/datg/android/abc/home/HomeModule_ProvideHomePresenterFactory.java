/*
 * Supplies the home screen's Home.Presenter to Dagger by pulling eight dependencies from their
 * providers and handing them to HomeModule.provideHomePresenter. The constructor and create() only
 * store the module and the providers. Work happens in get(), which resolves every provider and
 * passes the values to the static provideHomePresenter. That method calls the module and rejects a
 * null result. Nothing is cached, so each get() runs the module method again.
 */
package com.evtetec.datg.android.abc.home;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.manager.RateThisAppManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideHomePresenterFactory implements Factory<Home.Presenter> {
  /**
   * The module whose provideHomePresenter builds the result; it is set once and used on every
   * get().
   */
  private final HomeModule module;

  /**
   * No provider in these fields is queried before get() runs, so dependencies are resolved on each
   * request rather than when the factory is built.
   */
  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<RateThisAppManager> rateThisAppManagerProvider;

  private final Provider<DistributorRepository> distributorRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider;

  public HomeModule_ProvideHomePresenterFactory(HomeModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<RateThisAppManager> rateThisAppManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    // Only stores references; no provider is called and no argument is null-checked here.
    this.module = module;
    this.contentManagerProvider = contentManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.messagesManagerProvider = messagesManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.rateThisAppManagerProvider = rateThisAppManagerProvider;
    this.distributorRepositoryProvider = distributorRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.oneIdSessionDelegateProvider = oneIdSessionDelegateProvider;
  }

  @Override
  public Home.Presenter get() {
    // Java evaluates the arguments left to right, so the content manager provider is queried first
    // and the OneID session delegate last; the argument order must match the module method's
    // parameter order.
    return provideHomePresenter(module, contentManagerProvider.get(), navigatorProvider.get(), messagesManagerProvider.get(), analyticsTrackerProvider.get(), rateThisAppManagerProvider.get(), distributorRepositoryProvider.get(), authenticationManagerProvider.get(), oneIdSessionDelegateProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor with the same argument order.
   */
  public static HomeModule_ProvideHomePresenterFactory create(HomeModule module,
      Provider<Content.Manager> contentManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<RateThisAppManager> rateThisAppManagerProvider,
      Provider<DistributorRepository> distributorRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<OneIdSessionDelegate> oneIdSessionDelegateProvider) {
    return new HomeModule_ProvideHomePresenterFactory(module, contentManagerProvider, navigatorProvider, messagesManagerProvider, analyticsTrackerProvider, rateThisAppManagerProvider, distributorRepositoryProvider, authenticationManagerProvider, oneIdSessionDelegateProvider);
  }

  /**
   * Static so a caller that already holds resolved values can build the presenter without creating
   * a factory.
   */
  public static Home.Presenter provideHomePresenter(HomeModule instance,
      Content.Manager contentManager, Navigator navigator, Messages.Manager messagesManager,
      AnalyticsTracker analyticsTracker, RateThisAppManager rateThisAppManager,
      DistributorRepository distributorRepository,
      AuthenticationManager authenticationManager, OneIdSessionDelegate oneIdSessionDelegate) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a null presenter never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideHomePresenter(contentManager, navigator, messagesManager, analyticsTracker, rateThisAppManager, distributorRepository, authenticationManager, oneIdSessionDelegate), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Copies one value from each of twelve providers into the matching field of a LiveViewController.
 * The constructor and create only keep the providers, and nothing is fetched until injectMembers
 * runs. injectMembers calls get on every provider in a fixed order and hands each result to a
 * static inject method. Each static method writes exactly one field and can also be called on its
 * own to set a single dependency. Whether a call yields a shared object or a new one is decided by
 * each provider, not here.
 */
package com.evtetec.datg.android.androidtv.live.view;

import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.profile.Profile;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.Authentication;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveViewController_MembersInjector implements MembersInjector<LiveViewController> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again. Two
   * controllers injected by the same injector each get whatever the providers return on their own
   * call.
   */
  private final Provider<ApiProxy> apiProxyProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DistributorProvider> distributorProviderProvider;

  private final Provider<ActivationRouter> activationRouterProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  private final Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<Profile.Service> profileServiceProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  /**
   * Stores the providers as given, with no null checks; a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public LiveViewController_MembersInjector(Provider<ApiProxy> apiProxyProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<ActivationRouter> activationRouterProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<Profile.Service> profileServiceProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    this.apiProxyProvider = apiProxyProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.distributorProviderProvider = distributorProviderProvider;
    this.activationRouterProvider = activationRouterProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.captionsRepositoryProvider = captionsRepositoryProvider;
    this.channelRepositoryProvider = channelRepositoryProvider;
    this.profileServiceProvider = profileServiceProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  /**
   * Static factory taking the same twelve providers in the same order as the constructor. The
   * parameters are positional, so adding a field means adding its provider in the same place in
   * both lists and a matching line in injectMembers.
   */
  public static MembersInjector<LiveViewController> create(Provider<ApiProxy> apiProxyProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<ActivationRouter> activationRouterProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<Profile.Service> profileServiceProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new LiveViewController_MembersInjector(apiProxyProvider, geoStatusRepositoryProvider, messageHandlerProvider, authenticationManagerProvider, analyticsTrackerProvider, distributorProviderProvider, activationRouterProvider, connectivityUtilProvider, captionsRepositoryProvider, channelRepositoryProvider, profileServiceProvider, earlyAuthCheckProvider);
  }

  /**
   * Fields are written in declaration order, one provider at a time. If a provider's get throws,
   * the fields before it stay set and the ones after it keep their old values.
   */
  @Override
  public void injectMembers(LiveViewController instance) {
    // Each value is fetched right before its field is written, so a provider that creates its
    // object on demand does so here, in this order.
    injectApiProxy(instance, apiProxyProvider.get());
    injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
    injectMessageHandler(instance, messageHandlerProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectDistributorProvider(instance, distributorProviderProvider.get());
    injectActivationRouter(instance, activationRouterProvider.get());
    injectConnectivityUtil(instance, connectivityUtilProvider.get());
    injectCaptionsRepository(instance, captionsRepositoryProvider.get());
    injectChannelRepository(instance, channelRepositoryProvider.get());
    injectProfileService(instance, profileServiceProvider.get());
    injectEarlyAuthCheck(instance, earlyAuthCheckProvider.get());
  }

  /**
   * The annotation names the class and field this method writes as a fully qualified string. The
   * Java compiler does not check the string, so it must be kept matching the real field in
   * LiveViewController.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.apiProxy")
  public static void injectApiProxy(LiveViewController instance, ApiProxy apiProxy) {
    // A plain field assignment, which compiles only while the field is not private. The injector
    // is in the same package as LiveViewController, so package-private fields also work.
    instance.apiProxy = apiProxy;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.geoStatusRepository")
  public static void injectGeoStatusRepository(LiveViewController instance, GeoStatusRepository geoStatusRepository) {
    instance.geoStatusRepository = geoStatusRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.messageHandler")
  public static void injectMessageHandler(LiveViewController instance, MessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.authenticationManager")
  public static void injectAuthenticationManager(LiveViewController instance, Authentication.Manager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.analyticsTracker")
  public static void injectAnalyticsTracker(LiveViewController instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.distributorProvider")
  public static void injectDistributorProvider(LiveViewController instance, DistributorProvider distributorProvider) {
    // The distributorProvider parameter is the injected DistributorProvider object itself.
    // distributorProviderProvider is the Provider that yields it.
    instance.distributorProvider = distributorProvider;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.activationRouter")
  public static void injectActivationRouter(LiveViewController instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.connectivityUtil")
  public static void injectConnectivityUtil(LiveViewController instance, ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.captionsRepository")
  public static void injectCaptionsRepository(LiveViewController instance, ClosedCaptionsSharedPreferencesRepository captionsRepository) {
    instance.captionsRepository = captionsRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.channelRepository")
  public static void injectChannelRepository(LiveViewController instance, ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.profileService")
  public static void injectProfileService(LiveViewController instance, Profile.Service profileService) {
    // Takes the nested Profile.Service type; the value is assigned as given, null included.
    instance.profileService = profileService;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewController.earlyAuthCheck")
  public static void injectEarlyAuthCheck(LiveViewController instance, EarlyAuthCheck earlyAuthCheck) {
    // Written last by injectMembers. A caller that sets only this field through this method leaves
    // the other eleven as they were.
    instance.earlyAuthCheck = earlyAuthCheck;
  }
}

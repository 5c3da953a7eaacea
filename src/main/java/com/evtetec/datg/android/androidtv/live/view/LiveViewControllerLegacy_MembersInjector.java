/*
 * Fills twelve injected fields of LiveViewControllerLegacy, one provider per field. The
 * constructor or create only keeps the providers. injectMembers then takes a value from each
 * provider in a fixed order and assigns it straight to the matching field on the instance. Each
 * static inject method writes a single field, so it can also set just that one field.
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

public final class LiveViewControllerLegacy_MembersInjector implements MembersInjector<LiveViewControllerLegacy> {
  /**
   * Each Provider field holds the source for one injected field. Values are taken only when
   * injectMembers runs, not when this object is built.
   */
  private final Provider<ApiProxy> apiProxyProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * The field's type is itself named DistributorProvider, so this Provider wraps a
   * DistributorProvider value; it is not a Provider of providers in the javax sense.
   */
  private final Provider<DistributorProvider> distributorProviderProvider;

  private final Provider<ActivationRouter> activationRouterProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  private final Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider;

  private final Provider<ChannelRepository> channelRepositoryProvider;

  private final Provider<Profile.Service> profileServiceProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  /**
   * The parameter order matches the order of the fields and of the assignments in injectMembers.
   */
  public LiveViewControllerLegacy_MembersInjector(Provider<ApiProxy> apiProxyProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<ActivationRouter> activationRouterProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<Profile.Service> profileServiceProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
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
   * A static entry point that does exactly what the constructor does.
   */
  public static MembersInjector<LiveViewControllerLegacy> create(Provider<ApiProxy> apiProxyProvider, Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<ActivationRouter> activationRouterProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider, Provider<ChannelRepository> channelRepositoryProvider, Provider<Profile.Service> profileServiceProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new LiveViewControllerLegacy_MembersInjector(apiProxyProvider, geoStatusRepositoryProvider, messageHandlerProvider, authenticationManagerProvider, analyticsTrackerProvider, distributorProviderProvider, activationRouterProvider, connectivityUtilProvider, captionsRepositoryProvider, channelRepositoryProvider, profileServiceProvider, earlyAuthCheckProvider);
  }

  /**
   * Assignments follow a fixed order. If a provider's get throws, the Java exception stops the
   * method, so fields later in the list stay unset while earlier ones are already written.
   */
  @Override
  public void injectMembers(LiveViewControllerLegacy instance) {
    // Each get is called once for each instance injected.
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
   * Each static method assigns the field directly, so the field must be visible from this class in
   * the same package. The annotation records the full field name being written.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.apiProxy")
  public static void injectApiProxy(LiveViewControllerLegacy instance, ApiProxy apiProxy) {
    instance.apiProxy = apiProxy;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.geoStatusRepository")
  public static void injectGeoStatusRepository(LiveViewControllerLegacy instance, GeoStatusRepository geoStatusRepository) {
    instance.geoStatusRepository = geoStatusRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.messageHandler")
  public static void injectMessageHandler(LiveViewControllerLegacy instance, MessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }

  /**
   * The value type is the nested Authentication.Manager.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.authenticationManager")
  public static void injectAuthenticationManager(LiveViewControllerLegacy instance, Authentication.Manager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.analyticsTracker")
  public static void injectAnalyticsTracker(LiveViewControllerLegacy instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * The provider's value, a DistributorProvider, is what lands in the distributorProvider field.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.distributorProvider")
  public static void injectDistributorProvider(LiveViewControllerLegacy instance, DistributorProvider distributorProvider) {
    instance.distributorProvider = distributorProvider;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.activationRouter")
  public static void injectActivationRouter(LiveViewControllerLegacy instance, ActivationRouter activationRouter) {
    instance.activationRouter = activationRouter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.connectivityUtil")
  public static void injectConnectivityUtil(LiveViewControllerLegacy instance, ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  /**
   * The field is typed as the concrete ClosedCaptionsSharedPreferencesRepository.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.captionsRepository")
  public static void injectCaptionsRepository(LiveViewControllerLegacy instance, ClosedCaptionsSharedPreferencesRepository captionsRepository) {
    instance.captionsRepository = captionsRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.channelRepository")
  public static void injectChannelRepository(LiveViewControllerLegacy instance, ChannelRepository channelRepository) {
    instance.channelRepository = channelRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.profileService")
  public static void injectProfileService(LiveViewControllerLegacy instance, Profile.Service profileService) {
    instance.profileService = profileService;
  }

  /**
   * The last field written, after profileService, in the order of injectMembers.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy.earlyAuthCheck")
  public static void injectEarlyAuthCheck(LiveViewControllerLegacy instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }
}

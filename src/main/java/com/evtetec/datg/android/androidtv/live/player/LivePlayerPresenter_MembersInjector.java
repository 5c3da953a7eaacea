/*
 * Fills the injected fields of an existing live player presenter. It keeps one provider per
 * dependency, and injectMembers resolves each provider once per call and writes the result into
 * the matching field through the static inject methods. It never constructs the presenter, so the
 * presenter must already exist, and any field the presenter reads before injectMembers runs is
 * still unset. The static inject methods each write a single field and can also be called one at a
 * time.
 */
package com.evtetec.datg.android.androidtv.live.player;

import com.evtetec.datg.android.androidtv.ads.PalSdkManager;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LivePlayerPresenter_MembersInjector implements MembersInjector<LivePlayerPresenter> {
  /**
   * Providers are held rather than their values, so each injectMembers call asks again, and a
   * provider that returns new instances gives each presenter its own.
   */
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<DistributorProvider> distributorProviderProvider;

  private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

  private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  private final Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private final Provider<AdvertisingInfoProvider> advertisingInfoProviderProvider;

  private final Provider<NielsenManager> nielsenManagerProvider;

  private final Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider;

  private final Provider<ApiProxy> apiProxyProvider;

  private final Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<OneIdManager> oneIdManagerProvider;

  private final Provider<PalSdkManager> palSdkManagerProvider;

  /**
   * Only stores the seventeen providers; none is called until injectMembers, so building the
   * injector needs none of the dependencies to exist yet.
   */
  public LivePlayerPresenter_MembersInjector(Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<AuthenticationWorkflow> authenticationWorkflowProvider, Provider<AuthorizationWorkflow> authorizationWorkflowProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<HeartbeatTracker> heartbeatTrackerProvider, Provider<AdvertisingInfoProvider> advertisingInfoProviderProvider, Provider<NielsenManager> nielsenManagerProvider, Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider, Provider<ApiProxy> apiProxyProvider, Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider, Provider<OneIdManager> oneIdManagerProvider, Provider<PalSdkManager> palSdkManagerProvider) {
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.distributorProviderProvider = distributorProviderProvider;
    this.authenticationWorkflowProvider = authenticationWorkflowProvider;
    this.authorizationWorkflowProvider = authorizationWorkflowProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.heartbeatTrackerProvider = heartbeatTrackerProvider;
    this.advertisingInfoProviderProvider = advertisingInfoProviderProvider;
    this.nielsenManagerProvider = nielsenManagerProvider;
    this.captionsRepositoryProvider = captionsRepositoryProvider;
    this.apiProxyProvider = apiProxyProvider;
    this.concurrencyMonitoringManagerProvider = concurrencyMonitoringManagerProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.oneIdManagerProvider = oneIdManagerProvider;
    this.palSdkManagerProvider = palSdkManagerProvider;
  }

  /**
   * Returns the same injector the constructor builds, typed as the MembersInjector interface.
   */
  public static MembersInjector<LivePlayerPresenter> create(Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<Authentication.Manager> authenticationManagerProvider, Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<DistributorProvider> distributorProviderProvider, Provider<AuthenticationWorkflow> authenticationWorkflowProvider, Provider<AuthorizationWorkflow> authorizationWorkflowProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<HeartbeatTracker> heartbeatTrackerProvider, Provider<AdvertisingInfoProvider> advertisingInfoProviderProvider, Provider<NielsenManager> nielsenManagerProvider, Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider, Provider<ApiProxy> apiProxyProvider, Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider, Provider<OneIdManager> oneIdManagerProvider, Provider<PalSdkManager> palSdkManagerProvider) {
    return new LivePlayerPresenter_MembersInjector(geoStatusRepositoryProvider, messageHandlerProvider, authenticationManagerProvider, analyticsTrackerProvider, distributorProviderProvider, authenticationWorkflowProvider, authorizationWorkflowProvider, connectivityUtilProvider, heartbeatTrackerProvider, advertisingInfoProviderProvider, nielsenManagerProvider, captionsRepositoryProvider, apiProxyProvider, concurrencyMonitoringManagerProvider, earlyAuthCheckProvider, oneIdManagerProvider, palSdkManagerProvider);
  }

  /**
   * Each field gets the value of one get() call on its own provider, and the fields are set one
   * after another with no rollback: if a provider throws midway, the fields before it keep their
   * new values and the rest keep their old ones.
   */
  @Override
  public void injectMembers(LivePlayerPresenter instance) {
    // Geo status comes first, so if its provider throws, no field of this presenter changes.
    injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
    injectMessageHandler(instance, messageHandlerProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectDistributorProvider(instance, distributorProviderProvider.get());
    injectAuthenticationWorkflow(instance, authenticationWorkflowProvider.get());
    injectAuthorizationWorkflow(instance, authorizationWorkflowProvider.get());
    injectConnectivityUtil(instance, connectivityUtilProvider.get());
    injectHeartbeatTracker(instance, heartbeatTrackerProvider.get());
    injectAdvertisingInfoProvider(instance, advertisingInfoProviderProvider.get());
    injectNielsenManager(instance, nielsenManagerProvider.get());
    injectCaptionsRepository(instance, captionsRepositoryProvider.get());
    injectApiProxy(instance, apiProxyProvider.get());
    injectConcurrencyMonitoringManager(instance, concurrencyMonitoringManagerProvider.get());
    injectEarlyAuthCheck(instance, earlyAuthCheckProvider.get());
    injectOneIdManager(instance, oneIdManagerProvider.get());
    // Once this line returns, all seventeen fields hold values just taken from their providers.
    injectPalSdkManager(instance, palSdkManagerProvider.get());
  }

  /**
   * The annotation names the field this method writes; the method assigns that field directly, so
   * it must be visible to code in this package rather than private.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.geoStatusRepository")
  public static void injectGeoStatusRepository(LivePlayerPresenter instance, GeoStatusRepository geoStatusRepository) {
    // No null check is made: a null passed here is stored as is.
    instance.geoStatusRepository = geoStatusRepository;
  }

  /**
   * Like each inject method here, it writes one field and changes nothing else on the presenter.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.messageHandler")
  public static void injectMessageHandler(LivePlayerPresenter instance, MessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }

  /**
   * The value is the nested Manager type of Authentication, not Authentication itself.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.authenticationManager")
  public static void injectAuthenticationManager(LivePlayerPresenter instance, Authentication.Manager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  /**
   * Overwrites whatever tracker the presenter held, so calling injectMembers twice leaves the
   * second call's values.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.analyticsTracker")
  public static void injectAnalyticsTracker(LivePlayerPresenter instance, AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * DistributorProvider is the dependency type itself, not a javax Provider wrapper, hence the
   * doubled name of its provider field.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.distributorProvider")
  public static void injectDistributorProvider(LivePlayerPresenter instance, DistributorProvider distributorProvider) {
    instance.distributorProvider = distributorProvider;
  }

  /**
   * authenticationWorkflow and authorizationWorkflow are separate types and fields; injectMembers
   * sets the authentication one first.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.authenticationWorkflow")
  public static void injectAuthenticationWorkflow(LivePlayerPresenter instance, AuthenticationWorkflow authenticationWorkflow) {
    instance.authenticationWorkflow = authenticationWorkflow;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.authorizationWorkflow")
  public static void injectAuthorizationWorkflow(LivePlayerPresenter instance, AuthorizationWorkflow authorizationWorkflow) {
    instance.authorizationWorkflow = authorizationWorkflow;
  }

  /**
   * Can be called alone, for example to replace this one dependency on a presenter already filled
   * by injectMembers.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.connectivityUtil")
  public static void injectConnectivityUtil(LivePlayerPresenter instance, ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.heartbeatTracker")
  public static void injectHeartbeatTracker(LivePlayerPresenter instance, HeartbeatTracker heartbeatTracker) {
    instance.heartbeatTracker = heartbeatTracker;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.advertisingInfoProvider")
  public static void injectAdvertisingInfoProvider(LivePlayerPresenter instance, AdvertisingInfoProvider advertisingInfoProvider) {
    instance.advertisingInfoProvider = advertisingInfoProvider;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.nielsenManager")
  public static void injectNielsenManager(LivePlayerPresenter instance, NielsenManager nielsenManager) {
    instance.nielsenManager = nielsenManager;
  }

  /**
   * The field is named captionsRepository while its type is
   * ClosedCaptionsSharedPreferencesRepository; the annotation's string uses the field name.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.captionsRepository")
  public static void injectCaptionsRepository(LivePlayerPresenter instance, ClosedCaptionsSharedPreferencesRepository captionsRepository) {
    instance.captionsRepository = captionsRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.apiProxy")
  public static void injectApiProxy(LivePlayerPresenter instance, ApiProxy apiProxy) {
    instance.apiProxy = apiProxy;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.concurrencyMonitoringManager")
  public static void injectConcurrencyMonitoringManager(LivePlayerPresenter instance, ConcurrencyMonitoringManager concurrencyMonitoringManager) {
    instance.concurrencyMonitoringManager = concurrencyMonitoringManager;
  }

  /**
   * The same EarlyAuthCheck type the live event presenter takes through its constructor arrives
   * here by field assignment instead.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.earlyAuthCheck")
  public static void injectEarlyAuthCheck(LivePlayerPresenter instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.oneIdManager")
  public static void injectOneIdManager(LivePlayerPresenter instance, OneIdManager oneIdManager) {
    instance.oneIdManager = oneIdManager;
  }

  /**
   * The last of the seventeen writes that injectMembers makes.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter.palSdkManager")
  public static void injectPalSdkManager(LivePlayerPresenter instance, PalSdkManager palSdkManager) {
    instance.palSdkManager = palSdkManager;
  }
}

/*
 * Fills the injectable fields of a VideoPlayerViewController through Dagger's MembersInjector
 * contract. The constructor, or the static create method, stores one javax.inject Provider per
 * dependency, nineteen in all, without calling any of them. injectMembers then asks each provider
 * for a value and hands it to a matching static inject method that writes one field of the
 * instance. The static methods also work on their own, so a caller can set a single field without
 * any provider. The only state is the final provider fields, so one injector can fill many
 * controller instances.
 */
package com.evtetec.datg.android.androidtv.videoplayer;

import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.common.ConnectionManager;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class VideoPlayerViewController_MembersInjector implements MembersInjector<VideoPlayerViewController> {
  /**
   * Each field holds a source of values rather than a value: get() is called on it only inside
   * injectMembers, once per injected instance, so whether two controllers share a dependency
   * depends on how that provider was bound.
   */
  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  /**
   * The name carries no extra suffix because the dependency type, DistributorProvider, already
   * ends in Provider; the field still holds a Provider of it.
   */
  private final Provider<DistributorProvider> distributorProvider;

  private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

  private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<ConnectionManager> connectionManagerProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private final Provider<NielsenManager> nielsenManagerProvider;

  /**
   * Holds a Provider of AdvertisingInfoProvider; like distributorProvider, its name reuses the
   * type name instead of adding a suffix.
   */
  private final Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private final Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<OneIdManager> oneIdManagerProvider;

  private final Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider;

  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  /**
   * Stores the providers exactly as given and calls none of them, so building the injector creates
   * no dependencies.
   */
  public VideoPlayerViewController_MembersInjector(
      Provider<MessageHandler> messageHandlerProvider,
      Provider<Authentication.Manager> authenticationManagerProvider,
      Provider<DistributorProvider> distributorProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ConnectivityUtil> connectivityUtilProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<NielsenManager> nielsenManagerProvider,
      Provider<AdvertisingInfoProvider> advertisingInfoProvider,
      Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<OneIdManager> oneIdManagerProvider,
      Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    this.messageHandlerProvider = messageHandlerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.distributorProvider = distributorProvider;
    this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    this.authenticationWorkflowProvider = authenticationWorkflowProvider;
    this.authorizationWorkflowProvider = authorizationWorkflowProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.connectionManagerProvider = connectionManagerProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.heartbeatTrackerProvider = heartbeatTrackerProvider;
    this.nielsenManagerProvider = nielsenManagerProvider;
    this.advertisingInfoProvider = advertisingInfoProvider;
    this.concurrencyMonitoringManagerProvider = concurrencyMonitoringManagerProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.oneIdManagerProvider = oneIdManagerProvider;
    this.captionsRepositoryProvider = captionsRepositoryProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
  }

  /**
   * Forwards its arguments unchanged to the constructor. Every parameter has a distinct type, so a
   * reordered argument list fails to compile rather than silently crossing two fields.
   */
  public static MembersInjector<VideoPlayerViewController> create(
      Provider<MessageHandler> messageHandlerProvider,
      Provider<Authentication.Manager> authenticationManagerProvider,
      Provider<DistributorProvider> distributorProvider,
      Provider<DeeplinkHandler> deeplinkHandlerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<ConnectionManager> connectionManagerProvider,
      Provider<ConnectivityUtil> connectivityUtilProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<NielsenManager> nielsenManagerProvider,
      Provider<AdvertisingInfoProvider> advertisingInfoProvider,
      Provider<ConcurrencyMonitoringManager> concurrencyMonitoringManagerProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider,
      Provider<OneIdManager> oneIdManagerProvider,
      Provider<ClosedCaptionsSharedPreferencesRepository> captionsRepositoryProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    return new VideoPlayerViewController_MembersInjector(messageHandlerProvider, authenticationManagerProvider, distributorProvider, deeplinkHandlerProvider, authenticationWorkflowProvider, authorizationWorkflowProvider, geoStatusRepositoryProvider, connectionManagerProvider, connectivityUtilProvider, videoProgressManagerProvider, analyticsTrackerProvider, heartbeatTrackerProvider, nielsenManagerProvider, advertisingInfoProvider, concurrencyMonitoringManagerProvider, earlyAuthCheckProvider, oneIdManagerProvider, captionsRepositoryProvider, marketingPrivacyProvider);
  }

  /**
   * Calls each provider's get() and assigns the result in a fixed order, message handler first and
   * marketing privacy last. The work is not atomic: if a get() throws, fields set earlier stay set
   * and later ones keep their previous values. A null instance fails with NullPointerException at
   * the first assignment, after messageHandlerProvider has already been asked for a value.
   */
  @Override
  public void injectMembers(VideoPlayerViewController instance) {
    injectMessageHandler(instance, messageHandlerProvider.get());
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectDistributorProvider(instance, distributorProvider.get());
    injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    injectAuthenticationWorkflow(instance, authenticationWorkflowProvider.get());
    injectAuthorizationWorkflow(instance, authorizationWorkflowProvider.get());
    injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
    injectConnectionManager(instance, connectionManagerProvider.get());
    injectConnectivityUtil(instance, connectivityUtilProvider.get());
    injectVideoProgressManager(instance, videoProgressManagerProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectHeartbeatTracker(instance, heartbeatTrackerProvider.get());
    injectNielsenManager(instance, nielsenManagerProvider.get());
    injectAdvertisingInfoProvider(instance, advertisingInfoProvider.get());
    injectConcurrencyMonitoringManager(instance, concurrencyMonitoringManagerProvider.get());
    injectEarlyAuthCheck(instance, earlyAuthCheckProvider.get());
    injectOneIdManager(instance, oneIdManagerProvider.get());
    injectCaptionsRepository(instance, captionsRepositoryProvider.get());
    injectMarketingPrivacy(instance, marketingPrivacyProvider.get());
  }

  /**
   * Writes straight to the field, which compiles only because the target field is not private and
   * this class sits in the controller's package. The annotation names the exact field set. The
   * static setters are ordered alphabetically, unlike the call order in injectMembers.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.advertisingInfoProvider")
  public static void injectAdvertisingInfoProvider(VideoPlayerViewController instance,
      AdvertisingInfoProvider advertisingInfoProvider) {
    instance.advertisingInfoProvider = advertisingInfoProvider;
  }

  /**
   * Stores the argument as is; nothing here rejects null, so a null tracker reaches the controller
   * unchanged.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.analyticsTracker")
  public static void injectAnalyticsTracker(VideoPlayerViewController instance,
      AnalyticsTracker analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  /**
   * Sets the controller's Authentication.Manager, the nested Manager type of Authentication, from
   * the value injectMembers obtained as its second step.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.authenticationManager")
  public static void injectAuthenticationManager(VideoPlayerViewController instance,
      Authentication.Manager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  /**
   * Assigns the authentication workflow. It is independent of the authorization setter below, so
   * the two may be set separately or in either order when called directly.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.authenticationWorkflow")
  public static void injectAuthenticationWorkflow(VideoPlayerViewController instance,
      AuthenticationWorkflow authenticationWorkflow) {
    instance.authenticationWorkflow = authenticationWorkflow;
  }

  /**
   * Assigns the authorization workflow; injectMembers sets it right after the authentication
   * workflow, sixth in its sequence.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.authorizationWorkflow")
  public static void injectAuthorizationWorkflow(VideoPlayerViewController instance,
      AuthorizationWorkflow authorizationWorkflow) {
    instance.authorizationWorkflow = authorizationWorkflow;
  }

  /**
   * The parameter is named captionsRepository while its type is
   * ClosedCaptionsSharedPreferencesRepository; the field name in the annotation follows the
   * parameter, not the type.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.captionsRepository")
  public static void injectCaptionsRepository(VideoPlayerViewController instance,
      ClosedCaptionsSharedPreferencesRepository captionsRepository) {
    instance.captionsRepository = captionsRepository;
  }

  /**
   * Replaces any concurrency monitoring manager already on the instance; calling it twice keeps
   * only the second value.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.concurrencyMonitoringManager")
  public static void injectConcurrencyMonitoringManager(VideoPlayerViewController instance,
      ConcurrencyMonitoringManager concurrencyMonitoringManager) {
    instance.concurrencyMonitoringManager = concurrencyMonitoringManager;
  }

  /**
   * Sets the ConnectionManager, a different type from the ConnectivityUtil set by the next method,
   * so the controller receives both.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.connectionManager")
  public static void injectConnectionManager(VideoPlayerViewController instance,
      ConnectionManager connectionManager) {
    instance.connectionManager = connectionManager;
  }

  /**
   * Sets the ConnectivityUtil, whose isConnected answers directly and whose
   * verifyInternetConnection reports through a Single.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.connectivityUtil")
  public static void injectConnectivityUtil(VideoPlayerViewController instance,
      ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  /**
   * Assigns the deeplink handler obtained fourth in injectMembers, after the distributor provider.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.deeplinkHandler")
  public static void injectDeeplinkHandler(VideoPlayerViewController instance,
      DeeplinkHandler deeplinkHandler) {
    instance.deeplinkHandler = deeplinkHandler;
  }

  /**
   * Assigns the DistributorProvider value itself, not the javax.inject Provider that wraps it in
   * this class's field of the same name.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.distributorProvider")
  public static void injectDistributorProvider(VideoPlayerViewController instance,
      DistributorProvider distributorProvider) {
    instance.distributorProvider = distributorProvider;
  }

  /**
   * Assigns the early auth check object; injectMembers sets it sixteenth, after the concurrency
   * monitoring manager.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.earlyAuthCheck")
  public static void injectEarlyAuthCheck(VideoPlayerViewController instance,
      EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }

  /**
   * Assigns the geo status repository, seventh in the injectMembers sequence.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.geoStatusRepository")
  public static void injectGeoStatusRepository(VideoPlayerViewController instance,
      GeoStatusRepository geoStatusRepository) {
    instance.geoStatusRepository = geoStatusRepository;
  }

  /**
   * Assigns the heartbeat tracker; it is set apart from analyticsTracker, so each may hold a
   * different object.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.heartbeatTracker")
  public static void injectHeartbeatTracker(VideoPlayerViewController instance,
      HeartbeatTracker heartbeatTracker) {
    instance.heartbeatTracker = heartbeatTracker;
  }

  /**
   * Assigns the marketing privacy object, the last of the nineteen fields that injectMembers
   * fills.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.marketingPrivacy")
  public static void injectMarketingPrivacy(VideoPlayerViewController instance,
      MarketingPrivacy marketingPrivacy) {
    instance.marketingPrivacy = marketingPrivacy;
  }

  /**
   * Assigns the message handler, the first field injectMembers fills, so it is the first value
   * requested from a provider.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.messageHandler")
  public static void injectMessageHandler(VideoPlayerViewController instance,
      MessageHandler messageHandler) {
    instance.messageHandler = messageHandler;
  }

  /**
   * Assigns the measurement manager named by its type, thirteenth in the injectMembers sequence.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.nielsenManager")
  public static void injectNielsenManager(VideoPlayerViewController instance,
      NielsenManager nielsenManager) {
    instance.nielsenManager = nielsenManager;
  }

  /**
   * Assigns the OneIdManager; the whole signature fits on one line, but it behaves like every
   * other setter here.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.oneIdManager")
  public static void injectOneIdManager(VideoPlayerViewController instance, OneIdManager oneIdManager) {
    instance.oneIdManager = oneIdManager;
  }

  /**
   * Assigns the video progress manager; like every setter here, it overwrites the field without
   * reading its old value.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController.videoProgressManager")
  public static void injectVideoProgressManager(VideoPlayerViewController instance,
      VideoProgressManager videoProgressManager) {
    instance.videoProgressManager = videoProgressManager;
  }
}

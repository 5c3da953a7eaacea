/*
 * Builds MediaPlayerManager objects for Dagger from fourteen providers covering context,
 * authentication, geo status, video progress, advertising info, analytics trackers, schedules and
 * marketing privacy. create wraps the providers in a factory. Each get() call then pulls one value
 * from every provider and passes them in order to newInstance, which calls the MediaPlayerManager
 * constructor. newInstance is static, so a caller holding ready values can build a manager without
 * any providers. Nothing is cached here, so every get() returns a new manager.
 */
package com.evtetec.datg.android.androidtv.playermanager;

import android.content.Context;

import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientSegmentService;
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlayerManager_Factory implements Factory<MediaPlayerManager> {
  /**
   * The Android Context comes through a provider like every other dependency, so which Context
   * arrives depends on the binding, not on this class.
   */
  private final Provider<Context> contextProvider;

  private final Provider<Authentication.Manager> authenticationManagerProvider;

  private final Provider<AuthenticationWorkflow> authenticationWorkflowProvider;

  private final Provider<AuthorizationWorkflow> authorizationWorkflowProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<VideoProgressManager> videoProgressManagerProvider;

  /**
   * Despite its name, this field is a javax Provider that wraps an AdvertisingInfoProvider, not
   * the AdvertisingInfoProvider itself; call get() to reach the advertising info object.
   */
  private final Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  private final Provider<NielsenManager> nielsenManagerProvider;

  private final Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ClientSegmentService> clientSegmentServiceProvider;

  private final Provider<SchedulesService> schedulesServiceProvider;

  private final Provider<OmnitureClientProperties> omnitureClientPropertiesProvider;

  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  /**
   * Stores the fourteen providers only. None is asked for a value here, so dependencies are
   * resolved on each get() rather than when the factory is built.
   */
  public MediaPlayerManager_Factory(Provider<Context> contextProvider,
      Provider<Authentication.Manager> authenticationManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<AdvertisingInfoProvider> advertisingInfoProvider,
      Provider<NielsenManager> nielsenManagerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ClientSegmentService> clientSegmentServiceProvider,
      Provider<SchedulesService> schedulesServiceProvider,
      Provider<OmnitureClientProperties> omnitureClientPropertiesProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.authenticationWorkflowProvider = authenticationWorkflowProvider;
    this.authorizationWorkflowProvider = authorizationWorkflowProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.videoProgressManagerProvider = videoProgressManagerProvider;
    this.advertisingInfoProvider = advertisingInfoProvider;
    this.nielsenManagerProvider = nielsenManagerProvider;
    this.heartbeatTrackerProvider = heartbeatTrackerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.clientSegmentServiceProvider = clientSegmentServiceProvider;
    this.schedulesServiceProvider = schedulesServiceProvider;
    this.omnitureClientPropertiesProvider = omnitureClientPropertiesProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
  }

  @Override
  public MediaPlayerManager get() {
    // Resolves every dependency afresh on each call. For example, two get() calls make 28 provider
    // lookups and produce two separate managers. All fourteen parameter types differ, so passing
    // them in the wrong order fails to compile rather than miswiring.
    return newInstance(contextProvider.get(), authenticationManagerProvider.get(), authenticationWorkflowProvider.get(), authorizationWorkflowProvider.get(), geoStatusRepositoryProvider.get(), videoProgressManagerProvider.get(), advertisingInfoProvider.get(), nielsenManagerProvider.get(), heartbeatTrackerProvider.get(), analyticsTrackerProvider.get(), clientSegmentServiceProvider.get(), schedulesServiceProvider.get(), omnitureClientPropertiesProvider.get(), marketingPrivacyProvider.get());
  }

  public static MediaPlayerManager_Factory create(Provider<Context> contextProvider,
      Provider<Authentication.Manager> authenticationManagerProvider,
      Provider<AuthenticationWorkflow> authenticationWorkflowProvider,
      Provider<AuthorizationWorkflow> authorizationWorkflowProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<VideoProgressManager> videoProgressManagerProvider,
      Provider<AdvertisingInfoProvider> advertisingInfoProvider,
      Provider<NielsenManager> nielsenManagerProvider,
      Provider<HeartbeatTracker> heartbeatTrackerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ClientSegmentService> clientSegmentServiceProvider,
      Provider<SchedulesService> schedulesServiceProvider,
      Provider<OmnitureClientProperties> omnitureClientPropertiesProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    // Returns the concrete factory type rather than Factory<MediaPlayerManager>, so callers keep
    // it typed as this class; it does nothing beyond calling the constructor.
    return new MediaPlayerManager_Factory(contextProvider, authenticationManagerProvider, authenticationWorkflowProvider, authorizationWorkflowProvider, geoStatusRepositoryProvider, videoProgressManagerProvider, advertisingInfoProvider, nielsenManagerProvider, heartbeatTrackerProvider, analyticsTrackerProvider, clientSegmentServiceProvider, schedulesServiceProvider, omnitureClientPropertiesProvider, marketingPrivacyProvider);
  }

  /**
   * Usable without any providers, for example from a test with hand-built collaborators. No
   * argument is checked for null here, so any such check happens in the MediaPlayerManager
   * constructor, if at all.
   */
  public static MediaPlayerManager newInstance(Context context, Authentication.Manager authenticationManager,
      AuthenticationWorkflow authenticationWorkflow,
      AuthorizationWorkflow authorizationWorkflow, GeoStatusRepository geoStatusRepository,
      VideoProgressManager videoProgressManager,
      AdvertisingInfoProvider advertisingInfoProvider, NielsenManager nielsenManager,
      HeartbeatTracker heartbeatTracker, AnalyticsTracker analyticsTracker,
      ClientSegmentService clientSegmentService, SchedulesService schedulesService,
      OmnitureClientProperties omnitureClientProperties, MarketingPrivacy marketingPrivacy) {
    // Always creates a new object and reuses nothing between calls, so a shared manager needs
    // caching outside this factory.
    return new MediaPlayerManager(context, authenticationManager, authenticationWorkflow, authorizationWorkflow, geoStatusRepository, videoProgressManager, advertisingInfoProvider, nielsenManager, heartbeatTracker, analyticsTracker, clientSegmentService, schedulesService, omnitureClientProperties, marketingPrivacy);
  }
}

package com.evtetec.datg.android.androidtv.di.component;

import androidx.work.ListenableWorker;
import com.evtetec.datg.android.androidtv.AndroidTvApplication;
import com.evtetec.datg.android.androidtv.account.AccountProductService;
import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.activation.presenter.TvActivationRouter;
import com.evtetec.datg.android.androidtv.activation.view.ActivationActivity;
import com.evtetec.datg.android.androidtv.ads.PalSdkManager;
import com.evtetec.datg.android.androidtv.ads.brightline.BrightlineInteractiveAdsManager;
import com.evtetec.datg.android.androidtv.ads.brightline.InteractiveAdsManager;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.omniture.DefaultOmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings;
import com.evtetec.datg.android.androidtv.auth.AdobeEarlyAuthCheck;
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.auth.util.Activation;
import com.evtetec.datg.android.androidtv.common.BaseActivity;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.content.ContentPresenter;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.error.ModuleErrorPresenter;
import com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter;
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter;
import com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter;
import com.evtetec.datg.android.androidtv.content.marketing.MarketingModuleBasePresenter;
import com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter;
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler;
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerModule;
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService;
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsComponent;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentComponent;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentModule;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.di.DaggerWorkerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ContextFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideProfileManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideActivationManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideActivationRouterFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideAuthenticationManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideEarlyAuthCheckFactory;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule_ProvideInteractiveAdsManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule_ProvideMarketingPrivacyFactory;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule_ProvideOneTrustConfigFactory;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule_ProvideOmnitureClientPropertiesFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideEndCardServiceFactory;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardService;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardServiceApiProxy;
import com.evtetec.datg.android.androidtv.home.service.ShowService;
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.live.LiveManager;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventComponent;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.androidtv.navigation.Navigator;
import com.evtetec.datg.android.androidtv.notification.Notification;
import com.evtetec.datg.android.androidtv.notification.NotificationPresenter;
import com.evtetec.datg.android.androidtv.notification.pushnotifications.BrazePushSettings;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateComponent;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateModule;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellComponent;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellModule;
import com.evtetec.datg.android.androidtv.parentalcontrol.ParentalControlActivity;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.profile.Profile;
import com.evtetec.datg.android.androidtv.profile.ProfileManager;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingComponent;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingModule;
import com.evtetec.datg.android.androidtv.search.Search;
import com.evtetec.datg.android.androidtv.showdetails.view.AboutShowFragment;
import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateComponent;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateModule;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessComponent;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessModule;
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustParams;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker;
import com.google.common.collect.ImmutableMap;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component behind TestComponent. The module fields back the private factory methods below,
 * and the Provider fields supply the shared dependencies those methods and the injectors read.
 * Each plus(...) call opens a new child component bound to the module it is given.
 */
public final class DaggerTestComponent implements TestComponent {
  private final ApplicationModule applicationModule;

  private final ServiceModule serviceModule;

  private final InteractiveAdsModule interactiveAdsModule;

  private final OmnitureClientModule omnitureClientModule;

  private final AuthModule authModule;

  private final MarketingPrivacyModule marketingPrivacyModule;

  private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;

  private Provider<EndCardServiceApiProxy> endCardServiceApiProxyProvider;

  private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<OmnitureUserSettings> omnitureUserSettingsProvider;

  private Provider<OmnitureEnvironmentData> omnitureEnvironmentDataProvider;

  private Provider<DefaultOmnitureClientProperties> defaultOmnitureClientPropertiesProvider;

  private Provider<RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory> factoryProvider;

  private Provider<UpdatePlayNextWorker.UpdatePlayNextWorkerFactory> factoryProvider2;

  private Provider<AccountProductService> accountProductServiceProvider;

  private Provider<ActionHandler> actionHandlerProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ContinueWatchingRepository> continueWatchingRepositoryProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<Search.Service> provideSearchServiceProvider;

  private Provider<SchedulesService> schedulesServiceProvider;

  private Provider<ShowService> provideShowServiceProvider;

  private Provider<VideoPlayer.Service> provideVideoPlayerServiceProvider;

  private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;

  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

  private Provider<ProfileManager> profileManagerProvider;

  private Provider<TvActivationRouter> tvActivationRouterProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<LocalStation.Repository> provideLocalStationRepositoryProvider;

  private Provider<MenuRepository> provideMenuRepositoryProvider;

  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  private Provider<LiveManager> provideLiveManagerProvider;

  private Provider<OneIdManager> provideOneIdManagerProvider;

  private Provider<ReboardingManager> reboardingManagerProvider;

  private Provider<ViewRowHandler> viewRowHandlerProvider;

  private Provider<VideoProgressManager> videoProgressManagerProvider;

  private Provider<StartupFlow> provideMainStartupFlowProvider;

  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  private Provider<NewRelicConfigurationFactory> provideNewRelicConfigurationFactoryProvider;

  /**
   * Entry point for building the component; the Builder supplies the modules stored in the fields
   * above.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OneIdLicensePlateComponent plus(OneIdLicensePlateModule oneIdLicensePlateModule) {
    // A null module fails here with a NullPointerException, before any subcomponent is
    // constructed. Each call returns a new subcomponent, so state held by one is not seen by
    // another.
    Preconditions.checkNotNull(oneIdLicensePlateModule);
    return new OneIdLicensePlateComponentImpl(oneIdLicensePlateModule);
  }

  @Override
  public void inject(FreeTextPresenter freeTextPresenter) {
    // Each inject(...) overload hands off to a private injector for that exact type; the overload
    // is picked by the static type at the call site, so a subclass passed as its parent only gets
    // the parent's members filled.
    injectFreeTextPresenter(freeTextPresenter);
  }

  @Override
  public void inject(MarketingModuleBasePresenter marketingModuleBasePresenter) {
    injectMarketingModuleBasePresenter(marketingModuleBasePresenter);
  }

  @Override
  public OneIdUpsellComponent plus(OneIdUpsellModule oneIdUpsellModule) {
    Preconditions.checkNotNull(oneIdUpsellModule);
    return new OneIdUpsellComponentImpl(oneIdUpsellModule);
  }

  @Override
  public void inject(OnNowPresenter onNowPresenter) {
    injectOnNowPresenter(onNowPresenter);
  }

  @Override
  public void inject(FeaturedChannelsPresenter featuredChannelsPresenter) {
    injectFeaturedChannelsPresenter(featuredChannelsPresenter);
  }

  @Override
  public ContentDetailsComponent plus(ContentDetailsModule contentDetailsModule) {
    Preconditions.checkNotNull(contentDetailsModule);
    return new ContentDetailsComponentImpl(contentDetailsModule);
  }

  @Override
  public void inject(KeyInformationPresenter keyInformationPresenter) {
    injectKeyInformationPresenter(keyInformationPresenter);
  }

  @Override
  public void inject(ModuleErrorPresenter moduleErrorPresenter) {
    injectModuleErrorPresenter(moduleErrorPresenter);
  }

  @Override
  public ContentDetailsContentComponent plus(ContentDetailsContentModule contentDetailsContentModule) {
    Preconditions.checkNotNull(contentDetailsContentModule);
    return new ContentDetailsContentComponentImpl(contentDetailsContentModule);
  }

  @Override
  public void inject(ContentPresenter contentPresenter) {
    injectContentPresenter(contentPresenter);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public SignInSuccessComponent plus(SignInSuccessModule signInSuccessModule) {
    Preconditions.checkNotNull(signInSuccessModule);
    return new SignInSuccessComponentImpl(signInSuccessModule);
  }

  @Override
  public void inject(ParentalControlActivity parentalControlActivity) {
    injectParentalControlActivity(parentalControlActivity);
  }

  @Override
  public void inject(AboutShowFragment aboutShowFragment) {
    injectAboutShowFragment(aboutShowFragment);
  }

  @Override
  public ReboardingComponent plus(ReboardingModule reboardingModule) {
    Preconditions.checkNotNull(reboardingModule);
    return new ReboardingComponentImpl(reboardingModule);
  }

  @Override
  public void inject(NotificationPresenter notificationPresenter) {
    injectNotificationPresenter(notificationPresenter);
  }

  @Override
  public void inject(AndroidTvApplication androidTvApplication) {
    injectAndroidTvApplication(androidTvApplication);
  }

  @Override
  public LiveEventComponent plus(LiveEventModule liveEventModule) {
    Preconditions.checkNotNull(liveEventModule);
    return new LiveEventComponentImpl(liveEventModule);
  }

  @Override
  public void inject(ActivationActivity activationActivity) {
    injectActivationActivity(activationActivity);
  }

  @Override
  public ContentPancakePlayerComponent plus(
      ContentPancakePlayerModule contentPancakePlayerModule) {
    Preconditions.checkNotNull(contentPancakePlayerModule);
    return new ContentPancakePlayerComponentImpl(contentPancakePlayerModule);
  }

  @Override
  public ContentComponent plus(ContentModule contentModule) {
    Preconditions.checkNotNull(contentModule);
    return new ContentComponentImpl(contentModule);
  }

  @Override
  public TvProviderLicensePlateComponent plus(TvProviderLicensePlateModule tvProviderLicensePlateModule) {
    Preconditions.checkNotNull(tvProviderLicensePlateModule);
    return new TvProviderLicensePlateComponentImpl(tvProviderLicensePlateModule);
  }

  private MarketingPrivacy getMarketingPrivacy() {
    // The OneTrust params are built first, as the argument is evaluated before the call. That
    // reads the current geo status, so every call rebuilds the privacy object from whatever that
    // provider returns at the time.
    return MarketingPrivacyModule_ProvideMarketingPrivacyFactory.provideMarketingPrivacy(marketingPrivacyModule, getOneTrustParams(), ApplicationModule_ContextFactory.context(applicationModule));
  }

  private OneTrustParams getOneTrustParams() {
    // Reads geoStatusRepositoryKylnProvider on every call; nothing here caches the resulting
    // params.
    return MarketingPrivacyModule_ProvideOneTrustConfigFactory.provideOneTrustConfig(marketingPrivacyModule, geoStatusRepositoryKylnProvider.get());
  }

  private PalSdkManager getPalSdkManager() {
    // Unscoped: every call creates a new PalSdkManager on the application context, so callers that
    // need one shared instance must keep the reference themselves.
    return new PalSdkManager(ApplicationModule_ContextFactory.context(applicationModule));
  }

  private Activation.Manager getManager3() {
    // Exposes the object from authenticationManagerProvider as an Activation.Manager; getManager()
    // passes the same provider value through a different AuthModule method to expose it as an
    // Authentication.Manager.
    return AuthModule_ProvideActivationManagerFactory.provideActivationManager(authModule, authenticationManagerProvider.get());
  }

  private ActivationRouter getActivationRouter() {
    // The router comes from tvActivationRouterProvider, with AuthModule deciding how it is exposed
    // as an ActivationRouter.
    return AuthModule_ProvideActivationRouterFactory.provideActivationRouter(authModule, tvActivationRouterProvider.get());
  }

  private Navigator getNavigator() {
    // Arguments follow the Navigator constructor's parameter order; reordering them here must
    // match any change to that constructor. The early auth check and activation router are created
    // fresh for each Navigator, while the rest come from providers.
    return new Navigator(analyticsTrackerProvider.get(), provideShowServiceProvider.get(), getEarlyAuthCheck(), channelRepositoryProvider.get(), getActivationRouter(), provideApiProxyProvider.get(), authenticationManagerProvider.get());
  }

  private EarlyAuthCheck getEarlyAuthCheck() {
    // The Adobe check is passed through AuthModule so callers depend only on the EarlyAuthCheck
    // interface.
    return AuthModule_ProvideEarlyAuthCheckFactory.provideEarlyAuthCheck(authModule, adobeEarlyAuthCheckProvider.get());
  }

  private BrazePushSettings getBrazePushSettings() {
    // A new BrazePushSettings on the application context per call; no instance is kept between
    // calls.
    return new BrazePushSettings(ApplicationModule_ContextFactory.context(applicationModule));
  }

  private Profile.Manager getManager2() {
    // Adapts the concrete ProfileManager from its provider to the Profile.Manager interface
    // through ApplicationModule.
    return ApplicationModule_ProvideProfileManagerFactory.provideProfileManager(applicationModule, profileManagerProvider.get());
  }

  private EndCardService getEndCardService() {
    // The end card service is obtained through ServiceModule from the api proxy provider, so each
    // call asks that provider again.
    return ServiceModule_ProvideEndCardServiceFactory.provideEndCardService(serviceModule, endCardServiceApiProxyProvider.get());
  }

  private InteractiveAdsManager getInteractiveAdsManager() {
    // Builds a new Brightline manager on every call and lets InteractiveAdsModule decide how it is
    // exposed as an InteractiveAdsManager.
    return InteractiveAdsModule_ProvideInteractiveAdsManagerFactory.provideInteractiveAdsManager(interactiveAdsModule, getBrightlineInteractiveAdsManager());
  }

  private BrightlineInteractiveAdsManager getBrightlineInteractiveAdsManager() {
    // Created with the application context, not an activity context.
    return new BrightlineInteractiveAdsManager(ApplicationModule_ContextFactory.context(applicationModule));
  }

  // Worker factories keyed by the worker class they create.
  private Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.SingleWorkerFactory>> getMapOfClassOfAndProviderOfSingleWorkerFactory() {
    // The raw Provider casts are needed because Provider is invariant: a provider of a concrete
    // worker factory is not a Provider of SingleWorkerFactory even when the factory is a subtype.
    // The casts are unchecked, so a provider of the wrong type would only fail when its value is
    // used. ImmutableMap.of rejects null keys or values with a NullPointerException and duplicate
    // keys with an IllegalArgumentException, so both providers must be set and the two worker
    // classes must differ. A new map is built on each call and keeps insertion order:
    // RefreshDefaultChannelWorker, then UpdatePlayNextWorker.
    return ImmutableMap.<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.SingleWorkerFactory>>of(RefreshDefaultChannelWorker.class, (Provider) factoryProvider, UpdatePlayNextWorker.class, (Provider) factoryProvider2);
  }

  private HeartbeatTracker getHeartbeatTracker() {
    // Arguments follow the HeartbeatTracker constructor's parameter order. The only String is the
    // version name, so a misplaced argument of another type would not compile, but reordering the
    // providers of matching types would. The authentication manager and client properties are
    // built fresh for each tracker.
    return new HeartbeatTracker(provideBrandProvider.get(), provideVersionNameProvider.get(), provideBuildConfigProvider.get(), ApplicationModule_ContextFactory.context(applicationModule), getManager(), geoStatusRepositoryKylnProvider.get(), omnitureEnvironmentDataProvider.get(), omnitureUserSettingsProvider.get(), provideFavoriteRepositoryProvider.get(), getOmnitureClientProperties());
  }

  private Authentication.Manager getManager() {
    // Same underlying object as getManager3(), here exposed as an Authentication.Manager.
    return AuthModule_ProvideAuthenticationManagerFactory.provideAuthenticationManager(authModule, authenticationManagerProvider.get());
  }

  private OmnitureClientProperties getOmnitureClientProperties() {
    // The default client properties go through OmnitureClientModule so the tracker depends only on
    // the OmnitureClientProperties interface.
    return OmnitureClientModule_ProvideOmnitureClientPropertiesFactory.provideOmnitureClientProperties(omnitureClientModule, defaultOmnitureClientPropertiesProvider.get());
  }
}

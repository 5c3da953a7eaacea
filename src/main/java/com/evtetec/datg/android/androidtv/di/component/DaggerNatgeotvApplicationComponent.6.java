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
 * Root application component. Module instances are held in final fields and fixed for the
 * component's life, while each dependency is reached through a Provider field. Child components
 * are built by the plus methods and share this component's providers through the static accessors
 * below.
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
  private final ApplicationModule applicationModule;

  private Provider<String> provideVersionNameProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<DefaultOmnitureClientProperties> defaultOmnitureClientPropertiesProvider;

  private Provider<OmnitureEnvironmentData> omnitureEnvironmentDataProvider;

  private Provider<OmnitureUserSettings> omnitureUserSettingsProvider;

  private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;

  private Provider<VideoProgressManager> videoProgressManagerProvider;

  private Provider<NewRelicConfigurationFactory> provideNewRelicConfigurationFactoryProvider;

  private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<ShowService> provideShowServiceProvider;

  private Provider<ProductService> provideProductServiceProvider;

  private Provider<MenuRepository> provideMenuRepositoryProvider;

  private Provider<Search.Service> provideSearchServiceProvider;

  /**
   * Kept so the auth-related getters can pass concrete implementations through AuthModule's
   * provide methods, which is where they are narrowed to the interfaces callers depend on.
   */
  private final AuthModule authModule;

  private Provider<TvActivationRouter> tvActivationRouterProvider;

  private Provider<ProfileManager> profileManagerProvider;

  private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;

  private Provider<AuthenticationManager> authenticationManagerProvider;

  private Provider<ChannelRepository> channelRepositoryProvider;

  private Provider<LocalStation.Repository> provideLocalStationRepositoryProvider;

  private Provider<LiveManager> provideLiveManagerProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<ReboardingManager> reboardingManagerProvider;

  private Provider<AccountProductService> accountProductServiceProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<ViewRowHandler> viewRowHandlerProvider;

  private Provider<ActionHandler> actionHandlerProvider;

  private Provider<SchedulesService> schedulesServiceProvider;

  private final MarketingPrivacyModule marketingPrivacyModule;

  private final ServiceModule serviceModule;

  private final OmnitureClientModule omnitureClientModule;

  private Provider<EndCardServiceApiProxy> endCardServiceApiProxyProvider;

  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  private Provider<StartupFlow> provideMainStartupFlowProvider;

  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  private Provider<OneIdManager> provideOneIdManagerProvider;

  private Provider<VideoPlayer.Service> provideVideoPlayerServiceProvider;

  private final InteractiveAdsModule interactiveAdsModule;

  private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;

  private Provider<ContinueWatchingRepository> continueWatchingRepositoryProvider;

  /**
   * Feeds the worker-factory map under the RefreshDefaultChannelWorker key.
   */
  private Provider<RefreshDefaultChannelWorker.Factory> factoryProvider;

  /**
   * Feeds the worker-factory map under the UpdatePlayNextWorker key. Keep the two providers paired
   * with the right worker classes.
   */
  private Provider<UpdatePlayNextWorker.Factory> factoryProvider2;

  /**
   * Every plus method rejects a null module with a NullPointerException before anything is built.
   * Each call returns a new child component, so callers that need one shared child must keep the
   * instance themselves.
   */
  @Override
  public OneIdLicensePlateComponent plus(OneIdLicensePlateModule module) {
    Preconditions.checkNotNull(module);
    return new OneIdLicensePlateComponentImpl(module);
  }

  /**
   * The inject overloads pick a helper by the static type of the argument. A subclass passed as
   * its base type only receives the base type's members.
   */
  @Override
  public void inject(FreeTextPresenter presenter) {
    injectFreeTextPresenter(presenter);
  }

  @Override
  public void inject(MarketingModuleBasePresenter presenter) {
    injectMarketingModuleBasePresenter(presenter);
  }

  @Override
  public OneIdUpsellComponent plus(OneIdUpsellModule module) {
    Preconditions.checkNotNull(module);
    return new OneIdUpsellComponentImpl(module);
  }

  @Override
  public void inject(OnNowPresenter presenter) {
    injectOnNowPresenter(presenter);
  }

  @Override
  public void inject(FeaturedChannelsPresenter presenter) {
    injectFeaturedChannelsPresenter(presenter);
  }

  @Override
  public ContentDetailsComponent plus(ContentDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new ContentDetailsComponentImpl(module);
  }

  @Override
  public void inject(KeyInformationPresenter presenter) {
    injectKeyInformationPresenter(presenter);
  }

  @Override
  public void inject(ModuleErrorPresenter presenter) {
    injectModuleErrorPresenter(presenter);
  }

  @Override
  public ContentDetailsContentComponent plus(ContentDetailsContentModule module) {
    Preconditions.checkNotNull(module);
    return new ContentDetailsContentComponentImpl(module);
  }

  @Override
  public void inject(ContentPresenter presenter) {
    injectContentPresenter(presenter);
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public SignInSuccessComponent plus(SignInSuccessModule module) {
    Preconditions.checkNotNull(module);
    return new SignInSuccessComponentImpl(module);
  }

  @Override
  public void inject(ParentalControlActivity activity) {
    injectParentalControlActivity(activity);
  }

  @Override
  public void inject(AboutShowFragment fragment) {
    injectAboutShowFragment(fragment);
  }

  @Override
  public ReboardingComponent plus(ReboardingModule module) {
    Preconditions.checkNotNull(module);
    return new ReboardingComponentImpl(module);
  }

  @Override
  public void inject(NotificationPresenter presenter) {
    injectNotificationPresenter(presenter);
  }

  @Override
  public void inject(AndroidTvApplication application) {
    injectAndroidTvApplication(application);
  }

  @Override
  public LiveEventComponent plus(LiveEventModule module) {
    Preconditions.checkNotNull(module);
    return new LiveEventComponentImpl(module);
  }

  @Override
  public void inject(ActivationActivity activity) {
    injectActivationActivity(activity);
  }

  @Override
  public ContentPancakePlayerComponent plus(ContentPancakePlayerModule module) {
    Preconditions.checkNotNull(module);
    return new ContentPancakePlayerComponentImpl(module);
  }

  @Override
  public ContentComponent plus(ContentModule module) {
    Preconditions.checkNotNull(module);
    return new ContentComponentImpl(module);
  }

  @Override
  public TvProviderLicensePlateComponent plus(TvProviderLicensePlateModule module) {
    Preconditions.checkNotNull(module);
    return new TvProviderLicensePlateComponentImpl(module);
  }

  // Static accessors giving the nested component implementations access to private state.
  static Provider accessProvideLifecycleTrackerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideLifecycleTrackerProvider;
  }

  static Provider accessProvideLiveManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideLiveManagerProvider;
  }

  static Provider accessProvideLocalStationRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideLocalStationRepositoryProvider;
  }

  static Provider accessProvideMainStartupFlowProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideMainStartupFlowProvider;
  }

  static Provider accessProvideMenuRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideMenuRepositoryProvider;
  }

  static Provider accessProvideNewRelicConfigurationFactoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideNewRelicConfigurationFactoryProvider;
  }

  static Provider accessProvideNotificationRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideNotificationRepositoryProvider;
  }

  static Provider accessProvideOneIdManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideOneIdManagerProvider;
  }

  static Provider accessProvideProductServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideProductServiceProvider;
  }

  static Provider accessProvideSearchServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideSearchServiceProvider;
  }

  static Provider accessProvideShowServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideShowServiceProvider;
  }

  static Provider accessProvideVideoPlayerServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideVideoPlayerServiceProvider;
  }

  static Provider accessProvideVideoProgressLocalDataSourceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideVideoProgressLocalDataSourceProvider;
  }

  static Provider accessProviderAuthenticationWorkflowProvider(DaggerNatgeotvApplicationComponent component) {
    return component.providerAuthenticationWorkflowProvider;
  }

  static Provider accessProviderAuthorizationWorfklowProvider(DaggerNatgeotvApplicationComponent component) {
    return component.providerAuthorizationWorfklowProvider;
  }

  static Provider accessReboardingManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.reboardingManagerProvider;
  }

  static Provider accessSchedulesServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.schedulesServiceProvider;
  }

  static Provider accessVideoProgressManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.videoProgressManagerProvider;
  }

  static Provider accessViewRowHandlerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.viewRowHandlerProvider;
  }

  /**
   * Unlike the Provider accessors, these return a resolved value and go through the module's
   * provide method on every call. Any narrowing or wrapping the module applies is therefore
   * reapplied each time.
   */
  static ActivationRouter accessActivationRouter(DaggerNatgeotvApplicationComponent component) {
    return component.getActivationRouter();
  }

  static EarlyAuthCheck accessEarlyAuthCheck(DaggerNatgeotvApplicationComponent component) {
    return component.getEarlyAuthCheck();
  }

  static Authentication.Manager accessAuthenticationManager(DaggerNatgeotvApplicationComponent component) {
    return component.getManager();
  }

  static Profile.Manager accessProfileManager(DaggerNatgeotvApplicationComponent component) {
    return component.getManager2();
  }

  static Activation.Manager accessActivationManager(DaggerNatgeotvApplicationComponent component) {
    return component.getManager3();
  }

  static MarketingPrivacy accessMarketingPrivacy(DaggerNatgeotvApplicationComponent component) {
    return component.getMarketingPrivacy();
  }

  static Navigator accessNavigator(DaggerNatgeotvApplicationComponent component) {
    return component.getNavigator();
  }

  static Provider accessAccountProductServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.accountProductServiceProvider;
  }

  static PalSdkManager accessPalSdkManager(DaggerNatgeotvApplicationComponent component) {
    return component.getPalSdkManager();
  }

  static Provider accessActionHandlerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.actionHandlerProvider;
  }

  /**
   * Entry point for creating the component. Module instances are supplied through the Builder.
   */
  public static Builder builder() {
    return new Builder();
  }

  static Provider accessAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.analyticsTrackerProvider;
  }

  static ApplicationModule accessApplicationModule(DaggerNatgeotvApplicationComponent component) {
    return component.applicationModule;
  }

  static Provider accessAuthenticationManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.authenticationManagerProvider;
  }

  static Provider accessContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.continueWatchingRepositoryProvider;
  }

  static Provider accessCustomInAppMessageManagerListenerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.customInAppMessageManagerListenerProvider;
  }

  /**
   * TvActivationRouter is resolved first and then handed to AuthModule, so consumers only ever see
   * the ActivationRouter interface chosen by the module.
   */
  private ActivationRouter getActivationRouter() {
    return AuthModule_ProvideActivationRouterFactory.provideActivationRouter(authModule, tvActivationRouterProvider.get());
  }

  @SuppressWarnings("unchecked")
  private BrazePushSettings getBrazePushSettings() {
    return new BrazePushSettings(ApplicationModule_ContextFactory.context(applicationModule));
  }

  @SuppressWarnings("unchecked")
  private BrightlineInteractiveAdsManager getBrightlineInteractiveAdsManager() {
    return new BrightlineInteractiveAdsManager(ApplicationModule_ContextFactory.context(applicationModule));
  }

  /**
   * AdobeEarlyAuthCheck is handed to AuthModule, so callers depend only on the EarlyAuthCheck
   * interface.
   */
  private EarlyAuthCheck getEarlyAuthCheck() {
    return AuthModule_ProvideEarlyAuthCheckFactory.provideEarlyAuthCheck(authModule, adobeEarlyAuthCheckProvider.get());
  }

  private EndCardService getEndCardService() {
    return ServiceModule_ProvideEndCardServiceFactory.provideEndCardService(serviceModule, endCardServiceApiProxyProvider.get());
  }

  /**
   * Creates a new HeartbeatTracker on every call. All ten dependencies are resolved at call time,
   * including getManager and getOmnitureClientProperties, which route through their modules. The
   * argument order must match the HeartbeatTracker constructor.
   */
  private HeartbeatTracker getHeartbeatTracker() {
    return new HeartbeatTracker(provideBrandProvider.get(), provideVersionNameProvider.get(),
        provideBuildConfigProvider.get(), ApplicationModule_ContextFactory.context(applicationModule),
        getManager(), geoStatusRepositoryKylnProvider.get(), omnitureEnvironmentDataProvider.get(),
        omnitureUserSettingsProvider.get(), provideFavoriteRepositoryProvider.get(),
        getOmnitureClientProperties());
  }

  @SuppressWarnings("unchecked")
  private InteractiveAdsManager getInteractiveAdsManager() {
    return InteractiveAdsModule_ProvideInteractiveAdsManagerFactory.provideInteractiveAdsManager(interactiveAdsModule, getBrightlineInteractiveAdsManager());
  }

  /**
   * Uses the same authenticationManagerProvider as getManager3. One AuthenticationManager backs
   * both Authentication.Manager and Activation.Manager, and only the module method applied
   * differs.
   */
  private Authentication.Manager getManager() {
    return AuthModule_ProvideAuthenticationManagerFactory.provideAuthenticationManager(authModule, authenticationManagerProvider.get());
  }

  /**
   * ProfileManager comes from profileManagerProvider and is narrowed to Profile.Manager by
   * ApplicationModule.
   */
  private Profile.Manager getManager2() {
    return ApplicationModule_ProvideProfileManagerFactory.provideProfileManager(applicationModule, profileManagerProvider.get());
  }

  /**
   * Shares authenticationManagerProvider with getManager, so activation and authentication state
   * come from the same underlying source.
   */
  private Activation.Manager getManager3() {
    return AuthModule_ProvideActivationManagerFactory.provideActivationManager(authModule, authenticationManagerProvider.get());
  }

  /**
   * Maps each worker class to the provider of its factory, so DaggerWorkerFactory can pick a
   * factory by class. The raw Provider casts are required because generics are invariant and
   * Provider<RefreshDefaultChannelWorker.Factory> is not a Provider<SingleWorkerFactory>; the
   * unchecked warning is suppressed for that reason. ImmutableMap.of throws on a duplicate key and
   * rejects null keys or values. Adding a worker means adding another class/provider pair here.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.SingleWorkerFactory>> getMapOfClassOfAndProviderOfSingleWorkerFactory() {
    return ImmutableMap.<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.SingleWorkerFactory>>of(RefreshDefaultChannelWorker.class, ((Provider) factoryProvider), UpdatePlayNextWorker.class, ((Provider) factoryProvider2));
  }

  /**
   * Combines getOneTrustParams with the application context. Both are resolved on every call, so
   * each call yields whatever the module builds from current values.
   */
  private MarketingPrivacy getMarketingPrivacy() {
    return MarketingPrivacyModule_ProvideMarketingPrivacyFactory.provideMarketingPrivacy(marketingPrivacyModule,
        getOneTrustParams(), ApplicationModule_ContextFactory.context(applicationModule));
  }

  /**
   * Creates a new Navigator on every call. getEarlyAuthCheck and getActivationRouter also run
   * their module methods again, while the other arguments come straight from their providers. The
   * argument order must match the Navigator constructor.
   */
  private Navigator getNavigator() {
    return new Navigator(analyticsTrackerProvider.get(), provideShowServiceProvider.get(), getEarlyAuthCheck(),
        channelRepositoryProvider.get(), getActivationRouter(), provideApiProxyProvider.get(),
        authenticationManagerProvider.get());
  }

  /**
   * The default properties are resolved first and then passed through OmnitureClientModule, so
   * callers only see the OmnitureClientProperties interface.
   */
  private OmnitureClientProperties getOmnitureClientProperties() {
    return OmnitureClientModule_ProvideOmnitureClientPropertiesFactory.provideOmnitureClientProperties(omnitureClientModule,
        defaultOmnitureClientPropertiesProvider.get());
  }
}

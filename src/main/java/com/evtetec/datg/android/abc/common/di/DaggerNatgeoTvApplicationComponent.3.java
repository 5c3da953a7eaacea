package com.evtetec.datg.android.abc.common.di;

import android.app.Application;
import android.content.Context;
import com.evtetec.datg.android.abc.about.AboutComponent;
import com.evtetec.datg.android.abc.about.AboutModule;
import com.evtetec.datg.android.abc.analytics.AnalyticsConfigurationService;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideAnalyticsConfigurationServiceFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideAnalyticsWatchFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOpenMeasurementConfigurationFactoryFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch;
import com.evtetec.datg.android.abc.analytics.braze.BrazeConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.kochava.KochavaConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.openmeasurement.OpenMeasurementConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryConfigurationFactory;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.chromecast.Cast;
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.chromecast.CastMenuComponent;
import com.evtetec.datg.android.abc.chromecast.CastMenuModule;
import com.evtetec.datg.android.abc.common.AppLifecycleCallback;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.di.factory.LiveFactoryModule;
import com.evtetec.datg.android.abc.common.di.factory.LiveFactoryModule_ProvideLiveScheduleExplandAdapterFactoryFactory;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector;
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.ui.BaseActivity;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.WebViewComponent;
import com.evtetec.datg.android.abc.common.ui.WebViewModule;
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler;
import com.evtetec.datg.android.abc.details.ContentDetailsComponent;
import com.evtetec.datg.android.abc.details.ContentDetailsModule;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutComponent;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutModule;
import com.evtetec.datg.android.abc.details.upsell.UpSellComponent;
import com.evtetec.datg.android.abc.details.upsell.UpSellModule;
import com.evtetec.datg.android.abc.help.HelpComponent;
import com.evtetec.datg.android.abc.help.HelpModule;
import com.evtetec.datg.android.abc.help.feedback.FeedbackComponent;
import com.evtetec.datg.android.abc.help.feedback.FeedbackModule;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerComponent;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentComponent;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentModule;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerModule;
import com.evtetec.datg.android.abc.home.HomeComponent;
import com.evtetec.datg.android.abc.home.HomeModule;
import com.evtetec.datg.android.abc.live.LiveCastingComponent;
import com.evtetec.datg.android.abc.live.LiveCastingModule;
import com.evtetec.datg.android.abc.live.LiveComponent;
import com.evtetec.datg.android.abc.live.LiveModule;
import com.evtetec.datg.android.abc.live.LivePlayerComponent;
import com.evtetec.datg.android.abc.live.LivePlayerModule;
import com.evtetec.datg.android.abc.live.guide.GuideRepository;
import com.evtetec.datg.android.abc.live.guide.LiveScheduleExpandAdapter;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerComponent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerModule;
import com.evtetec.datg.android.abc.main.MainComponent;
import com.evtetec.datg.android.abc.main.MainModule;
import com.evtetec.datg.android.abc.more.ProfileMessagesRepository;
import com.evtetec.datg.android.abc.more.ProfileMessagesRepository_Factory;
import com.evtetec.datg.android.abc.more.ProfilePageComponent;
import com.evtetec.datg.android.abc.more.ProfilePageModule;
import com.evtetec.datg.android.abc.player.VodPlayerComponent;
import com.evtetec.datg.android.abc.player.VodPlayerModule;
import com.evtetec.datg.android.abc.playlists.PlaylistComponent;
import com.evtetec.datg.android.abc.playlists.PlaylistModule;
import com.evtetec.datg.android.abc.reboarding.ReboardingManager;
import com.evtetec.datg.android.abc.reboarding.ReboardingManager_Factory;
import com.evtetec.datg.android.abc.search.SearchComponent;
import com.evtetec.datg.android.abc.search.SearchModule;
import com.evtetec.datg.android.abc.settings.SettingsComponent;
import com.evtetec.datg.android.abc.settings.SettingsModule;
import com.evtetec.datg.android.abc.shows.ShowsComponent;
import com.evtetec.datg.android.abc.shows.ShowsModule;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryComponent;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryModule;
import com.evtetec.datg.android.abc.signin.DistributorProviderService;
import com.evtetec.datg.android.abc.signin.DistributorProviderService_Factory;
import com.evtetec.datg.android.abc.signin.MoreProvidersComponent;
import com.evtetec.datg.android.abc.signin.MoreProvidersModule;
import com.evtetec.datg.android.abc.signin.ProviderSelectionComponent;
import com.evtetec.datg.android.abc.signin.ProviderSelectionModule;
import com.evtetec.datg.android.abc.signin.ProviderService;
import com.evtetec.datg.android.abc.signin.ProviderSignInComponent;
import com.evtetec.datg.android.abc.signin.ProviderSignInModule;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenComponent;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager_Factory;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.player.AYSWManager;
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform;
import com.evtetec.datg.rocket.DefaultRocketClient;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide dependency graph. All providers are set up during construction. Those wrapped
 * in DoubleCheck build their object lazily on the first get() and return the same object on every
 * later call, with locking so concurrent first calls still yield one instance. Feature screens get
 * their dependencies through the plus(...) subcomponents below.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
  private final AbcModule abcModule;

  private Provider<Application> provideApplicationProvider;

  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  private Provider<DistributorProviderService> distributorProviderServiceProvider;

  private Provider<DistributorRepository> provideDistributorRepositoryProvider;

  private Provider<ProviderService> provideProviderServiceProvider;

  private Provider<GuideRepository> provideGuideRepositoryProvider;

  private Provider<AnalyticsConfigurationService> provideAnalyticsConfigurationServiceProvider;

  /**
   * Several providers share the type Provider<String>: version name, Adobe concurrency id, New
   * Relic id, search content provider and cast receiver id. The type system does not tell them
   * apart, so passing the wrong one to a factory still compiles and delivers the wrong value.
   */
  private Provider<String> provideVersionNameProvider;

  private Provider<OpenMeasurementConfigurationFactory> provideOpenMeasurementConfigurationFactoryProvider;

  private Provider<AppConfigRepository> provideAppConfigRepositoryProvider;

  private Provider<TelemetryConfigurationFactory> provideTelemetryConfigurationFactoryProvider;

  private Provider<OmnitureConfigurationFactory> provideOmnitureConfigurationFactoryProvider;

  private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;

  private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  private Provider<ExternalDisplayChecker> provideExternalDisplayCheckerProvider;

  private Provider<AudioChangeDetector> provideAudioChangeDetectorProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<AnalyticsWatch> provideAnalyticsWatchProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Messages.Manager> provideMessagesManagerProvider;

  private Provider<PlayerCreationErrorHandler> providePlayerCreationErrorHandlerProvider;

  private Provider<AYSWManager> providesAYSWManagerProvider;

  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<String> provideAdobeConcurrencyIdProvider;

  private Provider<ApplicationPlatform> provideAdobeConcurrencyApplicationPlatformProvider;

  /**
   * Feeds the application platform binding set up in initialize2, which reads it there. It
   * therefore has to be assigned before initialize2 runs.
   */
  private Provider<Boolean> provideIsKindleProvider;

  private Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;

  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  private Provider<String> provideNewRelicIdProvider;

  private Provider<ProfileMessagesRepository> profileMessagesRepositoryProvider;

  private Provider<Content.Manager> provideContentManagerProvider;

  private Provider<String> provideSearchContentProvider;

  private Provider<ReboardingManager> reboardingManagerProvider;

  private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<CastListeningSubject> provideCastListeningSubjectProvider;

  private Provider<CastManager> provideCastManagerProvider;

  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  private Provider<String> provideCastReceiverIdProvider;

  private Provider<DefaultRocketClient> provideRocketClientProvider;

  private Provider<Cast.ExpandedFragmentChooser> providesExpandedFragmentChooserProvider;

  private Provider<LiveScheduleExpandAdapter.Factory> provideLiveScheduleExplandAdapterFactoryProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  /**
   * Private, so only code inside this class can create the component. All modules are taken at
   * once because the providers capture them while the constructor runs.
   */
  private DaggerNatgeoTvApplicationComponent(BuildConfigModule buildConfigModuleParam,
      AbcModule abcModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationModule applicationModuleParam, ApiModule apiModuleParam,
      ManagerModule managerModuleParam, RepositoryModule repositoryModuleParam,
      CastModule castModuleParam, OneIdModule oneIdModuleParam, AuthModule authModuleParam,
      NavigationModule navigationModuleParam, LiveFactoryModule liveFactoryModuleParam,
      DistributorModule distributorModuleParam,
      ConcurrencyMonitoringModule concurrencyMonitoringModuleParam) {
    // The only module kept as a field. The other modules are used only while the providers are
    // being set up and are not retained by this class.
    this.abcModule = abcModuleParam;
    initialize(buildConfigModuleParam, abcModuleParam, analyticsModuleParam, applicationModuleParam, apiModuleParam, managerModuleParam, repositoryModuleParam, castModuleParam, oneIdModuleParam, authModuleParam, navigationModuleParam, liveFactoryModuleParam, distributorModuleParam, concurrencyMonitoringModuleParam);
    // initialize2 reads fields it never assigns, such as provideVersionNameProvider,
    // provideApplicationProvider, provideContextProvider and provideAuthenticationManagerProvider,
    // so it has to run after initialize. A Provider field is passed by its current value, so any
    // field still unassigned when a factory is created is captured as null and fails only later,
    // on get().
    initialize2(buildConfigModuleParam, abcModuleParam, analyticsModuleParam, applicationModuleParam, apiModuleParam, managerModuleParam, repositoryModuleParam, castModuleParam, oneIdModuleParam, authModuleParam, navigationModuleParam, liveFactoryModuleParam, distributorModuleParam, concurrencyMonitoringModuleParam);
  }

  /**
   * Assignment order inside this method follows the dependency graph. Each factory receives
   * provider fields as they stand at that moment, so a provider must be stored before any line
   * that passes it on. Moving a line above the assignment of one of its inputs captures null.
   */
  private void initialize2(final BuildConfigModule buildConfigModuleParam,
      final AbcModule abcModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationModule applicationModuleParam, final ApiModule apiModuleParam,
      final ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam,
      final CastModule castModuleParam, final OneIdModule oneIdModuleParam,
      final AuthModule authModuleParam, final NavigationModule navigationModuleParam,
      final LiveFactoryModule liveFactoryModuleParam,
      final DistributorModule distributorModuleParam,
      final ConcurrencyMonitoringModule concurrencyMonitoringModuleParam) {
    // Must stay above the next line, which takes this provider as the last input of the analytics
    // configuration service.
    this.provideOpenMeasurementConfigurationFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideOpenMeasurementConfigurationFactoryFactory.create(analyticsModuleParam, provideVersionNameProvider, provideApplicationProvider));
    // DoubleCheck builds the service on the first get() and hands back that same object
    // afterwards. Every configuration factory provider passed here must already be assigned,
    // including the open measurement one from the line above.
    this.provideAnalyticsConfigurationServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsConfigurationServiceFactory.create(analyticsModuleParam, provideOmnitureConfigurationFactoryProvider, kochavaConfigurationFactoryProvider, provideTelemetryConfigurationFactoryProvider, nielsenConfigurationFactoryProvider, comScoreConfigurationFactoryProvider, brazeConfigurationFactoryProvider, heartbeatConfigurationFactoryProvider, provideOpenMeasurementConfigurationFactoryProvider));
    this.reboardingManagerProvider = DoubleCheck.provider(ReboardingManager_Factory.create(provideBrandProvider, provideContextProvider, provideDIDSessionDelegateProvider));
    this.provideNewRelicIdProvider = DoubleCheck.provider(BuildConfigModule_ProvideNewRelicIdFactory.create(buildConfigModuleParam));
    this.provideAudioChangeDetectorProvider = DoubleCheck.provider(ApplicationModule_ProvideAudioChangeDetectorFactory.create(applicationModuleParam, provideContextProvider));
    this.provideExternalDisplayCheckerProvider = DoubleCheck.provider(ApplicationModule_ProvideExternalDisplayCheckerFactory.create(applicationModuleParam, provideContextProvider));
    this.provideAnalyticsWatchProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsWatchFactory.create(analyticsModuleParam));
    this.providePlayerCreationErrorHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePlayerCreationErrorHandlerFactory.create(applicationModuleParam, provideContextProvider, provideMessagesManagerProvider));
    this.providesAYSWManagerProvider = DoubleCheck.provider(ManagerModule_ProvidesAYSWManagerFactory.create(managerModuleParam));
    this.provideAdobeConcurrencyIdProvider = DoubleCheck.provider(BuildConfigModule_ProvideAdobeConcurrencyIdFactory.create(buildConfigModuleParam));
    // Reads provideIsKindleProvider, which this method does not assign, so it has to be set before
    // initialize2 runs. Because of DoubleCheck, the platform value is computed on the first get()
    // and stays the same for the life of the component.
    this.provideAdobeConcurrencyApplicationPlatformProvider = DoubleCheck.provider(AbcModule_ProvideAdobeConcurrencyApplicationPlatformFactory.create(abcModuleParam, provideIsKindleProvider));
    // Not wrapped in DoubleCheck, so every get() on this provider creates a new
    // AdobeConcurrencyMonitoringManager. The next line caches the ConcurrencyMonitoringManager
    // built from it, so that binding yields a single instance, while any direct consumer of this
    // field gets a fresh manager on each call. The id and platform providers it takes are assigned
    // on the two lines above.
    this.adobeConcurrencyMonitoringManagerProvider = AdobeConcurrencyMonitoringManager_Factory.create(provideContextProvider, provideAdobeConcurrencyIdProvider, provideAdobeConcurrencyApplicationPlatformProvider, providerAuthenticationWorkflowProvider);
    this.provideConcurrencyMonitoringManagerProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory.create(concurrencyMonitoringModuleParam, adobeConcurrencyMonitoringManagerProvider));
    this.provideSearchContentProvider = DoubleCheck.provider(BuildConfigModule_ProvideSearchContentProviderFactory.create(buildConfigModuleParam));
    this.profileMessagesRepositoryProvider = DoubleCheck.provider(ProfileMessagesRepository_Factory.create(provideContextProvider, provideContentManagerProvider, provideAuthenticationManagerProvider));
    this.provideAppConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAppConfigRepositoryFactory.create(repositoryModuleParam, provideContextProvider));
    // Must stay above the next line, which wraps this service as the ProviderService binding.
    this.distributorProviderServiceProvider = DoubleCheck.provider(DistributorProviderService_Factory.create(provideAuthenticationManagerProvider, provideDistributorRepositoryProvider));
    this.provideProviderServiceProvider = DoubleCheck.provider(DistributorModule_ProvideProviderServiceFactory.create(distributorModuleParam, distributorProviderServiceProvider));
    this.provideGuideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGuideRepositoryFactory.create(repositoryModuleParam));
    this.provideLiveScheduleExplandAdapterFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvideLiveScheduleExplandAdapterFactoryFactory.create(liveFactoryModuleParam));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  /**
   * Calls get() at injection time, so the messages and cast managers are resolved, and built if
   * not built yet, when the activity is injected rather than when they are first used. Returns the
   * same instance it received; inject ignores the return value.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
    BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
    return instance;
  }

  @Override
  public DefaultRocketClient rocketClient() {
    return provideRocketClientProvider.get();
  }

  @Override
  public com.evtetec.datg.android.abc.chromecast.Cast.ExpandedFragmentChooser castExpandedChooser(
      ) {
    return providesExpandedFragmentChooserProvider.get();
  }

  @Override
  public String castReceiverId() {
    return provideCastReceiverIdProvider.get();
  }

  @Override
  public CastListeningSubject castListeningSubject() {
    return provideCastListeningSubjectProvider.get();
  }

  @Override
  public DebugSettingsFragmentComponent.Factory debugSettingsFragmentComponent() {
    // Creates a new factory object on every call instead of going through a stored provider.
    return new DebugSettingsFragmentComponentFactory();
  }

  @Override
  public AppLifecycleCallback getAppLifecycleCallback() {
    return provideLifecycleTrackerProvider.get();
  }

  @Override
  public GeoStatusRepository geoStatusRepository() {
    // Callers see only the GeoStatusRepository type, backed by the GeoStatusRepositoryKyln
    // binding.
    return geoStatusRepositoryKylnProvider.get();
  }

  /**
   * Every plus(...) below follows the same pattern. A null module throws NullPointerException from
   * checkNotNull before anything is built. Each call returns a new subcomponent, and nothing here
   * caches them, so two calls give two separate instances.
   */
  @Override
  public AbcSplashScreenComponent plus(AbcSplashScreenModule module) {
    Preconditions.checkNotNull(module);
    return new AbcSplashScreenComponentImpl(module);
  }

  @Override
  public MainComponent plus(MainModule module) {
    Preconditions.checkNotNull(module);
    return new MainComponentImpl(module);
  }

  @Override
  public HomeComponent plus(HomeModule module) {
    Preconditions.checkNotNull(module);
    return new HomeComponentImpl(module);
  }

  @Override
  public VodPlayerComponent plus(VodPlayerModule module) {
    Preconditions.checkNotNull(module);
    return new VodPlayerComponentImpl(module);
  }

  @Override
  public PlaylistComponent plus(PlaylistModule module) {
    Preconditions.checkNotNull(module);
    return new PlaylistComponentImpl(module);
  }

  @Override
  public ContentDetailsComponent plus(ContentDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new ContentDetailsComponentImpl(module);
  }

  @Override
  public ContentDetailsAboutComponent plus(ContentDetailsAboutModule module) {
    Preconditions.checkNotNull(module);
    return new ContentDetailsAboutComponentImpl(module);
  }

  @Override
  public SearchComponent plus(SearchModule module) {
    Preconditions.checkNotNull(module);
    return new SearchComponentImpl(module);
  }

  @Override
  public ShowsCategoryComponent plus(ShowsCategoryModule module) {
    Preconditions.checkNotNull(module);
    return new ShowsCategoryComponentImpl(module);
  }

  @Override
  public ProfilePageComponent plus(ProfilePageModule module) {
    Preconditions.checkNotNull(module);
    return new ProfilePageComponentImpl(module);
  }

  @Override
  public ShowsComponent plus(ShowsModule module) {
    Preconditions.checkNotNull(module);
    return new ShowsComponentImpl(module);
  }

  @Override
  public UpSellComponent plus(UpSellModule module) {
    Preconditions.checkNotNull(module);
    return new UpSellComponentImpl(module);
  }

  @Override
  public AboutComponent plus(AboutModule module) {
    Preconditions.checkNotNull(module);
    return new AboutComponentImpl(module);
  }

  @Override
  public HelpComponent plus(HelpModule module) {
    Preconditions.checkNotNull(module);
    return new HelpComponentImpl(module);
  }

  @Override
  public SettingsComponent plus(SettingsModule module) {
    Preconditions.checkNotNull(module);
    return new SettingsComponentImpl(module);
  }

  @Override
  public FeedbackComponent plus(FeedbackModule module) {
    Preconditions.checkNotNull(module);
    return new FeedbackComponentImpl(module);
  }

  @Override
  public QuestionAnswerComponent plus(QuestionAnswerModule module) {
    Preconditions.checkNotNull(module);
    return new QuestionAnswerComponentImpl(module);
  }

  @Override
  public QuestionAnswerFragmentComponent plus(QuestionAnswerFragmentModule module) {
    Preconditions.checkNotNull(module);
    return new QuestionAnswerFragmentComponentImpl(module);
  }

  @Override
  public ProviderSelectionComponent plus(ProviderSelectionModule module) {
    Preconditions.checkNotNull(module);
    return new ProviderSelectionComponentImpl(module);
  }

  @Override
  public ProviderSignInComponent plus(ProviderSignInModule module) {
    Preconditions.checkNotNull(module);
    return new ProviderSignInComponentImpl(module);
  }

  @Override
  public MoreProvidersComponent plus(MoreProvidersModule module) {
    Preconditions.checkNotNull(module);
    return new MoreProvidersComponentImpl(module);
  }

  @Override
  public LiveComponent plus(LiveModule module) {
    Preconditions.checkNotNull(module);
    return new LiveComponentImpl(module);
  }

  @Override
  public LivePlayerComponent plus(LivePlayerModule module) {
    Preconditions.checkNotNull(module);
    return new LivePlayerComponentImpl(module);
  }

  @Override
  public LiveEventPlayerComponent plus(LiveEventPlayerModule module) {
    Preconditions.checkNotNull(module);
    return new LiveEventPlayerComponentImpl(module);
  }

  @Override
  public LiveCastingComponent plus(LiveCastingModule module) {
    Preconditions.checkNotNull(module);
    return new LiveCastingComponentImpl(module);
  }

  @Override
  public WebViewComponent plus(WebViewModule module) {
    Preconditions.checkNotNull(module);
    return new WebViewComponentImpl(module);
  }

  @Override
  public CastMenuComponent plus(CastMenuModule module) {
    Preconditions.checkNotNull(module);
    return new CastMenuComponentImpl(module);
  }

}

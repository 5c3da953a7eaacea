package com.evtetec.datg.android.androidtv.di.component;

import app.debugsettings.DebugSettingsFragment;
import app.debugsettings.DebugSettingsFragmentComponent;
import app.debugsettings.DebugSettingsFragment_MembersInjector;
import app.debugsettings.DebugSettingsModule;
import app.debugsettings.DebugSettingsPresenter;
import app.debugsettings.DebugSettingsPresenterFactory;
import app.debugsettings.DebugSettingsRepository;
import com.evtetec.datg.android.androidtv.ads.PalSdkManager;
import com.evtetec.datg.android.androidtv.ads.view.AdsController;
import com.evtetec.datg.android.androidtv.ads.view.AdsController_MembersInjector;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData_MembersInjector;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.ContentPresenter;
import com.evtetec.datg.android.androidtv.content.ContentPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.error.ModuleErrorPresenter;
import com.evtetec.datg.android.androidtv.content.error.ModuleErrorPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter;
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository;
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler;
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideHomePresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideLiveEpgPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService;
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService;
import com.evtetec.datg.android.androidtv.content.product.ui.ProductRowsFragment;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgContract;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRows;
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter;
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter;
import com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler_MembersInjector;
import com.evtetec.datg.android.androidtv.di.DaggerWorkerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ContextFactory;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule_ProvideOneTrustConfigFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideProfileServiceFactory;
import com.evtetec.datg.android.androidtv.home.HomeProfileRepository;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlateFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.live.LiveManager;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.navigation.Navigator;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.profile.Profile;
import com.evtetec.datg.android.androidtv.profile.ProfileManager;
import com.evtetec.datg.android.androidtv.profile.ProfileService;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.showdetails.view.AboutShowFragment;
import com.evtetec.datg.android.androidtv.showdetails.view.AboutShowFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateComponent;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateFragment;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateModule;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustParams;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Root dependency graph for the app. It keeps the three modules passed in and one Provider per
 * shared dependency. Inner subcomponents read those providers through the static accessors below.
 * Everything here is wired by Dagger, so an added dependency has to be declared on a module or an
 * inject constructor, not set by hand.
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
  private final ApplicationModule applicationModule;

  private final MarketingPrivacyModule marketingPrivacyModule;

  private final ServiceModule serviceModule;

  /**
   * Every Provider field is read with get() at the moment a dependency is needed. Whether that
   * returns one shared object or a new one is decided by the provider, not by the caller. A field
   * read before it is assigned is null, and get() on it throws NullPointerException.
   */
  private Provider<HeroIndexRepository> provideHeroIndexRepositoryProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<DebugSettingsRepository> debugSettingsProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<DistributorProvider> distributorProvider;

  private Provider<LaunchNumberRepository> launchNumberRepositoryProvider;

  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<ProfileManager> profileManagerProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<String> provideAppNameProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<HomeProfileRepository> provideHomeProfileRepositoryProvider;

  /**
   * Builds new params on each call, using the geo status repository as it is at call time. Callers
   * that need one consistent value should keep the result rather than call this twice.
   */
  private OneTrustParams getOneTrustParams() {
    return MarketingPrivacyModule_ProvideOneTrustConfigFactory.provideOneTrustConfig(marketingPrivacyModule, geoStatusRepositoryKylnProvider.get());
  }

  /**
   * Returns a new PalSdkManager on every call, built on the application context. Nothing here
   * caches it, so two callers never share an instance through this method.
   */
  private PalSdkManager getPalSdkManager() {
    return new PalSdkManager(ApplicationModule_ContextFactory.context(applicationModule));
  }

  /**
   * Passes profileServiceProvider's value through serviceModule each time. The module decides what
   * Profile.Service callers see, so swapping the module changes every user of this method.
   */
  private Profile.Service getService() {
    return ServiceModule_ProvideProfileServiceFactory.provideProfileService(serviceModule, profileServiceProvider.get());
  }

  /**
   * These static accessors return the raw Provider field so the inner component classes can reach
   * it. Because the type is raw, get() yields Object and each caller casts. A wrong cast compiles
   * but throws ClassCastException at run time.
   */
  static Provider getDebugSettingsProvider(DaggerNatgeotvApplicationComponent component) {
    return component.debugSettingsProvider;
  }

  static Provider getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.deeplinkHandlerProvider;
  }

  /**
   * Each injectX method sets fields on an object that already exists and returns that same object.
   * Until inject runs, those fields stay at their defaults, so the target must not use them in its
   * constructor.
   */
  private AboutShowFragment injectAboutShowFragment(AboutShowFragment instance) {
    AboutShowFragment_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    return instance;
  }

  private AdsController injectAdsController(AdsController instance) {
    AdsController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  private ContentPresenter injectContentPresenter(ContentPresenter instance) {
    ContentPresenter_MembersInjector.injectHomeProfileRepository(instance, provideHomeProfileRepositoryProvider.get());
    return instance;
  }

  private DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler instance) {
    // The manager is fetched when injection happens, not when this component is built.
    DeeplinkHandler_MembersInjector.injectAuthenticationManager(instance, getManager());
    return instance;
  }

  private FreeTextPresenter injectFreeTextPresenter(FreeTextPresenter instance) {
    FreeTextPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  private ModuleErrorPresenter injectModuleErrorPresenter(ModuleErrorPresenter instance) {
    ModuleErrorPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    return instance;
  }

  private OmnitureEnvironmentData injectOmnitureEnvironmentData(
      OmnitureEnvironmentData instance) {
    OmnitureEnvironmentData_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    return instance;
  }

  private ShowTilePresenter injectShowTilePresenter(ShowTilePresenter instance) {
    ShowTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  private TileGroupPresenter injectTileGroupPresenter(TileGroupPresenter instance) {
    TileGroupPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    return instance;
  }

  static Provider getDistributorProvider(DaggerNatgeotvApplicationComponent component) {
    return component.distributorProvider;
  }

  static Provider getGeoStatusRepositoryKylnProvider(DaggerNatgeotvApplicationComponent component) {
    return component.geoStatusRepositoryKylnProvider;
  }

  static Provider getLaunchNumberRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.launchNumberRepositoryProvider;
  }

  static Provider getMediaPlayerManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.mediaPlayerManagerProvider;
  }

  static Provider getMediaPlayerRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.mediaPlayerRepositoryProvider;
  }

  static Provider getMessageHandlerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.messageHandlerProvider;
  }

  static Provider getNielsenManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.nielsenManagerProvider;
  }

  static Provider getProfileManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.profileManagerProvider;
  }

  static Provider getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideApiProxyProvider;
  }

  static Provider getProvideAppNameProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideAppNameProvider;
  }

  static Provider getProvideBrandProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideBrandProvider;
  }

  static Provider getProvideBuildConfigProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideBuildConfigProvider;
  }

  static Provider getProvideConnectivityUtilProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideConnectivityUtilProvider;
  }

  static Provider getProvideDistributorRepositoryProvider(
      DaggerNatgeotvApplicationComponent component) {
    return component.provideDistributorRepositoryProvider;
  }

  static Provider getProvideEarlyAuthCheckProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideEarlyAuthCheckProvider;
  }

  static Provider getProvideFavoriteRepositoryProvider(
      DaggerNatgeotvApplicationComponent component) {
    return component.provideFavoriteRepositoryProvider;
  }

  static Provider getProvideHeroIndexRepositoryProvider(
      DaggerNatgeotvApplicationComponent component) {
    return component.provideHeroIndexRepositoryProvider;
  }

  /**
   * A new, stateless factory per call. Each create() on it yields a separate subcomponent.
   */
  @Override
  public DebugSettingsFragmentComponent.Factory debugSettingsFragmentComponent() {
    return new DebugSettingsFragmentComponentFactory();
  }

  /**
   * Delegates straight to the provider; repeated calls are only the same object if that provider
   * is scoped.
   */
  @Override
  public AppBuildConfig getAppBuildConfig() {
    return provideBuildConfigProvider.get();
  }

  /**
   * A new DaggerWorkerFactory on every call. The worker map is rebuilt each time, so callers
   * should hold the result rather than call this per worker.
   */
  @Override
  public DaggerWorkerFactory getWorkerFactory() {
    return new DaggerWorkerFactory(getMapOfClassOfAndProviderOfSingleWorkerFactory());
  }

  @Override
  public void inject(Navigator target) {
  }

  /**
   * Non-static inner class, so every instance holds the enclosing component. It can reach the
   * parent providers only through that reference, which is why the calls below pass
   * DaggerNatgeotvApplicationComponent.this.
   */
  private final class DebugSettingsFragmentComponentImpl implements DebugSettingsFragmentComponent {
    private final DebugSettingsModule debugSettingsFragmentModule;

    private DebugSettingsFragmentComponentImpl(DebugSettingsModule debugSettingsFragmentModule) {
      this.debugSettingsFragmentModule = debugSettingsFragmentModule;
    }

    /**
     * Builds a new presenter on each call from the fragment module, the debug settings repository,
     * the application context, the local video progress source and the environment-toggle value
     * from applicationModule. The argument order must match the factory method's parameters, as
     * several are plain types that would not catch a swap at compile time.
     */
    private DebugSettingsPresenter getDebugSettingsPresenter() {
      return DebugSettingsPresenterFactory.provideDebugSettingsPresenter(debugSettingsFragmentModule,
          (DebugSettingsRepository) DaggerNatgeotvApplicationComponent.getDebugSettingsProvider(DaggerNatgeotvApplicationComponent.this).get(),
          ApplicationModule_ContextFactory.context(DaggerNatgeotvApplicationComponent.getApplicationModule(DaggerNatgeotvApplicationComponent.this)),
          (VideoProgressDataSource) DaggerNatgeotvApplicationComponent.getVideoProgressLocalDataSourceProvider(DaggerNatgeotvApplicationComponent.this).get(),
          DaggerNatgeotvApplicationComponent.getApplicationModule(DaggerNatgeotvApplicationComponent.this).provideDebugSettingsOnEnvironmentToggle());
    }

    /**
     * Each fragment injected gets its own presenter, because getDebugSettingsPresenter is called
     * once per injection.
     */
    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectPresenter(instance, getDebugSettingsPresenter());
      return instance;
    }

    @Override
    public void inject(DebugSettingsFragment target) {
      injectDebugSettingsFragment(target);
    }
  }

  /**
   * Entry point for the debug settings subcomponent. Holds no state of its own.
   */
  private final class DebugSettingsFragmentComponentFactory implements DebugSettingsFragmentComponent.Factory {
    @Override
    public DebugSettingsFragmentComponent create(
        DebugSettingsModule debugSettingsFragmentModule) {
      // Rejects a null module here with NullPointerException, so the failure shows at creation
      // instead of later inside inject.
      Preconditions.checkNotNull(debugSettingsFragmentModule);
      return new DebugSettingsFragmentComponentImpl(debugSettingsFragmentModule);
    }
  }

  /**
   * Subcomponent for the license plate fragment. Its module supplies only the presenter binding;
   * every other input comes from the parent component's providers.
   */
  private final class TvProviderLicensePlateComponentImpl implements TvProviderLicensePlateComponent {
    private final TvProviderLicensePlateModule tvProviderLicensePlateModule;

    private TvProviderLicensePlateComponentImpl(
        TvProviderLicensePlateModule tvProviderLicensePlateModule) {
      this.tvProviderLicensePlateModule = tvProviderLicensePlateModule;
    }

    /**
     * A new presenter per call. The GeoStatusRepositoryKyln provider's value is passed as a
     * GeoStatusRepository, so the bound object must be assignable to that type at run time.
     */
    private LicensePlate.Presenter getPresenter() {
      return TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory.provideLicensePlatePresenter(tvProviderLicensePlateModule,
          (Brand) DaggerNatgeotvApplicationComponent.getProvideBrandProvider(DaggerNatgeotvApplicationComponent.this).get(),
          DaggerNatgeotvApplicationComponent.accessActivationManager(DaggerNatgeotvApplicationComponent.this),
          DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this),
          (DistributorProvider) DaggerNatgeotvApplicationComponent.getDistributorProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryKylnProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (DeeplinkHandler) DaggerNatgeotvApplicationComponent.getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (LiveManager) DaggerNatgeotvApplicationComponent.getLiveManagerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    /**
     * Sets the presenter through LicensePlateFragment_MembersInjector, so the field being filled
     * is declared on the license plate fragment type that this fragment is assigned to.
     */
    private TvProviderLicensePlateFragment injectTvProviderLicensePlateFragment(
        TvProviderLicensePlateFragment instance) {
      LicensePlateFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    @Override
    public void inject(TvProviderLicensePlateFragment target) {
      injectTvProviderLicensePlateFragment(target);
    }
  }

  /**
   * Content subcomponent shared by the row fragment, row view holders and tile adapters. Each
   * inject overload below only forwards to a matching injectX method.
   */
  private final class ContentComponentImpl implements ContentComponent {
    private final ContentModule contentModule;

    private ContentComponentImpl(ContentModule contentModule) {
      this.contentModule = contentModule;
    }

    /**
     * Both adapters get a tile presenter and the continue watching repository. The repository
     * comes from the parent provider, so adapters share it only if that provider is scoped.
     */
    private ContinueWatchingAdapter injectContinueWatchingAdapter(
        ContinueWatchingAdapter instance) {
      ContinueWatchingAdapter_MembersInjector.injectTilePresenter(instance, getTilePresenter());
      ContinueWatchingAdapter_MembersInjector.injectContinueWatchingRepository(instance,
          (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
      return instance;
    }

    private ProductTileAdapter injectProductTileAdapter(ProductTileAdapter instance) {
      ProductTileAdapter_MembersInjector.injectTilePresenter(instance, getTilePresenter());
      ProductTileAdapter_MembersInjector.injectContinueWatchingRepository(instance,
          (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
      return instance;
    }

    @Override
    public void inject(ProductRowsFragment target) {
      injectProductRowsFragment(target);
    }

    @Override
    public void inject(LiveEpgRowViewHolder target) {
      injectLiveEpgRowViewHolder(target);
    }

    @Override
    public void inject(HeaderViewHolder target) {
      injectHeaderViewHolder(target);
    }

    @Override
    public void inject(TakeOverViewHolder target) {
      injectTakeOverViewHolder(target);
    }

    @Override
    public void inject(ProductTileAdapter target) {
      injectProductTileAdapter(target);
    }

    @Override
    public void inject(ContinueWatchingRowViewHolder target) {
      injectContinueWatchingRowViewHolder(target);
    }

    @Override
    public void inject(ContinueWatchingAdapter target) {
      injectContinueWatchingAdapter(target);
    }

    /**
     * A new ErrorHandler on every call. The home presenter and the live EPG presenter each get
     * their own instance around the same MessageHandler provider.
     */
    private ErrorHandler getErrorHandler() {
      return new ErrorHandler((MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    /**
     * Built by direct construction rather than through a module, so its dependencies follow
     * HeaderPresenter's constructor parameter order.
     */
    private HeaderPresenter getHeaderPresenter() {
      return new HeaderPresenter((ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    /**
     * Nine constructor arguments in fixed order. Several are interfaces that only a cast ties to a
     * provider, so reordering them compiles but throws ClassCastException when this runs.
     */
    private LiveEpgPresenter getLiveEpgPresenter() {
      return new LiveEpgPresenter((MediaPlayerManager) DaggerNatgeotvApplicationComponent.getMediaPlayerManagerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (VideoPlayer.Service) DaggerNatgeotvApplicationComponent.getVideoPlayerServiceProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (SchedulesService) DaggerNatgeotvApplicationComponent.getSchedulesServiceProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          getErrorHandler(),
          (ViewRowHandler) DaggerNatgeotvApplicationComponent.getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
          DaggerNatgeotvApplicationComponent.accessPalSdkManager(DaggerNatgeotvApplicationComponent.this));
    }

    /**
     * The home presenter comes from contentModule, which may wrap or replace what it is given.
     * Callers see the module's result, not a fixed class.
     */
    private ContentRows.Presenter getPresenter() {
      return ContentModule_ProvideHomePresenterFactory.provideHomePresenter(contentModule,
          ApplicationModule_ContextFactory.context(DaggerNatgeotvApplicationComponent.getApplicationModule(DaggerNatgeotvApplicationComponent.this)),
          (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ProductService) DaggerNatgeotvApplicationComponent.getProductServiceProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          getErrorHandler(),
          (LocalStation.Repository) DaggerNatgeotvApplicationComponent.getLocalStationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ViewRowHandler) DaggerNatgeotvApplicationComponent.getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    /**
     * Builds a concrete LiveEpgPresenter first and lets contentModule expose it as the contract
     * type. Each call yields a new presenter.
     */
    private LiveEpgContract.Presenter getPresenter2() {
      return ContentModule_ProvideLiveEpgPresenterFactory.provideLiveEpgPresenter(contentModule, getLiveEpgPresenter());
    }
  }
}

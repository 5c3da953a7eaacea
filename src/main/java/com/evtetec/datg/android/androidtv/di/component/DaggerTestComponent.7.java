package com.evtetec.datg.android.androidtv.di.component;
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
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideHeaderPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideHomePresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideLiveEpgPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideTakeOverPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService;
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService;
import com.evtetec.datg.android.androidtv.content.product.ui.ProductRowsFragment;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgContract;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderContract;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverContract;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.TilePresenter;
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRows;
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter;
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter;
import com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler_MembersInjector;
import com.evtetec.datg.android.androidtv.di.DaggerWorkerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ContextFactory;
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
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import app.debugsettings.DebugSettingsRepository;
import app.debugsettings.DebugSettingsFragment;
import app.debugsettings.DebugSettingsFragmentComponent;
import app.debugsettings.DebugSettingsModule;
import app.debugsettings.DebugSettingsPresenterFactory;
import app.debugsettings.DebugSettingsFragment_MembersInjector;
import app.debugsettings.DebugSettingsPresenter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTestComponent implements TestComponent {
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<DebugSettingsRepository> debugSettingsProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private Provider<DistributorProvider> distributorProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<LaunchNumberRepository> launchNumberRepositoryProvider;

  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  private Provider<MessageHandler> messageHandlerProvider;

  private Provider<NielsenManager> nielsenManagerProvider;

  private Provider<ProfileManager> profileManagerProvider;

  private Provider<ProfileService> profileServiceProvider;

  private Provider<ApiProxy> provideApiProxyProvider;

  private Provider<String> provideAppNameProvider;

  private Provider<Brand> provideBrandProvider;

  private Provider<AppBuildConfig> provideBuildConfigProvider;

  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  private Provider<HeroIndexRepository> provideHeroIndexRepositoryProvider;

  private Provider<HomeProfileRepository> provideHomeProfileRepositoryProvider;

  /**
   * This is the only module held directly by this component, and it is used to adapt the profile
   * service in getService.
   */
  private final ServiceModule serviceModule;

  /**
   * Each call asks profileServiceProvider for a value and passes it through serviceModule. Whether
   * callers share one Profile.Service instance therefore depends on that provider and the module,
   * not on this method.
   */
  private Profile.Service getService() {
    return ServiceModule_ProvideProfileServiceFactory.provideProfileService(serviceModule, profileServiceProvider.get());
  }

  // Static accessors let the nested components reach this component's providers.
  static Provider getDebugSettingsProvider(DaggerTestComponent component) {
    return component.debugSettingsProvider;
  }

  static Provider getDeeplinkHandlerProvider(DaggerTestComponent component) {
    return component.deeplinkHandlerProvider;
  }

  private AboutShowFragment injectAboutShowFragment(AboutShowFragment instance) {
    // AboutShowFragment and OmnitureEnvironmentData both draw from
    // geoStatusRepositoryKylnProvider. Any scoping on that provider decides whether they see the
    // same repository.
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

  /**
   * The authentication manager comes from getManager() each time a DeeplinkHandler is injected,
   * rather than from a stored provider.
   */
  private DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler instance) {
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

  private OmnitureEnvironmentData injectOmnitureEnvironmentData(OmnitureEnvironmentData instance) {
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

  static Provider getDistributorProvider(DaggerTestComponent component) {
    return component.distributorProvider;
  }

  static Provider getGeoStatusRepositoryKylnProvider(DaggerTestComponent component) {
    return component.geoStatusRepositoryKylnProvider;
  }

  static Provider getLaunchNumberRepositoryProvider(DaggerTestComponent component) {
    return component.launchNumberRepositoryProvider;
  }

  static Provider getMediaPlayerManagerProvider(DaggerTestComponent component) {
    return component.mediaPlayerManagerProvider;
  }

  static Provider getMediaPlayerRepositoryProvider(DaggerTestComponent component) {
    return component.mediaPlayerRepositoryProvider;
  }

  static Provider getMessageHandlerProvider(DaggerTestComponent component) {
    return component.messageHandlerProvider;
  }

  static Provider getNielsenManagerProvider(DaggerTestComponent component) {
    return component.nielsenManagerProvider;
  }

  static Provider getProfileManagerProvider(DaggerTestComponent component) {
    return component.profileManagerProvider;
  }

  static Provider getApiProxyProvider(DaggerTestComponent component) {
    return component.provideApiProxyProvider;
  }

  static Provider getAppNameProvider(DaggerTestComponent component) {
    return component.provideAppNameProvider;
  }

  static Provider getBrandProvider(DaggerTestComponent component) {
    return component.provideBrandProvider;
  }

  static Provider getBuildConfigProvider(DaggerTestComponent component) {
    return component.provideBuildConfigProvider;
  }

  static Provider getConnectivityUtilProvider(DaggerTestComponent component) {
    return component.provideConnectivityUtilProvider;
  }

  static Provider getDistributorRepositoryProvider(DaggerTestComponent component) {
    return component.provideDistributorRepositoryProvider;
  }

  static Provider getEarlyAuthCheckProvider(DaggerTestComponent component) {
    return component.provideEarlyAuthCheckProvider;
  }

  static Provider getFavoriteRepositoryProvider(DaggerTestComponent component) {
    return component.provideFavoriteRepositoryProvider;
  }

  static Provider getHeroIndexRepositoryProvider(DaggerTestComponent component) {
    return component.provideHeroIndexRepositoryProvider;
  }

  @Override
  public DebugSettingsFragmentComponent.DebugSettingsFragmentComponentBuilder debugSettingsFragmentComponent() {
    // Each call returns a new, stateless builder, and every create() on it yields an independent
    // subcomponent.
    return new DebugSettingsFragmentComponentFactory();
  }

  @Override
  public AppBuildConfig getAppBuildConfig() {
    // Every call goes through provideBuildConfigProvider, so whether the same AppBuildConfig is
    // returned each time depends on that provider's scoping.
    return provideBuildConfigProvider.get();
  }

  @Override
  public DaggerWorkerFactory getWorkerFactory() {
    // A new DaggerWorkerFactory is built on each call from the current map of worker factory
    // providers.
    return new DaggerWorkerFactory(getMapOfClassOfAndProviderOfSingleWorkerFactory());
  }

  @Override
  public void inject(Navigator navigator) {
  }

  /**
   * Stateless builder. It only validates the module and wraps it in a new
   * DebugSettingsFragmentComponentImpl.
   */
  private final class DebugSettingsFragmentComponentFactory implements DebugSettingsFragmentComponent.DebugSettingsFragmentComponentBuilder {
    @Override
    public DebugSettingsFragmentComponent create(final DebugSettingsModule debugSettingsFragmentModule) {
      // A null module is rejected here with NullPointerException, so the failure surfaces at
      // create(). It would otherwise surface later, inside getDebugSettingsPresenter.
      Preconditions.checkNotNull(debugSettingsFragmentModule);
      return new DebugSettingsFragmentComponentImpl((debugSettingsFragmentModule));
    }
  }

  /**
   * Subcomponent for DebugSettingsFragment. It keeps its own module and reads every other
   * dependency from the enclosing DaggerTestComponent through the static accessors.
   */
  private final class DebugSettingsFragmentComponentImpl implements DebugSettingsFragmentComponent {
    private final DebugSettingsModule debugSettingsFragmentModule;

    private DebugSettingsFragmentComponentImpl(final DebugSettingsModule debugSettingsFragmentModule) {
      this.debugSettingsFragmentModule = debugSettingsFragmentModule;
    }

    private DebugSettingsPresenter getDebugSettingsPresenter() {
      // A new presenter is built on every call, and each fragment injection calls this once, so
      // every DebugSettingsFragment gets its own presenter. The raw providers reached through the
      // static accessors have to be cast here. A provider bound to a different type only fails
      // with ClassCastException when get() runs, not when the component is built. The argument
      // order must match the parameter order of DebugSettingsPresenterFactory.providePresenter.
      return DebugSettingsPresenterFactory.providePresenter(debugSettingsFragmentModule, (DebugSettingsRepository) getDebugSettingsProvider(DaggerTestComponent.this).get(), ApplicationModule_ContextFactory.context(applicationModuleOf(DaggerTestComponent.this)), (VideoProgressDataSource) getVideoProgressLocalDataSourceProvider(DaggerTestComponent.this).get(), applicationModuleOf(DaggerTestComponent.this).provideDebugSettingsOnEnvironmentToggle());
    }

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      // The presenter is created at injection time, not when the subcomponent is created.
      DebugSettingsFragment_MembersInjector.injectPresenter(instance, getDebugSettingsPresenter());
      return instance;
    }

    @Override
    public void inject(DebugSettingsFragment debugSettingsFragment) {
      injectDebugSettingsFragment(debugSettingsFragment);
    }
  }

  /**
   * Subcomponent for TvProviderLicensePlateFragment. Only the module is held here, and all other
   * dependencies come from the enclosing component.
   */
  private final class TvProviderLicensePlateComponentImpl implements TvProviderLicensePlateComponent {
    private final TvProviderLicensePlateModule tvProviderLicensePlateModule;

    private TvProviderLicensePlateComponentImpl(final TvProviderLicensePlateModule tvProviderLicensePlateModule) {
      this.tvProviderLicensePlateModule = tvProviderLicensePlateModule;
    }

    private LicensePlate.Presenter getPresenter() {
      // This builds a fresh presenter for every fragment injection from ten outer-component
      // dependencies. They are passed by position, so their order must follow
      // provideLicensePlatePresenter's parameter list. Each cast from a raw Provider is checked
      // only at runtime, when get() is called.
      return TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory.provideLicensePlatePresenter(tvProviderLicensePlateModule, (Brand) getBrandProvider(DaggerTestComponent.this).get(), activationManagerOf(DaggerTestComponent.this), authenticationManagerOf(DaggerTestComponent.this), (DistributorProvider) getDistributorProvider(DaggerTestComponent.this).get(), (GeoStatusRepository) getGeoStatusRepositoryKylnProvider(DaggerTestComponent.this).get(), (DeeplinkHandler) getDeeplinkHandlerProvider(DaggerTestComponent.this).get(), (LiveManager) getLiveManagerProvider(DaggerTestComponent.this).get(), (MessageHandler) getMessageHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
    }

    private TvProviderLicensePlateFragment injectTvProviderLicensePlateFragment(
        TvProviderLicensePlateFragment instance) {
      // Injection goes through LicensePlateFragment_MembersInjector, so the presenter is set on
      // the field declared by that fragment type.
      LicensePlateFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    @Override
    public void inject(final TvProviderLicensePlateFragment tvProviderLicensePlateFragment) {
      injectTvProviderLicensePlateFragment(tvProviderLicensePlateFragment);
    }
  }

  /**
   * Subcomponent for the content rows screen. Apart from contentModule, every dependency is read
   * from the enclosing component, and each presenter getter builds a new object per call.
   */
  private final class ContentComponentImpl implements ContentComponent {
    private final ContentModule contentModule;

    private ContentComponentImpl(final ContentModule contentModule) {
      this.contentModule = contentModule;
    }

    /**
     * Returns a new ErrorHandler on every call. getLiveEpgPresenter and getPresenter therefore
     * each receive a separate instance rather than sharing one.
     */
    private ErrorHandler getErrorHandler() {
      return new ErrorHandler((MessageHandler) getMessageHandlerProvider(DaggerTestComponent.this).get());
    }

    /**
     * A new TilePresenter is created per call. ProductTileAdapter and ContinueWatchingAdapter each
     * get their own, and so does every injection of the same adapter type.
     */
    private TilePresenter getTilePresenter() {
      return new TilePresenter((ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), (MediaPlayerRepository) getMediaPlayerRepositoryProvider(DaggerTestComponent.this).get(), (ViewRowHandler) getViewRowHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
    }

    private HeaderPresenter getHeaderPresenter() {
      return new HeaderPresenter((ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
    }

    private LiveEpgPresenter getLiveEpgPresenter() {
      // Besides the outer providers, this presenter receives its own ErrorHandler and the value
      // from palSdkManagerOf. Argument order must follow the LiveEpgPresenter constructor.
      return new LiveEpgPresenter((MediaPlayerManager) getMediaPlayerManagerProvider(DaggerTestComponent.this).get(), (VideoPlayer.Service) getVideoPlayerServiceProvider(DaggerTestComponent.this).get(), (SchedulesService) getSchedulesServiceProvider(DaggerTestComponent.this).get(), (ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get(), getErrorHandler(), (ViewRowHandler) getViewRowHandlerProvider(DaggerTestComponent.this).get(), (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get(), palSdkManagerOf(DaggerTestComponent.this));
    }

    private TakeOverPresenter getTakeOverPresenter() {
      return new TakeOverPresenter((ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get(), (ViewRowHandler) getViewRowHandlerProvider(DaggerTestComponent.this).get());
    }

    /**
     * The home presenter is assembled fresh on each call from the application context and eight
     * outer-component dependencies. It also gets its own ErrorHandler from getErrorHandler().
     */
    private ContentRows.Presenter getPresenter() {
      return ContentModule_ProvideHomePresenterFactory.provideHomePresenter(contentModule, ApplicationModule_ContextFactory.context(applicationModuleOf(DaggerTestComponent.this)), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get(), (ProductService) getProductServiceProvider(DaggerTestComponent.this).get(), (ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), getErrorHandler(), (LocalStation.Repository) getLocalStationRepositoryProvider(DaggerTestComponent.this).get(), (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get(), (ViewRowHandler) getViewRowHandlerProvider(DaggerTestComponent.this).get());
    }

    /**
     * The concrete LiveEpgPresenter is built first and then handed to contentModule. The module
     * decides what is exposed as LiveEpgContract.Presenter.
     */
    private LiveEpgContract.Presenter getPresenter2() {
      return ContentModule_ProvideLiveEpgPresenterFactory.provideLiveEpgPresenter(contentModule, getLiveEpgPresenter());
    }

    /**
     * As with the live EPG presenter, contentModule wraps or returns the concrete HeaderPresenter
     * and decides what is exposed for HeaderContract.Presenter.
     */
    private HeaderContract.Presenter getPresenter3() {
      return ContentModule_ProvideHeaderPresenterFactory.provideHeaderPresenter(contentModule, getHeaderPresenter());
    }

    /**
     * contentModule receives the concrete TakeOverPresenter and decides what is exposed as
     * TakeOverContract.Presenter.
     */
    private TakeOverContract.Presenter getPresenter4() {
      return ContentModule_ProvideTakeOverPresenterFactory.provideTakeOverPresenter(contentModule, getTakeOverPresenter());
    }

    private ProductTileAdapter injectProductTileAdapter(ProductTileAdapter instance) {
      // Each adapter injection creates its own TilePresenter, while the repository comes from the
      // shared outer provider.
      ProductTileAdapter_MembersInjector.injectTilePresenter(instance, getTilePresenter());
      ProductTileAdapter_MembersInjector.injectContinueWatchingRepository(instance, (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get());
      return instance;
    }

    private ContinueWatchingAdapter injectContinueWatchingAdapter(
        ContinueWatchingAdapter instance) {
      // Same wiring as ProductTileAdapter: a new TilePresenter per injection, plus the outer
      // ContinueWatchingRepository provider.
      ContinueWatchingAdapter_MembersInjector.injectTilePresenter(instance, getTilePresenter());
      ContinueWatchingAdapter_MembersInjector.injectContinueWatchingRepository(instance, (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get());
      return instance;
    }

    private ContinueWatchingRowViewHolder injectContinueWatchingRowViewHolder(
        ContinueWatchingRowViewHolder instance) {
      ContinueWatchingRowViewHolder_MembersInjector.injectContinueWatchingRepository(instance, (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get());
      return instance;
    }

    private HeaderViewHolder injectHeaderViewHolder(HeaderViewHolder instance) {
      // Each HeaderViewHolder injection builds a new HeaderPresenter through getPresenter3, so
      // view holders never share a presenter instance.
      HeaderViewHolder_MembersInjector.injectPresenter(instance, getPresenter3());
      return instance;
    }

    @Override
    public void inject(ProductRowsFragment productRowsFragment) {
      // The instance returned by the private inject method is ignored, because members are set on
      // the object passed in.
      injectProductRowsFragment(productRowsFragment);
    }

    @Override
    public void inject(LiveEpgRowViewHolder liveEpgRowViewHolder) {
      injectLiveEpgRowViewHolder(liveEpgRowViewHolder);
    }

    @Override
    public void inject(HeaderViewHolder headerViewHolder) {
      injectHeaderViewHolder(headerViewHolder);
    }

    @Override
    public void inject(TakeOverViewHolder takeOverViewHolder) {
      injectTakeOverViewHolder(takeOverViewHolder);
    }

    @Override
    public void inject(ProductTileAdapter productTileAdapter) {
      injectProductTileAdapter(productTileAdapter);
    }

    @Override
    public void inject(ContinueWatchingRowViewHolder continueWatchingRowViewHolder) {
      injectContinueWatchingRowViewHolder(continueWatchingRowViewHolder);
    }

    @Override
    public void inject(ContinueWatchingAdapter continueWatchingAdapter) {
      injectContinueWatchingAdapter(continueWatchingAdapter);
    }
  }
}

package com.evtetec.datg.android.androidtv.di.component;

import com.evtetec.datg.android.androidtv.SplashScreenActivity;
import com.evtetec.datg.android.androidtv.SplashScreenActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.account.Account;
import com.evtetec.datg.android.androidtv.account.AccountComponent;
import com.evtetec.datg.android.androidtv.account.AccountFragment;
import com.evtetec.datg.android.androidtv.account.AccountModule;
import com.evtetec.datg.android.androidtv.account.AccountModule_ProvideAccountPresenterFactory;
import com.evtetec.datg.android.androidtv.account.BaseAccountFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository;
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicConfigurationFactory;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.Content;
import com.evtetec.datg.android.androidtv.content.ContentFragment;
import com.evtetec.datg.android.androidtv.content.ContentFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule;
import com.evtetec.datg.android.androidtv.di.module.ApiProxyModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule;
import com.evtetec.datg.android.androidtv.di.module.AuthModule;
import com.evtetec.datg.android.androidtv.di.module.BuildConfigModule;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule;
import com.evtetec.datg.android.androidtv.di.module.ProductDataModule;
import com.evtetec.datg.android.androidtv.di.module.RepositoryModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule;
import com.evtetec.datg.android.androidtv.di.module.StartupModule;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule;
import com.evtetec.datg.android.androidtv.home.HomeComponent;
import com.evtetec.datg.android.androidtv.home.HomeModule;
import com.evtetec.datg.android.androidtv.home.HomeModule_ProvideHomePresenterFactory;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager;
import com.evtetec.datg.android.androidtv.search.Search;
import com.evtetec.datg.android.androidtv.search.SearchComponentAbc;
import com.evtetec.datg.android.androidtv.search.SearchModuleAbc;
import com.evtetec.datg.android.androidtv.search.SearchModuleAbc_ProvideSearchPresenterFactory;
import com.evtetec.datg.android.androidtv.search.view.BaseSearchFragment;
import com.evtetec.datg.android.androidtv.search.view.BaseSearchFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.startup.SplashScreenComponent;
import com.evtetec.datg.android.androidtv.startup.SplashScreenController;
import com.evtetec.datg.android.androidtv.startup.SplashScreenModule;
import com.evtetec.datg.android.androidtv.startup.SplashScreenModule_ProvideSplashScreenControllerFactory;
import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import dagger.internal.Preconditions;
import app.debugsettings.DebugSettingsLibraryModule;
import pluto.PlutoChannelsModule;

/**
 * A version of {@link NatgeotvApplicationComponent} using Dagger.
 *
 * @see DaggerNatgeotvApplicationComponent.Builder
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
  private final AuthModule authModule;

  private final ApplicationModule applicationModule;

  private final InteractiveAdsModule interactiveAdsModule;

  private final MarketingPrivacyModule marketingPrivacyModule;

  private final ServiceModule serviceModule;

  private final OmnitureClientModule omnitureClientModule;

  public static final class Builder {
    private ApplicationModule applicationModule;

    private ApiProxyModule apiProxyModule;

    private ServiceModule serviceModule;

    private StartupModule startupModule;

    private AuthModule authModule;

    private AnalyticsModule analyticsModule;

    private OneIdModule oneIdModule;

    private LiveFactoryModule liveFactoryModule;

    private BuildConfigModule buildConfigModule;

    private ConcurrencyMonitoringModule concurrencyMonitoringModule;

    private ProductDataModule productDataModule;

    private PlutoChannelsModule plutoChannelsModule;

    private OmnitureClientModule omnitureClientModule;

    private InteractiveAdsModule interactiveAdsModule;

    private RepositoryModule repositoryModule;

    private MarketingPrivacyModule marketingPrivacyModule;

    private Builder() {
    }

    public NatgeotvApplicationComponent build() {
      // applicationModule has no fallback instance. build() throws IllegalStateException naming
      // ApplicationModule when it was never set.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Any other module left unset is replaced by a fresh no-argument instance, so a caller only
      // needs to set a module to override that default.
      if (apiProxyModule == null) {
        this.apiProxyModule = new ApiProxyModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (startupModule == null) {
        this.startupModule = new StartupModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // oneIdModule is the second required module. Because it is checked midway, a missing one
      // fails after the earlier defaults have already been stored in the builder; a later build()
      // on the same builder reuses those defaults.
      Preconditions.checkBuilderRequirement(oneIdModule, OneIdModule.class);
      if (liveFactoryModule == null) {
        this.liveFactoryModule = new LiveFactoryModule();
      }
      if (buildConfigModule == null) {
        this.buildConfigModule = new BuildConfigModule();
      }
      if (concurrencyMonitoringModule == null) {
        this.concurrencyMonitoringModule = new ConcurrencyMonitoringModule();
      }
      if (productDataModule == null) {
        this.productDataModule = new ProductDataModule();
      }
      if (plutoChannelsModule == null) {
        this.plutoChannelsModule = new PlutoChannelsModule();
      }
      if (omnitureClientModule == null) {
        this.omnitureClientModule = new OmnitureClientModule();
      }
      if (interactiveAdsModule == null) {
        this.interactiveAdsModule = new InteractiveAdsModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (marketingPrivacyModule == null) {
        this.marketingPrivacyModule = new MarketingPrivacyModule();
      }
      // Each call creates a separate component. Module instances stay in the builder, so two
      // components built from one builder share the same module objects.
      return new DaggerNatgeotvApplicationComponent(applicationModule, apiProxyModule, serviceModule, startupModule, authModule, analyticsModule, oneIdModule, liveFactoryModule, buildConfigModule, concurrencyMonitoringModule, productDataModule, plutoChannelsModule, omnitureClientModule, interactiveAdsModule, repositoryModule, marketingPrivacyModule);
    }

    /**
     * The module is checked for null and then discarded, so setting it changes nothing in the
     * graph. Passing null still throws NullPointerException.
     */
    @Deprecated
    public Builder debugSettingsLibraryModule(DebugSettingsLibraryModule debugSettingsLibraryModule) {
      Preconditions.checkNotNull(debugSettingsLibraryModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument is rejected here with NullPointerException rather than in build(). Calling
      // a setter twice keeps only the last value.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiProxyModule(ApiProxyModule apiProxyModule) {
      this.apiProxyModule = Preconditions.checkNotNull(apiProxyModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder startupModule(StartupModule startupModule) {
      this.startupModule = Preconditions.checkNotNull(startupModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder oneIdModule(OneIdModule oneIdModule) {
      this.oneIdModule = Preconditions.checkNotNull(oneIdModule);
      return this;
    }

    public Builder liveFactoryModule(LiveFactoryModule liveFactoryModule) {
      this.liveFactoryModule = Preconditions.checkNotNull(liveFactoryModule);
      return this;
    }

    public Builder buildConfigModule(BuildConfigModule buildConfigModule) {
      this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
      return this;
    }

    public Builder concurrencyMonitoringModule(
        ConcurrencyMonitoringModule concurrencyMonitoringModule) {
      this.concurrencyMonitoringModule = Preconditions.checkNotNull(concurrencyMonitoringModule);
      return this;
    }

    public Builder productDataModule(ProductDataModule productDataModule) {
      this.productDataModule = Preconditions.checkNotNull(productDataModule);
      return this;
    }

    public Builder plutoChannelsModule(PlutoChannelsModule plutoChannelsModule) {
      this.plutoChannelsModule = Preconditions.checkNotNull(plutoChannelsModule);
      return this;
    }

    public Builder omnitureClientModule(OmnitureClientModule omnitureClientModule) {
      this.omnitureClientModule = Preconditions.checkNotNull(omnitureClientModule);
      return this;
    }

    public Builder interactiveAdsModule(InteractiveAdsModule interactiveAdsModule) {
      this.interactiveAdsModule = Preconditions.checkNotNull(interactiveAdsModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder marketingPrivacyModule(MarketingPrivacyModule marketingPrivacyModule) {
      this.marketingPrivacyModule = Preconditions.checkNotNull(marketingPrivacyModule);
      return this;
    }
  }

  /**
   * Inner, non-static class: it reaches the parent's providers through
   * DaggerNatgeotvApplicationComponent.this, so it cannot outlive or be created without a parent
   * component. It holds its AccountModule for its whole life.
   */
  private final class AccountComponentImpl implements AccountComponent {
    private final AccountModule accountModule;

    private AccountComponentImpl(AccountModule accountModule) {
      this.accountModule = accountModule;
    }

    /**
     * The module's provider method is called anew on every call, so each injected fragment gets
     * whatever presenter that call returns. The shared services come from the parent component's
     * providers, and each result is cast to the parameter type the module method expects.
     */
    private Account.Presenter getPresenter() {
      return AccountModule_ProvideAccountPresenterFactory.provideAccountPresenter(accountModule, (AppBuildConfig) getProvideBuildConfigProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) getGeoStatusRepositoryKylnProvider(DaggerNatgeotvApplicationComponent.this).get(), (ApiProxy) getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this).get(), (OneIdManager) getOneIdManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (MessageHandler) getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    /**
     * Returns the same instance it was given. inject() ignores the return value.
     */
    private AccountFragment injectAccountFragment(AccountFragment instance) {
      BaseAccountFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    @Override
    public void inject(AccountFragment fragment) {
      injectAccountFragment(fragment);
    }
  }

  /**
   * Same layout as AccountComponentImpl: one HomeModule per subcomponent, with shared services
   * read from the parent.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private final HomeModule homeModule;

    private HomeComponentImpl(HomeModule homeModule) {
      this.homeModule = homeModule;
    }

    /**
     * Each call asks the module for a presenter again. The app name is taken from the parent graph
     * as a plain String, so any String binding for it is what the presenter receives.
     */
    private Content.Presenter getPresenter() {
      return HomeModule_ProvideHomePresenterFactory.provideHomePresenter(homeModule, (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), (ApiProxy) getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this).get(), (VideoProgressManager) getVideoProgressManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (String) getProvideAppNameProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    private ContentFragment injectContentFragment(ContentFragment instance) {
      ContentFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    @Override
    public void inject(ContentFragment fragment) {
      injectContentFragment(fragment);
    }
  }

  /**
   * Same layout as AccountComponentImpl: one SearchModuleAbc per subcomponent, with shared
   * services read from the parent.
   */
  private final class SearchComponentAbcImpl implements SearchComponentAbc {
    private final SearchModuleAbc searchModuleAbc;

    private SearchComponentAbcImpl(SearchModuleAbc searchModuleAbc) {
      this.searchModuleAbc = searchModuleAbc;
    }

    /**
     * The search service, message handler and tracker are read from the parent's providers on each
     * call, so a new presenter is requested for every injected fragment.
     */
    private Search.Presenter getPresenter() {
      return SearchModuleAbc_ProvideSearchPresenterFactory.provideSearchPresenter(searchModuleAbc, (Search.Service) getSearchServiceProvider(DaggerNatgeotvApplicationComponent.this).get(), (MessageHandler) getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    private BaseSearchFragment injectBaseSearchFragment(BaseSearchFragment instance) {
      BaseSearchFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    @Override
    public void inject(BaseSearchFragment fragment) {
      injectBaseSearchFragment(fragment);
    }
  }

  /**
   * Holds one SplashScreenModule; everything else the splash screen needs is read from the parent
   * component.
   */
  private final class SplashScreenComponentImpl implements SplashScreenComponent {
    private final SplashScreenModule splashScreenModule;

    private SplashScreenComponentImpl(SplashScreenModule splashScreenModule) {
      this.splashScreenModule = splashScreenModule;
    }

    /**
     * Fields are set in this order. The controller is built before menuRepository and the New
     * Relic factory are set. It receives its own MessageHandler from the provider, not the one
     * just set on the activity; they are the same object only if that provider always returns one
     * instance.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
      SplashScreenActivity_MembersInjector.injectBuildConfig(instance, (AppBuildConfig) getProvideBuildConfigProvider(DaggerNatgeotvApplicationComponent.this).get());
      SplashScreenActivity_MembersInjector.injectController(instance, getSplashScreenController());
      SplashScreenActivity_MembersInjector.injectMenuRepository(instance, (MenuRepository) getMenuRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
      SplashScreenActivity_MembersInjector.injectNewRelicConfigurationFactory(instance, (NewRelicConfigurationFactory) getNewRelicConfigurationFactoryProvider(DaggerNatgeotvApplicationComponent.this).get());
      return instance;
    }

    /**
     * Called once per inject, so every injected activity gets a controller from a fresh call to
     * the module.
     */
    private SplashScreenController getSplashScreenController() {
      // Most arguments come from parent providers and are cast. The authentication manager,
      // navigator and activation router come from the parent's access methods and are passed
      // uncast.
      return SplashScreenModule_ProvideSplashScreenControllerFactory.provideSplashScreenController(splashScreenModule, (MessageHandler) getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (DeeplinkHandler) getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), (LaunchNumberRepository) getLaunchNumberRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) getGeoStatusRepositoryKylnProvider(DaggerNatgeotvApplicationComponent.this).get(), (ApiProxy) getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this).get(), (ReboardingManager) getReboardingManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (StartupFlow) getMainStartupFlowProvider(DaggerNatgeotvApplicationComponent.this).get(), accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this), (HeroIndexRepository) getProvideHeroIndexRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), accessNavigator(DaggerNatgeotvApplicationComponent.this), (DistributorProvider) getDistributorProvider(DaggerNatgeotvApplicationComponent.this).get(), accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }
  }
}

package com.evtetec.datg.android.abc.common.di;

import android.content.Context;
import com.evtetec.datg.android.abc.analytics.AnalyticsConfigurationService;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.AppLifecycleCallback;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.di.factory.LiveFactoryModule;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.main.Main;
import com.evtetec.datg.android.abc.main.MainActivity;
import com.evtetec.datg.android.abc.main.MainActivity_MembersInjector;
import com.evtetec.datg.android.abc.main.MainComponent;
import com.evtetec.datg.android.abc.main.MainModule;
import com.evtetec.datg.android.abc.main.MainModule_ProvideMainPresenterFactory;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.abc.reboarding.ReboardingManager;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenComponent;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideAnalyticsInitializerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideAppStartupTrackerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideAuthManagerInitializerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideAuthenticationCheckerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideConfigLoaderFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideDeviceTimeCheckerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideFavoriteListLoaderFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideGeoCheckerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideGlobalDistributorsRequesterFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideInternetConnectivityCheckerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideMessagesRetrievalFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvidePreAuthCheckerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideProfileCheckerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideSplashScreenInteractorFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideSplashScreenPresenterFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideVersionCheckerFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProvideVideoProgressLoaderFactory;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule_ProviderOneIdCheckerFactory;
import com.evtetec.datg.android.abc.startup.DeepLinkManager;
import com.evtetec.datg.android.abc.startup.SplashScreen;
import com.evtetec.datg.android.abc.startup.SplashScreenActivity;
import com.evtetec.datg.android.abc.startup.SplashScreenActivity_MembersInjector;
import com.evtetec.datg.android.abc.startup.SplashScreenInteractor;
import com.evtetec.datg.android.abc.startup.SplashScreenInteractor_Factory;
import com.evtetec.datg.android.abc.startup.steps.AnalyticsInitializer;
import com.evtetec.datg.android.abc.startup.steps.AppStartupTracker;
import com.evtetec.datg.android.abc.startup.steps.AuthManagerInitializer;
import com.evtetec.datg.android.abc.startup.steps.AuthenticationChecker;
import com.evtetec.datg.android.abc.startup.steps.ConfigLoader;
import com.evtetec.datg.android.abc.startup.steps.DeviceTimeChecker;
import com.evtetec.datg.android.abc.startup.steps.FavoriteListLoader;
import com.evtetec.datg.android.abc.startup.steps.GeoChecker;
import com.evtetec.datg.android.abc.startup.steps.GlobalDistributorsRequester;
import com.evtetec.datg.android.abc.startup.steps.InternetConnectivityChecker;
import com.evtetec.datg.android.abc.startup.steps.MessagesRetrieval;
import com.evtetec.datg.android.abc.startup.steps.OneIdChecker;
import com.evtetec.datg.android.abc.startup.steps.OneTimePushNotificationEnabler;
import com.evtetec.datg.android.abc.startup.steps.OneTimePushNotificationEnabler_Factory;
import com.evtetec.datg.android.abc.startup.steps.PreAuthorizedResourcesChecker;
import com.evtetec.datg.android.abc.startup.steps.ProfileChecker;
import com.evtetec.datg.android.abc.startup.steps.Startup;
import com.evtetec.datg.android.abc.startup.steps.VersionChecker;
import com.evtetec.datg.android.abc.startup.steps.VideoProgressLoader;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.dtci.android.debugsettings.DebugSettingsLibraryModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Application-wide component. Its provider fields are read by the inner splash and main
 * subcomponents, so every instance those subcomponents get from these providers comes from this
 * component.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<CastManager> provideCastManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DistributorRepository> provideDistributorRepositoryProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;

  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private Provider<String> provideDefaultLocaleProvider;

  private Provider<AnalyticsConfigurationService> provideAnalyticsConfigurationServiceProvider;

  private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;

  private Provider<String> provideNewRelicIdProvider;

  private Provider<Startup.Service> provideStartupServiceProvider;

  private Provider<Messages.Repository> provideMessagesRepositoryProvider;

  private Provider<Messages.Manager> provideMessagesManagerProvider;

  private Provider<DeepLinkManager> provideDeepLinkManagerProvider;

  private Provider<ReboardingManager> reboardingManagerProvider;

  private Provider<Profile.Manager> provideProfileManagerProvider;

  private final AbcModule abcModule;

  /**
   * Collects modules before the component is built. Every setter rejects null with a
   * NullPointerException instead of falling back to a default, so passing null never means "use
   * the default module".
   */
  public static final class Builder {
    private BuildConfigModule buildConfigModule;

    private AbcModule abcModule;

    private AnalyticsModule analyticsModule;

    private ApplicationModule applicationModule;

    private ApiModule apiModule;

    private ManagerModule managerModule;

    private RepositoryModule repositoryModule;

    private CastModule castModule;

    private OneIdModule oneIdModule;

    private AuthModule authModule;

    private NavigationModule navigationModule;

    private LiveFactoryModule liveFactoryModule;

    private DistributorModule distributorModule;

    private ConcurrencyMonitoringModule concurrencyMonitoringModule;

    /**
     * Private so a Builder cannot be created with "new" outside this class.
     */
    private Builder() {
    }

    /**
     * Only ApplicationModule has no default. Building without it throws IllegalStateException.
     * Every other module left unset is replaced by a fresh no-arg instance. Calling build twice
     * reuses the modules stored by the first call, so both components share the same module
     * objects.
     */
    public NatgeoTvApplicationComponent build() {
      if (buildConfigModule == null) {
        this.buildConfigModule = new BuildConfigModule();
      }
      if (abcModule == null) {
        this.abcModule = new AbcModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      // Not defaulted like the rest because the caller must supply it. Failing here stops the
      // component from existing without it.
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (managerModule == null) {
        this.managerModule = new ManagerModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (castModule == null) {
        this.castModule = new CastModule();
      }
      if (oneIdModule == null) {
        this.oneIdModule = new OneIdModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      if (liveFactoryModule == null) {
        this.liveFactoryModule = new LiveFactoryModule();
      }
      if (distributorModule == null) {
        this.distributorModule = new DistributorModule();
      }
      if (concurrencyMonitoringModule == null) {
        this.concurrencyMonitoringModule = new ConcurrencyMonitoringModule();
      }
      return new DaggerNatgeoTvApplicationComponent(buildConfigModule, abcModule, analyticsModule, applicationModule, apiModule, managerModule, repositoryModule, castModule, oneIdModule, authModule, navigationModule, liveFactoryModule, distributorModule, concurrencyMonitoringModule);
    }

    public Builder buildConfigModule(BuildConfigModule buildConfigModule) {
      this.buildConfigModule = Preconditions.checkNotNull(buildConfigModule);
      return this;
    }

    public Builder abcModule(AbcModule abcModule) {
      this.abcModule = Preconditions.checkNotNull(abcModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder managerModule(ManagerModule managerModule) {
      this.managerModule = Preconditions.checkNotNull(managerModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder castModule(CastModule castModule) {
      this.castModule = Preconditions.checkNotNull(castModule);
      return this;
    }

    public Builder oneIdModule(OneIdModule oneIdModule) {
      this.oneIdModule = Preconditions.checkNotNull(oneIdModule);
      return this;
    }

    public Builder authModule(AuthModule authModule) {
      this.authModule = Preconditions.checkNotNull(authModule);
      return this;
    }

    public Builder navigationModule(NavigationModule navigationModule) {
      this.navigationModule = Preconditions.checkNotNull(navigationModule);
      return this;
    }

    public Builder liveFactoryModule(LiveFactoryModule liveFactoryModule) {
      this.liveFactoryModule = Preconditions.checkNotNull(liveFactoryModule);
      return this;
    }

    public Builder distributorModule(DistributorModule distributorModule) {
      this.distributorModule = Preconditions.checkNotNull(distributorModule);
      return this;
    }

    public Builder concurrencyMonitoringModule(
        ConcurrencyMonitoringModule concurrencyMonitoringModule) {
      this.concurrencyMonitoringModule = Preconditions.checkNotNull(concurrencyMonitoringModule);
      return this;
    }

    /**
     * Kept so existing callers still compile. The argument is null-checked and then dropped: no
     * field stores it and build never passes it on.
     */
    @Deprecated
    public Builder debugSettingsLibraryModule(DebugSettingsLibraryModule debugSettingsLibraryModule) {
      Preconditions.checkNotNull(debugSettingsLibraryModule);
      return this;
    }
  }

  /**
   * Inner (non-static) class, so it reads the application component's providers through the outer
   * instance. Each instance keeps its own splash-scoped providers, so two of these components
   * never share a presenter or interactor.
   */
  private final class AbcSplashScreenComponentImpl implements AbcSplashScreenComponent {
    private Provider<InternetConnectivityChecker> provideInternetConnectivityCheckerProvider;

    private Provider<ConfigLoader> provideConfigLoaderProvider;

    private Provider<AuthManagerInitializer> provideAuthManagerInitializerProvider;

    private Provider<VersionChecker> provideVersionCheckerProvider;

    private Provider<DeviceTimeChecker> provideDeviceTimeCheckerProvider;

    private Provider<GeoChecker> provideGeoCheckerProvider;

    private Provider<ProfileChecker> provideProfileCheckerProvider;

    private Provider<OneIdChecker> providerOneIdCheckerProvider;

    private Provider<AppStartupTracker> provideAppStartupTrackerProvider;

    private Provider<GlobalDistributorsRequester> provideGlobalDistributorsRequesterProvider;

    private Provider<AuthenticationChecker> provideAuthenticationCheckerProvider;

    private Provider<VideoProgressLoader> provideVideoProgressLoaderProvider;

    private Provider<FavoriteListLoader> provideFavoriteListLoaderProvider;

    private Provider<AnalyticsInitializer> provideAnalyticsInitializerProvider;

    private Provider<MessagesRetrieval> provideMessagesRetrievalProvider;

    private Provider<OneTimePushNotificationEnabler> oneTimePushNotificationEnablerProvider;

    private Provider<PreAuthorizedResourcesChecker> providePreAuthCheckerProvider;

    private Provider<SplashScreenInteractor> splashScreenInteractorProvider;

    private Provider<SplashScreen.Interactor> provideSplashScreenInteractorProvider;

    private Provider<SplashScreen.Presenter> provideSplashScreenPresenterProvider;

    /**
     * Every splash provider is created eagerly here. No instance is built until the first get()
     * call, which happens at injection.
     */
    private AbcSplashScreenComponentImpl(AbcSplashScreenModule abcSplashScreenModuleParam) {

      initialize(abcSplashScreenModuleParam);

    }

    /**
     * Order matters. Every provider passed to a later create call must already be assigned, or
     * that factory stores a null provider. SplashScreenInteractor_Factory at the end takes the
     * step providers above, the splash interactor provider takes that factory, and the presenter
     * provider takes the interactor provider. Outer providers read through
     * DaggerNatgeoTvApplicationComponent.this must be assigned before this subcomponent is
     * created, for the same reason.
     */
    private void initialize(final AbcSplashScreenModule abcSplashScreenModuleParam) {
      // Wrapping with DoubleCheck memoizes the first get() result, so each startup step is built
      // once per subcomponent and the same instance is returned on later calls, even from several
      // threads.
      this.provideInternetConnectivityCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideInternetConnectivityCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContextProvider));
      this.provideConfigLoaderProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideConfigLoaderFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideStartupServiceProvider));
      this.provideAuthManagerInitializerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideAuthManagerInitializerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider));
      this.provideVersionCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideVersionCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideStartupServiceProvider));
      this.provideDeviceTimeCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideDeviceTimeCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideStartupServiceProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider));
      this.provideGeoCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideGeoCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideStartupServiceProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
      this.provideProfileCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideProfileCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideStartupServiceProvider));
      this.providerOneIdCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProviderOneIdCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideDIDSessionDelegateProvider));
      this.provideAppStartupTrackerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideAppStartupTrackerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
      this.provideGlobalDistributorsRequesterProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideGlobalDistributorsRequesterFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideStartupServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideDistributorRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider));
      this.provideAuthenticationCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideAuthenticationCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider));
      this.provideVideoProgressLoaderProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideVideoProgressLoaderFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideProfileManagerProvider));
      this.provideFavoriteListLoaderProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideFavoriteListLoaderFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideProfileManagerProvider));
      this.provideAnalyticsInitializerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideAnalyticsInitializerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsConfigurationServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideLifecycleTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider));
      this.provideMessagesRetrievalProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideMessagesRetrievalFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideDefaultLocaleProvider, DaggerNatgeoTvApplicationComponent.this.provideStartupServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesRepositoryProvider));
      // Not wrapped in DoubleCheck, so every get() builds a new OneTimePushNotificationEnabler.
      // The interactor receives this provider rather than an instance, and any repeated get() it
      // makes yields separate objects.
      this.oneTimePushNotificationEnablerProvider = OneTimePushNotificationEnabler_Factory.create(DaggerNatgeoTvApplicationComponent.this.provideProfileManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider);
      this.providePreAuthCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvidePreAuthCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider));
      // Also unscoped: this factory builds a new SplashScreenInteractor on each get(). Only the
      // DoubleCheck wrapper in the next assignment makes the interactor a single instance. Handing
      // splashScreenInteractorProvider to anything else would give out fresh, unshared
      // interactors.
      this.splashScreenInteractorProvider = SplashScreenInteractor_Factory.create(provideInternetConnectivityCheckerProvider, provideConfigLoaderProvider, provideAuthManagerInitializerProvider, provideVersionCheckerProvider, provideDeviceTimeCheckerProvider, provideGeoCheckerProvider, provideProfileCheckerProvider, providerOneIdCheckerProvider, provideAppStartupTrackerProvider, provideGlobalDistributorsRequesterProvider, provideAuthenticationCheckerProvider, provideVideoProgressLoaderProvider, provideFavoriteListLoaderProvider, provideAnalyticsInitializerProvider, provideMessagesRetrievalProvider, oneTimePushNotificationEnablerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, providePreAuthCheckerProvider);
      // The module method may adapt or replace the concrete interactor. The presenter is built
      // from this memoized SplashScreen.Interactor provider, not from the raw factory above.
      this.provideSplashScreenInteractorProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideSplashScreenInteractorFactory.create(abcSplashScreenModuleParam, splashScreenInteractorProvider));
      // The presenter is memoized per subcomponent. Injecting a second activity through the same
      // AbcSplashScreenComponentImpl hands it the same presenter and interactor.
      this.provideSplashScreenPresenterProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideSplashScreenPresenterFactory.create(abcSplashScreenModuleParam, provideSplashScreenInteractorProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideDeepLinkManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.reboardingManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider));
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    /**
     * The presenter get() is the first point where the splash graph is actually built. Any failure
     * in a startup step's construction surfaces here, during injection, not in initialize. The
     * returned instance is the same object passed in.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectPresenter(instance, provideSplashScreenPresenterProvider.get());
      // Read from the application-level provider on every injection, so each activity gets
      // whatever that provider returns now. No value is cached in this subcomponent.
      SplashScreenActivity_MembersInjector.injectNewRelicId(instance, DaggerNatgeoTvApplicationComponent.this.provideNewRelicIdProvider.get());
      return instance;
    }
  }

  /**
   * Inner class like the splash component, sharing the application's manager and repository
   * providers. Only the main presenter is scoped to this subcomponent.
   */
  private final class MainComponentImpl implements MainComponent {
    private Provider<Main.Presenter> provideMainPresenterProvider;

    private MainComponentImpl(MainModule mainModuleParam) {

      initialize(mainModuleParam);

    }

    /**
     * The outer providers passed here must already be assigned when this subcomponent is created.
     * The factory stores the provider references themselves, not their values.
     */
    private void initialize(final MainModule mainModuleParam) {
      // Memoized, so the presenter is built once per MainComponentImpl on first injection. The
      // authentication manager, navigator, repositories, tracker and cast manager it needs come
      // from the application component.
      this.provideMainPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(mainModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideDistributorRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    /**
     * Base-class members are set before the MainActivity presenter, so the messages and cast
     * managers are already in place when the presenter is built. The presenter also pulls the cast
     * manager from the same application provider.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Fetched from the application component on each injection. These are whatever that provider
      // supplies, not instances owned by this subcomponent.
      BaseActivity_MembersInjector.injectMessagesManager(instance, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
      MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
      return instance;
    }
  }
}

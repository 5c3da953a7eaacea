package com.evtetec.datg.android.androidtv.di.component;

import com.evtetec.datg.android.androidtv.SplashScreenActivity;
import com.evtetec.datg.android.androidtv.SplashScreenActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.account.Account;
import com.evtetec.datg.android.androidtv.account.AccountComponent;
import com.evtetec.datg.android.androidtv.account.AccountFragment;
import com.evtetec.datg.android.androidtv.account.AccountModule;
import com.evtetec.datg.android.androidtv.account.AccountModule_ProvideAccountPresenterFactory;
import com.evtetec.datg.android.androidtv.account.AccountProductComponent;
import com.evtetec.datg.android.androidtv.account.AccountProductFragment;
import com.evtetec.datg.android.androidtv.account.AccountProductModule;
import com.evtetec.datg.android.androidtv.account.AccountProductModule_ProvideAccountProductPresenterFactory;
import com.evtetec.datg.android.androidtv.account.AccountProductService;
import com.evtetec.datg.android.androidtv.account.BaseAccountFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettings;
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsComponent;
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsFragment;
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsModule;
import com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsModule_ProvideDetailSettingPresenterFactory;
import com.evtetec.datg.android.androidtv.account.information.Information;
import com.evtetec.datg.android.androidtv.account.information.InformationFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.account.information.about.AboutComponent;
import com.evtetec.datg.android.androidtv.account.information.about.AboutFragment;
import com.evtetec.datg.android.androidtv.account.information.about.AboutModule;
import com.evtetec.datg.android.androidtv.account.information.about.AboutModule_ProvideAboutPresenterFactory;
import com.evtetec.datg.android.androidtv.account.information.help.HelpComponent;
import com.evtetec.datg.android.androidtv.account.information.help.HelpFragment;
import com.evtetec.datg.android.androidtv.account.information.help.HelpModule;
import com.evtetec.datg.android.androidtv.account.information.help.HelpModule_ProvideHelpPresenterFactory;
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenComponent;
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenFragment;
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenModule;
import com.evtetec.datg.android.androidtv.account.information.nielsen.NielsenModule_ProvideNielsenPresenterFactory;
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccount;
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountComponent;
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountFragment;
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountModule;
import com.evtetec.datg.android.androidtv.account.oneid.OneIdAccountModule_ProvideOneIdAccountPresenterFactory;
import com.evtetec.datg.android.androidtv.account.settings.Settings;
import com.evtetec.datg.android.androidtv.account.settings.SettingsComponent;
import com.evtetec.datg.android.androidtv.account.settings.SettingsFragment;
import com.evtetec.datg.android.androidtv.account.settings.SettingsFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.account.settings.SettingsModule;
import com.evtetec.datg.android.androidtv.account.settings.SettingsModule_ProvideSettingsPresenterFactory;
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProvider;
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderComponent;
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderFragment;
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderModule;
import com.evtetec.datg.android.androidtv.account.tvprovider.TvProviderModule_ProvideTvProviderPresenterFactory;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository;
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.Content;
import com.evtetec.datg.android.androidtv.content.ContentFragment;
import com.evtetec.datg.android.androidtv.content.ContentFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.home.HomeComponent;
import com.evtetec.datg.android.androidtv.home.HomeModule;
import com.evtetec.datg.android.androidtv.home.HomeModule_ProvideHomePresenterFactory;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlateFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.androidtv.notification.Notification;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateComponent;
import com.evtetec.datg.android.androidtv.oneid.view.OneIdLicensePlateFragment;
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
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

/**
 * Test graph. Each nested component keeps only its own module and pulls every other dependency
 * from the enclosing instance through static accessors. A nested component therefore works only
 * against the TestComponent that created it.
 */
public final class DaggerTestComponent implements TestComponent {

    private final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsModule settingsModule;

        private SettingsComponentImpl(SettingsModule settingsModule) {
            this.settingsModule = settingsModule;
        }

        /**
         * The presenter is fully built before it is assigned. If any dependency lookup throws, the
         * fragment is left untouched.
         */
        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        /**
         * Nothing is cached here. Each call runs the module factory again, so two fragments
         * injected through this component never share a presenter created here. Whether they share
         * the underlying dependencies depends on how the enclosing providers are bound.
         */
        private Settings.Presenter getPresenter() {
            // Arguments follow the factory's declared parameter order. Each provider result is
            // cast to the expected type, so a provider bound to the wrong type fails with
            // ClassCastException when the fragment is injected, not when the code is compiled.
            return SettingsModule_ProvideSettingsPresenterFactory.provideSettingsPresenter(
                    settingsModule,
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (VideoProgressManager) DaggerTestComponent.getVideoProgressManagerProvider(DaggerTestComponent.this).get(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
        }

        /**
         * Entry point for the fragment. The helper returns the instance, but the return value is
         * ignored.
         */
        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }
    }

    private final class TvProviderComponentImpl implements TvProviderComponent {
        private final TvProviderModule tvProviderModule;

        private TvProviderComponentImpl(TvProviderModule tvProviderModule) {
            this.tvProviderModule = tvProviderModule;
        }

        private TvProviderFragment injectTvProviderFragment(TvProviderFragment instance) {
            TvProviderFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        private TvProvider.Presenter getPresenter() {
            // The authentication manager and activation router come from typed accessors on the
            // enclosing component rather than from providers, so they need no cast.
            return TvProviderModule_ProvideTvProviderPresenterFactory.provideTvProviderPresenter(tvProviderModule,
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get(),
                    DaggerTestComponent.authenticationManagerOf(DaggerTestComponent.this),
                    (DistributorProvider) DaggerTestComponent.getDistributorProviderProvider(DaggerTestComponent.this).get(),
                    DaggerTestComponent.activationRouterOf(DaggerTestComponent.this),
                    (DeeplinkHandler) DaggerTestComponent.getDeeplinkHandlerProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(TvProviderFragment fragment) {
            injectTvProviderFragment(fragment);
        }
    }

    private final class OneIdAccountComponentImpl implements OneIdAccountComponent {

        private final OneIdAccountModule oneIdAccountModule;

        private OneIdAccountComponentImpl(OneIdAccountModule oneIdAccountModule) {
            this.oneIdAccountModule = oneIdAccountModule;
        }

        private OneIdAccountFragment injectOneIdAccountFragment(OneIdAccountFragment instance) {
            // The presenter is set before the activation router. The router is handed straight to
            // the fragment and is not passed into the presenter.
            OneIdAccountFragment_MembersInjector.injectPresenter(instance, getPresenter());
            OneIdAccountFragment_MembersInjector.injectActivationRouter(instance, DaggerTestComponent.activationRouterOf(DaggerTestComponent.this));
            return instance;
        }

        /**
         * Rebuilt on every call, like the other presenters here. Its authentication repository and
         * OneId manager come from the enclosing graph.
         */
        private OneIdAccount.Presenter getPresenter() {
            return OneIdAccountModule_ProvideOneIdAccountPresenterFactory.provideOneIdAccountPresenter(
                    oneIdAccountModule,
                    (OneIdManager) DaggerTestComponent.getOneIdManagerProvider(DaggerTestComponent.this).get(),
                    DaggerTestComponent.profileManagerOf(DaggerTestComponent.this),
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get(),
                    (Authentication.Repository) DaggerTestComponent.getAuthenticationRepositoryProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(OneIdAccountFragment fragment) {
            injectOneIdAccountFragment(fragment);
        }
    }

    /**
     * Injects ContentFragment, so the content screen receives the presenter built by the home
     * module.
     */
    private final class HomeComponentImpl implements HomeComponent {
        private final HomeModule homeModule;

        private HomeComponentImpl(HomeModule homeModule) {
            this.homeModule = homeModule;
        }

        private ContentFragment injectContentFragment(ContentFragment instance) {
            ContentFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        private Content.Presenter getPresenter() {
            // Its String argument is the one place where the type cannot catch a mix-up. Any
            // String binding would pass the cast, so this must stay the String provider meant for
            // the home presenter.
            return HomeModule_ProvideHomePresenterFactory.provideHomePresenter(
                    homeModule,
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get(),
                    (ApiProxy) DaggerTestComponent.getApiProxyProvider(DaggerTestComponent.this).get(),
                    (VideoProgressManager) DaggerTestComponent.getVideoProgressManagerProvider(DaggerTestComponent.this).get(),
                    (String) DaggerTestComponent.getStringProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(ContentFragment fragment) {
            injectContentFragment(fragment);
        }
    }

    /**
     * Has no module and no constructor of its own. Unlike its siblings, it holds no state and
     * relies entirely on the enclosing instance.
     */
    private final class OneIdLicensePlateComponentImpl implements OneIdLicensePlateComponent {
        // The presenter comes from the enclosing component.
        private OneIdLicensePlateFragment injectOneIdLicensePlateFragment(OneIdLicensePlateFragment instance) {
            // Only the presenter is set. No other member of OneIdLicensePlateFragment is filled by
            // this component.
            LicensePlateFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(OneIdLicensePlateFragment fragment) {
            injectOneIdLicensePlateFragment(fragment);
        }
    }

    /**
     * About, Help and Nielsen fragments all go through the shared Information injector and receive
     * the same two members: a presenter and marketing privacy.
     */
    private final class AboutComponentImpl implements AboutComponent {
        private final AboutModule aboutModule;

        private AboutComponentImpl(AboutModule aboutModule) {
            this.aboutModule = aboutModule;
        }
        private AboutFragment injectAboutFragment(AboutFragment instance) {
            InformationFragment_MembersInjector.injectPresenter(instance, getPresenter());
            // Marketing privacy comes straight from the enclosing graph and is independent of the
            // presenter built above.
            InformationFragment_MembersInjector.injectMarketingPrivacy(instance, DaggerTestComponent.marketingPrivacyOf(DaggerTestComponent.this));
            return instance;
        }

        private Information.Presenter getPresenter() {
            // About and Help take the same dependencies: the message handler and the geo status
            // repository.
            return AboutModule_ProvideAboutPresenterFactory.provideAboutPresenter(
                    aboutModule,
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (GeoStatusRepository) DaggerTestComponent.getGeoStatusRepositoryProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }
    }

    private final class HelpComponentImpl implements HelpComponent {
        private final HelpModule helpModule;

        private HelpComponentImpl(HelpModule helpModule) {
            this.helpModule = helpModule;
        }

        private HelpFragment injectHelpFragment(HelpFragment instance) {
            InformationFragment_MembersInjector.injectPresenter(instance, getPresenter());
            InformationFragment_MembersInjector.injectMarketingPrivacy(instance, DaggerTestComponent.marketingPrivacyOf(DaggerTestComponent.this));
            return instance;
        }

        private Information.Presenter getPresenter() {
            return HelpModule_ProvideHelpPresenterFactory.provideHelpPresenter(
                    helpModule, (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (GeoStatusRepository) DaggerTestComponent.getGeoStatusRepositoryProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(HelpFragment fragment) {
            injectHelpFragment(fragment);
        }
    }

    private final class NielsenComponentImpl implements NielsenComponent {
        private final NielsenModule nielsenModule;

        private NielsenComponentImpl(NielsenModule nielsenModule) {
            this.nielsenModule = nielsenModule;
        }

        private NielsenFragment injectNielsenFragment(NielsenFragment instance) {
            InformationFragment_MembersInjector.injectPresenter(instance, getPresenter());
            InformationFragment_MembersInjector.injectMarketingPrivacy(instance, DaggerTestComponent.marketingPrivacyOf(DaggerTestComponent.this));
            return instance;
        }

        /**
         * Nielsen takes NielsenManager in place of the geo status repository used by About and
         * Help.
         */
        private Information.Presenter getPresenter() {
            return NielsenModule_ProvideNielsenPresenterFactory.provideNielsenPresenter(
                    nielsenModule,
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (NielsenManager) DaggerTestComponent.getNielsenManagerProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(NielsenFragment fragment) {
            injectNielsenFragment(fragment);
        }
    }

    private final class DetailSettingsComponentImpl implements DetailSettingsComponent {
        private final DetailSettingsModule detailSettingsModule;

        private DetailSettingsComponentImpl(DetailSettingsModule detailSettingsModule) {
            this.detailSettingsModule = detailSettingsModule;
        }

        private DetailSettingsFragment injectDetailSettingsFragment(DetailSettingsFragment instance) {
            DetailSettingsFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        private DetailSettings.Presenter getPresenter() {
            // Takes the notification and local station repositories, the action handler, the
            // Nielsen manager and the analytics tracker, in that order.
            return DetailSettingsModule_ProvideDetailSettingPresenterFactory.provideDetailSettingPresenter(
                    detailSettingsModule,
                    (Notification.Repository) DaggerTestComponent.getNotificationRepositoryProvider(DaggerTestComponent.this).get(),
                    (LocalStation.Repository) DaggerTestComponent.getLocalStationRepositoryProvider(DaggerTestComponent.this).get(),
                    (ActionHandler) DaggerTestComponent.getActionHandlerProvider(DaggerTestComponent.this).get(),
                    (NielsenManager) DaggerTestComponent.getNielsenManagerProvider(DaggerTestComponent.this).get(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(DetailSettingsFragment fragment) {
            injectDetailSettingsFragment(fragment);
        }
    }

    private final class AccountProductComponentImpl implements AccountProductComponent {
        private final AccountProductModule accountProductModule;

        private AccountProductComponentImpl(AccountProductModule accountProductModule) {this.accountProductModule = accountProductModule;
        }

        private AccountProductFragment injectAccountProductFragment(AccountProductFragment instance) {
            BaseAccountFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        /**
         * Both this component and AccountComponentImpl produce an Account.Presenter, from
         * different modules and dependency lists. The fragment type decides which one a screen
         * gets.
         */
        private Account.Presenter getPresenter() {
            // The message handler provider is asked twice per presenter: once inside the error
            // handler and once as a direct argument. Whether both calls yield the same object
            // depends on the provider's binding.
            return AccountProductModule_ProvideAccountProductPresenterFactory.provideAccountProductPresenter(accountProductModule,
                    (AccountProductService) DaggerTestComponent.getAccountProductServiceProvider(DaggerTestComponent.this).get(),
                    (AppBuildConfig) DaggerTestComponent.getAppBuildConfigProvider(DaggerTestComponent.this).get(),
                    (GeoStatusRepository) DaggerTestComponent.getGeoStatusRepositoryProvider(DaggerTestComponent.this).get(),
                    (LocalStation.Repository) DaggerTestComponent.getLocalStationRepositoryProvider(DaggerTestComponent.this).get(),
                    (Notification.Repository) DaggerTestComponent.getNotificationRepositoryProvider(DaggerTestComponent.this).get(),
                    getErrorHandler(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get(),
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get());
        }

        /**
         * A new ErrorHandler is made on every call and nothing here keeps it, so each account
         * product presenter gets its own.
         */
        private ErrorHandler getErrorHandler() {
            return new ErrorHandler((MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(AccountProductFragment fragment) {
            injectAccountProductFragment(fragment);
        }

    }

    private final class AccountComponentImpl implements AccountComponent {
        private final AccountModule accountModule;

        private AccountComponentImpl(AccountModule accountModule) {
            this.accountModule = accountModule;
        }

        private AccountFragment injectAccountFragment(AccountFragment instance) {
            // Uses the same base account injector as AccountProductFragment; only the presenter
            // source differs.
            BaseAccountFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        private Account.Presenter getPresenter() {
            return AccountModule_ProvideAccountPresenterFactory.provideAccountPresenter(
                    accountModule,
                    (AppBuildConfig) DaggerTestComponent.getAppBuildConfigProvider(DaggerTestComponent.this).get(),
                    (GeoStatusRepository) DaggerTestComponent.getGeoStatusRepositoryProvider(DaggerTestComponent.this).get(),
                    (ApiProxy) DaggerTestComponent.getApiProxyProvider(DaggerTestComponent.this).get(),
                    (OneIdManager) DaggerTestComponent.getOneIdManagerProvider(DaggerTestComponent.this).get(),
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(AccountFragment fragment) {
            injectAccountFragment(fragment);
        }
    }

    private final class SearchComponentAbcImpl implements SearchComponentAbc {
        private final SearchModuleAbc searchModuleAbc;

        private SearchComponentAbcImpl(SearchModuleAbc searchModuleAbc) {
            this.searchModuleAbc = searchModuleAbc;
        }

        private BaseSearchFragment injectBaseSearchFragment(BaseSearchFragment instance) {
            BaseSearchFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        private Search.Presenter getPresenter() {
            // Built from the search module with the search service, message handler and analytics
            // tracker.
            return SearchModuleAbc_ProvideSearchPresenterFactory.provideSearchPresenter(
                    searchModuleAbc,
                    (Search.Service) DaggerTestComponent.getSearchServiceProvider(DaggerTestComponent.this).get(),
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(BaseSearchFragment fragment) {
            injectBaseSearchFragment(fragment);
        }
    }

    private final class SplashScreenComponentImpl implements SplashScreenComponent {
        private final SplashScreenModule splashScreenModule;

        private SplashScreenComponentImpl(SplashScreenModule splashScreenModule) {
            this.splashScreenModule = splashScreenModule;
        }

        /**
         * Members are set one at a time in this order. The controller is built between the second
         * and third steps. If any of its lookups throws, the activity already holds its message
         * handler and build config but none of the later members.
         */
        private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
            SplashScreenActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get());
            SplashScreenActivity_MembersInjector.injectBuildConfig(instance, (AppBuildConfig) DaggerTestComponent.getAppBuildConfigProvider(DaggerTestComponent.this).get());
            SplashScreenActivity_MembersInjector.injectController(instance, getSplashScreenController());
            SplashScreenActivity_MembersInjector.injectMenuRepository(instance, (MenuRepository) DaggerTestComponent.getMenuRepositoryProvider(DaggerTestComponent.this).get());
            SplashScreenActivity_MembersInjector.injectNewRelicConfigurationFactory(instance, (NewRelicConfigurationFactory) DaggerTestComponent.getNewRelicConfigurationFactoryProvider(DaggerTestComponent.this).get());
            return instance;
        }

        private SplashScreenController getSplashScreenController() {
            // Fourteen dependencies in factory order. The authentication manager, navigator and
            // activation router come from typed accessors; the rest come from casting providers.
            return SplashScreenModule_ProvideSplashScreenControllerFactory.provideSplashScreenController(
                    splashScreenModule,
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (DeeplinkHandler) DaggerTestComponent.getDeeplinkHandlerProvider(DaggerTestComponent.this).get(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get(),
                    (LaunchNumberRepository) DaggerTestComponent.getLaunchNumberRepositoryProvider(DaggerTestComponent.this).get(),
                    (GeoStatusRepository) DaggerTestComponent.getGeoStatusRepositoryProvider(DaggerTestComponent.this).get(),
                    (ApiProxy) DaggerTestComponent.getApiProxyProvider(DaggerTestComponent.this).get(),
                    (ReboardingManager) DaggerTestComponent.getReboardingManagerProvider(DaggerTestComponent.this).get(),
                    (StartupFlow) DaggerTestComponent.getMainStartupFlowProvider(DaggerTestComponent.this).get(),
                    DaggerTestComponent.authenticationManagerOf(DaggerTestComponent.this),
                    (HeroIndexRepository) DaggerTestComponent.getHeroIndexRepositoryProvider(DaggerTestComponent.this).get(),
                    DaggerTestComponent.navigatorOf(DaggerTestComponent.this),
                    (DistributorProvider) DaggerTestComponent.getDistributorProviderProvider(DaggerTestComponent.this).get(),
                    DaggerTestComponent.activationRouterOf(DaggerTestComponent.this));
        }

        /**
         * Entry point for the activity. All member setting happens in the helper above.
         */
        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }
    }
}

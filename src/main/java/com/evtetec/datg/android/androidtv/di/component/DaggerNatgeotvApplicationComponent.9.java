package com.evtetec.datg.android.androidtv.di.component;
import com.evtetec.datg.android.androidtv.account.Account;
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
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetails;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsComponent;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule_ProvideContentDetailsPresenterFactory;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule_ProvideContentDetailsViewFactory;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule_ProvideTypeFactory;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsPresenter;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.home.service.ShowService;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlateFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.notification.Notification;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateComponent;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateModule;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsell;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellComponent;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellModule;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory;
import com.evtetec.datg.android.androidtv.oneid.view.OneIdLicensePlateFragment;
import com.evtetec.datg.android.androidtv.oneid.view.OneIdUpsellFragment;
import com.evtetec.datg.android.androidtv.oneid.view.OneIdUpsellFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.profile.ProfileManager;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;

/**
 * Application-level Dagger component. Each nested class below is a per-screen subcomponent that
 * keeps its own module and reaches shared bindings through the enclosing instance, so none of them
 * can exist without an application component.
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {

    /**
     * Subcomponent for the content details screen. Its module supplies the per-screen values (show
     * id, type, video source, category filter, view), while services come from the application
     * component.
     */
    private final class ContentDetailsComponentImpl implements ContentDetailsComponent {
        private final ContentDetailsModule contentDetailsModule;

        /**
         * Builds a new concrete presenter on every call, so two injections never share one. The
         * arguments are positional and must keep the constructor's order: the five module-supplied
         * values first, then connectivity, show service, authentication, messages, favorites, geo
         * status and analytics.
         */
        private ContentDetailsPresenter getContentDetailsPresenter() {
            return new ContentDetailsPresenter(contentDetailsModule.provideShowId(), ContentDetailsModule_ProvideTypeFactory.provideType(contentDetailsModule), contentDetailsModule.provideVideoSource(), contentDetailsModule.provideContentPageCategoryFilter(), ContentDetailsModule_ProvideContentDetailsViewFactory.provideContentDetailsView(contentDetailsModule), (ConnectivityUtil) DaggerNatgeotvApplicationComponent.getProvideConnectivityUtilProvider(DaggerNatgeotvApplicationComponent.this).get(), (ShowService) DaggerNatgeotvApplicationComponent.getShowServiceProvider(DaggerNatgeotvApplicationComponent.this).get(), DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this), (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (FavoriteRepository) DaggerNatgeotvApplicationComponent.getProvideFavoriteRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * Passes the concrete presenter through the module's provider method, so the module
         * decides what is exposed as ContentDetails.Presenter.
         */
        private ContentDetails.Presenter getPresenter() {
            return ContentDetailsModule_ProvideContentDetailsPresenterFactory.provideContentDetailsPresenter(contentDetailsModule, getContentDetailsPresenter());
        }

        /**
         * Returns nothing; the activity's fields are filled in place.
         */
        @Override
        public void inject(ContentDetailsActivity activity) {
            injectContentDetailsActivity(activity);
        }
    }

    /**
     * Subcomponent for the OneID upsell screen; one instance is bound to one OneIdUpsellModule.
     */
    private final class OneIdUpsellComponentImpl implements OneIdUpsellComponent {
        private final OneIdUpsellModule oneIdUpsellModule;

        /**
         * The module is stored as given with no null check, and every presenter this subcomponent
         * builds reads from it.
         */
        private OneIdUpsellComponentImpl(OneIdUpsellModule oneIdUpsellModule) {


            this.oneIdUpsellModule = oneIdUpsellModule;
        }


        /**
         * Sets both injected fields on the fragment and returns the same instance. inject()
         * ignores the return value.
         */
        private OneIdUpsellFragment injectOneIdUpsellFragment(OneIdUpsellFragment instance) {
            OneIdUpsellFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            // The activation router comes from the application component, not from the upsell
            // module.
            OneIdUpsellFragment_MembersInjector
                    .injectActivationRouter(instance,
                            DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
            return instance;
        }

        /**
         * Each call creates a new presenter through the module, with the shared MessageHandler
         * fetched from its provider at that moment.
         */
        private OneIdUpsell.Presenter getPresenter() {
            return OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory.provideOneIdUpsellPresenter(oneIdUpsellModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(OneIdUpsellFragment fragment) {
            injectOneIdUpsellFragment(fragment);
        }
    }

    /**
     * Subcomponent for the OneID license plate screen.
     */
    private final class OneIdLicensePlateComponentImpl implements OneIdLicensePlateComponent {
        private final OneIdLicensePlateModule oneIdLicensePlateModule;

        private OneIdLicensePlateComponentImpl(OneIdLicensePlateModule oneIdLicensePlateModule) {


            this.oneIdLicensePlateModule = oneIdLicensePlateModule;
        }


        /**
         * The presenter gets the OneID manager, profile manager, messages, analytics, geo status
         * and favorites. Each call asks the application-level providers again and builds a new
         * presenter.
         */
        private LicensePlate.Presenter getPresenter() {
            return OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory.provideLicensePlatePresenter(oneIdLicensePlateModule, (OneIdManager) DaggerNatgeotvApplicationComponent.getOneIdManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (ProfileManager) DaggerNatgeotvApplicationComponent.getProfileManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (FavoriteRepository) DaggerNatgeotvApplicationComponent.getProvideFavoriteRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * OneIdLicensePlateFragment is injected through LicensePlateFragment's members injector,
         * so the presenter field it fills is the one declared for license plate fragments, typed
         * LicensePlate.Presenter.
         */
        private OneIdLicensePlateFragment injectOneIdLicensePlateFragment(
                OneIdLicensePlateFragment instance) {
            LicensePlateFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(OneIdLicensePlateFragment fragment) {
            injectOneIdLicensePlateFragment(fragment);
        }
    }

    /**
     * Subcomponent for the OneID account screen.
     */
    private final class OneIdAccountComponentImpl implements OneIdAccountComponent {
        private final OneIdAccountModule oneIdAccountModule;

        private OneIdAccountComponentImpl(OneIdAccountModule oneIdAccountModule) {


            this.oneIdAccountModule = oneIdAccountModule;
        }


        /**
         * Injects the presenter and then the activation router. Both are set before the fragment
         * is returned.
         */
        private OneIdAccountFragment injectOneIdAccountFragment(OneIdAccountFragment instance) {
            OneIdAccountFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            OneIdAccountFragment_MembersInjector
                    .injectActivationRouter(instance,
                            DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
            return instance;
        }

        /**
         * The profile manager is read through accessProfileManager here, not through the profile
         * manager provider that the license plate screen uses. Each call builds a new presenter.
         */
        private OneIdAccount.Presenter getPresenter() {
            return OneIdAccountModule_ProvideOneIdAccountPresenterFactory.provideOneIdAccountPresenter(oneIdAccountModule, (OneIdManager) DaggerNatgeotvApplicationComponent.getOneIdManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), DaggerNatgeotvApplicationComponent.accessProfileManager(DaggerNatgeotvApplicationComponent.this), (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), (Authentication.Repository) DaggerNatgeotvApplicationComponent.getAuthenticationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(OneIdAccountFragment fragment) {
            injectOneIdAccountFragment(fragment);
        }
    }

    /**
     * Subcomponent for the TV provider screen.
     */
    private final class TvProviderComponentImpl implements TvProviderComponent {
        private final TvProviderModule tvProviderModule;

        private TvProviderComponentImpl(TvProviderModule tvProviderModule) {


            this.tvProviderModule = tvProviderModule;
        }


        /**
         * The presenter receives the activation router and deeplink handler along with
         * authentication and the distributor provider. The argument order must match the module's
         * provider method.
         */
        private TvProvider.Presenter getPresenter() {
            return TvProviderModule_ProvideTvProviderPresenterFactory.provideTvProviderPresenter(tvProviderModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this), (DistributorProvider) DaggerNatgeotvApplicationComponent.getDistributorProvider(DaggerNatgeotvApplicationComponent.this).get(), DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this), (DeeplinkHandler) DaggerNatgeotvApplicationComponent.getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * Only the presenter is injected; the activation router goes to the presenter, not to the
         * fragment.
         */
        private TvProviderFragment injectTvProviderFragment(TvProviderFragment instance) {
            TvProviderFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(TvProviderFragment fragment) {
            injectTvProviderFragment(fragment);
        }
    }

    /**
     * Subcomponent for the account product screen.
     */
    private final class AccountProductComponentImpl implements AccountProductComponent {
        private final AccountProductModule accountProductModule;

        private AccountProductComponentImpl(AccountProductModule accountProductModule) {


            this.accountProductModule = accountProductModule;
        }


        /**
         * Creates a new ErrorHandler on every call, wrapping the application's MessageHandler. The
         * presenter therefore gets its own ErrorHandler instance.
         */
        private ErrorHandler getErrorHandler() {
            return new ErrorHandler((MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * MessageHandler is fetched twice while building this presenter: once inside the
         * ErrorHandler and once as a direct argument. Both come from the same provider.
         */
        private Account.Presenter getPresenter() {
            return AccountProductModule_ProvideAccountProductPresenterFactory.provideAccountProductPresenter(accountProductModule, (AccountProductService) DaggerNatgeotvApplicationComponent.getAccountProductServiceProvider(DaggerNatgeotvApplicationComponent.this).get(), (AppBuildConfig) DaggerNatgeotvApplicationComponent.getProvideBuildConfigProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (LocalStation.Repository) DaggerNatgeotvApplicationComponent.getLocalStationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (Notification.Repository) DaggerNatgeotvApplicationComponent.getNotificationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), getErrorHandler(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * AccountProductFragment is injected through BaseAccountFragment's members injector, so
         * the presenter lands in the base class field typed Account.Presenter.
         */
        private AccountProductFragment injectAccountProductFragment(
                AccountProductFragment instance) {
            BaseAccountFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(AccountProductFragment fragment) {
            injectAccountProductFragment(fragment);
        }
    }

    /**
     * Subcomponent for the detail settings screen.
     */
    private final class DetailSettingsComponentImpl implements DetailSettingsComponent {
        private final DetailSettingsModule detailSettingsModule;

        private DetailSettingsComponentImpl(DetailSettingsModule detailSettingsModule) {


            this.detailSettingsModule = detailSettingsModule;
        }


        /**
         * The presenter gets notification and local station repositories, the action handler, the
         * Nielsen manager and analytics. Each call builds a new presenter.
         */
        private DetailSettings.Presenter getPresenter() {
            return DetailSettingsModule_ProvideDetailSettingPresenterFactory.provideDetailSettingPresenter(detailSettingsModule, (Notification.Repository) DaggerNatgeotvApplicationComponent.getNotificationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (LocalStation.Repository) DaggerNatgeotvApplicationComponent.getLocalStationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (NielsenManager) DaggerNatgeotvApplicationComponent.getNielsenManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        private DetailSettingsFragment injectDetailSettingsFragment(
                DetailSettingsFragment instance) {
            DetailSettingsFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(DetailSettingsFragment fragment) {
            injectDetailSettingsFragment(fragment);
        }
    }

    /**
     * Subcomponent for the settings screen.
     */
    private final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsModule settingsModule;

        private SettingsComponentImpl(SettingsModule settingsModule) {


            this.settingsModule = settingsModule;
        }


        /**
         * Besides messages and analytics, the presenter gets the VideoProgressManager from the
         * application component.
         */
        private Settings.Presenter getPresenter() {
            return SettingsModule_ProvideSettingsPresenterFactory.provideSettingsPresenter(settingsModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (VideoProgressManager) DaggerNatgeotvApplicationComponent.getVideoProgressManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }
    }

    /**
     * Subcomponent for the Nielsen information screen. It shares its injection path with the Help
     * and About subcomponents.
     */
    private final class NielsenComponentImpl implements NielsenComponent {
        private final NielsenModule nielsenModule;

        private NielsenComponentImpl(NielsenModule nielsenModule) {


            this.nielsenModule = nielsenModule;
        }


        /**
         * Nielsen, Help and About fragments all go through InformationFragment's members injector.
         * They share the same two fields, and only the Information.Presenter implementation
         * differs per screen.
         */
        private NielsenFragment injectNielsenFragment(NielsenFragment instance) {
            InformationFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            // Marketing privacy comes from the application component and is set after the
            // presenter, as in the Help and About injectors.
            InformationFragment_MembersInjector
                    .injectMarketingPrivacy(instance, DaggerNatgeotvApplicationComponent.accessMarketingPrivacy(DaggerNatgeotvApplicationComponent.this));
            return instance;
        }

        /**
         * The Nielsen variant is the only information presenter built with NielsenManager; Help
         * and About receive GeoStatusRepository instead.
         */
        private Information.Presenter getPresenter() {
            return NielsenModule_ProvideNielsenPresenterFactory.provideNielsenPresenter(nielsenModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (NielsenManager) DaggerNatgeotvApplicationComponent.getNielsenManagerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(NielsenFragment fragment) {
            injectNielsenFragment(fragment);
        }
    }

    /**
     * Subcomponent for the help screen. It is injected the same way as Nielsen and About.
     */
    private final class HelpComponentImpl implements HelpComponent {
        private final HelpModule helpModule;

        private HelpComponentImpl(HelpModule helpModule) {


            this.helpModule = helpModule;
        }


        private HelpFragment injectHelpFragment(HelpFragment instance) {
            InformationFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            InformationFragment_MembersInjector
                    .injectMarketingPrivacy(instance, DaggerNatgeotvApplicationComponent.accessMarketingPrivacy(DaggerNatgeotvApplicationComponent.this));
            return instance;
        }

        /**
         * Each call builds a new help presenter from the module, MessageHandler and
         * GeoStatusRepository.
         */
        private Information.Presenter getPresenter() {
            return HelpModule_ProvideHelpPresenterFactory.provideHelpPresenter(helpModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(HelpFragment fragment) {
            injectHelpFragment(fragment);
        }
    }

    /**
     * Subcomponent for the about screen. It is injected the same way as Nielsen and Help.
     */
    private final class AboutComponentImpl implements AboutComponent {
        private final AboutModule aboutModule;

        private AboutComponentImpl(AboutModule aboutModule) {


            this.aboutModule = aboutModule;
        }


        private AboutFragment injectAboutFragment(AboutFragment instance) {
            InformationFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            InformationFragment_MembersInjector
                    .injectMarketingPrivacy(instance, DaggerNatgeotvApplicationComponent.accessMarketingPrivacy(DaggerNatgeotvApplicationComponent.this));
            return instance;
        }

        /**
         * Takes the same inputs as the help presenter; only the module's provider method differs.
         */
        private Information.Presenter getPresenter() {
            return AboutModule_ProvideAboutPresenterFactory.provideAboutPresenter(aboutModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }
    }
}

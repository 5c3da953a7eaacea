package com.evtetec.datg.android.androidtv.di.component;
import androidx.paging.PagedList;

import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.Content;
import com.evtetec.datg.android.androidtv.content.ContentFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerModule;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerModule_ProvidePancakePlayerPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayer;
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayerActivity;
import com.evtetec.datg.android.androidtv.content.product.ui.ProductRowsFragment;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRowsFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetails;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsComponent;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule_ProvideContentDetailsPresenterFactory;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule_ProvideContentDetailsViewFactory;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule_ProvideTypeFactory;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsPresenter;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentComponent;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentFragment;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentModule;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentModule_ProvideContentDetailsContentPresenterFactory;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.home.service.ShowService;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate;
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEvent;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventComponent;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule_ProvideLiveEventPresenterFactory;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule_ProvidePaginationConfigFactory;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateComponent;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateModule;
import com.evtetec.datg.android.androidtv.oneid.OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsell;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellComponent;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellModule;
import com.evtetec.datg.android.androidtv.oneid.OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory;
import com.evtetec.datg.android.androidtv.oneid.view.OneIdUpsellFragment;
import com.evtetec.datg.android.androidtv.oneid.view.OneIdUpsellFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayerActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.profile.ProfileManager;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.reboarding.Reboarding;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingComponent;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingModule;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingModule_ProvideReboardingPresenterFactory;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccess;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessActivity;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessComponent;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessModule;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessModule_ProvideSignInSuccessPresenterFactory;
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements TestComponent. Each nested class below is an inner, non-static subcomponent. It holds
 * a reference to this instance, reads every shared binding through it, and so cannot outlive it.
 */
public final class DaggerTestComponent implements TestComponent {

    /**
     * Live event screen. The presenter is memoized, so every LiveEventActivity injected through
     * one instance of this class receives the same presenter object.
     */
    private final class LiveEventComponentImpl implements LiveEventComponent {
        private Provider<PagedList.Config> providePaginationConfigProvider;

        private Provider<LiveEvent.Presenter> provideLiveEventPresenterProvider;

        /**
         * Providers are wired once, at construction. Nothing is resolved until the first inject
         * call pulls from them.
         */
        private LiveEventComponentImpl(LiveEventModule liveEventModule) {
            initialize(liveEventModule);
        }

        /**
         * Parent providers are passed as bare Provider references, hence the unchecked
         * suppression. A mismatched binding fails only when get() runs, not here.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final LiveEventModule liveEventModule) {
            // Must be assigned before the next statement. The presenter factory captures this
            // field's current value, so swapping the two lines would hand it null.
            this.providePaginationConfigProvider = LiveEventModule_ProvidePaginationConfigFactory.create(liveEventModule);
            // DoubleCheck.provider caches the first result and returns it on every later get(),
            // thread-safely. Dropping the wrapper would give each injection its own presenter. The
            // pagination config is not wrapped, so each presenter creation would ask the module
            // again.
            this.provideLiveEventPresenterProvider = DoubleCheck.provider(LiveEventModule_ProvideLiveEventPresenterFactory.create(liveEventModule, DaggerTestComponent.apiProxyProvider(DaggerTestComponent.this), DaggerTestComponent.liveEventServiceProvider(DaggerTestComponent.this), DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this), providePaginationConfigProvider, DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this)));
        }

        @Override
        public void inject(LiveEventActivity liveEventActivity) {
            injectLiveEventActivity(liveEventActivity);
        }

        /**
         * Base-class members are set first, then the subclass members. Each setter writes one
         * field and does not depend on the others having been set.
         */
        private LiveEventActivity injectLiveEventActivity(LiveEventActivity instance) {
            // Every get() on a parent provider runs at injection time. A wrong type behind the
            // cast surfaces here as a ClassCastException.
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            // The first call builds the presenter. Later calls on the same instance return that
            // same object.
            LiveEventActivity_MembersInjector.injectPresenter(instance, provideLiveEventPresenterProvider.get());
            LiveEventActivity_MembersInjector.injectActivationRouter(instance, DaggerTestComponent.activationRouter(DaggerTestComponent.this));
            LiveEventActivity_MembersInjector.injectAuthenticationManager(instance, DaggerTestComponent.authenticationManager(DaggerTestComponent.this));
            LiveEventActivity_MembersInjector.injectAuthenticationWorkflow(instance, (AuthenticationWorkflow) DaggerTestComponent.authenticationWorkflowProvider(DaggerTestComponent.this).get());
            LiveEventActivity_MembersInjector.injectAuthorizationWorkflow(instance, (AuthorizationWorkflow) DaggerTestComponent.authorizationWorkflowProvider(DaggerTestComponent.this).get());
            LiveEventActivity_MembersInjector.injectMarketingPrivacy(instance, DaggerTestComponent.marketingPrivacy(DaggerTestComponent.this));
            return instance;
        }
    }

    /**
     * Content details screen. Unlike the live event component, nothing here is cached. Each inject
     * builds a new presenter from the module's current values.
     */
    private final class ContentDetailsComponentImpl implements ContentDetailsComponent {
        private final ContentDetailsModule contentDetailsModule;

        private ContentDetailsComponentImpl(ContentDetailsModule contentDetailsModule) {
            this.contentDetailsModule = contentDetailsModule;
        }

        @Override
        public void inject(ContentDetailsActivity contentDetailsActivity) {
            injectContentDetailsActivity(contentDetailsActivity);
        }

        /**
         * One presenter instance per call. Injecting the same activity twice replaces its
         * presenter with a different object.
         */
        private ContentDetailsActivity injectContentDetailsActivity(ContentDetailsActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            // The module decides what is exposed as ContentDetails.Presenter, given a freshly
            // built ContentDetailsPresenter.
            ContentDetailsActivity_MembersInjector.injectPresenter(instance, getPresenter());
            ContentDetailsActivity_MembersInjector.injectDistributorProvider(instance, (DistributorProvider) DaggerTestComponent.distributorProviderProvider(DaggerTestComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectMenuRepository(instance, (MenuRepository) DaggerTestComponent.menuRepositoryProvider(DaggerTestComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectAuthenticationManager(instance, DaggerTestComponent.authenticationManager(DaggerTestComponent.this));
            return instance;
        }

        /**
         * Not cached. Two calls return presenters built from two separate ContentDetailsPresenter
         * objects.
         */
        private ContentDetails.Presenter getPresenter() {
            return ContentDetailsModule_ProvideContentDetailsPresenterFactory.provideContentDetailsPresenter(contentDetailsModule, getContentDetailsPresenter());
        }

        /**
         * The argument order must match the ContentDetailsPresenter constructor exactly. Several
         * arguments are reference types, so a swap between same-typed ones would still compile.
         * The first five values come from the module; the rest come from the parent.
         */
        private ContentDetailsPresenter getContentDetailsPresenter() {
            return new ContentDetailsPresenter(contentDetailsModule.provideShowId(), ContentDetailsModule_ProvideTypeFactory.provideType(contentDetailsModule), contentDetailsModule.provideVideoSource(), contentDetailsModule.provideContentPageCategoryFilter(), ContentDetailsModule_ProvideContentDetailsViewFactory.provideContentDetailsView(contentDetailsModule), (ConnectivityUtil) DaggerTestComponent.connectivityUtilProvider(DaggerTestComponent.this).get(), (ShowService) DaggerTestComponent.showServiceProvider(DaggerTestComponent.this).get(), DaggerTestComponent.authenticationManager(DaggerTestComponent.this), (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get(), (FavoriteRepository) DaggerTestComponent.favoriteRepositoryProvider(DaggerTestComponent.this).get(), (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this).get());
        }
    }

    /**
     * Content player screen. The presenter and its ErrorHandler are rebuilt on every inject.
     */
    private final class ContentPancakePlayerComponentImpl implements ContentPancakePlayerComponent {
        private final ContentPancakePlayerModule contentPancakePlayerModule;

        private ContentPancakePlayerComponentImpl(ContentPancakePlayerModule contentPancakePlayerModule) {
            this.contentPancakePlayerModule = contentPancakePlayerModule;
        }

        @Override
        public void inject(ContentPancakePlayerActivity contentPancakePlayerActivity) {
            injectContentPancakePlayerActivity(contentPancakePlayerActivity);
        }

        /**
         * The presenter is set through PancakePlayerActivity's injector, so fields declared on
         * that parent class are filled here too.
         */
        private ContentPancakePlayerActivity injectContentPancakePlayerActivity(ContentPancakePlayerActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            // A new presenter, and with it a new ErrorHandler, on each call.
            PancakePlayerActivity_MembersInjector.injectPresenter(instance, getPresenter());
            PancakePlayerActivity_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) DaggerTestComponent.connectivityUtilProvider(DaggerTestComponent.this).get());
            PancakePlayerActivity_MembersInjector.injectEarlyAuthCheck(instance, DaggerTestComponent.earlyAuthCheck(DaggerTestComponent.this));
            return instance;
        }

        /**
         * The argument order must match the module's providePancakePlayerPresenter signature. Each
         * parent binding is resolved right now, in this order, before the module method runs.
         */
        private ContentPancakePlayer.Presenter getPresenter() {
            return ContentPancakePlayerModule_ProvidePancakePlayerPresenterFactory.providePancakePlayerPresenter(contentPancakePlayerModule, (MediaPlayerManager) DaggerTestComponent.mediaPlayerManagerProvider(DaggerTestComponent.this).get(), (AppBuildConfig) DaggerTestComponent.appBuildConfigProvider(DaggerTestComponent.this).get(), (VideoPlayer.Service) DaggerTestComponent.videoPlayerServiceProvider(DaggerTestComponent.this).get(), (MediaPlayerRepository) DaggerTestComponent.mediaPlayerRepositoryProvider(DaggerTestComponent.this).get(), (ContinueWatchingRepository) DaggerTestComponent.continueWatchingRepositoryProvider(DaggerTestComponent.this).get(), (AppLifecycleCallback) DaggerTestComponent.appLifecycleCallbackProvider(DaggerTestComponent.this).get(), (ActionHandler) DaggerTestComponent.actionHandlerProvider(DaggerTestComponent.this).get(), (NielsenManager) DaggerTestComponent.nielsenManagerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this).get(), getErrorHandler(), DaggerTestComponent.palSdkManager(DaggerTestComponent.this));
        }

        /**
         * A fresh ErrorHandler per presenter, built around whatever MessageHandler the parent
         * returns at that moment.
         */
        private ErrorHandler getErrorHandler() {
            return new ErrorHandler((MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
        }
    }

    /**
     * Details page content fragment. There are no BaseActivity members here, only the fragment's
     * presenter and listener.
     */
    private final class ContentDetailsContentComponentImpl implements ContentDetailsContentComponent {
        private final ContentDetailsContentModule contentDetailsContentModule;

        private ContentDetailsContentComponentImpl(ContentDetailsContentModule contentDetailsContentModule) {
            this.contentDetailsContentModule = contentDetailsContentModule;
        }

        @Override
        public void inject(ContentDetailsContentFragment contentDetailsContentFragment) {
            injectContentDetailsContentFragment(contentDetailsContentFragment);
        }

        /**
         * ContentFragment's injector sets the presenter declared on that parent type. The listener
         * is a field of ContentDetailsContentFragment itself.
         */
        private ContentDetailsContentFragment injectContentDetailsContentFragment(ContentDetailsContentFragment instance) {
            // A new Content.Presenter per call, not shared between fragments.
            ContentFragment_MembersInjector.injectPresenter(instance, getPresenter());
            ContentDetailsContentFragment_MembersInjector.injectCustomInAppMessageManagerListener(instance, (CustomInAppMessageManagerListener) DaggerTestComponent.customInAppMessageManagerListenerProvider(DaggerTestComponent.this).get());
            return instance;
        }

        private Content.Presenter getPresenter() {
            // The content id comes from the parent component as a String binding, not from
            // contentDetailsContentModule.
            return ContentDetailsContentModule_ProvideContentDetailsContentPresenterFactory.provideContentDetailsContentPresenter(contentDetailsContentModule, (AnalyticsTracker) DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this).get(), (ApiProxy) DaggerTestComponent.apiProxyProvider(DaggerTestComponent.this).get(), (String) DaggerTestComponent.contentIdProvider(DaggerTestComponent.this).get());
        }
    }

    private final class ContentComponentImpl implements ContentComponent {
        private LiveEpgRowViewHolder injectLiveEpgRowViewHolder(LiveEpgRowViewHolder instance) {
            LiveEpgRowViewHolder_MembersInjector.injectPresenter(instance, getPresenter2());
            return instance;
        }

        private TakeOverViewHolder injectTakeOverViewHolder(TakeOverViewHolder instance) {
            TakeOverViewHolder_MembersInjector.injectPresenter(instance, getPresenter4());
            return instance;
        }

        private ProductRowsFragment injectProductRowsFragment(ProductRowsFragment instance) {
            ContentRowsFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Sign-in success screen. The presenter is memoized per instance of this class, as with the
     * live event component.
     */
    private final class SignInSuccessComponentImpl implements SignInSuccessComponent {
        private Provider<SignInSuccess.Presenter> provideSignInSuccessPresenterProvider;

        private SignInSuccessComponentImpl(SignInSuccessModule signInSuccessModule) {
            initialize(signInSuccessModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SignInSuccessModule signInSuccessModule) {
            // All six dependencies are passed as providers, not values. The factory resolves them
            // only when the cached presenter is first created.
            this.provideSignInSuccessPresenterProvider = DoubleCheck.provider(SignInSuccessModule_ProvideSignInSuccessPresenterFactory.create(signInSuccessModule, DaggerTestComponent.authenticationManagerProvider(DaggerTestComponent.this), DaggerTestComponent.apiProxyProvider(DaggerTestComponent.this), DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this), DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this), DaggerTestComponent.signInRepositoryProvider(DaggerTestComponent.this), DaggerTestComponent.profileManagerProvider(DaggerTestComponent.this)));
        }

        @Override
        public void inject(SignInSuccessActivity signInSuccessActivity) {
            injectSignInSuccessActivity(signInSuccessActivity);
        }

        /**
         * Base-class members first, then the cached presenter.
         */
        private SignInSuccessActivity injectSignInSuccessActivity(SignInSuccessActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            // Returns the same presenter for every activity injected through this instance.
            SignInSuccessActivity_MembersInjector.injectPresenter(instance, provideSignInSuccessPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Reboarding screen. The presenter is memoized per instance of this class.
     */
    private final class ReboardingComponentImpl implements ReboardingComponent {
        private Provider<Reboarding.Presenter> provideReboardingPresenterProvider;

        private ReboardingComponentImpl(ReboardingModule reboardingModule) {
            initialize(reboardingModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ReboardingModule reboardingModule) {
            // The order of providers must match the factory's create signature: reboarding
            // manager, OneID manager, message handler, analytics tracker.
            this.provideReboardingPresenterProvider = DoubleCheck.provider(ReboardingModule_ProvideReboardingPresenterFactory.create(reboardingModule, DaggerTestComponent.reboardingManagerProvider(DaggerTestComponent.this), DaggerTestComponent.oneIdManagerProvider(DaggerTestComponent.this), DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this), DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this)));
        }

        @Override
        public void inject(ReboardingActivity reboardingActivity) {
            injectReboardingActivity(reboardingActivity);
        }

        private ReboardingActivity injectReboardingActivity(ReboardingActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            // The presenter is injected under the name reboardingPresenter, unlike the plain
            // presenter used by the other screens.
            ReboardingActivity_MembersInjector.injectReboardingPresenter(instance, provideReboardingPresenterProvider.get());
            ReboardingActivity_MembersInjector.injectActivationRouter(instance, DaggerTestComponent.activationRouter(DaggerTestComponent.this));
            return instance;
        }
    }

    /**
     * Holds the module for building license plate presenters. Nothing here is cached.
     */
    private final class OneIdLicensePlateComponentImpl implements OneIdLicensePlateComponent {
        private final OneIdLicensePlateModule oneIdLicensePlateModule;

        private OneIdLicensePlateComponentImpl(OneIdLicensePlateModule oneIdLicensePlateModule) {
            this.oneIdLicensePlateModule = oneIdLicensePlateModule;
        }

        /**
         * Each call resolves six parent bindings and returns a new presenter from the module.
         */
        private LicensePlate.Presenter getPresenter() {
            return OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory.provideLicensePlatePresenter(oneIdLicensePlateModule, (OneIdManager) DaggerTestComponent.oneIdManagerProvider(DaggerTestComponent.this).get(), (ProfileManager) DaggerTestComponent.profileManagerProvider(DaggerTestComponent.this).get(), (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this).get(), (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get(), (FavoriteRepository) DaggerTestComponent.favoriteRepositoryProvider(DaggerTestComponent.this).get());
        }
    }

    /**
     * OneID upsell fragment. A fragment, so no BaseActivity members; only the presenter and
     * activation router are set.
     */
    private final class OneIdUpsellComponentImpl implements OneIdUpsellComponent {
        private final OneIdUpsellModule oneIdUpsellModule;

        private OneIdUpsellComponentImpl(OneIdUpsellModule oneIdUpsellModule) {
            this.oneIdUpsellModule = oneIdUpsellModule;
        }

        @Override
        public void inject(OneIdUpsellFragment oneIdUpsellFragment) {
            injectOneIdUpsellFragment(oneIdUpsellFragment);
        }

        /**
         * The presenter is set before the router, and a new presenter is built on every call.
         */
        private OneIdUpsellFragment injectOneIdUpsellFragment(OneIdUpsellFragment instance) {
            OneIdUpsellFragment_MembersInjector.injectPresenter(instance, getPresenter());
            OneIdUpsellFragment_MembersInjector.injectActivationRouter(instance, DaggerTestComponent.activationRouter(DaggerTestComponent.this));
            return instance;
        }

        /**
         * Only the MessageHandler comes from the parent. Everything else the presenter needs comes
         * from oneIdUpsellModule.
         */
        private OneIdUpsell.Presenter getPresenter() {
            return OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory.provideOneIdUpsellPresenter(oneIdUpsellModule, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
        }
    }
}

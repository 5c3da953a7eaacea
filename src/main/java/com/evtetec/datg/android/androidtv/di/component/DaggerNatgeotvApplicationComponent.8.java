package com.evtetec.datg.android.androidtv.di.component;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.content.Content;
import com.evtetec.datg.android.androidtv.content.ContentFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler;
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideHeaderPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideTakeOverPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerModule;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerModule_ProvidePancakePlayerPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayer;
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayerActivity;
import com.evtetec.datg.android.androidtv.content.product.ui.ProductRowsFragment;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderContract;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverContract;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.TilePresenter;
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRowsFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsComponent;
import com.evtetec.datg.android.androidtv.contentdetails.ContentDetailsModule;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentComponent;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentFragment;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentModule;
import com.evtetec.datg.android.androidtv.contentdetails.content.ContentDetailsContentModule_ProvideContentDetailsContentPresenterFactory;
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository;
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEvent;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventComponent;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule_ProvideLiveEventPresenterFactory;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule_ProvidePaginationConfigFactory;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayerActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer;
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
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Implements the application-wide component. Each nested component class is a non-static inner
 * class, so it can exist only inside an instance of this class. It reaches the shared bindings
 * through DaggerNatgeotvApplicationComponent.this, and its own bindings are added on top of them.
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
    private final class ContentComponentImpl implements ContentComponent {
        private final ContentModule contentModule;

        /**
         * This creates a new header presenter on every call. The module receives the presenter
         * built by getHeaderPresenter and may wrap or return it as the contract type.
         */
        private HeaderContract.Presenter getPresenter3() {
            return ContentModule_ProvideHeaderPresenterFactory.provideHeaderPresenter(contentModule, getHeaderPresenter());
        }

        /**
         * Like the header presenter, this is unscoped. Each TakeOverViewHolder injected gets its
         * own presenter instance.
         */
        private TakeOverContract.Presenter getPresenter4() {
            return ContentModule_ProvideTakeOverPresenterFactory.provideTakeOverPresenter(contentModule, getTakeOverPresenter());
        }

        /**
         * A direct constructor call is used, so each call yields a new TakeOverPresenter. The
         * action, analytics and view-row dependencies come from the outer providers, so whether
         * they are shared depends on how those providers are scoped.
         */
        private TakeOverPresenter getTakeOverPresenter() {
            // The casts are needed because the outer provider accessors do not expose the element
            // type. A binding of the wrong type would fail here with ClassCastException.
            return new TakeOverPresenter(
                    (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (ViewRowHandler) DaggerNatgeotvApplicationComponent.getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * Each call builds a new TilePresenter from the four outer bindings.
         */
        private TilePresenter getTilePresenter() {
            return new TilePresenter(
                    (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (MediaPlayerRepository) DaggerNatgeotvApplicationComponent.getMediaPlayerRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (ViewRowHandler) DaggerNatgeotvApplicationComponent.getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * Only the repository field is set. The holder is returned so the call can be used inline.
         */
        private ContinueWatchingRowViewHolder injectContinueWatchingRowViewHolder(ContinueWatchingRowViewHolder continueWatchingRowViewHolder) {
            ContinueWatchingRowViewHolder_MembersInjector.injectContinueWatchingRepository(continueWatchingRowViewHolder,
                    (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            return continueWatchingRowViewHolder;
        }

        /**
         * Each header holder receives a new presenter from getPresenter3, so presenter state is
         * never shared between holders.
         */
        private HeaderViewHolder injectHeaderViewHolder(HeaderViewHolder headerViewHolder) {
            HeaderViewHolder_MembersInjector.injectPresenter(headerViewHolder, getPresenter3());
            return headerViewHolder;
        }

        private LiveEpgRowViewHolder injectLiveEpgRowViewHolder(LiveEpgRowViewHolder liveEpgRowViewHolder) {
            LiveEpgRowViewHolder_MembersInjector.injectPresenter(liveEpgRowViewHolder, getPresenter2());
            return liveEpgRowViewHolder;
        }

        /**
         * The presenter is injected through ContentRowsFragment_MembersInjector because the field
         * is declared on that parent type, not on ProductRowsFragment.
         */
        private ProductRowsFragment injectProductRowsFragment(ProductRowsFragment productRowsFragment) {
            ContentRowsFragment_MembersInjector.injectPresenter(productRowsFragment, getPresenter());
            return productRowsFragment;
        }

        private TakeOverViewHolder injectTakeOverViewHolder(TakeOverViewHolder takeOverViewHolder) {
            TakeOverViewHolder_MembersInjector.injectPresenter(takeOverViewHolder, getPresenter4());
            return takeOverViewHolder;
        }
    }

    private final class ContentPancakePlayerComponentImpl implements ContentPancakePlayerComponent {
        private final ContentPancakePlayerModule contentPancakePlayerModule;

        /**
         * Unlike the scoped components, this class keeps the module. getPresenter needs it on
         * every call because the presenter is rebuilt each time.
         */
        private ContentPancakePlayerComponentImpl(ContentPancakePlayerModule contentPancakePlayerModule) {
            this.contentPancakePlayerModule = contentPancakePlayerModule;
        }

        /**
         * This returns the same activity it was given, after all of its injected fields have been
         * assigned.
         */
        private ContentPancakePlayerActivity injectContentPancakePlayerActivity(ContentPancakePlayerActivity contentPancakePlayerActivity) {
            // Fields declared by BaseActivity are set before the player-specific ones, following
            // the class hierarchy from the base class down. This method sets fields only and calls
            // no lifecycle methods.
            BaseActivity_MembersInjector.injectGeoStatusRepository(contentPancakePlayerActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(contentPancakePlayerActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            PancakePlayerActivity_MembersInjector.injectPresenter(contentPancakePlayerActivity, getPresenter());
            PancakePlayerActivity_MembersInjector.injectConnectivityUtil(contentPancakePlayerActivity,
                    (ConnectivityUtil) DaggerNatgeotvApplicationComponent.getProvideConnectivityUtilProvider(DaggerNatgeotvApplicationComponent.this).get());
            // Early auth check is passed as a value resolved through the outer component, not as a
            // Provider, so it is fixed at injection time.
            PancakePlayerActivity_MembersInjector.injectEarlyAuthCheck(contentPancakePlayerActivity,
                    DaggerNatgeotvApplicationComponent.accessEarlyAuthCheck(DaggerNatgeotvApplicationComponent.this));
            return contentPancakePlayerActivity;
        }

        /**
         * This builds a new ErrorHandler on each call, and every handler wraps the MessageHandler
         * from the outer provider.
         */
        private ErrorHandler getErrorHandler() {
            return new ErrorHandler((MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * This is unscoped. Every call resolves all the outer bindings again and creates a new
         * ErrorHandler, so each injected activity gets its own presenter. The module, not this
         * class, decides what presenter instance is returned.
         */
        private ContentPancakePlayer.Presenter getPresenter() {
            return ContentPancakePlayerModule_ProvidePancakePlayerPresenterFactory.providePancakePlayerPresenter(contentPancakePlayerModule,
                    (MediaPlayerManager) DaggerNatgeotvApplicationComponent.getMediaPlayerManagerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (AppBuildConfig) DaggerNatgeotvApplicationComponent.getProvideBuildConfigProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (VideoPlayer.Service) DaggerNatgeotvApplicationComponent.getVideoPlayerServiceProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (MediaPlayerRepository) DaggerNatgeotvApplicationComponent.getMediaPlayerRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (AppLifecycleCallback) DaggerNatgeotvApplicationComponent.getLifecycleTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (NielsenManager) DaggerNatgeotvApplicationComponent.getNielsenManagerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    getErrorHandler(),
                    DaggerNatgeotvApplicationComponent.accessPalSdkManager(DaggerNatgeotvApplicationComponent.this));
        }

        @Override
        public void inject(ContentPancakePlayerActivity contentPancakePlayerActivity) {
            injectContentPancakePlayerActivity(contentPancakePlayerActivity);
        }
    }

    private final class LiveEventComponentImpl implements LiveEventComponent {
        /**
         * This field is not final because initialize assigns it after the constructor has started
         * rather than in a field initializer.
         */
        private Provider<LiveEvent.Presenter> provideLiveEventPresenterProvider;

        /**
         * This provider is not wrapped in DoubleCheck, so each get() asks the module again. The
         * presenter is built only once per component, so it consumes a single config.
         */
        private Provider<androidx.paging.PagedList.Config> providePaginationConfigProvider;

        private LiveEventComponentImpl(LiveEventModule liveEventModule) {
            initialize(liveEventModule);
        }

        private void initialize(LiveEventModule liveEventModule) {
            // This must be assigned before the presenter provider below is created. That factory
            // captures the field's current value, so reversing the two lines would hand it a null
            // provider.
            this.providePaginationConfigProvider = LiveEventModule_ProvidePaginationConfigFactory.create(liveEventModule);
            // DoubleCheck.provider makes this presenter build at most once per
            // LiveEventComponentImpl. Every later get() returns the same instance, with locking so
            // concurrent callers do not build two. Its dependencies are passed as providers, so
            // none of them is resolved until that first get().
            this.provideLiveEventPresenterProvider = DoubleCheck.provider(LiveEventModule_ProvideLiveEventPresenterFactory.create(liveEventModule,
                    DaggerNatgeotvApplicationComponent.getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getProvideEarlyAuthCheckProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this),
                    providePaginationConfigProvider,
                    DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this)));
        }

        private LiveEventActivity injectLiveEventActivity(LiveEventActivity liveEventActivity) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(liveEventActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(liveEventActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            // This reads the cached presenter. Two activities injected through the same
            // LiveEventComponentImpl share one presenter, while a new component instance yields a
            // new one.
            LiveEventActivity_MembersInjector.injectPresenter(liveEventActivity, provideLiveEventPresenterProvider.get());
            // The activation router and authentication manager are resolved through the outer
            // component as plain values at injection time, not held as providers.
            LiveEventActivity_MembersInjector.injectActivationRouter(liveEventActivity,
                    DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
            LiveEventActivity_MembersInjector.injectAuthenticationManager(liveEventActivity,
                    DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this));
            LiveEventActivity_MembersInjector.injectAuthenticationWorkflow(liveEventActivity,
                    (AuthenticationWorkflow) DaggerNatgeotvApplicationComponent.getAuthenticationWorkflowProvider(DaggerNatgeotvApplicationComponent.this).get());
            LiveEventActivity_MembersInjector.injectAuthorizationWorkflow(liveEventActivity,
                    (AuthorizationWorkflow) DaggerNatgeotvApplicationComponent.getAuthorizationWorkflowProvider(DaggerNatgeotvApplicationComponent.this).get());
            // Marketing privacy is also resolved as a value, so later changes in the outer
            // component are not seen by an activity that is already injected.
            LiveEventActivity_MembersInjector.injectMarketingPrivacy(liveEventActivity,
                    DaggerNatgeotvApplicationComponent.accessMarketingPrivacy(DaggerNatgeotvApplicationComponent.this));
            return liveEventActivity;
        }

        @Override
        public void inject(LiveEventActivity liveEventActivity) {
            injectLiveEventActivity(liveEventActivity);
        }
    }

    private final class ReboardingComponentImpl implements ReboardingComponent {
        private Provider<Reboarding.Presenter> provideReboardingPresenterProvider;

        /**
         * The module is not stored. After initialize runs, only the scoped presenter provider
         * built from the module is kept.
         */
        private ReboardingComponentImpl(ReboardingModule reboardingModule) {
            initialize(reboardingModule);
        }

        private ReboardingActivity injectReboardingActivity(ReboardingActivity reboardingActivity) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(reboardingActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(reboardingActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            // This returns the presenter cached by provideReboardingPresenterProvider, so
            // reinjecting through the same component does not replace it.
            ReboardingActivity_MembersInjector.injectReboardingPresenter(reboardingActivity, provideReboardingPresenterProvider.get());
            ReboardingActivity_MembersInjector.injectActivationRouter(reboardingActivity,
                    DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
            return reboardingActivity;
        }

        private void initialize(ReboardingModule reboardingModule) {
            // This is scoped the same way as the live event presenter, to one build per
            // ReboardingComponentImpl. The reboarding, OneId, message and analytics providers are
            // not queried until the first get().
            this.provideReboardingPresenterProvider = DoubleCheck.provider(ReboardingModule_ProvideReboardingPresenterFactory.create(reboardingModule,
                    DaggerNatgeotvApplicationComponent.getReboardingManagerProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getOneIdManagerProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this)));
        }

        @Override
        public void inject(ReboardingActivity reboardingActivity) {
            injectReboardingActivity(reboardingActivity);
        }
    }

    private final class SignInSuccessComponentImpl implements SignInSuccessComponent {
        private Provider<SignInSuccess.Presenter> provideSignInSuccessPresenterProvider;

        /**
         * As with the reboarding component, the module is used only inside initialize to create
         * the scoped provider.
         */
        private SignInSuccessComponentImpl(SignInSuccessModule signInSuccessModule) {
            initialize(signInSuccessModule);
        }

        private SignInSuccessActivity injectSignInSuccessActivity(SignInSuccessActivity signInSuccessActivity) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(signInSuccessActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(signInSuccessActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            SignInSuccessActivity_MembersInjector.injectPresenter(signInSuccessActivity, provideSignInSuccessPresenterProvider.get());
            return signInSuccessActivity;
        }

        private void initialize(SignInSuccessModule signInSuccessModule) {
            // This presenter is built once per SignInSuccessComponentImpl. The six outer providers
            // stay unresolved until the first get() on this provider.
            this.provideSignInSuccessPresenterProvider = DoubleCheck.provider(SignInSuccessModule_ProvideSignInSuccessPresenterFactory.create(signInSuccessModule,
                    DaggerNatgeotvApplicationComponent.getAuthenticationManagerProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getProfileManagerProvider(DaggerNatgeotvApplicationComponent.this)));
        }

        @Override
        public void inject(SignInSuccessActivity signInSuccessActivity) {
            injectSignInSuccessActivity(signInSuccessActivity);
        }
    }

    private final class ContentDetailsContentComponentImpl implements ContentDetailsContentComponent {
        private final ContentDetailsContentModule contentDetailsContentModule;

        /**
         * The module is kept for getPresenter, which calls into it on every injection.
         */
        private ContentDetailsContentComponentImpl(ContentDetailsContentModule contentDetailsContentModule) {
            this.contentDetailsContentModule = contentDetailsContentModule;
        }

        private ContentDetailsContentFragment injectContentDetailsContentFragment(ContentDetailsContentFragment contentDetailsContentFragment) {
            // The presenter field belongs to the content fragment base type, so it is set through
            // ContentFragment_MembersInjector before the fragment's own listener field.
            ContentFragment_MembersInjector.injectPresenter(contentDetailsContentFragment, getPresenter());
            ContentDetailsContentFragment_MembersInjector.injectCustomInAppMessageManagerListener(contentDetailsContentFragment,
                    (CustomInAppMessageManagerListener) DaggerNatgeotvApplicationComponent.getCustomInAppMessageManagerListenerProvider(DaggerNatgeotvApplicationComponent.this).get());
            return contentDetailsContentFragment;
        }

        /**
         * This is unscoped, so each injected fragment gets a new presenter. The app name String is
         * read from its provider at build time, and the cast would fail if that binding held a
         * non-String.
         */
        private Content.Presenter getPresenter() {
            return ContentDetailsContentModule_ProvideContentDetailsContentPresenterFactory.provideContentDetailsContentPresenter(contentDetailsContentModule,
                    (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (ApiProxy) DaggerNatgeotvApplicationComponent.getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (String) DaggerNatgeotvApplicationComponent.getProvideAppNameProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(ContentDetailsContentFragment contentDetailsContentFragment) {
            injectContentDetailsContentFragment(contentDetailsContentFragment);
        }
    }

    private final class ContentDetailsComponentImpl implements ContentDetailsComponent {
        private final ContentDetailsModule contentDetailsModule;

        private ContentDetailsComponentImpl(ContentDetailsModule contentDetailsModule) {
            this.contentDetailsModule = contentDetailsModule;
        }

        /**
         * Base activity fields are assigned first. The presenter, distributor provider, menu
         * repository and authentication manager follow, each resolved at the moment of injection.
         */
        private ContentDetailsActivity injectContentDetailsActivity(ContentDetailsActivity contentDetailsActivity) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(contentDetailsActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(contentDetailsActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectPresenter(contentDetailsActivity, getPresenter());
            // The distributor provider is taken from the outer component on each injection.
            // Whether two activities share the same instance depends on how that outer binding is
            // scoped.
            ContentDetailsActivity_MembersInjector.injectDistributorProvider(contentDetailsActivity,
                    (DistributorProvider) DaggerNatgeotvApplicationComponent.getDistributorProvider(DaggerNatgeotvApplicationComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectMenuRepository(contentDetailsActivity,
                    (MenuRepository) DaggerNatgeotvApplicationComponent.getMenuRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectAuthenticationManager(contentDetailsActivity,
                    DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this));
            return contentDetailsActivity;
        }
    }
}

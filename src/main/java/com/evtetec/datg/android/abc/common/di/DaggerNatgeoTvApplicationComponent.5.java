package com.evtetec.datg.android.abc.common.di;

import android.content.Context;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.chromecast.CastMenu;
import com.evtetec.datg.android.abc.chromecast.CastMenuComponent;
import com.evtetec.datg.android.abc.chromecast.CastMenuModule;
import com.evtetec.datg.android.abc.chromecast.CastMenuModule_ProvideCastMenuPresenterFactory;
import com.evtetec.datg.android.abc.chromecast.CastMenuView;
import com.evtetec.datg.android.abc.chromecast.CastMenuView_MembersInjector;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager_Factory;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector;
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.WebViewActivity;
import com.evtetec.datg.android.abc.common.ui.WebViewActivity_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.WebViewComponent;
import com.evtetec.datg.android.abc.common.ui.WebViewModule;
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler;
import com.evtetec.datg.android.abc.live.BaseLivePlayerFragment_MembersInjector;
import com.evtetec.datg.android.abc.live.HardwareLocationManager;
import com.evtetec.datg.android.abc.live.Live;
import com.evtetec.datg.android.abc.live.LiveCasting;
import com.evtetec.datg.android.abc.live.LiveCastingComponent;
import com.evtetec.datg.android.abc.live.LiveCastingFragment;
import com.evtetec.datg.android.abc.live.LiveCastingFragment_MembersInjector;
import com.evtetec.datg.android.abc.live.LiveCastingModule;
import com.evtetec.datg.android.abc.live.LiveCastingModule_ProvideLiveCastingPresenterFactory;
import com.evtetec.datg.android.abc.live.LiveComponent;
import com.evtetec.datg.android.abc.live.LiveFragment;
import com.evtetec.datg.android.abc.live.LiveFragment_MembersInjector;
import com.evtetec.datg.android.abc.live.LiveModule;
import com.evtetec.datg.android.abc.live.LiveModule_ProvideHardwareLocationManagerFactory;
import com.evtetec.datg.android.abc.live.LiveModule_ProvideLivePresenterFactory;
import com.evtetec.datg.android.abc.live.LivePlayer;
import com.evtetec.datg.android.abc.live.LivePlayerComponent;
import com.evtetec.datg.android.abc.live.LivePlayerFragment;
import com.evtetec.datg.android.abc.live.LivePlayerFragment_MembersInjector;
import com.evtetec.datg.android.abc.live.LivePlayerModule;
import com.evtetec.datg.android.abc.live.LivePlayerModule_ProvideLivePlayerPresenterFactory;
import com.evtetec.datg.android.abc.live.guide.GuideRepository;
import com.evtetec.datg.android.abc.live.guide.LiveScheduleExpandAdapter;
import com.evtetec.datg.android.abc.live.liveevent.EventPlayer;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerComponent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerFragment;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerFragment_MembersInjector;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerModule;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerModule_ProvideLivePlayerPresenterFactory;
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager;
import com.evtetec.datg.android.abc.signin.MoreProviders;
import com.evtetec.datg.android.abc.signin.MoreProvidersActivity;
import com.evtetec.datg.android.abc.signin.MoreProvidersActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.MoreProvidersComponent;
import com.evtetec.datg.android.abc.signin.MoreProvidersModule;
import com.evtetec.datg.android.abc.signin.MoreProvidersModule_ProvideMoreProvidersPresenterFactory;
import com.evtetec.datg.android.abc.signin.ProviderService;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.AYSWManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds the object graph for the app. The nested components read the outer provider fields
 * through the enclosing instance. Their factories keep the provider objects they are handed at
 * creation, so those outer fields must already be set before any nested component is constructed.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
    private Provider<Context> provideContextProvider;
    private Provider<Boolean> provideIsKindleProvider;
    private Provider<Messages.Manager> provideMessagesManagerProvider;
    private Provider<CastManager> provideCastManagerProvider;
    private Provider<ProviderService> provideProviderServiceProvider;
    private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;
    private Provider<Navigator> provideNavigatorProvider;
    private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<CastListeningSubject> provideCastListeningSubjectProvider;
    private Provider<AudioChangeDetector> provideAudioChangeDetectorProvider;
    private Provider<CaptioningRepository> provideCaptioningRepositoryProvider;
    private Provider<ConnectionManager> provideConnectionManagerProvider;
    private Provider<ExternalDisplayChecker> provideExternalDisplayCheckerProvider;
    private Provider<PlayerCreationErrorHandler> providePlayerCreationErrorHandlerProvider;
    private Provider<GuideRepository> provideGuideRepositoryProvider;
    private Provider<AnalyticsWatch> provideAnalyticsWatchProvider;
    private Provider<AYSWManager> providesAYSWManagerProvider;
    private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;
    private Provider<Content.Manager> provideContentManagerProvider;
    private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;
    private Provider<AuthorizationWorkflow> providerAuthorizationWorkflowProvider;
    private Provider<HeartbeatTracker> heartbeatTrackerProvider;
    private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;
    private Provider<AffiliatesManager> provideAffiliatesManagerProvider;
    private Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;
    private Provider<DistributorRepository> provideDistributorRepositoryProvider;
    private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;
    private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;
    private Provider<Brand> provideBrandProvider;
    private Provider<LiveScheduleExpandAdapter.Factory> provideLiveScheduleExplandAdapterFactoryProvider;

    /**
     * Nested component that supplies CastMenuView with a presenter whose lifetime is tied to this
     * component instance.
     */
    private final class CastMenuComponentImpl implements CastMenuComponent {
        private Provider<CastMenu.Presenter> provideCastMenuPresenterProvider;

        private void initialize(CastMenuModule castMenuModule) {
            // DoubleCheck memoizes the first result with thread-safe double-checked locking. Every
            // CastMenuView injected through this component instance gets the same presenter, and a
            // new component instance gets a new one.
            this.provideCastMenuPresenterProvider = DoubleCheck.provider(CastMenuModule_ProvideCastMenuPresenterFactory.create(castMenuModule, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideCastListeningSubjectProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider));
        }

        private CastMenuView injectCastMenuView(CastMenuView castMenuView) {
            // The presenter is built lazily on the first inject, not when the component is
            // constructed.
            CastMenuView_MembersInjector.injectCastPresenter(castMenuView, this.provideCastMenuPresenterProvider.get());
            return castMenuView;
        }

        @Override
        public void inject(CastMenuView castMenuView) {
            injectCastMenuView(castMenuView);
        }

        /**
         * initialize runs in the constructor, so the provider is never null by the time inject is
         * called.
         */
        private CastMenuComponentImpl(CastMenuModule castMenuModule) {
            initialize(castMenuModule);
        }
    }

    private final class LiveCastingComponentImpl implements LiveCastingComponent {
        private Provider<LiveCasting.Presenter> provideLiveCastingPresenterProvider;

        private void initialize(LiveCastingModule liveCastingModule) {
            // The presenter is built only from the module and the cast manager provider. It is
            // memoized per component instance, like the other presenters here.
            this.provideLiveCastingPresenterProvider = DoubleCheck.provider(LiveCastingModule_ProvideLiveCastingPresenterFactory.create(liveCastingModule, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider));
        }

        private LiveCastingFragment injectLiveCastingFragment(LiveCastingFragment liveCastingFragment) {
            // Repeated injections through one component instance receive the same presenter
            // object.
            LiveCastingFragment_MembersInjector.injectPresenter(liveCastingFragment, this.provideLiveCastingPresenterProvider.get());
            return liveCastingFragment;
        }

        @Override
        public void inject(LiveCastingFragment liveCastingFragment) {
            injectLiveCastingFragment(liveCastingFragment);
        }

        private LiveCastingComponentImpl(LiveCastingModule liveCastingModule) {
            initialize(liveCastingModule);
        }
    }

    /**
     * Nested component for LiveFragment. It owns a hardware location manager and a presenter, both
     * memoized per component instance.
     */
    private final class LiveComponentImpl implements LiveComponent {
        private Provider<HardwareLocationManager> provideHardwareLocationManagerProvider;
        private Provider<Live.Presenter> provideLivePresenterProvider;

        private void initialize(LiveModule liveModule) {
            // This must be assigned before the presenter factory below is created. That factory
            // captures this provider reference, and if it were still null, creating the presenter
            // would fail.
            this.provideHardwareLocationManagerProvider = DoubleCheck.provider(LiveModule_ProvideHardwareLocationManagerFactory.create(liveModule));
            // Arguments are positional and must follow the factory's create signature exactly.
            // Providers of the same type passed in the wrong slot would still compile.
            this.provideLivePresenterProvider = DoubleCheck.provider(LiveModule_ProvideLivePresenterFactory.create(liveModule, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, this.provideHardwareLocationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideGuideRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideAffiliatesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideBrandProvider, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideEarlyAuthCheckProvider));
        }

        private LiveFragment injectLiveFragment(LiveFragment liveFragment) {
            // The presenter is injected first. Injection order only matters if a setter on the
            // fragment depends on another injected member.
            LiveFragment_MembersInjector.injectPresenter(liveFragment, this.provideLivePresenterProvider.get());
            // The fragment and the presenter both draw the navigator from the same outer provider.
            // Whether they share one instance depends on how that provider is scoped.
            LiveFragment_MembersInjector.injectNavigator(liveFragment, (Navigator) DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider.get());
            // A new value is fetched from the outer provider on every injection. It is not cached
            // in this component.
            LiveFragment_MembersInjector.injectLiveScheduleExpandAdapterFactory(liveFragment, (LiveScheduleExpandAdapter.Factory) DaggerNatgeoTvApplicationComponent.this.provideLiveScheduleExplandAdapterFactoryProvider.get());
            return liveFragment;
        }

        @Override
        public void inject(LiveFragment liveFragment) {
            injectLiveFragment(liveFragment);
        }

        private LiveComponentImpl(LiveModule liveModule) {
            initialize(liveModule);
        }
    }

    private final class LivePlayerComponentImpl implements LivePlayerComponent {
        /**
         * Unlike the presenter, this provider is not wrapped in DoubleCheck, so each get() asks
         * the factory again. The presenter below reads it only when the presenter is first
         * created.
         */
        private Provider<AccessibilityManager> accessibilityManagerProvider;
        private Provider<LivePlayer.Presenter> provideLivePlayerPresenterProvider;

        private void initialize(LivePlayerModule livePlayerModule) {
            // This is built from the outer context and the provideIsKindleProvider value. It must
            // be assigned before the presenter factory on the next line captures it.
            this.accessibilityManagerProvider = AccessibilityManager_Factory.create(DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideIsKindleProvider);
            // This is the longest dependency list in the graph. Entries are matched by position,
            // so adding or reordering a parameter in the module means updating this call in step.
            this.provideLivePlayerPresenterProvider = DoubleCheck.provider(LivePlayerModule_ProvideLivePlayerPresenterFactory.create(livePlayerModule, DaggerNatgeoTvApplicationComponent.this.provideAffiliatesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideCaptioningRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideAudioChangeDetectorProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideConnectionManagerProvider, this.accessibilityManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideExternalDisplayCheckerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsWatchProvider, DaggerNatgeoTvApplicationComponent.this.providePlayerCreationErrorHandlerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.providerAuthenticationWorkflowProvider, DaggerNatgeoTvApplicationComponent.this.providerAuthorizationWorkflowProvider, DaggerNatgeoTvApplicationComponent.this.provideGuideRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.providesAYSWManagerProvider, DaggerNatgeoTvApplicationComponent.this.heartbeatTrackerProvider, DaggerNatgeoTvApplicationComponent.this.nielsenOptOutManagerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideEarlyAuthCheckProvider, DaggerNatgeoTvApplicationComponent.this.provideConcurrencyMonitoringManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideDIDSessionDelegateProvider, DaggerNatgeoTvApplicationComponent.this.provideDistributorRepositoryProvider));
        }

        private LivePlayerFragment injectLivePlayerFragment(LivePlayerFragment livePlayerFragment) {
            // Members declared on the base fragment type are injected before the subclass's own
            // members. This keeps the base class state in place before the presenter field is set.
            BaseLivePlayerFragment_MembersInjector.injectCastManager(livePlayerFragment, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            // This yields the memoized presenter, so a second injection through the same component
            // instance reuses it.
            LivePlayerFragment_MembersInjector.injectPresenter(livePlayerFragment, this.provideLivePlayerPresenterProvider.get());
            return livePlayerFragment;
        }

        @Override
        public void inject(LivePlayerFragment livePlayerFragment) {
            injectLivePlayerFragment(livePlayerFragment);
        }

        private LivePlayerComponentImpl(LivePlayerModule livePlayerModule) {
            initialize(livePlayerModule);
        }
    }

    private final class LiveEventPlayerComponentImpl implements LiveEventPlayerComponent {
        /**
         * This provider is separate from the one in LivePlayerComponentImpl. The two component
         * types never share an AccessibilityManager provider.
         */
        private Provider<AccessibilityManager> accessibilityManagerProvider;
        /**
         * Despite the field name, this holds an EventPlayer presenter for LiveEventPlayerFragment.
         */
        private Provider<EventPlayer.Presenter> provideLivePlayerPresenterProvider;

        private void initialize(LiveEventPlayerModule liveEventPlayerModule) {
            // This must be assigned before the presenter factory below, which captures the
            // provider reference.
            this.accessibilityManagerProvider = AccessibilityManager_Factory.create(DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideIsKindleProvider);
            // The argument order differs from the LivePlayer presenter factory even though most
            // providers are the same. Each call has to match its own module's create signature.
            this.provideLivePlayerPresenterProvider = DoubleCheck.provider(LiveEventPlayerModule_ProvideLivePlayerPresenterFactory.create(liveEventPlayerModule, DaggerNatgeoTvApplicationComponent.this.provideAudioChangeDetectorProvider, DaggerNatgeoTvApplicationComponent.this.provideCaptioningRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideConnectionManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideExternalDisplayCheckerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.providePlayerCreationErrorHandlerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideGuideRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.providesAYSWManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.providerAuthenticationWorkflowProvider, DaggerNatgeoTvApplicationComponent.this.providerAuthorizationWorkflowProvider, DaggerNatgeoTvApplicationComponent.this.heartbeatTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideEarlyAuthCheckProvider, DaggerNatgeoTvApplicationComponent.this.provideAffiliatesManagerProvider, this.accessibilityManagerProvider, DaggerNatgeoTvApplicationComponent.this.nielsenOptOutManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideConcurrencyMonitoringManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideDIDSessionDelegateProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideDistributorRepositoryProvider));
        }

        private LiveEventPlayerFragment injectLiveEventPlayerFragment(LiveEventPlayerFragment liveEventPlayerFragment) {
            // As with LivePlayerFragment, the base fragment's cast manager is set before the
            // subclass presenter.
            BaseLivePlayerFragment_MembersInjector.injectCastManager(liveEventPlayerFragment, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            LiveEventPlayerFragment_MembersInjector.injectPresenter(liveEventPlayerFragment, this.provideLivePlayerPresenterProvider.get());
            return liveEventPlayerFragment;
        }

        @Override
        public void inject(LiveEventPlayerFragment liveEventPlayerFragment) {
            injectLiveEventPlayerFragment(liveEventPlayerFragment);
        }

        private LiveEventPlayerComponentImpl(LiveEventPlayerModule liveEventPlayerModule) {
            initialize(liveEventPlayerModule);
        }
    }

    /**
     * Nested component for MoreProvidersActivity. It memoizes its presenter per component
     * instance.
     */
    private final class MoreProvidersComponentImpl implements MoreProvidersComponent {
        private Provider<MoreProviders.Presenter> provideMoreProvidersPresenterProvider;

        private void initialize(MoreProvidersModule moreProvidersModule) {
            // The presenter only needs provider service, user config, navigation, authentication
            // and analytics. It does not depend on the messages or cast managers that the
            // activity's base class receives.
            this.provideMoreProvidersPresenterProvider = DoubleCheck.provider(MoreProvidersModule_ProvideMoreProvidersPresenterFactory.create(moreProvidersModule, DaggerNatgeoTvApplicationComponent.this.provideProviderServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private MoreProvidersActivity injectMoreProvidersActivity(MoreProvidersActivity moreProvidersActivity) {
            // Base activity members are injected before the activity's own presenter. This is the
            // same supertype-first order used for the fragments.
            BaseActivity_MembersInjector.injectMessagesManager(moreProvidersActivity, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(moreProvidersActivity, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            // This yields the memoized presenter. Building a new component instance is the only
            // way to get a fresh one.
            MoreProvidersActivity_MembersInjector.injectPresenter(moreProvidersActivity, this.provideMoreProvidersPresenterProvider.get());
            return moreProvidersActivity;
        }

        @Override
        public void inject(MoreProvidersActivity moreProvidersActivity) {
            injectMoreProvidersActivity(moreProvidersActivity);
        }

        private MoreProvidersComponentImpl(MoreProvidersModule moreProvidersModule) {
            initialize(moreProvidersModule);
        }
    }

    /**
     * Nested component for WebViewActivity. It holds no providers of its own, and every value
     * comes straight from the outer fields at injection time.
     */
    private final class WebViewComponentImpl implements WebViewComponent {
        /**
         * The module argument is accepted but not stored, so nothing here is scoped to this
         * component instance.
         */
        private WebViewComponentImpl(WebViewModule webViewModule) {
        }

        private WebViewActivity injectWebViewActivity(WebViewActivity webViewActivity) {
            // Base activity members go first, in the same order as for MoreProvidersActivity. Each
            // get() is evaluated anew on every injection because nothing is cached at this level.
            BaseActivity_MembersInjector.injectMessagesManager(webViewActivity, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(webViewActivity, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            // The analytics tracker is the only WebViewActivity-specific member. It comes from the
            // same outer provider that the other components pass to their presenters.
            WebViewActivity_MembersInjector.injectAnalyticsTracker(webViewActivity, (AnalyticsTracker) DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider.get());
            return webViewActivity;
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }
    }
}

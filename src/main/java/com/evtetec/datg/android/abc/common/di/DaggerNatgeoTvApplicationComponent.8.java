package com.evtetec.datg.android.abc.common.di;

import android.content.Context;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager_Factory;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.manager.RateThisAppManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector;
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.rows.TileRow;
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter;
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter_Factory;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.player.PlayerData;
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler;
import com.evtetec.datg.android.abc.home.Home;
import com.evtetec.datg.android.abc.home.HomeComponent;
import com.evtetec.datg.android.abc.home.HomeFragment;
import com.evtetec.datg.android.abc.home.HomeFragment_MembersInjector;
import com.evtetec.datg.android.abc.home.HomeModule;
import com.evtetec.datg.android.abc.home.HomeModule_ProvideEventListPresenterFactory;
import com.evtetec.datg.android.abc.home.HomeModule_ProvideHeroPresenterFactory;
import com.evtetec.datg.android.abc.home.HomeModule_ProvideHistoryListPresenterFactory;
import com.evtetec.datg.android.abc.home.HomeModule_ProvideHomePresenterFactory;
import com.evtetec.datg.android.abc.home.HomeModule_ProvideMyListRowPresenterFactory;
import com.evtetec.datg.android.abc.home.HomeModule_ProvideMyListUnpopulatedPresenterFactory;
import com.evtetec.datg.android.abc.home.HomeModule_ProvideRateThisAppManagerFactory;
import com.evtetec.datg.android.abc.home.HomeModule_ProvideTileRowPresenterFactory;
import com.evtetec.datg.android.abc.home.hero.Hero;
import com.evtetec.datg.android.abc.home.rows.ListInteractor;
import com.evtetec.datg.android.abc.home.rows.ListInteractor_Factory;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventList;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem;
import com.evtetec.datg.android.abc.home.rows.eventlist.EventListAdapterItem_Factory;
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListAdapterItem;
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListAdapterItem_Factory;
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListInteractor;
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListInteractor_Factory;
import com.evtetec.datg.android.abc.home.rows.historylist.HistoryListPresenter;
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulated;
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulatedAdapterItem;
import com.evtetec.datg.android.abc.home.rows.mylist.populated.MyListPopulatedAdapterItem_Factory;
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulated;
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulatedAdapterItem;
import com.evtetec.datg.android.abc.home.rows.mylist.unpopulated.MyListUnpopulatedAdapterItem_Factory;
import com.evtetec.datg.android.abc.main.Main;
import com.evtetec.datg.android.abc.main.MainComponent;
import com.evtetec.datg.android.abc.player.VideoAnalyticsTracker;
import com.evtetec.datg.android.abc.player.VodPlayer;
import com.evtetec.datg.android.abc.player.VodPlayerActivity;
import com.evtetec.datg.android.abc.player.VodPlayerActivity_MembersInjector;
import com.evtetec.datg.android.abc.player.VodPlayerComponent;
import com.evtetec.datg.android.abc.player.VodPlayerModule;
import com.evtetec.datg.android.abc.player.VodPlayerModule_ProvideEndCardPlaylistPresenterFactory;
import com.evtetec.datg.android.abc.player.VodPlayerModule_ProvidePlayerDataFactory;
import com.evtetec.datg.android.abc.player.VodPlayerModule_ProvideVideoAnalyticsTrackerFactory;
import com.evtetec.datg.android.abc.player.VodPlayerModule_ProvideVodPlayerPresenterFactory;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.AYSWManager;
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Application-wide graph. The nested components read these provider fields directly. Each factory
 * keeps the field value it was given at creation, so a field still null when a nested component
 * initializes stays null inside that factory.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
  private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;

  private Provider<AnalyticsWatch> provideAnalyticsWatchProvider;

  private Provider<AudioChangeDetector> provideAudioChangeDetectorProvider;

  private Provider<AuthenticationManager> provideAuthenticationManagerProvider;

  private Provider<CaptioningRepository> provideCaptioningRepositoryProvider;

  private Provider<CastManager> provideCastManagerProvider;

  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  private Provider<ConnectionManager> provideConnectionManagerProvider;

  private Provider<Content.Manager> provideContentManagerProvider;

  private Provider<Context> provideContextProvider;

  private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;

  private Provider<DistributorRepository> provideDistributorRepositoryProvider;

  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  private Provider<ExternalDisplayChecker> provideExternalDisplayCheckerProvider;

  private Provider<Boolean> provideIsKindleProvider;

  private Provider<Messages.Manager> provideMessagesManagerProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private Provider<OpenMeasurementTracker> provideOpenMeasurementTrackerProvider;

  private Provider<PlayerCreationErrorHandler> providePlayerCreationErrorHandlerProvider;

  private Provider<Profile.Manager> provideProfileManagerProvider;

  private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;

  private Provider<String> provideVersionNameProvider;

  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<AuthorizationWorkflow> providerAuthorizationWorkflowProvider;

  private Provider<AYSWManager> providesAYSWManagerProvider;

  private Provider<HeartbeatTracker> heartbeatTrackerProvider;

  private Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;

  private Provider<VideoProgressManager> videoProgressManagerProvider;

  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  private final class VodPlayerComponentImpl implements VodPlayerComponent {
    private Provider<VideoAnalyticsTracker> provideVideoAnalyticsTrackerProvider;

    private Provider<AccessibilityManager> accessibilityManagerProvider;

    private Provider<PlayerData> providePlayerDataProvider;

    private Provider<VodPlayer.Presenter> provideVodPlayerPresenterProvider;

    private Provider<VodPlayer.EndCardPlaylistPresenter> provideEndCardPlaylistPresenterProvider;

    /**
     * Order matters. A factory's create call keeps the provider values it is handed at that
     * moment, so each provider must be assigned before any later factory that takes it. Argument
     * order must match the factory's parameter order, and Java only catches a mismatch when the
     * types differ.
     */
    private void initialize(final VodPlayerModule vodPlayerModuleParam) {
      // This one is not wrapped in DoubleCheck, so each get() builds a new AccessibilityManager.
      // It is read only when the cached presenter below is first created, so in practice that
      // happens once per component.
      this.accessibilityManagerProvider = AccessibilityManager_Factory.create(provideContextProvider, provideIsKindleProvider);
      // Cached per component, so the analytics tracker built next is given the same PlayerData on
      // every get(). It must be assigned before the tracker factory is created, or that factory
      // would capture null.
      this.providePlayerDataProvider = DoubleCheck.provider(VodPlayerModule_ProvidePlayerDataFactory.create(vodPlayerModuleParam));
      this.provideVideoAnalyticsTrackerProvider = DoubleCheck.provider(VodPlayerModule_ProvideVideoAnalyticsTrackerFactory.create(vodPlayerModuleParam, providePlayerDataProvider, provideAnalyticsTrackerProvider, provideAnalyticsWatchProvider));
      // Cached per component. Repeated inject calls on one VodPlayerComponentImpl hand out the
      // same presenter, while a new component instance builds a new one. The first get() also
      // resolves every listed dependency, so a failing provider surfaces at injection time.
      this.provideVodPlayerPresenterProvider = DoubleCheck.provider(VodPlayerModule_ProvideVodPlayerPresenterFactory.create(vodPlayerModuleParam, provideAudioChangeDetectorProvider, videoProgressManagerProvider, provideCaptioningRepositoryProvider, provideUserConfigRepositoryProvider, provideAuthenticationManagerProvider, providerAuthenticationWorkflowProvider, providerAuthorizationWorkflowProvider, provideConnectionManagerProvider, accessibilityManagerProvider, provideNavigatorProvider, provideContentManagerProvider, provideExternalDisplayCheckerProvider, provideVideoAnalyticsTrackerProvider, provideAnalyticsTrackerProvider, providePlayerCreationErrorHandlerProvider, providesAYSWManagerProvider, heartbeatTrackerProvider, nielsenOptOutManagerProvider, provideOpenMeasurementTrackerProvider, provideConcurrencyMonitoringManagerProvider, geoStatusRepositoryKylnProvider, provideEarlyAuthCheckProvider, provideDIDSessionDelegateProvider, provideDistributorRepositoryProvider));
      this.provideEndCardPlaylistPresenterProvider = DoubleCheck.provider(VodPlayerModule_ProvideEndCardPlaylistPresenterFactory.create(vodPlayerModuleParam, videoProgressManagerProvider, provideAuthenticationManagerProvider, provideAnalyticsTrackerProvider, provideAnalyticsWatchProvider, provideNavigatorProvider, provideEarlyAuthCheckProvider));
    }

    /**
     * Base-class members are set before the VodPlayerActivity members, matching the order of the
     * class hierarchy. The presenter gets here are what first build the player presenters.
     */
    private VodPlayerActivity injectVodPlayerActivity(VodPlayerActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      VodPlayerActivity_MembersInjector.injectPresenter(instance, provideVodPlayerPresenterProvider.get());
      VodPlayerActivity_MembersInjector.injectEndCardPlaylistPresenter(instance, provideEndCardPlaylistPresenterProvider.get());
      VodPlayerActivity_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
      return instance;
    }

    @Override
    public void inject(VodPlayerActivity vodPlayerActivity) {
      injectVodPlayerActivity(vodPlayerActivity);
    }

    /**
     * Private constructor, so only the enclosing component can create this. initialize runs before
     * the instance is returned, so every provider is set before inject can be called.
     */
    private VodPlayerComponentImpl(VodPlayerModule vodPlayerModuleParam) {

      initialize(vodPlayerModuleParam);

    }
  }

  private final class HomeComponentImpl implements HomeComponent {
    private Provider<RateThisAppManager> provideRateThisAppManagerProvider;

    private Provider<Home.Presenter> provideHomePresenterProvider;

    private Provider<Hero.Presenter> provideHeroPresenterProvider;

    private Provider<TileRow.Presenter> provideTileRowPresenterProvider;

    private Provider<ListInteractor> listInteractorProvider;

    private Provider<MyListPopulated.Presenter> provideMyListRowPresenterProvider;

    private Provider<MyListPopulatedAdapterItem> myListPopulatedAdapterItemProvider;

    private Provider<MyListUnpopulated.Presenter> provideMyListUnpopulatedPresenterProvider;

    private Provider<MyListUnpopulatedAdapterItem> myListUnpopulatedAdapterItemProvider;

    private Provider<HistoryListInteractor> historyListInteractorProvider;

    private Provider<HistoryListPresenter> provideHistoryListPresenterProvider;

    private Provider<HistoryListAdapterItem> historyListAdapterItemProvider;

    private Provider<EventList.Presenter> provideEventListPresenterProvider;

    private Provider<EventListAdapterItem> eventListAdapterItemProvider;

    private Provider<MarketingModulePresenter> marketingModulePresenterProvider;

    private void initialize(final HomeModule homeModuleParam) {
      // Cached per component and assigned before the home presenter factory, which takes this
      // provider and would otherwise capture null.
      this.provideRateThisAppManagerProvider = DoubleCheck.provider(HomeModule_ProvideRateThisAppManagerFactory.create(homeModuleParam, provideAuthenticationManagerProvider, provideUserConfigRepositoryProvider, provideVersionNameProvider));
      this.provideHomePresenterProvider = DoubleCheck.provider(HomeModule_ProvideHomePresenterFactory.create(homeModuleParam, provideContentManagerProvider, provideNavigatorProvider, provideMessagesManagerProvider, provideAnalyticsTrackerProvider, provideRateThisAppManagerProvider, provideDistributorRepositoryProvider, provideAuthenticationManagerProvider, provideDIDSessionDelegateProvider));
      this.provideHeroPresenterProvider = DoubleCheck.provider(HomeModule_ProvideHeroPresenterFactory.create(homeModuleParam, provideNavigatorProvider, provideAnalyticsTrackerProvider, provideAuthenticationManagerProvider, provideEarlyAuthCheckProvider, provideContentManagerProvider));
      // Not cached. HomeFragment receives the Provider itself, so each get() on the fragment side
      // builds a fresh TileRow presenter with its own state.
      this.provideTileRowPresenterProvider = HomeModule_ProvideTileRowPresenterFactory.create(homeModuleParam, provideContentManagerProvider, provideNavigatorProvider, provideAnalyticsTrackerProvider, provideAuthenticationManagerProvider, videoProgressManagerProvider, geoStatusRepositoryKylnProvider, provideEarlyAuthCheckProvider);
      // Cached per component. The populated and unpopulated my-list presenters and the event list
      // presenter all share this one ListInteractor. State held in it is visible to all three.
      this.listInteractorProvider = DoubleCheck.provider(ListInteractor_Factory.create(provideContentManagerProvider, provideAnalyticsTrackerProvider));
      this.provideMyListRowPresenterProvider = HomeModule_ProvideMyListRowPresenterFactory.create(homeModuleParam, provideNavigatorProvider, provideAnalyticsTrackerProvider, listInteractorProvider);
      // Not cached. Each get() builds a new adapter item around a new my-list presenter, since
      // that presenter's provider is also uncached.
      this.myListPopulatedAdapterItemProvider = MyListPopulatedAdapterItem_Factory.create(provideMyListRowPresenterProvider);
      this.provideMyListUnpopulatedPresenterProvider = HomeModule_ProvideMyListUnpopulatedPresenterFactory.create(homeModuleParam, provideAnalyticsTrackerProvider, provideNavigatorProvider, listInteractorProvider);
      this.myListUnpopulatedAdapterItemProvider = MyListUnpopulatedAdapterItem_Factory.create(provideMyListUnpopulatedPresenterProvider);
      // Not cached, unlike ListInteractor. Every history list presenter gets its own interactor.
      this.historyListInteractorProvider = HistoryListInteractor_Factory.create(provideAuthenticationManagerProvider, provideContentManagerProvider, videoProgressManagerProvider, provideProfileManagerProvider, provideEarlyAuthCheckProvider);
      this.provideHistoryListPresenterProvider = HomeModule_ProvideHistoryListPresenterFactory.create(homeModuleParam, provideAnalyticsTrackerProvider, historyListInteractorProvider, provideNavigatorProvider);
      this.historyListAdapterItemProvider = HistoryListAdapterItem_Factory.create(provideHistoryListPresenterProvider);
      this.provideEventListPresenterProvider = HomeModule_ProvideEventListPresenterFactory.create(homeModuleParam, provideAnalyticsTrackerProvider, provideNavigatorProvider, listInteractorProvider);
      this.eventListAdapterItemProvider = EventListAdapterItem_Factory.create(provideEventListPresenterProvider);
      this.marketingModulePresenterProvider = MarketingModulePresenter_Factory.create(provideNavigatorProvider);
    }

    /**
     * The home and hero presenters are resolved here once and set as instances. The remaining
     * members receive Provider objects, so the fragment decides when, and how many times, to
     * create those items.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectPresenter(instance, provideHomePresenterProvider.get());
      HomeFragment_MembersInjector.injectHeroPresenter(instance, provideHeroPresenterProvider.get());
      // The Provider is passed, not an instance. Each get() in the fragment yields a new TileRow
      // presenter.
      HomeFragment_MembersInjector.injectTileRowPresenterProvider(instance, provideTileRowPresenterProvider);
      HomeFragment_MembersInjector.injectMyListPopulatedAdapterItemProvider(instance, myListPopulatedAdapterItemProvider);
      HomeFragment_MembersInjector.injectMyListUnpopulatedAdapterItemProvider(instance, myListUnpopulatedAdapterItemProvider);
      HomeFragment_MembersInjector.injectHistoryListAdapterItemProvider(instance, historyListAdapterItemProvider);
      HomeFragment_MembersInjector.injectEventListAdapterItemProvider(instance, eventListAdapterItemProvider);
      // MarketingModulePresenter is not cached, so each get() through this provider creates a
      // separate presenter.
      HomeFragment_MembersInjector.injectMarketingModulePresenterProvider(instance, marketingModulePresenterProvider);
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    /**
     * Private constructor. initialize must finish before inject is reachable, because
     * injectHomeFragment reads the providers it assigns.
     */
    private HomeComponentImpl(HomeModule homeModuleParam) {

      initialize(homeModuleParam);

    }
  }

  private final class MainComponentImpl implements MainComponent {
    private Provider<Main.Presenter> provideMainPresenterProvider;

  }
}

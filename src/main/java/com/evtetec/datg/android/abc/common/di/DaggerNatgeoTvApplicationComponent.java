/*
 * Wires the application's object graph for the app. A Builder collects fourteen modules and
 * supplies a default for every one except ApplicationModule. The private constructor then runs
 * initialize and initialize2 to assign one Provider per app-wide binding. Most of those providers
 * are DoubleCheck-wrapped, so each binding is built once per component on its first get(); a few
 * are plain factories that build a new object on every get(). Two dependency cycles, one around
 * the content manager and session delegate and one around the cast manager, are closed with
 * DelegateFactory placeholders whose real delegates are set later in initialize. The plus(...)
 * methods and the debug-settings factory create inner per-screen components that add screen
 * providers on top of the outer fields and fill activities, fragments and views through their
 * MembersInjector helpers.
 */
package com.evtetec.datg.android.abc.common.di;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.provider.SearchRecentSuggestions;
import com.evtetec.datg.android.abc.about.About;
import com.evtetec.datg.android.abc.about.AboutComponent;
import com.evtetec.datg.android.abc.about.AboutFragment;
import com.evtetec.datg.android.abc.about.AboutFragment_MembersInjector;
import com.evtetec.datg.android.abc.about.AboutModule;
import com.evtetec.datg.android.abc.about.AboutModule_ProvideAboutPresenterFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsConfigurationService;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideAdvertiserIdProviderFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideAnalyticsConfigurationServiceFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideAnalyticsTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideAnalyticsWatchFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideBrazeTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideComScoreTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideKochavaTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideNielsenTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOmnitureConfigKylnFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOmnitureConfigRepositoryFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOmnitureConfigurationFactoryFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOmnitureTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOpenMeasurementConfigurationFactoryFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideOpenMeasurementTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideTelemetryConfigurationFactoryFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsModule_ProvideTelemetryTrackerFactory;
import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.analytics.AnalyticsWatch;
import com.evtetec.datg.android.abc.analytics.braze.BrazeConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.braze.BrazeConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.braze.BrazeTracker;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.comscore.ComScoreTracker;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.abc.analytics.heartbeat.HeartbeatTracker_Factory;
import com.evtetec.datg.android.abc.analytics.kochava.Kochava;
import com.evtetec.datg.android.abc.analytics.kochava.KochavaConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.kochava.KochavaConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenConfigurationFactory_Factory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenOptOutManager_Factory;
import com.evtetec.datg.android.abc.analytics.nielsen.NielsenTracker;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigRepository;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.omniture.OmnitureTracker;
import com.evtetec.datg.android.abc.analytics.openmeasurement.OpenMeasurementConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryConfigurationFactory;
import com.evtetec.datg.android.abc.analytics.telemetry.TelemetryTracker;
import com.evtetec.datg.android.abc.authentication.AdobeEarlyAuthCheck;
import com.evtetec.datg.android.abc.authentication.AdobeEarlyAuthCheck_Factory;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.authentication.repository.AuthenticationRepository;
import com.evtetec.datg.android.abc.authentication.service.AuthenticationService;
import com.evtetec.datg.android.abc.chromecast.Cast;
import com.evtetec.datg.android.abc.chromecast.CastButton;
import com.evtetec.datg.android.abc.chromecast.CastButtonComponent;
import com.evtetec.datg.android.abc.chromecast.CastButtonModule;
import com.evtetec.datg.android.abc.chromecast.CastButtonModule_ProvideCastButtonPresenterFactory;
import com.evtetec.datg.android.abc.chromecast.CastButtonView;
import com.evtetec.datg.android.abc.chromecast.CastButtonView_MembersInjector;
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveComponent;
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveModule;
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveModule_ProvideCastControllerPresenterFactory;
import com.evtetec.datg.android.abc.chromecast.CastControllerVodComponent;
import com.evtetec.datg.android.abc.chromecast.CastControllerVodModule;
import com.evtetec.datg.android.abc.chromecast.CastControllerVodModule_ProvideCastControllerPresenterFactory;
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.chromecast.CastMenu;
import com.evtetec.datg.android.abc.chromecast.CastMenuComponent;
import com.evtetec.datg.android.abc.chromecast.CastMenuModule;
import com.evtetec.datg.android.abc.chromecast.CastMenuModule_ProvideCastMenuPresenterFactory;
import com.evtetec.datg.android.abc.chromecast.CastMenuView;
import com.evtetec.datg.android.abc.chromecast.CastMenuView_MembersInjector;
import com.evtetec.datg.android.abc.chromecast.controller.CastController;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerLiveFragment;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerLiveFragment_MembersInjector;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVod;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodFragment;
import com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodFragment_MembersInjector;
import com.evtetec.datg.android.abc.chromecast.controller.CastVideoProgressManager;
import com.evtetec.datg.android.abc.common.AbcRouter;
import com.evtetec.datg.android.abc.common.AbcRouter_Factory;
import com.evtetec.datg.android.abc.common.AppLifecycleCallback;
import com.evtetec.datg.android.abc.common.ContentAvailabilityChecker;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.Router;
import com.evtetec.datg.android.abc.common.adapter.AdapterItem;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.content.ContentCache_Factory;
import com.evtetec.datg.android.abc.common.di.factory.LiveFactoryModule;
import com.evtetec.datg.android.abc.common.di.factory.LiveFactoryModule_ProvideLiveScheduleExplandAdapterFactoryFactory;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager;
import com.evtetec.datg.android.abc.common.manager.AccessibilityManager_Factory;
import com.evtetec.datg.android.abc.common.manager.ConnectionManager;
import com.evtetec.datg.android.abc.common.manager.InAppLinkManager;
import com.evtetec.datg.android.abc.common.manager.InAppLinkManager_Factory;
import com.evtetec.datg.android.abc.common.manager.RateThisAppManager;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher;
import com.evtetec.datg.android.abc.common.oneid.OneIdAccessTokenRefresher_Factory;
import com.evtetec.datg.android.abc.common.oneid.OneIdLoginStatusRepository;
import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings;
import com.evtetec.datg.android.abc.common.pushnotifications.BrazePushSettings_Factory;
import com.evtetec.datg.android.abc.common.pushnotifications.PushNotificationProviderSettings;
import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector;
import com.evtetec.datg.android.abc.common.repository.AppConfigRepository;
import com.evtetec.datg.android.abc.common.repository.CaptioningRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepository;
import com.evtetec.datg.android.abc.common.repository.DistributorRepositoryKyln;
import com.evtetec.datg.android.abc.common.repository.DistributorRepositoryKyln_Factory;
import com.evtetec.datg.android.abc.common.repository.SessionRepository;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.common.rows.TileRow;
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter;
import com.evtetec.datg.android.abc.common.rows.marketing.MarketingModulePresenter_Factory;
import com.evtetec.datg.android.abc.common.ui.BaseActivity;
import com.evtetec.datg.android.abc.common.ui.BaseActivity_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.WebViewActivity;
import com.evtetec.datg.android.abc.common.ui.WebViewActivity_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.WebViewComponent;
import com.evtetec.datg.android.abc.common.ui.WebViewModule;
import com.evtetec.datg.android.abc.common.ui.player.PlayerData;
import com.evtetec.datg.android.abc.common.ui.player.error.ExternalDisplayChecker;
import com.evtetec.datg.android.abc.common.ui.player.error.PlayerCreationErrorHandler;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControl;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlComponent;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlDialogFragment;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlDialogFragment_MembersInjector;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlModule;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlModule_ProvideParentalControlPresenterFactory;
import com.evtetec.datg.android.abc.common.ui.playlist.Playlist;
import com.evtetec.datg.android.abc.details.ContentDetails;
import com.evtetec.datg.android.abc.details.ContentDetailsActivity;
import com.evtetec.datg.android.abc.details.ContentDetailsActivity_MembersInjector;
import com.evtetec.datg.android.abc.details.ContentDetailsComponent;
import com.evtetec.datg.android.abc.details.ContentDetailsModule;
import com.evtetec.datg.android.abc.details.ContentDetailsModule_ProvideShowDetailsPresenterFactory;
import com.evtetec.datg.android.abc.details.ContentDetailsModule_ProvideTileRowPresenterFactory;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAbout;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutActivity;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutActivity_MembersInjector;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutComponent;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutModule;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutModule_ProvideShowDetailsPresenterFactory;
import com.evtetec.datg.android.abc.details.upsell.UpSellComponent;
import com.evtetec.datg.android.abc.details.upsell.UpSellDialogFragment;
import com.evtetec.datg.android.abc.details.upsell.UpSellDialogFragment_MembersInjector;
import com.evtetec.datg.android.abc.details.upsell.UpSellModule;
import com.evtetec.datg.android.abc.details.upsell.UpSellModule_ProvideUpSellPresenterFactory;
import com.evtetec.datg.android.abc.details.upsell.UpSellPresenter;
import com.evtetec.datg.android.abc.help.Help;
import com.evtetec.datg.android.abc.help.HelpComponent;
import com.evtetec.datg.android.abc.help.HelpFragment;
import com.evtetec.datg.android.abc.help.HelpFragment_MembersInjector;
import com.evtetec.datg.android.abc.help.HelpModule;
import com.evtetec.datg.android.abc.help.HelpModule_ProvideHelpPresenterFactory;
import com.evtetec.datg.android.abc.help.feedback.Feedback;
import com.evtetec.datg.android.abc.help.feedback.FeedbackActivity;
import com.evtetec.datg.android.abc.help.feedback.FeedbackActivity_MembersInjector;
import com.evtetec.datg.android.abc.help.feedback.FeedbackComponent;
import com.evtetec.datg.android.abc.help.feedback.FeedbackModule;
import com.evtetec.datg.android.abc.help.feedback.FeedbackModule_ProvideFeedbackPresenterFactory;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswer;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerActivity;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerActivity_MembersInjector;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerComponent;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragment;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentComponent;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentModule;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentModule_ProvideQuestionAnswerPresenterFactory;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragment_MembersInjector;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerModule;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerModule_ProvideQuestionAnswerPresenterFactory;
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
import com.evtetec.datg.android.abc.live.liveevent.LiveEvent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventActivity;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventActivity_MembersInjector;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventComponent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventModule;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventModule_ProvideEventListPresenterFactory;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventModule_ProvideLiveEventPresenterFactory;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerComponent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerFragment;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerFragment_MembersInjector;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerModule;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerModule_ProvideLivePlayerPresenterFactory;
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager;
import com.evtetec.datg.android.abc.main.Main;
import com.evtetec.datg.android.abc.main.MainActivity;
import com.evtetec.datg.android.abc.main.MainActivity_MembersInjector;
import com.evtetec.datg.android.abc.main.MainComponent;
import com.evtetec.datg.android.abc.main.MainModule;
import com.evtetec.datg.android.abc.main.MainModule_ProvideMainPresenterFactory;
import com.evtetec.datg.android.abc.more.ProfileFragment;
import com.evtetec.datg.android.abc.more.ProfileFragment_MembersInjector;
import com.evtetec.datg.android.abc.more.ProfileMessagesRepository;
import com.evtetec.datg.android.abc.more.ProfileMessagesRepository_Factory;
import com.evtetec.datg.android.abc.more.ProfilePageComponent;
import com.evtetec.datg.android.abc.more.ProfilePageModule;
import com.evtetec.datg.android.abc.more.ProfilePageModule_ProvideProfilePresenterFactory;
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
import com.evtetec.datg.android.abc.playlists.PlaylistComponent;
import com.evtetec.datg.android.abc.playlists.PlaylistFragment;
import com.evtetec.datg.android.abc.playlists.PlaylistFragment_MembersInjector;
import com.evtetec.datg.android.abc.playlists.PlaylistModule;
import com.evtetec.datg.android.abc.playlists.PlaylistModule_ProvidePlaylistPresenterFactory;
import com.evtetec.datg.android.abc.profile.Profile;
import com.evtetec.datg.android.abc.reboarding.Reboarding;
import com.evtetec.datg.android.abc.reboarding.ReboardingActivity;
import com.evtetec.datg.android.abc.reboarding.ReboardingActivity_MembersInjector;
import com.evtetec.datg.android.abc.reboarding.ReboardingComponent;
import com.evtetec.datg.android.abc.reboarding.ReboardingManager;
import com.evtetec.datg.android.abc.reboarding.ReboardingManager_Factory;
import com.evtetec.datg.android.abc.reboarding.ReboardingModule;
import com.evtetec.datg.android.abc.reboarding.ReboardingModule_ProvideReboardingPresenterFactory;
import com.evtetec.datg.android.abc.search.Search;
import com.evtetec.datg.android.abc.search.SearchComponent;
import com.evtetec.datg.android.abc.search.SearchFragment;
import com.evtetec.datg.android.abc.search.SearchFragment_MembersInjector;
import com.evtetec.datg.android.abc.search.SearchModule;
import com.evtetec.datg.android.abc.search.SearchModule_ProvideSearchPresenterFactory;
import com.evtetec.datg.android.abc.search.SearchModule_ProvideSearchRecentSuggestionsFactory;
import com.evtetec.datg.android.abc.search.SearchModule_ProvideShowTileFactoryFactory;
import com.evtetec.datg.android.abc.settings.Settings;
import com.evtetec.datg.android.abc.settings.SettingsComponent;
import com.evtetec.datg.android.abc.settings.SettingsFragment;
import com.evtetec.datg.android.abc.settings.SettingsFragment_MembersInjector;
import com.evtetec.datg.android.abc.settings.SettingsModule;
import com.evtetec.datg.android.abc.settings.SettingsModule_ProvidePushNotificationProviderSettingsFactory;
import com.evtetec.datg.android.abc.settings.SettingsModule_ProvideSettingsPresenterFactory;
import com.evtetec.datg.android.abc.shows.Shows;
import com.evtetec.datg.android.abc.shows.ShowsComponent;
import com.evtetec.datg.android.abc.shows.ShowsFragment;
import com.evtetec.datg.android.abc.shows.ShowsFragment_MembersInjector;
import com.evtetec.datg.android.abc.shows.ShowsModule;
import com.evtetec.datg.android.abc.shows.ShowsModule_ProvideShowPresenterFactory;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategory;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryComponent;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryFragment;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryFragment_MembersInjector;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryModule;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryModule_ProvideShowTileFactoryFactory;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryModule_ProvideShowsCategoryPresenterFactory;
import com.evtetec.datg.android.abc.signin.DistributorProviderService;
import com.evtetec.datg.android.abc.signin.DistributorProviderService_Factory;
import com.evtetec.datg.android.abc.signin.MoreProviders;
import com.evtetec.datg.android.abc.signin.MoreProvidersActivity;
import com.evtetec.datg.android.abc.signin.MoreProvidersActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.MoreProvidersComponent;
import com.evtetec.datg.android.abc.signin.MoreProvidersModule;
import com.evtetec.datg.android.abc.signin.MoreProvidersModule_ProvideMoreProvidersPresenterFactory;
import com.evtetec.datg.android.abc.signin.ProviderSelection;
import com.evtetec.datg.android.abc.signin.ProviderSelectionActivity;
import com.evtetec.datg.android.abc.signin.ProviderSelectionActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.ProviderSelectionComponent;
import com.evtetec.datg.android.abc.signin.ProviderSelectionModule;
import com.evtetec.datg.android.abc.signin.ProviderSelectionModule_ProvideProviderSelectionPresenterFactory;
import com.evtetec.datg.android.abc.signin.ProviderService;
import com.evtetec.datg.android.abc.signin.ProviderSignIn;
import com.evtetec.datg.android.abc.signin.ProviderSignInActivity;
import com.evtetec.datg.android.abc.signin.ProviderSignInActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.ProviderSignInComponent;
import com.evtetec.datg.android.abc.signin.ProviderSignInModule;
import com.evtetec.datg.android.abc.signin.ProviderSignInModule_ProvideProviderSignInPresenterFactory;
import com.evtetec.datg.android.abc.signin.SignInSuccess;
import com.evtetec.datg.android.abc.signin.SignInSuccessActivity;
import com.evtetec.datg.android.abc.signin.SignInSuccessActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.SignInSuccessComponent;
import com.evtetec.datg.android.abc.signin.SignInSuccessModule;
import com.evtetec.datg.android.abc.signin.SignInSuccessModule_ProvideChannelAdapterItemFactoryFactory;
import com.evtetec.datg.android.abc.signin.SignInSuccessModule_ProvideSignInSuccessPresenterFactory;
import com.evtetec.datg.android.abc.signin.country.CountrySelection;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionActivity;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionActivity_MembersInjector;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionComponent;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionModule;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionModule_ProvideCountrySelectionPresenterFactory;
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
import com.evtetec.datg.android.abc.startup.ApiProxy;
import com.evtetec.datg.android.abc.startup.DeepLinkManager;
import com.evtetec.datg.android.abc.startup.SplashScreen;
import com.evtetec.datg.android.abc.startup.SplashScreenActivity;
import com.evtetec.datg.android.abc.startup.SplashScreenActivity_MembersInjector;
import com.evtetec.datg.android.abc.startup.SplashScreenInteractor;
import com.evtetec.datg.android.abc.startup.SplashScreenInteractor_Factory;
import com.evtetec.datg.android.abc.startup.steps.AccessEnablerDistributorProvider;
import com.evtetec.datg.android.abc.startup.steps.AccessEnablerDistributorProvider_Factory;
import com.evtetec.datg.android.abc.startup.steps.AnalyticsInitializer;
import com.evtetec.datg.android.abc.startup.steps.AppStartupTracker;
import com.evtetec.datg.android.abc.startup.steps.AuthManagerInitializer;
import com.evtetec.datg.android.abc.startup.steps.AuthenticationChecker;
import com.evtetec.datg.android.abc.startup.steps.ConfigLoader;
import com.evtetec.datg.android.abc.startup.steps.DeviceTimeChecker;
import com.evtetec.datg.android.abc.startup.steps.DistributorProvider;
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
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager_Factory;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.CurrentDistributorProvider;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln_Factory;
import com.evtetec.datg.groot.omniture.OmnitureConfiguration;
import com.evtetec.datg.kyln.KylnInternalStorage;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.nebula.pluto.param.FeedbackTicketParams;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.AYSWManager;
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform;
import com.evtetec.datg.novacorps.player.ext.openmeasurement.OpenMeasurementTracker;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager_Factory;
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao;
import com.evtetec.datg.rocket.DefaultRocketClient;
import com.evtetec.dtci.android.debugsettings.DebugSettings;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragment;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentComponent;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentModule;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentModule_ProvideDebugSettingsPresenterFactory;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragment_MembersInjector;
import com.evtetec.dtci.android.debugsettings.DebugSettingsLibraryModule;
import com.evtetec.dtci.android.debugsettings.DebugSettingsModule_ProvideDebugSettingsFactory;
import com.evtetec.dtci.android.debugsettings.DebugSettingsPresenter;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import java.io.File;
import javax.inject.Provider;

/**
 * Consumers depend on NatgeoTvApplicationComponent rather than on this class. It keeps one
 * Provider per binding and, being final, cannot be subclassed to override them.
 *
 * Dagger component for the NatGeo TV application. It holds one Provider per binding. Scoped
 * bindings are wrapped in DoubleCheck, which creates the instance on the first get() and returns
 * that same instance for the life of this component. Unscoped bindings are plain factories, and
 * every get() on them builds a new object.
 *
 * Application-wide dependency graph. All providers are set up during construction. Those wrapped
 * in DoubleCheck build their object lazily on the first get() and return the same object on every
 * later call, with locking so concurrent first calls still yield one instance. Feature screens get
 * their dependencies through the plus(...) subcomponents below.
 *
 * Root object graph for the app. Every plus() builds a new child component that reads the provider
 * fields below. Anything a child wraps in DoubleCheck is created once per child and lives as long
 * as that child does. Callers that need a fresh presenter must call plus() again rather than reuse
 * a child.
 *
 * Builds the object graph for the app. The nested components read the outer provider fields
 * through the enclosing instance. Their factories keep the provider objects they are handed at
 * creation, so those outer fields must already be set before any nested component is constructed.
 *
 * Root component holding the app-wide providers. Each nested *ComponentImpl is a non-static inner
 * class, so it reads these fields directly and builds its screen-scoped providers on top of them.
 *
 * Application-wide graph. The nested components read these provider fields directly. Each factory
 * keeps the field value it was given at creation, so a field still null when a nested component
 * initializes stays null inside that factory.
 *
 * Application-wide component. Its provider fields are read by the inner splash and main
 * subcomponents, so every instance those subcomponents get from these providers comes from this
 * component.
 */
public final class DaggerNatgeoTvApplicationComponent implements NatgeoTvApplicationComponent {
    /**
     * The scoped AbcRouter, built from the context and the session delegate. NavigationModule
     * turns it into the Router binding at provideRouterProvider, so the router and the navigator
     * built on it rest on this one router per component.
     */
    private Provider<AbcRouter> abcRouterProvider;
    /**
     * The concrete source that DistributorModule exposes as the DistributorProvider binding. The
     * startup service reads it through provideDistributorProvider rather than through this field.
     */
    private Provider<AccessEnablerDistributorProvider> accessEnablerDistributorProvider;
    /**
     * A plain factory with no DoubleCheck wrapper. In the shown code its only reader is the
     * DoubleCheck-wrapped concurrency monitoring binding, so only one manager is actually created
     * per component.
     */
    private Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;
    /**
     * The concrete early-auth check, built from the authentication manager. AuthModule hands it
     * out as the EarlyAuthCheck binding that trackers, presenters and the content availability
     * checker read.
     */
    private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;
    private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;
    /**
     * Unscoped: every get() builds a new BrazePushSettings from the context. The session delegate
     * reads it once when it is built, and each settings child wraps it in its own
     * PushNotificationProviderSettings factory.
     */
    private Provider<BrazePushSettings> brazePushSettingsProvider;
    private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;
    /**
     * Built from the context and the debug flag. The config URL, telemetry tracker and its
     * configuration, session delegate and debug-settings presenter all read this one scoped
     * instance.
     */
    private Provider<DebugSettings> debugSettingsProvider;
    private Provider<DistributorProviderService> distributorProviderServiceProvider;
    private Provider<DistributorRepositoryKyln> distributorRepositoryKylnProvider;
    /**
     * Declared without a type argument. Every factory call below therefore either passes it as is
     * or casts it with (Provider), and every direct reader casts the result of get() to
     * GeoStatusRepository. Changing the field's type would mean updating each of those sites.
     */
    private Provider geoStatusRepositoryKylnProvider;
    private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;
    /**
     * Unscoped: each get() builds a new HeartbeatTracker. The cast manager gets one when it is
     * built, and every live, live-event and VOD player presenter gets its own.
     */
    private Provider<HeartbeatTracker> heartbeatTrackerProvider;
    /**
     * Unscoped, but its only reader in this file is the scoped navigator, so in practice one
     * manager is built per component.
     */
    private Provider<InAppLinkManager> inAppLinkManagerProvider;
    private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;
    private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;
    /**
     * Unscoped NielsenOptOutManager factory over the context and the Kindle flag. The cast manager
     * and each player presenter built in the children receive their own instance.
     */
    private Provider<NielsenOptOutManager> nielsenOptOutManagerProvider;
    /**
     * Holds a DelegateFactory. Its delegate, set in initialize, is an unscoped factory, so each
     * get() after setup yields a new refresher that wraps the single scoped session delegate.
     */
    private Provider<OneIdAccessTokenRefresher> oneIdAccessTokenRefresherProvider;
    private Provider<ProfileMessagesRepository> profileMessagesRepositoryProvider;
    private Provider<ApplicationPlatform> provideAdobeConcurrencyApplicationPlatformProvider;
    private Provider<String> provideAdobeConcurrencyIdProvider;
    private Provider<Observable<String>> provideAdvertiserIdProvider;
    private Provider<AffiliatesManager> provideAffiliatesManagerProvider;
    private Provider<AnalyticsConfigurationService> provideAnalyticsConfigurationServiceProvider;
    /**
     * The composite tracker, built from seven individual trackers (Omniture, telemetry, Kochava,
     * Nielsen, comScore, Braze, open measurement). Almost every presenter in the child components
     * reads this shared instance.
     */
    private Provider<AnalyticsTracker> provideAnalyticsTrackerProvider;
    private Provider<AnalyticsWatch> provideAnalyticsWatchProvider;
    private Provider<ApiProxy> provideApiProxyProvider;
    private Provider<AppConfigRepository> provideAppConfigRepositoryProvider;
    private Provider<String> provideAppNameProvider;
    private Provider<String> provideApplicationIdProvider;
    /**
     * Assigned near the end of initialize. The only readers are the Braze configuration factory
     * there and the open-measurement configuration factory in initialize2, and both are created
     * after it.
     */
    private Provider<Application> provideApplicationProvider;
    private Provider<AudioChangeDetector> provideAudioChangeDetectorProvider;
    private Provider<AuthenticationManager> provideAuthenticationManagerProvider;
    private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;
    private Provider<AuthenticationService> provideAuthenticationServiceProvider;
    private Provider<Brand> provideBrandProvider;
    private Provider<BrazeTracker> provideBrazeTrackerProvider;
    private Provider<String> provideBuildNumberProvider;
    /**
     * An unscoped File provider. Its only reader here is the scoped rocket client, so the cache
     * file is resolved once, when the client is first built.
     */
    private Provider<File> provideCacheFileProvider;
    private Provider<KylnInternalStorage> provideCaptioningKylnProvider;
    private Provider<CaptioningRepository> provideCaptioningRepositoryProvider;
    private Provider<CastListeningSubject> provideCastListeningSubjectProvider;
    /**
     * The live loader used by the cast manager. It is built from the content manager placeholder
     * and the affiliates manager, so it needs the content manager delegate to be set before its
     * first get().
     */
    private Provider<Cast.LiveLoader> provideCastLiveLoadingManagerProvider;
    /**
     * A DelegateFactory placeholder. The telemetry tracker and the Omniture environment data
     * capture it before its real, DoubleCheck-wrapped delegate is set near the end of initialize.
     */
    private Provider<CastManager> provideCastManagerProvider;
    private Provider<String> provideCastReceiverIdProvider;
    private Provider<ComScoreTracker> provideComScoreTrackerProvider;
    private Provider<String> provideComscoreAppNameProvider;
    private Provider<String> provideComscorePublisherIdProvider;
    private Provider<String> provideComscorePublisherProvider;
    private Provider<String> provideComscorePublisherSecretProvider;
    private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;
    private Provider<String> provideConfigBrandProvider;
    private Provider<String> provideConfigUrlProvider;
    private Provider<String> provideConfigVersionProvider;
    private Provider<ConnectionManager> provideConnectionManagerProvider;
    private Provider<ContentAvailabilityChecker> provideContentAvailabilityCheckerProvider;
    /**
     * A DelegateFactory placeholder. The session delegate captures it before the real content
     * manager factory is installed, because that factory in turn needs the token refresher, which
     * needs the session delegate.
     */
    private Provider<Content.Manager> provideContentManagerProvider;
    private Provider<Content.Service> provideContentServiceProvider;
    private Provider<Context> provideContextProvider;
    private Provider<CurrentDistributorProvider> provideCurrentDistributorProvider;
    /**
     * The OneID session delegate at the center of the first cycle. Router, reboarding, profile,
     * player, splash and upsell bindings read it, and it is the value passed to the debug-settings
     * Completable.
     */
    private Provider<OneIdSessionDelegate> provideDIDSessionDelegateProvider;
    private Provider<DeepLinkManager> provideDeepLinkManagerProvider;
    private Provider<String> provideDeepLinkSchemeProvider;
    private Provider<String> provideDefaultLocaleProvider;
    private Provider<String> provideDeviceIdProvider;
    private Provider<DistributorProvider> provideDistributorProvider;
    private Provider<DistributorRepository> provideDistributorRepositoryProvider;
    private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;
    private Provider<ExternalDisplayChecker> provideExternalDisplayCheckerProvider;
    private Provider<FeedbackTicketParams.Platform> provideFeedbackTicketPlatformProvider;
    private Provider<GuideRepository> provideGuideRepositoryProvider;
    private Provider<Boolean> provideIsDebugProvider;
    private Provider<Boolean> provideIsKindleProvider;
    private Provider<Kochava.Tracker> provideKochavaTrackerProvider;
    /**
     * Despite the name it holds a SessionRepository. In this file only the telemetry tracker reads
     * it.
     */
    private Provider<SessionRepository> provideLastPageInformationRepositoryProvider;
    private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;
    /**
     * Assigned in initialize2 and read only by LiveComponentImpl when it injects a LiveFragment.
     * The spelling matches the factory class name, so renaming one without the other breaks
     * compilation.
     */
    private Provider<LiveScheduleExpandAdapter.Factory> provideLiveScheduleExplandAdapterFactoryProvider;
    private Provider<Messages.Manager> provideMessagesManagerProvider;
    private Provider<Messages.Repository> provideMessagesRepositoryProvider;
    private Provider<Navigator> provideNavigatorProvider;
    private Provider<String> provideNewRelicIdProvider;
    private Provider<NielsenTracker> provideNielsenTrackerProvider;
    /**
     * The scheduler the remote video-progress source observes on. The local source takes only the
     * subscribe-on scheduler below.
     */
    private Provider<Scheduler> provideObserveOnSchedulerProvider;
    private Provider<KylnInternalStorage> provideOmnitureConfigKylnProvider;
    private Provider<OmnitureConfigRepository> provideOmnitureConfigRepositoryProvider;
    private Provider<OmnitureConfigurationFactory> provideOmnitureConfigurationFactoryProvider;
    /**
     * Part of the cast cycle: it depends on the cast manager placeholder, the heartbeat tracker
     * depends on it, and the cast manager's real factory depends on the heartbeat tracker.
     */
    private Provider<OmnitureConfiguration.EnvironmentData> provideOmnitureEnvironmentDataProvider;
    private Provider<OmnitureTracker> provideOmnitureTrackerProvider;
    private Provider<OneIdLoginStatusRepository> provideOneIdLoginRepositoryProvider;
    private Provider<OpenMeasurementConfigurationFactory> provideOpenMeasurementConfigurationFactoryProvider;
    private Provider<OpenMeasurementTracker> provideOpenMeasurementTrackerProvider;
    private Provider<PlayerCreationErrorHandler> providePlayerCreationErrorHandlerProvider;
    private Provider<Profile.Manager> provideProfileManagerProvider;
    private Provider<Profile.Repository> provideProfileRepositoryProvider;
    private Provider<Profile.Service> provideProfileServiceProvider;
    private Provider<String> provideProtocolProvider;
    private Provider<ProviderService> provideProviderServiceProvider;
    private Provider<Resources> provideResourcesProvider;
    private Provider<DefaultRocketClient> provideRocketClientProvider;
    private Provider<Router> provideRouterProvider;
    private Provider<String> provideSearchContentProvider;
    private Provider<Startup.Service> provideStartupServiceProvider;
    private Provider<Scheduler> provideSubscribeOnSchedulerProvider;
    private Provider<TelemetryConfigurationFactory> provideTelemetryConfigurationFactoryProvider;
    private Provider<TelemetryTracker> provideTelemetryTrackerProvider;
    private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;
    private Provider<String> provideVersionNameProvider;
    private Provider<VideoProgressDao> provideVideoProgressDaoProvider;
    private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;
    /**
     * The cast-side progress manager. ManagerModule builds it from the shared
     * VideoProgressManager, so both views of playback progress sit on the same data sources.
     */
    private Provider<CastVideoProgressManager> provideVideoProgressManagerProvider;
    private Provider<VideoProgressDataSource> provideVideoProgressRemoteDataSourceProvider;
    private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;
    private Provider<AuthorizationWorkflow> providerAuthorizationWorkflowProvider;
    private Provider<AYSWManager> providesAYSWManagerProvider;
    private Provider<Cast.ExpandedFragmentChooser> providesExpandedFragmentChooserProvider;
    private Provider<ReboardingManager> reboardingManagerProvider;
    /**
     * One VideoProgressManager per component, combining the remote and local data sources. The
     * Omniture tracker, profile manager, cast manager, VOD player, playlist, tile rows and history
     * list all read it.
     */
    private Provider<VideoProgressManager> videoProgressManagerProvider;
    /**
     * The only module kept after construction. getNamedCompletable needs it on each debug-settings
     * injection; every other module is used only while the constructor runs.
     */
    private final AbcModule abcModule;

    /**
     * Each call returns an independent Builder, and each build() makes a separate graph with its
     * own scoped singletons.
     */
    public static Builder builder() {
        return new Builder();
    }

    // Debug settings reaction to environment changes, bound to the current session delegate
    private Completable getNamedCompletable() {
        // Nothing here is cached. Each call asks the module for a new Completable, and because the
        // delegate provider is scoped, every call passes the same session delegate.
        return abcModule.provideDebugSettingsOnEnvironmentToggle(provideDIDSessionDelegateProvider.get());
    }

  /**
   * Assigns the first batch of providers. Statements are ordered so that each factory receives
   * fields that were assigned above it; the one exception is the DelegateFactory placeholders,
   * whose delegates are filled in later in this method.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      BuildConfigModule buildConfigModule,
      AbcModule abcModule,
      AnalyticsModule analyticsModule,
      ApplicationModule applicationModule,
      ApiModule apiModule,
      ManagerModule managerModule,
      RepositoryModule repositoryModule,
      CastModule castModule,
      OneIdModule oneIdModule,
      AuthModule authModule,
      NavigationModule navigationModule,
      LiveFactoryModule liveFactoryModule,
      DistributorModule distributorModule,
      ConcurrencyMonitoringModule concurrencyMonitoringModule) {
    // Has no inputs besides the module, so it can come first. It backs castExpandedChooser() on
    // the component interface.
    this.providesExpandedFragmentChooserProvider =
        DoubleCheck.provider(
            AbcModule_ProvidesExpandedFragmentChooserFactory.create(abcModule));
    this.provideCastReceiverIdProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideCastReceiverIdFactory.create(buildConfigModule));
    // Resources come from ApplicationModule, which the Builder refuses to default. This is why
    // build() throws when that module is missing.
    this.provideResourcesProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideResourcesFactory.create(applicationModule));
    this.provideMessagesRepositoryProvider =
        DoubleCheck.provider(
            AbcModule_ProvideMessagesRepositoryFactory.create(abcModule));
    // Built from the resources and the messages repository assigned just above. Moving those two
    // assignments below this line would hand the factory unset fields.
    this.provideMessagesManagerProvider =
        DoubleCheck.provider(
            AbcModule_ProvideMessagesManagerFactory.create(
                abcModule, provideResourcesProvider, provideMessagesRepositoryProvider));
    // Most bindings below take the context. It has to stay ahead of every factory that lists
    // provideContextProvider as an input.
    this.provideContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideContextFactory.create(applicationModule));
    // The authentication service is read only by the authentication manager factory further down.
    this.provideAuthenticationServiceProvider =
        DoubleCheck.provider(
            AuthModule_ProvideAuthenticationServiceFactory.create(
                authModule, provideContextProvider));
    this.provideAuthenticationRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideAuthenticationRepositoryFactory.create(
                repositoryModule, provideContextProvider));
    // Has no inputs besides the module. The authentication manager, cast manager and player
    // presenters all share it.
    this.providerAuthorizationWorkflowProvider =
        DoubleCheck.provider(AuthModule_ProviderAuthorizationWorkflowFactory.create(authModule));
    this.provideProtocolProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideProtocolFactory.create(buildConfigModule));
    this.provideConfigBrandProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideConfigBrandFactory.create(buildConfigModule));
    // The device id is derived from the context. The config URL, startup service and telemetry
    // tracker all read it, so all three see the same value.
    this.provideDeviceIdProvider =
        DoubleCheck.provider(
            AbcModule_ProvideDeviceIdFactory.create(abcModule, provideContextProvider));
    this.provideConfigVersionProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideConfigVersionFactory.create(buildConfigModule));
    this.provideIsDebugProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideIsDebugFactory.create(buildConfigModule));
    // The debug-settings factory is called without a module instance, so it needs only the context
    // and the debug flag, both assigned above.
    this.debugSettingsProvider =
        DoubleCheck.provider(
            DebugSettingsModule_ProvideDebugSettingsFactory.create(provideContextProvider, provideIsDebugProvider));
    // The config URL combines the context, protocol, config brand, device id, config version and
    // debug settings. All six are assigned above, and the startup service depends on the result.
    this.provideConfigUrlProvider =
        DoubleCheck.provider(
            AbcModule_ProvideConfigUrlFactory.create(
                abcModule,
                provideContextProvider,
                provideProtocolProvider,
                provideConfigBrandProvider,
                provideDeviceIdProvider,
                provideConfigVersionProvider,
                debugSettingsProvider));
    this.provideBrandProvider =
        DoubleCheck.provider(BuildConfigModule_ProvideBrandFactory.create(buildConfigModule));
    this.provideVersionNameProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideVersionNameFactory.create(buildConfigModule));
    // Takes no arguments. DistributorModule wraps it just below as the DistributorProvider
    // binding.
    this.accessEnablerDistributorProvider =
        DoubleCheck.provider(AccessEnablerDistributorProvider_Factory.create());
    this.provideDistributorProvider =
        DoubleCheck.provider(
            DistributorModule_ProvideDistributorProviderFactory.create(
                distributorModule, accessEnablerDistributorProvider));
    // The startup service takes the config URL, brand, device id, version name and distributor
    // provider. The authentication manager, affiliates manager and several splash steps reuse this
    // single instance.
    this.provideStartupServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideStartupServiceFactory.create(
                apiModule,
                provideContextProvider,
                provideConfigUrlProvider,
                provideBrandProvider,
                provideDeviceIdProvider,
                provideVersionNameProvider,
                provideDistributorProvider));
    // This Kyln storage is shared. The distributor repository below and the captioning repository
    // further down both receive this same scoped instance.
    this.provideCaptioningKylnProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCaptioningKylnFactory.create(
                repositoryModule, provideContextProvider));
    // The Kyln-backed distributor repository reads the captioning storage from just above. The
    // distributor repository binding and the current-distributor binding are both built from this
    // one instance.
    this.distributorRepositoryKylnProvider =
        DoubleCheck.provider(
            DistributorRepositoryKyln_Factory.create(
                provideContextProvider, provideCaptioningKylnProvider));
    // DistributorModule exposes the Kyln repository as the DistributorRepository type. That is the
    // binding the authentication manager, telemetry and presenters receive.
    this.provideDistributorRepositoryProvider =
        DoubleCheck.provider(
            DistributorModule_ProvideDistributorRepositoryFactory.create(
                distributorModule, distributorRepositoryKylnProvider));
    // The authentication manager needs the service, the repository, the authorization workflow,
    // the startup service and the distributor repository, so it has to come after all of them. It
    // is among the most widely read bindings in this file.
    this.provideAuthenticationManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideAuthenticationManagerFactory.create(
                managerModule,
                provideContextProvider,
                provideAuthenticationServiceProvider,
                provideAuthenticationRepositoryProvider,
                providerAuthorizationWorkflowProvider,
                provideStartupServiceProvider,
                provideDistributorRepositoryProvider));
    // The authentication workflow has no inputs. The cast manager, the concurrency manager and the
    // player presenters all read it.
    this.providerAuthenticationWorkflowProvider =
        DoubleCheck.provider(AuthModule_ProviderAuthenticationWorkflowFactory.create(authModule));
    // The user config repository is keyed by context and brand. Most trackers, managers and
    // presenters that follow take it.
    this.provideUserConfigRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideUserConfigRepositoryFactory.create(
                repositoryModule, provideContextProvider, provideBrandProvider));
    this.provideObserveOnSchedulerProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideObserveOnSchedulerFactory.create(repositoryModule));
    // The subscribe-on scheduler is shared by both video-progress data sources.
    this.provideSubscribeOnSchedulerProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideSubscribeOnSchedulerFactory.create(repositoryModule));
    // Remote progress source, built from the two schedulers, so it has to follow both of them.
    this.provideVideoProgressRemoteDataSourceProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideVideoProgressRemoteDataSourceFactory.create(
                repositoryModule,
                provideObserveOnSchedulerProvider,
                provideSubscribeOnSchedulerProvider));
    this.provideVideoProgressDaoProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideVideoProgressDaoFactory.create(
                repositoryModule, provideContextProvider));
    // The local data source reads the DAO and the subscribe-on scheduler. The debug-settings
    // presenter also receives this same local source.
    this.provideVideoProgressLocalDataSourceProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideVideoProgressLocalDataSourceFactory.create(
                repositoryModule,
                provideVideoProgressDaoProvider,
                provideSubscribeOnSchedulerProvider));
    // Merges the remote and local sources into one scoped manager. Both sources must be assigned
    // above this line.
    this.videoProgressManagerProvider =
        DoubleCheck.provider(
            VideoProgressManager_Factory.create(
                provideVideoProgressRemoteDataSourceProvider,
                provideVideoProgressLocalDataSourceProvider));
    this.provideVideoProgressManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideVideoProgressManagerFactory.create(
                managerModule, videoProgressManagerProvider));
    // The captioning repository reuses the Kyln storage that the distributor repository also
    // holds, so both work on one storage object.
    this.provideCaptioningRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideCaptioningRepositoryFactory.create(
                repositoryModule, provideContextProvider, provideCaptioningKylnProvider));
    // A single listening subject, handed to the cast manager, the castListeningSubject() accessor
    // and each cast menu, button and controller presenter.
    this.provideCastListeningSubjectProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideCastListeningSubjectFactory.create(
                applicationModule));
    this.provideProfileRepositoryProvider =
        DoubleCheck.provider(
            AbcModule_ProvideProfileRepositoryFactory.create(
                abcModule, provideContextProvider));
    this.provideDefaultLocaleProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideDefaultLocaleFactory.create(buildConfigModule));
    this.provideCurrentDistributorProvider =
        DoubleCheck.provider(
            DistributorModule_ProvideCurrentDistributorProviderFactory.create(
                distributorModule, distributorRepositoryKylnProvider));
    // The geo repository is built from the context, the default locale and the current
    // distributor. Many bindings below take it through the raw field.
    this.geoStatusRepositoryKylnProvider =
        DoubleCheck.provider(
            GeoStatusRepositoryKyln_Factory.create(
                provideContextProvider, provideDefaultLocaleProvider, provideCurrentDistributorProvider));
    // The content service combines the authentication manager, profile repository and geo
    // repository. The content manager's real factory reads it later.
    this.provideContentServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideContentServiceFactory.create(
                apiModule,
                provideAuthenticationManagerProvider,
                provideProfileRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider));
    // The Kindle flag is derived from the context. It feeds the feedback platform, the Nielsen
    // opt-out, the accessibility managers and the concurrency platform.
    this.provideIsKindleProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideIsKindleFactory.create(
                applicationModule, provideContextProvider));
    this.provideFeedbackTicketPlatformProvider =
        DoubleCheck.provider(
            AbcModule_ProvideFeedbackTicketPlatformFactory.create(
                abcModule, provideIsKindleProvider));
    // Placeholder for a binding that takes part in a dependency cycle; its delegate is set below.
    this.provideContentManagerProvider = new DelegateFactory<>();
    // The advertiser id is an Observable<String> from the context. The Omniture tracker takes it
    // as an input.
    this.provideAdvertiserIdProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAdvertiserIdProviderFactory.create(
                analyticsModule, provideContextProvider));
    this.adobeEarlyAuthCheckProvider =
        DoubleCheck.provider(
            AdobeEarlyAuthCheck_Factory.create(provideAuthenticationManagerProvider));
    // AuthModule exposes the Adobe check as EarlyAuthCheck. The Omniture tracker, content
    // availability checker and many presenters depend on that interface rather than on the
    // concrete class.
    this.provideEarlyAuthCheckProvider =
        DoubleCheck.provider(
            AuthModule_ProvideEarlyAuthCheckFactory.create(
                authModule, adobeEarlyAuthCheckProvider));
    // The Omniture tracker reads the shared progress manager, user config, brand, advertiser id
    // and early-auth check. All of them are assigned above.
    this.provideOmnitureTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOmnitureTrackerFactory.create(
                analyticsModule,
                provideContextProvider,
                videoProgressManagerProvider,
                provideUserConfigRepositoryProvider,
                provideBrandProvider,
                provideAdvertiserIdProvider,
                provideEarlyAuthCheckProvider));
    this.provideConnectionManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideConnectionManagerFactory.create(
                managerModule, provideContextProvider, provideUserConfigRepositoryProvider));
    this.provideLastPageInformationRepositoryProvider =
        DoubleCheck.provider(
            RepositoryModule_ProvideLastPageInformationRepositoryFactory.create(
                repositoryModule, provideContextProvider));
    // Second placeholder. If get() were called on it before its delegate is set, it would throw
    // IllegalStateException, and nothing in initialize calls get().
    this.provideCastManagerProvider = new DelegateFactory<>();
    this.provideAppNameProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideAppNameFactory.create(
                applicationModule, provideContextProvider));
    this.provideBuildNumberProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideBuildNumberFactory.create(buildConfigModule));
    this.provideApplicationIdProvider =
        DoubleCheck.provider(
            BuildConfigModule_ProvideApplicationIdFactory.create(buildConfigModule));
    // Receives the cast manager placeholder, not a real manager. That is safe only because the
    // placeholder's delegate is set later in initialize, before anything can ask for the tracker.
    this.provideTelemetryTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideTelemetryTrackerFactory.create(
                analyticsModule,
                provideContextProvider,
                provideAuthenticationManagerProvider,
                provideDistributorRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                provideUserConfigRepositoryProvider,
                provideConnectionManagerProvider,
                provideLastPageInformationRepositoryProvider,
                provideCastManagerProvider,
                provideAppNameProvider,
                provideVersionNameProvider,
                provideBrandProvider,
                provideBuildNumberProvider,
                debugSettingsProvider,
                provideApplicationIdProvider,
                provideDeviceIdProvider));
    this.provideKochavaTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideKochavaTrackerFactory.create(analyticsModule));
    this.provideNielsenTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideNielsenTrackerFactory.create(analyticsModule));
    this.provideComScoreTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideComScoreTrackerFactory.create(
                analyticsModule, provideUserConfigRepositoryProvider, provideBrandProvider));
    this.provideBrazeTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideBrazeTrackerFactory.create(
                analyticsModule,
                provideContextProvider,
                provideVersionNameProvider,
                provideAuthenticationManagerProvider));
    this.provideOpenMeasurementTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOpenMeasurementTrackerFactory.create(analyticsModule));
    // The composite tracker needs all seven individual trackers, so it must come after the last of
    // them. The session delegate and many presenters depend on it.
    this.provideAnalyticsTrackerProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideAnalyticsTrackerFactory.create(
                analyticsModule,
                provideOmnitureTrackerProvider,
                provideTelemetryTrackerProvider,
                provideKochavaTrackerProvider,
                provideNielsenTrackerProvider,
                provideComScoreTrackerProvider,
                provideBrazeTrackerProvider,
                provideOpenMeasurementTrackerProvider));
    this.provideProfileServiceProvider =
        DoubleCheck.provider(ApiModule_ProvideProfileServiceFactory.create(apiModule));
    // The profile manager combines the context, profile repository, profile service and shared
    // progress manager. Splash loaders, the parental control, settings and upsell presenters read
    // it.
    this.provideProfileManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideProfileManagerFactory.create(
                managerModule,
                provideContextProvider,
                provideProfileRepositoryProvider,
                provideProfileServiceProvider,
                videoProgressManagerProvider));
    // No DoubleCheck here, so each get() builds new push settings. The session delegate and every
    // settings child see separate instances.
    this.brazePushSettingsProvider = BrazePushSettings_Factory.create(provideContextProvider);
    this.provideOneIdLoginRepositoryProvider =
        DoubleCheck.provider(
            OneIdModule_ProvideOneIdLoginRepositoryFactory.create(
                oneIdModule, provideContextProvider));
    // Third placeholder. The refresher needs the session delegate, and the session delegate needs
    // the refresher, so this one is created empty first.
    this.oneIdAccessTokenRefresherProvider = new DelegateFactory<>();
    // The session delegate captures two placeholders, the content manager and the refresher. It
    // works only because both are filled in just below, before anything calls get().
    this.provideDIDSessionDelegateProvider =
        DoubleCheck.provider(
            OneIdModule_ProvideDIDSessionDelegateFactory.create(
                oneIdModule,
                provideContextProvider,
                provideContentManagerProvider,
                provideAnalyticsTrackerProvider,
                provideProfileManagerProvider,
                brazePushSettingsProvider,
                provideOneIdLoginRepositoryProvider,
                provideUserConfigRepositoryProvider,
                oneIdAccessTokenRefresherProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                debugSettingsProvider));
    // Closes the refresher loop. The delegate is not wrapped in DoubleCheck, so every read of the
    // refresher binding builds a new refresher around the one scoped session delegate.
    DelegateFactory.setDelegate(
        oneIdAccessTokenRefresherProvider,
        OneIdAccessTokenRefresher_Factory.create(provideDIDSessionDelegateProvider));
    // Closes the content-manager loop with a scoped factory, so one content manager exists per
    // component. ContentCache_Factory is unscoped, but it is read only through this scoped
    // manager, so one cache is built for it.
    DelegateFactory.setDelegate(
        provideContentManagerProvider,
        DoubleCheck.provider(
            ManagerModule_ProvideContentManagerFactory.create(
                managerModule,
                provideContextProvider,
                provideContentServiceProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                ContentCache_Factory.create(),
                provideVersionNameProvider,
                provideFeedbackTicketPlatformProvider,
                oneIdAccessTokenRefresherProvider)));
    this.provideAffiliatesManagerProvider =
        DoubleCheck.provider(
            ManagerModule_ProvideAffiliatesManagerFactory.create(
                managerModule,
                provideStartupServiceProvider,
                provideDistributorRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                provideUserConfigRepositoryProvider));
    // The cast live loader reads the content manager placeholder, whose delegate is set by now,
    // and the affiliates manager assigned just above it.
    this.provideCastLiveLoadingManagerProvider =
        DoubleCheck.provider(
            AbcModule_ProvideCastLiveLoadingManagerFactory.create(
                abcModule,
                provideContextProvider,
                provideBrandProvider,
                provideContentManagerProvider,
                provideAffiliatesManagerProvider,
                provideUserConfigRepositoryProvider));
    this.nielsenOptOutManagerProvider =
        NielsenOptOutManager_Factory.create(provideContextProvider, provideIsKindleProvider);
    // Omniture environment data reads ten inputs, including the cast manager placeholder. It must
    // exist before the heartbeat tracker below, which takes it.
    this.provideOmnitureEnvironmentDataProvider =
        DoubleCheck.provider(
            AbcModule_ProvideOmnitureEnvironmentDataFactory.create(
                abcModule,
                provideUserConfigRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                provideContextProvider,
                provideDistributorRepositoryProvider,
                provideConnectionManagerProvider,
                provideAuthenticationManagerProvider,
                provideProfileManagerProvider,
                provideCastManagerProvider,
                provideDIDSessionDelegateProvider));
    // Unscoped heartbeat tracker built on the environment data above. Its factory must exist
    // before the cast manager's real delegate is created just below.
    this.heartbeatTrackerProvider =
        HeartbeatTracker_Factory.create(
            provideBrandProvider,
            provideVersionNameProvider,
            provideContextProvider,
            provideDistributorRepositoryProvider,
            provideAuthenticationManagerProvider,
            provideProfileManagerProvider,
            provideUserConfigRepositoryProvider,
            provideOmnitureEnvironmentDataProvider);
    // Last link of the cast cycle: castManager → heartbeatTracker → environment data →
    // castManager. The real factory is DoubleCheck-wrapped, so the telemetry tracker, environment
    // data and all injected activities share one cast manager.
    DelegateFactory.setDelegate(
        provideCastManagerProvider,
        DoubleCheck.provider(
            CastModule_ProvideCastManagerFactory.create(
                castModule,
                provideContextProvider,
                provideCastReceiverIdProvider,
                provideAuthenticationManagerProvider,
                providerAuthenticationWorkflowProvider,
                providerAuthorizationWorkflowProvider,
                provideUserConfigRepositoryProvider,
                videoProgressManagerProvider,
                provideVideoProgressManagerProvider,
                provideCaptioningRepositoryProvider,
                provideCastListeningSubjectProvider,
                provideCastLiveLoadingManagerProvider,
                nielsenOptOutManagerProvider,
                heartbeatTrackerProvider,
                (Provider) geoStatusRepositoryKylnProvider)));
    this.provideCacheFileProvider =
        ApplicationModule_ProvideCacheFileFactory.create(
            applicationModule, provideContextProvider);
    // The rocket client reads the unscoped cache-file provider. Because the client itself is
    // scoped, the cache file is resolved only once.
    this.provideRocketClientProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideRocketClientFactory.create(
                applicationModule, provideCacheFileProvider));
    // The lifecycle tracker backs getAppLifecycleCallback(). The splash analytics initializer also
    // receives it.
    this.provideLifecycleTrackerProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideLifecycleTrackerFactory.create(
                applicationModule,
                provideUserConfigRepositoryProvider,
                provideAuthenticationManagerProvider));
    this.provideOmnitureConfigKylnProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOmnitureConfigKylnFactory.create(
                analyticsModule, provideContextProvider));
    // The Omniture config repository is backed by the Omniture Kyln storage assigned on the line
    // above.
    this.provideOmnitureConfigRepositoryProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOmnitureConfigRepositoryFactory.create(
                analyticsModule, provideOmnitureConfigKylnProvider));
    // The Omniture configuration factory needs the environment data built earlier in the cast
    // cycle. It later becomes one of the eight inputs to the analytics configuration service.
    this.provideOmnitureConfigurationFactoryProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideOmnitureConfigurationFactoryFactory.create(
                analyticsModule,
                provideContextProvider,
                provideOmnitureEnvironmentDataProvider,
                provideVersionNameProvider,
                provideOmnitureConfigRepositoryProvider,
                provideBrandProvider));
    // The router reads the session delegate, so it can only be created after the content-manager
    // cycle is closed above.
    this.abcRouterProvider =
        DoubleCheck.provider(
            AbcRouter_Factory.create(provideContextProvider, provideDIDSessionDelegateProvider));
    this.provideRouterProvider =
        DoubleCheck.provider(
            NavigationModule_ProvideRouterFactory.create(navigationModule, abcRouterProvider));
    this.provideContentAvailabilityCheckerProvider =
        DoubleCheck.provider(
            ApiModule_ProvideContentAvailabilityCheckerFactory.create(
                apiModule,
                provideAuthenticationManagerProvider,
                (Provider) geoStatusRepositoryKylnProvider,
                provideEarlyAuthCheckProvider));
    // Unscoped, and it depends on the router. The router binding must therefore be assigned before
    // this line.
    this.inAppLinkManagerProvider =
        InAppLinkManager_Factory.create(
            provideAnalyticsTrackerProvider, provideContextProvider, provideRouterProvider);
    // The navigator is built from the router, content manager, availability checker, cast manager,
    // tracker, application id, in-app link manager, user config, profile manager and geo
    // repository. Nearly every presenter in the children takes it.
    this.provideNavigatorProvider =
        DoubleCheck.provider(
            NavigationModule_ProvideNavigatorFactory.create(
                navigationModule,
                provideRouterProvider,
                provideContentManagerProvider,
                provideContentAvailabilityCheckerProvider,
                provideCastManagerProvider,
                provideAnalyticsTrackerProvider,
                provideApplicationIdProvider,
                inAppLinkManagerProvider,
                provideUserConfigRepositoryProvider,
                provideProfileManagerProvider,
                (Provider) geoStatusRepositoryKylnProvider));
    this.provideDeepLinkSchemeProvider =
        DoubleCheck.provider(
            AbcModule_ProvideDeepLinkSchemeFactory.create(
                abcModule, provideContextProvider));
    this.provideApiProxyProvider =
        DoubleCheck.provider(
            ApiModule_ProvideApiProxyFactory.create(
                apiModule, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider));
    // The deep link manager depends on the navigator, the scheme and the API proxy, all assigned
    // just above.
    this.provideDeepLinkManagerProvider =
        DoubleCheck.provider(
            AbcModule_ProvideDeepLinkManagerFactory.create(
                abcModule,
                provideContextProvider,
                provideNavigatorProvider,
                provideUserConfigRepositoryProvider,
                provideDeepLinkSchemeProvider,
                provideApiProxyProvider));
    // The Kochava configuration reads the deep link manager, so it can only come after the
    // navigator chain.
    this.kochavaConfigurationFactoryProvider =
        DoubleCheck.provider(
            KochavaConfigurationFactory_Factory.create(
                provideContextProvider, provideDeepLinkManagerProvider, provideIsDebugProvider));
    this.provideTelemetryConfigurationFactoryProvider =
        DoubleCheck.provider(
            AnalyticsModule_ProvideTelemetryConfigurationFactoryFactory.create(
                analyticsModule,
                provideContextProvider,
                debugSettingsProvider,
                provideBrandProvider));
    this.nielsenConfigurationFactoryProvider =
        DoubleCheck.provider(
            NielsenConfigurationFactory_Factory.create(
                provideContextProvider,
                provideVersionNameProvider,
                provideUserConfigRepositoryProvider,
                provideIsDebugProvider));
    this.provideComscoreAppNameProvider =
        DoubleCheck.provider(
            AbcModule_ProvideComscoreAppNameFactory.create(
                abcModule, provideContextProvider));
    this.provideComscorePublisherProvider =
        DoubleCheck.provider(
            AbcModule_ProvideComscorePublisherFactory.create(
                abcModule, provideContextProvider));
    this.provideComscorePublisherIdProvider =
        DoubleCheck.provider(
            AbcModule_ProvideComscorePublisherIdFactory.create(
                abcModule, provideContextProvider));
    this.provideComscorePublisherSecretProvider =
        DoubleCheck.provider(
            AbcModule_ProvideComscorePublisherSecretFactory.create(
                abcModule, provideContextProvider));
    // The comScore configuration combines the four comScore strings read from the context just
    // above with the debug flag.
    this.comScoreConfigurationFactoryProvider =
        DoubleCheck.provider(
            ComScoreConfigurationFactory_Factory.create(
                provideContextProvider,
                provideComscoreAppNameProvider,
                provideComscorePublisherProvider,
                provideComscorePublisherIdProvider,
                provideComscorePublisherSecretProvider,
                provideIsDebugProvider));
    this.provideApplicationProvider =
        DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));
    this.brazeConfigurationFactoryProvider =
        DoubleCheck.provider(
            BrazeConfigurationFactory_Factory.create(provideApplicationProvider, provideIsDebugProvider));
    // Heartbeat configuration from the version name, app name and debug flag. It is the last
    // configuration factory assigned in initialize; the analytics configuration service in
    // initialize2 collects it.
    this.heartbeatConfigurationFactoryProvider =
        DoubleCheck.provider(
            HeartbeatConfigurationFactory_Factory.create(
                provideVersionNameProvider, provideAppNameProvider, provideIsDebugProvider));
  }

  /**
   * Construction is the only place providers are assigned. After this constructor returns, every
   * outer field is set, so plus(...) can be called safely.
   */
  private DaggerNatgeoTvApplicationComponent(BuildConfigModule buildConfigModuleParam,
      AbcModule abcModuleParam, AnalyticsModule analyticsModuleParam,
      ApplicationModule applicationModuleParam, ApiModule apiModuleParam,
      ManagerModule managerModuleParam, RepositoryModule repositoryModuleParam,
      CastModule castModuleParam, OneIdModule oneIdModuleParam, AuthModule authModuleParam,
      NavigationModule navigationModuleParam, LiveFactoryModule liveFactoryModuleParam,
      DistributorModule distributorModuleParam,
      ConcurrencyMonitoringModule concurrencyMonitoringModuleParam) {
    // Stored before initialize runs, although only getNamedCompletable reads it, and only later.
    this.abcModule = abcModuleParam;
    // Must run before initialize2, because initialize2 reads fields assigned here, such as the
    // version name, application and Omniture configuration factory.
    initialize(buildConfigModuleParam, abcModuleParam, analyticsModuleParam, applicationModuleParam, apiModuleParam, managerModuleParam, repositoryModuleParam, castModuleParam, oneIdModuleParam, authModuleParam, navigationModuleParam, liveFactoryModuleParam, distributorModuleParam, concurrencyMonitoringModuleParam);
    initialize2(buildConfigModuleParam, abcModuleParam, analyticsModuleParam, applicationModuleParam, apiModuleParam, managerModuleParam, repositoryModuleParam, castModuleParam, oneIdModuleParam, authModuleParam, navigationModuleParam, liveFactoryModuleParam, distributorModuleParam, concurrencyMonitoringModuleParam);
  }

  /**
   * Assigns the remaining app-wide providers. Every input it reads was assigned in initialize or
   * earlier in this method.
   */
  private void initialize2(final BuildConfigModule buildConfigModuleParam,
      final AbcModule abcModuleParam, final AnalyticsModule analyticsModuleParam,
      final ApplicationModule applicationModuleParam, final ApiModule apiModuleParam,
      final ManagerModule managerModuleParam, final RepositoryModule repositoryModuleParam,
      final CastModule castModuleParam, final OneIdModule oneIdModuleParam,
      final AuthModule authModuleParam, final NavigationModule navigationModuleParam,
      final LiveFactoryModule liveFactoryModuleParam,
      final DistributorModule distributorModuleParam,
      final ConcurrencyMonitoringModule concurrencyMonitoringModuleParam) {
    // Reads the version name and application providers set in initialize. It has to precede the
    // configuration service on the next line.
    this.provideOpenMeasurementConfigurationFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideOpenMeasurementConfigurationFactoryFactory.create(analyticsModuleParam, provideVersionNameProvider, provideApplicationProvider));
    // Gathers eight configuration factories, seven from initialize and the open-measurement one
    // from the line above. The splash analytics initializer consumes the result.
    this.provideAnalyticsConfigurationServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsConfigurationServiceFactory.create(analyticsModuleParam, provideOmnitureConfigurationFactoryProvider, kochavaConfigurationFactoryProvider, provideTelemetryConfigurationFactoryProvider, nielsenConfigurationFactoryProvider, comScoreConfigurationFactoryProvider, brazeConfigurationFactoryProvider, heartbeatConfigurationFactoryProvider, provideOpenMeasurementConfigurationFactoryProvider));
    // The reboarding manager is keyed by brand, context and session delegate. The reboarding
    // presenter and the splash presenter read it.
    this.reboardingManagerProvider = DoubleCheck.provider(ReboardingManager_Factory.create(provideBrandProvider, provideContextProvider, provideDIDSessionDelegateProvider));
    // The New Relic id string is read only when a SplashScreenActivity is injected.
    this.provideNewRelicIdProvider = DoubleCheck.provider(BuildConfigModule_ProvideNewRelicIdFactory.create(buildConfigModuleParam));
    this.provideAudioChangeDetectorProvider = DoubleCheck.provider(ApplicationModule_ProvideAudioChangeDetectorFactory.create(applicationModuleParam, provideContextProvider));
    this.provideExternalDisplayCheckerProvider = DoubleCheck.provider(ApplicationModule_ProvideExternalDisplayCheckerFactory.create(applicationModuleParam, provideContextProvider));
    this.provideAnalyticsWatchProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsWatchFactory.create(analyticsModuleParam));
    // The player creation error handler reads the messages manager. All three player presenters
    // take it.
    this.providePlayerCreationErrorHandlerProvider = DoubleCheck.provider(ApplicationModule_ProvidePlayerCreationErrorHandlerFactory.create(applicationModuleParam, provideContextProvider, provideMessagesManagerProvider));
    this.providesAYSWManagerProvider = DoubleCheck.provider(ManagerModule_ProvidesAYSWManagerFactory.create(managerModuleParam));
    this.provideAdobeConcurrencyIdProvider = DoubleCheck.provider(BuildConfigModule_ProvideAdobeConcurrencyIdFactory.create(buildConfigModuleParam));
    this.provideAdobeConcurrencyApplicationPlatformProvider = DoubleCheck.provider(AbcModule_ProvideAdobeConcurrencyApplicationPlatformFactory.create(abcModuleParam, provideIsKindleProvider));
    // Unscoped Adobe concurrency manager factory. It is wrapped by the scoped concurrency binding
    // on the next line, and that binding is what the player presenters read.
    this.adobeConcurrencyMonitoringManagerProvider = AdobeConcurrencyMonitoringManager_Factory.create(provideContextProvider, provideAdobeConcurrencyIdProvider, provideAdobeConcurrencyApplicationPlatformProvider, providerAuthenticationWorkflowProvider);
    this.provideConcurrencyMonitoringManagerProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory.create(concurrencyMonitoringModuleParam, adobeConcurrencyMonitoringManagerProvider));
    // The search content authority string. The settings presenter and each search child's
    // recent-suggestions provider read it.
    this.provideSearchContentProvider = DoubleCheck.provider(BuildConfigModule_ProvideSearchContentProviderFactory.create(buildConfigModuleParam));
    // Profile messages are built from the context, content manager and authentication manager.
    // Each profile page presenter reads this scoped repository.
    this.profileMessagesRepositoryProvider = DoubleCheck.provider(ProfileMessagesRepository_Factory.create(provideContextProvider, provideContentManagerProvider, provideAuthenticationManagerProvider));
    this.provideAppConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideAppConfigRepositoryFactory.create(repositoryModuleParam, provideContextProvider));
    this.distributorProviderServiceProvider = DoubleCheck.provider(DistributorProviderService_Factory.create(provideAuthenticationManagerProvider, provideDistributorRepositoryProvider));
    // DistributorModule exposes the distributor provider service as ProviderService. The
    // more-providers and provider-selection presenters read it.
    this.provideProviderServiceProvider = DoubleCheck.provider(DistributorModule_ProvideProviderServiceFactory.create(distributorModuleParam, distributorProviderServiceProvider));
    this.provideGuideRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideGuideRepositoryFactory.create(repositoryModuleParam));
    // The live schedule adapter factory has no inputs besides its module. LiveComponentImpl
    // injects it directly into LiveFragment.
    this.provideLiveScheduleExplandAdapterFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvideLiveScheduleExplandAdapterFactoryFactory.create(liveFactoryModuleParam));
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    // The return value of injectBaseActivity is ignored; injection works by mutating the passed
    // activity.
    injectBaseActivity(baseActivity);
  }

  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // The first get() on this scoped provider also builds the resources and the messages
    // repository it depends on.
    BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
    // The first get() here builds the whole cast cycle, including the heartbeat tracker,
    // environment data and live loader, through the placeholder's delegate.
    BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
    return instance;
  }

  @Override
  public DefaultRocketClient rocketClient() {
    // Scoped: every call returns the same rocket client for the life of this component.
    return provideRocketClientProvider.get();
  }

  @Override
  public com.evtetec.datg.android.abc.chromecast.Cast.ExpandedFragmentChooser castExpandedChooser(
      ) {
    return providesExpandedFragmentChooserProvider.get();
  }

  @Override
  public String castReceiverId() {
    return provideCastReceiverIdProvider.get();
  }

  @Override
  public CastListeningSubject castListeningSubject() {
    return provideCastListeningSubjectProvider.get();
  }

  @Override
  public DebugSettingsFragmentComponent.Factory debugSettingsFragmentComponent() {
    // Each call returns a new factory object. Because the factory is a non-static inner class, it
    // and every component it creates read this component's providers.
    return new DebugSettingsFragmentComponentFactory();
  }

  @Override
  public AppLifecycleCallback getAppLifecycleCallback() {
    return provideLifecycleTrackerProvider.get();
  }

  @Override
  public GeoStatusRepository geoStatusRepository() {
    // The raw provider forces this cast, so the geo object every caller receives is the one shared
    // scoped instance.
    return (GeoStatusRepository) geoStatusRepositoryKylnProvider.get();
  }

  @Override
  public AbcSplashScreenComponent plus(AbcSplashScreenModule module) {
    // Throws NullPointerException on a null module. Each call builds a new splash child, so its
    // DoubleCheck-wrapped steps and presenter are not shared between calls.
    Preconditions.checkNotNull(module);
    return new AbcSplashScreenComponentImpl(module);
  }

  @Override
  public MainComponent plus(MainModule module) {
    // A new main child per call; the main presenter is scoped to that child only.
    Preconditions.checkNotNull(module);
    return new MainComponentImpl(module);
  }

  @Override
  public HomeComponent plus(HomeModule module) {
    // Each call gives a fresh home child with its own presenters, list interactor and adapter-item
    // factories.
    Preconditions.checkNotNull(module);
    return new HomeComponentImpl(module);
  }

  @Override
  public VodPlayerComponent plus(VodPlayerModule module) {
    // A new VOD player child per call. Its player data, analytics tracker and presenters live only
    // as long as that child.
    Preconditions.checkNotNull(module);
    return new VodPlayerComponentImpl(module);
  }

  @Override
  public PlaylistComponent plus(PlaylistModule module) {
    Preconditions.checkNotNull(module);
    return new PlaylistComponentImpl(module);
  }

  @Override
  public ContentDetailsComponent plus(ContentDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new ContentDetailsComponentImpl(module);
  }

  @Override
  public ContentDetailsAboutComponent plus(ContentDetailsAboutModule module) {
    Preconditions.checkNotNull(module);
    return new ContentDetailsAboutComponentImpl(module);
  }

  @Override
  public SearchComponent plus(SearchModule module) {
    // A new search child per call. Suggestions, presenter and tile factory are scoped to it.
    Preconditions.checkNotNull(module);
    return new SearchComponentImpl(module);
  }

  @Override
  public ShowsCategoryComponent plus(ShowsCategoryModule module) {
    Preconditions.checkNotNull(module);
    return new ShowsCategoryComponentImpl(module);
  }

  @Override
  public ProfilePageComponent plus(ProfilePageModule module) {
    Preconditions.checkNotNull(module);
    return new ProfilePageComponentImpl(module);
  }

  @Override
  public ShowsComponent plus(ShowsModule module) {
    Preconditions.checkNotNull(module);
    return new ShowsComponentImpl(module);
  }

  @Override
  public UpSellComponent plus(UpSellModule module) {
    Preconditions.checkNotNull(module);
    return new UpSellComponentImpl(module);
  }

  @Override
  public AboutComponent plus(AboutModule module) {
    Preconditions.checkNotNull(module);
    return new AboutComponentImpl(module);
  }

  @Override
  public HelpComponent plus(HelpModule module) {
    Preconditions.checkNotNull(module);
    return new HelpComponentImpl(module);
  }

  @Override
  public SettingsComponent plus(SettingsModule module) {
    Preconditions.checkNotNull(module);
    return new SettingsComponentImpl(module);
  }

  @Override
  public FeedbackComponent plus(FeedbackModule module) {
    Preconditions.checkNotNull(module);
    return new FeedbackComponentImpl(module);
  }

  @Override
  public QuestionAnswerComponent plus(QuestionAnswerModule module) {
    Preconditions.checkNotNull(module);
    return new QuestionAnswerComponentImpl(module);
  }

  /**
   * The fragment variant has its own child type, separate from the activity variant above, so the
   * two never share a presenter.
   */
  @Override
  public QuestionAnswerFragmentComponent plus(QuestionAnswerFragmentModule module) {
    Preconditions.checkNotNull(module);
    return new QuestionAnswerFragmentComponentImpl(module);
  }

  @Override
  public ProviderSelectionComponent plus(ProviderSelectionModule module) {
    Preconditions.checkNotNull(module);
    return new ProviderSelectionComponentImpl(module);
  }

  @Override
  public ProviderSignInComponent plus(ProviderSignInModule module) {
    Preconditions.checkNotNull(module);
    return new ProviderSignInComponentImpl(module);
  }

  @Override
  public MoreProvidersComponent plus(MoreProvidersModule module) {
    Preconditions.checkNotNull(module);
    return new MoreProvidersComponentImpl(module);
  }

  @Override
  public LiveComponent plus(LiveModule module) {
    Preconditions.checkNotNull(module);
    // A new live child per call, with its own hardware location manager and presenter.
    return new LiveComponentImpl(module);
  }

  @Override
  public LivePlayerComponent plus(LivePlayerModule module) {
    Preconditions.checkNotNull(module);
    return new LivePlayerComponentImpl(module);
  }

  @Override
  public LiveEventPlayerComponent plus(LiveEventPlayerModule module) {
    Preconditions.checkNotNull(module);
    return new LiveEventPlayerComponentImpl(module);
  }

  @Override
  public LiveCastingComponent plus(LiveCastingModule module) {
    Preconditions.checkNotNull(module);
    return new LiveCastingComponentImpl(module);
  }

  @Override
  public WebViewComponent plus(WebViewModule module) {
    Preconditions.checkNotNull(module);
    // Returns a child with no providers of its own; its injection reads outer fields only.
    return new WebViewComponentImpl(module);
  }

  @Override
  public CastMenuComponent plus(CastMenuModule module) {
    Preconditions.checkNotNull(module);
    return new CastMenuComponentImpl(module);
  }

  @Override
  public CastControllerVodComponent plus(CastControllerVodModule castControllerVodModule) {
    Preconditions.checkNotNull(castControllerVodModule);
    return new CastControllerVodComponentImpl(castControllerVodModule);
  }

  @Override
  public CastControllerLiveComponent plus(CastControllerLiveModule castControllerLiveModule) {
    Preconditions.checkNotNull(castControllerLiveModule);
    return new CastControllerLiveComponentImpl(castControllerLiveModule);
  }

  @Override
  public CastButtonComponent plus(CastButtonModule castButtonModule) {
    Preconditions.checkNotNull(castButtonModule);
    return new CastButtonComponentImpl(castButtonModule);
  }

  @Override
  public SignInSuccessComponent plus(SignInSuccessModule signInSuccessModule) {
    Preconditions.checkNotNull(signInSuccessModule);
    return new SignInSuccessComponentImpl(signInSuccessModule);
  }

  @Override
  public ReboardingComponent plus(ReboardingModule reboardingModule) {
    Preconditions.checkNotNull(reboardingModule);
    return new ReboardingComponentImpl(reboardingModule);
  }

  @Override
  public CountrySelectionComponent plus(CountrySelectionModule countrySelectionModule) {
    Preconditions.checkNotNull(countrySelectionModule);
    return new CountrySelectionComponentImpl(countrySelectionModule);
  }

  @Override
  public LiveEventComponent plus(LiveEventModule liveEventModule) {
    Preconditions.checkNotNull(liveEventModule);
    return new LiveEventComponentImpl(liveEventModule);
  }

  @Override
  public ParentalControlComponent plus(ParentalControlModule parentalControlModule) {
    Preconditions.checkNotNull(parentalControlModule);
    return new ParentalControlComponentImpl(parentalControlModule);
  }

  /**
   * A child for the VOD cast controller. Its presenter is scoped to this child, while its cast
   * manager, listening subject, navigator and tracker are the shared outer instances.
   */
  private final class CastControllerVodComponentImpl implements CastControllerVodComponent {
    private Provider<CastControllerVod.Presenter> provideCastControllerPresenterProvider;

    private CastControllerVodComponentImpl(CastControllerVodModule castControllerVodModule) {
      initialize(castControllerVodModule);
    }

    private void initialize(final CastControllerVodModule castControllerVodModule) {
      // Reads four outer providers directly through the enclosing instance. All of them were set
      // during outer construction.
      this.provideCastControllerPresenterProvider = DoubleCheck.provider(CastControllerVodModule_ProvideCastControllerPresenterFactory.create(castControllerVodModule, provideAnalyticsTrackerProvider, provideCastManagerProvider, provideCastListeningSubjectProvider, provideNavigatorProvider));
    }

    private CastControllerVodFragment injectCastControllerVodFragment(CastControllerVodFragment instance) {
      CastControllerVodFragment_MembersInjector.injectPresenter(instance, provideCastControllerPresenterProvider.get());
      // Unlike the live controller, the VOD fragment also gets the geo repository, cast from the
      // raw provider.
      CastControllerVodFragment_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) geoStatusRepositoryKylnProvider.get());
      return instance;
    }

    @Override
    public void inject(CastControllerVodFragment fragment) {
      injectCastControllerVodFragment(fragment);
    }
  }

  /**
   * Same inputs as the VOD controller child, but it produces a CastController.Presenter and
   * injects only that presenter.
   */
  private final class CastControllerLiveComponentImpl implements CastControllerLiveComponent {
    private Provider<CastController.Presenter> provideCastControllerPresenterProvider;

    private CastControllerLiveComponentImpl(CastControllerLiveModule castControllerLiveModule) {
      initialize(castControllerLiveModule);
    }

    private void initialize(final CastControllerLiveModule castControllerLiveModule) {
      this.provideCastControllerPresenterProvider = DoubleCheck.provider(CastControllerLiveModule_ProvideCastControllerPresenterFactory.create(castControllerLiveModule, provideAnalyticsTrackerProvider, provideCastManagerProvider, provideCastListeningSubjectProvider, provideNavigatorProvider));
    }

    private CastControllerLiveFragment injectCastControllerLiveFragment(CastControllerLiveFragment instance) {
      CastControllerLiveFragment_MembersInjector.injectPresenter(instance, provideCastControllerPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CastControllerLiveFragment fragment) {
      injectCastControllerLiveFragment(fragment);
    }
  }

  /**
   * A child for a cast button view. Because the presenter is scoped per child, each view should
   * get its own plus() call if it needs its own presenter.
   */
  private final class CastButtonComponentImpl implements CastButtonComponent {
    private Provider<CastButton.Presenter> provideCastButtonPresenterProvider;

    private CastButtonComponentImpl(CastButtonModule castButtonModule) {
      initialize(castButtonModule);
    }

    private void initialize(final CastButtonModule castButtonModule) {
      this.provideCastButtonPresenterProvider = DoubleCheck.provider(CastButtonModule_ProvideCastButtonPresenterFactory.create(castButtonModule, provideAnalyticsTrackerProvider, provideCastManagerProvider, provideCastListeningSubjectProvider, provideNavigatorProvider));
    }

    private CastButtonView injectCastButtonView(CastButtonView instance) {
      CastButtonView_MembersInjector.injectCastButtonPresenter(instance, provideCastButtonPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CastButtonView view) {
      injectCastButtonView(view);
    }
  }

  private final class SignInSuccessComponentImpl implements SignInSuccessComponent {
    private Provider<SignInSuccess.Presenter> provideSignInSuccessPresenterProvider;

    /**
     * The channel adapter item factory depends only on the module, and is scoped so repeated
     * injections through this child reuse it.
     */
    private Provider<AdapterItem.Factory> provideChannelAdapterItemFactoryProvider;

    private SignInSuccessComponentImpl(SignInSuccessModule signInSuccessModule) {
      initialize(signInSuccessModule);
    }

    private void initialize(final SignInSuccessModule signInSuccessModule) {
      this.provideSignInSuccessPresenterProvider = DoubleCheck.provider(SignInSuccessModule_ProvideSignInSuccessPresenterFactory.create(signInSuccessModule, provideAuthenticationManagerProvider, provideNavigatorProvider, provideAnalyticsTrackerProvider, provideMessagesManagerProvider));
      this.provideChannelAdapterItemFactoryProvider = DoubleCheck.provider(SignInSuccessModule_ProvideChannelAdapterItemFactoryFactory.create(signInSuccessModule));
    }

    private SignInSuccessActivity injectSignInSuccessActivity(SignInSuccessActivity instance) {
      // The base activity members are injected first, matching the superclass-first order used by
      // every activity child in this file except the splash one.
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      SignInSuccessActivity_MembersInjector.injectPresenter(instance, provideSignInSuccessPresenterProvider.get());
      SignInSuccessActivity_MembersInjector.injectFactory(instance, provideChannelAdapterItemFactoryProvider.get());
      return instance;
    }

    @Override
    public void inject(SignInSuccessActivity activity) {
      injectSignInSuccessActivity(activity);
    }
  }

  private final class ReboardingComponentImpl implements ReboardingComponent {
    private Provider<Reboarding.Presenter> provideReboardingPresenterProvider;

    private ReboardingComponentImpl(ReboardingModule reboardingModule) {
      initialize(reboardingModule);
    }

    private void initialize(final ReboardingModule reboardingModule) {
      // The reboarding presenter takes the navigator, session delegate, reboarding manager,
      // tracker and messages manager, all of them outer scoped bindings.
      this.provideReboardingPresenterProvider = DoubleCheck.provider(ReboardingModule_ProvideReboardingPresenterFactory.create(reboardingModule, provideNavigatorProvider, provideDIDSessionDelegateProvider, reboardingManagerProvider, provideAnalyticsTrackerProvider, provideMessagesManagerProvider));
    }

    private ReboardingActivity injectReboardingActivity(ReboardingActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      ReboardingActivity_MembersInjector.injectReboardingPresenter(instance, provideReboardingPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ReboardingActivity activity) {
      injectReboardingActivity(activity);
    }
  }

  private final class CountrySelectionComponentImpl implements CountrySelectionComponent {
    private Provider<CountrySelection.Presenter> provideCountrySelectionPresenterProvider;

    private CountrySelectionComponentImpl(CountrySelectionModule countrySelectionModule) {
      initialize(countrySelectionModule);
    }

    private void initialize(final CountrySelectionModule countrySelectionModule) {
      // Passes the raw geo provider without the (Provider) cast used in the outer initialize; both
      // forms hand over the same provider object.
      this.provideCountrySelectionPresenterProvider = DoubleCheck.provider(CountrySelectionModule_ProvideCountrySelectionPresenterFactory.create(countrySelectionModule, provideAuthenticationManagerProvider, provideDistributorRepositoryProvider, geoStatusRepositoryKylnProvider));
    }

    private CountrySelectionActivity injectCountrySelectionActivity(CountrySelectionActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      CountrySelectionActivity_MembersInjector.injectPresenter(instance, provideCountrySelectionPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(CountrySelectionActivity activity) {
      injectCountrySelectionActivity(activity);
    }
  }

  /**
   * A child for the live-event screen. It holds a scoped presenter, a scoped list interactor, and
   * unscoped event-list presenter and adapter-item factories.
   */
  private final class LiveEventComponentImpl implements LiveEventComponent {
    private Provider<LiveEvent.Presenter> provideLiveEventPresenterProvider;

    private Provider<ListInteractor> listInteractorProvider;

    private Provider<EventList.Presenter> provideEventListPresenterProvider;

    private Provider<EventListAdapterItem> eventListAdapterItemProvider;

    private LiveEventComponentImpl(LiveEventModule liveEventModule) {
      initialize(liveEventModule);
    }

    private void initialize(final LiveEventModule liveEventModule) {
      // The explicit outer qualifier names the same fields that other children reach unqualified;
      // there is no shadowing here.
      this.provideLiveEventPresenterProvider = DoubleCheck.provider(LiveEventModule_ProvideLiveEventPresenterFactory.create(liveEventModule, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideEarlyAuthCheckProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, provideNavigatorProvider));
      // Scoped to this child, so every event-list presenter built by the next line shares one
      // interactor.
      this.listInteractorProvider = DoubleCheck.provider(ListInteractor_Factory.create(provideContentManagerProvider, provideAnalyticsTrackerProvider));
      // Unscoped: each adapter item gets its own EventList presenter, over the shared interactor.
      this.provideEventListPresenterProvider = LiveEventModule_ProvideEventListPresenterFactory.create(liveEventModule, provideAnalyticsTrackerProvider, provideNavigatorProvider, listInteractorProvider);
      this.eventListAdapterItemProvider = EventListAdapterItem_Factory.create(provideEventListPresenterProvider);
    }

    private LiveEventActivity injectLiveEventActivity(LiveEventActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      LiveEventActivity_MembersInjector.injectPresenter(instance, provideLiveEventPresenterProvider.get());
      // Injects the provider, not an instance, so the activity can create as many event-list
      // adapter items as it needs, each with a new presenter.
      LiveEventActivity_MembersInjector.injectEventListAdapterItemProvider(instance, eventListAdapterItemProvider);
      return instance;
    }

    @Override
    public void inject(LiveEventActivity activity) {
      injectLiveEventActivity(activity);
    }
  }

  private final class ParentalControlComponentImpl implements ParentalControlComponent {
    private Provider<ParentalControl.Presenter> provideParentalControlPresenterProvider;

    private ParentalControlComponentImpl(ParentalControlModule parentalControlModule) {
      initialize(parentalControlModule);
    }

    private void initialize(final ParentalControlModule parentalControlModule) {
      // The parental control presenter reads the profile manager and the raw geo provider.
      this.provideParentalControlPresenterProvider = DoubleCheck.provider(ParentalControlModule_ProvideParentalControlPresenterFactory.create(parentalControlModule, provideProfileManagerProvider, geoStatusRepositoryKylnProvider));
    }

    private ParentalControlDialogFragment injectParentalControlDialogFragment(ParentalControlDialogFragment instance) {
      ParentalControlDialogFragment_MembersInjector.injectPresenter(instance, provideParentalControlPresenterProvider.get());
      return instance;
    }

    @Override
    public void inject(ParentalControlDialogFragment fragment) {
      injectParentalControlDialogFragment(fragment);
    }
  }

  /**
   * Keeps the module rather than a provider. No presenter is cached, so each injection through
   * this child builds a new DebugSettingsPresenter.
   */
  private final class DebugSettingsFragmentComponentImpl implements DebugSettingsFragmentComponent {
    private final DebugSettingsFragmentModule debugSettingsFragmentModule;

    private DebugSettingsFragmentComponentImpl(
        DebugSettingsFragmentModule debugSettingsFragmentModuleParam) {
      this.debugSettingsFragmentModule = debugSettingsFragmentModuleParam;
    }

    private DebugSettingsPresenter getDebugSettingsPresenter() {
      // Pulls four outer values at call time: the debug settings, the context, the local
      // video-progress source and a new Completable from getNamedCompletable.
      return DebugSettingsFragmentModule_ProvideDebugSettingsPresenterFactory.provideDebugSettingsPresenter(debugSettingsFragmentModule, debugSettingsProvider.get(), provideContextProvider.get(), provideVideoProgressLocalDataSourceProvider.get(), getNamedCompletable());
    }

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectPresenter(instance, getDebugSettingsPresenter());
      return instance;
    }

    @Override
    public void inject(DebugSettingsFragment fragment) {
      injectDebugSettingsFragment(fragment);
    }
  }

  private final class DebugSettingsFragmentComponentFactory implements DebugSettingsFragmentComponent.Factory {
    @Override
    public DebugSettingsFragmentComponent create(
        DebugSettingsFragmentModule debugSettingsFragmentModuleParam) {
      // A null module raises NullPointerException before a child is created.
      Preconditions.checkNotNull(debugSettingsFragmentModuleParam);
      return new DebugSettingsFragmentComponentImpl(debugSettingsFragmentModuleParam);
    }
  }

    /**
     * A child for cast menu views. It uses the same four outer providers as the cast button and
     * controller children, so all of them share one cast manager and listening subject, while each
     * keeps its own presenter.
     */
    private final class CastMenuComponentImpl implements CastMenuComponent {
        private Provider<CastMenu.Presenter> provideCastMenuPresenterProvider;

        private void initialize(CastMenuModule castMenuModule) {
            this.provideCastMenuPresenterProvider = DoubleCheck.provider(CastMenuModule_ProvideCastMenuPresenterFactory.create(castMenuModule, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideCastListeningSubjectProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider));
        }

        private CastMenuView injectCastMenuView(CastMenuView castMenuView) {
            CastMenuView_MembersInjector.injectCastPresenter(castMenuView, this.provideCastMenuPresenterProvider.get());
            return castMenuView;
        }

        @Override
        public void inject(CastMenuView castMenuView) {
            injectCastMenuView(castMenuView);
        }

        private CastMenuComponentImpl(CastMenuModule castMenuModule) {
            initialize(castMenuModule);
        }
    }

    private final class LiveCastingComponentImpl implements LiveCastingComponent {
        private Provider<LiveCasting.Presenter> provideLiveCastingPresenterProvider;

        private void initialize(LiveCastingModule liveCastingModule) {
            // The live casting presenter depends only on the shared cast manager.
            this.provideLiveCastingPresenterProvider = DoubleCheck.provider(LiveCastingModule_ProvideLiveCastingPresenterFactory.create(liveCastingModule, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider));
        }

        private LiveCastingFragment injectLiveCastingFragment(LiveCastingFragment liveCastingFragment) {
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
     * A child for the live tab. Its hardware location manager is scoped to this child, and the
     * presenter combines it with fourteen outer bindings.
     */
    private final class LiveComponentImpl implements LiveComponent {
        private Provider<HardwareLocationManager> provideHardwareLocationManagerProvider;
        private Provider<Live.Presenter> provideLivePresenterProvider;

        private void initialize(LiveModule liveModule) {
            // Assigned before the presenter, whose factory captures this field when it is created.
            this.provideHardwareLocationManagerProvider = DoubleCheck.provider(LiveModule_ProvideHardwareLocationManagerFactory.create(liveModule));
            this.provideLivePresenterProvider = DoubleCheck.provider(LiveModule_ProvideLivePresenterFactory.create(liveModule, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, this.provideHardwareLocationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideGuideRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideAffiliatesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideBrandProvider, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideEarlyAuthCheckProvider));
        }

        private LiveFragment injectLiveFragment(LiveFragment liveFragment) {
            LiveFragment_MembersInjector.injectPresenter(liveFragment, this.provideLivePresenterProvider.get());
            LiveFragment_MembersInjector.injectNavigator(liveFragment, (Navigator) DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider.get());
            // The adapter factory comes from initialize2, so it is available because plus() can
            // only run after the constructor completes.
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

    /**
     * A child for the live player. Its accessibility manager is unscoped, but the only reader is
     * this child's scoped presenter, so one is built per child.
     */
    private final class LivePlayerComponentImpl implements LivePlayerComponent {
        private Provider<AccessibilityManager> accessibilityManagerProvider;
        private Provider<LivePlayer.Presenter> provideLivePlayerPresenterProvider;

        private void initialize(LivePlayerModule livePlayerModule) {
            // Assigned first because the presenter factory on the next line captures it.
            this.accessibilityManagerProvider = AccessibilityManager_Factory.create(DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideIsKindleProvider);
            this.provideLivePlayerPresenterProvider = DoubleCheck.provider(LivePlayerModule_ProvideLivePlayerPresenterFactory.create(livePlayerModule, DaggerNatgeoTvApplicationComponent.this.provideAffiliatesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideCaptioningRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideAudioChangeDetectorProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideConnectionManagerProvider, this.accessibilityManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideExternalDisplayCheckerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsWatchProvider, DaggerNatgeoTvApplicationComponent.this.providePlayerCreationErrorHandlerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.providerAuthenticationWorkflowProvider, DaggerNatgeoTvApplicationComponent.this.providerAuthorizationWorkflowProvider, DaggerNatgeoTvApplicationComponent.this.provideGuideRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.providesAYSWManagerProvider, DaggerNatgeoTvApplicationComponent.this.heartbeatTrackerProvider, DaggerNatgeoTvApplicationComponent.this.nielsenOptOutManagerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideEarlyAuthCheckProvider, DaggerNatgeoTvApplicationComponent.this.provideConcurrencyMonitoringManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideDIDSessionDelegateProvider, DaggerNatgeoTvApplicationComponent.this.provideDistributorRepositoryProvider));
        }

        private LivePlayerFragment injectLivePlayerFragment(LivePlayerFragment livePlayerFragment) {
            // The base live player fragment's cast manager is injected before the subclass
            // presenter. The same order is used for the live-event player.
            BaseLivePlayerFragment_MembersInjector.injectCastManager(livePlayerFragment, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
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
        private Provider<AccessibilityManager> accessibilityManagerProvider;
        private Provider<EventPlayer.Presenter> provideLivePlayerPresenterProvider;

        private void initialize(LiveEventPlayerModule liveEventPlayerModule) {
            this.accessibilityManagerProvider = AccessibilityManager_Factory.create(DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideIsKindleProvider);
            // Same kind of wiring as the live player child, but the presenter type is EventPlayer,
            // and it takes its inputs in a different order with no Omniture or open-measurement
            // inputs.
            this.provideLivePlayerPresenterProvider = DoubleCheck.provider(LiveEventPlayerModule_ProvideLivePlayerPresenterFactory.create(liveEventPlayerModule, DaggerNatgeoTvApplicationComponent.this.provideAudioChangeDetectorProvider, DaggerNatgeoTvApplicationComponent.this.provideCaptioningRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideConnectionManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideExternalDisplayCheckerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.providePlayerCreationErrorHandlerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideGuideRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.providesAYSWManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.providerAuthenticationWorkflowProvider, DaggerNatgeoTvApplicationComponent.this.providerAuthorizationWorkflowProvider, DaggerNatgeoTvApplicationComponent.this.heartbeatTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideEarlyAuthCheckProvider, DaggerNatgeoTvApplicationComponent.this.provideAffiliatesManagerProvider, this.accessibilityManagerProvider, DaggerNatgeoTvApplicationComponent.this.nielsenOptOutManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideConcurrencyMonitoringManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideDIDSessionDelegateProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideDistributorRepositoryProvider));
        }

        private LiveEventPlayerFragment injectLiveEventPlayerFragment(LiveEventPlayerFragment liveEventPlayerFragment) {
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

    private final class MoreProvidersComponentImpl implements MoreProvidersComponent {
        private Provider<MoreProviders.Presenter> provideMoreProvidersPresenterProvider;

        private void initialize(MoreProvidersModule moreProvidersModule) {
            // The more-providers presenter reads the ProviderService binding assigned in
            // initialize2.
            this.provideMoreProvidersPresenterProvider = DoubleCheck.provider(MoreProvidersModule_ProvideMoreProvidersPresenterFactory.create(moreProvidersModule, DaggerNatgeoTvApplicationComponent.this.provideProviderServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private MoreProvidersActivity injectMoreProvidersActivity(MoreProvidersActivity moreProvidersActivity) {
            BaseActivity_MembersInjector.injectMessagesManager(moreProvidersActivity, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(moreProvidersActivity, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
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

    private final class WebViewComponentImpl implements WebViewComponent {
        /**
         * The module argument is not kept; injection uses outer providers only.
         */
        private WebViewComponentImpl(WebViewModule webViewModule) {
        }

        private WebViewActivity injectWebViewActivity(WebViewActivity webViewActivity) {
            BaseActivity_MembersInjector.injectMessagesManager(webViewActivity, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(webViewActivity, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            // The web view activity gets only the composite tracker beyond the base activity
            // members.
            WebViewActivity_MembersInjector.injectAnalyticsTracker(webViewActivity, (AnalyticsTracker) DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider.get());
            return webViewActivity;
        }

        @Override
        public void inject(WebViewActivity webViewActivity) {
            injectWebViewActivity(webViewActivity);
        }
    }

    /**
     * Keeps the module, builds no providers, and creates the upsell presenter on demand.
     */
    private final class UpSellComponentImpl implements UpSellComponent {
        private final UpSellModule upSellModule;

        private UpSellComponentImpl(UpSellModule upSellModuleParam) {
            this.upSellModule = upSellModuleParam;
        }

        private UpSellPresenter getUpSellPresenter() {
            // Called on every injection, so two dialogs injected through one child receive two
            // different presenters, over the same scoped session delegate, profile manager,
            // tracker and navigator.
            return UpSellModule_ProvideUpSellPresenterFactory.provideUpSellPresenter(this.upSellModule, (OneIdSessionDelegate) DaggerNatgeoTvApplicationComponent.this.provideDIDSessionDelegateProvider.get(), (Profile.Manager) DaggerNatgeoTvApplicationComponent.this.provideProfileManagerProvider.get(), (AnalyticsTracker) DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider.get(), (Navigator) DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider.get());
        }

        private UpSellDialogFragment injectUpSellDialogFragment(UpSellDialogFragment instance) {
            UpSellDialogFragment_MembersInjector.injectPresenter(instance, getUpSellPresenter());
            return instance;
        }

        @Override
        public void inject(UpSellDialogFragment upSellDialogFragment) {
            injectUpSellDialogFragment(upSellDialogFragment);
        }
    }

    private final class HelpComponentImpl implements HelpComponent {
        private Provider<Help.Presenter> provideHelpPresenterProvider;

        private HelpComponentImpl(HelpModule helpModuleParam) {
            initialize(helpModuleParam);
        }

        private void initialize(HelpModule helpModuleParam) {
            // The help presenter reads the content manager, navigator, context and tracker.
            this.provideHelpPresenterProvider = DoubleCheck.provider(HelpModule_ProvideHelpPresenterFactory.create(helpModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private HelpFragment injectHelpFragment(HelpFragment instance) {
            HelpFragment_MembersInjector.injectPresenter(instance, this.provideHelpPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(HelpFragment helpFragment) {
            injectHelpFragment(helpFragment);
        }
    }

    private final class AboutComponentImpl implements AboutComponent {
        private Provider<About.Presenter> provideAboutPresenterProvider;

        private AboutComponentImpl(AboutModule aboutModuleParam) {
            initialize(aboutModuleParam);
        }

        private void initialize(AboutModule aboutModuleParam) {
            // The about presenter combines content, navigation, context, version and app name,
            // tracker, geo repository and messages.
            this.provideAboutPresenterProvider = DoubleCheck.provider(AboutModule_ProvideAboutPresenterFactory.create(aboutModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideVersionNameProvider, DaggerNatgeoTvApplicationComponent.this.provideAppNameProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider));
        }

        private AboutFragment injectAboutFragment(AboutFragment instance) {
            AboutFragment_MembersInjector.injectPresenter(instance, this.provideAboutPresenterProvider.get());
            // The app config and geo repositories are injected straight into the fragment, in
            // addition to the presenter.
            AboutFragment_MembersInjector.injectAppConfigRepository(instance, (AppConfigRepository) DaggerNatgeoTvApplicationComponent.this.provideAppConfigRepositoryProvider.get());
            AboutFragment_MembersInjector.injectGeoRepository(instance, (GeoStatusRepository) DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider.get());
            return instance;
        }

        @Override
        public void inject(AboutFragment aboutFragment) {
            injectAboutFragment(aboutFragment);
        }
    }

    private final class SettingsComponentImpl implements SettingsComponent {
        private Provider<PushNotificationProviderSettings> providePushNotificationProviderSettingsProvider;
        private Provider<Settings.Presenter> provideSettingsPresenterProvider;

        private SettingsComponentImpl(SettingsModule settingsModuleParam) {
            initialize(settingsModuleParam);
        }

        private void initialize(SettingsModule settingsModuleParam) {
            // Unscoped wrapper over the outer unscoped Braze settings. The scoped settings
            // presenter on the next line reads it once when it is built.
            this.providePushNotificationProviderSettingsProvider = SettingsModule_ProvidePushNotificationProviderSettingsFactory.create(settingsModuleParam, DaggerNatgeoTvApplicationComponent.this.brazePushSettingsProvider);
            this.provideSettingsPresenterProvider = DoubleCheck.provider(SettingsModule_ProvideSettingsPresenterFactory.create(settingsModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideSearchContentProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideProfileManagerProvider, this.providePushNotificationProviderSettingsProvider, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider));
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectPresenter(instance, this.provideSettingsPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(SettingsFragment settingsFragment) {
            injectSettingsFragment(settingsFragment);
        }
    }

    private final class FeedbackComponentImpl implements FeedbackComponent {
        private Provider<Feedback.Presenter> provideFeedbackPresenterProvider;

        private FeedbackComponentImpl(FeedbackModule feedbackModuleParam) {
            initialize(feedbackModuleParam);
        }

        private void initialize(FeedbackModule feedbackModuleParam) {
            // The feedback presenter needs only the content manager and the tracker.
            this.provideFeedbackPresenterProvider = DoubleCheck.provider(FeedbackModule_ProvideFeedbackPresenterFactory.create(feedbackModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private FeedbackActivity injectFeedbackActivity(FeedbackActivity instance) {
            BaseActivity_MembersInjector.injectMessagesManager(instance, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(instance, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            FeedbackActivity_MembersInjector.injectPresenter(instance, this.provideFeedbackPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(FeedbackActivity feedbackActivity) {
            injectFeedbackActivity(feedbackActivity);
        }
    }

    private final class QuestionAnswerComponentImpl implements QuestionAnswerComponent {
        private Provider<QuestionAnswer.Presenter> provideQuestionAnswerPresenterProvider;

        private QuestionAnswerComponentImpl(QuestionAnswerModule questionAnswerModuleParam) {
            initialize(questionAnswerModuleParam);
        }

        private void initialize(QuestionAnswerModule questionAnswerModuleParam) {
            // Built from the activity module's factory. The fragment child below uses a different
            // factory for the same presenter type.
            this.provideQuestionAnswerPresenterProvider = DoubleCheck.provider(QuestionAnswerModule_ProvideQuestionAnswerPresenterFactory.create(questionAnswerModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private QuestionAnswerActivity injectQuestionAnswerActivity(QuestionAnswerActivity instance) {
            BaseActivity_MembersInjector.injectMessagesManager(instance, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(instance, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            QuestionAnswerActivity_MembersInjector.injectPresenter(instance, this.provideQuestionAnswerPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(QuestionAnswerActivity questionAnswerActivity) {
            injectQuestionAnswerActivity(questionAnswerActivity);
        }
    }

    private final class QuestionAnswerFragmentComponentImpl implements QuestionAnswerFragmentComponent {
        private Provider<QuestionAnswer.Presenter> provideQuestionAnswerPresenterProvider;

        private QuestionAnswerFragmentComponentImpl(QuestionAnswerFragmentModule questionAnswerFragmentModuleParam) {
            initialize(questionAnswerFragmentModuleParam);
        }

        private void initialize(QuestionAnswerFragmentModule questionAnswerFragmentModuleParam) {
            // The presenter is scoped to this fragment child and is not shared with
            // QuestionAnswerComponentImpl.
            this.provideQuestionAnswerPresenterProvider = DoubleCheck.provider(QuestionAnswerFragmentModule_ProvideQuestionAnswerPresenterFactory.create(questionAnswerFragmentModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private QuestionAnswerFragment injectQuestionAnswerFragment(QuestionAnswerFragment instance) {
            QuestionAnswerFragment_MembersInjector.injectPresenter(instance, this.provideQuestionAnswerPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(QuestionAnswerFragment questionAnswerFragment) {
            injectQuestionAnswerFragment(questionAnswerFragment);
        }
    }

    private final class ProviderSelectionComponentImpl implements ProviderSelectionComponent {
        private Provider<ProviderSelection.Presenter> provideProviderSelectionPresenterProvider;

        private ProviderSelectionComponentImpl(ProviderSelectionModule providerSelectionModuleParam) {
            initialize(providerSelectionModuleParam);
        }

        private void initialize(ProviderSelectionModule providerSelectionModuleParam) {
            // The provider selection presenter also reads the app config repository assigned in
            // initialize2.
            this.provideProviderSelectionPresenterProvider = DoubleCheck.provider(ProviderSelectionModule_ProvideProviderSelectionPresenterFactory.create(providerSelectionModuleParam, DaggerNatgeoTvApplicationComponent.this.provideProviderServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideAppConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private ProviderSelectionActivity injectProviderSelectionActivity(ProviderSelectionActivity instance) {
            BaseActivity_MembersInjector.injectMessagesManager(instance, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(instance, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            ProviderSelectionActivity_MembersInjector.injectPresenter(instance, this.provideProviderSelectionPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ProviderSelectionActivity providerSelectionActivity) {
            injectProviderSelectionActivity(providerSelectionActivity);
        }
    }

    private final class ProviderSignInComponentImpl implements ProviderSignInComponent {
        private Provider<ProviderSignIn.Presenter> provideProviderSignInPresenterProvider;

        private ProviderSignInComponentImpl(ProviderSignInModule providerSignInModuleParam) {
            initialize(providerSignInModuleParam);
        }

        private void initialize(ProviderSignInModule providerSignInModuleParam) {
            // The provider sign-in presenter combines authentication, geo, navigation, user config
            // and the tracker.
            this.provideProviderSignInPresenterProvider = DoubleCheck.provider(ProviderSignInModule_ProvideProviderSignInPresenterFactory.create(providerSignInModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private ProviderSignInActivity injectProviderSignInActivity(ProviderSignInActivity instance) {
            BaseActivity_MembersInjector.injectMessagesManager(instance, (Messages.Manager) DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
            BaseActivity_MembersInjector.injectCastManager(instance, (CastManager) DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
            ProviderSignInActivity_MembersInjector.injectPresenter(instance, this.provideProviderSignInPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ProviderSignInActivity providerSignInActivity) {
            injectProviderSignInActivity(providerSignInActivity);
        }
    }

    private final class ShowsComponentImpl implements ShowsComponent {
        private Provider<Shows.Presenter> provideShowPresenterProvider;

        private ShowsComponentImpl(ShowsModule showsModuleParam) {
            initialize(showsModuleParam);
        }

        private void initialize(ShowsModule showsModuleParam) {
            // The shows presenter reads content, navigation, messages and the tracker, all shared
            // outer instances.
            this.provideShowPresenterProvider = DoubleCheck.provider(ShowsModule_ProvideShowPresenterFactory.create(showsModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContentManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider));
        }

        private ShowsFragment injectShowsFragment(ShowsFragment instance) {
            ShowsFragment_MembersInjector.injectPresenter(instance, this.provideShowPresenterProvider.get());
            return instance;
        }

        @Override
        public void inject(ShowsFragment showsFragment) {
            injectShowsFragment(showsFragment);
        }
    }

	private final class ProfilePageComponentImpl implements ProfilePageComponent {
        /**
         * Fully qualified because the imported Profile type belongs to a different package than
         * this presenter's Profile.
         */
        private Provider<com.evtetec.datg.android.abc.more.Profile.Presenter> provideProfilePresenterProvider;

		private ProfilePageComponentImpl(ProfilePageModule profilePageModuleParam) {

			initialize(profilePageModuleParam);
		}

		private void initialize(final ProfilePageModule profilePageModuleParam) {
			// The profile presenter's inputs include the profile messages repository, which is
			// assigned only in initialize2.
			this.provideProfilePresenterProvider = DoubleCheck
					.provider(ProfilePageModule_ProvideProfilePresenterFactory.create(profilePageModuleParam,
							provideNavigatorProvider, provideAuthenticationManagerProvider,
							provideDistributorRepositoryProvider, provideUserConfigRepositoryProvider,
							provideAnalyticsTrackerProvider, provideDIDSessionDelegateProvider,
							profileMessagesRepositoryProvider, provideContextProvider));

		}

		private ProfileFragment injectProfileFragment(ProfileFragment instance) {
			ProfileFragment_MembersInjector.injectPresenter(instance, this.provideProfilePresenterProvider.get());
			// The debug flag is a scoped Boolean; it is unboxed when passed to the fragment.
			ProfileFragment_MembersInjector.injectIsDebug(instance, provideIsDebugProvider.get());
			return instance;
		}

		@Override
		public void inject(ProfileFragment profileFragment) {
			injectProfileFragment(profileFragment);
		}
	}

	private final class ShowsCategoryComponentImpl implements ShowsCategoryComponent {
		private Provider<ShowsCategory.Presenter> provideShowsCategoryPresenterProvider;

		private Provider<AdapterItem.Factory> provideShowTileFactoryProvider;

		private ShowsCategoryComponentImpl(ShowsCategoryModule showsCategoryModuleParam) {

			initialize(showsCategoryModuleParam);
		}

		private void initialize(final ShowsCategoryModule showsCategoryModuleParam) {
			this.provideShowsCategoryPresenterProvider = DoubleCheck
					.provider(ShowsCategoryModule_ProvideShowsCategoryPresenterFactory.create(showsCategoryModuleParam,
							provideNavigatorProvider, provideAnalyticsTrackerProvider, provideContentManagerProvider));
			// Receives the scoped presenter provider, so the tile factory and the fragment in one
			// child work with the same presenter instance.
			this.provideShowTileFactoryProvider = DoubleCheck
					.provider(ShowsCategoryModule_ProvideShowTileFactoryFactory.create(
							showsCategoryModuleParam, provideContextProvider, this.provideShowsCategoryPresenterProvider));

		}

		private ShowsCategoryFragment injectShowsCategoryFragment(ShowsCategoryFragment instance) {
			ShowsCategoryFragment_MembersInjector.injectPresenter(instance, this.provideShowsCategoryPresenterProvider.get());
			ShowsCategoryFragment_MembersInjector.injectFactory(instance, this.provideShowTileFactoryProvider.get());
			return instance;
		}

		@Override
		public void inject(ShowsCategoryFragment showsCategoryFragment) {
			injectShowsCategoryFragment(showsCategoryFragment);
		}
	}

	private final class SearchComponentImpl implements SearchComponent {
		private Provider<SearchRecentSuggestions> provideSearchRecentSuggestionsProvider;

		private Provider<Search.Presenter> provideSearchPresenterProvider;

		private Provider<AdapterItem.Factory> provideShowTileFactoryProvider;

		private SearchComponentImpl(SearchModule searchModuleParam) {

			initialize(searchModuleParam);
		}

		private void initialize(final SearchModule searchModuleParam) {
			// Recent suggestions are keyed by the search content authority from initialize2.
			this.provideSearchRecentSuggestionsProvider = DoubleCheck
					.provider(SearchModule_ProvideSearchRecentSuggestionsFactory.create(
							searchModuleParam, provideContextProvider, provideSearchContentProvider));
			this.provideSearchPresenterProvider = DoubleCheck
					.provider(SearchModule_ProvideSearchPresenterFactory.create(searchModuleParam, provideNavigatorProvider,
							provideAnalyticsTrackerProvider, provideContentManagerProvider, provideMessagesManagerProvider));
			// As in the shows category child, the tile factory and the fragment share this child's
			// single search presenter.
			this.provideShowTileFactoryProvider = DoubleCheck
					.provider(SearchModule_ProvideShowTileFactoryFactory.create(
							searchModuleParam, provideContextProvider, this.provideSearchPresenterProvider));

		}

		private SearchFragment injectSearchFragment(SearchFragment instance) {
			// Suggestions are injected before the presenter and tile factory. Each of the three
			// comes from this child's scoped providers.
			SearchFragment_MembersInjector.injectSuggestions(instance, this.provideSearchRecentSuggestionsProvider.get());
			SearchFragment_MembersInjector.injectPresenter(instance, this.provideSearchPresenterProvider.get());
			SearchFragment_MembersInjector.injectFactory(instance, this.provideShowTileFactoryProvider.get());
			return instance;
		}

		@Override
		public void inject(SearchFragment searchFragment) {
			injectSearchFragment(searchFragment);
		}
	}

	private final class ContentDetailsAboutComponentImpl implements ContentDetailsAboutComponent {
		private Provider<ContentDetailsAbout.Presenter> provideShowDetailsPresenterProvider;

		private ContentDetailsAboutComponentImpl(ContentDetailsAboutModule contentDetailsAboutModuleParam) {

			initialize(contentDetailsAboutModuleParam);
		}

		private void initialize(final ContentDetailsAboutModule contentDetailsAboutModuleParam) {
			// The content details about presenter reads the context, tracker and geo repository.
			this.provideShowDetailsPresenterProvider = DoubleCheck
					.provider(ContentDetailsAboutModule_ProvideShowDetailsPresenterFactory.create(contentDetailsAboutModuleParam,
							provideContextProvider, provideAnalyticsTrackerProvider, geoStatusRepositoryKylnProvider));

		}

		private ContentDetailsAboutActivity injectContentDetailsAboutActivity(ContentDetailsAboutActivity instance) {
			BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
			BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
			ContentDetailsAboutActivity_MembersInjector.injectPresenter(instance, this.provideShowDetailsPresenterProvider.get());
			return instance;
		}

		@Override
		public void inject(ContentDetailsAboutActivity contentDetailsAboutActivity) {
			injectContentDetailsAboutActivity(contentDetailsAboutActivity);
		}
	}

	private final class ContentDetailsComponentImpl implements ContentDetailsComponent {
		private Provider<ContentDetails.Presenter> provideShowDetailsPresenterProvider;

		private Provider<TileRow.Presenter> provideTileRowPresenterProvider;

		private Provider<MarketingModulePresenter> marketingModulePresenterProvider;

		private ContentDetailsComponentImpl(ContentDetailsModule contentDetailsModuleParam) {

			initialize(contentDetailsModuleParam);
		}

		private void initialize(final ContentDetailsModule contentDetailsModuleParam) {
			this.provideShowDetailsPresenterProvider = DoubleCheck
					.provider(ContentDetailsModule_ProvideShowDetailsPresenterFactory.create(contentDetailsModuleParam,
							provideContextProvider, provideNavigatorProvider, provideContentManagerProvider,
							provideAuthenticationManagerProvider, provideDIDSessionDelegateProvider, provideAnalyticsTrackerProvider,
							provideProfileManagerProvider, geoStatusRepositoryKylnProvider));
			// Unscoped and injected as a provider, so the activity can build one tile-row
			// presenter per row.
			this.provideTileRowPresenterProvider = ContentDetailsModule_ProvideTileRowPresenterFactory.create(contentDetailsModuleParam,
					provideContentManagerProvider, provideNavigatorProvider, provideAnalyticsTrackerProvider,
					provideAuthenticationManagerProvider, videoProgressManagerProvider, geoStatusRepositoryKylnProvider,
					provideEarlyAuthCheckProvider);

			// Also unscoped and injected as a provider, giving each marketing module its own
			// presenter over the shared navigator.
			this.marketingModulePresenterProvider = MarketingModulePresenter_Factory.create(provideNavigatorProvider);

		}

		private ContentDetailsActivity injectContentDetailsActivity(ContentDetailsActivity instance) {
			BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
			BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
			ContentDetailsActivity_MembersInjector.injectPresenter(instance, this.provideShowDetailsPresenterProvider.get());
			ContentDetailsActivity_MembersInjector.injectTileRowPresenterProvider(instance, this.provideTileRowPresenterProvider);
			ContentDetailsActivity_MembersInjector.injectMarketingModulePresenterProvider(instance, marketingModulePresenterProvider);
			return instance;
		}

		@Override
		public void inject(ContentDetailsActivity contentDetailsActivity) {
			injectContentDetailsActivity(contentDetailsActivity);
		}
	}

	private final class PlaylistComponentImpl implements PlaylistComponent {
		private Provider<Playlist.Presenter> providePlaylistPresenterProvider;

		private PlaylistComponentImpl(PlaylistModule playlistModuleParam) {

			initialize(playlistModuleParam);
		}

		private void initialize(final PlaylistModule playlistModuleParam) {
			// The playlist presenter reads the shared progress manager and the early-auth check
			// along with content, auth, navigation and the tracker.
			this.providePlaylistPresenterProvider = DoubleCheck
					.provider(PlaylistModule_ProvidePlaylistPresenterFactory.create(playlistModuleParam, provideContentManagerProvider,
							provideAuthenticationManagerProvider, videoProgressManagerProvider, provideNavigatorProvider,
							provideAnalyticsTrackerProvider, provideEarlyAuthCheckProvider));

		}

		private PlaylistFragment injectPlaylistFragment(PlaylistFragment instance) {
			PlaylistFragment_MembersInjector.injectPresenter(instance, this.providePlaylistPresenterProvider.get());
			// The fragment receives the geo repository directly, cast from the raw outer provider.
			PlaylistFragment_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) geoStatusRepositoryKylnProvider.get());
			return instance;
		}

		@Override
		public void inject(PlaylistFragment playlistFragment) {
			injectPlaylistFragment(playlistFragment);
		}
	}

  /**
   * A child for the VOD player. It holds scoped player data, a video analytics tracker, the player
   * presenter and the end-card presenter, plus an unscoped accessibility manager.
   */
  private final class VodPlayerComponentImpl implements VodPlayerComponent {

		private Provider<VideoAnalyticsTracker> provideVideoAnalyticsTrackerProvider;

		private Provider<AccessibilityManager> accessibilityManagerProvider;

		private Provider<PlayerData> providePlayerDataProvider;

		private Provider<VodPlayer.Presenter> provideVodPlayerPresenterProvider;

		private Provider<VodPlayer.EndCardPlaylistPresenter> provideEndCardPlaylistPresenterProvider;

    private void initialize(final VodPlayerModule vodPlayerModuleParam) {
      // Unscoped, but its only reader is the scoped player presenter, so one is built per child.
      this.accessibilityManagerProvider = AccessibilityManager_Factory.create(provideContextProvider, provideIsKindleProvider);
      // Assigned before the analytics tracker, whose factory captures it. One PlayerData instance
      // is shared within this child.
      this.providePlayerDataProvider = DoubleCheck.provider(VodPlayerModule_ProvidePlayerDataFactory.create(vodPlayerModuleParam));
      // The video analytics tracker combines this child's player data with the outer composite
      // tracker and analytics watch.
      this.provideVideoAnalyticsTrackerProvider = DoubleCheck.provider(VodPlayerModule_ProvideVideoAnalyticsTrackerFactory.create(vodPlayerModuleParam, providePlayerDataProvider, provideAnalyticsTrackerProvider, provideAnalyticsWatchProvider));
      // The VOD presenter takes twenty-five inputs, mostly outer bindings. It takes both the
      // composite tracker and this child's video analytics tracker.
      this.provideVodPlayerPresenterProvider = DoubleCheck.provider(VodPlayerModule_ProvideVodPlayerPresenterFactory.create(vodPlayerModuleParam, provideAudioChangeDetectorProvider, videoProgressManagerProvider, provideCaptioningRepositoryProvider, provideUserConfigRepositoryProvider, provideAuthenticationManagerProvider, providerAuthenticationWorkflowProvider, providerAuthorizationWorkflowProvider, provideConnectionManagerProvider, accessibilityManagerProvider, provideNavigatorProvider, provideContentManagerProvider, provideExternalDisplayCheckerProvider, provideVideoAnalyticsTrackerProvider, provideAnalyticsTrackerProvider, providePlayerCreationErrorHandlerProvider, providesAYSWManagerProvider, heartbeatTrackerProvider, nielsenOptOutManagerProvider, provideOpenMeasurementTrackerProvider, provideConcurrencyMonitoringManagerProvider, geoStatusRepositoryKylnProvider, provideEarlyAuthCheckProvider, provideDIDSessionDelegateProvider, provideDistributorRepositoryProvider));
      // The end-card presenter shares the outer progress manager, tracker and watch with the
      // player presenter, but is a separate scoped instance.
      this.provideEndCardPlaylistPresenterProvider = DoubleCheck.provider(VodPlayerModule_ProvideEndCardPlaylistPresenterFactory.create(vodPlayerModuleParam, videoProgressManagerProvider, provideAuthenticationManagerProvider, provideAnalyticsTrackerProvider, provideAnalyticsWatchProvider, provideNavigatorProvider, provideEarlyAuthCheckProvider));
    }

    private VodPlayerActivity injectVodPlayerActivity(VodPlayerActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, provideCastManagerProvider.get());
      VodPlayerActivity_MembersInjector.injectPresenter(instance, provideVodPlayerPresenterProvider.get());
      VodPlayerActivity_MembersInjector.injectEndCardPlaylistPresenter(instance, provideEndCardPlaylistPresenterProvider.get());
      // The geo repository is injected after both presenters, using the same cast as elsewhere.
      VodPlayerActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) geoStatusRepositoryKylnProvider.get());
      return instance;
    }

    @Override
    public void inject(VodPlayerActivity vodPlayerActivity) {
      injectVodPlayerActivity(vodPlayerActivity);
    }

    private VodPlayerComponentImpl(VodPlayerModule vodPlayerModuleParam) {

      initialize(vodPlayerModuleParam);

    }
  }

  /**
   * A child for the home screen. It holds scoped home, hero and list-interactor bindings, and
   * unscoped row presenters and adapter-item factories injected as providers.
   */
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
      // The rate-this-app manager is scoped per child. The home presenter on the next line
      // captures it.
      this.provideRateThisAppManagerProvider = DoubleCheck.provider(HomeModule_ProvideRateThisAppManagerFactory.create(homeModuleParam, provideAuthenticationManagerProvider, provideUserConfigRepositoryProvider, provideVersionNameProvider));
      this.provideHomePresenterProvider = DoubleCheck.provider(HomeModule_ProvideHomePresenterFactory.create(homeModuleParam, provideContentManagerProvider, provideNavigatorProvider, provideMessagesManagerProvider, provideAnalyticsTrackerProvider, provideRateThisAppManagerProvider, provideDistributorRepositoryProvider, provideAuthenticationManagerProvider, provideDIDSessionDelegateProvider));
      this.provideHeroPresenterProvider = DoubleCheck.provider(HomeModule_ProvideHeroPresenterFactory.create(homeModuleParam, provideNavigatorProvider, provideAnalyticsTrackerProvider, provideAuthenticationManagerProvider, provideEarlyAuthCheckProvider, provideContentManagerProvider));
      // Unscoped and handed over as a provider, so each tile row gets its own presenter.
      this.provideTileRowPresenterProvider = HomeModule_ProvideTileRowPresenterFactory.create(homeModuleParam, provideContentManagerProvider, provideNavigatorProvider, provideAnalyticsTrackerProvider, provideAuthenticationManagerProvider, videoProgressManagerProvider, geoStatusRepositoryKylnProvider, provideEarlyAuthCheckProvider);
      // Scoped to this child, so the populated, unpopulated and event list presenters below share
      // one interactor.
      this.listInteractorProvider = DoubleCheck.provider(ListInteractor_Factory.create(provideContentManagerProvider, provideAnalyticsTrackerProvider));
      this.provideMyListRowPresenterProvider = HomeModule_ProvideMyListRowPresenterFactory.create(homeModuleParam, provideNavigatorProvider, provideAnalyticsTrackerProvider, listInteractorProvider);
      // Each adapter item gets a new MyListPopulated presenter from the unscoped factory above.
      this.myListPopulatedAdapterItemProvider = MyListPopulatedAdapterItem_Factory.create(provideMyListRowPresenterProvider);
      this.provideMyListUnpopulatedPresenterProvider = HomeModule_ProvideMyListUnpopulatedPresenterFactory.create(homeModuleParam, provideAnalyticsTrackerProvider, provideNavigatorProvider, listInteractorProvider);
      this.myListUnpopulatedAdapterItemProvider = MyListUnpopulatedAdapterItem_Factory.create(provideMyListUnpopulatedPresenterProvider);
      // Unscoped, so each history-list presenter gets its own interactor, unlike the shared list
      // interactor.
      this.historyListInteractorProvider = HistoryListInteractor_Factory.create(provideAuthenticationManagerProvider, provideContentManagerProvider, videoProgressManagerProvider, provideProfileManagerProvider, provideEarlyAuthCheckProvider);
      this.provideHistoryListPresenterProvider = HomeModule_ProvideHistoryListPresenterFactory.create(homeModuleParam, provideAnalyticsTrackerProvider, historyListInteractorProvider, provideNavigatorProvider);
      this.historyListAdapterItemProvider = HistoryListAdapterItem_Factory.create(provideHistoryListPresenterProvider);
      // Built the same way as in the live-event child, but a home child's event list uses this
      // child's own interactor.
      this.provideEventListPresenterProvider = HomeModule_ProvideEventListPresenterFactory.create(homeModuleParam, provideAnalyticsTrackerProvider, provideNavigatorProvider, listInteractorProvider);
      this.eventListAdapterItemProvider = EventListAdapterItem_Factory.create(provideEventListPresenterProvider);
      this.marketingModulePresenterProvider = MarketingModulePresenter_Factory.create(provideNavigatorProvider);
    }

    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragment_MembersInjector.injectPresenter(instance, provideHomePresenterProvider.get());
      HomeFragment_MembersInjector.injectHeroPresenter(instance, provideHeroPresenterProvider.get());
      // The fragment receives providers for rows and adapter items, so it can create as many as
      // the home layout needs; the home and hero presenters are single instances.
      HomeFragment_MembersInjector.injectTileRowPresenterProvider(instance, provideTileRowPresenterProvider);
      HomeFragment_MembersInjector.injectMyListPopulatedAdapterItemProvider(instance, myListPopulatedAdapterItemProvider);
      HomeFragment_MembersInjector.injectMyListUnpopulatedAdapterItemProvider(instance, myListUnpopulatedAdapterItemProvider);
      HomeFragment_MembersInjector.injectHistoryListAdapterItemProvider(instance, historyListAdapterItemProvider);
      HomeFragment_MembersInjector.injectEventListAdapterItemProvider(instance, eventListAdapterItemProvider);
      HomeFragment_MembersInjector.injectMarketingModulePresenterProvider(instance, marketingModulePresenterProvider);
      return instance;
    }

    @Override
    public void inject(HomeFragment homeFragment) {
      injectHomeFragment(homeFragment);
    }

    private HomeComponentImpl(HomeModule homeModuleParam) {

      initialize(homeModuleParam);

    }
  }

  private final class MainComponentImpl implements MainComponent {
    private Provider<Main.Presenter> provideMainPresenterProvider;

    private MainComponentImpl(MainModule mainModuleParam) {

      initialize(mainModuleParam);

    }

    private void initialize(final MainModule mainModuleParam) {
      // The main presenter reads six outer bindings, including the cast manager.
      this.provideMainPresenterProvider = DoubleCheck.provider(MainModule_ProvideMainPresenterFactory.create(mainModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideDistributorRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider));
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      BaseActivity_MembersInjector.injectMessagesManager(instance, DaggerNatgeoTvApplicationComponent.this.provideMessagesManagerProvider.get());
      BaseActivity_MembersInjector.injectCastManager(instance, DaggerNatgeoTvApplicationComponent.this.provideCastManagerProvider.get());
      // Injected after the base activity members, as in the other activity children.
      MainActivity_MembersInjector.injectPresenter(instance, provideMainPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Collects modules before build(). Each setter rejects null with NullPointerException, and every
   * module except ApplicationModule gets a default if left unset.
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

    private Builder() {
    }

    /**
     * Fills in defaults, fails fast on a missing ApplicationModule, then constructs the component,
     * which runs both initialize methods. Calling build() twice returns two independent graphs
     * that share the same module objects.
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
      if (applicationModule == null) {
        // For example, calling builder().build() without applicationModule(...) throws an
        // IllegalStateException naming ApplicationModule's canonical class name and stating that
        // it must be set.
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
      // Argument order must match the private constructor, which forwards the modules to
      // initialize and initialize2 in the same order.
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
      // The one module with no default. Without it, the context, resources, application and other
      // ApplicationModule bindings could not be built.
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

    @Deprecated
    public Builder debugSettingsLibraryModule(DebugSettingsLibraryModule debugSettingsLibraryModule) {
      Preconditions.checkNotNull(debugSettingsLibraryModule);
      return this;
    }
  }

  /**
   * A child for the splash screen. It builds scoped startup steps, feeds them with the tracker
   * into an unscoped SplashScreenInteractor factory, wraps that in a scoped interactor binding and
   * builds the presenter on top.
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

    private AbcSplashScreenComponentImpl(AbcSplashScreenModule abcSplashScreenModuleParam) {

      initialize(abcSplashScreenModuleParam);

    }

    private void initialize(final AbcSplashScreenModule abcSplashScreenModuleParam) {
      // Each step provider is scoped to this child, so the interactor factory below always
      // receives the same step objects for a given child.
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
      // The analytics initializer reads the configuration service assigned in initialize2, along
      // with the tracker, the lifecycle tracker and user config.
      this.provideAnalyticsInitializerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideAnalyticsInitializerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideContextProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsConfigurationServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideLifecycleTrackerProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider));
      this.provideMessagesRetrievalProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideMessagesRetrievalFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideDefaultLocaleProvider, DaggerNatgeoTvApplicationComponent.this.provideStartupServiceProvider, DaggerNatgeoTvApplicationComponent.this.provideMessagesRepositoryProvider));
      // The only unscoped step; the scoped interactor reads it once, so one enabler exists per
      // child.
      this.oneTimePushNotificationEnablerProvider = OneTimePushNotificationEnabler_Factory.create(DaggerNatgeoTvApplicationComponent.this.provideProfileManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider);
      this.providePreAuthCheckerProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvidePreAuthCheckerFactory.create(abcSplashScreenModuleParam, DaggerNatgeoTvApplicationComponent.this.provideAuthenticationManagerProvider));
      // Takes all seventeen step providers plus the composite tracker. Every step must be assigned
      // above, since the factory captures each field when it is created.
      this.splashScreenInteractorProvider = SplashScreenInteractor_Factory.create(provideInternetConnectivityCheckerProvider, provideConfigLoaderProvider, provideAuthManagerInitializerProvider, provideVersionCheckerProvider, provideDeviceTimeCheckerProvider, provideGeoCheckerProvider, provideProfileCheckerProvider, providerOneIdCheckerProvider, provideAppStartupTrackerProvider, provideGlobalDistributorsRequesterProvider, provideAuthenticationCheckerProvider, provideVideoProgressLoaderProvider, provideFavoriteListLoaderProvider, provideAnalyticsInitializerProvider, provideMessagesRetrievalProvider, oneTimePushNotificationEnablerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, providePreAuthCheckerProvider);
      // Wraps the unscoped concrete interactor, so the presenter and any later reads share one
      // interactor per child.
      this.provideSplashScreenInteractorProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideSplashScreenInteractorFactory.create(abcSplashScreenModuleParam, splashScreenInteractorProvider));
      // The presenter combines the scoped interactor with the navigator, deep link manager, user
      // config, reboarding manager, tracker and geo repository from the outer component.
      this.provideSplashScreenPresenterProvider = DoubleCheck.provider(AbcSplashScreenModule_ProvideSplashScreenPresenterFactory.create(abcSplashScreenModuleParam, provideSplashScreenInteractorProvider, DaggerNatgeoTvApplicationComponent.this.provideNavigatorProvider, DaggerNatgeoTvApplicationComponent.this.provideDeepLinkManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideUserConfigRepositoryProvider, DaggerNatgeoTvApplicationComponent.this.reboardingManagerProvider, DaggerNatgeoTvApplicationComponent.this.provideAnalyticsTrackerProvider, DaggerNatgeoTvApplicationComponent.this.geoStatusRepositoryKylnProvider));
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }

    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      // Unlike the other activity children, this injects no base activity members, only the
      // presenter and the New Relic id.
      SplashScreenActivity_MembersInjector.injectPresenter(instance, provideSplashScreenPresenterProvider.get());
      // The id string comes from a provider set in initialize2 and is read only here.
      SplashScreenActivity_MembersInjector.injectNewRelicId(instance, DaggerNatgeoTvApplicationComponent.this.provideNewRelicIdProvider.get());
      return instance;
    }
  }
}

/*
 * Wires the application's dependency graph and completes objects that the platform creates.
 * Builder gathers sixteen modules and supplies a default instance for every one except
 * ApplicationModule and OneIdModule. The private constructor passes the modules to initialize and
 * then to initialize2, which assign the Provider fields in dependency order. The public inject
 * overloads hand an existing activity, fragment, presenter or controller to a private helper,
 * which reads those providers and calls the matching _MembersInjector. The plus overloads and
 * debugSettingsFragmentComponent return inner child components that read the same providers
 * through the static accessors, and getWorkerFactory exposes the two channel-worker factories
 * keyed by worker class.
 */
package com.evtetec.datg.android.androidtv.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import androidx.work.ListenableWorker;
import app.androidtv.workers.ProvidesServiceFactory;
import app.androidtv.workers.WorkerModule;
import app.debugsettings.DebugSettingsFactory;
import app.debugsettings.DebugSettingsFragment;
import app.debugsettings.DebugSettingsFragmentComponent;
import app.debugsettings.DebugSettingsFragment_MembersInjector;
import app.debugsettings.DebugSettingsLibraryModule;
import app.debugsettings.DebugSettingsModule;
import app.debugsettings.DebugSettingsPresenter;
import app.debugsettings.DebugSettingsPresenterFactory;
import app.debugsettings.DebugSettingsRepository;
import app.tvchannels.RemovedProgramsRepositoryFactory;
import app.tvchannels.RemovedProgramsStore;
import app.tvchannels.TvProviderRepository;
import app.tvchannels.TvProviderRepositoryFactory;
import com.braze.IBrazeDeeplinkHandler;
import com.braze.IBrazeNotificationFactory;
import com.evtetec.datg.android.androidtv.AndroidTvApplication;
import com.evtetec.datg.android.androidtv.AndroidTvApplication_MembersInjector;
import com.evtetec.datg.android.androidtv.MainActivity;
import com.evtetec.datg.android.androidtv.MainActivity_MembersInjector;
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
import com.evtetec.datg.android.androidtv.account.AccountProductService_Factory;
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
import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.activation.presenter.TvActivationRouter;
import com.evtetec.datg.android.androidtv.activation.presenter.TvActivationRouter_Factory;
import com.evtetec.datg.android.androidtv.activation.view.ActivationActivity;
import com.evtetec.datg.android.androidtv.activation.view.ActivationActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.ads.PalSdkManager;
import com.evtetec.datg.android.androidtv.ads.brightline.BrightlineInteractiveAdsManager;
import com.evtetec.datg.android.androidtv.ads.brightline.InteractiveAdsManager;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider;
import com.evtetec.datg.android.androidtv.ads.util.AdvertisingInfoProvider_Factory;
import com.evtetec.datg.android.androidtv.ads.view.AdsController;
import com.evtetec.datg.android.androidtv.ads.view.AdsController_MembersInjector;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker;
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker_Factory;
import com.evtetec.datg.android.androidtv.analytics.GrootAnalyticsConfigService;
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository;
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository_Factory;
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.braze.BrazeTracker;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreTracker;
import com.evtetec.datg.android.androidtv.analytics.comscore.ComScoreTracker_Factory;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker;
import com.evtetec.datg.android.androidtv.analytics.heartbeat.HeartbeatTracker_Factory;
import com.evtetec.datg.android.androidtv.analytics.kochava.Kochava;
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.kochava.KochavaTracker;
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.newrelic.NewRelicTracker;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenConfigurationFactory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenConfigurationFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager;
import com.evtetec.datg.android.androidtv.analytics.nielsen.NielsenManager_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.DefaultOmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.DefaultOmnitureClientProperties_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureAppEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureAppEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureCardEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureClientProperties;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConcurrencyMonitoringEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConcurrencyMonitoringEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConfigFactory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureConfigFactory_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureEnvironmentData_MembersInjector;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureErrorHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureErrorHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMvpdEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMvpdEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMyListEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureMyListEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureNavigationEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureNavigationEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmniturePageEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmniturePageEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureSearchEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureSearchEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureUserSettings_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVideoEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVideoEventHandler_Factory;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVoiceEventHandler;
import com.evtetec.datg.android.androidtv.analytics.omniture.OmnitureVoiceEventHandler_Factory;
import com.evtetec.datg.android.androidtv.auth.AdobeEarlyAuthCheck;
import com.evtetec.datg.android.androidtv.auth.AdobeEarlyAuthCheck_Factory;
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager;
import com.evtetec.datg.android.androidtv.auth.AuthenticationManager_Factory;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider;
import com.evtetec.datg.android.androidtv.auth.DistributorProvider_Factory;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.auth.util.Activation;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository;
import com.evtetec.datg.android.androidtv.closedcaptions.repository.ClosedCaptionsSharedPreferencesRepository_Factory;
import com.evtetec.datg.android.androidtv.common.BaseActivity;
import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.common.ConnectionManager;
import com.evtetec.datg.android.androidtv.common.ConnectionManager_Factory;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.common.repository.UserConfigRepository;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.config.MessageHandler_Factory;
import com.evtetec.datg.android.androidtv.config.MessageRepository;
import com.evtetec.datg.android.androidtv.content.Content;
import com.evtetec.datg.android.androidtv.content.ContentFragment;
import com.evtetec.datg.android.androidtv.content.ContentFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.content.ContentPresenter;
import com.evtetec.datg.android.androidtv.content.ContentPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler;
import com.evtetec.datg.android.androidtv.content.action.ActionHandler_Factory;
import com.evtetec.datg.android.androidtv.content.error.ModuleErrorPresenter;
import com.evtetec.datg.android.androidtv.content.error.ModuleErrorPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.event.EventTilePresenter;
import com.evtetec.datg.android.androidtv.content.event.EventTilePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter;
import com.evtetec.datg.android.androidtv.content.featuredchannels.FeaturedChannelsPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter;
import com.evtetec.datg.android.androidtv.content.freetext.FreeTextPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository;
import com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter;
import com.evtetec.datg.android.androidtv.content.hero.HeroRowPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter;
import com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter;
import com.evtetec.datg.android.androidtv.content.link.LinkTilePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.marketing.MarketingModuleBasePresenter;
import com.evtetec.datg.android.androidtv.content.marketing.MarketingModuleBasePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter;
import com.evtetec.datg.android.androidtv.content.onnow.OnNowPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler;
import com.evtetec.datg.android.androidtv.content.product.ViewRowHandler_Factory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideHeaderPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideHomePresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideLiveEpgPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentModule_ProvideTakeOverPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerComponent;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerModule;
import com.evtetec.datg.android.androidtv.content.product.di.ContentPancakePlayerModule_ProvidePancakePlayerPresenterFactory;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientProductService;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientProductService_Factory;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientSegmentService;
import com.evtetec.datg.android.androidtv.content.product.repository.ClientSegmentService_Factory;
import com.evtetec.datg.android.androidtv.content.product.repository.ProductService;
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService;
import com.evtetec.datg.android.androidtv.content.product.schedules.SchedulesService_Factory;
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayer;
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayerActivity;
import com.evtetec.datg.android.androidtv.content.product.ui.ProductRowsFragment;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingAdapter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.continuewatching.ContinueWatchingRowViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgContract;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.epg.LiveEpgRowViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.error.ErrorHandler;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderContract;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.header.HeaderViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverContract;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverPresenter;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder;
import com.evtetec.datg.android.androidtv.content.product.ui.takeover.TakeOverViewHolder_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.ProductTileAdapter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.product.ui.tiles.TilePresenter;
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRows;
import com.evtetec.datg.android.androidtv.content.rowscontent.ContentRowsFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter;
import com.evtetec.datg.android.androidtv.content.show.ShowTilePresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter;
import com.evtetec.datg.android.androidtv.content.tilegroup.TileGroupPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter;
import com.evtetec.datg.android.androidtv.content.video.VideoTilePresenter_MembersInjector;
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
import com.evtetec.datg.android.androidtv.continuewatching.ContinueWatchingRepository_Factory;
import com.evtetec.datg.android.androidtv.deeplinking.AmazonCapabilityReceiver;
import com.evtetec.datg.android.androidtv.deeplinking.AmazonCapabilityReceiver_MembersInjector;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler_Factory;
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler_MembersInjector;
import com.evtetec.datg.android.androidtv.di.DaggerWorkerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideAnalyticsConfigServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideAnalyticsSettingsDataFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideBrazeTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideComscoreAppNameFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideComscorePublisherFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideComscorePublisherIdFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideComscorePublisherSecretFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideKochavaAuthTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideKochavaNavigationTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideKochavaTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideKochavaVideoTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideNewRelicConfigurationFactoryFactory;
import com.evtetec.datg.android.androidtv.di.module.AnalyticsModule_ProvideNewRelicTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApiProxyModule;
import com.evtetec.datg.android.androidtv.di.module.ApiProxyModule_ProvideApiProxyFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ContextFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideAppNameFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideApplicationFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideBrandFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideConfigUrlFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideDefaultLocaleFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideDeviceIdFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideDistributorRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideFavoriteRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideHeroIndexRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideHomeProfileRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideIAppboyNavigatorFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideIBrazeNotificationFactoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideIsDebugFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideLifecycleTrackerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideMenuRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideMessageRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideObserveOnSchedulerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideProfileManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideResourcesFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideStorageFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideSubscribeOnSchedulerFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideVersionNameFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideVideoProgressDaoFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideVideoProgressLocalDataSourceFactory;
import com.evtetec.datg.android.androidtv.di.module.ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideActivationManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideActivationRouterFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideAuthenticationManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideClientlessAuthenticationManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvideEarlyAuthCheckFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProviderAuthenticationWorkflowFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProviderAuthorizationWorfklowFactory;
import com.evtetec.datg.android.androidtv.di.module.AuthModule_ProvidesClientlessAuthenticationServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.BuildConfigModule;
import com.evtetec.datg.android.androidtv.di.module.BuildConfigModule_ProvideBuildConfigFactory;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule_ProvideAdobeConcurrencyIdFactory;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule_ProvideApplicationPlatformFactory;
import com.evtetec.datg.android.androidtv.di.module.ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule;
import com.evtetec.datg.android.androidtv.di.module.InteractiveAdsModule_ProvideInteractiveAdsManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule_ProvideMarketingPrivacyFactory;
import com.evtetec.datg.android.androidtv.di.module.MarketingPrivacyModule_ProvideOneTrustConfigFactory;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule;
import com.evtetec.datg.android.androidtv.di.module.OmnitureClientModule_ProvideOmnitureClientPropertiesFactory;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule_ProvideOneIdManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.OneIdModule_ProvideOneIdRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ProductDataModule;
import com.evtetec.datg.android.androidtv.di.module.ProductDataModule_ProvideProductServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.RepositoryModule;
import com.evtetec.datg.android.androidtv.di.module.RepositoryModule_ProvideUserConfigRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideClientApiFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideConnectivityUtilFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideCurrentDistributorProviderFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideEndCardServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideLiveManagerFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideLocalStationRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideNotificationRepositoryFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideNotificationServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideOneIdServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideProfileServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideSearchServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideShowServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.ServiceModule_ProvideVideoPlayerServiceFactory;
import com.evtetec.datg.android.androidtv.di.module.StartupModule;
import com.evtetec.datg.android.androidtv.di.module.StartupModule_ProvideAndroidTvChannelsStartupFlowFactory;
import com.evtetec.datg.android.androidtv.di.module.StartupModule_ProvideMainStartupFlowFactory;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory;
import com.evtetec.datg.android.androidtv.di.module.factory.LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory;
import com.evtetec.datg.android.androidtv.endcard.EndCardPresenter;
import com.evtetec.datg.android.androidtv.endcard.EndCardPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardService;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardServiceApiProxy;
import com.evtetec.datg.android.androidtv.endcard.service.EndCardServiceApiProxy_Factory;
import com.evtetec.datg.android.androidtv.home.HomeComponent;
import com.evtetec.datg.android.androidtv.home.HomeModule;
import com.evtetec.datg.android.androidtv.home.HomeModule_ProvideHomePresenterFactory;
import com.evtetec.datg.android.androidtv.home.HomeProfileRepository;
import com.evtetec.datg.android.androidtv.home.service.ShowService;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlate;
import com.evtetec.datg.android.androidtv.licenseplate.LicensePlateFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.lifecycle.AppLifecycleCallback;
import com.evtetec.datg.android.androidtv.live.ChannelRepository;
import com.evtetec.datg.android.androidtv.live.ChannelRepository_Factory;
import com.evtetec.datg.android.androidtv.live.LiveManager;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEvent;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventComponent;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule_ProvideLiveEventPresenterFactory;
import com.evtetec.datg.android.androidtv.live.liveevent.LiveEventModule_ProvidePaginationConfigFactory;
import com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter;
import com.evtetec.datg.android.androidtv.live.player.LivePlayerPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.live.schedule.ScheduleViewExpandAdapter;
import com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity;
import com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragmentLegacy;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragmentLegacy_MembersInjector;
import com.evtetec.datg.android.androidtv.live.view.LiveControlsFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.live.view.LiveViewController;
import com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy;
import com.evtetec.datg.android.androidtv.live.view.LiveViewControllerLegacy_MembersInjector;
import com.evtetec.datg.android.androidtv.live.view.LiveViewController_MembersInjector;
import com.evtetec.datg.android.androidtv.localstation.LocalStation;
import com.evtetec.datg.android.androidtv.localstation.LocalStationRepository;
import com.evtetec.datg.android.androidtv.localstation.LocalStationRepository_Factory;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.androidtv.main.controller.MainActivityController;
import com.evtetec.datg.android.androidtv.main.controller.MainActivityController_MembersInjector;
import com.evtetec.datg.android.androidtv.navigation.Navigator;
import com.evtetec.datg.android.androidtv.navigation.Navigator_Factory;
import com.evtetec.datg.android.androidtv.notification.Notification;
import com.evtetec.datg.android.androidtv.notification.NotificationPresenter;
import com.evtetec.datg.android.androidtv.notification.NotificationPresenter_MembersInjector;
import com.evtetec.datg.android.androidtv.notification.NotificationRepository;
import com.evtetec.datg.android.androidtv.notification.NotificationRepository_Factory;
import com.evtetec.datg.android.androidtv.notification.NotificationService;
import com.evtetec.datg.android.androidtv.notification.NotificationService_Factory;
import com.evtetec.datg.android.androidtv.notification.pushnotifications.BrazePushSettings;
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
import com.evtetec.datg.android.androidtv.pancakeplayer.PancakePlayerActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.parentalcontrol.ParentalControlActivity;
import com.evtetec.datg.android.androidtv.parentalcontrol.ParentalControlActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerManager_Factory;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository;
import com.evtetec.datg.android.androidtv.playermanager.MediaPlayerRepository_Factory;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayer;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayerService;
import com.evtetec.datg.android.androidtv.playermanager.VideoPlayerService_Factory;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.profile.Profile;
import com.evtetec.datg.android.androidtv.profile.ProfileManager;
import com.evtetec.datg.android.androidtv.profile.ProfileManager_Factory;
import com.evtetec.datg.android.androidtv.profile.ProfileService;
import com.evtetec.datg.android.androidtv.profile.ProfileService_Factory;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.androidtv.reboarding.Reboarding;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingComponent;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager_Factory;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingModule;
import com.evtetec.datg.android.androidtv.reboarding.ReboardingModule_ProvideReboardingPresenterFactory;
import com.evtetec.datg.android.androidtv.search.Search;
import com.evtetec.datg.android.androidtv.search.SearchComponentAbc;
import com.evtetec.datg.android.androidtv.search.SearchModuleAbc;
import com.evtetec.datg.android.androidtv.search.SearchModuleAbc_ProvideSearchPresenterFactory;
import com.evtetec.datg.android.androidtv.search.view.BaseSearchFragment;
import com.evtetec.datg.android.androidtv.search.view.BaseSearchFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.showdetails.view.AboutShowFragment;
import com.evtetec.datg.android.androidtv.showdetails.view.AboutShowFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.shows.ShowsChannelsViewController;
import com.evtetec.datg.android.androidtv.shows.ShowsChannelsViewController_MembersInjector;
import com.evtetec.datg.android.androidtv.shows.ShowsGridFragment;
import com.evtetec.datg.android.androidtv.shows.ShowsGridFragment_MembersInjector;
import com.evtetec.datg.android.androidtv.shows.ShowsGridViewController;
import com.evtetec.datg.android.androidtv.shows.ShowsGridViewController_MembersInjector;
import com.evtetec.datg.android.androidtv.shows.ShowsVerticalGridPresenter;
import com.evtetec.datg.android.androidtv.shows.ShowsVerticalGridPresenter_Factory;
import com.evtetec.datg.android.androidtv.startup.AnalyticsStep;
import com.evtetec.datg.android.androidtv.startup.AnalyticsStep_Factory;
import com.evtetec.datg.android.androidtv.startup.AuthStep;
import com.evtetec.datg.android.androidtv.startup.AuthStep_Factory;
import com.evtetec.datg.android.androidtv.startup.CheckUpdateStep;
import com.evtetec.datg.android.androidtv.startup.CheckUpdateStep_Factory;
import com.evtetec.datg.android.androidtv.startup.ConnectivityStep;
import com.evtetec.datg.android.androidtv.startup.ConnectivityStep_Factory;
import com.evtetec.datg.android.androidtv.startup.GeoStep;
import com.evtetec.datg.android.androidtv.startup.GeoStep_Factory;
import com.evtetec.datg.android.androidtv.startup.GuardiansStep;
import com.evtetec.datg.android.androidtv.startup.GuardiansStep_Factory;
import com.evtetec.datg.android.androidtv.startup.MessagesStep;
import com.evtetec.datg.android.androidtv.startup.MessagesStep_Factory;
import com.evtetec.datg.android.androidtv.startup.MetadataStep;
import com.evtetec.datg.android.androidtv.startup.MetadataStep_Factory;
import com.evtetec.datg.android.androidtv.startup.ProfileStep;
import com.evtetec.datg.android.androidtv.startup.ProfileStep_Factory;
import com.evtetec.datg.android.androidtv.startup.SplashScreenComponent;
import com.evtetec.datg.android.androidtv.startup.SplashScreenController;
import com.evtetec.datg.android.androidtv.startup.SplashScreenModule;
import com.evtetec.datg.android.androidtv.startup.SplashScreenModule_ProvideSplashScreenControllerFactory;
import com.evtetec.datg.android.androidtv.startup.StartupFlow;
import com.evtetec.datg.android.androidtv.startup.SunsettingChecker;
import com.evtetec.datg.android.androidtv.startup.SunsettingChecker_Factory;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateComponent;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateFragment;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateModule;
import com.evtetec.datg.android.androidtv.tvprovider.TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccess;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessActivity;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessComponent;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessModule;
import com.evtetec.datg.android.androidtv.tvprovider.success.SignInSuccessModule_ProvideSignInSuccessPresenterFactory;
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener;
import com.evtetec.datg.android.androidtv.util.CustomInAppMessageManagerListener_Factory;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController;
import com.evtetec.datg.android.androidtv.videoplayer.VideoPlayerViewController_MembersInjector;
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController;
import com.evtetec.datg.android.androidtv.videoplayer.controls.PlayerControlsController_MembersInjector;
import com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity;
import com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity_MembersInjector;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager;
import com.evtetec.datg.android.concurrencymonitoring.AdobeConcurrencyMonitoringManager_Factory;
import com.evtetec.datg.android.concurrencymonitoring.ConcurrencyMonitoringManager;
import com.evtetec.datg.android.geo.CurrentDistributorProvider;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln;
import com.evtetec.datg.android.geo.GeoStatusRepositoryKyln_Factory;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;
import com.evtetec.datg.android.marketingprivacy.onetrust.OneTrustParams;
import com.evtetec.datg.groot.omniture.OmnitureConfiguration;
import com.evtetec.datg.kyln.KylnInternalStorage;
import com.evtetec.datg.milano.auth.Authentication;
import com.evtetec.datg.milano.auth.clientless.ClientlessAuthentication;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;
import com.evtetec.datg.milano.auth.oneid.OneIdService;
import com.evtetec.datg.nebula.config.model.Brand;
import com.evtetec.datg.novacorps.auth.AuthenticationWorkflow;
import com.evtetec.datg.novacorps.auth.AuthorizationWorkflow;
import com.evtetec.datg.novacorps.player.ext.concurrencymonitoring.models.ApplicationPlatform;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager;
import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressManager_Factory;
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao;
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker;
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorkerFactory_Factory;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorkerFactory_Factory;
import com.evtetec.dtci.product.ClientApi;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.Scheduler;
import java.util.Map;
import javax.inject.Provider;
import tvchannels.AppService;
import tvchannels.PlutoAndroidTvChannelsService;
import tvchannels.PlutoAndroidTvChannelsServiceFactory;

/**
 * Component that holds one javax.inject.Provider per binding it serves. It is final, and its
 * constructor is private, so instances can only be created from code within this class.
 *
 * Component that builds the application's object graph. Every Provider field is non-final and is
 * set only in initialize, so anything that reads a field before initialize has run gets null.
 * Providers wrapped in DoubleCheck hand out one shared instance. The others build a new object on
 * every get().
 *
 * Dagger component for the app: each field holds the Provider for one binding, and fields wrapped
 * with DoubleCheck.provider hand out a single instance per component, built lazily on the first
 * get(). Fields assigned from a bare _Factory.create() have no such cache, so each get() builds a
 * new object.
 *
 * Component for the Natgeotv application. It holds one Provider per dependency and a private
 * inject method per target type. Each inject method sets members on an instance the caller has
 * already built, then returns that same instance. These members are not constructor arguments, so
 * they stay null on the instance until its inject method has run.
 *
 * Implementation of NatgeotvApplicationComponent. The inject overloads fill fields on objects that
 * already exist, and the plus overloads create child components from a module. Each inject
 * overload hands its argument to a private helper that sets fields in a fixed order and returns
 * the same object.
 *
 * Root application component. Module instances are held in final fields and fixed for the
 * component's life, while each dependency is reached through a Provider field. Child components
 * are built by the plus methods and share this component's providers through the static accessors
 * below.
 *
 * Root dependency graph for the app. It keeps the three modules passed in and one Provider per
 * shared dependency. Inner subcomponents read those providers through the static accessors below.
 * Everything here is wired by Dagger, so an added dependency has to be declared on a module or an
 * inject constructor, not set by hand.
 *
 * Implements the application-wide component. Each nested component class is a non-static inner
 * class, so it can exist only inside an instance of this class. It reaches the shared bindings
 * through DaggerNatgeotvApplicationComponent.this, and its own bindings are added on top of them.
 *
 * Application-level Dagger component. Each nested class below is a per-screen subcomponent that
 * keeps its own module and reaches shared bindings through the enclosing instance, so none of them
 * can exist without an application component.
 *
 * A version of {@link NatgeotvApplicationComponent} using Dagger.
 *
 * @see DaggerNatgeotvApplicationComponent.Builder
 */
public final class DaggerNatgeotvApplicationComponent implements NatgeotvApplicationComponent {
  /**
   * Scoped with DoubleCheck in initialize2, built from the ClientApi and ConnectivityUtil
   * providers. AccountProductComponentImpl reads it through getAccountProductServiceProvider, so
   * every account-product presenter built by any child component gets this one
   * AccountProductService.
   */
  private Provider<AccountProductService> accountProductServiceProvider;

  /**
   * ActionHandler_Factory.create() takes no inputs and its result is scoped.
   * NotificationPresenter, PlayerControlsController, the header, take-over, tile and live EPG
   * presenters, the pancake player presenter and the detail-settings presenter therefore all share
   * one ActionHandler per application component.
   */
  private Provider<ActionHandler> actionHandlerProvider;

  /**
   * Left unscoped. Its only reader in this class is provideConcurrencyMonitoringManagerProvider,
   * which wraps its factory in DoubleCheck. Reach concurrency monitoring through that scoped
   * field: calling get() on this one directly builds a separate AdobeConcurrencyMonitoringManager
   * outside that cache.
   */
  private Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;

  /**
   * Scoped AdobeEarlyAuthCheck built from the unscoped Authentication.Manager provider. Both
   * provideEarlyAuthCheckProvider and getEarlyAuthCheck pass this one cached object to
   * AuthModule.provideEarlyAuthCheck, so every EarlyAuthCheck handed out by the component is
   * derived from the same AdobeEarlyAuthCheck.
   */
  private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;

  /**
   * Scoped AdvertisingInfoProvider built from the context alone. OmnitureEnvironmentData,
   * NielsenManager, AnalyticsStep, VideoPlayerService, MediaPlayerManager, LivePlayerPresenter and
   * VideoPlayerViewController all receive this one instance.
   */
  private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  /**
   * Assigned in initialize2 because it takes provideAnalyticsConfigServiceProvider, which is built
   * there from the seven configuration factories. The main startup flow and MainActivityController
   * both receive this same scoped AnalyticsStep.
   */
  private Provider<AnalyticsStep> analyticsStepProvider;
  /**
   * Scoped AnalyticsTracker that initialize assembles from seventeen providers: the event
   * handlers, the trackers, the client properties and the launch-number repository. It is the most
   * widely read binding here. It has to be set in initialize, because initialize2 passes it to
   * AnalyticsStep, ShowsVerticalGridPresenter, Navigator, AuthStep and MediaPlayerManager.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Scoped AuthStep built in initialize2 from brand, geo status, the authentication manager, the
   * distributor repository, the analytics tracker and the context. Its only reader is the main
   * startup flow, which receives it as the last of nine steps.
   */
  private Provider<AuthStep> authStepProvider;

  /**
   * Scoped concrete AuthenticationManager, built from the clientless manager and
   * distributorProvider. getManager, getManager3, provideAuthenticationManagerProvider, the Braze
   * tracker, the channels service, Navigator and several presenters all start from this one
   * object. The Authentication.Manager and Activation.Manager views are therefore obtained from
   * the same instance.
   */
  private Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * One of the seven configuration factories passed to provideAnalyticsConfigServiceProvider. It
   * is built from Application and the debug flag.
   */
  private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;

  /**
   * Scoped ChannelRepository built from the context. DeeplinkHandler, Navigator, the event and
   * on-now tile presenters and both live view controllers read the same instance.
   */
  private Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Scoped CheckUpdateStep built from the context alone. Its only reader is the main startup flow,
   * where it is the sixth step passed.
   */
  private Provider<CheckUpdateStep> checkUpdateStepProvider;

  /**
   * Unscoped, and assigned inline inside the argument list that builds
   * provideProductServiceProvider in initialize2. That scoped field is its only reader.
   */
  private Provider<ClientProductService> clientProductServiceProvider;

  /**
   * Unscoped: each get() builds a new ClientSegmentService from the video player service, the
   * product service and the local station repository. In this class it is read only while the
   * scoped MediaPlayerManager is being built.
   */
  private Provider<ClientSegmentService> clientSegmentServiceProvider;

  /**
   * Scoped ClosedCaptionsSharedPreferencesRepository built from the context. LivePlayerPresenter,
   * both live view controllers, PlayerControlsController and VideoPlayerViewController are all
   * handed this one object, so state held in it is seen by every one of them.
   */
  private Provider<ClosedCaptionsSharedPreferencesRepository>
      closedCaptionsSharedPreferencesRepositoryProvider;

  /**
   * Scoped, built in initialize2 from the context, the four provideComscore string providers and
   * provideMarketingPrivacyProvider. It is the last of the seven inputs to
   * provideAnalyticsConfigServiceProvider.
   */
  private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  /**
   * Scoped tracker built from the app name and the client properties. The AnalyticsTracker is its
   * only reader.
   */
  private Provider<ComScoreTracker> comScoreTrackerProvider;

  /**
   * Scoped ConnectionManager built from the context. VideoPlayerViewController is the only object
   * injected with it.
   */
  private Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Scoped ConnectivityStep built in initialize2 from ConnectivityUtil and MessageHandler. It is
   * the first step passed to the main startup flow.
   */
  private Provider<ConnectivityStep> connectivityStepProvider;

  /**
   * Unscoped: each get() calls back into ApplicationModule through
   * ApplicationModule_ContextFactory. Several helpers and child components skip this field and
   * call ApplicationModule_ContextFactory.context with the stored applicationModule, which is why
   * that module is also kept as a field.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped repository with no inputs. ContentComponentImpl's adapters, view holders and presenters
   * and the pancake player presenter all read it through getContinueWatchingRepositoryProvider, so
   * they share one ContinueWatchingRepository.
   */
  private Provider<ContinueWatchingRepository> continueWatchingRepositoryProvider;

  /**
   * Scoped listener built from the concrete AuthenticationManager. MainActivity and
   * ContentDetailsContentFragment are handed the same instance.
   */
  private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;

  /**
   * Holds a DebugSettingsRepository, although the field name drops "Repository". It is scoped and
   * built from the context and the debug flag. It is read both by the config-URL provider and by
   * DebugSettingsFragmentComponentImpl through getDebugSettingsProvider.
   */
  private Provider<DebugSettingsRepository> debugSettingsProvider;

  /**
   * Scoped DeeplinkHandler built from seven providers: show service, context, channel repository,
   * geo status, ApiProxy, user config and the Authentication.Manager view. The
   * inject(DeeplinkHandler) overload works separately, on whatever instance the caller passes in.
   */
  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  /**
   * Scoped, with no inputs. provideOmnitureClientPropertiesProvider and
   * getOmnitureClientProperties both pass this one object to OmnitureClientModule, so every
   * OmnitureClientProperties handed out starts from the same default instance.
   */
  private Provider<DefaultOmnitureClientProperties> defaultOmnitureClientPropertiesProvider;
  /**
   * Scoped DistributorProvider built from the distributor repository. It feeds
   * AuthenticationManager and provideCurrentDistributorProvider, so initialize assigns it before
   * both of them.
   */
  private Provider<DistributorProvider> distributorProvider;

  /**
   * Scoped proxy built from ApiProxy. There is no EndCardService field: getEndCardService narrows
   * this cached proxy through ServiceModule each time an EndCardPresenter is injected.
   */
  private Provider<EndCardServiceApiProxy> endCardServiceApiProxyProvider;
  /**
   * The plain names factoryProvider and factoryProvider2 differ only by the suffix. They hold
   * different types, RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory here and
   * UpdatePlayNextWorker.UpdatePlayNextWorkerFactory below, so the suffix must stay paired with the right one.
   *
   * Feeds the worker-factory map under the RefreshDefaultChannelWorker key.
   */
  private Provider<RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory> factoryProvider;
  /**
   * The worker factory for UpdatePlayNextWorker. It is built from the same inputs as
   * factoryProvider.
   *
   * Feeds the worker-factory map under the UpdatePlayNextWorker key. Keep the two providers paired
   * with the right worker classes.
   */
  private Provider<UpdatePlayNextWorker.UpdatePlayNextWorkerFactory> factoryProvider2;

  /**
   * Scoped concrete GeoStatusRepositoryKyln, built from the context, the default locale and the
   * current distributor. Its element type is the concrete class, so factories that declare another
   * element type receive it through a raw (Provider) cast. Child components cast get() to
   * GeoStatusRepository, so the object must be assignable to that interface or those casts throw
   * ClassCastException at runtime.
   */
  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  /**
   * Scoped GeoStep built from the context, geo status and the analytics tracker. Both startup
   * flows receive this same instance: it is the second step in the channels flow and the fourth in
   * the main flow.
   */
  private Provider<GeoStep> geoStepProvider;

  /**
   * Scoped GuardiansStep shared by both flows; it is the first step in the channels flow and the
   * second in the main flow. It takes the config URL, brand, device id, build config and message
   * handler, so all five must be assigned before it in initialize.
   */
  private Provider<GuardiansStep> guardiansStepProvider;

  /**
   * Scoped, built from build config, version name and app name. It is passed to the analytics
   * configuration service.
   */
  private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  /**
   * Unscoped HeartbeatTracker provider whose only reader is MediaPlayerManager_Factory.
   * LivePlayerPresenter and VideoPlayerViewController do not get trackers from it. For each of
   * them, getHeartbeatTracker constructs a new tracker from the same ten inputs.
   */
  private Provider<HeartbeatTracker> heartbeatTrackerProvider;

  /**
   * Scoped, built from the context and the debug flag. It is passed to the analytics configuration
   * service.
   */
  private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  /**
   * Scoped LaunchNumberRepository built over the unscoped storage provider. The AnalyticsTracker
   * and the splash screen controller, which reads it through getLaunchNumberRepositoryProvider,
   * share this instance.
   */
  private Provider<LaunchNumberRepository> launchNumberRepositoryProvider;

  /**
   * Concrete repository assigned inline while provideLocalStationRepositoryProvider is built in
   * initialize2. That ServiceModule wrapper is its only reader in this class.
   */
  private Provider<LocalStationRepository> localStationRepositoryProvider;

  /**
   * Scoped MediaPlayerManager, the last large object built in initialize2, made from fourteen
   * providers including the heartbeat tracker and the client segment service. Child components
   * read it through getMediaPlayerManagerProvider for the live EPG and pancake player presenters.
   */
  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  /**
   * Scoped repository with no inputs, shared by NotificationPresenter, TilePresenter and the
   * pancake player presenter.
   */
  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  /**
   * Scoped MessageHandler built from the message repository, resources and geo status. It is
   * injected into most screens. It must be assigned before the guardians step in initialize, and
   * before initialize2 builds the connectivity step from it.
   */
  private Provider<MessageHandler> messageHandlerProvider;

  /**
   * Scoped MessagesStep, the last field assigned in initialize. The main startup flow and
   * MainActivityController read the same instance.
   */
  private Provider<MessagesStep> messagesStepProvider;

  /**
   * Scoped MetadataStep built from the Authentication.Manager provider. MainActivityController is
   * the only object injected with it.
   */
  private Provider<MetadataStep> metadataStepProvider;

  /**
   * Unscoped Navigator provider whose only reader is provideIAppboyNavigatorProvider. Objects
   * injected by this class get their Navigator from getNavigator instead, which builds a new one
   * on each call from the same seven inputs.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Scoped, built in initialize from context, build config, version name, geo status and marketing
   * privacy. It is assigned before NielsenManager, which takes it, and initialize2 later passes it
   * to the analytics configuration service as well.
   */
  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  /**
   * Scoped NielsenManager built from the context, advertising info and the configuration factory.
   * AnalyticsStep, MediaPlayerManager, both player classes and the detail-settings, Nielsen and
   * pancake presenters share it.
   */
  private Provider<NielsenManager> nielsenManagerProvider;

  /**
   * Concrete repository whose only reader is the ServiceModule wrapper
   * provideNotificationRepositoryProvider. Every other consumer reads that wrapper.
   */
  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Concrete service assigned inline while provideNotificationServiceProvider is built in
   * initialize2. That wrapper is its only reader.
   */
  private Provider<NotificationService> notificationServiceProvider;

  /**
   * Scoped handler built from the context, the video progress manager and the brand. It is one of
   * the inputs to the AnalyticsTracker.
   */
  private Provider<OmnitureAppEventHandler> omnitureAppEventHandlerProvider;

  private Provider<OmnitureConcurrencyMonitoringEventHandler>
      omnitureConcurrencyMonitoringEventHandlerProvider;

  private Provider<OmnitureConfigFactory> omnitureConfigFactoryProvider;

  /**
   * Scoped OmnitureEnvironmentData built from nine providers, among them marketing privacy, user
   * config and favorites. The separate inject(OmnitureEnvironmentData) overload sets only the geo
   * repository member, on whatever instance the caller passes in.
   */
  private Provider<OmnitureEnvironmentData> omnitureEnvironmentDataProvider;

  /**
   * Unlike the other event handlers, this one is not wrapped in DoubleCheck, so each get() builds
   * a new OmnitureErrorHandler. Its only reader is the AnalyticsTracker factory.
   */
  private Provider<OmnitureErrorHandler> omnitureErrorHandlerProvider;

  private Provider<OmnitureMvpdEventHandler> omnitureMvpdEventHandlerProvider;

  private Provider<OmnitureMyListEventHandler> omnitureMyListEventHandlerProvider;

  private Provider<OmnitureNavigationEventHandler> omnitureNavigationEventHandlerProvider;

  private Provider<OmniturePageEventHandler> omniturePageEventHandlerProvider;

  /**
   * Built with no inputs, like the voice, navigation and my-list handlers. It is scoped, so the
   * AnalyticsTracker holds one instance of it.
   */
  private Provider<OmnitureSearchEventHandler> omnitureSearchEventHandlerProvider;

  private Provider<OmnitureUserSettings> omnitureUserSettingsProvider;

  private Provider<OmnitureVideoEventHandler> omnitureVideoEventHandlerProvider;

  private Provider<OmnitureVoiceEventHandler> omnitureVoiceEventHandlerProvider;

  /**
   * Unscoped, and so is its only reader, providesServiceProvider, so this component caches no
   * AppService for the worker factories.
   */
  private Provider<PlutoAndroidTvChannelsService> plutoAndroidTvChannelsServiceProvider;

  /**
   * Scoped concrete ProfileManager built from video progress, favorites and Profile.Service.
   * getManager2, ProfileStep, the sign-in-success presenter and the one-id license plate presenter
   * all start from this instance.
   */
  private Provider<ProfileManager> profileManagerProvider;

  /**
   * Scoped concrete ProfileService. provideProfileServiceProvider and getService both narrow this
   * one object to Profile.Service through ServiceModule.
   */
  private Provider<ProfileService> profileServiceProvider;

  /**
   * Scoped ProfileStep built from six inputs, including the OneIdManager and the lifecycle
   * tracker. It is the third step of the channels flow and the seventh of the main flow, and both
   * flows get the same instance.
   */
  private Provider<ProfileStep> profileStepProvider;

  /**
   * Unscoped, built in initialize2 over the cached TvActivationRouter. It is read only by
   * navigatorProvider and provideIAppboyNavigatorProvider. Injected objects get their
   * ActivationRouter from getActivationRouter, which goes through the same AuthModule method.
   */
  private Provider<ActivationRouter> provideActivationRouterProvider;
  /**
   * This is the first of ten Provider<String> fields. The others are app name, the four Comscore
   * values, config URL, default locale, device id and version name. The type cannot tell them
   * apart, so only the field chosen decides which string a caller receives, and swapping two of
   * them still compiles.
   *
   * Several bindings share the type Provider<String>: this one, app name, config URL, default
   * locale and device id. The type does not tell them apart, so passing one in place of another
   * still compiles.
   */
  private Provider<String> provideAdobeConcurrencyIdProvider;

  /**
   * Scoped service built from the seven configuration factories. AnalyticsStep is its only reader.
   */
  private Provider<GrootAnalyticsConfigService> provideAnalyticsConfigServiceProvider;

  /**
   * Scoped settings data built from the Notification.Repository wrapper. It feeds
   * OmnitureConfigFactory.
   */
  private Provider<OmnitureConfiguration.UserSettingsData> provideAnalyticsSettingsDataProvider;

  /**
   * Scoped flow built from the guardians, geo and profile steps. Both worker factories receive
   * this provider, so channel refresh and play-next work are given one shared flow object.
   */
  private Provider<StartupFlow> provideAndroidTvChannelsStartupFlowProvider;

  /**
   * Scoped ApiProxy built from the unscoped Authentication.Manager provider and geo status. The
   * show, search and end-card services are all built over it, and many screens receive it
   * directly.
   */
  private Provider<ApiProxy> provideApiProxyProvider;

  /**
   * Scoped app name built from Application. It is read by comScoreTrackerProvider, the heartbeat
   * configuration factory, the HeartbeatTracker and two child presenters through
   * getProvideAppNameProvider.
   */
  private Provider<String> provideAppNameProvider;

  private Provider<ApplicationPlatform> provideApplicationPlatformProvider;

  /**
   * Scoped, unlike contextProvider. The app name, storage, menu repository, connectivity util,
   * distributor repository and Braze configuration are all built from the one Application it
   * returns.
   */
  private Provider<Application> provideApplicationProvider;

  /**
   * Unscoped wrapper: each get() runs AuthModule.provideAuthenticationManager again on the cached
   * AuthenticationManager. Most factories take this wrapper, and getManager is its per-call
   * counterpart for injected objects.
   */
  private Provider<Authentication.Manager> provideAuthenticationManagerProvider;

  /**
   * Scoped Brand built from build config. It is read by the guardians step, the app, page and
   * error handlers, LiveManager, AuthStep, the configuration factory and both heartbeat-tracker
   * paths.
   */
  private Provider<Brand> provideBrandProvider;

  /**
   * Scoped Braze tracker built from the context, the version name and the concrete authentication
   * manager. It is the last input to the AnalyticsTracker.
   */
  private Provider<BrazeTracker> provideBrazeTrackerProvider;

  /**
   * The first field assigned in initialize. The locale, device id, debug flag, config URL, brand,
   * message repository, version name and concurrency id all derive from the AppBuildConfig it
   * caches, and getAppBuildConfig returns that same object.
   */
  private Provider<AppBuildConfig> provideBuildConfigProvider;

  /**
   * Assigned inline, nested inside the notification-service assignment in initialize2. That makes
   * it available before the account product, video player, client product and schedules services
   * read it later in the same method.
   */
  private Provider<ClientApi> provideClientApiProvider;

  /**
   * Unscoped. Its only reader is AuthenticationManager_Factory, whose DoubleCheck wrapper holds
   * the resulting AuthenticationManager.
   */
  private Provider<ClientlessAuthentication.Manager> provideClientlessAuthenticationManagerProvider;

  /**
   * The four provideComscore string providers are each built from the context alone. Their only
   * reader is comScoreConfigurationFactoryProvider, which takes them as app name, publisher,
   * publisher id and publisher secret; the shared Provider<String> type would not catch a swap.
   */
  private Provider<String> provideComscoreAppNameProvider;

  private Provider<String> provideComscorePublisherIdProvider;

  private Provider<String> provideComscorePublisherProvider;

  private Provider<String> provideComscorePublisherSecretProvider;

  /**
   * Scoped ConcurrencyMonitoringManager built over the unscoped
   * adobeConcurrencyMonitoringManagerProvider. LivePlayerPresenter and VideoPlayerViewController
   * share it.
   */
  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  /**
   * Scoped config URL built from build config, device id and debug settings. Its only reader is
   * the guardians step.
   */
  private Provider<String> provideConfigUrlProvider;

  /**
   * Scoped ConnectivityUtil built from Application. It is read by the profile, account product,
   * video player, client product and schedules services, by the connectivity step and by several
   * controllers.
   */
  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  /**
   * Scoped provider derived from distributorProvider through ServiceModule. The geo repository is
   * its only reader.
   */
  private Provider<CurrentDistributorProvider> provideCurrentDistributorProvider;

  /**
   * Default locale derived from build config. The geo repository is its only reader.
   */
  private Provider<String> provideDefaultLocaleProvider;

  /**
   * Device id derived from build config. It is read by the config URL and the guardians step.
   */
  private Provider<String> provideDeviceIdProvider;

  /**
   * Authentication.Repository built from Application. It feeds the clientless manager,
   * DistributorProvider and AuthStep. Child components reach it through
   * getAuthenticationRepositoryProvider, whose name does not match this field.
   */
  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  /**
   * Unscoped: each get() calls AuthModule.provideEarlyAuthCheck on the cached AdobeEarlyAuthCheck.
   * Factories and LiveEventComponentImpl read this field, while injected objects use
   * getEarlyAuthCheck.
   */
  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  /**
   * Scoped FavoriteRepository built from Profile.Service. It is shared by ProfileManager,
   * OmnitureEnvironmentData, both heartbeat-tracker paths and several presenters.
   */
  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;
  /**
   * Scoped, with no inputs beyond ApplicationModule. Only the splash screen controller reads it,
   * through getProvideHeroIndexRepositoryProvider.
   */
  private Provider<HeroIndexRepository> provideHeroIndexRepositoryProvider;

  /**
   * Scoped, with no inputs beyond ApplicationModule. ContentPresenter is its only reader.
   */
  private Provider<HomeProfileRepository> provideHomeProfileRepositoryProvider;

  /**
   * Holds an IBrazeDeeplinkHandler despite the IAppboyNavigator name. It is built from the
   * deeplink handler, navigatorProvider and provideActivationRouterProvider, so initialize2
   * assigns it after all three. AndroidTvApplication is the only object injected with it.
   */
  private Provider<IBrazeDeeplinkHandler> provideIAppboyNavigatorProvider;

  /**
   * Scoped notification factory built from the context. It is injected into AndroidTvApplication
   * only.
   */
  private Provider<IBrazeNotificationFactory> provideIBrazeNotificationFactoryProvider;

  /**
   * Boxed debug flag derived from build config. It is read by debug settings,
   * kochavaConfigurationFactoryProvider and brazeConfigurationFactoryProvider.
   */
  private Provider<Boolean> provideIsDebugProvider;

  private Provider<Kochava.AuthTracker> provideKochavaAuthTrackerProvider;

  private Provider<Kochava.NavigationTracker> provideKochavaNavigationTrackerProvider;

  /**
   * Scoped tracker built from the three scoped sub-trackers listed just above it (auth, navigation
   * and video). Those three must be assigned first.
   */
  private Provider<KochavaTracker> provideKochavaTrackerProvider;

  private Provider<Kochava.VideoTracker> provideKochavaVideoTrackerProvider;

  /**
   * Holds an AppLifecycleCallback. It is scoped, built from ApplicationModule alone, and read by
   * ProfileStep and the pancake player presenter.
   */
  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  /**
   * Scoped LiveManager built from the Authentication.Manager provider, geo status and brand.
   * MainActivityController and the TV-provider license plate presenter share it.
   */
  private Provider<LiveManager> provideLiveManagerProvider;

  /**
   * Scoped LocalStation.Repository built over the concrete repository. It is read by the client
   * segment service and by the content rows, account product and detail-settings presenters.
   */
  private Provider<LocalStation.Repository> provideLocalStationRepositoryProvider;

  /**
   * Scoped flow of nine steps built in initialize2. The splash screen controller reads it through
   * getMainStartupFlowProvider.
   */
  private Provider<StartupFlow> provideMainStartupFlowProvider;

  /**
   * Unscoped: each get() calls MarketingPrivacyModule.provideMarketingPrivacy with the current
   * OneTrustParams and the context. Factories read this field, while injected screens get a
   * MarketingPrivacy from getMarketingPrivacy, which makes the same module call directly.
   */
  private Provider<MarketingPrivacy> provideMarketingPrivacyProvider;

  /**
   * Scoped MenuRepository built from Application. MainActivity, BaseLiveActivity,
   * ContentDetailsActivity and SplashScreenActivity share it.
   */
  private Provider<MenuRepository> provideMenuRepositoryProvider;

  /**
   * Scoped MessageRepository derived from build config. It is read by MessageHandler and
   * MessagesStep.
   */
  private Provider<MessageRepository> provideMessageRepositoryProvider;

  /**
   * Scoped, built in initialize2 from the context and build config. Besides the analytics
   * configuration service, SplashScreenActivity receives it through
   * getNewRelicConfigurationFactoryProvider.
   */
  private Provider<NewRelicConfigurationFactory> provideNewRelicConfigurationFactoryProvider;

  /**
   * Scoped tracker with no inputs beyond AnalyticsModule. The AnalyticsTracker is its only reader.
   */
  private Provider<NewRelicTracker> provideNewRelicTrackerProvider;

  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  private Provider<Notification.Service> provideNotificationServiceProvider;

  /**
   * Two Scheduler providers share this type. The remote video-progress source takes observe-on
   * first and then subscribe-on, while the local source takes subscribe-on only; swapping the two
   * fields would still compile.
   */
  private Provider<Scheduler> provideObserveOnSchedulerProvider;

  /**
   * Unscoped: each get() runs OmnitureClientModule.provideOmnitureClientProperties over the cached
   * default properties. getOmnitureClientProperties does the same for the per-call
   * HeartbeatTracker.
   */
  private Provider<OmnitureClientProperties> provideOmnitureClientPropertiesProvider;

  /**
   * Scoped OneIdManager built from the OneIdService that provideOneIdRepositoryProvider returns.
   * It is shared by ProfileStep, OmnitureEnvironmentData, ReboardingManager and several
   * presenters.
   */
  private Provider<OneIdManager> provideOneIdManagerProvider;

  /**
   * Holds an OneIdService despite its name; it is derived through OneIdModule from
   * provideOneIdServiceProvider. OneIdManager is built from this field, not from the service
   * field. The two have the same type, so putting one in place of the other would compile.
   */
  private Provider<OneIdService> provideOneIdRepositoryProvider;

  private Provider<OneIdService> provideOneIdServiceProvider;

  /**
   * Unscoped: each get() asks MarketingPrivacyModule for OneTrustParams built from the cached geo
   * repository. Its only reader is provideMarketingPrivacyProvider.
   */
  private Provider<OneTrustParams> provideOneTrustConfigProvider;

  /**
   * Scoped ProductService built over the unscoped ClientProductService. It is read by the client
   * segment service and the content rows presenter.
   */
  private Provider<ProductService> provideProductServiceProvider;

  /**
   * Unscoped Profile.Service wrapper over the cached ProfileService. It is read by the favorite
   * repository and by ProfileManager.
   */
  private Provider<Profile.Service> provideProfileServiceProvider;

  private Provider<Resources> provideResourcesProvider;

  private Provider<Search.Service> provideSearchServiceProvider;

  /**
   * Scoped ShowService built from ApiProxy. It is read by DeeplinkHandler, Navigator,
   * ShowsGridViewController and the content details presenter.
   */
  private Provider<ShowService> provideShowServiceProvider;

  /**
   * Unscoped KylnInternalStorage built from Application. Its two readers, the launch-number
   * repository and the user-config repository, are both scoped.
   */
  private Provider<KylnInternalStorage> provideStorageProvider;

  private Provider<Scheduler> provideSubscribeOnSchedulerProvider;

  /**
   * Scoped repository built over storage. It is read by OmnitureEnvironmentData and
   * DeeplinkHandler.
   */
  private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;

  /**
   * Version name derived from build config. It is read by the Braze tracker, by the Nielsen,
   * heartbeat and Omniture configuration factories, by both heartbeat-tracker paths and by
   * VideoPlayerService.
   */
  private Provider<String> provideVersionNameProvider;

  /**
   * Scoped VideoPlayer.Service built over the concrete VideoPlayerService. It is read by the
   * client segment service and by the live EPG and pancake player presenters.
   */
  private Provider<VideoPlayer.Service> provideVideoPlayerServiceProvider;

  /**
   * Scoped DAO whose only reader is the local video-progress source.
   */
  private Provider<VideoProgressDao> provideVideoProgressDaoProvider;

  /**
   * The local and remote sources share the type VideoProgressDataSource, and VideoProgressManager
   * takes the remote one first and the local one second. DebugSettingsFragmentComponentImpl reads
   * this local one through getVideoProgressLocalDataSourceProvider.
   */
  private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;

  private Provider<VideoProgressDataSource> provideVideoProgressRemoteDataSourceProvider;

  /**
   * Scoped workflow built by AuthModule alone. It is read by the concurrency monitoring manager,
   * MediaPlayerManager, LivePlayerPresenter, VideoPlayerViewController and the live event
   * activity.
   */
  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;

  private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

  /**
   * Scoped clientless service built from the context. The clientless manager is its only reader.
   */
  private Provider<ClientlessAuthentication.Service> providesClientlessAuthenticationServiceProvider;

  /**
   * Scoped factory for the imported ScheduleViewExpandAdapter. LiveControlsFragment is the only
   * object injected with it.
   */
  private Provider<ScheduleViewExpandAdapter.Factory> providesScheduleViewExpandAdapterFactoryProvider;
  /**
   * The legacy ScheduleViewExpandAdapter.Factory is written with its full package name. Its simple
   * name clashes with the imported live.schedule.ScheduleViewExpandAdapter used by the field
   * above.
   *
   * This name is fully qualified because this Factory shares its simple name with the imported
   * ScheduleViewExpandAdapter.Factory. They are different types: LiveControlsFragment takes the
   * imported one and LiveControlsFragmentLegacy takes this one, so the two must not be swapped.
   */
  private Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory>
      providesScheduleViewExpandAdapterLegacyFactoryProvider;

  /**
   * Unscoped AppService obtained from WorkerModule over the channels service. It is read only by
   * the two worker factories.
   */
  private Provider<AppService> providesServiceProvider;

  /**
   * Scoped ReboardingManager built from the context and OneIdManager. The reboarding presenter and
   * the splash controller share it.
   */
  private Provider<ReboardingManager> reboardingManagerProvider;

  /**
   * Unscoped; it holds a RemovedProgramsStore even though it is named as a repository. Nothing in
   * this class caches it, and only the two worker factories read it.
   */
  private Provider<RemovedProgramsStore> removedProgramsRepositoryProvider;

  /**
   * Scoped SchedulesService built from ClientApi and ConnectivityUtil. MediaPlayerManager and the
   * live EPG presenter share it.
   */
  private Provider<SchedulesService> schedulesServiceProvider;

  /**
   * Scoped, so every ShowsGridFragment injected through this component receives the same
   * ShowsVerticalGridPresenter object.
   */
  private Provider<ShowsVerticalGridPresenter> showsVerticalGridPresenterProvider;

  /**
   * Scoped checker with no inputs. It is the third entry passed to the main startup flow.
   */
  private Provider<SunsettingChecker> sunsettingCheckerProvider;

  /**
   * Scoped TvActivationRouter with no inputs. provideActivationRouterProvider and
   * getActivationRouter both narrow this one router to ActivationRouter through AuthModule.
   */
  private Provider<TvActivationRouter> tvActivationRouterProvider;

  /**
   * Unscoped, built from the context. Only the two worker factories read it.
   */
  private Provider<TvProviderRepository> tvProviderRepositoryProvider;

  /**
   * Concrete service assigned inline while provideVideoPlayerServiceProvider is built. That
   * wrapper is its only reader.
   */
  private Provider<VideoPlayerService> videoPlayerServiceProvider;

  /**
   * Scoped VideoProgressManager built from the remote and local data sources. It is shared by the
   * channels service, the worker factories, ProfileStep, ProfileManager, the player controllers
   * and the settings and home presenters.
   */
  private Provider<VideoProgressManager> videoProgressManagerProvider;

  /**
   * Scoped handler with no inputs, shared by the content rows, live EPG, take-over and tile
   * presenters.
   */
  private Provider<ViewRowHandler> viewRowHandlerProvider;
  /**
   * Only six of the sixteen modules passed to the constructor are kept as fields. The other ten
   * reach nothing beyond the two initialize calls.
   *
   * Kept so the auth-related getters can pass concrete implementations through AuthModule's
   * provide methods, which is where they are narrowed to the interfaces callers depend on.
   */
  private final AuthModule authModule;

  /**
   * Read directly by helpers that call ApplicationModule_ContextFactory.context or the
   * ApplicationModule_ProvideProfileManagerFactory static method. It is exposed to
   * DebugSettingsFragmentComponentImpl and ContentComponentImpl through getApplicationModule.
   */
  private final ApplicationModule applicationModule;

  /**
   * Read only by getInteractiveAdsManager.
   */
  private final InteractiveAdsModule interactiveAdsModule;

  /**
   * Read by getMarketingPrivacy and getOneTrustParams, which call the same module methods that the
   * unscoped OneTrust and marketing-privacy providers call.
   */
  private final MarketingPrivacyModule marketingPrivacyModule;

  /**
   * Read by getEndCardService and getService.
   */
  private final ServiceModule serviceModule;

  /**
   * Read only by getOmnitureClientProperties.
   */
  private final OmnitureClientModule omnitureClientModule;

  /**
   * Reachable only from Builder.build. The six module fields are stored first, and then initialize
   * and initialize2 run in that order. initialize2 reads providers that initialize assigned
   * (context, brand, analytics tracker, geo status, message handler, the startup steps), so
   * swapping the two calls would hand null providers to factories, failing only later, on get().
   */
  private DaggerNatgeotvApplicationComponent(final ApplicationModule applicationModuleParam,
      final ApiProxyModule apiProxyModuleParam,
      final ServiceModule serviceModuleParam,
      final StartupModule startupModuleParam, final AuthModule authModuleParam,
      final AnalyticsModule analyticsModuleParam,
      final OneIdModule oneIdModuleParam,
      final LiveFactoryModule liveFactoryModuleParam,
      final BuildConfigModule buildConfigModuleParam,
      final ConcurrencyMonitoringModule concurrencyMonitoringModuleParam,
      final ProductDataModule productDataModuleParam,
      final WorkerModule workerModuleParam,
      final OmnitureClientModule omnitureClientModuleParam,
      final InteractiveAdsModule interactiveAdsModuleParam,
      final RepositoryModule repositoryModuleParam,
      final MarketingPrivacyModule marketingPrivacyModuleParam) {
    this.authModule = authModuleParam;
    this.applicationModule = applicationModuleParam;
    this.interactiveAdsModule = interactiveAdsModuleParam;
    this.marketingPrivacyModule = marketingPrivacyModuleParam;
    this.serviceModule = serviceModuleParam;
    this.omnitureClientModule = omnitureClientModuleParam;

    // First pass: assigns the providers that depend on nothing built in initialize2.
    this.initialize(applicationModuleParam, apiProxyModuleParam,
        serviceModuleParam, startupModuleParam,
        authModuleParam, analyticsModuleParam, oneIdModuleParam,
        liveFactoryModuleParam, buildConfigModuleParam, concurrencyMonitoringModuleParam,
        productDataModuleParam,
        workerModuleParam,
        omnitureClientModuleParam, interactiveAdsModuleParam,
        repositoryModuleParam, marketingPrivacyModuleParam);
    // Second pass: it depends on fields the first pass set, and it assigns the rest. That includes
    // fields the child components read through accessors, such as the main startup flow,
    // MediaPlayerManager and the video player service.
    this.initialize2(applicationModuleParam, apiProxyModuleParam,
        serviceModuleParam, startupModuleParam, authModuleParam,
        analyticsModuleParam, oneIdModuleParam,
        liveFactoryModuleParam, buildConfigModuleParam,
        concurrencyMonitoringModuleParam,
        productDataModuleParam,
        workerModuleParam,
        omnitureClientModuleParam,
        interactiveAdsModuleParam,
        repositoryModuleParam, marketingPrivacyModuleParam);
  }

	/**
	 * Assigns providers strictly in dependency order. A factory's create call stores the Provider
	 * objects it is given, so each argument field must already be set. A field that is still null
	 * is stored as null and fails only when get() runs; Java's definite-assignment check does not
	 * apply to fields. The unchecked suppression covers the raw (Provider) casts on the geo
	 * repository.
	 */
	@SuppressWarnings("unchecked")
	private void initialize(ApplicationModule applicationModule, ApiProxyModule apiProxyModule, ServiceModule serviceModule,
			StartupModule startupModule, AuthModule authModule, AnalyticsModule analyticsModule, OneIdModule oneIdModule,
			LiveFactoryModule liveFactoryModule, BuildConfigModule buildConfigModule, ConcurrencyMonitoringModule concurrencyMonitoringModule,
			ProductDataModule productDataModule, WorkerModule workerModule, OmnitureClientModule omnitureClientModule, InteractiveAdsModule interactiveAdsModule,
			RepositoryModule repositoryModule, MarketingPrivacyModule marketingPrivacyModule) {
		// Build config goes first: the locale, device id, debug flag, config URL, brand, message
		// repository, version name and concurrency id below all take this provider.
		this.provideBuildConfigProvider = DoubleCheck.provider(BuildConfigModule_ProvideBuildConfigFactory.create(buildConfigModule));
		// Unscoped context provider, assigned before the many factories that take it.
		this.contextProvider = ApplicationModule_ContextFactory.create(applicationModule);
		// These two unscoped inputs are consumed only by the worker factories built near the end
		// of this method.
		this.tvProviderRepositoryProvider = TvProviderRepositoryFactory.create(contextProvider);
		this.removedProgramsRepositoryProvider = RemovedProgramsRepositoryFactory.create(contextProvider);
		// Clientless authentication chain, in order: the scoped service, then the scoped
		// Application and distributor repository, then the unscoped clientless manager, then
		// DistributorProvider and finally the scoped AuthenticationManager that combines them.
		// Reordering these lines would pass a null provider forward.
		this.providesClientlessAuthenticationServiceProvider = DoubleCheck.provider(AuthModule_ProvidesClientlessAuthenticationServiceFactory.create(authModule, contextProvider));
		this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));
		this.provideDistributorRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideDistributorRepositoryFactory.create(applicationModule, provideApplicationProvider));
		this.provideClientlessAuthenticationManagerProvider = AuthModule_ProvideClientlessAuthenticationManagerFactory.create(authModule, contextProvider, providesClientlessAuthenticationServiceProvider, provideDistributorRepositoryProvider);
		this.distributorProvider = DoubleCheck.provider(DistributorProvider_Factory.create(provideDistributorRepositoryProvider));
		this.authenticationManagerProvider = DoubleCheck.provider(AuthenticationManager_Factory.create(provideClientlessAuthenticationManagerProvider, distributorProvider));
		// Narrows the concrete manager through AuthModule. It is left unscoped, so each get()
		// reruns the module method on the cached AuthenticationManager.
		this.provideAuthenticationManagerProvider = AuthModule_ProvideAuthenticationManagerFactory.create(authModule, authenticationManagerProvider);
		this.provideDefaultLocaleProvider = DoubleCheck.provider(ApplicationModule_ProvideDefaultLocaleFactory.create(applicationModule, provideBuildConfigProvider));
		this.provideCurrentDistributorProvider = DoubleCheck.provider(ServiceModule_ProvideCurrentDistributorProviderFactory.create(serviceModule, distributorProvider));
		// The chain behind this repository: default locale from build config, and current
		// distributor from DistributorProvider, which comes from the Authentication.Repository,
		// which comes from Application. All of them are assigned above, as this line requires.
		this.geoStatusRepositoryKylnProvider = DoubleCheck.provider(GeoStatusRepositoryKyln_Factory.create(contextProvider, provideDefaultLocaleProvider, provideCurrentDistributorProvider));
		// The raw cast passes the concrete geo repository provider to a parameter with a different
		// element type, because Provider is invariant. The same cast recurs wherever a factory
		// takes the geo repository.
		this.provideApiProxyProvider = DoubleCheck.provider(ApiProxyModule_ProvideApiProxyFactory.create(apiProxyModule, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider));
		this.adobeEarlyAuthCheckProvider = DoubleCheck.provider(AdobeEarlyAuthCheck_Factory.create(provideAuthenticationManagerProvider));
		// Unscoped wrapper around the cached early-auth check. Many event handlers and screens
		// built below take it.
		this.provideEarlyAuthCheckProvider = AuthModule_ProvideEarlyAuthCheckFactory.create(authModule, adobeEarlyAuthCheckProvider);
		this.provideObserveOnSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideObserveOnSchedulerFactory.create(applicationModule));
		this.provideSubscribeOnSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideSubscribeOnSchedulerFactory.create(applicationModule));
		// The remote source takes the observe-on scheduler and then the subscribe-on one. Both are
		// Provider<Scheduler>, so the type system does not check their order.
		this.provideVideoProgressRemoteDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory.create(applicationModule, provideObserveOnSchedulerProvider, provideSubscribeOnSchedulerProvider));
		this.provideVideoProgressDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoProgressDaoFactory.create(applicationModule));
		this.provideVideoProgressLocalDataSourceProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoProgressLocalDataSourceFactory.create(applicationModule, provideVideoProgressDaoProvider, provideSubscribeOnSchedulerProvider));
		// Remote first, local second. Both are VideoProgressDataSource, so a swap would compile.
		this.videoProgressManagerProvider = DoubleCheck.provider(VideoProgressManager_Factory.create(provideVideoProgressRemoteDataSourceProvider, provideVideoProgressLocalDataSourceProvider));
		// This provider and providesServiceProvider are both unscoped, so the component caches
		// nothing in this chain. The channels service takes ApiProxy, the authentication manager,
		// the early-auth check and the video progress manager, all of which are assigned above.
		this.plutoAndroidTvChannelsServiceProvider = PlutoAndroidTvChannelsServiceFactory.create(contextProvider, provideApiProxyProvider, authenticationManagerProvider, provideEarlyAuthCheckProvider, videoProgressManagerProvider);
		this.providesServiceProvider = ProvidesServiceFactory.create(workerModule, plutoAndroidTvChannelsServiceProvider);
		this.provideDeviceIdProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(applicationModule, provideBuildConfigProvider));
		this.provideIsDebugProvider = DoubleCheck.provider(ApplicationModule_ProvideIsDebugFactory.create(applicationModule, provideBuildConfigProvider));
		this.debugSettingsProvider = DoubleCheck.provider(DebugSettingsFactory.create(contextProvider, provideIsDebugProvider));
		// The config URL combines build config, device id and the debug settings repository. The
		// debug settings take the debug flag, so those two lines come first.
		this.provideConfigUrlProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigUrlFactory.create(applicationModule, provideBuildConfigProvider, provideDeviceIdProvider, debugSettingsProvider));
		this.provideBrandProvider = DoubleCheck.provider(ApplicationModule_ProvideBrandFactory.create(applicationModule, provideBuildConfigProvider));
		this.provideMessageRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMessageRepositoryFactory.create(applicationModule, provideBuildConfigProvider));
		this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(applicationModule));
		// MessageHandler takes the message repository and resources assigned just above, plus the
		// geo repository.
		this.messageHandlerProvider = DoubleCheck.provider(MessageHandler_Factory.create(provideMessageRepositoryProvider, provideResourcesProvider, (Provider) geoStatusRepositoryKylnProvider));
		// The guardians step is the first consumer of MessageHandler, and all six of its inputs
		// come from the lines above.
		this.guardiansStepProvider = DoubleCheck.provider(GuardiansStep_Factory.create(contextProvider, provideConfigUrlProvider, provideBrandProvider, provideDeviceIdProvider, provideBuildConfigProvider, messageHandlerProvider));
		this.provideNewRelicTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideNewRelicTrackerFactory.create(analyticsModule));
		this.omnitureVoiceEventHandlerProvider = DoubleCheck.provider(OmnitureVoiceEventHandler_Factory.create());
		this.omnitureMvpdEventHandlerProvider = DoubleCheck.provider(OmnitureMvpdEventHandler_Factory.create(provideEarlyAuthCheckProvider));
		this.omnitureNavigationEventHandlerProvider = DoubleCheck.provider(OmnitureNavigationEventHandler_Factory.create());
		this.omnitureMyListEventHandlerProvider = DoubleCheck.provider(OmnitureMyListEventHandler_Factory.create());
		this.omnitureAppEventHandlerProvider = DoubleCheck.provider(OmnitureAppEventHandler_Factory.create(contextProvider, videoProgressManagerProvider, provideBrandProvider));
		this.defaultOmnitureClientPropertiesProvider = DoubleCheck.provider(DefaultOmnitureClientProperties_Factory.create());
		// Unscoped wrapper over the default properties. The page, video and ComScore objects, the
		// AnalyticsTracker, the HeartbeatTracker and MediaPlayerManager all take it.
		this.provideOmnitureClientPropertiesProvider = OmnitureClientModule_ProvideOmnitureClientPropertiesFactory.create(omnitureClientModule, defaultOmnitureClientPropertiesProvider);
		this.omniturePageEventHandlerProvider = DoubleCheck.provider(OmniturePageEventHandler_Factory.create(provideBrandProvider, provideEarlyAuthCheckProvider, provideOmnitureClientPropertiesProvider));
		this.omnitureVideoEventHandlerProvider = DoubleCheck.provider(OmnitureVideoEventHandler_Factory.create(provideEarlyAuthCheckProvider, provideOmnitureClientPropertiesProvider));
		this.omnitureSearchEventHandlerProvider = DoubleCheck.provider(OmnitureSearchEventHandler_Factory.create());
		this.omnitureConcurrencyMonitoringEventHandlerProvider = DoubleCheck.provider(OmnitureConcurrencyMonitoringEventHandler_Factory.create(provideEarlyAuthCheckProvider));
		// The error handler is the one event handler left unscoped. The AnalyticsTracker is its
		// only reader.
		this.omnitureErrorHandlerProvider = OmnitureErrorHandler_Factory.create(videoProgressManagerProvider, provideEarlyAuthCheckProvider, provideBrandProvider);
		this.provideKochavaAuthTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaAuthTrackerFactory.create(analyticsModule));
		this.provideKochavaNavigationTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaNavigationTrackerFactory.create(analyticsModule));
		this.provideKochavaVideoTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaVideoTrackerFactory.create(analyticsModule));
		// The three sub-trackers are assigned on the lines just above because this factory takes
		// all three.
		this.provideKochavaTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaTrackerFactory.create(analyticsModule, provideKochavaAuthTrackerProvider, provideKochavaNavigationTrackerProvider, provideKochavaVideoTrackerProvider));
		this.provideAppNameProvider = DoubleCheck.provider(ApplicationModule_ProvideAppNameFactory.create(applicationModule, provideApplicationProvider));
		this.comScoreTrackerProvider = DoubleCheck.provider(ComScoreTracker_Factory.create(provideAppNameProvider, provideOmnitureClientPropertiesProvider));
		// Unscoped storage provider. The launch-number repository and, later, the user-config
		// repository are both scoped over it.
		this.provideStorageProvider = ApplicationModule_ProvideStorageFactory.create(applicationModule, provideApplicationProvider);
		this.launchNumberRepositoryProvider = DoubleCheck.provider(LaunchNumberRepository_Factory.create(provideStorageProvider));
		this.provideVersionNameProvider = DoubleCheck.provider(ApplicationModule_ProvideVersionNameFactory.create(applicationModule, provideBuildConfigProvider));
		this.provideBrazeTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideBrazeTrackerFactory.create(analyticsModule, contextProvider, provideVersionNameProvider, authenticationManagerProvider));
		// Seventeen inputs, in the order the AnalyticsTracker factory declares them.
		// OmnitureCardEventHandler_Factory.create() is passed inline and is not scoped, so no
		// field holds it. Every other input must be assigned before this line, and initialize2
		// relies on this field being set here.
		this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker_Factory.create(provideNewRelicTrackerProvider, omnitureVoiceEventHandlerProvider, omnitureMvpdEventHandlerProvider, omnitureNavigationEventHandlerProvider, omnitureMyListEventHandlerProvider, omnitureAppEventHandlerProvider, OmnitureCardEventHandler_Factory.create(), omniturePageEventHandlerProvider, omnitureVideoEventHandlerProvider, omnitureSearchEventHandlerProvider, omnitureConcurrencyMonitoringEventHandlerProvider, omnitureErrorHandlerProvider, provideOmnitureClientPropertiesProvider, provideKochavaTrackerProvider, comScoreTrackerProvider, launchNumberRepositoryProvider, provideBrazeTrackerProvider));
		// GeoStep is the first reader of the AnalyticsTracker just built.
		this.geoStepProvider = DoubleCheck.provider(GeoStep_Factory.create(contextProvider, (Provider) geoStatusRepositoryKylnProvider, analyticsTrackerProvider));
		this.provideOneIdServiceProvider = DoubleCheck.provider(ServiceModule_ProvideOneIdServiceFactory.create(serviceModule, provideResourcesProvider));
		this.provideOneIdRepositoryProvider = DoubleCheck.provider(OneIdModule_ProvideOneIdRepositoryFactory.create(oneIdModule, provideOneIdServiceProvider));
		// OneIdManager is built from the repository-named OneIdService, which is derived on the
		// line before from the resources-based service.
		this.provideOneIdManagerProvider = DoubleCheck.provider(OneIdModule_ProvideOneIdManagerFactory.create(oneIdModule, provideOneIdRepositoryProvider));
		this.provideLifecycleTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideLifecycleTrackerFactory.create(applicationModule));
		this.provideConnectivityUtilProvider = DoubleCheck.provider(ServiceModule_ProvideConnectivityUtilFactory.create(serviceModule, provideApplicationProvider));
		this.profileServiceProvider = DoubleCheck.provider(ProfileService_Factory.create(provideConnectivityUtilProvider, contextProvider));
		this.provideProfileServiceProvider = ServiceModule_ProvideProfileServiceFactory.create(serviceModule, profileServiceProvider);
		// Favorites read Profile.Service, which wraps the scoped ProfileService built from
		// connectivity and the context.
		this.provideFavoriteRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoriteRepositoryFactory.create(applicationModule, provideProfileServiceProvider));
		this.profileManagerProvider = DoubleCheck.provider(ProfileManager_Factory.create(videoProgressManagerProvider, provideFavoriteRepositoryProvider, provideProfileServiceProvider));
		// ProfileStep gathers six inputs: video progress, analytics, context, OneIdManager, the
		// lifecycle tracker and ProfileManager, all assigned above.
		this.profileStepProvider = DoubleCheck.provider(ProfileStep_Factory.create(videoProgressManagerProvider, analyticsTrackerProvider, contextProvider, provideOneIdManagerProvider, provideLifecycleTrackerProvider, profileManagerProvider));
		// Channels flow of three steps. The steps are scoped, so the main flow built in
		// initialize2 reuses these same GuardiansStep, GeoStep and ProfileStep instances.
		this.provideAndroidTvChannelsStartupFlowProvider = DoubleCheck.provider(StartupModule_ProvideAndroidTvChannelsStartupFlowFactory.create(startupModule, guardiansStepProvider, geoStepProvider, profileStepProvider));
		// Both worker factories take the same five providers in the same order. Neither factory
		// provider is scoped, so the component caches no worker factory, while the startup flow
		// and video progress manager they receive are the cached ones.
		this.factoryProvider = RefreshDefaultChannelWorkerFactory_Factory.create(tvProviderRepositoryProvider, removedProgramsRepositoryProvider, providesServiceProvider, provideAndroidTvChannelsStartupFlowProvider, videoProgressManagerProvider);
		this.factoryProvider2 = UpdatePlayNextWorkerFactory_Factory.create(tvProviderRepositoryProvider, removedProgramsRepositoryProvider, providesServiceProvider, provideAndroidTvChannelsStartupFlowProvider, videoProgressManagerProvider);
		this.provideMenuRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMenuRepositoryFactory.create(applicationModule, provideApplicationProvider));
		this.provideShowServiceProvider = DoubleCheck.provider(ServiceModule_ProvideShowServiceFactory.create(serviceModule, provideApiProxyProvider));
		this.channelRepositoryProvider = DoubleCheck.provider(ChannelRepository_Factory.create(contextProvider));
		this.tvActivationRouterProvider = DoubleCheck.provider(TvActivationRouter_Factory.create());
		this.customInAppMessageManagerListenerProvider = DoubleCheck.provider(CustomInAppMessageManagerListener_Factory.create(authenticationManagerProvider));
		this.closedCaptionsSharedPreferencesRepositoryProvider = DoubleCheck.provider(ClosedCaptionsSharedPreferencesRepository_Factory.create(contextProvider));
		this.providerAuthenticationWorkflowProvider = DoubleCheck.provider(AuthModule_ProviderAuthenticationWorkflowFactory.create(authModule));
		this.providerAuthorizationWorfklowProvider = DoubleCheck.provider(AuthModule_ProviderAuthorizationWorfklowFactory.create(authModule));
		this.advertisingInfoProvider = DoubleCheck.provider(AdvertisingInfoProvider_Factory.create(contextProvider));
		this.provideUserConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserConfigRepositoryFactory.create(repositoryModule, provideStorageProvider));
		// The OneTrust parameters and MarketingPrivacy providers are both unscoped: each get()
		// calls the module methods again, with parameters built from the cached geo repository.
		this.provideOneTrustConfigProvider = MarketingPrivacyModule_ProvideOneTrustConfigFactory.create(marketingPrivacyModule, (Provider) geoStatusRepositoryKylnProvider);
		this.provideMarketingPrivacyProvider = MarketingPrivacyModule_ProvideMarketingPrivacyFactory.create(marketingPrivacyModule, provideOneTrustConfigProvider, contextProvider);
		// OmnitureEnvironmentData takes nine inputs, the most of any provider in this method. The
		// favorite, user-config and marketing-privacy providers must be assigned before it.
		this.omnitureEnvironmentDataProvider = DoubleCheck.provider(OmnitureEnvironmentData_Factory.create(contextProvider, provideAuthenticationManagerProvider, distributorProvider, provideOneIdManagerProvider, provideFavoriteRepositoryProvider, advertisingInfoProvider, provideUserConfigRepositoryProvider, provideMarketingPrivacyProvider, (Provider) geoStatusRepositoryKylnProvider));
		this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(contextProvider));
		this.provideNotificationRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationRepositoryFactory.create(serviceModule, notificationRepositoryProvider));
		this.omnitureUserSettingsProvider = DoubleCheck.provider(OmnitureUserSettings_Factory.create(provideNotificationRepositoryProvider));
		// Assigned before NielsenManager on the next line, which takes it. initialize2 also passes
		// it to the analytics configuration service.
		this.nielsenConfigurationFactoryProvider = DoubleCheck.provider(NielsenConfigurationFactory_Factory.create(contextProvider, provideBuildConfigProvider, provideVersionNameProvider, (Provider) geoStatusRepositoryKylnProvider, provideMarketingPrivacyProvider));
		this.nielsenManagerProvider = DoubleCheck.provider(NielsenManager_Factory.create(contextProvider, advertisingInfoProvider, nielsenConfigurationFactoryProvider));
		this.provideAdobeConcurrencyIdProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideAdobeConcurrencyIdFactory.create(concurrencyMonitoringModule, provideBuildConfigProvider));
		this.provideApplicationPlatformProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideApplicationPlatformFactory.create(concurrencyMonitoringModule));
		// Unscoped manager built from the context, the concurrency id, the platform and the
		// authentication workflow. The next line wraps the module's narrowing of it in
		// DoubleCheck.
		this.adobeConcurrencyMonitoringManagerProvider = AdobeConcurrencyMonitoringManager_Factory.create(contextProvider, provideAdobeConcurrencyIdProvider, provideApplicationPlatformProvider, providerAuthenticationWorkflowProvider);
		this.provideConcurrencyMonitoringManagerProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory.create(concurrencyMonitoringModule, adobeConcurrencyMonitoringManagerProvider));
		this.actionHandlerProvider = DoubleCheck.provider(ActionHandler_Factory.create());
		// DeeplinkHandler takes seven providers, including the user config repository assigned a
		// few lines above.
		this.deeplinkHandlerProvider = DoubleCheck.provider(DeeplinkHandler_Factory.create(provideShowServiceProvider, contextProvider, channelRepositoryProvider, (Provider) geoStatusRepositoryKylnProvider, provideApiProxyProvider, provideUserConfigRepositoryProvider, provideAuthenticationManagerProvider));
		this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(contextProvider));
		this.endCardServiceApiProxyProvider = DoubleCheck.provider(EndCardServiceApiProxy_Factory.create(provideApiProxyProvider));
		// LiveManager is read by MainActivityController and, through getLiveManagerProvider, by
		// the TV-provider license plate presenter.
		this.provideLiveManagerProvider = DoubleCheck.provider(ServiceModule_ProvideLiveManagerFactory.create(serviceModule, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider, provideBrandProvider));
		// Last assignment of the first pass. The main flow built in initialize2 reads
		// MessagesStep.
		this.messagesStepProvider = DoubleCheck.provider(MessagesStep_Factory.create(provideMessageRepositoryProvider, (Provider) geoStatusRepositoryKylnProvider));
	}

  /**
   * Continues the wiring using the module arguments that end in Param. The bare and this-qualified
   * field names inside refer to the same fields, because no local variable shadows them. Any field
   * read here without being assigned here was set by initialize.
   */
  private void initialize2(final ApplicationModule applicationModuleParam,
      final ApiProxyModule apiProxyModuleParam, final ServiceModule serviceModuleParam,
      final StartupModule startupModuleParam, final AuthModule authModuleParam,
      final AnalyticsModule analyticsModuleParam, final OneIdModule oneIdModuleParam,
      final LiveFactoryModule liveFactoryModuleParam, final BuildConfigModule buildConfigModuleParam,
      final ConcurrencyMonitoringModule concurrencyMonitoringModuleParam,
      final ProductDataModule productDataModuleParam, final WorkerModule workerModuleParam,
      final OmnitureClientModule omnitureClientModuleParam,
      final InteractiveAdsModule interactiveAdsModuleParam,
      final RepositoryModule repositoryModuleParam,
      final MarketingPrivacyModule marketingPrivacyModuleParam) {
    // Built from the context and build config. It is the first of the seven factories combined
    // further down.
    this.provideNewRelicConfigurationFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideNewRelicConfigurationFactoryFactory.create(analyticsModuleParam, this.contextProvider, provideBuildConfigProvider));
    this.provideAnalyticsSettingsDataProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSettingsDataFactory.create(analyticsModuleParam, provideNotificationRepositoryProvider));
    // omnitureConfigFactoryProvider takes OmnitureEnvironmentData from initialize and the settings
    // data assigned just above.
    this.omnitureConfigFactoryProvider = DoubleCheck.provider(OmnitureConfigFactory_Factory.create(this.provideBrandProvider, this.provideApplicationProvider, provideBuildConfigProvider, omnitureEnvironmentDataProvider, this.provideVersionNameProvider, provideAnalyticsSettingsDataProvider));
    this.kochavaConfigurationFactoryProvider = DoubleCheck.provider(KochavaConfigurationFactory_Factory.create(this.contextProvider, this.provideIsDebugProvider));
    this.heartbeatConfigurationFactoryProvider = DoubleCheck.provider(HeartbeatConfigurationFactory_Factory.create(provideBuildConfigProvider, this.provideVersionNameProvider, this.provideAppNameProvider));
    this.brazeConfigurationFactoryProvider = DoubleCheck.provider(BrazeConfigurationFactory_Factory.create(this.provideApplicationProvider, this.provideIsDebugProvider));
    this.provideComscoreAppNameProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscoreAppNameFactory.create(analyticsModuleParam, this.contextProvider));
    this.provideComscorePublisherProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherFactory.create(analyticsModuleParam, this.contextProvider));
    this.provideComscorePublisherIdProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherIdFactory.create(analyticsModuleParam, this.contextProvider));
    this.provideComscorePublisherSecretProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherSecretFactory.create(analyticsModuleParam, this.contextProvider));
    // Takes the context, the four provideComscore strings assigned on the lines just above, and
    // marketing privacy.
    this.comScoreConfigurationFactoryProvider = DoubleCheck.provider(ComScoreConfigurationFactory_Factory.create(this.contextProvider, this.provideComscoreAppNameProvider, this.provideComscorePublisherProvider, this.provideComscorePublisherIdProvider, this.provideComscorePublisherSecretProvider, this.provideMarketingPrivacyProvider));
    // Seven configuration factories: six built in this method, plus
    // nielsenConfigurationFactoryProvider from initialize.
    this.provideAnalyticsConfigServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsConfigServiceFactory.create(analyticsModuleParam, provideNewRelicConfigurationFactoryProvider, omnitureConfigFactoryProvider, kochavaConfigurationFactoryProvider, heartbeatConfigurationFactoryProvider, nielsenConfigurationFactoryProvider, brazeConfigurationFactoryProvider, comScoreConfigurationFactoryProvider));
    // AnalyticsStep takes advertising info, the configuration service, the tracker and
    // NielsenManager.
    this.analyticsStepProvider = DoubleCheck.provider(AnalyticsStep_Factory.create(advertisingInfoProvider, provideAnalyticsConfigServiceProvider, this.analyticsTrackerProvider, nielsenManagerProvider));
    this.metadataStepProvider = DoubleCheck.provider(MetadataStep_Factory.create(this.provideAuthenticationManagerProvider));
    this.providesScheduleViewExpandAdapterFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory.create(liveFactoryModuleParam));
    this.providesScheduleViewExpandAdapterLegacyFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory.create(liveFactoryModuleParam));
    this.showsVerticalGridPresenterProvider = DoubleCheck.provider(ShowsVerticalGridPresenter_Factory.create(this.analyticsTrackerProvider));
    this.provideHomeProfileRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHomeProfileRepositoryFactory.create(applicationModuleParam));
    // One statement assigns three fields. The innermost assignment runs first, so
    // provideClientApiProvider is set, then notificationServiceProvider, then
    // provideNotificationServiceProvider. That makes ClientApi available to the account product,
    // video player, client product and schedules services later in this method.
    this.provideNotificationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationServiceFactory.create(serviceModuleParam, this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(this.provideClientApiProvider = DoubleCheck.provider(ServiceModule_ProvideClientApiFactory.create(serviceModuleParam))))));
    this.mediaPlayerRepositoryProvider = DoubleCheck.provider(MediaPlayerRepository_Factory.create());
    // Unscoped ActivationRouter over the cached TvActivationRouter. The Navigator and
    // IBrazeDeeplinkHandler below take it.
    this.provideActivationRouterProvider = AuthModule_ProvideActivationRouterFactory.create(authModuleParam, tvActivationRouterProvider);
    // Unscoped Navigator whose only reader is the next line. Like getNavigator, it is built from
    // the concrete AuthenticationManager provider.
    this.navigatorProvider = Navigator_Factory.create(this.analyticsTrackerProvider, provideShowServiceProvider, provideEarlyAuthCheckProvider, channelRepositoryProvider, provideActivationRouterProvider, provideApiProxyProvider, authenticationManagerProvider);
    // Combines the deeplink handler from initialize with the navigator and activation router from
    // the two lines above.
    this.provideIAppboyNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideIAppboyNavigatorFactory.create(applicationModuleParam, deeplinkHandlerProvider, navigatorProvider, provideActivationRouterProvider));
    this.provideIBrazeNotificationFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideIBrazeNotificationFactoryFactory.create(applicationModuleParam, this.contextProvider));
    this.reboardingManagerProvider = DoubleCheck.provider(ReboardingManager_Factory.create(this.contextProvider, provideOneIdManagerProvider));
    this.connectivityStepProvider = DoubleCheck.provider(ConnectivityStep_Factory.create(provideConnectivityUtilProvider, messageHandlerProvider));
    this.sunsettingCheckerProvider = DoubleCheck.provider(SunsettingChecker_Factory.create());
    this.checkUpdateStepProvider = DoubleCheck.provider(CheckUpdateStep_Factory.create(this.contextProvider));
    this.authStepProvider = DoubleCheck.provider(AuthStep_Factory.create(this.provideBrandProvider, (Provider) geoStatusRepositoryKylnProvider, provideAuthenticationManagerProvider, provideDistributorRepositoryProvider, this.analyticsTrackerProvider, this.contextProvider));
    // Nine steps, in this argument order: connectivity, guardians, sunsetting checker, geo,
    // messages, check update, profile, analytics, auth. The guardians, geo and profile steps are
    // the same scoped instances the channels flow holds.
    this.provideMainStartupFlowProvider = DoubleCheck.provider(StartupModule_ProvideMainStartupFlowFactory.create(startupModuleParam, connectivityStepProvider, guardiansStepProvider, sunsettingCheckerProvider, geoStepProvider, messagesStepProvider, checkUpdateStepProvider, profileStepProvider, analyticsStepProvider, this.authStepProvider));
    this.provideHeroIndexRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHeroIndexRepositoryFactory.create(applicationModuleParam));
    this.provideSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSearchServiceFactory.create(serviceModuleParam, provideApiProxyProvider));
    this.accountProductServiceProvider = DoubleCheck.provider(AccountProductService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider));
    // Inline assignment: localStationRepositoryProvider is set before the ServiceModule wrapper
    // receives it.
    this.provideLocalStationRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideLocalStationRepositoryFactory.create(serviceModuleParam, this.localStationRepositoryProvider = DoubleCheck.provider(LocalStationRepository_Factory.create(this.contextProvider))));
    // Unscoped HeartbeatTracker factory with ten inputs. getHeartbeatTracker passes the same ten
    // values in the same order.
    this.heartbeatTrackerProvider = HeartbeatTracker_Factory.create(this.provideBrandProvider, this.provideVersionNameProvider, provideBuildConfigProvider, this.contextProvider, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider, omnitureEnvironmentDataProvider, omnitureUserSettingsProvider, provideFavoriteRepositoryProvider, provideOmnitureClientPropertiesProvider);
    // Nested assignment again: videoPlayerServiceProvider is set inside the argument list, and the
    // wrapper is scoped. ClientApi, advertising info, geo, build config, connectivity and version
    // name are all set before this point.
    this.provideVideoPlayerServiceProvider = DoubleCheck.provider(ServiceModule_ProvideVideoPlayerServiceFactory.create(serviceModuleParam, this.videoPlayerServiceProvider = DoubleCheck.provider(VideoPlayerService_Factory.create(provideClientApiProvider, advertisingInfoProvider, (Provider) geoStatusRepositoryKylnProvider, provideBuildConfigProvider, provideConnectivityUtilProvider, this.provideVersionNameProvider))));
    // clientProductServiceProvider is assigned inline and left unscoped, while the
    // ProductDataModule wrapper around it is scoped.
    this.provideProductServiceProvider = DoubleCheck.provider(ProductDataModule_ProvideProductServiceFactory.create(productDataModuleParam, this.clientProductServiceProvider = ClientProductService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider)));
    // The client segment service takes the three wrappers assigned just above, in the order video
    // player, product, local station.
    this.clientSegmentServiceProvider = ClientSegmentService_Factory.create(provideVideoPlayerServiceProvider, provideProductServiceProvider, provideLocalStationRepositoryProvider);
    this.schedulesServiceProvider = DoubleCheck.provider(SchedulesService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider));
    // MediaPlayerManager is built after all fourteen of its inputs, among them the heartbeat
    // tracker and the client segment and schedules services.
    this.mediaPlayerManagerProvider = DoubleCheck.provider(MediaPlayerManager_Factory.create(this.contextProvider, provideAuthenticationManagerProvider, providerAuthenticationWorkflowProvider, providerAuthorizationWorfklowProvider, (Provider) geoStatusRepositoryKylnProvider, videoProgressManagerProvider, advertisingInfoProvider, nielsenManagerProvider, heartbeatTrackerProvider, this.analyticsTrackerProvider, clientSegmentServiceProvider, this.schedulesServiceProvider, provideOmnitureClientPropertiesProvider, provideMarketingPrivacyProvider));
    this.continueWatchingRepositoryProvider = DoubleCheck.provider(ContinueWatchingRepository_Factory.create());
    this.viewRowHandlerProvider = DoubleCheck.provider(ViewRowHandler_Factory.create());
  }

    /**
     * Superclass members come first: the two BaseActivity members, then the
     * ActivationActivity-specific manager. This helper passes the concrete AuthenticationManager,
     * not the Authentication.Manager view that getManager returns.
     */
    private ActivationActivity injectActivationActivity(ActivationActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        ActivationActivity_MembersInjector.injectAuthenticationManager(
                instance, authenticationManagerProvider.get());
        return instance;
    }

    /**
     * The receiver gets the cached DeeplinkHandler and an Authentication.Manager from getManager,
     * which reruns the AuthModule narrowing on each call.
     */
    private AmazonCapabilityReceiver injectAmazonCapabilityReceiver(AmazonCapabilityReceiver instance) {
        AmazonCapabilityReceiver_MembersInjector.injectDeeplinking(
                instance, deeplinkHandlerProvider.get());
        AmazonCapabilityReceiver_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        return instance;
    }

    /**
     * Only the two Braze hooks are set on the application. Both come from scoped providers, so
     * injecting again hands over the same objects.
     */
    private AndroidTvApplication injectAndroidTvApplication(AndroidTvApplication instance) {
        AndroidTvApplication_MembersInjector.injectCustomBrazeNavigator(
                instance, provideIAppboyNavigatorProvider.get());
        AndroidTvApplication_MembersInjector.injectBrazeNotificationFactory(
                instance, provideIBrazeNotificationFactoryProvider.get());
        return instance;
    }

    /**
     * The base pair every activity helper here starts with: geo repository, then message handler,
     * both scoped.
     */
    private BaseActivity injectBaseActivity(BaseActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        return instance;
    }

    /**
     * After the BaseActivity pair it sets build config, the menu repository and a MarketingPrivacy
     * from getMarketingPrivacy, which this component does not cache.
     */
    private BaseLiveActivity injectBaseLiveActivity(BaseLiveActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        BaseLiveActivity_MembersInjector.injectBuildConfig(
                instance, provideBuildConfigProvider.get());
        BaseLiveActivity_MembersInjector.injectMenuRepository(
                instance, provideMenuRepositoryProvider.get());
        BaseLiveActivity_MembersInjector.injectMarketingPrivacy(
                instance, getMarketingPrivacy());
        return instance;
    }

    /**
     * Five player-specific members follow the BaseActivity pair. The activation router, early-auth
     * check and interactive ads manager come from helper methods, so each injection calls
     * AuthModule and InteractiveAdsModule again, and the interactive-ads path constructs a new
     * BrightlineInteractiveAdsManager every time.
     */
    private BaseVideoPlayerActivity injectBaseVideoPlayerActivity(BaseVideoPlayerActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        BaseVideoPlayerActivity_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        BaseVideoPlayerActivity_MembersInjector.injectConnectivityUtil(
                instance, provideConnectivityUtilProvider.get());
        BaseVideoPlayerActivity_MembersInjector.injectBuildConfig(
                instance, provideBuildConfigProvider.get());
        BaseVideoPlayerActivity_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        BaseVideoPlayerActivity_MembersInjector.injectBrightlineInteractiveAdsManager(
                instance, getInteractiveAdsManager());
        return instance;
    }

    /**
     * The end-card service comes from getEndCardService, which narrows the cached proxy on each
     * call.
     */
    private EndCardPresenter injectEndCardPresenter(EndCardPresenter instance) {
        EndCardPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        EndCardPresenter_MembersInjector.injectEndCardService(instance, getEndCardService());
        EndCardPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * Five members. The tile presenter shares the cached ApiProxy and ChannelRepository with other
     * screens, but gets its EarlyAuthCheck and ActivationRouter from per-call helpers.
     */
    private EventTilePresenter injectEventTilePresenter(EventTilePresenter instance) {
        EventTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        EventTilePresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
        EventTilePresenter_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
        EventTilePresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
        EventTilePresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
        return instance;
    }

    /**
     * The same four values as the event tile presenter, set in a different order. The order does
     * not change which objects are passed.
     */
    private FeaturedChannelsPresenter injectFeaturedChannelsPresenter(FeaturedChannelsPresenter instance) {
        FeaturedChannelsPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
        FeaturedChannelsPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
        FeaturedChannelsPresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
        FeaturedChannelsPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * Gets a Navigator from getNavigator, so this presenter's Navigator is a separate object from
     * those given to MainActivity and the other tile presenters.
     */
    private HeroRowPresenter injectHeroRowPresenter(HeroRowPresenter instance) {
        HeroRowPresenter_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
        HeroRowPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        HeroRowPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
        HeroRowPresenter_MembersInjector.injectAuthenticationManager(instance, authenticationManagerProvider.get());
        HeroRowPresenter_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * The analytics tracker is set through FreeTextPresenter_MembersInjector, so that member is
     * FreeTextPresenter's and the instance must be usable as one. The other five members belong to
     * KeyInformationPresenter itself.
     */
    private KeyInformationPresenter injectKeyInformationPresenter(KeyInformationPresenter instance) {
        FreeTextPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        KeyInformationPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
        KeyInformationPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
        KeyInformationPresenter_MembersInjector.injectFavoriteRepository(instance, provideFavoriteRepositoryProvider.get());
        KeyInformationPresenter_MembersInjector.injectOneIdManager(instance, provideOneIdManagerProvider.get());
        KeyInformationPresenter_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
        return instance;
    }

    /**
     * Like the hero row, the link tile receives its own Navigator from getNavigator.
     */
    private LinkTilePresenter injectLinkTilePresenter(LinkTilePresenter instance) {
        LinkTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
        LinkTilePresenter_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
        LinkTilePresenter_MembersInjector.injectNavigator(instance, getNavigator());
        return instance;
    }

    /**
     * Uses the non-legacy ScheduleViewExpandAdapter.Factory. The legacy fragment below takes the
     * other factory field.
     */
    private LiveControlsFragment injectLiveControlsFragment(LiveControlsFragment instance) {
        LiveControlsFragment_MembersInjector.injectScheduleViewExpandAdapterFactory(
                instance, providesScheduleViewExpandAdapterFactoryProvider.get());
        LiveControlsFragment_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        LiveControlsFragment_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        LiveControlsFragment_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * Only two members: the legacy adapter factory and the tracker. Unlike the non-legacy
     * fragment, it gets no geo repository and no early-auth check.
     */
    private LiveControlsFragmentLegacy injectLiveControlsFragmentLegacy(LiveControlsFragmentLegacy instance) {
        LiveControlsFragmentLegacy_MembersInjector.injectScheduleViewExpandAdapterFactory(
                instance, providesScheduleViewExpandAdapterLegacyFactoryProvider.get());
        LiveControlsFragmentLegacy_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * Seventeen members. The heartbeat tracker and PalSdkManager are new objects built for this
     * call, and the Authentication.Manager and EarlyAuthCheck views are per-call module results.
     * Every other member comes from a scoped provider.
     */
    private LivePlayerPresenter injectLivePlayerPresenter(LivePlayerPresenter instance) {
        LivePlayerPresenter_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        LivePlayerPresenter_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        LivePlayerPresenter_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        LivePlayerPresenter_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        LivePlayerPresenter_MembersInjector.injectDistributorProvider(
                instance, distributorProvider.get());
        LivePlayerPresenter_MembersInjector.injectAuthenticationWorkflow(
                instance, providerAuthenticationWorkflowProvider.get());
        LivePlayerPresenter_MembersInjector.injectAuthorizationWorkflow(
                instance, providerAuthorizationWorfklowProvider.get());
        LivePlayerPresenter_MembersInjector.injectConnectivityUtil(
                instance, provideConnectivityUtilProvider.get());
        LivePlayerPresenter_MembersInjector.injectHeartbeatTracker(
                instance, getHeartbeatTracker());
        LivePlayerPresenter_MembersInjector.injectAdvertisingInfoProvider(
                instance, advertisingInfoProvider.get());
        LivePlayerPresenter_MembersInjector.injectNielsenManager(
                instance, nielsenManagerProvider.get());
        LivePlayerPresenter_MembersInjector.injectCaptionsRepository(
                instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
        LivePlayerPresenter_MembersInjector.injectApiProxy(
                instance, provideApiProxyProvider.get());
        LivePlayerPresenter_MembersInjector.injectConcurrencyMonitoringManager(
                instance, provideConcurrencyMonitoringManagerProvider.get());
        LivePlayerPresenter_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        LivePlayerPresenter_MembersInjector.injectOneIdManager(
                instance, provideOneIdManagerProvider.get());
        LivePlayerPresenter_MembersInjector.injectPalSdkManager(
                instance, getPalSdkManager());
        return instance;
    }

    /**
     * Twelve members. The profile service comes from getService, which narrows the cached
     * ProfileService through ServiceModule each time.
     */
    private LiveViewController injectLiveViewController(LiveViewController instance) {
        LiveViewController_MembersInjector.injectApiProxy(
                instance, provideApiProxyProvider.get());
        LiveViewController_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        LiveViewController_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        LiveViewController_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        LiveViewController_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        LiveViewController_MembersInjector.injectDistributorProvider(
                instance, distributorProvider.get());
        LiveViewController_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        LiveViewController_MembersInjector.injectConnectivityUtil(
                instance, provideConnectivityUtilProvider.get());
        LiveViewController_MembersInjector.injectCaptionsRepository(
                instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
        LiveViewController_MembersInjector.injectChannelRepository(
                instance, channelRepositoryProvider.get());
        LiveViewController_MembersInjector.injectProfileService(
                instance, getService());
        LiveViewController_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * Sets the same twelve members in the same order as LiveViewController, through the legacy
     * class's own injector.
     */
    private LiveViewControllerLegacy injectLiveViewControllerLegacy(LiveViewControllerLegacy instance) {
        LiveViewControllerLegacy_MembersInjector.injectApiProxy(
                instance, provideApiProxyProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        LiveViewControllerLegacy_MembersInjector.injectAnalyticsTracker(
                instance, analyticsTrackerProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectDistributorProvider(
                instance, distributorProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        LiveViewControllerLegacy_MembersInjector.injectConnectivityUtil(
                instance, provideConnectivityUtilProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectCaptionsRepository(
                instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectChannelRepository(
                instance, channelRepositoryProvider.get());
        LiveViewControllerLegacy_MembersInjector.injectProfileService(
                instance, getService());
        LiveViewControllerLegacy_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * MainActivity gets its own Navigator and a new BrazePushSettings on each call. Its menu
     * repository, ApiProxy and in-app message listener are the scoped ones.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, messageHandlerProvider.get());
        MainActivity_MembersInjector.injectMenuRepository(
                instance, provideMenuRepositoryProvider.get());
        MainActivity_MembersInjector.injectNavigator(
                instance, getNavigator());
        MainActivity_MembersInjector.injectBrazePushSettings(
                instance, getBrazePushSettings());
        MainActivity_MembersInjector.injectApiProxy(
                instance, provideApiProxyProvider.get());
        MainActivity_MembersInjector.injectCustomInAppMessageManagerListener(
                instance, customInAppMessageManagerListenerProvider.get());
        return instance;
    }

    /**
     * Thirteen members, three of which are startup steps (messages, analytics, metadata). They are
     * the same scoped step objects the main startup flow holds.
     */
    private MainActivityController injectMainActivityController(MainActivityController instance) {
        MainActivityController_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        MainActivityController_MembersInjector.injectDeeplinkHandler(
                instance, this.deeplinkHandlerProvider.get());
        MainActivityController_MembersInjector.injectDistributorProvider(
                instance, this.distributorProvider.get());
        MainActivityController_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        MainActivityController_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        MainActivityController_MembersInjector.injectApiProxy(
                instance, this.provideApiProxyProvider.get());
        MainActivityController_MembersInjector.injectLiveManager(
                instance, this.provideLiveManagerProvider.get());
        MainActivityController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        MainActivityController_MembersInjector.injectOneIdManager(
                instance, this.provideOneIdManagerProvider.get());
        MainActivityController_MembersInjector.injectConnectivityUtil(
                instance, this.provideConnectivityUtilProvider.get());
        MainActivityController_MembersInjector.injectMessagesStep(
                instance, this.messagesStepProvider.get());
        MainActivityController_MembersInjector.injectAnalyticsStep(
                instance, this.analyticsStepProvider.get());
        MainActivityController_MembersInjector.injectMetadataStep(
                instance, this.metadataStepProvider.get());
        return instance;
    }

    /**
     * The Navigator comes from getNavigator, so each presenter gets a fresh one.
     */
    private MarketingModuleBasePresenter injectMarketingModuleBasePresenter(MarketingModuleBasePresenter instance) {
        MarketingModuleBasePresenter_MembersInjector.injectNavigator(
                instance, getNavigator());
        MarketingModuleBasePresenter_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * Reads the ServiceModule wrappers for the notification service and repository, not the
     * concrete fields behind them.
     */
    private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
        NotificationPresenter_MembersInjector.injectNotificationService(
                instance, this.provideNotificationServiceProvider.get());
        NotificationPresenter_MembersInjector.injectNotificationRepository(
                instance, this.provideNotificationRepositoryProvider.get());
        NotificationPresenter_MembersInjector.injectActionHandler(
                instance, this.actionHandlerProvider.get());
        NotificationPresenter_MembersInjector.injectMediaPlayerRepository(
                instance, this.mediaPlayerRepositoryProvider.get());
        NotificationPresenter_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        NotificationPresenter_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        return instance;
    }

    /**
     * The early-auth check, activation router and authentication manager come from per-call
     * helpers. The ApiProxy, channel repository and tracker are scoped.
     */
    private OnNowPresenter injectOnNowPresenter(OnNowPresenter instance) {
        OnNowPresenter_MembersInjector.injectApiProxy(
                instance, this.provideApiProxyProvider.get());
        OnNowPresenter_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        OnNowPresenter_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        OnNowPresenter_MembersInjector.injectChannelRepository(
                instance, this.channelRepositoryProvider.get());
        OnNowPresenter_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        OnNowPresenter_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        return instance;
    }

    /**
     * After the BaseActivity pair, the only member is the Profile.Service from getService.
     */
    private ParentalControlActivity injectParentalControlActivity(ParentalControlActivity instance) {
        BaseActivity_MembersInjector.injectGeoStatusRepository(
                instance, this.geoStatusRepositoryKylnProvider.get());
        BaseActivity_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        ParentalControlActivity_MembersInjector.injectProfileService(
                instance, getService());
        return instance;
    }

    /**
     * Five scoped members: tracker, captions, video progress, distributor and action handler.
     */
    private PlayerControlsController injectPlayerControlsController(PlayerControlsController instance) {
        PlayerControlsController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        PlayerControlsController_MembersInjector.injectCaptionsRepository(
                instance, this.closedCaptionsSharedPreferencesRepositoryProvider.get());
        PlayerControlsController_MembersInjector.injectVideoProgressManager(
                instance, this.videoProgressManagerProvider.get());
        PlayerControlsController_MembersInjector.injectDistributorProvider(
                instance, this.distributorProvider.get());
        PlayerControlsController_MembersInjector.injectActionHandler(
                instance, this.actionHandlerProvider.get());
        return instance;
    }

    private ShowsChannelsViewController injectShowsChannelsViewController(ShowsChannelsViewController instance) {
        ShowsChannelsViewController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        ShowsChannelsViewController_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        return instance;
    }

    /**
     * The presenter is the scoped ShowsVerticalGridPresenter, so every fragment injected here
     * shares it. The router is a per-call result.
     */
    private ShowsGridFragment injectShowsGridFragment(ShowsGridFragment instance) {
        ShowsGridFragment_MembersInjector.injectShowsPresenter(
                instance, this.showsVerticalGridPresenterProvider.get());
        ShowsGridFragment_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        return instance;
    }

    /**
     * Sets the scoped show service and tracker, and the per-call Authentication.Manager and
     * EarlyAuthCheck views.
     */
    private ShowsGridViewController injectShowsGridViewController(ShowsGridViewController instance) {
        ShowsGridViewController_MembersInjector.injectShowService(
                instance, this.provideShowServiceProvider.get());
        ShowsGridViewController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        ShowsGridViewController_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        ShowsGridViewController_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * Nineteen members, the most of any helper here. The heartbeat tracker and MarketingPrivacy
     * are built for this call, and the Authentication.Manager and EarlyAuthCheck views come from
     * per-call helpers.
     */
    private VideoPlayerViewController injectVideoPlayerViewController(VideoPlayerViewController instance) {
        VideoPlayerViewController_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        VideoPlayerViewController_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        VideoPlayerViewController_MembersInjector.injectDistributorProvider(
                instance, this.distributorProvider.get());
        VideoPlayerViewController_MembersInjector.injectDeeplinkHandler(
                instance, this.deeplinkHandlerProvider.get());
        VideoPlayerViewController_MembersInjector.injectAuthenticationWorkflow(
                instance, this.providerAuthenticationWorkflowProvider.get());
        VideoPlayerViewController_MembersInjector.injectAuthorizationWorkflow(
                instance, this.providerAuthorizationWorfklowProvider.get());
        VideoPlayerViewController_MembersInjector.injectGeoStatusRepository(
                instance, this.geoStatusRepositoryKylnProvider.get());
        VideoPlayerViewController_MembersInjector.injectConnectionManager(
                instance, this.connectionManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectConnectivityUtil(
                instance, this.provideConnectivityUtilProvider.get());
        VideoPlayerViewController_MembersInjector.injectVideoProgressManager(
                instance, this.videoProgressManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        VideoPlayerViewController_MembersInjector.injectHeartbeatTracker(
                instance, getHeartbeatTracker());
        VideoPlayerViewController_MembersInjector.injectNielsenManager(
                instance, this.nielsenManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectAdvertisingInfoProvider(
                instance, this.advertisingInfoProvider.get());
        VideoPlayerViewController_MembersInjector.injectConcurrencyMonitoringManager(
                instance, this.provideConcurrencyMonitoringManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        VideoPlayerViewController_MembersInjector.injectOneIdManager(
                instance, this.provideOneIdManagerProvider.get());
        VideoPlayerViewController_MembersInjector.injectCaptionsRepository(
                instance, this.closedCaptionsSharedPreferencesRepositoryProvider.get());
        VideoPlayerViewController_MembersInjector.injectMarketingPrivacy(
                instance, getMarketingPrivacy());
        return instance;
    }

    /**
     * Seven members. The authentication manager, activation router and early-auth check come from
     * per-call helpers.
     */
    private VideoTilePresenter injectVideoTilePresenter(VideoTilePresenter instance) {
        VideoTilePresenter_MembersInjector.injectAuthenticationManager(
                instance, getManager());
        VideoTilePresenter_MembersInjector.injectDistributorProvider(
                instance, this.distributorProvider.get());
        VideoTilePresenter_MembersInjector.injectAnalyticsTracker(
                instance, this.analyticsTrackerProvider.get());
        VideoTilePresenter_MembersInjector.injectActivationRouter(
                instance, getActivationRouter());
        VideoTilePresenter_MembersInjector.injectVideoProgressManager(
                instance, this.videoProgressManagerProvider.get());
        VideoTilePresenter_MembersInjector.injectMessageHandler(
                instance, this.messageHandlerProvider.get());
        VideoTilePresenter_MembersInjector.injectEarlyAuthCheck(
                instance, getEarlyAuthCheck());
        return instance;
    }

    /**
     * Public entry for MainActivity. The activity is changed in place, and the helper's return
     * value is discarded.
     */
    @Override
    public void inject(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * A null module is rejected by Preconditions.checkNotNull with a NullPointerException. Each
     * call returns a new child component bound to this parent, and nothing caches it.
     */
    @Override
    public SplashScreenComponent plus(SplashScreenModule splashScreenModule) {
        Preconditions.checkNotNull(splashScreenModule);
        return new SplashScreenComponentImpl(splashScreenModule);
    }

    @Override
    public void inject(BaseVideoPlayerActivity baseVideoPlayerActivity) {
        injectBaseVideoPlayerActivity(baseVideoPlayerActivity);
    }

    @Override
    public void inject(BaseLiveActivity baseLiveActivity) {
        injectBaseLiveActivity(baseLiveActivity);
    }

    @Override
    public SearchComponentAbc plus(SearchModuleAbc searchModuleAbc) {
        Preconditions.checkNotNull(searchModuleAbc);
        return new SearchComponentAbcImpl(searchModuleAbc);
    }

    @Override
    public void inject(ShowsChannelsViewController showsChannelsViewController) {
        injectShowsChannelsViewController(showsChannelsViewController);
    }

    @Override
    public void inject(LiveViewController liveViewController) {
        injectLiveViewController(liveViewController);
    }

    @Override
    public HomeComponent plus(HomeModule homeModule) {
        Preconditions.checkNotNull(homeModule);
        return new HomeComponentImpl(homeModule);
    }

    @Override
    public void inject(LiveViewControllerLegacy liveViewControllerLegacy) {
        injectLiveViewControllerLegacy(liveViewControllerLegacy);
    }

    @Override
    public void inject(LivePlayerPresenter livePlayerPresenter) {
        injectLivePlayerPresenter(livePlayerPresenter);
    }

    @Override
    public AccountComponent plus(AccountModule accountModule) {
        Preconditions.checkNotNull(accountModule);
        return new AccountComponentImpl(accountModule);
    }

    @Override
    public void inject(PlayerControlsController playerControlsController) {
        injectPlayerControlsController(playerControlsController);
    }

    @Override
    public void inject(VideoPlayerViewController videoPlayerViewController) {
        injectVideoPlayerViewController(videoPlayerViewController);
    }

    @Override
    public AccountProductComponent plus(AccountProductModule accountProductModule) {
        Preconditions.checkNotNull(accountProductModule);
        return new AccountProductComponentImpl(accountProductModule);
    }

    @Override
    public void inject(EndCardPresenter endCardPresenter) {
        injectEndCardPresenter(endCardPresenter);
    }

    /**
     * The helper for this overload, like those of several others, is defined further down with the
     * smaller injectors.
     */
    @Override
    public void inject(AdsController adsController) {
        injectAdsController(adsController);
    }

    @Override
    public DetailSettingsComponent plus(DetailSettingsModule detailSettingsModule) {
        Preconditions.checkNotNull(detailSettingsModule);
        return new DetailSettingsComponentImpl(detailSettingsModule);
    }

    @Override
    public void inject(AmazonCapabilityReceiver amazonCapabilityReceiver) {
        injectAmazonCapabilityReceiver(amazonCapabilityReceiver);
    }

    /**
     * Sets only the authentication manager view, on the DeeplinkHandler passed in.
     */
    @Override
    public void inject(DeeplinkHandler deeplinkHandler) {
        injectDeeplinkHandler(deeplinkHandler);
    }

    @Override
    public AboutComponent plus(AboutModule aboutModule) {
        Preconditions.checkNotNull(aboutModule);
        return new AboutComponentImpl(aboutModule);
    }

    @Override
    public void inject(MainActivityController mainActivityController) {
        injectMainActivityController(mainActivityController);
    }

    @Override
    public void inject(ShowsGridViewController showsGridViewController) {
        injectShowsGridViewController(showsGridViewController);
    }

    @Override
    public HelpComponent plus(HelpModule helpModule) {
        Preconditions.checkNotNull(helpModule);
        return new HelpComponentImpl(helpModule);
    }

    /**
     * Only the geo repository member is set on the instance given.
     */
    @Override
    public void inject(OmnitureEnvironmentData omnitureEnvironmentData) {
        injectOmnitureEnvironmentData(omnitureEnvironmentData);
    }

    @Override
    public void inject(LiveControlsFragment liveControlsFragment) {
        injectLiveControlsFragment(liveControlsFragment);
    }

    @Override
    public NielsenComponent plus(NielsenModule nielsenModule) {
        Preconditions.checkNotNull(nielsenModule);
        return new NielsenComponentImpl(nielsenModule);
    }

    @Override
    public void inject(LiveControlsFragmentLegacy liveControlsFragmentLegacy) {
        injectLiveControlsFragmentLegacy(liveControlsFragmentLegacy);
    }

    @Override
    public void inject(ShowsGridFragment showsGridFragment) {
        injectShowsGridFragment(showsGridFragment);
    }

    @Override
    public SettingsComponent plus(SettingsModule settingsModule) {
        Preconditions.checkNotNull(settingsModule);
        return new SettingsComponentImpl(settingsModule);
    }

    @Override
    public void inject(VideoTilePresenter videoTilePresenter) {
        injectVideoTilePresenter(videoTilePresenter);
    }

    @Override
    public void inject(ShowTilePresenter showTilePresenter) {
        injectShowTilePresenter(showTilePresenter);
    }

    @Override
    public TvProviderComponent plus(TvProviderModule tvProviderModule) {
        Preconditions.checkNotNull(tvProviderModule);
        return new TvProviderComponentImpl(tvProviderModule);
    }

    @Override
    public void inject(LinkTilePresenter linkTilePresenter) {
        injectLinkTilePresenter(linkTilePresenter);
    }

    @Override
    public void inject(EventTilePresenter eventTilePresenter) {
        injectEventTilePresenter(eventTilePresenter);
    }

    @Override
    public OneIdAccountComponent plus(OneIdAccountModule oneIdAccountModule) {
        Preconditions.checkNotNull(oneIdAccountModule);
        return new OneIdAccountComponentImpl(oneIdAccountModule);
    }

    @Override
    public void inject(TileGroupPresenter tileGroupPresenter) {
        injectTileGroupPresenter(tileGroupPresenter);
    }

    @Override
    public void inject(HeroRowPresenter heroRowPresenter) {
        injectHeroRowPresenter(heroRowPresenter);
    }

  @Override
  public OneIdLicensePlateComponent plus(OneIdLicensePlateModule module) {
    Preconditions.checkNotNull(module);
    return new OneIdLicensePlateComponentImpl(module);
  }

  @Override
  public void inject(FreeTextPresenter presenter) {
    injectFreeTextPresenter(presenter);
  }

  @Override
  public void inject(MarketingModuleBasePresenter presenter) {
    injectMarketingModuleBasePresenter(presenter);
  }

  @Override
  public OneIdUpsellComponent plus(OneIdUpsellModule module) {
    Preconditions.checkNotNull(module);
    return new OneIdUpsellComponentImpl(module);
  }

  @Override
  public void inject(OnNowPresenter presenter) {
    injectOnNowPresenter(presenter);
  }

  @Override
  public void inject(FeaturedChannelsPresenter presenter) {
    injectFeaturedChannelsPresenter(presenter);
  }

  /**
   * The child built here creates a new ContentDetailsPresenter on every inject.
   */
  @Override
  public ContentDetailsComponent plus(ContentDetailsModule module) {
    Preconditions.checkNotNull(module);
    return new ContentDetailsComponentImpl(module);
  }

  @Override
  public void inject(KeyInformationPresenter presenter) {
    injectKeyInformationPresenter(presenter);
  }

  @Override
  public void inject(ModuleErrorPresenter presenter) {
    injectModuleErrorPresenter(presenter);
  }

  @Override
  public ContentDetailsContentComponent plus(ContentDetailsContentModule module) {
    Preconditions.checkNotNull(module);
    return new ContentDetailsContentComponentImpl(module);
  }

  @Override
  public void inject(ContentPresenter presenter) {
    injectContentPresenter(presenter);
  }

  @Override
  public void inject(BaseActivity activity) {
    injectBaseActivity(activity);
  }

  @Override
  public SignInSuccessComponent plus(SignInSuccessModule module) {
    Preconditions.checkNotNull(module);
    return new SignInSuccessComponentImpl(module);
  }

  @Override
  public void inject(ParentalControlActivity activity) {
    injectParentalControlActivity(activity);
  }

  @Override
  public void inject(AboutShowFragment fragment) {
    injectAboutShowFragment(fragment);
  }

  @Override
  public ReboardingComponent plus(ReboardingModule module) {
    Preconditions.checkNotNull(module);
    return new ReboardingComponentImpl(module);
  }

  @Override
  public void inject(NotificationPresenter presenter) {
    injectNotificationPresenter(presenter);
  }

  @Override
  public void inject(AndroidTvApplication application) {
    injectAndroidTvApplication(application);
  }

  /**
   * The child built here caches its presenter, so activities injected through one
   * LiveEventComponent share it.
   */
  @Override
  public LiveEventComponent plus(LiveEventModule module) {
    Preconditions.checkNotNull(module);
    return new LiveEventComponentImpl(module);
  }

  @Override
  public void inject(ActivationActivity activity) {
    injectActivationActivity(activity);
  }

  @Override
  public ContentPancakePlayerComponent plus(ContentPancakePlayerModule module) {
    Preconditions.checkNotNull(module);
    return new ContentPancakePlayerComponentImpl(module);
  }

  @Override
  public ContentComponent plus(ContentModule module) {
    Preconditions.checkNotNull(module);
    return new ContentComponentImpl(module);
  }

  @Override
  public TvProviderLicensePlateComponent plus(TvProviderLicensePlateModule module) {
    Preconditions.checkNotNull(module);
    return new TvProviderLicensePlateComponentImpl(module);
  }

  // Static accessors giving the nested component implementations access to private state.
  static Provider getLifecycleTrackerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideLifecycleTrackerProvider;
  }

  /**
   * These accessors return the raw Provider type, so callers cast get() themselves. A wrong cast
   * compiles and throws ClassCastException only when it is reached.
   */
  static Provider getLiveManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideLiveManagerProvider;
  }

  static Provider getLocalStationRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideLocalStationRepositoryProvider;
  }

  static Provider getMainStartupFlowProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideMainStartupFlowProvider;
  }

  static Provider getMenuRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideMenuRepositoryProvider;
  }

  static Provider getNewRelicConfigurationFactoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideNewRelicConfigurationFactoryProvider;
  }

  static Provider getNotificationRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideNotificationRepositoryProvider;
  }

  static Provider getOneIdManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideOneIdManagerProvider;
  }

  static Provider getProductServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideProductServiceProvider;
  }

  static Provider getSearchServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideSearchServiceProvider;
  }

  static Provider getShowServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideShowServiceProvider;
  }

  static Provider getVideoPlayerServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideVideoPlayerServiceProvider;
  }

  static Provider getVideoProgressLocalDataSourceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideVideoProgressLocalDataSourceProvider;
  }

  static Provider getAuthenticationWorkflowProvider(DaggerNatgeotvApplicationComponent component) {
    return component.providerAuthenticationWorkflowProvider;
  }

  static Provider getAuthorizationWorkflowProvider(DaggerNatgeotvApplicationComponent component) {
    return component.providerAuthorizationWorfklowProvider;
  }

  static Provider getReboardingManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.reboardingManagerProvider;
  }

  static Provider getSchedulesServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.schedulesServiceProvider;
  }

  static Provider getVideoProgressManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.videoProgressManagerProvider;
  }

  static Provider getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.viewRowHandlerProvider;
  }

  /**
   * The access methods return a value rather than a provider: each call reruns the matching
   * private helper.
   */
  static ActivationRouter accessActivationRouter(DaggerNatgeotvApplicationComponent component) {
    return component.getActivationRouter();
  }

  static EarlyAuthCheck accessEarlyAuthCheck(DaggerNatgeotvApplicationComponent component) {
    return component.getEarlyAuthCheck();
  }

  static Authentication.Manager accessAuthenticationManager(DaggerNatgeotvApplicationComponent component) {
    return component.getManager();
  }

  /**
   * Profile.Manager view of the cached ProfileManager, obtained through ApplicationModule.
   */
  static Profile.Manager accessProfileManager(DaggerNatgeotvApplicationComponent component) {
    return component.getManager2();
  }

  /**
   * Activation.Manager view of the same AuthenticationManager that accessAuthenticationManager
   * narrows.
   */
  static Activation.Manager accessActivationManager(DaggerNatgeotvApplicationComponent component) {
    return component.getManager3();
  }

  static MarketingPrivacy accessMarketingPrivacy(DaggerNatgeotvApplicationComponent component) {
    return component.getMarketingPrivacy();
  }

  /**
   * Each call constructs a new Navigator through getNavigator.
   */
  static Navigator accessNavigator(DaggerNatgeotvApplicationComponent component) {
    return component.getNavigator();
  }

  static Provider getAccountProductServiceProvider(DaggerNatgeotvApplicationComponent component) {
    return component.accountProductServiceProvider;
  }

  /**
   * Each call constructs a new PalSdkManager.
   */
  static PalSdkManager accessPalSdkManager(DaggerNatgeotvApplicationComponent component) {
    return component.getPalSdkManager();
  }

  static Provider getActionHandlerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.actionHandlerProvider;
  }

  /**
   * Entry point for building the component. Each build() call produces an independent graph with
   * its own cached instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  static Provider getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.analyticsTrackerProvider;
  }

  /**
   * Returns the module object itself, so child components can call its methods directly, as
   * DebugSettingsFragmentComponentImpl does with provideDebugSettingsOnEnvironmentToggle.
   */
  static ApplicationModule getApplicationModule(DaggerNatgeotvApplicationComponent component) {
    return component.applicationModule;
  }

  static Provider getAuthenticationManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.authenticationManagerProvider;
  }

  static Provider getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.continueWatchingRepositoryProvider;
  }

  static Provider getCustomInAppMessageManagerListenerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.customInAppMessageManagerListenerProvider;
  }

  /**
   * Narrows the cached TvActivationRouter through AuthModule on every call.
   * provideActivationRouterProvider wraps the same factory method.
   */
  private ActivationRouter getActivationRouter() {
    return AuthModule_ProvideActivationRouterFactory.provideActivationRouter(authModule, tvActivationRouterProvider.get());
  }

  /**
   * Creates a new BrazePushSettings on each call, built from the module's context directly. Only
   * MainActivity injection calls this.
   */
  @SuppressWarnings("unchecked")
  private BrazePushSettings getBrazePushSettings() {
    return new BrazePushSettings(ApplicationModule_ContextFactory.context(applicationModule));
  }

  /**
   * Creates a new BrightlineInteractiveAdsManager on each call. Its only caller is
   * getInteractiveAdsManager.
   */
  @SuppressWarnings("unchecked")
  private BrightlineInteractiveAdsManager getBrightlineInteractiveAdsManager() {
    return new BrightlineInteractiveAdsManager(ApplicationModule_ContextFactory.context(applicationModule));
  }

  /**
   * Per-call counterpart of provideEarlyAuthCheckProvider, built from the cached
   * AdobeEarlyAuthCheck.
   */
  private EarlyAuthCheck getEarlyAuthCheck() {
    return AuthModule_ProvideEarlyAuthCheckFactory.provideEarlyAuthCheck(authModule, adobeEarlyAuthCheckProvider.get());
  }

  /**
   * EndCardService view of the cached proxy, narrowed through ServiceModule again on each call.
   */
  private EndCardService getEndCardService() {
    return ServiceModule_ProvideEndCardServiceFactory.provideEndCardService(serviceModule, endCardServiceApiProxyProvider.get());
  }

  /**
   * Constructs a new HeartbeatTracker from the same ten inputs, in the same order, that
   * heartbeatTrackerProvider uses. The Authentication.Manager and client properties come from
   * per-call helpers. LivePlayerPresenter and VideoPlayerViewController therefore each receive a
   * separate tracker.
   */
  private HeartbeatTracker getHeartbeatTracker() {
    return new HeartbeatTracker(provideBrandProvider.get(), provideVersionNameProvider.get(),
        provideBuildConfigProvider.get(), ApplicationModule_ContextFactory.context(applicationModule),
        getManager(), geoStatusRepositoryKylnProvider.get(), omnitureEnvironmentDataProvider.get(),
        omnitureUserSettingsProvider.get(), provideFavoriteRepositoryProvider.get(),
        getOmnitureClientProperties());
  }

  /**
   * Passes a new BrightlineInteractiveAdsManager through InteractiveAdsModule.
   * BaseVideoPlayerActivity injection is the only caller.
   */
  @SuppressWarnings("unchecked")
  private InteractiveAdsManager getInteractiveAdsManager() {
    return InteractiveAdsModule_ProvideInteractiveAdsManagerFactory.provideInteractiveAdsManager(interactiveAdsModule, getBrightlineInteractiveAdsManager());
  }

  /**
   * Per-call Authentication.Manager view of the cached AuthenticationManager. It is used by many
   * inject helpers, by getHeartbeatTracker and by accessAuthenticationManager.
   */
  private Authentication.Manager getManager() {
    return AuthModule_ProvideAuthenticationManagerFactory.provideAuthenticationManager(authModule, authenticationManagerProvider.get());
  }

  /**
   * The only path to Profile.Manager. accessProfileManager is its only caller.
   */
  private Profile.Manager getManager2() {
    return ApplicationModule_ProvideProfileManagerFactory.provideProfileManager(applicationModule, profileManagerProvider.get());
  }

  /**
   * Activation.Manager obtained from the same AuthenticationManager that getManager uses.
   * accessActivationManager is its only caller.
   */
  private Activation.Manager getManager3() {
    return AuthModule_ProvideActivationManagerFactory.provideActivationManager(authModule, authenticationManagerProvider.get());
  }

  /**
   * Maps each worker class to the provider of its factory, so DaggerWorkerFactory can pick a
   * factory by class. The raw Provider casts are required because generics are invariant and
   * Provider<RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory> is not a Provider<SingleWorkerFactory>; the
   * unchecked warning is suppressed for that reason. ImmutableMap.of throws on a duplicate key and
   * rejects null keys or values. Adding a worker means adding another class/provider pair here.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.SingleWorkerFactory>> getMapOfClassOfAndProviderOfSingleWorkerFactory() {
    return ImmutableMap.<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.SingleWorkerFactory>>of(RefreshDefaultChannelWorker.class, ((Provider) factoryProvider), UpdatePlayNextWorker.class, ((Provider) factoryProvider2));
  }

  /**
   * Calls the same module method as provideMarketingPrivacyProvider, but with parameters from
   * getOneTrustParams and the context taken straight from ApplicationModule.
   */
  private MarketingPrivacy getMarketingPrivacy() {
    return MarketingPrivacyModule_ProvideMarketingPrivacyFactory.provideMarketingPrivacy(marketingPrivacyModule,
        getOneTrustParams(), ApplicationModule_ContextFactory.context(applicationModule));
  }

  /**
   * Builds a new Navigator on every call from the same seven inputs as navigatorProvider,
   * including the concrete AuthenticationManager. Objects injected here never share a Navigator
   * with each other or with the IBrazeDeeplinkHandler.
   */
  private Navigator getNavigator() {
    return new Navigator(analyticsTrackerProvider.get(), provideShowServiceProvider.get(), getEarlyAuthCheck(),
        channelRepositoryProvider.get(), getActivationRouter(), provideApiProxyProvider.get(),
        authenticationManagerProvider.get());
  }

  /**
   * Per-call narrowing of the cached default client properties. getHeartbeatTracker is its only
   * caller.
   */
  private OmnitureClientProperties getOmnitureClientProperties() {
    return OmnitureClientModule_ProvideOmnitureClientPropertiesFactory.provideOmnitureClientProperties(omnitureClientModule,
        defaultOmnitureClientPropertiesProvider.get());
  }

  /**
   * OneTrustParams built from the cached geo repository. getMarketingPrivacy is its only caller.
   */
  private OneTrustParams getOneTrustParams() {
    return MarketingPrivacyModule_ProvideOneTrustConfigFactory.provideOneTrustConfig(marketingPrivacyModule, geoStatusRepositoryKylnProvider.get());
  }

  /**
   * Creates a new PalSdkManager on each call from the module's context. LivePlayerPresenter
   * injection uses it, as do two child presenters through accessPalSdkManager.
   */
  private PalSdkManager getPalSdkManager() {
    return new PalSdkManager(ApplicationModule_ContextFactory.context(applicationModule));
  }

  /**
   * Profile.Service view of the cached ProfileService, narrowed again on each call.
   */
  private Profile.Service getService() {
    return ServiceModule_ProvideProfileServiceFactory.provideProfileService(serviceModule, profileServiceProvider.get());
  }

  /**
   * Read by DebugSettingsFragmentComponentImpl, which casts get() to DebugSettingsRepository.
   */
  static Provider getDebugSettingsProvider(DaggerNatgeotvApplicationComponent component) {
    return component.debugSettingsProvider;
  }

  static Provider getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.deeplinkHandlerProvider;
  }

  private AboutShowFragment injectAboutShowFragment(AboutShowFragment instance) {
    AboutShowFragment_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    return instance;
  }

  private AdsController injectAdsController(AdsController instance) {
    AdsController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * The only member is the home profile repository, a scoped instance.
   */
  private ContentPresenter injectContentPresenter(ContentPresenter instance) {
    ContentPresenter_MembersInjector.injectHomeProfileRepository(instance, provideHomeProfileRepositoryProvider.get());
    return instance;
  }

  /**
   * Only the authentication manager view is set.
   */
  private DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler instance) {
    DeeplinkHandler_MembersInjector.injectAuthenticationManager(instance, getManager());
    return instance;
  }

  /**
   * Sets the same single member that injectKeyInformationPresenter sets through this injector.
   */
  private FreeTextPresenter injectFreeTextPresenter(FreeTextPresenter instance) {
    FreeTextPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  private ModuleErrorPresenter injectModuleErrorPresenter(ModuleErrorPresenter instance) {
    ModuleErrorPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    return instance;
  }

  /**
   * Sets only the geo repository, on the instance passed in.
   */
  private OmnitureEnvironmentData injectOmnitureEnvironmentData(
      OmnitureEnvironmentData instance) {
    OmnitureEnvironmentData_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    return instance;
  }

  /**
   * Sets the tracker and a fresh Navigator from getNavigator.
   */
  private ShowTilePresenter injectShowTilePresenter(ShowTilePresenter instance) {
    ShowTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    ShowTilePresenter_MembersInjector.injectNavigator(instance, getNavigator());
    return instance;
  }

  /**
   * TileGroupPresenter gets only the cached ApiProxy.
   */
  private TileGroupPresenter injectTileGroupPresenter(TileGroupPresenter instance) {
    TileGroupPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    return instance;
  }

  static Provider getDistributorProvider(DaggerNatgeotvApplicationComponent component) {
    return component.distributorProvider;
  }

  static Provider getGeoStatusRepositoryKylnProvider(DaggerNatgeotvApplicationComponent component) {
    return component.geoStatusRepositoryKylnProvider;
  }

  /**
   * Returns the same field as getGeoStatusRepositoryKylnProvider, so either accessor yields the
   * same cached repository.
   */
  static Provider getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent c) { return c.geoStatusRepositoryKylnProvider; }

  static Provider getLaunchNumberRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.launchNumberRepositoryProvider;
  }

  static Provider getMediaPlayerManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.mediaPlayerManagerProvider;
  }

  static Provider getMediaPlayerRepositoryProvider(DaggerNatgeotvApplicationComponent component) {
    return component.mediaPlayerRepositoryProvider;
  }

  static Provider getMessageHandlerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.messageHandlerProvider;
  }

  static Provider getNielsenManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.nielsenManagerProvider;
  }

  static Provider getProfileManagerProvider(DaggerNatgeotvApplicationComponent component) {
    return component.profileManagerProvider;
  }

  static Provider getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideApiProxyProvider;
  }

  static Provider getProvideAppNameProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideAppNameProvider;
  }

  static Provider getProvideBrandProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideBrandProvider;
  }

  static Provider getProvideBuildConfigProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideBuildConfigProvider;
  }

  static Provider getProvideConnectivityUtilProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideConnectivityUtilProvider;
  }

  /**
   * Returns provideDistributorRepositoryProvider. The accessor is named after its
   * Authentication.Repository type, not after the field.
   */
  static Provider getAuthenticationRepositoryProvider(
      DaggerNatgeotvApplicationComponent component) {
    return component.provideDistributorRepositoryProvider;
  }

  static Provider getProvideEarlyAuthCheckProvider(DaggerNatgeotvApplicationComponent component) {
    return component.provideEarlyAuthCheckProvider;
  }

  static Provider getProvideFavoriteRepositoryProvider(
      DaggerNatgeotvApplicationComponent component) {
    return component.provideFavoriteRepositoryProvider;
  }

  static Provider getProvideHeroIndexRepositoryProvider(
      DaggerNatgeotvApplicationComponent component) {
    return component.provideHeroIndexRepositoryProvider;
  }

  /**
   * Returns a new factory on each call. The factory holds no state and makes a new child on each
   * create.
   */
  @Override
  public DebugSettingsFragmentComponent.Factory debugSettingsFragmentComponent() {
    return new DebugSettingsFragmentComponentFactory();
  }

  /**
   * Returns the cached AppBuildConfig, the same object the build-config provider gives every
   * consumer.
   */
  @Override
  public AppBuildConfig getAppBuildConfig() {
    return provideBuildConfigProvider.get();
  }

  /**
   * Builds a new DaggerWorkerFactory and a new map on each call. The map holds providers rather
   * than factories, so this method itself builds no worker factory.
   */
  @Override
  public DaggerWorkerFactory getWorkerFactory() {
    return new DaggerWorkerFactory(getMapOfClassOfAndProviderOfSingleWorkerFactory());
  }

  /**
   * Performs no injection: the target is left as it was passed.
   */
  @Override
  public void inject(Navigator target) {
  }

  /**
   * Child component for the debug settings screen. It keeps only its module and builds a new
   * DebugSettingsPresenter on every inject.
   */
  private final class DebugSettingsFragmentComponentImpl implements DebugSettingsFragmentComponent {
    private final DebugSettingsModule debugSettingsFragmentModule;

    private DebugSettingsFragmentComponentImpl(DebugSettingsModule debugSettingsFragmentModule) {
      this.debugSettingsFragmentModule = debugSettingsFragmentModule;
    }

    /**
     * Builds the presenter from the module, the cached debug settings repository, the context from
     * ApplicationModule and the cached local video-progress source. The last argument comes from
     * calling provideDebugSettingsOnEnvironmentToggle on ApplicationModule directly, and that call
     * is made again on each build.
     */
    private DebugSettingsPresenter getDebugSettingsPresenter() {
      return DebugSettingsPresenterFactory.providePresenter(debugSettingsFragmentModule,
          (DebugSettingsRepository) DaggerNatgeotvApplicationComponent.getDebugSettingsProvider(DaggerNatgeotvApplicationComponent.this).get(),
          ApplicationModule_ContextFactory.context(DaggerNatgeotvApplicationComponent.getApplicationModule(DaggerNatgeotvApplicationComponent.this)),
          (VideoProgressDataSource) DaggerNatgeotvApplicationComponent.getVideoProgressLocalDataSourceProvider(DaggerNatgeotvApplicationComponent.this).get(),
          DaggerNatgeotvApplicationComponent.getApplicationModule(DaggerNatgeotvApplicationComponent.this).provideDebugSettingsOnEnvironmentToggle());
    }

    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectPresenter(instance, getDebugSettingsPresenter());
      return instance;
    }

    @Override
    public void inject(DebugSettingsFragment target) {
      injectDebugSettingsFragment(target);
    }
  }

  /**
   * Factory returned by debugSettingsFragmentComponent. create rejects a null module with a
   * NullPointerException and returns a new child each time.
   */
  private final class DebugSettingsFragmentComponentFactory implements DebugSettingsFragmentComponent.Factory {
    @Override
    public DebugSettingsFragmentComponent create(
        DebugSettingsModule debugSettingsFragmentModule) {
      Preconditions.checkNotNull(debugSettingsFragmentModule);
      return new DebugSettingsFragmentComponentImpl(debugSettingsFragmentModule);
    }
  }

  /**
   * TV-provider license-plate child. It builds a new LicensePlate.Presenter on every inject.
   */
  private final class TvProviderLicensePlateComponentImpl implements TvProviderLicensePlateComponent {
    private final TvProviderLicensePlateModule tvProviderLicensePlateModule;

    private TvProviderLicensePlateComponentImpl(
        TvProviderLicensePlateModule tvProviderLicensePlateModule) {
      this.tvProviderLicensePlateModule = tvProviderLicensePlateModule;
    }

    /**
     * Nine parent bindings follow the module. The activation and authentication managers are both
     * views of the parent's single AuthenticationManager, and the other seven come from scoped
     * parent providers cast to their types.
     */
    private LicensePlate.Presenter getPresenter() {
      return TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory.provideLicensePlatePresenter(tvProviderLicensePlateModule,
          (Brand) DaggerNatgeotvApplicationComponent.getProvideBrandProvider(DaggerNatgeotvApplicationComponent.this).get(),
          DaggerNatgeotvApplicationComponent.accessActivationManager(DaggerNatgeotvApplicationComponent.this),
          DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this),
          (DistributorProvider) DaggerNatgeotvApplicationComponent.getDistributorProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryKylnProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (DeeplinkHandler) DaggerNatgeotvApplicationComponent.getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (LiveManager) DaggerNatgeotvApplicationComponent.getLiveManagerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    private TvProviderLicensePlateFragment injectTvProviderLicensePlateFragment(
        TvProviderLicensePlateFragment instance) {
      LicensePlateFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    @Override
    public void inject(TvProviderLicensePlateFragment target) {
      injectTvProviderLicensePlateFragment(target);
    }
  }

  /**
   * Content child for product rows, view holders and adapters. It caches nothing: each inject
   * builds its presenters and error handlers anew. Their inputs come from the parent's scoped
   * providers, apart from the PalSdkManager the live EPG presenter gets per call.
   */
  private final class ContentComponentImpl implements ContentComponent {
    private final ContentModule contentModule;

    private ContentComponentImpl(ContentModule contentModule) {
      this.contentModule = contentModule;
    }

    /**
     * Each adapter injection builds its own TilePresenter but shares the parent's single
     * ContinueWatchingRepository.
     */
    private ContinueWatchingAdapter injectContinueWatchingAdapter(
        ContinueWatchingAdapter instance) {
      ContinueWatchingAdapter_MembersInjector.injectTilePresenter(instance, getTilePresenter());
      ContinueWatchingAdapter_MembersInjector.injectContinueWatchingRepository(instance,
          (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
      return instance;
    }

    private ProductTileAdapter injectProductTileAdapter(ProductTileAdapter instance) {
      ProductTileAdapter_MembersInjector.injectTilePresenter(instance, getTilePresenter());
      ProductTileAdapter_MembersInjector.injectContinueWatchingRepository(instance,
          (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
      return instance;
    }

    @Override
    public void inject(ProductRowsFragment target) {
      injectProductRowsFragment(target);
    }

    @Override
    public void inject(LiveEpgRowViewHolder target) {
      injectLiveEpgRowViewHolder(target);
    }

    @Override
    public void inject(HeaderViewHolder target) {
      injectHeaderViewHolder(target);
    }

    @Override
    public void inject(TakeOverViewHolder target) {
      injectTakeOverViewHolder(target);
    }

    @Override
    public void inject(ProductTileAdapter target) {
      injectProductTileAdapter(target);
    }

    @Override
    public void inject(ContinueWatchingRowViewHolder target) {
      injectContinueWatchingRowViewHolder(target);
    }

    @Override
    public void inject(ContinueWatchingAdapter target) {
      injectContinueWatchingAdapter(target);
    }

    /**
     * Creates a new ErrorHandler on each call, around the parent's MessageHandler. The rows and
     * live EPG presenters each get their own.
     */
    private ErrorHandler getErrorHandler() {
      return new ErrorHandler((MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    private HeaderPresenter getHeaderPresenter() {
      return new HeaderPresenter((ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    /**
     * Creates a new LiveEpgPresenter from nine inputs, including a new ErrorHandler and a new
     * PalSdkManager.
     */
    private LiveEpgPresenter getLiveEpgPresenter() {
      return new LiveEpgPresenter((MediaPlayerManager) DaggerNatgeotvApplicationComponent.getMediaPlayerManagerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (VideoPlayer.Service) DaggerNatgeotvApplicationComponent.getVideoPlayerServiceProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (SchedulesService) DaggerNatgeotvApplicationComponent.getSchedulesServiceProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          getErrorHandler(),
          (ViewRowHandler) DaggerNatgeotvApplicationComponent.getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
          DaggerNatgeotvApplicationComponent.accessPalSdkManager(DaggerNatgeotvApplicationComponent.this));
    }

    /**
     * ContentRows.Presenter for ProductRowsFragment, built through ContentModule from eight
     * inputs. The context among them is taken straight from ApplicationModule.
     */
    private ContentRows.Presenter getPresenter() {
      return ContentModule_ProvideHomePresenterFactory.provideHomePresenter(contentModule,
          ApplicationModule_ContextFactory.context(DaggerNatgeotvApplicationComponent.getApplicationModule(DaggerNatgeotvApplicationComponent.this)),
          (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ProductService) DaggerNatgeotvApplicationComponent.getProductServiceProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
          getErrorHandler(),
          (LocalStation.Repository) DaggerNatgeotvApplicationComponent.getLocalStationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
          (ViewRowHandler) DaggerNatgeotvApplicationComponent.getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

    /**
     * The suffixed getPresenter variants differ only by contract type: the live EPG one here, then
     * header and take-over. The unsuffixed one serves the rows fragment.
     */
    private LiveEpgContract.Presenter getPresenter2() {
      return ContentModule_ProvideLiveEpgPresenterFactory.provideLiveEpgPresenter(contentModule, getLiveEpgPresenter());
    }

        private HeaderContract.Presenter getPresenter3() {
            return ContentModule_ProvideHeaderPresenterFactory.provideHeaderPresenter(contentModule, getHeaderPresenter());
        }

        private TakeOverContract.Presenter getPresenter4() {
            return ContentModule_ProvideTakeOverPresenterFactory.provideTakeOverPresenter(contentModule, getTakeOverPresenter());
        }

        private TakeOverPresenter getTakeOverPresenter() {
            return new TakeOverPresenter(
                    (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (ViewRowHandler) DaggerNatgeotvApplicationComponent.getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        private TilePresenter getTilePresenter() {
            return new TilePresenter(
                    (ActionHandler) DaggerNatgeotvApplicationComponent.getActionHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (MediaPlayerRepository) DaggerNatgeotvApplicationComponent.getMediaPlayerRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (ViewRowHandler) DaggerNatgeotvApplicationComponent.getViewRowHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(),
                    (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * The only member is the shared ContinueWatchingRepository.
         */
        private ContinueWatchingRowViewHolder injectContinueWatchingRowViewHolder(ContinueWatchingRowViewHolder continueWatchingRowViewHolder) {
            ContinueWatchingRowViewHolder_MembersInjector.injectContinueWatchingRepository(continueWatchingRowViewHolder,
                    (ContinueWatchingRepository) DaggerNatgeotvApplicationComponent.getContinueWatchingRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            return continueWatchingRowViewHolder;
        }

        private HeaderViewHolder injectHeaderViewHolder(HeaderViewHolder headerViewHolder) {
            HeaderViewHolder_MembersInjector.injectPresenter(headerViewHolder, getPresenter3());
            return headerViewHolder;
        }

        private LiveEpgRowViewHolder injectLiveEpgRowViewHolder(LiveEpgRowViewHolder liveEpgRowViewHolder) {
            LiveEpgRowViewHolder_MembersInjector.injectPresenter(liveEpgRowViewHolder, getPresenter2());
            return liveEpgRowViewHolder;
        }

        /**
         * The presenter is set through ContentRowsFragment_MembersInjector, so that member belongs
         * to the rows-fragment type.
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

    /**
     * Pancake player child. It builds a new presenter and a new error handler on every inject.
     */
    private final class ContentPancakePlayerComponentImpl implements ContentPancakePlayerComponent {
        private final ContentPancakePlayerModule contentPancakePlayerModule;

        private ContentPancakePlayerComponentImpl(ContentPancakePlayerModule contentPancakePlayerModule) {
            this.contentPancakePlayerModule = contentPancakePlayerModule;
        }

        /**
         * Order follows the class hierarchy: the BaseActivity members first, then
         * PancakePlayerActivity's presenter, connectivity util and early-auth check.
         */
        private ContentPancakePlayerActivity injectContentPancakePlayerActivity(ContentPancakePlayerActivity contentPancakePlayerActivity) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(contentPancakePlayerActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(contentPancakePlayerActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            PancakePlayerActivity_MembersInjector.injectPresenter(contentPancakePlayerActivity, getPresenter());
            PancakePlayerActivity_MembersInjector.injectConnectivityUtil(contentPancakePlayerActivity,
                    (ConnectivityUtil) DaggerNatgeotvApplicationComponent.getProvideConnectivityUtilProvider(DaggerNatgeotvApplicationComponent.this).get());
            PancakePlayerActivity_MembersInjector.injectEarlyAuthCheck(contentPancakePlayerActivity,
                    DaggerNatgeotvApplicationComponent.accessEarlyAuthCheck(DaggerNatgeotvApplicationComponent.this));
            return contentPancakePlayerActivity;
        }

        private ErrorHandler getErrorHandler() {
            return new ErrorHandler((MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * Eleven arguments follow the module. The error handler and PalSdkManager are new for this
         * call, and the rest come from scoped parent providers.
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

    /**
     * Live event child. Unlike most children, it caches: initialize wraps the presenter factory in
     * DoubleCheck, so activities injected through the same child share one LiveEvent.Presenter. A
     * new child from plus(LiveEventModule) gets a new presenter.
     */
    private final class LiveEventComponentImpl implements LiveEventComponent {
        private Provider<LiveEvent.Presenter> provideLiveEventPresenterProvider;

        private Provider<androidx.paging.PagedList.Config> providePaginationConfigProvider;

        private LiveEventComponentImpl(LiveEventModule liveEventModule) {
            initialize(liveEventModule);
        }

        /**
         * The pagination config provider is unscoped and must be assigned before the presenter
         * factory that stores it. The parent providers passed in are the same objects the parent
         * itself uses.
         */
        private void initialize(LiveEventModule liveEventModule) {
            this.providePaginationConfigProvider = LiveEventModule_ProvidePaginationConfigFactory.create(liveEventModule);
            this.provideLiveEventPresenterProvider = DoubleCheck.provider(LiveEventModule_ProvideLiveEventPresenterFactory.create(liveEventModule,
                    DaggerNatgeotvApplicationComponent.getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getProvideEarlyAuthCheckProvider(DaggerNatgeotvApplicationComponent.this),
                    DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this),
                    providePaginationConfigProvider,
                    DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this)));
        }

        /**
         * Besides the cached presenter, the router, authentication manager and MarketingPrivacy
         * come from per-call parent helpers, and the two workflows come from scoped parent
         * providers.
         */
        private LiveEventActivity injectLiveEventActivity(LiveEventActivity liveEventActivity) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(liveEventActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(liveEventActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            LiveEventActivity_MembersInjector.injectPresenter(liveEventActivity, provideLiveEventPresenterProvider.get());
            LiveEventActivity_MembersInjector.injectActivationRouter(liveEventActivity,
                    DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
            LiveEventActivity_MembersInjector.injectAuthenticationManager(liveEventActivity,
                    DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this));
            LiveEventActivity_MembersInjector.injectAuthenticationWorkflow(liveEventActivity,
                    (AuthenticationWorkflow) DaggerNatgeotvApplicationComponent.getAuthenticationWorkflowProvider(DaggerNatgeotvApplicationComponent.this).get());
            LiveEventActivity_MembersInjector.injectAuthorizationWorkflow(liveEventActivity,
                    (AuthorizationWorkflow) DaggerNatgeotvApplicationComponent.getAuthorizationWorkflowProvider(DaggerNatgeotvApplicationComponent.this).get());
            LiveEventActivity_MembersInjector.injectMarketingPrivacy(liveEventActivity,
                    DaggerNatgeotvApplicationComponent.accessMarketingPrivacy(DaggerNatgeotvApplicationComponent.this));
            return liveEventActivity;
        }

        @Override
        public void inject(LiveEventActivity liveEventActivity) {
            injectLiveEventActivity(liveEventActivity);
        }
    }

    /**
     * Reboarding child. Like the live event child, it caches its presenter per child instance.
     */
    private final class ReboardingComponentImpl implements ReboardingComponent {
        private Provider<Reboarding.Presenter> provideReboardingPresenterProvider;

        private ReboardingComponentImpl(ReboardingModule reboardingModule) {
            initialize(reboardingModule);
        }

        /**
         * Reads provideReboardingPresenterProvider, which the constructor's initialize call has
         * already set.
         */
        private ReboardingActivity injectReboardingActivity(ReboardingActivity reboardingActivity) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(reboardingActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(reboardingActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            ReboardingActivity_MembersInjector.injectReboardingPresenter(reboardingActivity, provideReboardingPresenterProvider.get());
            ReboardingActivity_MembersInjector.injectActivationRouter(reboardingActivity,
                    DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
            return reboardingActivity;
        }

        /**
         * The presenter is built from the reboarding manager, OneIdManager, message handler and
         * tracker, all scoped in the parent.
         */
        private void initialize(ReboardingModule reboardingModule) {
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

    /**
     * Sign-in success child. Its presenter is cached per child instance.
     */
    private final class SignInSuccessComponentImpl implements SignInSuccessComponent {
        private Provider<SignInSuccess.Presenter> provideSignInSuccessPresenterProvider;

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

        /**
         * Takes the concrete AuthenticationManager provider rather than the Authentication.Manager
         * view, plus ApiProxy, the tracker, the message handler, the deeplink handler and
         * ProfileManager.
         */
        private void initialize(SignInSuccessModule signInSuccessModule) {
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

    /**
     * Content-details content child. It builds a new presenter on every inject.
     */
    private final class ContentDetailsContentComponentImpl implements ContentDetailsContentComponent {
        private final ContentDetailsContentModule contentDetailsContentModule;

        private ContentDetailsContentComponentImpl(ContentDetailsContentModule contentDetailsContentModule) {
            this.contentDetailsContentModule = contentDetailsContentModule;
        }

        /**
         * The presenter is set through ContentFragment_MembersInjector, the same injector
         * HomeComponentImpl uses, and then the shared in-app message listener is set.
         */
        private ContentDetailsContentFragment injectContentDetailsContentFragment(ContentDetailsContentFragment contentDetailsContentFragment) {
            ContentFragment_MembersInjector.injectPresenter(contentDetailsContentFragment, getPresenter());
            ContentDetailsContentFragment_MembersInjector.injectCustomInAppMessageManagerListener(contentDetailsContentFragment,
                    (CustomInAppMessageManagerListener) DaggerNatgeotvApplicationComponent.getCustomInAppMessageManagerListenerProvider(DaggerNatgeotvApplicationComponent.this).get());
            return contentDetailsContentFragment;
        }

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

    /**
     * Content-details child. It builds a new ContentDetailsPresenter on every inject, using
     * screen-specific values read from its module.
     */
    private final class ContentDetailsComponentImpl implements ContentDetailsComponent {
        private final ContentDetailsModule contentDetailsModule;

        private ContentDetailsComponentImpl(ContentDetailsModule contentDetailsModule) {
            this.contentDetailsModule = contentDetailsModule;
        }

        private ContentDetailsActivity injectContentDetailsActivity(ContentDetailsActivity contentDetailsActivity) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(contentDetailsActivity,
                    (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(contentDetailsActivity,
                    (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectPresenter(contentDetailsActivity, getPresenter());
            ContentDetailsActivity_MembersInjector.injectDistributorProvider(contentDetailsActivity,
                    (DistributorProvider) DaggerNatgeotvApplicationComponent.getDistributorProvider(DaggerNatgeotvApplicationComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectMenuRepository(contentDetailsActivity,
                    (MenuRepository) DaggerNatgeotvApplicationComponent.getMenuRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectAuthenticationManager(contentDetailsActivity,
                    DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this));
            return contentDetailsActivity;
        }

        /**
         * The first five arguments come from the module. Show id, video source and category filter
         * are read by calling module methods directly, while type and view go through their
         * factory helpers. The remaining seven come from the parent.
         */
        private ContentDetailsPresenter getContentDetailsPresenter() {
            return new ContentDetailsPresenter(contentDetailsModule.provideShowId(), ContentDetailsModule_ProvideTypeFactory.provideType(contentDetailsModule), contentDetailsModule.provideVideoSource(), contentDetailsModule.provideContentPageCategoryFilter(), ContentDetailsModule_ProvideContentDetailsViewFactory.provideContentDetailsView(contentDetailsModule), (ConnectivityUtil) DaggerNatgeotvApplicationComponent.getProvideConnectivityUtilProvider(DaggerNatgeotvApplicationComponent.this).get(), (ShowService) DaggerNatgeotvApplicationComponent.getShowServiceProvider(DaggerNatgeotvApplicationComponent.this).get(), DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this), (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (FavoriteRepository) DaggerNatgeotvApplicationComponent.getProvideFavoriteRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * Narrows the concrete presenter to ContentDetails.Presenter through the module.
         */
        private ContentDetails.Presenter getPresenter() {
            return ContentDetailsModule_ProvideContentDetailsPresenterFactory.provideContentDetailsPresenter(contentDetailsModule, getContentDetailsPresenter());
        }

        @Override
        public void inject(ContentDetailsActivity activity) {
            injectContentDetailsActivity(activity);
        }
    }

    /**
     * OneId upsell child. It builds a new presenter on every inject from the parent's
     * MessageHandler.
     */
    private final class OneIdUpsellComponentImpl implements OneIdUpsellComponent {
        private final OneIdUpsellModule oneIdUpsellModule;

        private OneIdUpsellComponentImpl(OneIdUpsellModule oneIdUpsellModule) {


            this.oneIdUpsellModule = oneIdUpsellModule;
        }


        private OneIdUpsellFragment injectOneIdUpsellFragment(OneIdUpsellFragment instance) {
            OneIdUpsellFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            OneIdUpsellFragment_MembersInjector
                    .injectActivationRouter(instance,
                            DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
            return instance;
        }

        private OneIdUpsell.Presenter getPresenter() {
            return OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory.provideOneIdUpsellPresenter(oneIdUpsellModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(OneIdUpsellFragment fragment) {
            injectOneIdUpsellFragment(fragment);
        }
    }

    /**
     * OneId license-plate child. It reads the concrete ProfileManager from the parent, whereas
     * OneIdAccountComponentImpl uses the Profile.Manager view of that same object.
     */
    private final class OneIdLicensePlateComponentImpl implements OneIdLicensePlateComponent {
        private final OneIdLicensePlateModule oneIdLicensePlateModule;

        private OneIdLicensePlateComponentImpl(OneIdLicensePlateModule oneIdLicensePlateModule) {


            this.oneIdLicensePlateModule = oneIdLicensePlateModule;
        }


        private LicensePlate.Presenter getPresenter() {
            return OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory.provideLicensePlatePresenter(oneIdLicensePlateModule, (OneIdManager) DaggerNatgeotvApplicationComponent.getOneIdManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (ProfileManager) DaggerNatgeotvApplicationComponent.getProfileManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (FavoriteRepository) DaggerNatgeotvApplicationComponent.getProvideFavoriteRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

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
     * OneId account child. It builds a new presenter on every inject.
     */
    private final class OneIdAccountComponentImpl implements OneIdAccountComponent {
        private final OneIdAccountModule oneIdAccountModule;

        private OneIdAccountComponentImpl(OneIdAccountModule oneIdAccountModule) {


            this.oneIdAccountModule = oneIdAccountModule;
        }


        private OneIdAccountFragment injectOneIdAccountFragment(OneIdAccountFragment instance) {
            OneIdAccountFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            OneIdAccountFragment_MembersInjector
                    .injectActivationRouter(instance,
                            DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
            return instance;
        }

        /**
         * Uses accessProfileManager and the Authentication.Repository that the parent exposes
         * through getAuthenticationRepositoryProvider.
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
     * TV-provider child. Its presenter is built on every inject from six parent bindings.
     */
    private final class TvProviderComponentImpl implements TvProviderComponent {
        private final TvProviderModule tvProviderModule;

        private TvProviderComponentImpl(TvProviderModule tvProviderModule) {


            this.tvProviderModule = tvProviderModule;
        }


        private TvProvider.Presenter getPresenter() {
            return TvProviderModule_ProvideTvProviderPresenterFactory.provideTvProviderPresenter(tvProviderModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), DaggerNatgeotvApplicationComponent.accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this), (DistributorProvider) DaggerNatgeotvApplicationComponent.getDistributorProvider(DaggerNatgeotvApplicationComponent.this).get(), DaggerNatgeotvApplicationComponent.accessActivationRouter(DaggerNatgeotvApplicationComponent.this), (DeeplinkHandler) DaggerNatgeotvApplicationComponent.getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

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
     * Account product child. It builds a new presenter and a new ErrorHandler on every inject.
     */
    private final class AccountProductComponentImpl implements AccountProductComponent {
        private final AccountProductModule accountProductModule;

        private AccountProductComponentImpl(AccountProductModule accountProductModule) {


            this.accountProductModule = accountProductModule;
        }


        private ErrorHandler getErrorHandler() {
            return new ErrorHandler((MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        /**
         * Eight arguments follow the module, including the parent's cached AccountProductService
         * and a new ErrorHandler.
         */
        private Account.Presenter getPresenter() {
            return AccountProductModule_ProvideAccountProductPresenterFactory.provideAccountProductPresenter(accountProductModule, (AccountProductService) DaggerNatgeotvApplicationComponent.getAccountProductServiceProvider(DaggerNatgeotvApplicationComponent.this).get(), (AppBuildConfig) DaggerNatgeotvApplicationComponent.getProvideBuildConfigProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (LocalStation.Repository) DaggerNatgeotvApplicationComponent.getLocalStationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (Notification.Repository) DaggerNatgeotvApplicationComponent.getNotificationRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), getErrorHandler(), (AnalyticsTracker) DaggerNatgeotvApplicationComponent.getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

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
     * Detail-settings child. It builds a new presenter on every inject.
     */
    private final class DetailSettingsComponentImpl implements DetailSettingsComponent {
        private final DetailSettingsModule detailSettingsModule;

        private DetailSettingsComponentImpl(DetailSettingsModule detailSettingsModule) {


            this.detailSettingsModule = detailSettingsModule;
        }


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
     * Settings child. Its presenter is built from the message handler, the video progress manager
     * and the tracker.
     */
    private final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsModule settingsModule;

        private SettingsComponentImpl(SettingsModule settingsModule) {


            this.settingsModule = settingsModule;
        }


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
     * The Nielsen, help and about children share InformationFragment_MembersInjector: the
     * presenter is set first, then a per-call MarketingPrivacy from the parent.
     */
    private final class NielsenComponentImpl implements NielsenComponent {
        private final NielsenModule nielsenModule;

        private NielsenComponentImpl(NielsenModule nielsenModule) {


            this.nielsenModule = nielsenModule;
        }


        private NielsenFragment injectNielsenFragment(NielsenFragment instance) {
            InformationFragment_MembersInjector
                    .injectPresenter(instance, getPresenter());
            InformationFragment_MembersInjector
                    .injectMarketingPrivacy(instance, DaggerNatgeotvApplicationComponent.accessMarketingPrivacy(DaggerNatgeotvApplicationComponent.this));
            return instance;
        }

        private Information.Presenter getPresenter() {
            return NielsenModule_ProvideNielsenPresenterFactory.provideNielsenPresenter(nielsenModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (NielsenManager) DaggerNatgeotvApplicationComponent.getNielsenManagerProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(NielsenFragment fragment) {
            injectNielsenFragment(fragment);
        }
    }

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

        private Information.Presenter getPresenter() {
            return HelpModule_ProvideHelpPresenterFactory.provideHelpPresenter(helpModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(HelpFragment fragment) {
            injectHelpFragment(fragment);
        }
    }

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

        private Information.Presenter getPresenter() {
            return AboutModule_ProvideAboutPresenterFactory.provideAboutPresenter(aboutModule, (MessageHandler) DaggerNatgeotvApplicationComponent.getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) DaggerNatgeotvApplicationComponent.getGeoStatusRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get());
        }

        @Override
        public void inject(AboutFragment fragment) {
            injectAboutFragment(fragment);
        }
    }

  /**
   * Collects the modules for one component. Setters reject null with a NullPointerException and
   * return this so calls chain. build can be called more than once; each call produces a separate
   * graph, and those graphs share any module objects set on the Builder.
   */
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

    /**
     * Holds a WorkerModule under the name plutoChannelsModule. The setter of the same name fills
     * it, and build passes it as the worker module.
     */
    private WorkerModule plutoChannelsModule;

    private OmnitureClientModule omnitureClientModule;

    private InteractiveAdsModule interactiveAdsModule;

    private RepositoryModule repositoryModule;

    private MarketingPrivacyModule marketingPrivacyModule;

    private Builder() {
    }

    /**
     * ApplicationModule and OneIdModule have no default: checkBuilderRequirement throws an
     * IllegalStateException if either is missing. Any other missing module is replaced by a new
     * no-argument instance. For example, builder().applicationModule(a).oneIdModule(o).build()
     * gives a component whose other fourteen modules are all fresh defaults.
     */
    public NatgeotvApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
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
      // Checked in its place in the sequence. A missing OneIdModule therefore fails after the
      // defaults before it have been filled in, and those defaults stay on the Builder.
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
        this.plutoChannelsModule = new WorkerModule();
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
      // The positional argument list, not the types, decides which module lands in which of the
      // constructor's sixteen parameters.
      return new DaggerNatgeotvApplicationComponent(applicationModule, apiProxyModule, serviceModule, startupModule, authModule, analyticsModule, oneIdModule, liveFactoryModule, buildConfigModule, concurrencyMonitoringModule, productDataModule, plutoChannelsModule, omnitureClientModule, interactiveAdsModule, repositoryModule, marketingPrivacyModule);
    }

    /**
     * Deprecated no-op: it checks for null and then discards the module, and the component has no
     * field for it.
     */
    @Deprecated
    public Builder debugSettingsLibraryModule(DebugSettingsLibraryModule debugSettingsLibraryModule) {
      Preconditions.checkNotNull(debugSettingsLibraryModule);
      return this;
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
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

    /**
     * Sets the WorkerModule that supplies the AppService provider used by the worker factories.
     */
    public Builder plutoChannelsModule(WorkerModule plutoChannelsModule) {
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
   * Account child. It builds a new Account.Presenter on every inject, calling the parent's static
   * accessors without qualification because it is nested in that class.
   */
  private final class AccountComponentImpl implements AccountComponent {
    private final AccountModule accountModule;

    private AccountComponentImpl(AccountModule accountModule) {
      this.accountModule = accountModule;
    }

    private Account.Presenter getPresenter() {
      return AccountModule_ProvideAccountPresenterFactory.provideAccountPresenter(accountModule, (AppBuildConfig) getProvideBuildConfigProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) getGeoStatusRepositoryKylnProvider(DaggerNatgeotvApplicationComponent.this).get(), (ApiProxy) getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this).get(), (OneIdManager) getOneIdManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (MessageHandler) getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get());
    }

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
   * Home child. It builds a Content.Presenter for ContentFragment from the tracker, ApiProxy, the
   * video progress manager and the app name.
   */
  private final class HomeComponentImpl implements HomeComponent {
    private final HomeModule homeModule;

    private HomeComponentImpl(HomeModule homeModule) {
      this.homeModule = homeModule;
    }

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
   * Search child. Its presenter is built from the scoped Search.Service, the message handler and
   * the tracker.
   */
  private final class SearchComponentAbcImpl implements SearchComponentAbc {
    private final SearchModuleAbc searchModuleAbc;

    private SearchComponentAbcImpl(SearchModuleAbc searchModuleAbc) {
      this.searchModuleAbc = searchModuleAbc;
    }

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
   * Splash screen child. It builds a new controller on every inject.
   */
  private final class SplashScreenComponentImpl implements SplashScreenComponent {
    private final SplashScreenModule splashScreenModule;

    private SplashScreenComponentImpl(SplashScreenModule splashScreenModule) {
      this.splashScreenModule = splashScreenModule;
    }

    /**
     * Sets five members. The controller built for this call takes thirteen parent bindings.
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
     * Thirteen parent-derived arguments follow the module, among them the main startup flow, the
     * launch-number and hero index repositories, the reboarding manager and a new Navigator. The
     * authentication manager and activation router come from per-call helpers.
     */
    private SplashScreenController getSplashScreenController() {
      return SplashScreenModule_ProvideSplashScreenControllerFactory.provideSplashScreenController(splashScreenModule, (MessageHandler) getMessageHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (DeeplinkHandler) getDeeplinkHandlerProvider(DaggerNatgeotvApplicationComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerNatgeotvApplicationComponent.this).get(), (LaunchNumberRepository) getLaunchNumberRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), (GeoStatusRepository) getGeoStatusRepositoryKylnProvider(DaggerNatgeotvApplicationComponent.this).get(), (ApiProxy) getProvideApiProxyProvider(DaggerNatgeotvApplicationComponent.this).get(), (ReboardingManager) getReboardingManagerProvider(DaggerNatgeotvApplicationComponent.this).get(), (StartupFlow) getMainStartupFlowProvider(DaggerNatgeotvApplicationComponent.this).get(), accessAuthenticationManager(DaggerNatgeotvApplicationComponent.this), (HeroIndexRepository) getProvideHeroIndexRepositoryProvider(DaggerNatgeotvApplicationComponent.this).get(), accessNavigator(DaggerNatgeotvApplicationComponent.this), (DistributorProvider) getDistributorProvider(DaggerNatgeotvApplicationComponent.this).get(), accessActivationRouter(DaggerNatgeotvApplicationComponent.this));
    }

    @Override
    public void inject(SplashScreenActivity activity) {
      injectSplashScreenActivity(activity);
    }
  }
}

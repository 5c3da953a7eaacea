/*
 * Assembles the dependency graph behind TestComponent. Builder.build() rejects a missing module of
 * either required kind, creates the other fourteen modules, and hands all sixteen to the private
 * constructor. The constructor keeps six of them and runs initialize() and then initialize2() to
 * create the Provider fields in dependency order. After that, inject overloads fill fields of
 * objects built elsewhere, and plus overloads and the fragment factory open child components.
 * getWorkerFactory() maps two worker classes to their factories. Private get helpers rebuild some
 * interface bindings on each call from cached concrete objects, and static accessors let the
 * nested child classes reach both the fields and those helpers.
 */
package com.evtetec.datg.android.androidtv.di.component;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import androidx.paging.PagedList;
import androidx.work.ListenableWorker;
import app.androidtv.workers.ProvidesServiceFactory;
import app.androidtv.workers.WorkerModule;
import app.debugsettings.DebugSettingsFactory;
import app.debugsettings.DebugSettingsFragment;
import app.debugsettings.DebugSettingsFragmentComponent;
import app.debugsettings.DebugSettingsFragment_MembersInjector;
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
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker.RefreshDefaultChannelWorkerFactory;
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorker;
import com.evtetec.dtci.android.androidtv.channels.RefreshDefaultChannelWorkerFactory_Factory;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker.UpdatePlayNextWorkerFactory;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorker;
import com.evtetec.dtci.android.androidtv.channels.UpdatePlayNextWorkerFactory_Factory;
import com.evtetec.dtci.product.ClientApi;
import com.google.common.collect.ImmutableMap;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.Map;
import javax.inject.Provider;
import tvchannels.AppService;
import tvchannels.PlutoAndroidTvChannelsService;
import tvchannels.PlutoAndroidTvChannelsServiceFactory;

/**
 * Implements TestComponent by holding one Provider per binding; consumers obtain objects through
 * these fields rather than building them, so changing how a type is supplied means changing the
 * field's provider, not its callers.
 *
 * Dependency graph behind TestComponent, with one Provider field per binding. Providers wrapped by
 * DoubleCheck create their value on the first get(), under a lock, and return that same instance
 * for the life of this component. The others produce a new value on every get().
 *
 * Test dependency graph. Each field holds a Provider. Fields wrapped with DoubleCheck.provider
 * hand out one shared instance for the life of this component, created on the first get(). Fields
 * assigned from a bare Factory.create() build a new object on every get().
 *
 * Implements TestComponent by holding one javax.inject.Provider per binding and sharing it across
 * every injection target below. Each private inject method writes members through that type's
 * MembersInjector helpers and returns the same instance it was given, so a caller can inject and
 * use the object in one expression. Every get() is resolved when the inject method runs; whether
 * it yields a fresh or a shared object depends on the binding's scope, which this class does not
 * decide.
 *
 * Implementation of TestComponent with two kinds of entry point. inject(...) fills the injectable
 * members of an object that already exists. plus(...) builds a new child component around the
 * module it is given.
 *
 * Dagger component behind TestComponent. The module fields back the private factory methods below,
 * and the Provider fields supply the shared dependencies those methods and the injectors read.
 * Each plus(...) call opens a new child component bound to the module it is given.
 *
 * Implements TestComponent. Each nested class below is an inner, non-static subcomponent. It holds
 * a reference to this instance, reads every shared binding through it, and so cannot outlive it.
 *
 * Test graph. Each nested component keeps only its own module and pulls every other dependency
 * from the enclosing instance through static accessors. A nested component therefore works only
 * against the TestComponent that created it.
 *
 * Test-scoped Dagger component. Its final module fields are set once at construction and never
 * reassigned.
 */
public final class DaggerTestComponent implements TestComponent {
  /**
   * Kept after construction because the get helpers and child classes call module methods on it
   * directly rather than through a provider, for example
   * ApplicationModule_ContextFactory.context(applicationModule). It is also the only module a
   * child class can fetch, through applicationModuleOf.
   */
  private final ApplicationModule applicationModule;
  /**
   * Read only by getEndCardService and getService, which call the module's provide methods on
   * every use. The provider fields built from this same module during construction are separate
   * from those calls.
   */
  private final ServiceModule serviceModule;

  /**
   * Kept for the client-properties helper that feeds the directly built heartbeat tracker. The
   * rest of the graph reads client properties through the provider field assigned in initialize().
   */
  private final OmnitureClientModule omnitureClientModule;

  /**
   * Backs four helpers that resolve interface bindings on every call: the authentication manager,
   * the activation manager, the activation router and the early auth check. Each helper passes a
   * cached concrete object to this module.
   */
  private final AuthModule authModule;

  /**
   * Used only by getInteractiveAdsManager. That helper builds a new concrete ads manager on each
   * call and passes it through this module, so each BaseVideoPlayerActivity injection gets its own
   * manager.
   */
  private final InteractiveAdsModule interactiveAdsModule;

  /**
   * Read by the two marketing-privacy helpers. They rebuild the privacy object and its config from
   * the current geo repository each time they run, instead of caching either one.
   */
  private final MarketingPrivacyModule marketingPrivacyModule;

  /**
   * Unscoped, so each get() calls the module's context method again. Dozens of later providers
   * capture this field by reference, so it has to be assigned before them; initialize() sets it
   * right after the build config.
   */
  private Provider<Context> contextProvider;

  /**
   * Scoped, so this component uses one Resources object. The message handler and the service
   * binding at the head of the three-link id chain in initialize() both read it.
   */
  private Provider<Resources> provideResourcesProvider;

  /**
   * Scoped locale string derived from the build config. The geo status repository is constructed
   * from it, so it must be assigned before that provider.
   */
  private Provider<String> provideDefaultLocaleProvider;

  /**
   * Assigned in initialize2() from seven configuration-factory providers. Only the analytics
   * startup step reads it.
   */
  private Provider<GrootAnalyticsConfigService> provideAnalyticsConfigServiceProvider;

  /**
   * Scoped settings data computed from the notification repository binding. That binding is set in
   * initialize(), so this field can only be wired in the second pass.
   */
  private Provider<OmnitureConfiguration.UserSettingsData> provideAnalyticsSettingsDataProvider;

  /**
   * Scoped and built from the notification repository binding. Both heartbeat tracker paths read
   * it: the provider set in initialize2() and the object built directly in getHeartbeatTracker.
   */
  private Provider<OmnitureUserSettings> omnitureUserSettingsProvider;

  /**
   * Scoped Application instance. Bindings that need an Application rather than a plain Context
   * read this field instead of contextProvider, for example the distributor repository, menu
   * repository and storage.
   */
  private Provider<Application> provideApplicationProvider;
  /**
   * One of several String bindings. The type alone cannot tell them apart, so each has its own
   * field. Child classes that read it through getAppNameProvider get a raw Provider and must cast
   * the result to String.
   */
  private Provider<String> provideAppNameProvider;

  /**
   * Both scheduler fields have the same Scheduler type and differ only in the factory behind them.
   * This observe-on scheduler is passed to the remote video-progress source only.
   */
  private Provider<io.reactivex.Scheduler> provideObserveOnSchedulerProvider;

  /**
   * Passed to both video-progress data sources, remote and local. Assigning it after those lines
   * would hand them a null Provider.
   */
  private Provider<io.reactivex.Scheduler> provideSubscribeOnSchedulerProvider;

  /**
   * Unscoped service binding that the worker module builds over the channels service. Both worker
   * factories capture it, and each get() runs the module method again.
   */
  private Provider<AppService> providesServiceProvider;

  /**
   * Scoped player manager built in initialize2() from fourteen providers, among them the unscoped
   * heartbeat tracker and client segment service. Child classes read it raw through two accessors
   * that return this same field.
   */
  private Provider<MediaPlayerManager> mediaPlayerManagerProvider;

  /**
   * Scoped and created with no inputs. The notification presenter, the tile presenters and the
   * pancake player presenter therefore all share one repository.
   */
  private Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  /**
   * Scoped device id string derived from the build config. The config URL and the guardians
   * startup step both depend on it.
   */
  private Provider<String> provideDeviceIdProvider;

  /**
   * Scoped version string taken from the build config. Tracker, configuration, heartbeat and video
   * player bindings all read it.
   */
  private Provider<String> provideVersionNameProvider;

  /**
   * Scoped proxy built over the api proxy. getEndCardService passes it through the service module
   * each time an end card presenter is injected.
   */
  private Provider<EndCardServiceApiProxy> endCardServiceApiProxyProvider;

  /**
   * Scoped debug settings repository built from context and the debug flag. The config URL reads
   * it, and the debug-settings child fetches it through getDebugSettingsProvider.
   */
  private Provider<DebugSettingsRepository> debugSettingsProvider;

  /**
   * Scoped api proxy built from the authentication manager binding and the geo repository. Both of
   * those chains are wired before it in initialize().
   */
  private Provider<ApiProxy> provideApiProxyProvider;

  /**
   * Unscoped repository built from context, so each get() runs the factory again. Both worker
   * factories capture this provider.
   */
  private Provider<TvProviderRepository> tvProviderRepositoryProvider;

  /**
   * Unscoped and built from context in the same way as the repository above. It feeds only the two
   * worker factories.
   */
  private Provider<RemovedProgramsStore> removedProgramsRepositoryProvider;

  /**
   * Unlike its sibling event handlers, this one is not wrapped in DoubleCheck, so this component
   * does not cache its value.
   */
  private Provider<OmnitureErrorHandler> omnitureErrorHandlerProvider;

  /**
   * Scoped. An inject overload also exists for this type; it sets only the geo repository on an
   * instance that was built elsewhere.
   */
  private Provider<OmnitureEnvironmentData> omnitureEnvironmentDataProvider;

  /**
   * Scoped authentication repository built from the Application. It backs the distributor provider
   * and the clientless manager, and an account child reads it through
   * getAuthenticationRepositoryProvider.
   */
  private Provider<Authentication.Repository> provideDistributorRepositoryProvider;

  /**
   * Scoped and built without inputs. Only injectContentPresenter reads it.
   */
  private Provider<HomeProfileRepository> provideHomeProfileRepositoryProvider;

  /**
   * Scoped and built without inputs. The content rows, EPG, adapter and pancake player paths that
   * read it all see one shared repository.
   */
  private Provider<ContinueWatchingRepository> continueWatchingRepositoryProvider;

  /**
   * Scoped user config repository built over the unscoped storage provider. The deeplink handler
   * and the environment data both read it.
   */
  private Provider<UserConfigRepository> provideUserConfigRepositoryProvider;

  /**
   * Scoped manager that combines the remote and local video-progress sources. Startup, analytics,
   * player, settings and worker bindings all read it, so initialize() assigns it early.
   */
  private Provider<VideoProgressManager> videoProgressManagerProvider;

  /**
   * Scoped remote source built with both schedulers.
   */
  private Provider<VideoProgressDataSource> provideVideoProgressRemoteDataSourceProvider;

  /**
   * Scoped DAO from the application module. The local source below is built from it, so it must be
   * assigned first.
   */
  private Provider<VideoProgressDao> provideVideoProgressDaoProvider;

  /**
   * Scoped local source. The debug-settings child reads it directly through
   * getVideoProgressLocalDataSourceProvider, without going through the manager.
   */
  private Provider<VideoProgressDataSource> provideVideoProgressLocalDataSourceProvider;

  /**
   * Scoped workflow that the auth module creates with no other inputs. The live and video player
   * paths receive it, and the live event child reads it raw.
   */
  private Provider<AuthenticationWorkflow> providerAuthenticationWorkflowProvider;
  /**
   * Scoped. It is built in initialize2() from the client api and connectivity util, and only the
   * account-product child reads it.
   */
  private Provider<AccountProductService> accountProductServiceProvider;

  /**
   * Scoped default client properties. The module binding in the next field adapts this object.
   */
  private Provider<DefaultOmnitureClientProperties> defaultOmnitureClientPropertiesProvider;

  /**
   * Unscoped interface binding: each get() asks the module to adapt the same cached
   * default-properties object.
   */
  private Provider<OmnitureClientProperties> provideOmnitureClientPropertiesProvider;

  /**
   * Scoped handler built from context, video progress and brand. It is one of seventeen inputs to
   * the aggregate analytics tracker.
   */
  private Provider<OmnitureAppEventHandler> omnitureAppEventHandlerProvider;

  /**
   * Scoped handler with no inputs.
   */
  private Provider<OmnitureSearchEventHandler> omnitureSearchEventHandlerProvider;

  /**
   * Scoped handler with no inputs.
   */
  private Provider<OmnitureNavigationEventHandler> omnitureNavigationEventHandlerProvider;

  /**
   * Scoped handler built from brand, the early auth check and the client properties binding.
   */
  private Provider<OmniturePageEventHandler> omniturePageEventHandlerProvider;

  /**
   * Scoped handler built from the early auth check and the client properties binding.
   */
  private Provider<OmnitureVideoEventHandler> omnitureVideoEventHandlerProvider;

  /**
   * Scoped handler with no inputs.
   */
  private Provider<OmnitureMyListEventHandler> omnitureMyListEventHandlerProvider;

  /**
   * Scoped handler with no inputs. It is the first handler created in initialize().
   */
  private Provider<OmnitureVoiceEventHandler> omnitureVoiceEventHandlerProvider;

  /**
   * Scoped handler that depends only on the early auth check binding.
   */
  private Provider<OmnitureConcurrencyMonitoringEventHandler> omnitureConcurrencyMonitoringEventHandlerProvider;

  /**
   * Scoped handler that depends only on the early auth check binding.
   */
  private Provider<OmnitureMvpdEventHandler> omnitureMvpdEventHandlerProvider;

  /**
   * Scoped config factory assigned in initialize2(). It needs the environment data provider
   * created in initialize().
   */
  private Provider<OmnitureConfigFactory> omnitureConfigFactoryProvider;

  /**
   * Scoped product service binding that wraps the unscoped client product service in the field
   * below.
   */
  private Provider<ProductService> provideProductServiceProvider;

  /**
   * Unscoped, so each get() builds again from the client api and connectivity util.
   */
  private Provider<ClientProductService> clientProductServiceProvider;

  /**
   * Unscoped. It combines the video player service binding, the product service and the local
   * station repository.
   */
  private Provider<ClientSegmentService> clientSegmentServiceProvider;

  /**
   * Scoped schedules service. The live EPG presenter and the player manager both read it.
   */
  private Provider<SchedulesService> schedulesServiceProvider;

  /**
   * Scoped. The field holds the DistributorProvider binding itself. Children reach it through
   * three differently named accessors, all of which return this field.
   */
  private Provider<DistributorProvider> distributorProvider;

  /**
   * Scoped configuration factory built from the Application and the debug flag. It is one of the
   * seven inputs to the analytics config service.
   */
  private Provider<BrazeConfigurationFactory> brazeConfigurationFactoryProvider;

  /**
   * Scoped deeplink navigator built from the deeplink handler, the unscoped navigator provider and
   * the activation router. The application instance receives it.
   */
  private Provider<IBrazeDeeplinkHandler> provideIAppboyNavigatorProvider;

  /**
   * Scoped notification factory built from context. Only the application instance receives it.
   */
  private Provider<IBrazeNotificationFactory> provideIBrazeNotificationFactoryProvider;

  /**
   * Scoped listener built from the concrete authentication manager. The main activity and the
   * content-details content child both read it.
   */
  private Provider<CustomInAppMessageManagerListener> customInAppMessageManagerListenerProvider;

  /**
   * Scoped concrete authentication manager. The interface binding and getManager() both adapt this
   * same instance.
   */
  private Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Scoped and built from context. Only the video player view controller receives it.
   */
  private Provider<ConnectionManager> connectionManagerProvider;

  /**
   * Scoped id string derived from the build config for the concurrency monitoring manager.
   */
  private Provider<String> provideAdobeConcurrencyIdProvider;

  /**
   * Unscoped concrete manager. Its only reader is the scoped interface binding in the next field.
   */
  private Provider<AdobeConcurrencyMonitoringManager> adobeConcurrencyMonitoringManagerProvider;

  /**
   * Scoped interface binding. The live player presenter and the video player view controller share
   * it.
   */
  private Provider<ConcurrencyMonitoringManager> provideConcurrencyMonitoringManagerProvider;

  /**
   * Scoped configuration factory built from context, build config, version, geo repository and
   * marketing privacy.
   */
  private Provider<NielsenConfigurationFactory> nielsenConfigurationFactoryProvider;

  /**
   * Scoped manager. The players, the analytics step and two settings children read it.
   */
  private Provider<NielsenManager> nielsenManagerProvider;

  /**
   * Scoped configuration factory built from context and the debug flag.
   */
  private Provider<KochavaConfigurationFactory> kochavaConfigurationFactoryProvider;

  /**
   * The four scoped strings that start here come from context through separate module methods.
   * They have the same type, so only the field and factory keep them apart; swapping two of them
   * at the configuration factory call would still compile.
   */
  private Provider<String> provideComscoreAppNameProvider;

  /**
   * Second of the four string bindings passed to the configuration factory in initialize2().
   */
  private Provider<String> provideComscorePublisherIdProvider;

  /**
   * Third string binding. At the factory call it is passed before the id field above, not in field
   * order.
   */
  private Provider<String> provideComscorePublisherProvider;

  /**
   * Last of the four string bindings. Only the configuration factory reads it.
   */
  private Provider<String> provideComscorePublisherSecretProvider;

  /**
   * Scoped factory built from context, the four strings above and marketing privacy.
   */
  private Provider<ComScoreConfigurationFactory> comScoreConfigurationFactoryProvider;

  /**
   * Scoped factory built from build config, version and app name.
   */
  private Provider<HeartbeatConfigurationFactory> heartbeatConfigurationFactoryProvider;

  /**
   * Scoped factory built from context and build config. The splash screen child also reads it
   * directly.
   */
  private Provider<NewRelicConfigurationFactory> provideNewRelicConfigurationFactoryProvider;

  /**
   * Scoped aggregate tracker built from seventeen inputs. It is the most widely injected binding
   * in this class, reaching activities, presenters, startup steps and nearly every child
   * component.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Scoped live manager built from the authentication manager binding, the geo repository and
   * brand.
   */
  private Provider<LiveManager> provideLiveManagerProvider;

  /**
   * Scoped and built from context. Navigators, deeplinks and several live and tile presenters
   * share it.
   */
  private Provider<ChannelRepository> channelRepositoryProvider;

  /**
   * Scoped callback with no inputs. The profile step and the pancake player child read it.
   */
  private Provider<AppLifecycleCallback> provideLifecycleTrackerProvider;

  /**
   * Scoped presenter built from the analytics tracker, so every ShowsGridFragment injected here
   * receives the same presenter.
   */
  private Provider<ShowsVerticalGridPresenter> showsVerticalGridPresenterProvider;

  /**
   * Scoped tracker built from context, version and the concrete authentication manager.
   */
  private Provider<BrazeTracker> provideBrazeTrackerProvider;

  /**
   * Scoped tracker that combines the three sub-trackers declared further down.
   */
  private Provider<KochavaTracker> provideKochavaTrackerProvider;

  /**
   * Scoped tracker built from app name and the client properties binding.
   */
  private Provider<ComScoreTracker> comScoreTrackerProvider;

  /**
   * Unscoped. Each get() builds a new tracker from ten inputs, and getHeartbeatTracker builds the
   * same kind of object without this field.
   */
  private Provider<HeartbeatTracker> heartbeatTrackerProvider;

  /**
   * Scoped tracker that the analytics module makes with no other inputs.
   */
  private Provider<NewRelicTracker> provideNewRelicTrackerProvider;

  /**
   * Scoped manager built from context and the id manager. The reboarding child and the splash
   * controller read it.
   */
  private Provider<ReboardingManager> reboardingManagerProvider;
  /**
   * Scoped action handler with no inputs. Notification, player controls, tile, header and settings
   * paths share it.
   */
  private Provider<ActionHandler> actionHandlerProvider;

  /**
   * Scoped message handler built from the message repository, resources and geo repository. It is
   * the binding that most child classes receive.
   */
  private Provider<MessageHandler> messageHandlerProvider;

  /**
   * Scoped platform value from the concurrency module, made with no inputs.
   */
  private Provider<ApplicationPlatform> provideApplicationPlatformProvider;

  /**
   * Unscoped: each get() rebuilds the config from the current geo repository value.
   */
  private Provider<OneTrustParams> provideOneTrustConfigProvider;

  /**
   * Unscoped: each get() runs the module method with a fresh config and context.
   * getMarketingPrivacy() follows the same path without this field.
   */
  private Provider<MarketingPrivacy> provideMarketingPrivacyProvider;

  /**
   * Scoped message repository derived from the build config. The message handler and the messages
   * step both read it.
   */
  private Provider<MessageRepository> provideMessageRepositoryProvider;

  /**
   * Two fields share the service type. This one holds the repository that the module builds over
   * the service in the next field, so the two must not be swapped.
   */
  private Provider<OneIdService> provideOneIdRepositoryProvider;

  /**
   * Scoped service built from resources. It is the first link of the three-step chain that ends in
   * the manager below.
   */
  private Provider<OneIdService> provideOneIdServiceProvider;

  /**
   * Scoped manager built from the repository field above. Profile, reboarding, player and account
   * paths read it.
   */
  private Provider<OneIdManager> provideOneIdManagerProvider;

  /**
   * Scoped concrete service built from the client api. The interface binding two fields down wraps
   * it.
   */
  private Provider<NotificationService> notificationServiceProvider;

  /**
   * Scoped interface binding over the concrete service, so it wraps a single concrete instance.
   */
  private Provider<Notification.Service> provideNotificationServiceProvider;

  /**
   * Scoped concrete repository built from context.
   */
  private Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * Scoped interface binding over the concrete repository. Settings data, user settings and two
   * settings children all read it.
   */
  private Provider<Notification.Repository> provideNotificationRepositoryProvider;

  /**
   * Unscoped interface binding over the scoped concrete check in the next field.
   * getEarlyAuthCheck() performs the same adaptation without this provider.
   */
  private Provider<EarlyAuthCheck> provideEarlyAuthCheckProvider;

  /**
   * Scoped concrete check built from the authentication manager interface binding.
   */
  private Provider<AdobeEarlyAuthCheck> adobeEarlyAuthCheckProvider;

  /**
   * Scoped concrete service built from connectivity util and context.
   */
  private Provider<ProfileService> profileServiceProvider;

  /**
   * Unscoped interface binding over the concrete service above. getService() performs the same
   * adaptation per call.
   */
  private Provider<Profile.Service> provideProfileServiceProvider;

  /**
   * Scoped search service built over the api proxy. Only the search child reads it.
   */
  private Provider<Search.Service> provideSearchServiceProvider;

  /**
   * Scoped show service built over the api proxy. Navigators, deeplinks, show grids and content
   * details read it.
   */
  private Provider<ShowService> provideShowServiceProvider;

  /**
   * Scoped menu repository built from the Application.
   */
  private Provider<MenuRepository> provideMenuRepositoryProvider;

  /**
   * Scoped favorites repository built from the profile service interface binding.
   */
  private Provider<FavoriteRepository> provideFavoriteRepositoryProvider;

  /**
   * Unscoped storage: each get() asks the module again. Both the launch-number repository and the
   * user-config repository capture it.
   */
  private Provider<KylnInternalStorage> provideStorageProvider;

  /**
   * The three scoped sub-trackers declared here and below have no inputs. The combining tracker
   * field above takes all three.
   */
  private Provider<Kochava.AuthTracker> provideKochavaAuthTrackerProvider;

  /**
   * Second of the three input-free sub-trackers.
   */
  private Provider<Kochava.NavigationTracker> provideKochavaNavigationTrackerProvider;

  /**
   * Third of the three input-free sub-trackers.
   */
  private Provider<Kochava.VideoTracker> provideKochavaVideoTrackerProvider;

  /**
   * Scoped geo repository of the concrete type. Readers declared against the GeoStatusRepository
   * interface receive it through a raw Provider cast, because a generic Provider of the subclass
   * does not match one of its supertype.
   */
  private Provider<GeoStatusRepositoryKyln> geoStatusRepositoryKylnProvider;

  /**
   * Scoped current-distributor binding derived from the distributor provider.
   */
  private Provider<CurrentDistributorProvider> provideCurrentDistributorProvider;

  /**
   * Scoped concrete repository built from context.
   */
  private Provider<LocalStationRepository> localStationRepositoryProvider;

  /**
   * Scoped interface binding over the concrete repository. The content rows, segment, settings and
   * account paths read it.
   */
  private Provider<LocalStation.Repository> provideLocalStationRepositoryProvider;

  /**
   * Scoped client api with no inputs. The product, schedule, notification, account and video
   * player services all build on it.
   */
  private Provider<ClientApi> provideClientApiProvider;

  /**
   * Unscoped interface binding over the scoped concrete manager. getManager() does the same
   * adaptation per call.
   */
  private Provider<Authentication.Manager> provideAuthenticationManagerProvider;

  /**
   * Scoped service built from the auth module and context.
   */
  private Provider<ClientlessAuthentication.Service> providesClientlessAuthenticationServiceProvider;

  /**
   * Unscoped manager built from context, the service above and the distributor repository. The
   * concrete authentication manager is built from it.
   */
  private Provider<ClientlessAuthentication.Manager> provideClientlessAuthenticationManagerProvider;

  /**
   * Scoped authorization workflow from the auth module, made with no other inputs.
   */
  private Provider<AuthorizationWorkflow> providerAuthorizationWorfklowProvider;

  /**
   * Scoped hero index repository. Only the splash controller reads it.
   */
  private Provider<HeroIndexRepository> provideHeroIndexRepositoryProvider;

  /**
   * Unscoped channels service built from context, api proxy, authentication manager, early auth
   * check and video progress. Only the worker service binding reads it.
   */
  private Provider<PlutoAndroidTvChannelsService> plutoAndroidTvChannelsServiceProvider;

  /**
   * Scoped concrete router with no inputs.
   */
  private Provider<TvActivationRouter> tvActivationRouterProvider;

  /**
   * Unscoped interface binding over the concrete router. getActivationRouter() does the same
   * adaptation per call.
   */
  private Provider<ActivationRouter> provideActivationRouterProvider;

  /**
   * Scoped connectivity util built from the Application. The connectivity step, several services
   * and several controllers share it.
   */
  private Provider<ConnectivityUtil> provideConnectivityUtilProvider;

  /**
   * Scoped step built from connectivity util and the message handler.
   */
  private Provider<ConnectivityStep> connectivityStepProvider;

  /**
   * This StartupFlow holds three steps and is handed to both worker factories. The next field
   * holds the nine-step flow used by the splash controller.
   */
  private Provider<StartupFlow> provideAndroidTvChannelsStartupFlowProvider;

  /**
   * The main flow. It is built in initialize2() because its analytics and auth steps are assigned
   * there.
   */
  private Provider<StartupFlow> provideMainStartupFlowProvider;

  /**
   * Scoped URL string built from build config, device id and debug settings.
   */
  private Provider<String> provideConfigUrlProvider;

  /**
   * Scoped build config. getAppBuildConfig() returns it. initialize() assigns it first because
   * many later providers read it.
   */
  private Provider<AppBuildConfig> provideBuildConfigProvider;
  /**
   * Scoped debug flag from the build config. Debug settings and two configuration factories read
   * it.
   */
  private Provider<Boolean> provideIsDebugProvider;

  /**
   * Scoped step built from context, geo repository and analytics tracker. Both startup flows
   * include it.
   */
  private Provider<GeoStep> geoStepProvider;

  /**
   * Scoped checker with no inputs. Only the main flow includes it.
   */
  private Provider<SunsettingChecker> sunsettingCheckerProvider;

  /**
   * Scoped step built from the authentication manager interface binding. The main activity
   * controller also receives it.
   */
  private Provider<MetadataStep> metadataStepProvider;

  /**
   * Scoped step built from advertising info, the config service, the tracker and the measurement
   * manager.
   */
  private Provider<AnalyticsStep> analyticsStepProvider;

  /**
   * Scoped step built from six inputs. Only the main flow includes it.
   */
  private Provider<AuthStep> authStepProvider;

  /**
   * Scoped step built from six inputs. Both startup flows include it.
   */
  private Provider<ProfileStep> profileStepProvider;

  /**
   * Scoped step built from six inputs, among them the config URL. Both startup flows include it.
   */
  private Provider<GuardiansStep> guardiansStepProvider;

  /**
   * Scoped brand value from the build config. Steps, trackers, the live manager and one child
   * presenter read it.
   */
  private Provider<Brand> provideBrandProvider;

  /**
   * Scoped step built from context.
   */
  private Provider<CheckUpdateStep> checkUpdateStepProvider;

  /**
   * Scoped step built from the message repository and geo repository. The main activity controller
   * also receives it.
   */
  private Provider<MessagesStep> messagesStepProvider;

  /**
   * Unscoped navigator provider. It feeds only the deeplink navigator binding, while injections
   * call getNavigator() instead.
   */
  private Provider<Navigator> navigatorProvider;

  /**
   * Scoped deeplink handler built from seven inputs. Many presenters, controllers and children
   * share one instance of it.
   */
  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  /**
   * Scoped and built from context. Players, environment data and the analytics step read it.
   */
  private Provider<AdvertisingInfoProvider> advertisingInfoProvider;

  /**
   * Scoped and built from context. The live and video player paths share it.
   */
  private Provider<ClosedCaptionsSharedPreferencesRepository> closedCaptionsSharedPreferencesRepositoryProvider;

  /**
   * Scoped and built from the unscoped storage provider. The tracker and the splash controller
   * read it.
   */
  private Provider<LaunchNumberRepository> launchNumberRepositoryProvider;

  /**
   * Scoped profile manager built from video progress, favorites and the profile service binding.
   */
  private Provider<ProfileManager> profileManagerProvider;

  /**
   * Scoped row handler with no inputs. The content child's presenters all share it.
   */
  private Provider<ViewRowHandler> viewRowHandlerProvider;

  /**
   * Scoped concrete service built from six inputs.
   */
  private Provider<VideoPlayerService> videoPlayerServiceProvider;

  /**
   * Scoped interface binding over the concrete service above. The segment service and the EPG and
   * pancake presenters read it.
   */
  private Provider<VideoPlayer.Service> provideVideoPlayerServiceProvider;

  /**
   * Scoped non-legacy adapter factory. Only LiveControlsFragment receives it.
   */
  private Provider<ScheduleViewExpandAdapter.Factory> providesScheduleViewExpandAdapterFactoryProvider;
  /**
   * The legacy adapter factory has the same simple name as the one imported above. It has to be
   * written fully qualified here, or the two types would clash.
   *
   * Fully qualified because the simple name ScheduleViewExpandAdapter is already imported for the
   * non-legacy adapter. The two Factory types are distinct, so the legacy and non-legacy providers
   * cannot be swapped.
   */
  private Provider<com.evtetec.datg.android.androidtv.live.schedule.legacy.ScheduleViewExpandAdapter.Factory> providesScheduleViewExpandAdapterLegacyFactoryProvider;
  /**
   * The field names carry no type hint. The worker map pairs this field with
   * RefreshDefaultChannelWorker, so swapping the assignments of the two fields in initialize()
   * would give each worker the other's factory.
   */
  private Provider<RefreshDefaultChannelWorkerFactory> factoryProvider;
  /**
   * Paired in the worker map with UpdatePlayNextWorker. It is built from the same five providers
   * as the field above.
   */
  private Provider<UpdatePlayNextWorkerFactory> factoryProvider2;

  /**
   * Only Builder.build() calls this constructor. Every parameter has a distinct module type, so a
   * call with reordered arguments fails to compile instead of miswiring.
   */
  private DaggerTestComponent(ApplicationModule applicationModuleParam,
      ApiProxyModule apiProxyModuleParam, ServiceModule serviceModuleParam,
      StartupModule startupModuleParam, AuthModule authModuleParam,
      AnalyticsModule analyticsModuleParam, OneIdModule oneIdModuleParam,
      LiveFactoryModule liveFactoryModuleParam, BuildConfigModule buildConfigModuleParam,
      ConcurrencyMonitoringModule concurrencyMonitoringModuleParam,
      ProductDataModule productDataModuleParam, WorkerModule workerModuleParam,
      OmnitureClientModule omnitureClientModuleParam,
      InteractiveAdsModule interactiveAdsModuleParam, RepositoryModule repositoryModuleParam,
      MarketingPrivacyModule marketingPrivacyModuleParam) {
    // Only six modules are stored, the ones the get helpers and child classes still need. The
    // other ten are used only while the two initialize passes run.
    this.applicationModule = applicationModuleParam;
    this.serviceModule = serviceModuleParam;
    this.omnitureClientModule = omnitureClientModuleParam;
    this.authModule = authModuleParam;
    this.interactiveAdsModule = interactiveAdsModuleParam;
    this.marketingPrivacyModule = marketingPrivacyModuleParam;
    // Must run first: initialize2() passes providers created here, such as the notification
    // repository, tracker and environment data, into its factories. Running it second would
    // capture null fields.
    initialize(applicationModuleParam, apiProxyModuleParam, serviceModuleParam, startupModuleParam, authModuleParam, analyticsModuleParam, oneIdModuleParam, liveFactoryModuleParam, buildConfigModuleParam, concurrencyMonitoringModuleParam, productDataModuleParam, workerModuleParam, omnitureClientModuleParam, interactiveAdsModuleParam, repositoryModuleParam, marketingPrivacyModuleParam);
    // Finishes wiring with the bindings that need providers from the first pass. No provider is
    // read until both passes have returned.
    initialize2(applicationModuleParam, apiProxyModuleParam, serviceModuleParam, startupModuleParam, authModuleParam, analyticsModuleParam, oneIdModuleParam, liveFactoryModuleParam, buildConfigModuleParam, concurrencyMonitoringModuleParam, productDataModuleParam, workerModuleParam, omnitureClientModuleParam, interactiveAdsModuleParam, repositoryModuleParam, marketingPrivacyModuleParam);
  }


  /**
   * Creates the first batch of Provider fields in dependency order. Each line may use only fields
   * assigned above it, because the factories capture the Provider references at create time.
   */
  private void initialize(
      final ApplicationModule applicationModuleParam,
      final ApiProxyModule apiProxyModuleParam,
      final ServiceModule serviceModuleParam,
      final StartupModule startupModuleParam,
      final AuthModule authModuleParam,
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

    // Assigned first because later lines in both passes read it, for locale, device id, debug
    // flag, config URL, brand, messages, version and more.
    this.provideBuildConfigProvider = DoubleCheck.provider(BuildConfigModule_ProvideBuildConfigFactory.create(buildConfigModuleParam));

    // Unscoped and must come second. The next two lines and most later ones capture this
    // reference, so a later assignment would leave them holding null.
    this.contextProvider = ApplicationModule_ContextFactory.create(applicationModuleParam);
    // Neither repository is wrapped in DoubleCheck, so each worker factory get() builds them again
    // through these factories.
    this.tvProviderRepositoryProvider = TvProviderRepositoryFactory.create(this.contextProvider);
    this.removedProgramsRepositoryProvider = RemovedProgramsRepositoryFactory.create(this.contextProvider);

    // Scoped service. The unscoped clientless manager three lines down reads it, so it comes
    // first.
    this.providesClientlessAuthenticationServiceProvider = DoubleCheck.provider(AuthModule_ProvidesClientlessAuthenticationServiceFactory.create(authModuleParam, contextProvider));
    // The distributor repository on the next line needs this Application provider, which sets the
    // order here.
    this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModuleParam));
    // Scoped repository shared by the distributor provider and the clientless manager.
    this.provideDistributorRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideDistributorRepositoryFactory.create(applicationModuleParam, provideApplicationProvider));
    // Unscoped, so each read runs the auth module method again with the current service and
    // repository.
    this.provideClientlessAuthenticationManagerProvider =
        AuthModule_ProvideClientlessAuthenticationManagerFactory.create(authModuleParam, contextProvider, providesClientlessAuthenticationServiceProvider, provideDistributorRepositoryProvider);
    // Scoped distributor provider. The concrete authentication manager on the next line takes it
    // together with the clientless manager.
    this.distributorProvider = DoubleCheck.provider(DistributorProvider_Factory.create(provideDistributorRepositoryProvider));
    // Scoped concrete manager. Both the interface binding below and getManager() adapt this single
    // instance.
    this.authenticationManagerProvider =
        DoubleCheck.provider(AuthenticationManager_Factory.create(provideClientlessAuthenticationManagerProvider, distributorProvider));
    // Unscoped adapter from the concrete manager to the Authentication.Manager interface.
    this.provideAuthenticationManagerProvider = AuthModule_ProvideAuthenticationManagerFactory.create(authModuleParam, authenticationManagerProvider);
    // The locale needs the build config, and geo status needs the locale, so this line must
    // precede the geo repository.
    this.provideDefaultLocaleProvider = DoubleCheck.provider(ApplicationModule_ProvideDefaultLocaleFactory.create(applicationModuleParam, provideBuildConfigProvider));
    // Scoped current-distributor binding. The geo repository below is its only reader.
    this.provideCurrentDistributorProvider = DoubleCheck.provider(ServiceModule_ProvideCurrentDistributorProviderFactory.create(serviceModuleParam, distributorProvider));
    // Scoped geo repository. Everything after this line that needs geo status captures this field.
    this.geoStatusRepositoryKylnProvider =
        DoubleCheck.provider(GeoStatusRepositoryKyln_Factory.create(contextProvider, provideDefaultLocaleProvider, provideCurrentDistributorProvider));
    // The raw Provider cast lets the concrete geo repository provider pass where the factory's
    // parameter uses another type argument. Without it the call does not compile, because Java
    // generics are invariant.
    this.provideApiProxyProvider = DoubleCheck.provider(ApiProxyModule_ProvideApiProxyFactory.create(apiProxyModuleParam, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider));
    // Scoped concrete check built from the interface authentication binding rather than the
    // concrete one.
    this.adobeEarlyAuthCheckProvider = DoubleCheck.provider(AdobeEarlyAuthCheck_Factory.create(provideAuthenticationManagerProvider));
    // Unscoped adapter that is read by event handlers, the channels service, navigators and child
    // classes.
    this.provideEarlyAuthCheckProvider = AuthModule_ProvideEarlyAuthCheckFactory.create(authModuleParam, adobeEarlyAuthCheckProvider);
    // Both schedulers are scoped. The video-progress sources below read them, so they come first.
    this.provideObserveOnSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideObserveOnSchedulerFactory.create(applicationModuleParam));
    this.provideSubscribeOnSchedulerProvider = DoubleCheck.provider(ApplicationModule_ProvideSubscribeOnSchedulerFactory.create(applicationModuleParam));
    // The remote source takes both schedulers, observe-on first and subscribe-on second.
    this.provideVideoProgressRemoteDataSourceProvider = DoubleCheck.provider(
        ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory.create(applicationModuleParam, provideObserveOnSchedulerProvider, provideSubscribeOnSchedulerProvider));
    // The DAO precedes the local source, which is built from it.
    this.provideVideoProgressDaoProvider = DoubleCheck.provider(ApplicationModule_ProvideVideoProgressDaoFactory.create(applicationModuleParam));
    // The local source takes the DAO and the subscribe-on scheduler only.
    this.provideVideoProgressLocalDataSourceProvider = DoubleCheck.provider(
        ApplicationModule_ProvideVideoProgressLocalDataSourceFactory.create(applicationModuleParam, provideVideoProgressDaoProvider, provideSubscribeOnSchedulerProvider));
    // Scoped manager combining the remote and local sources. Many later providers capture it.
    this.videoProgressManagerProvider =
        DoubleCheck.provider(VideoProgressManager_Factory.create(provideVideoProgressRemoteDataSourceProvider, provideVideoProgressLocalDataSourceProvider));
    // Unscoped channels service. Each get() builds a new one from the five captured providers.
    this.plutoAndroidTvChannelsServiceProvider =
        PlutoAndroidTvChannelsServiceFactory.create(
            contextProvider,
            provideApiProxyProvider,
            authenticationManagerProvider,
            provideEarlyAuthCheckProvider,
            videoProgressManagerProvider);
    // Unscoped AppService adapted by the worker module. Both worker factories below capture it.
    this.providesServiceProvider = ProvidesServiceFactory.create(workerModuleParam, plutoAndroidTvChannelsServiceProvider);
    // Scoped device id that the config URL and guardians step read.
    this.provideDeviceIdProvider = DoubleCheck.provider(ApplicationModule_ProvideDeviceIdFactory.create(applicationModuleParam, provideBuildConfigProvider));
    // The debug settings on the next line read this flag, which sets the order.
    this.provideIsDebugProvider = DoubleCheck.provider(ApplicationModule_ProvideIsDebugFactory.create(applicationModuleParam, provideBuildConfigProvider));
    // Scoped repository that the config URL reads, so it comes before that line.
    this.debugSettingsProvider = DoubleCheck.provider(DebugSettingsFactory.create(this.contextProvider, this.provideIsDebugProvider));
    // The URL depends on build config, device id and debug settings, all assigned above.
    this.provideConfigUrlProvider = DoubleCheck.provider(ApplicationModule_ProvideConfigUrlFactory.create(applicationModuleParam, provideBuildConfigProvider, provideDeviceIdProvider, debugSettingsProvider));
    // Scoped brand used by steps, handlers, trackers and the live manager.
    this.provideBrandProvider = DoubleCheck.provider(ApplicationModule_ProvideBrandFactory.create(applicationModuleParam, provideBuildConfigProvider));
    // Scoped message repository. The message handler and messages step read it.
    this.provideMessageRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMessageRepositoryFactory.create(applicationModuleParam, provideBuildConfigProvider));
    // Scoped Resources. The message handler and the id service read it.
    this.provideResourcesProvider = DoubleCheck.provider(ApplicationModule_ProvideResourcesFactory.create(applicationModuleParam));
    // The raw Provider cast passes the concrete geo repository where the factory expects a
    // different type argument.
    this.messageHandlerProvider =
        DoubleCheck.provider(MessageHandler_Factory.create(provideMessageRepositoryProvider, provideResourcesProvider, (Provider) geoStatusRepositoryKylnProvider));
    // Guardians step built from six providers. Both startup flows include it.
    this.guardiansStepProvider =
        DoubleCheck.provider(GuardiansStep_Factory.create(contextProvider, provideConfigUrlProvider, provideBrandProvider, provideDeviceIdProvider, provideBuildConfigProvider, messageHandlerProvider));
    // Scoped tracker from the analytics module with no other inputs.
    this.provideNewRelicTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideNewRelicTrackerFactory.create(analyticsModuleParam));
    // Scoped handler with no inputs.
    this.omnitureVoiceEventHandlerProvider = DoubleCheck.provider(OmnitureVoiceEventHandler_Factory.create());
    // Scoped handler built from the early auth check adapter.
    this.omnitureMvpdEventHandlerProvider = DoubleCheck.provider(OmnitureMvpdEventHandler_Factory.create(provideEarlyAuthCheckProvider));
    // The two handlers starting here are scoped and have no inputs.
    this.omnitureNavigationEventHandlerProvider = DoubleCheck.provider(OmnitureNavigationEventHandler_Factory.create());
    this.omnitureMyListEventHandlerProvider = DoubleCheck.provider(OmnitureMyListEventHandler_Factory.create());
    // Scoped handler built from context, video progress and brand.
    this.omnitureAppEventHandlerProvider = DoubleCheck.provider(OmnitureAppEventHandler_Factory.create(
        contextProvider,
        videoProgressManagerProvider,
        provideBrandProvider));
    // Scoped default properties with no inputs.
    this.defaultOmnitureClientPropertiesProvider = DoubleCheck.provider(DefaultOmnitureClientProperties_Factory.create());
    // Unscoped adapter over the default properties. getOmnitureClientProperties-style helper code
    // repeats it per call.
    this.provideOmnitureClientPropertiesProvider = OmnitureClientModule_ProvideOmnitureClientPropertiesFactory.create(omnitureClientModuleParam, defaultOmnitureClientPropertiesProvider);
    // Scoped handler built from brand, early auth check and client properties.
    this.omniturePageEventHandlerProvider =
        DoubleCheck.provider(OmniturePageEventHandler_Factory.create(provideBrandProvider, provideEarlyAuthCheckProvider, provideOmnitureClientPropertiesProvider));
    // Scoped handler built from early auth check and client properties.
    this.omnitureVideoEventHandlerProvider =
        DoubleCheck.provider(OmnitureVideoEventHandler_Factory.create(provideEarlyAuthCheckProvider, provideOmnitureClientPropertiesProvider));
    // Scoped handler with no inputs.
    this.omnitureSearchEventHandlerProvider = DoubleCheck.provider(OmnitureSearchEventHandler_Factory.create());
    // Scoped handler built from the early auth check adapter.
    this.omnitureConcurrencyMonitoringEventHandlerProvider =
        DoubleCheck.provider(OmnitureConcurrencyMonitoringEventHandler_Factory.create(provideEarlyAuthCheckProvider));
    // Not wrapped in DoubleCheck, unlike the handlers around it.
    this.omnitureErrorHandlerProvider =
        OmnitureErrorHandler_Factory.create(videoProgressManagerProvider, provideEarlyAuthCheckProvider, provideBrandProvider);
    // The three sub-trackers are scoped and must exist before the combining tracker below.
    this.provideKochavaAuthTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaAuthTrackerFactory.create(analyticsModuleParam));
    this.provideKochavaNavigationTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaNavigationTrackerFactory.create(analyticsModuleParam));
    this.provideKochavaVideoTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideKochavaVideoTrackerFactory.create(analyticsModuleParam));
    // Combines the three sub-trackers, passed in auth, navigation and video order.
    this.provideKochavaTrackerProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideKochavaTrackerFactory.create(analyticsModuleParam, provideKochavaAuthTrackerProvider, provideKochavaNavigationTrackerProvider, provideKochavaVideoTrackerProvider));
    // Scoped app name from the Application. Trackers, configuration factories and two children
    // read it.
    this.provideAppNameProvider = DoubleCheck.provider(ApplicationModule_ProvideAppNameFactory.create(applicationModuleParam, provideApplicationProvider));
    // Scoped tracker built from app name and client properties.
    this.comScoreTrackerProvider = DoubleCheck.provider(ComScoreTracker_Factory.create(provideAppNameProvider, provideOmnitureClientPropertiesProvider));
    // Unscoped storage. The launch-number repository and the user-config repository both capture
    // it.
    this.provideStorageProvider = ApplicationModule_ProvideStorageFactory.create(applicationModuleParam, provideApplicationProvider);
    // Scoped repository over storage. The aggregate tracker and the splash controller read it.
    this.launchNumberRepositoryProvider = DoubleCheck.provider(LaunchNumberRepository_Factory.create(provideStorageProvider));
    // Scoped version string from build config.
    this.provideVersionNameProvider = DoubleCheck.provider(ApplicationModule_ProvideVersionNameFactory.create(applicationModuleParam, provideBuildConfigProvider));
    // Scoped tracker built from context, version and the concrete authentication manager.
    this.provideBrazeTrackerProvider =
        DoubleCheck.provider(AnalyticsModule_ProvideBrazeTrackerFactory.create(analyticsModuleParam, contextProvider, provideVersionNameProvider, authenticationManagerProvider));
    // The aggregate tracker is built from seventeen inputs, all assigned above. One handler
    // factory is created inline with no field, so nothing else in this class can read it.
    this.analyticsTrackerProvider = DoubleCheck.provider(AnalyticsTracker_Factory.create(
        provideNewRelicTrackerProvider,
        omnitureVoiceEventHandlerProvider,
        omnitureMvpdEventHandlerProvider,
        omnitureNavigationEventHandlerProvider,
        omnitureMyListEventHandlerProvider,
        omnitureAppEventHandlerProvider,
        OmnitureCardEventHandler_Factory.create(),
        omniturePageEventHandlerProvider,
        omnitureVideoEventHandlerProvider,
        omnitureSearchEventHandlerProvider,
        omnitureConcurrencyMonitoringEventHandlerProvider,
        omnitureErrorHandlerProvider,
        provideOmnitureClientPropertiesProvider,
        provideKochavaTrackerProvider,
        comScoreTrackerProvider,
        launchNumberRepositoryProvider,
        provideBrazeTrackerProvider));
    // Geo step needs the tracker, so it follows the line above.
    this.geoStepProvider = DoubleCheck.provider(GeoStep_Factory.create(contextProvider, (Provider) geoStatusRepositoryKylnProvider, analyticsTrackerProvider));
    // Start of a three-link chain: service from resources, repository from service, manager from
    // repository. All three are scoped.
    this.provideOneIdServiceProvider = DoubleCheck.provider(ServiceModule_ProvideOneIdServiceFactory.create(serviceModuleParam, provideResourcesProvider));
    // The repository built over the service from the previous line.
    this.provideOneIdRepositoryProvider = DoubleCheck.provider(OneIdModule_ProvideOneIdRepositoryFactory.create(oneIdModuleParam, provideOneIdServiceProvider));
    // The manager built from the repository. Later lines and many inject methods read it.
    this.provideOneIdManagerProvider = DoubleCheck.provider(OneIdModule_ProvideOneIdManagerFactory.create(oneIdModuleParam, provideOneIdRepositoryProvider));
    // Scoped lifecycle callback with no inputs. The profile step reads it.
    this.provideLifecycleTrackerProvider = DoubleCheck.provider(ApplicationModule_ProvideLifecycleTrackerFactory.create(applicationModuleParam));
    // Scoped connectivity util. The profile service on the next line needs it.
    this.provideConnectivityUtilProvider = DoubleCheck.provider(ServiceModule_ProvideConnectivityUtilFactory.create(serviceModuleParam, provideApplicationProvider));
    // Scoped concrete profile service built from connectivity util and context.
    this.profileServiceProvider = DoubleCheck.provider(ProfileService_Factory.create(provideConnectivityUtilProvider, contextProvider));
    // Unscoped adapter. The favorites repository and profile manager read it.
    this.provideProfileServiceProvider = ServiceModule_ProvideProfileServiceFactory.create(serviceModuleParam, profileServiceProvider);
    // Scoped favorites repository built from the profile service adapter.
    this.provideFavoriteRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFavoriteRepositoryFactory.create(applicationModuleParam, provideProfileServiceProvider));
    // Scoped profile manager built from video progress, favorites and the profile service adapter.
    this.profileManagerProvider =
        DoubleCheck.provider(ProfileManager_Factory.create(videoProgressManagerProvider, provideFavoriteRepositoryProvider, provideProfileServiceProvider));
    // Profile step built from six providers, all assigned above.
    this.profileStepProvider = DoubleCheck.provider(ProfileStep_Factory.create(
        videoProgressManagerProvider,
        analyticsTrackerProvider,
        contextProvider,
        provideOneIdManagerProvider,
        provideLifecycleTrackerProvider,
        profileManagerProvider));
    // Three-step flow of guardians, geo and profile steps, handed to both worker factories.
    this.provideAndroidTvChannelsStartupFlowProvider =
        DoubleCheck.provider(StartupModule_ProvideAndroidTvChannelsStartupFlowFactory.create(startupModuleParam, guardiansStepProvider, geoStepProvider, profileStepProvider));
    // Unscoped factory built from the same five providers as the next one. The worker map keys it
    // by RefreshDefaultChannelWorker.
    this.factoryProvider =
        RefreshDefaultChannelWorkerFactory_Factory.create(
            tvProviderRepositoryProvider,
            removedProgramsRepositoryProvider,
            providesServiceProvider,
            provideAndroidTvChannelsStartupFlowProvider,
            videoProgressManagerProvider);
    // Unscoped factory keyed by UpdatePlayNextWorker in the worker map.
    this.factoryProvider2 =
        UpdatePlayNextWorkerFactory_Factory.create(
            tvProviderRepositoryProvider,
            removedProgramsRepositoryProvider,
            providesServiceProvider,
            provideAndroidTvChannelsStartupFlowProvider,
            videoProgressManagerProvider);
    // Scoped menu repository built from the Application.
    this.provideMenuRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideMenuRepositoryFactory.create(applicationModuleParam, provideApplicationProvider));
    // Scoped show service built from the api proxy.
    this.provideShowServiceProvider = DoubleCheck.provider(ServiceModule_ProvideShowServiceFactory.create(serviceModuleParam, provideApiProxyProvider));
    // Scoped channel repository built from context.
    this.channelRepositoryProvider = DoubleCheck.provider(ChannelRepository_Factory.create(contextProvider));
    // Scoped concrete router with no inputs. The activation router adapter is created in
    // initialize2().
    this.tvActivationRouterProvider = DoubleCheck.provider(TvActivationRouter_Factory.create());
    // Scoped listener built from the concrete authentication manager.
    this.customInAppMessageManagerListenerProvider = DoubleCheck.provider(CustomInAppMessageManagerListener_Factory.create(authenticationManagerProvider));
    // Scoped captions repository built from context.
    this.closedCaptionsSharedPreferencesRepositoryProvider = DoubleCheck.provider(ClosedCaptionsSharedPreferencesRepository_Factory.create(contextProvider));
    // The two scoped workflow fields come from the auth module with no other inputs.
    this.providerAuthenticationWorkflowProvider = DoubleCheck.provider(AuthModule_ProviderAuthenticationWorkflowFactory.create(authModuleParam));
    this.providerAuthorizationWorfklowProvider = DoubleCheck.provider(AuthModule_ProviderAuthorizationWorfklowFactory.create(authModuleParam));
    // Scoped advertising info. The environment data and measurement manager below read it.
    this.advertisingInfoProvider = DoubleCheck.provider(AdvertisingInfoProvider_Factory.create(contextProvider));
    // Scoped user config repository built from unscoped storage.
    this.provideUserConfigRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideUserConfigRepositoryFactory.create(repositoryModuleParam, provideStorageProvider));
    // Unscoped config built from the geo repository through a raw cast. The line below captures
    // it.
    this.provideOneTrustConfigProvider = MarketingPrivacyModule_ProvideOneTrustConfigFactory.create(marketingPrivacyModuleParam, (Provider) this.geoStatusRepositoryKylnProvider);
    // Unscoped marketing privacy binding. Environment data, measurement config, configuration
    // factories and the player manager capture it.
    this.provideMarketingPrivacyProvider = MarketingPrivacyModule_ProvideMarketingPrivacyFactory.create(marketingPrivacyModuleParam, this.provideOneTrustConfigProvider, this.contextProvider);
    // Scoped environment data built from nine providers, all assigned above.
    this.omnitureEnvironmentDataProvider = DoubleCheck.provider(OmnitureEnvironmentData_Factory.create(contextProvider, provideAuthenticationManagerProvider, distributorProvider, provideOneIdManagerProvider, provideFavoriteRepositoryProvider, advertisingInfoProvider, provideUserConfigRepositoryProvider, provideMarketingPrivacyProvider, (Provider) geoStatusRepositoryKylnProvider));
    // Scoped concrete repository built from context.
    this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(contextProvider));
    // Scoped interface binding. The user settings here and the settings data in initialize2() read
    // it.
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationRepositoryFactory.create(serviceModuleParam, notificationRepositoryProvider));
    // Scoped user settings built from the notification repository binding.
    this.omnitureUserSettingsProvider = DoubleCheck.provider(OmnitureUserSettings_Factory.create(provideNotificationRepositoryProvider));
    // Scoped configuration factory built from five providers, including marketing privacy.
    this.nielsenConfigurationFactoryProvider = DoubleCheck.provider(NielsenConfigurationFactory_Factory.create(contextProvider, provideBuildConfigProvider, provideVersionNameProvider, (Provider) geoStatusRepositoryKylnProvider, provideMarketingPrivacyProvider));
    // Scoped manager built from context, advertising info and the configuration factory.
    this.nielsenManagerProvider = DoubleCheck.provider(NielsenManager_Factory.create(contextProvider, advertisingInfoProvider, nielsenConfigurationFactoryProvider));

    // Scoped id string from build config for the concurrency manager.
    this.provideAdobeConcurrencyIdProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideAdobeConcurrencyIdFactory.create(concurrencyMonitoringModuleParam, provideBuildConfigProvider));
    // Scoped platform value with no inputs.
    this.provideApplicationPlatformProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideApplicationPlatformFactory.create(concurrencyMonitoringModuleParam));
    // Unscoped concrete manager built from four providers, one of them the workflow assigned at
    // 1068.
    this.adobeConcurrencyMonitoringManagerProvider = AdobeConcurrencyMonitoringManager_Factory.create(this.contextProvider, provideAdobeConcurrencyIdProvider, provideApplicationPlatformProvider, providerAuthenticationWorkflowProvider);
    // The scoped interface binding is the only reader of the unscoped concrete manager above.
    this.provideConcurrencyMonitoringManagerProvider = DoubleCheck.provider(ConcurrencyMonitoringModule_ProvideConcurrencyMonitoringManagerFactory.create(concurrencyMonitoringModuleParam, adobeConcurrencyMonitoringManagerProvider));
    // Scoped action handler with no inputs.
    this.actionHandlerProvider = DoubleCheck.provider(ActionHandler_Factory.create());
    // Scoped deeplink handler built from seven providers. It must precede initialize2(), where the
    // deeplink navigator reads it.
    this.deeplinkHandlerProvider = DoubleCheck.provider(DeeplinkHandler_Factory.create(provideShowServiceProvider, contextProvider, channelRepositoryProvider, (Provider) geoStatusRepositoryKylnProvider, provideApiProxyProvider, provideUserConfigRepositoryProvider, provideAuthenticationManagerProvider));
    // Scoped connection manager built from context.
    this.connectionManagerProvider = DoubleCheck.provider(ConnectionManager_Factory.create(contextProvider));
    // Scoped end card proxy built from the api proxy.
    this.endCardServiceApiProxyProvider = DoubleCheck.provider(EndCardServiceApiProxy_Factory.create(provideApiProxyProvider));
    // Scoped live manager built from the authentication binding, the geo repository and brand.
    this.provideLiveManagerProvider = DoubleCheck.provider(ServiceModule_ProvideLiveManagerFactory.create(serviceModuleParam, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider, provideBrandProvider));
    // Scoped messages step built from the message repository and geo repository. The main flow in
    // initialize2() reads it.
    this.messagesStepProvider =
        DoubleCheck.provider(
            MessagesStep_Factory.create(
                provideMessageRepositoryProvider,
                (Provider) geoStatusRepositoryKylnProvider)
        );
  }

  // Wires the analytics, startup, navigation, player and service providers.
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
    // Scoped configuration factory built from context and build config.
    this.provideNewRelicConfigurationFactoryProvider = DoubleCheck.provider(AnalyticsModule_ProvideNewRelicConfigurationFactoryFactory.create(analyticsModuleParam, contextProvider, provideBuildConfigProvider));
    // Settings data built from the notification repository binding created in initialize().
    this.provideAnalyticsSettingsDataProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsSettingsDataFactory.create(analyticsModuleParam, provideNotificationRepositoryProvider));
    // Config factory built from six providers, including the environment data from initialize().
    this.omnitureConfigFactoryProvider = DoubleCheck.provider(OmnitureConfigFactory_Factory.create(provideBrandProvider, provideApplicationProvider, provideBuildConfigProvider, omnitureEnvironmentDataProvider, provideVersionNameProvider, provideAnalyticsSettingsDataProvider));
    // Scoped configuration factory built from context and the debug flag.
    this.kochavaConfigurationFactoryProvider = DoubleCheck.provider(KochavaConfigurationFactory_Factory.create(contextProvider, provideIsDebugProvider));
    // Scoped configuration factory built from build config, version and app name.
    this.heartbeatConfigurationFactoryProvider = DoubleCheck.provider(HeartbeatConfigurationFactory_Factory.create(provideBuildConfigProvider, provideVersionNameProvider, provideAppNameProvider));
    // Scoped configuration factory built from the Application and the debug flag.
    this.brazeConfigurationFactoryProvider = DoubleCheck.provider(BrazeConfigurationFactory_Factory.create(provideApplicationProvider, provideIsDebugProvider));
    // The four string bindings come from context in order: app name, publisher, publisher id,
    // secret.
    this.provideComscoreAppNameProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscoreAppNameFactory.create(analyticsModuleParam, contextProvider));
    this.provideComscorePublisherProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherFactory.create(analyticsModuleParam, contextProvider));
    this.provideComscorePublisherIdProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherIdFactory.create(analyticsModuleParam, contextProvider));
    this.provideComscorePublisherSecretProvider = DoubleCheck.provider(AnalyticsModule_ProvideComscorePublisherSecretFactory.create(analyticsModuleParam, contextProvider));
    // The factory takes the strings in app name, publisher id, publisher, secret order. That
    // differs from field order, so only the call position decides which value goes where.
    this.comScoreConfigurationFactoryProvider = DoubleCheck.provider(ComScoreConfigurationFactory_Factory.create(contextProvider, provideComscoreAppNameProvider, provideComscorePublisherProvider, provideComscorePublisherIdProvider, provideComscorePublisherSecretProvider, provideMarketingPrivacyProvider));
    // The config service combines the seven configuration factories.
    this.provideAnalyticsConfigServiceProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsConfigServiceFactory.create(analyticsModuleParam, provideNewRelicConfigurationFactoryProvider, omnitureConfigFactoryProvider, kochavaConfigurationFactoryProvider, heartbeatConfigurationFactoryProvider, nielsenConfigurationFactoryProvider, brazeConfigurationFactoryProvider, comScoreConfigurationFactoryProvider));
    // Scoped analytics step built from advertising info, the config service, the tracker and the
    // measurement manager.
    this.analyticsStepProvider = DoubleCheck.provider(AnalyticsStep_Factory.create(advertisingInfoProvider, provideAnalyticsConfigServiceProvider, analyticsTrackerProvider, nielsenManagerProvider));
    // Scoped metadata step built from the authentication interface binding.
    this.metadataStepProvider = DoubleCheck.provider(MetadataStep_Factory.create(provideAuthenticationManagerProvider));
    // The non-legacy and legacy adapter factories both come from the live factory module.
    this.providesScheduleViewExpandAdapterFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvidesScheduleViewExpandAdapterFactoryFactory.create(liveFactoryModuleParam));
    this.providesScheduleViewExpandAdapterLegacyFactoryProvider = DoubleCheck.provider(LiveFactoryModule_ProvidesScheduleViewExpandAdapterLegacyFactoryFactory.create(liveFactoryModuleParam));
    // Scoped grid presenter built from the tracker.
    this.showsVerticalGridPresenterProvider = DoubleCheck.provider(ShowsVerticalGridPresenter_Factory.create(analyticsTrackerProvider));
    // Scoped home profile repository with no inputs.
    this.provideHomeProfileRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHomeProfileRepositoryFactory.create(applicationModuleParam));
    // Scoped client api with no inputs. The services below build on it.
    this.provideClientApiProvider = DoubleCheck.provider(ServiceModule_ProvideClientApiFactory.create(serviceModuleParam));
    // Scoped concrete notification service built from the client api.
    this.notificationServiceProvider = DoubleCheck.provider(NotificationService_Factory.create(provideClientApiProvider));
    // Scoped interface binding over the concrete notification service.
    this.provideNotificationServiceProvider = DoubleCheck.provider(ServiceModule_ProvideNotificationServiceFactory.create(serviceModuleParam, notificationServiceProvider));
    // Scoped media player repository with no inputs.
    this.mediaPlayerRepositoryProvider = DoubleCheck.provider(MediaPlayerRepository_Factory.create());
    // Unscoped router adapter. Both the navigator and the deeplink navigator capture it.
    this.provideActivationRouterProvider = AuthModule_ProvideActivationRouterFactory.create(authModuleParam, tvActivationRouterProvider);
    // Unscoped: each get() builds a new navigator from seven providers. getNavigator() builds one
    // from the same inputs in the same order.
    this.navigatorProvider = Navigator_Factory.create(analyticsTrackerProvider, provideShowServiceProvider, provideEarlyAuthCheckProvider, channelRepositoryProvider, provideActivationRouterProvider, provideApiProxyProvider, authenticationManagerProvider);
    // Scoped deeplink navigator built from the deeplink handler, navigator provider and activation
    // router.
    this.provideIAppboyNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideIAppboyNavigatorFactory.create(applicationModuleParam, deeplinkHandlerProvider, navigatorProvider, provideActivationRouterProvider));
    // Scoped notification factory built from context.
    this.provideIBrazeNotificationFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideIBrazeNotificationFactoryFactory.create(applicationModuleParam, contextProvider));
    // Scoped reboarding manager built from context and the id manager.
    this.reboardingManagerProvider = DoubleCheck.provider(ReboardingManager_Factory.create(contextProvider, provideOneIdManagerProvider));
    // Scoped connectivity step built from connectivity util and the message handler.
    this.connectivityStepProvider = DoubleCheck.provider(ConnectivityStep_Factory.create(provideConnectivityUtilProvider, messageHandlerProvider));
    // Scoped checker with no inputs.
    this.sunsettingCheckerProvider = DoubleCheck.provider(SunsettingChecker_Factory.create());
    // Scoped update step built from context.
    this.checkUpdateStepProvider = DoubleCheck.provider(CheckUpdateStep_Factory.create(contextProvider));
    // Scoped auth step built from six providers, including the distributor repository.
    this.authStepProvider = DoubleCheck.provider(AuthStep_Factory.create(provideBrandProvider, (Provider) geoStatusRepositoryKylnProvider, provideAuthenticationManagerProvider, provideDistributorRepositoryProvider, analyticsTrackerProvider, contextProvider));
    // Main flow built from nine step providers, passed in the order shown; any run order is
    // decided by the module method.
    this.provideMainStartupFlowProvider = DoubleCheck.provider(StartupModule_ProvideMainStartupFlowFactory.create(startupModuleParam, connectivityStepProvider, guardiansStepProvider, sunsettingCheckerProvider, geoStepProvider, messagesStepProvider, checkUpdateStepProvider, profileStepProvider, analyticsStepProvider, authStepProvider));
    // Scoped hero index repository with no inputs.
    this.provideHeroIndexRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHeroIndexRepositoryFactory.create(applicationModuleParam));
    // Scoped search service built from the api proxy.
    this.provideSearchServiceProvider = DoubleCheck.provider(ServiceModule_ProvideSearchServiceFactory.create(serviceModuleParam, provideApiProxyProvider));
    // Scoped account product service built from the client api and connectivity util.
    this.accountProductServiceProvider = DoubleCheck.provider(AccountProductService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider));
    // Scoped concrete local station repository built from context.
    this.localStationRepositoryProvider = DoubleCheck.provider(LocalStationRepository_Factory.create(contextProvider));
    // Scoped interface binding over the concrete repository.
    this.provideLocalStationRepositoryProvider = DoubleCheck.provider(ServiceModule_ProvideLocalStationRepositoryFactory.create(serviceModuleParam, localStationRepositoryProvider));
    // Unscoped heartbeat tracker built from ten providers. The player manager below captures it.
    this.heartbeatTrackerProvider = HeartbeatTracker_Factory.create(provideBrandProvider, provideVersionNameProvider, provideBuildConfigProvider, contextProvider, provideAuthenticationManagerProvider, (Provider) geoStatusRepositoryKylnProvider, omnitureEnvironmentDataProvider, omnitureUserSettingsProvider, provideFavoriteRepositoryProvider, provideOmnitureClientPropertiesProvider);
    // Scoped concrete video player service built from six providers.
    this.videoPlayerServiceProvider = DoubleCheck.provider(VideoPlayerService_Factory.create(provideClientApiProvider, advertisingInfoProvider, (Provider) geoStatusRepositoryKylnProvider, provideBuildConfigProvider, provideConnectivityUtilProvider, provideVersionNameProvider));
    // Scoped interface binding over the concrete video player service.
    this.provideVideoPlayerServiceProvider = DoubleCheck.provider(ServiceModule_ProvideVideoPlayerServiceFactory.create(serviceModuleParam, videoPlayerServiceProvider));
    // Unscoped client product service. The scoped product service on the next line wraps it.
    this.clientProductServiceProvider = ClientProductService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider);
    // Scoped product service from the product data module.
    this.provideProductServiceProvider = DoubleCheck.provider(ProductDataModule_ProvideProductServiceFactory.create(productDataModuleParam, clientProductServiceProvider));
    // Unscoped segment service built from the video player binding, product service and local
    // station binding.
    this.clientSegmentServiceProvider = ClientSegmentService_Factory.create(provideVideoPlayerServiceProvider, provideProductServiceProvider, provideLocalStationRepositoryProvider);
    // Scoped schedules service built from the client api and connectivity util.
    this.schedulesServiceProvider = DoubleCheck.provider(SchedulesService_Factory.create(provideClientApiProvider, provideConnectivityUtilProvider));
    // Player manager built from fourteen providers, the last wiring that depends on earlier
    // fields.
    this.mediaPlayerManagerProvider = DoubleCheck.provider(MediaPlayerManager_Factory.create(contextProvider, provideAuthenticationManagerProvider, providerAuthenticationWorkflowProvider, providerAuthorizationWorfklowProvider, (Provider) geoStatusRepositoryKylnProvider, videoProgressManagerProvider, advertisingInfoProvider, nielsenManagerProvider, heartbeatTrackerProvider, analyticsTrackerProvider, clientSegmentServiceProvider, schedulesServiceProvider, provideOmnitureClientPropertiesProvider, provideMarketingPrivacyProvider));
    // The two scoped fields starting here have no inputs, so their position is free.
    this.continueWatchingRepositoryProvider = DoubleCheck.provider(ContinueWatchingRepository_Factory.create());
    this.viewRowHandlerProvider = DoubleCheck.provider(ViewRowHandler_Factory.create());
  }

  /**
   * Sets the two base-activity members. Both values are scoped, so every BaseActivity injected
   * here shares the same geo repository and message handler.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    // The concrete scoped geo repository is passed as the member value.
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    return instance;
  }

  /**
   * Fills the base-activity members first, then the player members. The router, early auth check
   * and ads manager come from per-call helpers; the ads manager helper constructs a new concrete
   * object on each injection.
   */
  private BaseVideoPlayerActivity injectBaseVideoPlayerActivity(BaseVideoPlayerActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    // getActivationRouter() adapts the scoped concrete router on each call.
    BaseVideoPlayerActivity_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    BaseVideoPlayerActivity_MembersInjector
        .injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    BaseVideoPlayerActivity_MembersInjector
        .injectBuildConfig(instance, provideBuildConfigProvider.get());
    BaseVideoPlayerActivity_MembersInjector
        .injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    // Each injection gets a freshly constructed ads manager, passed through the interactive ads
    // module.
    BaseVideoPlayerActivity_MembersInjector
        .injectBrightlineInteractiveAdsManager(instance, getInteractiveAdsManager());
    return instance;
  }

  /**
   * Base members plus the concrete authentication manager, not the interface adapter that
   * getManager() returns.
   */
  private ActivationActivity injectActivationActivity(ActivationActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    ActivationActivity_MembersInjector
        .injectAuthenticationManager(instance, authenticationManagerProvider.get());
    return instance;
  }

  /**
   * Base members, then main-activity members. getNavigator() and the push-settings helper each
   * construct a new object for this injection.
   */
  private MainActivity injectMainActivity(MainActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    MainActivity_MembersInjector.injectMenuRepository(instance, provideMenuRepositoryProvider.get());
    // A new navigator is built here with the current shared dependencies.
    MainActivity_MembersInjector.injectNavigator(instance, getNavigator());
    // The push-settings object is constructed with the application context on every injection.
    MainActivity_MembersInjector.injectBrazePushSettings(instance, getBrazePushSettings());
    MainActivity_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    MainActivity_MembersInjector
        .injectCustomInAppMessageManagerListener(instance, customInAppMessageManagerListenerProvider.get());
    return instance;
  }

  /**
   * Uses the non-legacy adapter factory. Swapping it for the legacy one would not compile, because
   * the two Factory types are distinct.
   */
  private LiveControlsFragment injectLiveControlsFragment(LiveControlsFragment instance) {
    LiveControlsFragment_MembersInjector
        .injectScheduleViewExpandAdapterFactory(instance, providesScheduleViewExpandAdapterFactoryProvider.get());
    LiveControlsFragment_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LiveControlsFragment_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    LiveControlsFragment_MembersInjector
        .injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Sets only two members, the legacy adapter factory and the tracker; the geo repository and
   * early auth check are not set here.
   */
  private LiveControlsFragmentLegacy injectLiveControlsFragmentLegacy(
      LiveControlsFragmentLegacy instance) {
    LiveControlsFragmentLegacy_MembersInjector
        .injectScheduleViewExpandAdapterFactory(instance, providesScheduleViewExpandAdapterLegacyFactoryProvider.get());
    LiveControlsFragmentLegacy_MembersInjector
        .injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Base members, then build config, menu repository and a per-call marketing privacy object.
   */
  private BaseLiveActivity injectBaseLiveActivity(BaseLiveActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance,
        geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    BaseLiveActivity_MembersInjector.injectBuildConfig(instance, provideBuildConfigProvider.get());
    BaseLiveActivity_MembersInjector
        .injectMenuRepository(instance, provideMenuRepositoryProvider.get());
    // getMarketingPrivacy() rebuilds its config from the current geo repository on each injection.
    BaseLiveActivity_MembersInjector.injectMarketingPrivacy(instance, getMarketingPrivacy());
    return instance;
  }

  /**
   * The tracker is scoped. The end card service and early auth check come from helpers that run
   * the module methods per call.
   */
  private EndCardPresenter injectEndCardPresenter(EndCardPresenter instance) {
    EndCardPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    EndCardPresenter_MembersInjector.injectEndCardService(instance, getEndCardService());
    EndCardPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Sets seventeen members. The heartbeat tracker and ad-SDK manager are new objects built for
   * this injection; the rest are scoped or adapted from scoped objects.
   */
  private LivePlayerPresenter injectLivePlayerPresenter(LivePlayerPresenter instance) {
    LivePlayerPresenter_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    LivePlayerPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    LivePlayerPresenter_MembersInjector.injectAuthenticationManager(instance, getManager());
    LivePlayerPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LivePlayerPresenter_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectAuthenticationWorkflow(instance, providerAuthenticationWorkflowProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectAuthorizationWorkflow(instance, providerAuthorizationWorfklowProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    // getHeartbeatTracker() constructs a tracker directly instead of reading the unscoped provider
    // field.
    LivePlayerPresenter_MembersInjector.injectHeartbeatTracker(instance, getHeartbeatTracker());
    LivePlayerPresenter_MembersInjector
        .injectAdvertisingInfoProvider(instance, advertisingInfoProvider.get());
    LivePlayerPresenter_MembersInjector.injectNielsenManager(instance, nielsenManagerProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    LivePlayerPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    LivePlayerPresenter_MembersInjector
        .injectConcurrencyMonitoringManager(instance, provideConcurrencyMonitoringManagerProvider.get());
    LivePlayerPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    LivePlayerPresenter_MembersInjector.injectOneIdManager(instance, provideOneIdManagerProvider.get());
    // The helper constructs a new manager from the application context each time.
    LivePlayerPresenter_MembersInjector.injectPalSdkManager(instance, getPalSdkManager());
    return instance;
  }

  /**
   * Sets four members: api proxy, early auth check, activation router and tracker.
   */
  private FeaturedChannelsPresenter injectFeaturedChannelsPresenter(
      FeaturedChannelsPresenter instance) {
    FeaturedChannelsPresenter_MembersInjector
        .injectApiProxy(instance, provideApiProxyProvider.get());
    FeaturedChannelsPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    FeaturedChannelsPresenter_MembersInjector
        .injectActivationRouter(instance, getActivationRouter());
    FeaturedChannelsPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Sets five members; the navigator is built new for each presenter injected.
   */
  private HeroRowPresenter injectHeroRowPresenter(HeroRowPresenter instance) {
    HeroRowPresenter_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    HeroRowPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    HeroRowPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    // This presenter receives the concrete authentication manager, not the interface adapter.
    HeroRowPresenter_MembersInjector
        .injectAuthenticationManager(instance, authenticationManagerProvider.get());
    HeroRowPresenter_MembersInjector.injectNavigator(instance, getNavigator());
    return instance;
  }

  /**
   * Sets three members; the navigator is constructed per injection.
   */
  private LinkTilePresenter injectLinkTilePresenter(LinkTilePresenter instance) {
    LinkTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LinkTilePresenter_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    LinkTilePresenter_MembersInjector.injectNavigator(instance, getNavigator());
    return instance;
  }

  /**
   * Sets five members: tracker, api proxy, channel repository, early auth check and activation
   * router.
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
   * The tracker is written through FreeTextPresenter's helper, the same call
   * injectFreeTextPresenter makes. The presenter's own helper then sets five more members.
   */
  private KeyInformationPresenter injectKeyInformationPresenter(KeyInformationPresenter instance) {
    FreeTextPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    KeyInformationPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    KeyInformationPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    KeyInformationPresenter_MembersInjector
        .injectFavoriteRepository(instance, provideFavoriteRepositoryProvider.get());
    KeyInformationPresenter_MembersInjector
        .injectOneIdManager(instance, provideOneIdManagerProvider.get());
    KeyInformationPresenter_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    return instance;
  }

  /**
   * Sets twelve members. The authentication manager, activation router, profile service and early
   * auth check come from per-call helpers.
   */
  private LiveViewController injectLiveViewController(LiveViewController instance) {
    LiveViewController_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    LiveViewController_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    LiveViewController_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    LiveViewController_MembersInjector.injectAuthenticationManager(instance, getManager());
    LiveViewController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LiveViewController_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    LiveViewController_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    LiveViewController_MembersInjector
        .injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    LiveViewController_MembersInjector
        .injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    LiveViewController_MembersInjector
        .injectChannelRepository(instance, channelRepositoryProvider.get());
    // getService() adapts the scoped concrete profile service on each call.
    LiveViewController_MembersInjector.injectProfileService(instance, getService());
    LiveViewController_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Sets the same twelve members, in the same order, as the non-legacy controller above, but
   * through the legacy controller's own helper class.
   */
  private LiveViewControllerLegacy injectLiveViewControllerLegacy(
      LiveViewControllerLegacy instance) {
    LiveViewControllerLegacy_MembersInjector
        .injectApiProxy(instance, provideApiProxyProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectMessageHandler(instance, messageHandlerProvider.get());
    LiveViewControllerLegacy_MembersInjector.injectAuthenticationManager(instance, getManager());
    LiveViewControllerLegacy_MembersInjector
        .injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectDistributorProvider(instance, distributorProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectActivationRouter(instance, getActivationRouter());
    LiveViewControllerLegacy_MembersInjector
        .injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    LiveViewControllerLegacy_MembersInjector
        .injectChannelRepository(instance, channelRepositoryProvider.get());
    LiveViewControllerLegacy_MembersInjector.injectProfileService(instance, getService());
    LiveViewControllerLegacy_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Sets the deeplink handler and the authentication adapter.
   */
  private AmazonCapabilityReceiver injectAmazonCapabilityReceiver(AmazonCapabilityReceiver instance) {
    AmazonCapabilityReceiver_MembersInjector
        .injectDeeplinking(instance, deeplinkHandlerProvider.get());
    AmazonCapabilityReceiver_MembersInjector.injectAuthenticationManager(instance, getManager());
    return instance;
  }

  /**
   * Sets the two scoped notification bindings on the application object.
   */
  private AndroidTvApplication injectAndroidTvApplication(AndroidTvApplication instance) {
    AndroidTvApplication_MembersInjector
        .injectCustomBrazeNavigator(instance, provideIAppboyNavigatorProvider.get());
    AndroidTvApplication_MembersInjector
        .injectBrazeNotificationFactory(instance, provideIBrazeNotificationFactoryProvider.get());
    return instance;
  }

  /**
   * Sets thirteen members, among them the messages, analytics and metadata steps that the main
   * startup flow also holds. The scoped steps mean both hold the same step instances.
   */
  private MainActivityController injectMainActivityController(MainActivityController instance) {
    MainActivityController_MembersInjector.injectAuthenticationManager(instance, getManager());
    MainActivityController_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    MainActivityController_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    MainActivityController_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    MainActivityController_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    MainActivityController_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    MainActivityController_MembersInjector.injectLiveManager(instance, provideLiveManagerProvider.get());
    MainActivityController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    MainActivityController_MembersInjector.injectOneIdManager(instance, provideOneIdManagerProvider.get());
    MainActivityController_MembersInjector.injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    MainActivityController_MembersInjector.injectMessagesStep(instance, messagesStepProvider.get());
    MainActivityController_MembersInjector.injectAnalyticsStep(instance, analyticsStepProvider.get());
    MainActivityController_MembersInjector.injectMetadataStep(instance, metadataStepProvider.get());
    return instance;
  }

  /**
   * Sets two members; the navigator is built new per injection.
   */
  private MarketingModuleBasePresenter injectMarketingModuleBasePresenter(
      MarketingModuleBasePresenter instance) {
    MarketingModuleBasePresenter_MembersInjector.injectNavigator(instance, getNavigator());
    MarketingModuleBasePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Sets six scoped members, so notification presenters share one service, repository and handler.
   */
  private NotificationPresenter injectNotificationPresenter(NotificationPresenter instance) {
    NotificationPresenter_MembersInjector.injectNotificationService(instance, provideNotificationServiceProvider.get());
    NotificationPresenter_MembersInjector.injectNotificationRepository(instance, provideNotificationRepositoryProvider.get());
    NotificationPresenter_MembersInjector.injectActionHandler(instance, actionHandlerProvider.get());
    NotificationPresenter_MembersInjector.injectMediaPlayerRepository(instance, mediaPlayerRepositoryProvider.get());
    NotificationPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    NotificationPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Sets six members, including two per-call adapters for early auth and authentication.
   */
  private OnNowPresenter injectOnNowPresenter(OnNowPresenter instance) {
    OnNowPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    OnNowPresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    OnNowPresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    OnNowPresenter_MembersInjector.injectChannelRepository(instance, channelRepositoryProvider.get());
    OnNowPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    OnNowPresenter_MembersInjector.injectAuthenticationManager(instance, getManager());
    return instance;
  }

  /**
   * Base members plus the profile service adapter.
   */
  private ParentalControlActivity injectParentalControlActivity(ParentalControlActivity instance) {
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    ParentalControlActivity_MembersInjector.injectProfileService(instance, getService());
    return instance;
  }

  /**
   * Sets five scoped members.
   */
  private PlayerControlsController injectPlayerControlsController(
      PlayerControlsController instance) {
    PlayerControlsController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    PlayerControlsController_MembersInjector.injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    PlayerControlsController_MembersInjector.injectVideoProgressManager(instance, videoProgressManagerProvider.get());
    PlayerControlsController_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    PlayerControlsController_MembersInjector.injectActionHandler(instance, actionHandlerProvider.get());
    return instance;
  }

  /**
   * Sets two scoped members.
   */
  private ShowsChannelsViewController injectShowsChannelsViewController(
      ShowsChannelsViewController instance) {
    ShowsChannelsViewController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    ShowsChannelsViewController_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    return instance;
  }

  /**
   * The grid presenter is scoped, so repeated fragment injections share one presenter.
   */
  private ShowsGridFragment injectShowsGridFragment(ShowsGridFragment instance) {
    ShowsGridFragment_MembersInjector.injectShowsPresenter(instance, showsVerticalGridPresenterProvider.get());
    ShowsGridFragment_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    return instance;
  }

  /**
   * Sets four members: show service, tracker, authentication adapter and early auth check.
   */
  private ShowsGridViewController injectShowsGridViewController(ShowsGridViewController instance) {
    ShowsGridViewController_MembersInjector.injectShowService(instance, provideShowServiceProvider.get());
    ShowsGridViewController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    ShowsGridViewController_MembersInjector.injectAuthenticationManager(instance, getManager());
    ShowsGridViewController_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Sets nineteen members. The heartbeat tracker and marketing privacy object are built for this
   * injection; the rest come from scoped providers or per-call adapters.
   */
  private VideoPlayerViewController injectVideoPlayerViewController(
      VideoPlayerViewController instance) {
    VideoPlayerViewController_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    VideoPlayerViewController_MembersInjector.injectAuthenticationManager(instance, getManager());
    VideoPlayerViewController_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    VideoPlayerViewController_MembersInjector.injectDeeplinkHandler(instance, deeplinkHandlerProvider.get());
    VideoPlayerViewController_MembersInjector.injectAuthenticationWorkflow(instance, providerAuthenticationWorkflowProvider.get());
    VideoPlayerViewController_MembersInjector.injectAuthorizationWorkflow(instance, providerAuthorizationWorfklowProvider.get());
    VideoPlayerViewController_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    VideoPlayerViewController_MembersInjector.injectConnectionManager(instance, connectionManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectConnectivityUtil(instance, provideConnectivityUtilProvider.get());
    VideoPlayerViewController_MembersInjector.injectVideoProgressManager(instance, videoProgressManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    // Constructed directly, not taken from the unscoped provider field.
    VideoPlayerViewController_MembersInjector.injectHeartbeatTracker(instance, getHeartbeatTracker());
    VideoPlayerViewController_MembersInjector.injectNielsenManager(instance, nielsenManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectAdvertisingInfoProvider(instance, advertisingInfoProvider.get());
    VideoPlayerViewController_MembersInjector.injectConcurrencyMonitoringManager(instance, provideConcurrencyMonitoringManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    VideoPlayerViewController_MembersInjector.injectOneIdManager(instance, provideOneIdManagerProvider.get());
    VideoPlayerViewController_MembersInjector.injectCaptionsRepository(instance, closedCaptionsSharedPreferencesRepositoryProvider.get());
    // Rebuilt from the current geo repository on each injection.
    VideoPlayerViewController_MembersInjector.injectMarketingPrivacy(instance, getMarketingPrivacy());
    return instance;
  }

  /**
   * Sets seven members, including two per-call adapters.
   */
  private VideoTilePresenter injectVideoTilePresenter(VideoTilePresenter instance) {
    VideoTilePresenter_MembersInjector.injectAuthenticationManager(instance, getManager());
    VideoTilePresenter_MembersInjector.injectDistributorProvider(instance, distributorProvider.get());
    VideoTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    VideoTilePresenter_MembersInjector.injectActivationRouter(instance, getActivationRouter());
    VideoTilePresenter_MembersInjector.injectVideoProgressManager(instance, videoProgressManagerProvider.get());
    VideoTilePresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    VideoTilePresenter_MembersInjector.injectEarlyAuthCheck(instance, getEarlyAuthCheck());
    return instance;
  }

  /**
   * Each inject override returns nothing and delegates to the private helper, which returns the
   * same instance.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  @Override
  public SplashScreenComponent plus(SplashScreenModule splashScreenModule) {
    // A null module throws NullPointerException here, before any child is created.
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
    // Null check before the child is created.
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
    // Null check before the child is created.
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
    // Null check before the child is created.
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
    // Null check before the child is created.
    Preconditions.checkNotNull(accountProductModule);
    return new AccountProductComponentImpl(accountProductModule);
  }

  @Override
  public void inject(EndCardPresenter endCardPresenter) {
    injectEndCardPresenter(endCardPresenter);
  }

  @Override
  public void inject(AdsController adsController) {
    // Delegates to a helper that sets only the tracker.
    injectAdsController(adsController);
  }

  @Override
  public DetailSettingsComponent plus(DetailSettingsModule detailSettingsModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(detailSettingsModule);
    return new DetailSettingsComponentImpl(detailSettingsModule);
  }

  @Override
  public void inject(AmazonCapabilityReceiver amazonCapabilityReceiver) {
    injectAmazonCapabilityReceiver(amazonCapabilityReceiver);
  }

  @Override
  public void inject(DeeplinkHandler deeplinkHandler) {
    // Sets only the authentication member on a handler built elsewhere.
    injectDeeplinkHandler(deeplinkHandler);
  }

  @Override
  public AboutComponent plus(AboutModule aboutModule) {
    // Null check before the child is created.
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
    // Null check before the child is created.
    Preconditions.checkNotNull(helpModule);
    return new HelpComponentImpl(helpModule);
  }

  @Override
  public void inject(OmnitureEnvironmentData omnitureEnvironmentData) {
    // Sets only the geo repository on an instance built elsewhere.
    injectOmnitureEnvironmentData(omnitureEnvironmentData);
  }

  @Override
  public void inject(LiveControlsFragment liveControlsFragment) {
    injectLiveControlsFragment(liveControlsFragment);
  }

  @Override
  public NielsenComponent plus(NielsenModule nielsenModule) {
    // Null check before the child is created.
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
    // Null check before the child is created.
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
    // Null check before the child is created.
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
    // Null check before the child is created.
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

  /**
   * Returns a builder with every module unset. build() then requires two of them.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OneIdLicensePlateComponent plus(OneIdLicensePlateModule oneIdLicensePlateModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(oneIdLicensePlateModule);
    return new OneIdLicensePlateComponentImpl(oneIdLicensePlateModule);
  }

  @Override
  public void inject(FreeTextPresenter freeTextPresenter) {
    injectFreeTextPresenter(freeTextPresenter);
  }

  @Override
  public void inject(MarketingModuleBasePresenter marketingModuleBasePresenter) {
    injectMarketingModuleBasePresenter(marketingModuleBasePresenter);
  }

  @Override
  public OneIdUpsellComponent plus(OneIdUpsellModule oneIdUpsellModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(oneIdUpsellModule);
    return new OneIdUpsellComponentImpl(oneIdUpsellModule);
  }

  @Override
  public void inject(OnNowPresenter onNowPresenter) {
    injectOnNowPresenter(onNowPresenter);
  }

  @Override
  public void inject(FeaturedChannelsPresenter featuredChannelsPresenter) {
    injectFeaturedChannelsPresenter(featuredChannelsPresenter);
  }

  @Override
  public ContentDetailsComponent plus(ContentDetailsModule contentDetailsModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(contentDetailsModule);
    return new ContentDetailsComponentImpl(contentDetailsModule);
  }

  @Override
  public void inject(KeyInformationPresenter keyInformationPresenter) {
    injectKeyInformationPresenter(keyInformationPresenter);
  }

  @Override
  public void inject(ModuleErrorPresenter moduleErrorPresenter) {
    injectModuleErrorPresenter(moduleErrorPresenter);
  }

  @Override
  public ContentDetailsContentComponent plus(ContentDetailsContentModule contentDetailsContentModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(contentDetailsContentModule);
    return new ContentDetailsContentComponentImpl(contentDetailsContentModule);
  }

  @Override
  public void inject(ContentPresenter contentPresenter) {
    injectContentPresenter(contentPresenter);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public SignInSuccessComponent plus(SignInSuccessModule signInSuccessModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(signInSuccessModule);
    return new SignInSuccessComponentImpl(signInSuccessModule);
  }

  @Override
  public void inject(ParentalControlActivity parentalControlActivity) {
    injectParentalControlActivity(parentalControlActivity);
  }

  @Override
  public void inject(AboutShowFragment aboutShowFragment) {
    injectAboutShowFragment(aboutShowFragment);
  }

  @Override
  public ReboardingComponent plus(ReboardingModule reboardingModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(reboardingModule);
    return new ReboardingComponentImpl(reboardingModule);
  }

  @Override
  public void inject(NotificationPresenter notificationPresenter) {
    injectNotificationPresenter(notificationPresenter);
  }

  @Override
  public void inject(AndroidTvApplication androidTvApplication) {
    injectAndroidTvApplication(androidTvApplication);
  }

  @Override
  public LiveEventComponent plus(LiveEventModule liveEventModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(liveEventModule);
    return new LiveEventComponentImpl(liveEventModule);
  }

  @Override
  public void inject(ActivationActivity activationActivity) {
    injectActivationActivity(activationActivity);
  }

  @Override
  public ContentPancakePlayerComponent plus(
      ContentPancakePlayerModule contentPancakePlayerModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(contentPancakePlayerModule);
    return new ContentPancakePlayerComponentImpl(contentPancakePlayerModule);
  }

  @Override
  public ContentComponent plus(ContentModule contentModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(contentModule);
    return new ContentComponentImpl(contentModule);
  }

  @Override
  public TvProviderLicensePlateComponent plus(TvProviderLicensePlateModule tvProviderLicensePlateModule) {
    // Null check before the child is created.
    Preconditions.checkNotNull(tvProviderLicensePlateModule);
    return new TvProviderLicensePlateComponentImpl(tvProviderLicensePlateModule);
  }

  private MarketingPrivacy getMarketingPrivacy() {
    // Bypasses the unscoped provider field and calls the module method directly. It passes fresh
    // config params and the context, giving the same result path as a get() on that field.
    return MarketingPrivacyModule_ProvideMarketingPrivacyFactory.provideMarketingPrivacy(marketingPrivacyModule, getOneTrustParams(), ApplicationModule_ContextFactory.context(applicationModule));
  }

  private OneTrustParams getOneTrustParams() {
    // Reads the current scoped geo repository and builds a new config from it on every call.
    return MarketingPrivacyModule_ProvideOneTrustConfigFactory.provideOneTrustConfig(marketingPrivacyModule, geoStatusRepositoryKylnProvider.get());
  }

  private PalSdkManager getPalSdkManager() {
    // Constructs a new manager on every call; no field caches it.
    return new PalSdkManager(ApplicationModule_ContextFactory.context(applicationModule));
  }

  private Activation.Manager getManager3() {
    // Adapts the scoped concrete authentication manager into an activation manager on each call.
    // Only a child class reads it, through activationManagerOf.
    return AuthModule_ProvideActivationManagerFactory.provideActivationManager(authModule, authenticationManagerProvider.get());
  }

  private ActivationRouter getActivationRouter() {
    // Adapts the scoped concrete router on each call.
    return AuthModule_ProvideActivationRouterFactory.provideActivationRouter(authModule, tvActivationRouterProvider.get());
  }

  private Navigator getNavigator() {
    // Builds a new navigator with the same seven dependencies, in the same order, as the unscoped
    // navigator provider.
    return new Navigator(analyticsTrackerProvider.get(), provideShowServiceProvider.get(), getEarlyAuthCheck(), channelRepositoryProvider.get(), getActivationRouter(), provideApiProxyProvider.get(), authenticationManagerProvider.get());
  }

  private EarlyAuthCheck getEarlyAuthCheck() {
    // Adapts the scoped concrete check on each call.
    return AuthModule_ProvideEarlyAuthCheckFactory.provideEarlyAuthCheck(authModule, adobeEarlyAuthCheckProvider.get());
  }

  private BrazePushSettings getBrazePushSettings() {
    // Constructs a new settings object from the application context on each call.
    return new BrazePushSettings(ApplicationModule_ContextFactory.context(applicationModule));
  }

  private Profile.Manager getManager2() {
    // Adapts the scoped profile manager on each call. Only an account child reads it, through
    // profileManagerOf.
    return ApplicationModule_ProvideProfileManagerFactory.provideProfileManager(applicationModule, profileManagerProvider.get());
  }

  private EndCardService getEndCardService() {
    // Wraps the scoped end card proxy through the service module on each call.
    return ServiceModule_ProvideEndCardServiceFactory.provideEndCardService(serviceModule, endCardServiceApiProxyProvider.get());
  }

  private InteractiveAdsManager getInteractiveAdsManager() {
    // Builds a new concrete ads manager and passes it through the module.
    return InteractiveAdsModule_ProvideInteractiveAdsManagerFactory.provideInteractiveAdsManager(interactiveAdsModule, getBrightlineInteractiveAdsManager());
  }

  private BrightlineInteractiveAdsManager getBrightlineInteractiveAdsManager() {
    // Constructs from the application context; no instance is cached.
    return new BrightlineInteractiveAdsManager(ApplicationModule_ContextFactory.context(applicationModule));
  }

  // Worker factories keyed by the worker class they create.
  private Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.SingleWorkerFactory>> getMapOfClassOfAndProviderOfSingleWorkerFactory() {
    // Raw casts let the two concrete worker-factory providers fill a map typed for
    // SingleWorkerFactory providers. Example: a lookup with UpdatePlayNextWorker.class returns
    // factoryProvider2. Two equal keys would make ImmutableMap.of throw IllegalArgumentException.
    return ImmutableMap.<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.SingleWorkerFactory>>of(RefreshDefaultChannelWorker.class, (Provider) factoryProvider, UpdatePlayNextWorker.class, (Provider) factoryProvider2);
  }

  private HeartbeatTracker getHeartbeatTracker() {
    // Same ten inputs as the unscoped heartbeat provider field. Here the authentication manager
    // and client properties come from per-call helpers instead of providers.
    return new HeartbeatTracker(provideBrandProvider.get(), provideVersionNameProvider.get(), provideBuildConfigProvider.get(), ApplicationModule_ContextFactory.context(applicationModule), getManager(), geoStatusRepositoryKylnProvider.get(), omnitureEnvironmentDataProvider.get(), omnitureUserSettingsProvider.get(), provideFavoriteRepositoryProvider.get(), getOmnitureClientProperties());
  }

  private Authentication.Manager getManager() {
    // Adapts the scoped concrete manager to the interface on each call.
    return AuthModule_ProvideAuthenticationManagerFactory.provideAuthenticationManager(authModule, authenticationManagerProvider.get());
  }

  private OmnitureClientProperties getOmnitureClientProperties() {
    // Adapts the scoped default properties through the module on each call.
    return OmnitureClientModule_ProvideOmnitureClientPropertiesFactory.provideOmnitureClientProperties(omnitureClientModule, defaultOmnitureClientPropertiesProvider.get());
  }

  private Profile.Service getService() {
    // Adapts the scoped concrete profile service on each call.
    return ServiceModule_ProvideProfileServiceFactory.provideProfileService(serviceModule, profileServiceProvider.get());
  }

  // Static accessors let the nested components reach this component's providers.
  static Provider getDebugSettingsProvider(DaggerTestComponent component) {
    // Returns the field, not a value, so a child's get() yields the same scoped instance. The
    // return type is raw, so callers cast the result.
    return component.debugSettingsProvider;
  }

  static Provider getDeeplinkHandlerProvider(DaggerTestComponent component) {
    // Returns the scoped deeplink handler provider itself.
    return component.deeplinkHandlerProvider;
  }

  /**
   * Sets only the geo repository.
   */
  private AboutShowFragment injectAboutShowFragment(AboutShowFragment instance) {
    AboutShowFragment_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    return instance;
  }

  /**
   * Sets only the tracker.
   */
  private AdsController injectAdsController(AdsController instance) {
    AdsController_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Sets only the scoped home profile repository.
   */
  private ContentPresenter injectContentPresenter(ContentPresenter instance) {
    ContentPresenter_MembersInjector.injectHomeProfileRepository(instance, provideHomeProfileRepositoryProvider.get());
    return instance;
  }

  /**
   * Sets only the authentication adapter.
   */
  private DeeplinkHandler injectDeeplinkHandler(DeeplinkHandler instance) {
    DeeplinkHandler_MembersInjector.injectAuthenticationManager(instance, getManager());
    return instance;
  }

  /**
   * Sets only the tracker; injectKeyInformationPresenter makes this same call first.
   */
  private FreeTextPresenter injectFreeTextPresenter(FreeTextPresenter instance) {
    FreeTextPresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Sets only the message handler.
   */
  private ModuleErrorPresenter injectModuleErrorPresenter(ModuleErrorPresenter instance) {
    ModuleErrorPresenter_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    return instance;
  }

  /**
   * Sets only the geo repository on an instance that the environment data provider did not build.
   */
  private OmnitureEnvironmentData injectOmnitureEnvironmentData(OmnitureEnvironmentData instance) {
    OmnitureEnvironmentData_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryKylnProvider.get());
    return instance;
  }

  /**
   * Sets only the tracker.
   */
  private ShowTilePresenter injectShowTilePresenter(ShowTilePresenter instance) {
    ShowTilePresenter_MembersInjector.injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    return instance;
  }

  /**
   * Sets only the api proxy.
   */
  private TileGroupPresenter injectTileGroupPresenter(TileGroupPresenter instance) {
    TileGroupPresenter_MembersInjector.injectApiProxy(instance, provideApiProxyProvider.get());
    return instance;
  }

  static Provider getDistributorProvider(DaggerTestComponent component) {
    // The first of three accessors that return this field.
    return component.distributorProvider;
  }

  static Provider getGeoStatusRepositoryKylnProvider(DaggerTestComponent component) {
    // Returns the concrete geo repository provider; callers cast the result to the interface.
    return component.geoStatusRepositoryKylnProvider;
  }

  static Provider getLaunchNumberRepositoryProvider(DaggerTestComponent component) {
    // Raw provider read by the splash child.
    return component.launchNumberRepositoryProvider;
  }

  static Provider getMediaPlayerManagerProvider(DaggerTestComponent component) {
    // Raw provider read by the content child.
    return component.mediaPlayerManagerProvider;
  }

  static Provider getMediaPlayerRepositoryProvider(DaggerTestComponent component) {
    // Raw provider read by the content child.
    return component.mediaPlayerRepositoryProvider;
  }

  static Provider getMessageHandlerProvider(DaggerTestComponent component) {
    // Raw provider read by most child classes.
    return component.messageHandlerProvider;
  }

  static Provider getNielsenManagerProvider(DaggerTestComponent component) {
    // Raw provider read by two information children.
    return component.nielsenManagerProvider;
  }

  static Provider profileManagerProvider(DaggerTestComponent component) {
    // Returns the scoped profile manager provider. A separate helper returns the adapted interface
    // instead.
    return component.profileManagerProvider;
  }

  static Provider getApiProxyProvider(DaggerTestComponent component) {
    // Raw provider for the scoped api proxy.
    return component.provideApiProxyProvider;
  }

  static Provider getAppNameProvider(DaggerTestComponent component) {
    // Raw String provider; callers cast to String.
    return component.provideAppNameProvider;
  }

  static Provider getBrandProvider(DaggerTestComponent component) {
    // Raw provider read by the license plate child.
    return component.provideBrandProvider;
  }

  static Provider getAppBuildConfigProvider(DaggerTestComponent component) {
    // Raw provider for the scoped build config.
    return component.provideBuildConfigProvider;
  }

  static Provider connectivityUtilProvider(DaggerTestComponent component) {
    // Raw provider for the scoped connectivity util.
    return component.provideConnectivityUtilProvider;
  }

  static Provider getAuthenticationRepositoryProvider(DaggerTestComponent component) {
    // Returns the distributor repository provider under a different accessor name.
    return component.provideDistributorRepositoryProvider;
  }

  static Provider getEarlyAuthCheckProvider(DaggerTestComponent component) {
    // Returns the unscoped early auth adapter provider, which the live event child captures.
    return component.provideEarlyAuthCheckProvider;
  }

  static Provider favoriteRepositoryProvider(DaggerTestComponent component) {
    // Raw provider for the scoped favorites repository.
    return component.provideFavoriteRepositoryProvider;
  }

  static Provider getHeroIndexRepositoryProvider(DaggerTestComponent component) {
    // Raw provider read only by the splash child.
    return component.provideHeroIndexRepositoryProvider;
  }

  /**
   * Both accessors on these two lines return the same field, so either can be used.
   */
  static Provider actionHandlerProvider(DaggerTestComponent c) { return c.actionHandlerProvider; }
  static Provider getActionHandlerProvider(DaggerTestComponent c) { return c.actionHandlerProvider; }
  /**
   * Returns a computed value rather than a provider, adapted freshly on each call.
   */
  static Activation.Manager activationManagerOf(DaggerTestComponent c) { return c.getManager3(); }
  /**
   * Both router accessors call the same per-call helper.
   */
  static ActivationRouter activationRouter(DaggerTestComponent c) { return c.getActivationRouter(); }
  static ActivationRouter activationRouterOf(DaggerTestComponent c) { return c.getActivationRouter(); }
  /**
   * Both tracker accessors return the same field.
   */
  static Provider analyticsTrackerProvider(DaggerTestComponent c) { return c.analyticsTrackerProvider; }
  static Provider getAnalyticsTrackerProvider(DaggerTestComponent c) { return c.analyticsTrackerProvider; }
  /**
   * Returns the same field as getApiProxyProvider.
   */
  static Provider apiProxyProvider(DaggerTestComponent c) { return c.provideApiProxyProvider; }
  /**
   * Returns the same field as getAppBuildConfigProvider.
   */
  static Provider appBuildConfigProvider(DaggerTestComponent c) { return c.provideBuildConfigProvider; }
  /**
   * Raw provider for the scoped lifecycle callback.
   */
  static Provider appLifecycleCallbackProvider(DaggerTestComponent c) { return c.provideLifecycleTrackerProvider; }
  /**
   * Returns the stored module itself; the debug-settings child calls module methods on it
   * directly.
   */
  static ApplicationModule applicationModuleOf(DaggerTestComponent c) { return c.applicationModule; }
  /**
   * Both return a freshly adapted authentication manager on each call.
   */
  static Authentication.Manager authenticationManager(DaggerTestComponent c) { return c.getManager(); }
  static Authentication.Manager authenticationManagerOf(DaggerTestComponent c) { return c.getManager(); }
  /**
   * Returns the scoped concrete authentication manager provider, not the interface adapter.
   */
  static Provider authenticationManagerProvider(DaggerTestComponent c) { return c.authenticationManagerProvider; }
  /**
   * Raw provider for the scoped workflow.
   */
  static Provider authenticationWorkflowProvider(DaggerTestComponent c) { return c.providerAuthenticationWorkflowProvider; }
  /**
   * Raw provider for the scoped authorization workflow.
   */
  static Provider authorizationWorkflowProvider(DaggerTestComponent c) { return c.providerAuthorizationWorfklowProvider; }
  /**
   * Both accessors return the same field.
   */
  static Provider continueWatchingRepositoryProvider(DaggerTestComponent c) { return c.continueWatchingRepositoryProvider; }
  static Provider getContinueWatchingRepositoryProvider(DaggerTestComponent c) { return c.continueWatchingRepositoryProvider; }
  /**
   * Raw provider for the scoped listener.
   */
  static Provider customInAppMessageManagerListenerProvider(DaggerTestComponent c) { return c.customInAppMessageManagerListenerProvider; }
  /**
   * Both accessors return the same distributor field.
   */
  static Provider distributorProviderProvider(DaggerTestComponent c) { return c.distributorProvider; }
  static Provider getDistributorProviderProvider(DaggerTestComponent c) { return c.distributorProvider; }
  /**
   * Returns a freshly adapted early auth check.
   */
  static EarlyAuthCheck earlyAuthCheck(DaggerTestComponent c) { return c.getEarlyAuthCheck(); }
  /**
   * Both accessors return the concrete geo repository provider.
   */
  static Provider geoStatusRepositoryProvider(DaggerTestComponent c) { return c.geoStatusRepositoryKylnProvider; }
  static Provider getGeoStatusRepositoryProvider(DaggerTestComponent c) { return c.geoStatusRepositoryKylnProvider; }
  /**
   * Raw provider read only by the account-product child.
   */
  static Provider getAccountProductServiceProvider(DaggerTestComponent c) { return c.accountProductServiceProvider; }
  /**
   * Raw provider for the scoped live manager.
   */
  static Provider getLiveManagerProvider(DaggerTestComponent c) { return c.provideLiveManagerProvider; }
  /**
   * Returns the interface binding for local stations, not the concrete repository.
   */
  static Provider getLocalStationRepositoryProvider(DaggerTestComponent c) { return c.provideLocalStationRepositoryProvider; }
  /**
   * Returns the nine-step flow provider, not the three-step one.
   */
  static Provider getMainStartupFlowProvider(DaggerTestComponent c) { return c.provideMainStartupFlowProvider; }
  /**
   * Both accessors return the same field.
   */
  static Provider getMenuRepositoryProvider(DaggerTestComponent c) { return c.provideMenuRepositoryProvider; }
  static Provider menuRepositoryProvider(DaggerTestComponent c) { return c.provideMenuRepositoryProvider; }
  /**
   * Raw provider read only by the splash child.
   */
  static Provider getNewRelicConfigurationFactoryProvider(DaggerTestComponent c) { return c.provideNewRelicConfigurationFactoryProvider; }
  /**
   * Returns the interface binding for notifications.
   */
  static Provider getNotificationRepositoryProvider(DaggerTestComponent c) { return c.provideNotificationRepositoryProvider; }
  /**
   * Both accessors return the same field.
   */
  static Provider getOneIdManagerProvider(DaggerTestComponent c) { return c.provideOneIdManagerProvider; }
  static Provider oneIdManagerProvider(DaggerTestComponent c) { return c.provideOneIdManagerProvider; }
  /**
   * Returns the scoped product service binding.
   */
  static Provider getProductServiceProvider(DaggerTestComponent c) { return c.provideProductServiceProvider; }
  /**
   * Both accessors return the same field.
   */
  static Provider getReboardingManagerProvider(DaggerTestComponent c) { return c.reboardingManagerProvider; }
  static Provider reboardingManagerProvider(DaggerTestComponent c) { return c.reboardingManagerProvider; }
  /**
   * Raw provider for the scoped schedules service.
   */
  static Provider getSchedulesServiceProvider(DaggerTestComponent c) { return c.schedulesServiceProvider; }
  /**
   * Raw provider for the scoped search service.
   */
  static Provider getSearchServiceProvider(DaggerTestComponent c) { return c.provideSearchServiceProvider; }
  /**
   * Raw provider for the scoped show service.
   */
  static Provider showServiceProvider(DaggerTestComponent c) { return c.provideShowServiceProvider; }
  /**
   * Both return the interface binding for the video player service.
   */
  static Provider getVideoPlayerServiceProvider(DaggerTestComponent c) { return c.provideVideoPlayerServiceProvider; }
  static Provider videoPlayerServiceProvider(DaggerTestComponent c) { return c.provideVideoPlayerServiceProvider; }
  /**
   * Returns the local source, not the manager.
   */
  static Provider getVideoProgressLocalDataSourceProvider(DaggerTestComponent c) { return c.provideVideoProgressLocalDataSourceProvider; }
  /**
   * Raw provider for the scoped manager.
   */
  static Provider getVideoProgressManagerProvider(DaggerTestComponent c) { return c.videoProgressManagerProvider; }
  /**
   * Raw provider for the scoped row handler.
   */
  static Provider getViewRowHandlerProvider(DaggerTestComponent c) { return c.viewRowHandlerProvider; }
  /**
   * Both accessors rebuild marketing privacy on each call.
   */
  static MarketingPrivacy marketingPrivacy(DaggerTestComponent c) { return c.getMarketingPrivacy(); }
  static MarketingPrivacy marketingPrivacyOf(DaggerTestComponent c) { return c.getMarketingPrivacy(); }
  /**
   * These two raw providers both give scoped player values.
   */
  static Provider mediaPlayerManagerProvider(DaggerTestComponent c) { return c.mediaPlayerManagerProvider; }
  static Provider mediaPlayerRepositoryProvider(DaggerTestComponent c) { return c.mediaPlayerRepositoryProvider; }
  /**
   * Same field as getMessageHandlerProvider.
   */
  static Provider messageHandlerProvider(DaggerTestComponent c) { return c.messageHandlerProvider; }
  /**
   * Builds a new navigator on each call.
   */
  static Navigator navigatorOf(DaggerTestComponent c) { return c.getNavigator(); }
  /**
   * Same field as getNielsenManagerProvider.
   */
  static Provider nielsenManagerProvider(DaggerTestComponent c) { return c.nielsenManagerProvider; }
  /**
   * Both accessors construct a new manager on each call.
   */
  static PalSdkManager palSdkManager(DaggerTestComponent c) { return c.getPalSdkManager(); }
  static PalSdkManager palSdkManagerOf(DaggerTestComponent c) { return c.getPalSdkManager(); }
  /**
   * Adapts the scoped profile manager on each call.
   */
  static Profile.Manager profileManagerOf(DaggerTestComponent c) { return c.getManager2(); }

  @Override
  public DebugSettingsFragmentComponent.Factory debugSettingsFragmentComponent() {
    // A new factory per call; each create() on it builds a separate child.
    return new DebugSettingsFragmentComponentFactory();
  }

  @Override
  public AppBuildConfig getAppBuildConfig() {
    // Returns the same scoped instance that the injections receive.
    return provideBuildConfigProvider.get();
  }

  @Override
  public DaggerWorkerFactory getWorkerFactory() {
    // Builds a new worker factory around a new two-entry map each call. The map values are the
    // same unscoped providers, so the worker factories inside are built on lookup.
    return new DaggerWorkerFactory(getMapOfClassOfAndProviderOfSingleWorkerFactory());
  }

  @Override
  public void inject(Navigator navigator) {
  }

  /**
   * A factory for a child component. It holds no state of its own and reaches the enclosing
   * instance through the outer this.
   */
  private final class DebugSettingsFragmentComponentFactory implements DebugSettingsFragmentComponent.Factory {
    @Override
    public DebugSettingsFragmentComponent create(final DebugSettingsModule debugSettingsFragmentModule) {
      // A null module throws NullPointerException before the child is built.
      Preconditions.checkNotNull(debugSettingsFragmentModule);
      return new DebugSettingsFragmentComponentImpl((debugSettingsFragmentModule));
    }
  }

  /**
   * Child component that builds a new debug presenter per injection.
   */
  private final class DebugSettingsFragmentComponentImpl implements DebugSettingsFragmentComponent {
    /**
     * The only state of this child; the presenter is built from it on each call.
     */
    private final DebugSettingsModule debugSettingsFragmentModule;

    private DebugSettingsFragmentComponentImpl(final DebugSettingsModule debugSettingsFragmentModule) {
      this.debugSettingsFragmentModule = debugSettingsFragmentModule;
    }

    /**
     * Builds a new presenter each call from the module, the scoped debug repository, the context,
     * the local progress source and a toggle value. The application module supplies the toggle
     * value directly on every call.
     */
    private DebugSettingsPresenter getDebugSettingsPresenter() {
      return DebugSettingsPresenterFactory.providePresenter(debugSettingsFragmentModule, (DebugSettingsRepository) getDebugSettingsProvider(DaggerTestComponent.this).get(), ApplicationModule_ContextFactory.context(applicationModuleOf(DaggerTestComponent.this)), (VideoProgressDataSource) getVideoProgressLocalDataSourceProvider(DaggerTestComponent.this).get(), applicationModuleOf(DaggerTestComponent.this).provideDebugSettingsOnEnvironmentToggle());
    }

    /**
     * Sets only the presenter.
     */
    private DebugSettingsFragment injectDebugSettingsFragment(DebugSettingsFragment instance) {
      DebugSettingsFragment_MembersInjector.injectPresenter(instance, getDebugSettingsPresenter());
      return instance;
    }

    @Override
    public void inject(DebugSettingsFragment debugSettingsFragment) {
      injectDebugSettingsFragment(debugSettingsFragment);
    }
  }

  /**
   * Child whose presenter is rebuilt on every injection from the module and ten values read
   * through the enclosing instance.
   */
  private final class TvProviderLicensePlateComponentImpl implements TvProviderLicensePlateComponent {
    private final TvProviderLicensePlateModule tvProviderLicensePlateModule;

    private TvProviderLicensePlateComponentImpl(final TvProviderLicensePlateModule tvProviderLicensePlateModule) {
      this.tvProviderLicensePlateModule = tvProviderLicensePlateModule;
    }

    private LicensePlate.Presenter getPresenter() {
      // The activation and authentication values are per-call adapters; the other eight come from
      // scoped providers cast from raw accessors.
      return TvProviderLicensePlateModule_ProvideLicensePlatePresenterFactory.provideLicensePlatePresenter(tvProviderLicensePlateModule, (Brand) getBrandProvider(DaggerTestComponent.this).get(), activationManagerOf(DaggerTestComponent.this), authenticationManagerOf(DaggerTestComponent.this), (DistributorProvider) getDistributorProvider(DaggerTestComponent.this).get(), (GeoStatusRepository) getGeoStatusRepositoryKylnProvider(DaggerTestComponent.this).get(), (DeeplinkHandler) getDeeplinkHandlerProvider(DaggerTestComponent.this).get(), (LiveManager) getLiveManagerProvider(DaggerTestComponent.this).get(), (MessageHandler) getMessageHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
    }

    /**
     * Sets only the presenter.
     */
    private TvProviderLicensePlateFragment injectTvProviderLicensePlateFragment(
        TvProviderLicensePlateFragment instance) {
      LicensePlateFragment_MembersInjector.injectPresenter(instance, getPresenter());
      return instance;
    }

    @Override
    public void inject(final TvProviderLicensePlateFragment tvProviderLicensePlateFragment) {
      injectTvProviderLicensePlateFragment(tvProviderLicensePlateFragment);
    }
  }

  /**
   * Child for content rows. Its presenters are rebuilt per call, so two adapters injected here get
   * separate tile presenters.
   */
  private final class ContentComponentImpl implements ContentComponent {
    private final ContentModule contentModule;

    private ContentComponentImpl(final ContentModule contentModule) {
      this.contentModule = contentModule;
    }

    /**
     * A new error handler per call, wrapping the shared message handler.
     */
    private ErrorHandler getErrorHandler() {
      return new ErrorHandler((MessageHandler) getMessageHandlerProvider(DaggerTestComponent.this).get());
    }

    /**
     * A new tile presenter per call from four scoped values.
     */
    private TilePresenter getTilePresenter() {
      return new TilePresenter((ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), (MediaPlayerRepository) getMediaPlayerRepositoryProvider(DaggerTestComponent.this).get(), (ViewRowHandler) getViewRowHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
    }

    /**
     * A new header presenter per call.
     */
    private HeaderPresenter getHeaderPresenter() {
      return new HeaderPresenter((ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
    }

    /**
     * Builds the EPG presenter from nine values, including a fresh error handler and a fresh
     * ad-SDK manager.
     */
    private LiveEpgPresenter getLiveEpgPresenter() {
      return new LiveEpgPresenter((MediaPlayerManager) getMediaPlayerManagerProvider(DaggerTestComponent.this).get(), (VideoPlayer.Service) getVideoPlayerServiceProvider(DaggerTestComponent.this).get(), (SchedulesService) getSchedulesServiceProvider(DaggerTestComponent.this).get(), (ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get(), getErrorHandler(), (ViewRowHandler) getViewRowHandlerProvider(DaggerTestComponent.this).get(), (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get(), palSdkManagerOf(DaggerTestComponent.this));
    }

    /**
     * A new take-over presenter per call.
     */
    private TakeOverPresenter getTakeOverPresenter() {
      return new TakeOverPresenter((ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get(), (ViewRowHandler) getViewRowHandlerProvider(DaggerTestComponent.this).get());
    }

    /**
     * The home presenter is built by the module from the context and seven graph values.
     */
    private ContentRows.Presenter getPresenter() {
      return ContentModule_ProvideHomePresenterFactory.provideHomePresenter(contentModule, ApplicationModule_ContextFactory.context(applicationModuleOf(DaggerTestComponent.this)), (AnalyticsTracker) getAnalyticsTrackerProvider(DaggerTestComponent.this).get(), (ProductService) getProductServiceProvider(DaggerTestComponent.this).get(), (ActionHandler) getActionHandlerProvider(DaggerTestComponent.this).get(), getErrorHandler(), (LocalStation.Repository) getLocalStationRepositoryProvider(DaggerTestComponent.this).get(), (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get(), (ViewRowHandler) getViewRowHandlerProvider(DaggerTestComponent.this).get());
    }

    /**
     * Wraps a freshly built EPG presenter through the module's contract binding.
     */
    private LiveEpgContract.Presenter getPresenter2() {
      return ContentModule_ProvideLiveEpgPresenterFactory.provideLiveEpgPresenter(contentModule, getLiveEpgPresenter());
    }

    /**
     * Wraps a freshly built header presenter.
     */
    private HeaderContract.Presenter getPresenter3() {
      return ContentModule_ProvideHeaderPresenterFactory.provideHeaderPresenter(contentModule, getHeaderPresenter());
    }

    /**
     * Wraps a freshly built take-over presenter.
     */
    private TakeOverContract.Presenter getPresenter4() {
      return ContentModule_ProvideTakeOverPresenterFactory.provideTakeOverPresenter(contentModule, getTakeOverPresenter());
    }

    /**
     * Sets a new tile presenter and the shared continue-watching repository.
     */
    private ProductTileAdapter injectProductTileAdapter(ProductTileAdapter instance) {
      ProductTileAdapter_MembersInjector.injectTilePresenter(instance, getTilePresenter());
      ProductTileAdapter_MembersInjector.injectContinueWatchingRepository(instance, (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get());
      return instance;
    }

    /**
     * Same two members as the product adapter. The tile presenter is a separate instance from the
     * product adapter's.
     */
    private ContinueWatchingAdapter injectContinueWatchingAdapter(
        ContinueWatchingAdapter instance) {
      ContinueWatchingAdapter_MembersInjector.injectTilePresenter(instance, getTilePresenter());
      ContinueWatchingAdapter_MembersInjector.injectContinueWatchingRepository(instance, (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get());
      return instance;
    }

    /**
     * Sets only the shared repository.
     */
    private ContinueWatchingRowViewHolder injectContinueWatchingRowViewHolder(
        ContinueWatchingRowViewHolder instance) {
      ContinueWatchingRowViewHolder_MembersInjector.injectContinueWatchingRepository(instance, (ContinueWatchingRepository) getContinueWatchingRepositoryProvider(DaggerTestComponent.this).get());
      return instance;
    }

    /**
     * Sets a freshly wrapped header presenter.
     */
    private HeaderViewHolder injectHeaderViewHolder(HeaderViewHolder instance) {
      HeaderViewHolder_MembersInjector.injectPresenter(instance, getPresenter3());
      return instance;
    }

    @Override
    public void inject(ProductRowsFragment productRowsFragment) {
      injectProductRowsFragment(productRowsFragment);
    }

    @Override
    public void inject(LiveEpgRowViewHolder liveEpgRowViewHolder) {
      injectLiveEpgRowViewHolder(liveEpgRowViewHolder);
    }

    @Override
    public void inject(HeaderViewHolder headerViewHolder) {
      injectHeaderViewHolder(headerViewHolder);
    }

    @Override
    public void inject(TakeOverViewHolder takeOverViewHolder) {
      injectTakeOverViewHolder(takeOverViewHolder);
    }

    @Override
    public void inject(ProductTileAdapter productTileAdapter) {
      injectProductTileAdapter(productTileAdapter);
    }

    @Override
    public void inject(ContinueWatchingRowViewHolder continueWatchingRowViewHolder) {
      injectContinueWatchingRowViewHolder(continueWatchingRowViewHolder);
    }

    @Override
    public void inject(ContinueWatchingAdapter continueWatchingAdapter) {
      injectContinueWatchingAdapter(continueWatchingAdapter);
    }
        /**
         * Sets a freshly built EPG contract presenter.
         */
        private LiveEpgRowViewHolder injectLiveEpgRowViewHolder(LiveEpgRowViewHolder instance) {
            LiveEpgRowViewHolder_MembersInjector.injectPresenter(instance, getPresenter2());
            return instance;
        }

        /**
         * Sets a freshly built take-over contract presenter.
         */
        private TakeOverViewHolder injectTakeOverViewHolder(TakeOverViewHolder instance) {
            TakeOverViewHolder_MembersInjector.injectPresenter(instance, getPresenter4());
            return instance;
        }

        /**
         * Writes through the parent fragment's injector, so the home presenter lands in the field
         * declared there.
         */
        private ProductRowsFragment injectProductRowsFragment(ProductRowsFragment instance) {
            ContentRowsFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }
    }

    /**
     * Child that caches its presenter: repeated activity injections through one child share it,
     * while a second plus call gives a new one.
     */
    private final class LiveEventComponentImpl implements LiveEventComponent {
        /**
         * Unscoped: each get() runs the module's pagination method again.
         */
        private Provider<PagedList.Config> providePaginationConfigProvider;

        /**
         * Scoped within this child through DoubleCheck.
         */
        private Provider<LiveEvent.Presenter> provideLiveEventPresenterProvider;

        private LiveEventComponentImpl(LiveEventModule liveEventModule) {
            // Wires both providers once, at child creation.
            initialize(liveEventModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final LiveEventModule liveEventModule) {
            // Assigned before the next line, which captures it; reversing the two would capture
            // null.
            this.providePaginationConfigProvider = LiveEventModule_ProvidePaginationConfigFactory.create(liveEventModule);
            // Mixes enclosing-instance providers with this child's pagination provider. The early
            // auth input is the unscoped adapter.
            this.provideLiveEventPresenterProvider = DoubleCheck.provider(LiveEventModule_ProvideLiveEventPresenterFactory.create(liveEventModule, DaggerTestComponent.apiProxyProvider(DaggerTestComponent.this), DaggerTestComponent.getEarlyAuthCheckProvider(DaggerTestComponent.this), DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this), providePaginationConfigProvider, DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this)));
        }

        @Override
        public void inject(LiveEventActivity liveEventActivity) {
            injectLiveEventActivity(liveEventActivity);
        }

        /**
         * Base members first, then the cached presenter and per-call adapters.
         */
        private LiveEventActivity injectLiveEventActivity(LiveEventActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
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
     * Child that rebuilds the content details presenter on every injection.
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
         * Base members, then presenter, distributor, menu and authentication adapter.
         */
        private ContentDetailsActivity injectContentDetailsActivity(ContentDetailsActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectPresenter(instance, getPresenter());
            ContentDetailsActivity_MembersInjector.injectDistributorProvider(instance, (DistributorProvider) DaggerTestComponent.distributorProviderProvider(DaggerTestComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectMenuRepository(instance, (MenuRepository) DaggerTestComponent.menuRepositoryProvider(DaggerTestComponent.this).get());
            ContentDetailsActivity_MembersInjector.injectAuthenticationManager(instance, DaggerTestComponent.authenticationManager(DaggerTestComponent.this));
            return instance;
        }

        /**
         * Wraps a freshly built concrete presenter through the module.
         */
        private ContentDetails.Presenter getPresenter() {
            return ContentDetailsModule_ProvideContentDetailsPresenterFactory.provideContentDetailsPresenter(contentDetailsModule, getContentDetailsPresenter());
        }

        private ContentDetailsPresenter getContentDetailsPresenter() {
            // Five values come straight from the module, with the show id and video source read by
            // calling its methods. The remaining seven come through the enclosing instance.
            return new ContentDetailsPresenter(contentDetailsModule.provideShowId(), ContentDetailsModule_ProvideTypeFactory.provideType(contentDetailsModule), contentDetailsModule.provideVideoSource(), contentDetailsModule.provideContentPageCategoryFilter(), ContentDetailsModule_ProvideContentDetailsViewFactory.provideContentDetailsView(contentDetailsModule), (ConnectivityUtil) DaggerTestComponent.connectivityUtilProvider(DaggerTestComponent.this).get(), (ShowService) DaggerTestComponent.showServiceProvider(DaggerTestComponent.this).get(), DaggerTestComponent.authenticationManager(DaggerTestComponent.this), (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get(), (FavoriteRepository) DaggerTestComponent.favoriteRepositoryProvider(DaggerTestComponent.this).get(), (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this).get());
        }
    }

    /**
     * Child for the pancake player. Its presenter and error handler are new per injection.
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
         * Base members first; the presenter field is written through the parent player activity's
         * injector.
         */
        private ContentPancakePlayerActivity injectContentPancakePlayerActivity(ContentPancakePlayerActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            PancakePlayerActivity_MembersInjector.injectPresenter(instance, getPresenter());
            PancakePlayerActivity_MembersInjector.injectConnectivityUtil(instance, (ConnectivityUtil) DaggerTestComponent.connectivityUtilProvider(DaggerTestComponent.this).get());
            PancakePlayerActivity_MembersInjector.injectEarlyAuthCheck(instance, DaggerTestComponent.earlyAuthCheck(DaggerTestComponent.this));
            return instance;
        }

        private ContentPancakePlayer.Presenter getPresenter() {
            // Builds from twelve values, including a new error handler and a new ad-SDK manager.
            return ContentPancakePlayerModule_ProvidePancakePlayerPresenterFactory.providePancakePlayerPresenter(contentPancakePlayerModule, (MediaPlayerManager) DaggerTestComponent.mediaPlayerManagerProvider(DaggerTestComponent.this).get(), (AppBuildConfig) DaggerTestComponent.appBuildConfigProvider(DaggerTestComponent.this).get(), (VideoPlayer.Service) DaggerTestComponent.videoPlayerServiceProvider(DaggerTestComponent.this).get(), (MediaPlayerRepository) DaggerTestComponent.mediaPlayerRepositoryProvider(DaggerTestComponent.this).get(), (ContinueWatchingRepository) DaggerTestComponent.continueWatchingRepositoryProvider(DaggerTestComponent.this).get(), (AppLifecycleCallback) DaggerTestComponent.appLifecycleCallbackProvider(DaggerTestComponent.this).get(), (ActionHandler) DaggerTestComponent.actionHandlerProvider(DaggerTestComponent.this).get(), (NielsenManager) DaggerTestComponent.nielsenManagerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this).get(), getErrorHandler(), DaggerTestComponent.palSdkManager(DaggerTestComponent.this));
        }

        private ErrorHandler getErrorHandler() {
            // A new handler per call, wrapping the shared message handler.
            return new ErrorHandler((MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
        }
    }

    /**
     * Child that rebuilds the content presenter per injection.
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
         * The presenter is written through the parent fragment's injector; the listener goes
         * through this class's own injector.
         */
        private ContentDetailsContentFragment injectContentDetailsContentFragment(ContentDetailsContentFragment instance) {
            ContentFragment_MembersInjector.injectPresenter(instance, getPresenter());
            ContentDetailsContentFragment_MembersInjector.injectCustomInAppMessageManagerListener(instance, (CustomInAppMessageManagerListener) DaggerTestComponent.customInAppMessageManagerListenerProvider(DaggerTestComponent.this).get());
            return instance;
        }

        private Content.Presenter getPresenter() {
            // Built by the module from the tracker, api proxy and app name string.
            return ContentDetailsContentModule_ProvideContentDetailsContentPresenterFactory.provideContentDetailsContentPresenter(contentDetailsContentModule, (AnalyticsTracker) DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this).get(), (ApiProxy) DaggerTestComponent.apiProxyProvider(DaggerTestComponent.this).get(), (String) DaggerTestComponent.getAppNameProvider(DaggerTestComponent.this).get());
        }
    }

    /**
     * Child that caches its presenter with DoubleCheck.
     */
    private final class SignInSuccessComponentImpl implements SignInSuccessComponent {
        private Provider<SignInSuccess.Presenter> provideSignInSuccessPresenterProvider;

        private SignInSuccessComponentImpl(SignInSuccessModule signInSuccessModule) {
            initialize(signInSuccessModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final SignInSuccessModule signInSuccessModule) {
            // Captures six enclosing providers, among them the scoped concrete authentication
            // manager and the profile manager.
            this.provideSignInSuccessPresenterProvider = DoubleCheck.provider(SignInSuccessModule_ProvideSignInSuccessPresenterFactory.create(signInSuccessModule, DaggerTestComponent.authenticationManagerProvider(DaggerTestComponent.this), DaggerTestComponent.apiProxyProvider(DaggerTestComponent.this), DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this), DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this), DaggerTestComponent.getDeeplinkHandlerProvider(DaggerTestComponent.this), DaggerTestComponent.profileManagerProvider(DaggerTestComponent.this)));
        }

        @Override
        public void inject(SignInSuccessActivity signInSuccessActivity) {
            injectSignInSuccessActivity(signInSuccessActivity);
        }

        /**
         * Base members, then the cached presenter.
         */
        private SignInSuccessActivity injectSignInSuccessActivity(SignInSuccessActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            SignInSuccessActivity_MembersInjector.injectPresenter(instance, provideSignInSuccessPresenterProvider.get());
            return instance;
        }
    }

    /**
     * Child that caches its presenter with DoubleCheck.
     */
    private final class ReboardingComponentImpl implements ReboardingComponent {
        private Provider<Reboarding.Presenter> provideReboardingPresenterProvider;

        private ReboardingComponentImpl(ReboardingModule reboardingModule) {
            initialize(reboardingModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final ReboardingModule reboardingModule) {
            // Captures four enclosing providers; every one is scoped.
            this.provideReboardingPresenterProvider = DoubleCheck.provider(ReboardingModule_ProvideReboardingPresenterFactory.create(reboardingModule, DaggerTestComponent.reboardingManagerProvider(DaggerTestComponent.this), DaggerTestComponent.oneIdManagerProvider(DaggerTestComponent.this), DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this), DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this)));
        }

        @Override
        public void inject(ReboardingActivity reboardingActivity) {
            injectReboardingActivity(reboardingActivity);
        }

        /**
         * Base members, then the cached presenter and a per-call router.
         */
        private ReboardingActivity injectReboardingActivity(ReboardingActivity instance) {
            BaseActivity_MembersInjector.injectGeoStatusRepository(instance, (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get());
            BaseActivity_MembersInjector.injectMessageHandler(instance, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
            ReboardingActivity_MembersInjector.injectReboardingPresenter(instance, provideReboardingPresenterProvider.get());
            ReboardingActivity_MembersInjector.injectActivationRouter(instance, DaggerTestComponent.activationRouter(DaggerTestComponent.this));
            return instance;
        }
    }
    /**
     * Child whose license plate presenter is rebuilt on each injection.
     */
    private final class OneIdLicensePlateComponentImpl implements OneIdLicensePlateComponent {
        private final OneIdLicensePlateModule oneIdLicensePlateModule;

        private OneIdLicensePlateComponentImpl(OneIdLicensePlateModule oneIdLicensePlateModule) {
            this.oneIdLicensePlateModule = oneIdLicensePlateModule;
        }

        private LicensePlate.Presenter getPresenter() {
            // Built by the module from six values read through the enclosing instance's raw
            // accessors.
            return OneIdLicensePlateModule_ProvideLicensePlatePresenterFactory.provideLicensePlatePresenter(oneIdLicensePlateModule, (OneIdManager) DaggerTestComponent.oneIdManagerProvider(DaggerTestComponent.this).get(), (ProfileManager) DaggerTestComponent.profileManagerProvider(DaggerTestComponent.this).get(), (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get(), (AnalyticsTracker) DaggerTestComponent.analyticsTrackerProvider(DaggerTestComponent.this).get(), (GeoStatusRepository) DaggerTestComponent.geoStatusRepositoryProvider(DaggerTestComponent.this).get(), (FavoriteRepository) DaggerTestComponent.favoriteRepositoryProvider(DaggerTestComponent.this).get());
        }
        // The presenter comes from the enclosing component.
        private OneIdLicensePlateFragment injectOneIdLicensePlateFragment(OneIdLicensePlateFragment instance) {
            // Writes the presenter through the shared license plate fragment injector.
            LicensePlateFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        @Override
        public void inject(OneIdLicensePlateFragment fragment) {
            injectOneIdLicensePlateFragment(fragment);
        }
    }

    /**
     * Child whose presenter needs only the message handler.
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
         * Sets a new presenter and a per-call router.
         */
        private OneIdUpsellFragment injectOneIdUpsellFragment(OneIdUpsellFragment instance) {
            OneIdUpsellFragment_MembersInjector.injectPresenter(instance, getPresenter());
            OneIdUpsellFragment_MembersInjector.injectActivationRouter(instance, DaggerTestComponent.activationRouter(DaggerTestComponent.this));
            return instance;
        }

        private OneIdUpsell.Presenter getPresenter() {
            return OneIdUpsellModule_ProvideOneIdUpsellPresenterFactory.provideOneIdUpsellPresenter(oneIdUpsellModule, (MessageHandler) DaggerTestComponent.messageHandlerProvider(DaggerTestComponent.this).get());
        }
    }

    /**
     * Child that builds a new settings presenter per injection.
     */
    private final class SettingsComponentImpl implements SettingsComponent {
        private final SettingsModule settingsModule;

        private SettingsComponentImpl(SettingsModule settingsModule) {
            this.settingsModule = settingsModule;
        }

        private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
            SettingsFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        private Settings.Presenter getPresenter() {
            // Built from the message handler, video progress manager and tracker.
            return SettingsModule_ProvideSettingsPresenterFactory.provideSettingsPresenter(
                    settingsModule,
                    (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (VideoProgressManager) DaggerTestComponent.getVideoProgressManagerProvider(DaggerTestComponent.this).get(),
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsFragment(fragment);
        }
    }

    /**
     * Child that builds a new provider-selection presenter per injection.
     */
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
            // Built from six values, two of them per-call adapters.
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

    /**
     * Child that builds a new account presenter per injection.
     */
    private final class OneIdAccountComponentImpl implements OneIdAccountComponent {

        private final OneIdAccountModule oneIdAccountModule;

        private OneIdAccountComponentImpl(OneIdAccountModule oneIdAccountModule) {
            this.oneIdAccountModule = oneIdAccountModule;
        }

        private OneIdAccountFragment injectOneIdAccountFragment(OneIdAccountFragment instance) {
            OneIdAccountFragment_MembersInjector.injectPresenter(instance, getPresenter());
            // The router is adapted per call.
            OneIdAccountFragment_MembersInjector.injectActivationRouter(instance, DaggerTestComponent.activationRouterOf(DaggerTestComponent.this));
            return instance;
        }

        private OneIdAccount.Presenter getPresenter() {
            // Built from six values; the profile manager is a per-call adapter.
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
     * Child that builds a new home content presenter per injection.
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
            // Built from tracker, api proxy, video progress and app name.
            return HomeModule_ProvideHomePresenterFactory.provideHomePresenter(
                    homeModule,
                    (AnalyticsTracker) DaggerTestComponent.getAnalyticsTrackerProvider(DaggerTestComponent.this).get(),
                    (ApiProxy) DaggerTestComponent.getApiProxyProvider(DaggerTestComponent.this).get(),
                    (VideoProgressManager) DaggerTestComponent.getVideoProgressManagerProvider(DaggerTestComponent.this).get(),
                    (String) DaggerTestComponent.getAppNameProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(ContentFragment fragment) {
            injectContentFragment(fragment);
        }
    }

    /**
     * Child for the about screen. Its presenter and marketing privacy are rebuilt per injection.
     */
    private final class AboutComponentImpl implements AboutComponent {
        private final AboutModule aboutModule;

        private AboutComponentImpl(AboutModule aboutModule) {
            this.aboutModule = aboutModule;
        }
        private AboutFragment injectAboutFragment(AboutFragment instance) {
            // Both members are written through the shared information fragment injector.
            InformationFragment_MembersInjector.injectPresenter(instance, getPresenter());
            InformationFragment_MembersInjector.injectMarketingPrivacy(instance, DaggerTestComponent.marketingPrivacyOf(DaggerTestComponent.this));
            return instance;
        }

        private Information.Presenter getPresenter() {
            // Built from the message handler and geo repository.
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

    /**
     * Same shape as the about child, but its presenter comes from the help module.
     */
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
            // Built from the message handler and geo repository.
            return HelpModule_ProvideHelpPresenterFactory.provideHelpPresenter(
                    helpModule, (MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get(),
                    (GeoStatusRepository) DaggerTestComponent.getGeoStatusRepositoryProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(HelpFragment fragment) {
            injectHelpFragment(fragment);
        }
    }

    /**
     * Same shape as the about child; its presenter takes the measurement manager instead of geo
     * status.
     */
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

        private Information.Presenter getPresenter() {
            // Built from the message handler and measurement manager.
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

    /**
     * Child that builds a new detail settings presenter per injection.
     */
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
            // Built from five values, all scoped.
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

    /**
     * Child that builds a new account product presenter per injection.
     */
    private final class AccountProductComponentImpl implements AccountProductComponent {
        private final AccountProductModule accountProductModule;

        private AccountProductComponentImpl(AccountProductModule accountProductModule) {this.accountProductModule = accountProductModule;
        }

        private AccountProductFragment injectAccountProductFragment(AccountProductFragment instance) {
            // Writes through the base account fragment injector, the same one the other account
            // child uses.
            BaseAccountFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        private Account.Presenter getPresenter() {
            // Built from eight values, including a new error handler.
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

        private ErrorHandler getErrorHandler() {
            // A new handler per call.
            return new ErrorHandler((MessageHandler) DaggerTestComponent.getMessageHandlerProvider(DaggerTestComponent.this).get());
        }

        @Override
        public void inject(AccountProductFragment fragment) {
            injectAccountProductFragment(fragment);
        }

    }

    /**
     * Child for the main account screen.
     */
    private final class AccountComponentImpl implements AccountComponent {
        private final AccountModule accountModule;

        private AccountComponentImpl(AccountModule accountModule) {
            this.accountModule = accountModule;
        }

        private AccountFragment injectAccountFragment(AccountFragment instance) {
            BaseAccountFragment_MembersInjector.injectPresenter(instance, getPresenter());
            return instance;
        }

        private Account.Presenter getPresenter() {
            // Built from six scoped values.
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

    /**
     * Child that builds a new search presenter per injection.
     */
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
            // Built from the search service, message handler and tracker.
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

    /**
     * Child for the splash screen. Its controller is rebuilt per injection.
     */
    private final class SplashScreenComponentImpl implements SplashScreenComponent {
        private final SplashScreenModule splashScreenModule;

        private SplashScreenComponentImpl(SplashScreenModule splashScreenModule) {
            this.splashScreenModule = splashScreenModule;
        }

        /**
         * Sets five members; the controller is built fresh on each call.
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
            // Built from fourteen values. The main startup flow is the nine-step one, and the
            // navigator, authentication adapter and router are per-call values.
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

        @Override
        public void inject(SplashScreenActivity activity) {
            injectSplashScreenActivity(activity);
        }
    }

  /**
   * Collects modules for build(). Setters may be called in any order, and the last call for a
   * module wins.
   */
  public static final class Builder {
    /**
     * Required: build() throws if this is still null.
     */
    private ApplicationModule applicationModule;

    private ApiProxyModule apiProxyModule;

    private ServiceModule serviceModule;

    private StartupModule startupModule;

    private AuthModule authModule;

    private AnalyticsModule analyticsModule;

    /**
     * Also required; there is no default for this module.
     */
    private OneIdModule oneIdModule;

    private LiveFactoryModule liveFactoryModule;

    private BuildConfigModule buildConfigModule;

    private ConcurrencyMonitoringModule concurrencyMonitoringModule;

    private ProductDataModule productDataModule;

    /**
     * Holds the WorkerModule under a name that does not match its type; its setter uses that same
     * name.
     */
    private WorkerModule plutoChannelsModule;

    private OmnitureClientModule omnitureClientModule;

    private InteractiveAdsModule interactiveAdsModule;

    private RepositoryModule repositoryModule;

    private MarketingPrivacyModule marketingPrivacyModule;

    /**
     * Private, so builder() is the only way to get an instance.
     */
    private Builder() {
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument fails here, at the call, rather than later in build().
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

    /**
     * Fills defaults and checks the required modules, then constructs the component.
     */
    public TestComponent build() {
      // Throws IllegalStateException if applicationModule(...) was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Unset optional modules are created with no-argument constructors. For example, a builder
      // given only the two required modules creates fourteen defaults here.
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
      // The second required module, checked after five defaults have already been filled in.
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
      // Each build() returns a new component, so two builds share no scoped instances.
      return new DaggerTestComponent(applicationModule, apiProxyModule, serviceModule, startupModule, authModule, analyticsModule, oneIdModule, liveFactoryModule, buildConfigModule, concurrencyMonitoringModule, productDataModule, plutoChannelsModule, omnitureClientModule, interactiveAdsModule, repositoryModule, marketingPrivacyModule);
    }
  }
}

/*
 * Declares the application-wide injection graph: a few shared objects it hands out directly, one
 * members-injection entry point for BaseActivity, and one plus method per feature module that
 * opens a child component. Each child built by plus sees every binding this component has, along
 * with the bindings of the module passed in, so shared services are set up here once and
 * screen-specific graphs are built on demand. Because the interface extends CastComponent,
 * everything that interface exposes is reachable through this one as well.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.android.abc.about.AboutComponent;
import com.evtetec.datg.android.abc.about.AboutModule;
import com.evtetec.datg.android.abc.chromecast.CastButtonComponent;
import com.evtetec.datg.android.abc.chromecast.CastButtonModule;
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveComponent;
import com.evtetec.datg.android.abc.chromecast.CastControllerLiveModule;
import com.evtetec.datg.android.abc.chromecast.CastControllerVodComponent;
import com.evtetec.datg.android.abc.chromecast.CastControllerVodModule;
import com.evtetec.datg.android.abc.chromecast.CastListeningSubject;
import com.evtetec.datg.android.abc.chromecast.CastMenuComponent;
import com.evtetec.datg.android.abc.chromecast.CastMenuModule;
import com.evtetec.datg.android.abc.common.AppLifecycleCallback;
import com.evtetec.datg.android.abc.common.ui.BaseActivity;
import com.evtetec.datg.android.abc.common.ui.WebViewComponent;
import com.evtetec.datg.android.abc.common.ui.WebViewModule;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlComponent;
import com.evtetec.datg.android.abc.common.ui.player.parentalcontrol.ParentalControlModule;
import com.evtetec.datg.android.abc.details.ContentDetailsComponent;
import com.evtetec.datg.android.abc.details.ContentDetailsModule;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutComponent;
import com.evtetec.datg.android.abc.details.about.ContentDetailsAboutModule;
import com.evtetec.datg.android.abc.details.upsell.UpSellComponent;
import com.evtetec.datg.android.abc.details.upsell.UpSellModule;
import com.evtetec.datg.android.abc.help.HelpComponent;
import com.evtetec.datg.android.abc.help.HelpModule;
import com.evtetec.datg.android.abc.help.feedback.FeedbackComponent;
import com.evtetec.datg.android.abc.help.feedback.FeedbackModule;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerComponent;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentComponent;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerFragmentModule;
import com.evtetec.datg.android.abc.help.questionanswer.QuestionAnswerModule;
import com.evtetec.datg.android.abc.home.HomeComponent;
import com.evtetec.datg.android.abc.home.HomeModule;
import com.evtetec.datg.android.abc.live.LiveCastingComponent;
import com.evtetec.datg.android.abc.live.LiveCastingModule;
import com.evtetec.datg.android.abc.live.LiveComponent;
import com.evtetec.datg.android.abc.live.LiveModule;
import com.evtetec.datg.android.abc.live.LivePlayerComponent;
import com.evtetec.datg.android.abc.live.LivePlayerModule;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventComponent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventModule;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerComponent;
import com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerModule;
import com.evtetec.datg.android.abc.main.MainComponent;
import com.evtetec.datg.android.abc.main.MainModule;
import com.evtetec.datg.android.abc.more.ProfilePageComponent;
import com.evtetec.datg.android.abc.more.ProfilePageModule;
import com.evtetec.datg.android.abc.player.VodPlayerComponent;
import com.evtetec.datg.android.abc.player.VodPlayerModule;
import com.evtetec.datg.android.abc.playlists.PlaylistComponent;
import com.evtetec.datg.android.abc.playlists.PlaylistModule;
import com.evtetec.datg.android.abc.reboarding.ReboardingComponent;
import com.evtetec.datg.android.abc.reboarding.ReboardingModule;
import com.evtetec.datg.android.abc.search.SearchComponent;
import com.evtetec.datg.android.abc.search.SearchModule;
import com.evtetec.datg.android.abc.settings.SettingsComponent;
import com.evtetec.datg.android.abc.settings.SettingsModule;
import com.evtetec.datg.android.abc.shows.ShowsComponent;
import com.evtetec.datg.android.abc.shows.ShowsModule;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryComponent;
import com.evtetec.datg.android.abc.shows.showscategory.ShowsCategoryModule;
import com.evtetec.datg.android.abc.signin.MoreProvidersComponent;
import com.evtetec.datg.android.abc.signin.MoreProvidersModule;
import com.evtetec.datg.android.abc.signin.ProviderSelectionComponent;
import com.evtetec.datg.android.abc.signin.ProviderSelectionModule;
import com.evtetec.datg.android.abc.signin.ProviderSignInComponent;
import com.evtetec.datg.android.abc.signin.ProviderSignInModule;
import com.evtetec.datg.android.abc.signin.SignInSuccessComponent;
import com.evtetec.datg.android.abc.signin.SignInSuccessModule;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionComponent;
import com.evtetec.datg.android.abc.signin.country.CountrySelectionModule;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenComponent;
import com.evtetec.datg.android.abc.startup.AbcSplashScreenModule;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.rocket.DefaultRocketClient;
import com.evtetec.dtci.android.debugsettings.DebugSettingsFragmentComponent;

/**
 * Inherits CastComponent's members, so code needing only casting access can hold the narrower
 * type.
 */
public interface BaseApplicationComponent extends CastComponent {

  /**
   * Returns the lifecycle callback bound in the graph, the one ApplicationModule builds from the
   * user config repository and authentication manager.
   */
  AppLifecycleCallback getAppLifecycleCallback();

  /**
   * Exposes the cast listening subject so code outside injection can reach the same binding the
   * graph uses.
   */
  CastListeningSubject castListeningSubject();

  /**
   * Direct accessor for the client whose construction needs the cache File binding.
   */
  DefaultRocketClient rocketClient();

  /**
   * Exposes the geo status repository binding to callers that are not injected.
   */
  GeoStatusRepository geoStatusRepository();

  /**
   * Unlike the plus methods below, this child component is created through its own Factory, so its
   * inputs are supplied to that factory rather than as a module argument here.
   */
  DebugSettingsFragmentComponent.Factory debugSettingsFragmentComponent();

  /**
   * Fills the injectable members declared on BaseActivity and its supertypes; members that only a
   * subclass declares are not injected through this method.
   */
  void inject(BaseActivity activity);

  /**
   * Each plus call returns a new child component configured with the given module instance, so
   * calling it twice yields two separate graphs for that feature.
   */
  AboutComponent plus(AboutModule aboutModule);
  CastButtonComponent plus(CastButtonModule castButtonModule);
  CastControllerLiveComponent plus(CastControllerLiveModule castControllerLiveModule);
  CastControllerVodComponent plus(CastControllerVodModule castControllerVodModule);
  CastMenuComponent plus(CastMenuModule castMenuModule);
  WebViewComponent plus(WebViewModule webViewModule);
  ParentalControlComponent plus(ParentalControlModule parentalControlModule);
  /**
   * Child graphs for content details and its about section are built separately, each from its own
   * module.
   */
  ContentDetailsComponent plus(ContentDetailsModule contentDetailsModule);
  ContentDetailsAboutComponent plus(ContentDetailsAboutModule detailsAboutModule);
  UpSellComponent plus(UpSellModule upSellModule);
  HelpComponent plus(HelpModule helpModule);
  FeedbackComponent plus(FeedbackModule feedbackModule);
  QuestionAnswerComponent plus(QuestionAnswerModule questionAnswerModule);
  /**
   * Separate from plus(QuestionAnswerModule), so the question-and-answer fragment gets its own
   * child graph apart from the screen-level one.
   */
  QuestionAnswerFragmentComponent plus(QuestionAnswerFragmentModule qaFragmentModule);
  HomeComponent plus(HomeModule homeModule);
  /**
   * The live area has several children, for casting, the live screen, its player and live events,
   * each opened with its own module.
   */
  LiveCastingComponent plus(LiveCastingModule liveCastingModule);
  LiveComponent plus(LiveModule liveModule);
  LivePlayerComponent plus(LivePlayerModule livePlayerModule);
  LiveEventComponent plus(LiveEventModule liveEventModule);
  LiveEventPlayerComponent plus(LiveEventPlayerModule liveEventPlayerModule);
  MainComponent plus(MainModule mainModule);
  ProfilePageComponent plus(ProfilePageModule profilePageModule);
  VodPlayerComponent plus(VodPlayerModule vodPlayerModule);
  PlaylistComponent plus(PlaylistModule playlistModule);
  ReboardingComponent plus(ReboardingModule reboardingModule);
  SearchComponent plus(SearchModule searchModule);
  SettingsComponent plus(SettingsModule settingsModule);
  ShowsComponent plus(ShowsModule showsModule);
  ShowsCategoryComponent plus(ShowsCategoryModule showsCategoryModule);
  /**
   * The sign-in flow is split across the children for more providers, provider selection, provider
   * sign-in, success and country selection.
   */
  MoreProvidersComponent plus(MoreProvidersModule moreProvidersModule);
  ProviderSelectionComponent plus(ProviderSelectionModule providerSelectionModule);
  ProviderSignInComponent plus(ProviderSignInModule providerSignInModule);
  SignInSuccessComponent plus(SignInSuccessModule signInSuccessModule);
  CountrySelectionComponent plus(CountrySelectionModule countrySelectionModule);
  /**
   * Child graph for the startup splash screen, created from the module passed in, like the other
   * plus methods.
   */
  AbcSplashScreenComponent plus(AbcSplashScreenModule abcSplashScreenModule);
}

/*
 * Builds the live screen presenter for dependency injection by taking one object from each of
 * thirteen providers and passing them to LiveModule.provideLivePresenter. The constructor and the
 * static create method only store the module and the providers, so no dependency is resolved until
 * get runs. Each get call asks every provider again and then passes the module's result through
 * Preconditions.checkNotNull. Whether callers share one presenter therefore depends on the
 * providers and on the module method, not on this class.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.analytics.AnalyticsTracker;
import com.evtetec.datg.android.abc.authentication.AuthenticationManager;
import com.evtetec.datg.android.abc.authentication.EarlyAuthCheck;
import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.common.Navigator;
import com.evtetec.datg.android.abc.common.content.Content;
import com.evtetec.datg.android.abc.common.messages.Messages;
import com.evtetec.datg.android.abc.common.repository.UserConfigRepository;
import com.evtetec.datg.android.abc.live.guide.GuideRepository;
import com.evtetec.datg.android.abc.live.multipleaffiliates.AffiliatesManager;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.nebula.config.model.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveModule_ProvideLivePresenterFactory implements Factory<Live.Presenter> {
  /**
   * The module whose provideLivePresenter method does the real construction; it is stored once, so
   * every get call goes through the same module object.
   */
  private final LiveModule module;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Supplies the HardwareLocationManager that is passed as the geoManager argument; the field and
   * parameter names differ from the type, so match by type when editing.
   */
  private final Provider<HardwareLocationManager> geoManagerProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<Content.Manager> contentManagerProvider;

  private final Provider<UserConfigRepository> userConfigRepositoryProvider;

  private final Provider<Messages.Manager> messagesManagerProvider;

  private final Provider<GuideRepository> guideRepositoryProvider;

  private final Provider<AffiliatesManager> affiliatesManagerProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  /**
   * Stores the module and all thirteen providers exactly as given, with no null checks; a null
   * provider only shows up as a NullPointerException on the first get call.
   */
  public LiveModule_ProvideLivePresenterFactory(LiveModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<HardwareLocationManager> geoManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<GuideRepository> guideRepositoryProvider,
      Provider<AffiliatesManager> affiliatesManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Brand> brandProvider,
      Provider<CastManager> castManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    this.module = module;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.geoManagerProvider = geoManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.userConfigRepositoryProvider = userConfigRepositoryProvider;
    this.messagesManagerProvider = messagesManagerProvider;
    this.guideRepositoryProvider = guideRepositoryProvider;
    this.affiliatesManagerProvider = affiliatesManagerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.brandProvider = brandProvider;
    this.castManagerProvider = castManagerProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
  }

  @Override
  public Live.Presenter get() {
    // Java evaluates these arguments left to right, so the providers are queried in declaration
    // order, from the authentication manager to the early auth check, and a provider that throws
    // stops the later ones from being called. All thirteen parameter types are distinct, so an
    // argument moved to the wrong position fails to compile rather than passing the wrong object.
    return provideLivePresenter(module, authenticationManagerProvider.get(), geoManagerProvider.get(), navigatorProvider.get(), contentManagerProvider.get(), userConfigRepositoryProvider.get(), messagesManagerProvider.get(), guideRepositoryProvider.get(), affiliatesManagerProvider.get(), analyticsTrackerProvider.get(), brandProvider.get(), castManagerProvider.get(), geoStatusRepositoryProvider.get(), earlyAuthCheckProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory on every call; it adds no
   * caching or validation of its own.
   */
  public static LiveModule_ProvideLivePresenterFactory create(LiveModule module,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<HardwareLocationManager> geoManagerProvider,
      Provider<Navigator> navigatorProvider,
      Provider<Content.Manager> contentManagerProvider,
      Provider<UserConfigRepository> userConfigRepositoryProvider,
      Provider<Messages.Manager> messagesManagerProvider,
      Provider<GuideRepository> guideRepositoryProvider,
      Provider<AffiliatesManager> affiliatesManagerProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Brand> brandProvider,
      Provider<CastManager> castManagerProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<EarlyAuthCheck> earlyAuthCheckProvider) {
    return new LiveModule_ProvideLivePresenterFactory(module, authenticationManagerProvider, geoManagerProvider, navigatorProvider, contentManagerProvider, userConfigRepositoryProvider, messagesManagerProvider, guideRepositoryProvider, affiliatesManagerProvider, analyticsTrackerProvider, brandProvider, castManagerProvider, geoStatusRepositoryProvider, earlyAuthCheckProvider);
  }

  /**
   * Lets callers build a presenter from ready objects without providers; get also goes through
   * this method, so the null check applies on both paths.
   */
  public static Live.Presenter provideLivePresenter(LiveModule instance,
      AuthenticationManager authenticationManager, HardwareLocationManager geoManager,
      Navigator navigator, Content.Manager contentManager,
      UserConfigRepository userConfigRepository, Messages.Manager messagesManager,
      GuideRepository guideRepository, AffiliatesManager affiliatesManager,
      AnalyticsTracker analyticsTracker, Brand brand, CastManager castManager,
      GeoStatusRepository geoStatusRepository, EarlyAuthCheck earlyAuthCheck) {
    // If the module method returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null on; a non-null result is returned unchanged.
    return Preconditions.checkNotNull(instance.provideLivePresenter(authenticationManager, geoManager, navigator, contentManager, userConfigRepository, messagesManager, guideRepository, affiliatesManager, analyticsTracker, brand, castManager, geoStatusRepository, earlyAuthCheck), "Cannot return null from a non-@Nullable @Provides method");
  }
}

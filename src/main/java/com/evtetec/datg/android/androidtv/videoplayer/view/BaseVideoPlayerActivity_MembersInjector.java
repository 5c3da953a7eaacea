/*
 * Fills the injectable fields of a BaseVideoPlayerActivity from seven providers. The constructor,
 * or create, keeps one provider for each dependency. Each injectMembers call then asks every
 * provider for a value once and hands it to a static setter. The first two values go to
 * BaseActivity_MembersInjector's setters, and the other five are written here straight onto the
 * activity's fields. The static setters can also be called on their own to set one field without
 * going through the providers.
 */
package com.evtetec.datg.android.androidtv.videoplayer.view;

import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.activation.ActivationRouter;
import com.evtetec.datg.android.androidtv.ads.brightline.InteractiveAdsManager;
import com.evtetec.datg.android.androidtv.auth.EarlyAuthCheck;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.util.network.ConnectivityUtil;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseVideoPlayerActivity_MembersInjector implements MembersInjector<BaseVideoPlayerActivity> {
  /**
   * Providers are only held here and are first asked for a value when injectMembers runs, so each
   * provider's own scoping decides whether repeated injections share one instance or get fresh
   * ones.
   */
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<ActivationRouter> activationRouterProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<EarlyAuthCheck> earlyAuthCheckProvider;

  private final Provider<InteractiveAdsManager> brightlineInteractiveAdsManagerProvider;

  /**
   * Stores the providers as given, with no null checks, so a null provider only fails later, when
   * injectMembers calls get on it.
   */
  public BaseVideoPlayerActivity_MembersInjector(Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<ActivationRouter> activationRouterProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<AppBuildConfig> buildConfigProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider, Provider<InteractiveAdsManager> brightlineInteractiveAdsManagerProvider) {
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.activationRouterProvider = activationRouterProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.earlyAuthCheckProvider = earlyAuthCheckProvider;
    this.brightlineInteractiveAdsManagerProvider = brightlineInteractiveAdsManagerProvider;
  }

  /**
   * Takes the same seven providers in the same order as the constructor and wraps them in a new
   * injector.
   */
  public static MembersInjector<BaseVideoPlayerActivity> create(Provider<GeoStatusRepository> geoStatusRepositoryProvider, Provider<MessageHandler> messageHandlerProvider, Provider<ActivationRouter> activationRouterProvider, Provider<ConnectivityUtil> connectivityUtilProvider, Provider<AppBuildConfig> buildConfigProvider, Provider<EarlyAuthCheck> earlyAuthCheckProvider, Provider<InteractiveAdsManager> brightlineInteractiveAdsManagerProvider) {
    return new BaseVideoPlayerActivity_MembersInjector(geoStatusRepositoryProvider, messageHandlerProvider, activationRouterProvider, connectivityUtilProvider, buildConfigProvider, earlyAuthCheckProvider, brightlineInteractiveAdsManagerProvider);
  }

  @Override
  public void injectMembers(BaseVideoPlayerActivity instance) {
    // Each value is fetched just before its field is set, so if a provider throws, the fields set
    // earlier in this method stay set and the later ones stay unset.
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    // The remaining five fields are set through this class's own setters, in declaration order.
    injectActivationRouter(instance, activationRouterProvider.get());
    injectConnectivityUtil(instance, connectivityUtilProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
    injectEarlyAuthCheck(instance, earlyAuthCheckProvider.get());
    injectBrightlineInteractiveAdsManager(instance, brightlineInteractiveAdsManagerProvider.get());
  }

  /**
   * The annotation names the activity field that this setter writes, and the setter writes it
   * directly, so that field has to stay reachable from this package.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity.activationRouter")
  public static void injectActivationRouter(BaseVideoPlayerActivity instance, ActivationRouter activationRouter) {
    // Overwrites whatever the field held, so calling injectMembers again replaces every dependency
    // with a fresh get result.
    instance.activationRouter = activationRouter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity.connectivityUtil")
  public static void injectConnectivityUtil(BaseVideoPlayerActivity instance, ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity.buildConfig")
  public static void injectBuildConfig(BaseVideoPlayerActivity instance, AppBuildConfig buildConfig) {
    instance.buildConfig = buildConfig;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity.earlyAuthCheck")
  public static void injectEarlyAuthCheck(BaseVideoPlayerActivity instance, EarlyAuthCheck earlyAuthCheck) {
    instance.earlyAuthCheck = earlyAuthCheck;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.videoplayer.view.BaseVideoPlayerActivity.brightlineInteractiveAdsManager")
  public static void injectBrightlineInteractiveAdsManager(BaseVideoPlayerActivity instance, InteractiveAdsManager brightlineInteractiveAdsManager) {
    // Like the other setters, this one assigns without checks, so a null from the provider ends up
    // in the field as null.
    instance.brightlineInteractiveAdsManager = brightlineInteractiveAdsManager;
  }
}

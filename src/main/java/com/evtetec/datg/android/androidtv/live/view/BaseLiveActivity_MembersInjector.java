/*
 * Fills the injectable fields of a BaseLiveActivity from five Dagger providers. injectMembers
 * takes one value from each provider in a fixed order. It hands the geo status repository and the
 * message handler to the static helpers of BaseActivity_MembersInjector, and writes the other
 * three fields through this class's own static inject methods. create wires the providers in, and
 * the static methods can also be called alone to set a single field.
 */
package com.evtetec.datg.android.androidtv.live.view;

import com.evtetec.datg.android.androidtv.common.BaseActivity_MembersInjector;
import com.evtetec.datg.android.androidtv.common.model.AppBuildConfig;
import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.main.MenuRepository;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.android.marketingprivacy.MarketingPrivacy;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseLiveActivity_MembersInjector implements MembersInjector<BaseLiveActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call asks them again; whether the
   * same object comes back each time depends on the provider, not on this class.
   */
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  private final Provider<MessageHandler> messageHandlerProvider;

  private final Provider<AppBuildConfig> buildConfigProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<MarketingPrivacy> marketingPrivacyProvider;

  public BaseLiveActivity_MembersInjector(
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
    this.messageHandlerProvider = messageHandlerProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.marketingPrivacyProvider = marketingPrivacyProvider;
  }

  @Override
  public void injectMembers(final BaseLiveActivity instance) {
    // Fields declared on the parent activity go through that activity's own injector, so this
    // class never writes them directly. Values are set in this order, and if one get() throws, the
    // fields after it stay unset.
    BaseActivity_MembersInjector.injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
    BaseActivity_MembersInjector.injectMessageHandler(instance, messageHandlerProvider.get());
    injectBuildConfig(instance, buildConfigProvider.get());
    injectMenuRepository(instance, menuRepositoryProvider.get());
    injectMarketingPrivacy(instance, marketingPrivacyProvider.get());
  }

  public static MembersInjector<BaseLiveActivity> create(
      Provider<GeoStatusRepository> geoStatusRepositoryProvider,
      Provider<MessageHandler> messageHandlerProvider,
      Provider<AppBuildConfig> buildConfigProvider,
      Provider<MenuRepository> menuRepositoryProvider,
      Provider<MarketingPrivacy> marketingPrivacyProvider) {
    return new BaseLiveActivity_MembersInjector(geoStatusRepositoryProvider, messageHandlerProvider, buildConfigProvider, menuRepositoryProvider, marketingPrivacyProvider);
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity.buildConfig")
  public static void injectBuildConfig(BaseLiveActivity instance, AppBuildConfig buildConfig) {
    // This direct assignment means buildConfig cannot be private in BaseLiveActivity. No null
    // check is made, so a provider that returns null leaves the field null.
    instance.buildConfig = buildConfig;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity.marketingPrivacy")
  public static void injectMarketingPrivacy(BaseLiveActivity instance,
      MarketingPrivacy marketingPrivacy) {
    instance.marketingPrivacy = marketingPrivacy;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.live.view.BaseLiveActivity.menuRepository")
  public static void injectMenuRepository(BaseLiveActivity instance, MenuRepository menuRepository) {
    instance.menuRepository = menuRepository;
  }
}

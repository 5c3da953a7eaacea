/*
 * Writes each of the five dependencies of an already built KeyInformationPresenter into its
 * @Inject field, with one static method per field named by @InjectedFieldSignature. The inherited
 * analyticsTracker is not among them; the parent presenter's injector has its own setter for it.
 * The setters share no state and may run in any order.
 */
package com.evtetec.datg.android.androidtv.content.keyinformation;

import com.evtetec.datg.android.androidtv.config.MessageHandler;
import com.evtetec.datg.android.androidtv.profile.FavoriteRepository;
import com.evtetec.datg.android.androidtv.proxy.ApiProxy;
import com.evtetec.datg.android.geo.GeoStatusRepository;
import com.evtetec.datg.milano.auth.oneid.OneIdManager;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a KeyInformationPresenter that has already been built.
 */
public final class KeyInformationPresenter_MembersInjector {
  /**
   * Private: the class is a set of static setters only.
   */
  private KeyInformationPresenter_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter.messageHandler")
  public static void injectMessageHandler(KeyInformationPresenter instance, MessageHandler messageHandler) {
    // Stored without a check; a lateinit field read before its setter runs throws.
    instance.messageHandler = messageHandler;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter.apiProxy")
  public static void injectApiProxy(KeyInformationPresenter instance, ApiProxy apiProxy) {
    instance.apiProxy = apiProxy;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter.favoriteRepository")
  public static void injectFavoriteRepository(KeyInformationPresenter instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter.oneIdManager")
  public static void injectOneIdManager(KeyInformationPresenter instance, OneIdManager oneIdManager) {
    instance.oneIdManager = oneIdManager;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.content.keyinformation.KeyInformationPresenter.geoStatusRepository")
  public static void injectGeoStatusRepository(KeyInformationPresenter instance, GeoStatusRepository geoStatusRepository) {
    instance.geoStatusRepository = geoStatusRepository;
  }
}

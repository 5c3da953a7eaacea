/*
 * Fills the presenter and geoStatusRepository fields of a CastControllerVodFragment. injectMembers
 * calls get() on each stored provider and passes the results to two static setters, which assign
 * the fields directly. Either setter can also be called on its own to set just one field.
 */
package com.evtetec.datg.android.abc.chromecast.controller;

import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CastControllerVodFragment_MembersInjector implements MembersInjector<CastControllerVodFragment> {
  private final Provider<CastControllerVod.Presenter> presenterProvider;

  /**
   * Kept apart from presenterProvider so that each dependency is resolved by its own provider when
   * injection happens, not when this injector is built.
   */
  private final Provider<GeoStatusRepository> geoStatusRepositoryProvider;

  public CastControllerVodFragment_MembersInjector(
      Provider<CastControllerVod.Presenter> presenterProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.geoStatusRepositoryProvider = geoStatusRepositoryProvider;
  }

  public static MembersInjector<CastControllerVodFragment> create(
      Provider<CastControllerVod.Presenter> presenterProvider,
      Provider<GeoStatusRepository> geoStatusRepositoryProvider) {
    return new CastControllerVodFragment_MembersInjector(presenterProvider, geoStatusRepositoryProvider);
  }

  @Override
  public void injectMembers(CastControllerVodFragment instance) {
    // The presenter is fetched and assigned before the geo status repository. If a provider's
    // get() throws, any field after it is left unset.
    injectPresenter(instance, presenterProvider.get());
    injectGeoStatusRepository(instance, geoStatusRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodFragment.presenter")
  public static void injectPresenter(CastControllerVodFragment instance,
      CastControllerVod.Presenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.chromecast.controller.CastControllerVodFragment.geoStatusRepository")
  public static void injectGeoStatusRepository(CastControllerVodFragment instance,
      GeoStatusRepository geoStatusRepository) {
    // A plain assignment, so calling this again replaces the repository set earlier.
    instance.geoStatusRepository = geoStatusRepository;
  }
}

package com.evtetec.datg.android.androidtv.showdetails.view;

import com.evtetec.datg.android.geo.GeoStatusRepository;

import dagger.internal.InjectedFieldSignature;

/**
 * Sets the injected fields of a AboutShowFragment that has already been built.
 */
public final class AboutShowFragment_MembersInjector {
  private AboutShowFragment_MembersInjector() {
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.showdetails.view.AboutShowFragment.geoStatusRepository")
  public static void injectGeoStatusRepository(AboutShowFragment instance, GeoStatusRepository geoStatusRepository) {
    instance.geoStatusRepository = geoStatusRepository;
  }
}

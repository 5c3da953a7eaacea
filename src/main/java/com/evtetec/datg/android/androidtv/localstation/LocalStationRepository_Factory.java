/*
 * Builds a LocalStationRepository from a provided Context. Each get call constructs a new
 * repository, which reads its saved stations again, so sharing one instance depends on how this
 * factory is scoped.
 */
package com.evtetec.datg.android.androidtv.localstation;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStationRepository_Factory implements Factory<LocalStationRepository> {
  private final Provider<Context> contextProvider;

  public LocalStationRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStationRepository get() {
    return new LocalStationRepository(contextProvider.get());
  }

  public static LocalStationRepository_Factory create(Provider<Context> contextProvider) {
    return new LocalStationRepository_Factory(contextProvider);
  }
}

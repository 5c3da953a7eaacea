/*
 * The factory caches nothing: each get() reads the context provider and builds a fresh repository,
 * and create() only wraps that provider.
 */
package com.evtetec.datg.android.androidtv.closedcaptions.repository;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClosedCaptionsSharedPreferencesRepository_Factory implements Factory<ClosedCaptionsSharedPreferencesRepository> {
  private final Provider<Context> contextProvider;

  public ClosedCaptionsSharedPreferencesRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ClosedCaptionsSharedPreferencesRepository get() {
    return new ClosedCaptionsSharedPreferencesRepository(contextProvider.get());
  }

  public static ClosedCaptionsSharedPreferencesRepository_Factory create(Provider<Context> contextProvider) {
    return new ClosedCaptionsSharedPreferencesRepository_Factory(contextProvider);
  }
}

package com.evtetec.datg.android.androidtv.continuewatching;


import dagger.internal.Factory;

/**
 * Builds ContinueWatchingRepository through its injected constructor.
 */
public final class ContinueWatchingRepository_Factory implements Factory<ContinueWatchingRepository> {
  public ContinueWatchingRepository_Factory() {
  }

  @Override
  public ContinueWatchingRepository get() {
    return newInstance();
  }

  public static ContinueWatchingRepository_Factory create() {
    return new ContinueWatchingRepository_Factory();
  }

  public static ContinueWatchingRepository newInstance() {
    return new ContinueWatchingRepository();
  }
}

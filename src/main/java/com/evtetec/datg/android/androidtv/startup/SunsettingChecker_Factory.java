/*
 * Dagger factory for SunsettingChecker. create hands out one shared factory held in a lazily
 * loaded nested holder class, while get and newInstance build a new SunsettingChecker on every
 * call.
 */
package com.evtetec.datg.android.androidtv.startup;

import dagger.internal.Factory;

public final class SunsettingChecker_Factory implements Factory<SunsettingChecker> {
  @Override
  public SunsettingChecker get() {
    return newInstance();
  }

  public static SunsettingChecker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SunsettingChecker newInstance() {
    return new SunsettingChecker();
  }

  private static final class InstanceHolder {
    private static final SunsettingChecker_Factory INSTANCE = new SunsettingChecker_Factory();
  }
}

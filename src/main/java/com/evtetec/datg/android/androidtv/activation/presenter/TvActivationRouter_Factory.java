/*
 * create returns one shared factory, which the holder class makes on first use. get and
 * newInstance build a new router on every call.
 */
package com.evtetec.datg.android.androidtv.activation.presenter;

import dagger.internal.Factory;

/**
 * Builds TvActivationRouter, which needs nothing; one shared instance serves every call.
 */
public final class TvActivationRouter_Factory implements Factory<TvActivationRouter> {
  @Override
  public TvActivationRouter get() {
    return newInstance();
  }

  public static TvActivationRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TvActivationRouter newInstance() {
    return new TvActivationRouter();
  }

  /**
   * Class initialisation on first access gives lazy, thread-safe creation of the single factory.
   */
  private static final class InstanceHolder {
    private static final TvActivationRouter_Factory INSTANCE = new TvActivationRouter_Factory();
  }
}

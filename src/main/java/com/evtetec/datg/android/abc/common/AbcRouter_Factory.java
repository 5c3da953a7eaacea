/*
 * Builds AbcRouter instances from a Context provider and a OneIdSessionDelegate provider. create
 * only stores both providers. Each get() call reads one value from each, context first, and passes
 * them to newInstance. newInstance calls the AbcRouter constructor, so every call yields a new
 * router unless a caller keeps the result.
 */
package com.evtetec.datg.android.abc.common;

import android.content.Context;

import com.evtetec.datg.android.abc.common.oneid.OneIdSessionDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbcRouter_Factory implements Factory<AbcRouter> {
  private final Provider<Context> contextProvider;

  private final Provider<OneIdSessionDelegate> sessionDelegateProvider;

  public AbcRouter_Factory(Provider<Context> contextProvider,
      Provider<OneIdSessionDelegate> sessionDelegateProvider) {
    this.contextProvider = contextProvider;
    this.sessionDelegateProvider = sessionDelegateProvider;
  }

  @Override
  public AbcRouter get() {
    return newInstance(contextProvider.get(), sessionDelegateProvider.get());
  }

  public static AbcRouter_Factory create(Provider<Context> contextProvider,
      Provider<OneIdSessionDelegate> sessionDelegateProvider) {
    return new AbcRouter_Factory(contextProvider, sessionDelegateProvider);
  }

  public static AbcRouter newInstance(Context context, OneIdSessionDelegate sessionDelegate) {
    return new AbcRouter(context, sessionDelegate);
  }
}

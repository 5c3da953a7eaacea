/*
 * Supplies the Comscore publisher String. get() takes a Context from contextProvider each time and
 * passes it to AbcModule.provideComscorePublisher through the static method. That method converts
 * a null return from the module into a NullPointerException, so no null publisher is injected.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AbcModule_ProvideComscorePublisherFactory implements Factory<String> {
  private final AbcModule module;

  private final Provider<Context> contextProvider;

  public AbcModule_ProvideComscorePublisherFactory(AbcModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideComscorePublisher(module, contextProvider.get());
  }

  public static AbcModule_ProvideComscorePublisherFactory create(AbcModule module,
      Provider<Context> contextProvider) {
    return new AbcModule_ProvideComscorePublisherFactory(module, contextProvider);
  }

  /**
   * Static entry point for callers that already have a Context.
   */
  public static String provideComscorePublisher(AbcModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideComscorePublisher(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

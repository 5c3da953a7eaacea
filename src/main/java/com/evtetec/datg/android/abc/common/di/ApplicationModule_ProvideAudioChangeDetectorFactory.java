/*
 * Creates an AudioChangeDetector by handing a Context from the injected provider to
 * ApplicationModule.provideAudioChangeDetector. Every get() call asks the module again, so each
 * call may return a separate detector unless the module reuses one. A null result becomes a
 * NullPointerException.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.android.abc.common.receiver.AudioChangeDetector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAudioChangeDetectorFactory implements Factory<AudioChangeDetector> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideAudioChangeDetectorFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioChangeDetector get() {
    // The Context is resolved at call time rather than at construction, so the factory can be
    // built before a Context is available.
    return provideAudioChangeDetector(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideAudioChangeDetectorFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideAudioChangeDetectorFactory(module, contextProvider);
  }

  public static AudioChangeDetector provideAudioChangeDetector(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAudioChangeDetector(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Produces the KylnInternalStorage that RepositoryModule.provideCaptioningKyln builds from a
 * Context, for Dagger injection. get() resolves the Context at call time and delegates to the
 * static helper, which throws NullPointerException if the module returns null.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.kyln.KylnInternalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideCaptioningKylnFactory implements Factory<KylnInternalStorage> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideCaptioningKylnFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No storage object is kept here, so each call resolves the Context and invokes the module
   * method again.
   */
  @Override
  public KylnInternalStorage get() {
    return provideCaptioningKyln(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideCaptioningKylnFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideCaptioningKylnFactory(module, contextProvider);
  }

  public static KylnInternalStorage provideCaptioningKyln(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideCaptioningKyln(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

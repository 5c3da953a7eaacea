/*
 * Provides the File returned by ApplicationModule.provideCacheFile for a Context taken from the
 * provider, rejecting null.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCacheFileFactory implements Factory<File> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideCacheFileFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public File get() {
    // Each call resolves the Context and asks the module for the File again; this class holds no
    // File between calls.
    return provideCacheFile(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideCacheFileFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideCacheFileFactory(module, contextProvider);
  }

  public static File provideCacheFile(ApplicationModule instance, Context context) {
    // A null File from the module leads to NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideCacheFile(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies a DefaultRocketClient built by ApplicationModule.provideRocketClient from a cache File.
 * Each get() resolves the File through cacheFileProvider and calls the module again, so the
 * factory itself keeps no client between calls; a null client is rejected with
 * NullPointerException.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.rocket.DefaultRocketClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRocketClientFactory implements Factory<DefaultRocketClient> {
  private final ApplicationModule module;

  /**
   * Resolved lazily, once per get(), not when the factory is created.
   */
  private final Provider<File> cacheFileProvider;

  public ApplicationModule_ProvideRocketClientFactory(ApplicationModule module,
      Provider<File> cacheFileProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
  }

  @Override
  public DefaultRocketClient get() {
    return provideRocketClient(module, cacheFileProvider.get());
  }

  public static ApplicationModule_ProvideRocketClientFactory create(ApplicationModule module,
      Provider<File> cacheFileProvider) {
    return new ApplicationModule_ProvideRocketClientFactory(module, cacheFileProvider);
  }

  public static DefaultRocketClient provideRocketClient(ApplicationModule instance,
      File cacheFile) {
    return Preconditions.checkNotNull(instance.provideRocketClient(cacheFile),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

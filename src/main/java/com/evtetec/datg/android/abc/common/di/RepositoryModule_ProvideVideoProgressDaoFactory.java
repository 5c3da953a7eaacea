/*
 * Supplies the VideoProgressDao that RepositoryModule.provideVideoProgressDao builds from a
 * Context, for Dagger injection. The local video progress data source factory takes a provider of
 * this same DAO type.
 */
package com.evtetec.datg.android.abc.common.di;

import android.content.Context;

import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideVideoProgressDaoFactory implements Factory<VideoProgressDao> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideVideoProgressDaoFactory(RepositoryModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Resolves the Context and calls the module on every call. The static helper turns a null DAO
   * into a NullPointerException.
   */
  @Override
  public VideoProgressDao get() {
    return provideVideoProgressDao(module, contextProvider.get());
  }

  public static RepositoryModule_ProvideVideoProgressDaoFactory create(RepositoryModule module,
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideVideoProgressDaoFactory(module, contextProvider);
  }

  public static VideoProgressDao provideVideoProgressDao(RepositoryModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideVideoProgressDao(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}

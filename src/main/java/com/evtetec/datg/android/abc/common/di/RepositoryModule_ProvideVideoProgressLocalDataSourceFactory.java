/*
 * Builds the local VideoProgressDataSource for Dagger by resolving a VideoProgressDao and a
 * subscribe-on Scheduler. Both are passed, with the stored RepositoryModule, to
 * provideVideoProgressLocalDataSource. The remote data source factory returns the same
 * VideoProgressDataSource type, so the two bindings differ only by which factory fills them.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RepositoryModule_ProvideVideoProgressLocalDataSourceFactory implements Factory<VideoProgressDataSource> {
  private final RepositoryModule module;

  private final Provider<VideoProgressDao> daoProvider;

  /**
   * Only a subscribe-on Scheduler is taken. Unlike the remote data source, no observe-on Scheduler
   * is passed to the module.
   */
  private final Provider<Scheduler> subscribeOnProvider;

  public RepositoryModule_ProvideVideoProgressLocalDataSourceFactory(RepositoryModule module,
      Provider<VideoProgressDao> daoProvider, Provider<Scheduler> subscribeOnProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.subscribeOnProvider = subscribeOnProvider;
  }

  @Override
  public VideoProgressDataSource get() {
    return provideVideoProgressLocalDataSource(module, daoProvider.get(), subscribeOnProvider.get());
  }

  public static RepositoryModule_ProvideVideoProgressLocalDataSourceFactory create(
      RepositoryModule module, Provider<VideoProgressDao> daoProvider,
      Provider<Scheduler> subscribeOnProvider) {
    return new RepositoryModule_ProvideVideoProgressLocalDataSourceFactory(module, daoProvider, subscribeOnProvider);
  }

  /**
   * In get() the DAO is resolved before the Scheduler. A null result from the module throws
   * NullPointerException.
   */
  public static VideoProgressDataSource provideVideoProgressLocalDataSource(
      RepositoryModule instance, VideoProgressDao dao, Scheduler subscribeOnScheduler) {
    return Preconditions.checkNotNull(instance.provideVideoProgressLocalDataSource(dao, subscribeOnScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

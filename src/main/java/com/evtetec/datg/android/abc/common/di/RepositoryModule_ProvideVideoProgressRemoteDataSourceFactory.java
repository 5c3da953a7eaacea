/*
 * Builds the remote VideoProgressDataSource for Dagger from two Schedulers, observe-on and
 * subscribe-on, passed with the stored RepositoryModule to provideVideoProgressRemoteDataSource.
 * Unlike the local data source and video progress DAO factories, it takes no DAO or Context.
 */
package com.evtetec.datg.android.abc.common.di;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class RepositoryModule_ProvideVideoProgressRemoteDataSourceFactory implements Factory<VideoProgressDataSource> {
  private final RepositoryModule module;

  /**
   * Both providers have the same Scheduler type. Swapping the two constructor or create arguments
   * still compiles, but it would hand each Scheduler to the wrong parameter.
   */
  private final Provider<Scheduler> observeOnProvider;

  private final Provider<Scheduler> subscribeOnProvider;

  public RepositoryModule_ProvideVideoProgressRemoteDataSourceFactory(RepositoryModule module,
      Provider<Scheduler> observeOnProvider, Provider<Scheduler> subscribeOnProvider) {
    this.module = module;
    this.observeOnProvider = observeOnProvider;
    this.subscribeOnProvider = subscribeOnProvider;
  }

  @Override
  public VideoProgressDataSource get() {
    return provideVideoProgressRemoteDataSource(module, observeOnProvider.get(), subscribeOnProvider.get());
  }

  public static RepositoryModule_ProvideVideoProgressRemoteDataSourceFactory create(
      RepositoryModule module, Provider<Scheduler> observeOnProvider,
      Provider<Scheduler> subscribeOnProvider) {
    return new RepositoryModule_ProvideVideoProgressRemoteDataSourceFactory(module, observeOnProvider, subscribeOnProvider);
  }

  /**
   * Forwards the observe-on Scheduler first and the subscribe-on Scheduler second. A null data
   * source from the module throws NullPointerException.
   */
  public static VideoProgressDataSource provideVideoProgressRemoteDataSource(
      RepositoryModule instance, Scheduler observeOnScheduler, Scheduler subscribeOnScheduler) {
    return Preconditions.checkNotNull(instance.provideVideoProgressRemoteDataSource(observeOnScheduler, subscribeOnScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

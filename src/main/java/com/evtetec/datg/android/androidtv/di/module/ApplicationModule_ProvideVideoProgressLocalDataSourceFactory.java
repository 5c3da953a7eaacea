/*
 * Builds the local VideoProgressDataSource by resolving a VideoProgressDao and a Scheduler and
 * passing both to ApplicationModule.provideVideoProgressLocalDataSource. Each get() fetches both
 * dependencies again and calls the module again. A null result is rejected with a
 * NullPointerException.
 */
package com.evtetec.datg.android.androidtv.di.module;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;
import com.evtetec.datg.novacorps.player.videoprogress.database.VideoProgressDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideVideoProgressLocalDataSourceFactory implements Factory<VideoProgressDataSource> {
  private final ApplicationModule module;

  private final Provider<VideoProgressDao> daoProvider;

  /**
   * Only a subscribe-on scheduler is injected here; this factory gives the local source no
   * observe-on scheduler.
   */
  private final Provider<Scheduler> subscribeOnProvider;

  public ApplicationModule_ProvideVideoProgressLocalDataSourceFactory(ApplicationModule module,
      Provider<VideoProgressDao> daoProvider, Provider<Scheduler> subscribeOnProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
    this.subscribeOnProvider = subscribeOnProvider;
  }

  @Override
  public VideoProgressDataSource get() {
    // The dao is resolved before the scheduler because Java evaluates arguments left to right. If
    // either provider throws, the module method is never reached.
    return provideVideoProgressLocalDataSource(module, daoProvider.get(), subscribeOnProvider.get());
  }

  public static ApplicationModule_ProvideVideoProgressLocalDataSourceFactory create(
      ApplicationModule module, Provider<VideoProgressDao> daoProvider,
      Provider<Scheduler> subscribeOnProvider) {
    return new ApplicationModule_ProvideVideoProgressLocalDataSourceFactory(module, daoProvider, subscribeOnProvider);
  }

  public static VideoProgressDataSource provideVideoProgressLocalDataSource(
      ApplicationModule instance, VideoProgressDao dao, Scheduler subscribeOnScheduler) {
    return Preconditions.checkNotNull(instance.provideVideoProgressLocalDataSource(dao, subscribeOnScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

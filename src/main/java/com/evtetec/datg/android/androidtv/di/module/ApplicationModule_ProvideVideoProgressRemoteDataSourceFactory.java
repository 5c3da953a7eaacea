/*
 * Builds the remote VideoProgressDataSource from two Scheduler instances, observe-on and
 * subscribe-on, passed in that order to ApplicationModule.provideVideoProgressRemoteDataSource.
 * Unlike the local variant, no dao is involved, so only the schedulers feed the module. Each get()
 * resolves both schedulers anew and calls the module again, and a null result is rejected.
 */
package com.evtetec.datg.android.androidtv.di.module;

import com.evtetec.datg.novacorps.player.videoprogress.VideoProgressDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import io.reactivex.Scheduler;

public final class ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory implements Factory<VideoProgressDataSource> {
  private final ApplicationModule module;

  /**
   * Both providers share the type Scheduler. Swapping them in create() or the constructor still compiles
   * but reverses observe-on and subscribe-on.
   */
  private final Provider<Scheduler> observeOnProvider;

  private final Provider<Scheduler> subscribeOnProvider;

  public ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory(ApplicationModule module,
      Provider<Scheduler> observeOnProvider, Provider<Scheduler> subscribeOnProvider) {
    this.module = module;
    this.observeOnProvider = observeOnProvider;
    this.subscribeOnProvider = subscribeOnProvider;
  }

  @Override
  public VideoProgressDataSource get() {
    // The argument order must match the module signature, with observe-on first and subscribe-on
    // second. Both arguments are of type Scheduler, so only their position tells them apart.
    return provideVideoProgressRemoteDataSource(module, observeOnProvider.get(), subscribeOnProvider.get());
  }

  public static ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory create(
      ApplicationModule module, Provider<Scheduler> observeOnProvider,
      Provider<Scheduler> subscribeOnProvider) {
    return new ApplicationModule_ProvideVideoProgressRemoteDataSourceFactory(module, observeOnProvider, subscribeOnProvider);
  }

  public static VideoProgressDataSource provideVideoProgressRemoteDataSource(
      ApplicationModule instance, Scheduler observeOnScheduler, Scheduler subscribeOnScheduler) {
    // checkNotNull raises a NullPointerException with the given message when the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideVideoProgressRemoteDataSource(observeOnScheduler, subscribeOnScheduler), "Cannot return null from a non-@Nullable @Provides method");
  }
}

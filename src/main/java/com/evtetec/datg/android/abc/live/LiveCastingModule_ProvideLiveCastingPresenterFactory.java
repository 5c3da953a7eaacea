/*
 * Turns LiveCastingModule.provideLiveCastingPresenter into a Factory: each get() takes a
 * CastManager from its Provider, passes it to the module method and returns the result after a
 * null check.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.chromecast.CastManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LiveCastingModule_ProvideLiveCastingPresenterFactory implements Factory<LiveCasting.Presenter> {
  /**
   * The same module instance serves every call, so any state it keeps is shared across the
   * presenters it returns.
   */
  private final LiveCastingModule module;

  private final Provider<CastManager> castManagerProvider;

  public LiveCastingModule_ProvideLiveCastingPresenterFactory(LiveCastingModule module,
      Provider<CastManager> castManagerProvider) {
    this.module = module;
    this.castManagerProvider = castManagerProvider;
  }

  public static LiveCastingModule_ProvideLiveCastingPresenterFactory create(
      LiveCastingModule module, Provider<CastManager> castManagerProvider) {
    return new LiveCastingModule_ProvideLiveCastingPresenterFactory(module, castManagerProvider);
  }

  /**
   * If the module method returns null, Preconditions.checkNotNull throws a NullPointerException
   * with the given message instead of passing null on.
   */
  public static LiveCasting.Presenter provideLiveCastingPresenter(LiveCastingModule instance,
      CastManager castManager) {
    return Preconditions.checkNotNull(instance.provideLiveCastingPresenter(castManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LiveCasting.Presenter get() {
    return provideLiveCastingPresenter(module, castManagerProvider.get());
  }
}

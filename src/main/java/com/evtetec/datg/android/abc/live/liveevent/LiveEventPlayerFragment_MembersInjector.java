/*
 * Sets LiveEventPlayerFragment's injectable fields. The cast manager goes through the base
 * live-player fragment's injector helper, then the fragment's own presenter field is set, and each
 * injectMembers call resolves one instance from each provider.
 */
package com.evtetec.datg.android.abc.live.liveevent;

import com.evtetec.datg.android.abc.chromecast.CastManager;
import com.evtetec.datg.android.abc.live.BaseLivePlayerFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveEventPlayerFragment_MembersInjector implements MembersInjector<LiveEventPlayerFragment> {
  private final Provider<CastManager> castManagerProvider;

  private final Provider<EventPlayer.Presenter> presenterProvider;

  public LiveEventPlayerFragment_MembersInjector(
      Provider<CastManager> castManagerProvider,
      Provider<EventPlayer.Presenter> presenterProvider) {
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveEventPlayerFragment> create(
      Provider<CastManager> castManagerProvider,
      Provider<EventPlayer.Presenter> presenterProvider) {
    return new LiveEventPlayerFragment_MembersInjector(castManagerProvider, presenterProvider);
  }

  /**
   * The base field is set before the subclass field, the same order LiveEventActivity's injector
   * uses.
   */
  @Override
  public void injectMembers(LiveEventPlayerFragment instance) {
    BaseLivePlayerFragment_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * A plain field assignment with no null check; being static, it lets a caller set the presenter
   * without building this injector.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.liveevent.LiveEventPlayerFragment.presenter")
  public static void injectPresenter(LiveEventPlayerFragment instance, EventPlayer.Presenter presenter) {
    instance.presenter = presenter;
  }
}

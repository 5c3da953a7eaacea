/*
 * Fills the injectable fields of a LivePlayerFragment: injectMembers first sets the cast manager
 * through the base fragment's injector and then sets the presenter, pulling a new value from each
 * provider on every call.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.chromecast.CastManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LivePlayerFragment_MembersInjector implements MembersInjector<LivePlayerFragment> {
  private final Provider<CastManager> castManagerProvider;

  private final Provider<LivePlayer.Presenter> presenterProvider;

  public LivePlayerFragment_MembersInjector(Provider<CastManager> castManagerProvider,
      Provider<LivePlayer.Presenter> presenterProvider) {
    this.castManagerProvider = castManagerProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LivePlayerFragment> create(
      Provider<CastManager> castManagerProvider, Provider<LivePlayer.Presenter> presenterProvider) {
    return new LivePlayerFragment_MembersInjector(castManagerProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LivePlayerFragment instance) {
    // The cast manager is set before the presenter provider is asked, so if that provider throws,
    // the fragment is left with only its cast manager filled.
    BaseLivePlayerFragment_MembersInjector.injectCastManager(instance, castManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.LivePlayerFragment.presenter")
  public static void injectPresenter(LivePlayerFragment instance, LivePlayer.Presenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Fills the castManager field of an existing BaseLivePlayerFragment with a CastManager obtained
 * from the injected Provider.
 */
package com.evtetec.datg.android.abc.live;

import com.evtetec.datg.android.abc.chromecast.CastManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseLivePlayerFragment_MembersInjector implements MembersInjector<BaseLivePlayerFragment> {
  private final Provider<CastManager> castManagerProvider;

  public BaseLivePlayerFragment_MembersInjector(Provider<CastManager> castManagerProvider) {
    this.castManagerProvider = castManagerProvider;
  }

  public static MembersInjector<BaseLivePlayerFragment> create(
      Provider<CastManager> castManagerProvider) {
    return new BaseLivePlayerFragment_MembersInjector(castManagerProvider);
  }

  /**
   * Writes the field directly, so castManager must stay accessible from this package, and the
   * annotation string names that field and must follow any rename.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.BaseLivePlayerFragment.castManager")
  public static void injectCastManager(BaseLivePlayerFragment instance, CastManager castManager) {
    instance.castManager = castManager;
  }

  /**
   * Resolves the provider on every injection, so repeated calls may assign a different CastManager
   * unless the provider is scoped.
   */
  @Override
  public void injectMembers(BaseLivePlayerFragment instance) {
    injectCastManager(instance, castManagerProvider.get());
  }
}

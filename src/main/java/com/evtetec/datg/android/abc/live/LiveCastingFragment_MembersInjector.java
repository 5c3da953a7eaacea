/*
 * Assigns a LiveCasting.Presenter from the injected Provider to the presenter field of an existing
 * LiveCastingFragment.
 */
package com.evtetec.datg.android.abc.live;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class LiveCastingFragment_MembersInjector implements MembersInjector<LiveCastingFragment> {
  private final Provider<LiveCasting.Presenter> presenterProvider;

  public LiveCastingFragment_MembersInjector(Provider<LiveCasting.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveCastingFragment> create(
      Provider<LiveCasting.Presenter> presenterProvider) {
    return new LiveCastingFragment_MembersInjector(presenterProvider);
  }

  /**
   * Sets the field directly, so it cannot be private, and the annotation records the exact field
   * name and must change with it.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.live.LiveCastingFragment.presenter")
  public static void injectPresenter(LiveCastingFragment instance,
      LiveCasting.Presenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Any previously held presenter is overwritten on each call.
   */
  @Override
  public void injectMembers(LiveCastingFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }
}

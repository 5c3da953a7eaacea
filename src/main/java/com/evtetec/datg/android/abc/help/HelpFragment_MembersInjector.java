/*
 * Injects a Help.Presenter into a HelpFragment's presenter field, drawing one value from the
 * provider on each injectMembers call.
 */
package com.evtetec.datg.android.abc.help;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<Help.Presenter> presenterProvider;

  public HelpFragment_MembersInjector(Provider<Help.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HelpFragment> create(Provider<Help.Presenter> presenterProvider) {
    return new HelpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Public and static so the field can be set without an injector instance; no null check is made
   * here.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.abc.help.HelpFragment.presenter")
  public static void injectPresenter(HelpFragment instance, Help.Presenter presenter) {
    instance.presenter = presenter;
  }
}

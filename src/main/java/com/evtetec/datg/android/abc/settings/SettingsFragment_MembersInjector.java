/*
 * Sets SettingsFragment.presenter from a Dagger provider when injectMembers runs. The static
 * injectPresenter assigns the field directly, so the field must stay non-private and visible from
 * this package.
 */
package com.evtetec.datg.android.abc.settings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<Settings.Presenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<Settings.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Settings.Presenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @InjectedFieldSignature("com.evtetec.datg.android.abc.settings.SettingsFragment.presenter")
  public static void injectPresenter(SettingsFragment instance, Settings.Presenter presenter) {
    instance.presenter = presenter;
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // The provider is read on every injection, so a fragment that is injected again gets whatever
    // the provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }
}

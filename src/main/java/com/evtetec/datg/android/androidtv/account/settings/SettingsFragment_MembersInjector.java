/*
 * Fills SettingsFragment's presenter for Dagger: injectMembers fetches one from the provider on
 * each call, and the static setter assigns the lateinit property's public backing field directly.
 */
package com.evtetec.datg.android.androidtv.account.settings;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of SettingsFragment, in declaration order.
 */
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  /**
   * Not called until injectMembers, so each fragment gets the presenter the binding yields at that
   * moment.
   */
  private final Provider<Settings.Presenter> presenterProvider;

  public SettingsFragment_MembersInjector(Provider<Settings.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<Settings.Presenter> presenterProvider) {
    return new SettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * The annotation names the Kotlin property this setter fills.
   */
  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.account.settings.SettingsFragment.presenter")
  public static void injectPresenter(SettingsFragment instance, Settings.Presenter presenter) {
    instance.presenter = presenter;
  }
}

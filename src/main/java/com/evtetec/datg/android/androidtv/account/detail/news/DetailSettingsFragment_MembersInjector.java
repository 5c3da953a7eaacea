/*
 * Sets DetailSettingsFragment's lateinit presenter. injectMembers takes one presenter from the
 * provider per call and passes it to injectPresenter, which writes the field directly.
 */
package com.evtetec.datg.android.androidtv.account.detail.news;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the injected fields of DetailSettingsFragment, in declaration order.
 */
public final class DetailSettingsFragment_MembersInjector implements MembersInjector<DetailSettingsFragment> {
  private final Provider<DetailSettings.Presenter> presenterProvider;

  public DetailSettingsFragment_MembersInjector(Provider<DetailSettings.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DetailSettingsFragment> create(Provider<DetailSettings.Presenter> presenterProvider) {
    return new DetailSettingsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DetailSettingsFragment instance) {
    // This must run before onViewCreated calls presenter.initialize(), and the fragment ensures
    // that by injecting in onAttach.
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evtetec.datg.android.androidtv.account.detail.news.DetailSettingsFragment.presenter")
  public static void injectPresenter(DetailSettingsFragment instance, DetailSettings.Presenter presenter) {
    instance.presenter = presenter;
  }
}
